/*
 * When the positive dialog button (-1) is pressed, opens the store listing for this app's own
 * package name through an ACTION_VIEW intent, and finishes the activity if finishActivity is set.
 * Any other button does nothing.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

public final class RateAppClickListener implements DialogInterface.OnClickListener {
    public final boolean finishActivity;
    public final Context context;

    public RateAppClickListener(AppCompatActivity context, boolean finishActivity) {
        this.context = context;
        this.finishActivity = finishActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == -1) {
            Context context = this.context;
            Uri uri1 = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
            Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
            context.startActivity(intent1);

            // The cast to Activity cannot fail, because the constructor only accepts an
            // AppCompatActivity. If no app can handle the link, startActivity throws
            // ActivityNotFoundException and this finish is never reached.
            if (this.finishActivity) {
                ((Activity) this.context).finish();
            }
        }
    }
}
