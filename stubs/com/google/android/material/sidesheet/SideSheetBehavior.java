// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (side sheet internals only).
package com.google.android.material.sidesheet;

import drag.SideSheetState;

public class SideSheetBehavior {
    public int h;
    public SideSheetState i;

    public void r(int state) {
    }
}
