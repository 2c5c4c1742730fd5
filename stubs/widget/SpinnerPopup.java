// Stand-in for com.google.android.material.textfield.MaterialAutoCompleteTextView (library internals only).
package widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import popup.ListPopup;

public class SpinnerPopup extends AutoCompleteTextView {
    public ListPopup listPopup;

    public SpinnerPopup(Context context) {
        super(context);
    }

    public static void applySelectedItem(SpinnerPopup view, Object item) {
    }
}
