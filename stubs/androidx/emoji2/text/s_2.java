// Stands in for Play Core's internal logger, handing on to android.util.Log.
package androidx.emoji2.text;

import android.util.Log;

public final class s_2 {

    private final String tag;

    public s_2(String tag) {
        this.tag = "PlayCore" + tag;
    }

    public void c(String message) {
        Log.i(tag, message);
    }

    public void c(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public void d(String message) {
        Log.e(tag, message);
    }

    public void f(String message) {
        Log.d(tag, message);
    }
}
