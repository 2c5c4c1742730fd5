/*
 * Dialog click listener that ignores every click and reads neither the dialog nor the button
 * index.
 */
package app.quiz;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    public EmptyDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
