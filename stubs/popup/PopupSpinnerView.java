// Stand-in for com.google.android.material.textfield.DropdownMenuEndIconDelegate (library internals only).
package popup;

import android.widget.AutoCompleteTextView;

public class PopupSpinnerView {
    public AutoCompleteTextView autoCompleteView;
    public boolean dropDownShowing;

    public void setDropDownShowing(boolean showing) {
    }
}
