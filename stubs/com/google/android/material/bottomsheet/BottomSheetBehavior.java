// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (bottom sheet internals only).
package com.google.android.material.bottomsheet;

import drag.SideSheetState;

public class BottomSheetBehavior {
    public int L_3;
    public SideSheetState M;

    public void C(int state) {
    }
}
