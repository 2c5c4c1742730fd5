// Stand-in for com.google.firebase.concurrent.CustomThreadFactory (Firebase internals only).
package f2;

import android.os.StrictMode;

public class a_2 {
    public int c;
    public StrictMode.ThreadPolicy d;
}
