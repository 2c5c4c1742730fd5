// Stand-in for androidx.appcompat.widget.SearchView.SearchAutoComplete (appcompat SearchView internals only).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

/**
 * Extends AutoCompleteTextView, unlike appcompat's AppCompatAutoCompleteTextView base.
 */
public class SearchView$SearchAutoComplete extends AutoCompleteTextView {
    public boolean h;

    public SearchView$SearchAutoComplete(Context context) {
        super(context);
    }
}
