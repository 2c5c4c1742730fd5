// Stand-in for the Material StateSettlingTracker of the sheet behaviours (side sheet / bottom sheet internals only).
package com.google.android.gms.common.api.internal;

public class k_2 {
    public Object b;
    public boolean c;
    public int d;

    public void a(int state) {
    }
}
