/*
 * Does nothing on click, so a dialog button using it only closes the dialog.
 */
package app.quiz;

import android.content.DialogInterface;

public final class EmptyDialogClickListener2 implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
