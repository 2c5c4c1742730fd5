// Stand-in for androidx.fragment.app.DialogFragment (fragment internals only).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class n_2 {
    public DialogInterface.OnDismissListener Y;
    public Dialog g0;
}
