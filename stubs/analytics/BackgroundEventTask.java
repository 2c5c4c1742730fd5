// Stand-in for a GMS measurement background-event runnable (analytics internals only).
package analytics;

import service.ServiceRef;

public class BackgroundEventTask {
    public ServiceRef serviceRef;
    public long timestamp;
    public String eventName;
}
