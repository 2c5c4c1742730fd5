// Stand-in for com.google.android.gms.common.wrappers.PackageManagerWrapper (library internals only).
package core;

import android.content.Context;

public class ContextHandle {
    public ContextHandle(Context context) {
    }
}
