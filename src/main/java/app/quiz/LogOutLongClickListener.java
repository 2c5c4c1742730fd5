/*
 * Shows a log-out confirmation dialog on a long press, but only once the form's tapCount reaches
 * 5. The message is a string resource looked up by name at runtime. Both Yes and No go to one
 * ConfirmDialogListener created with the value 1.
 */
package app.quiz;

import com.welvodor.epstopikreading.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;


import com.welvodor.epstopikreading.InformationForm;
import com.welvodor.epstopikreading.MyAudio;

public final class LogOutLongClickListener implements View.OnLongClickListener {
   public final InformationForm activity;

   public LogOutLongClickListener(InformationForm activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onLongClick(View view) {
      // The log-out dialog only appears after enough taps
      if (this.activity.tapCount >= 5) {
         // The resource name is MyAudio.fontPrefix followed by "log_out". If no string has that
         // name, getIdentifier returns 0 and getString throws Resources.NotFoundException.
         String message = this.activity.getResources().getString(this.activity.getResources().getIdentifier(MyAudio.fontPrefix + "log_out", "string", this.activity.getPackageName()));
         InformationForm form = this.activity;
         form.getClass();
         ConfirmDialogListener listener = new ConfirmDialogListener(form, 1);
         Dialog dialog = (new AlertDialog.Builder(form)).setTitle("Info!").setIcon(R.drawable.ic_dialog_info).setMessage("Hello world").setPositiveButton("Yes", listener).setNegativeButton("No", listener).show();
         // The dialog's message view is looked up by a fixed id. Its text, size and typeface are
         // then replaced with the resolved string, 15 sp and the form's typeface.
         TextView messageView = (TextView)dialog.findViewById(16908299);
         messageView.setText(message);
         messageView.setTextSize(15.0F);
         messageView.setTypeface(InformationForm.mtypeface);
         dialog.show();
      }

      // Returning false leaves the long press unconsumed, so other handlers on the view still
      // receive it.
      return false;
   }
}
