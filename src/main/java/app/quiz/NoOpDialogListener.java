/*
 * Dialog click listener that ignores every click, whichever button was pressed.
 */
package app.quiz;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // empty
    }
}
