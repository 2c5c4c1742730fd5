// Stand-in for a GMS measurement result builder (analytics internals only).
package com.google.android.gms.internal.measurement;

import result.BuiltResult;

public class l1_2 {
    public void f(Object value) {
    }

    public BuiltResult b() {
        return null;
    }
}
