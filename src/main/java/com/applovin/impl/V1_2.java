package com.applovin.impl;

/**
 * Download progress of the setup screen: b parts received so far, c parts in all, d the
 * S_SetupDbs screen the percentage goes to.
 */
public final class V1_2 {
    public int b;
    public final int c;
    public final Object d;

    public V1_2(int total, Object screen) {
        this.c = total;
        this.d = screen;
    }
}
