// Stand-in for an unidentified library TextView (library internals only).
package widget;

import android.content.Context;
import android.text.Layout;
import android.widget.TextView;

public class FavoriteTextView extends TextView {
    public Layout cachedLayout;

    public FavoriteTextView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
