// Stand-in for a GMS measurement event logger (analytics internals only).
package analytics;

import android.os.Bundle;

public class EventSink {
    public void logEvent(String name, Bundle params, String origin, String type) {
    }
}
