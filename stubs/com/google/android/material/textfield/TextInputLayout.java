// Stand-in for com.google.android.material.textfield.TextInputLayout (library internals only).
package com.google.android.material.textfield;

import android.view.View;

public class TextInputLayout {
    public View f_4;
    public EndLayout d;

    // Stands in for com.google.android.material.textfield.EndCompoundLayout.
    public static class EndLayout {
        public View i;
    }
}
