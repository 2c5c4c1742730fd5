/*
 * Routes dialog button clicks for S_SetupDbs by the mode fixed at construction. Mode 0 finishes
 * the activity on the negative button only. Any other mode finishes it on negative, opens
 * InformationForm and then finishes on positive, and ignores other buttons.
 */
package app.quiz;

import android.content.DialogInterface;
import android.content.Intent;

import com.welvodor.epstopikreading.InformationForm;
import com.welvodor.epstopikreading.S_SetupDbs;

public final class DialogButtonListener2 implements DialogInterface.OnClickListener {
	static final int CLOSE_BUTTON = 0;
	public final int mode;
	public final S_SetupDbs activity;

	public DialogButtonListener2(S_SetupDbs activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (mode) {
			case CLOSE_BUTTON:
				if (which != DialogInterface.BUTTON_NEGATIVE) {
					return;
				}
				activity.finish();
				break;
			default:
				if (which != DialogInterface.BUTTON_NEGATIVE) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						activity.startActivity(new Intent(activity.getBaseContext(), InformationForm.class));
						activity.finish();
					}
				} else {
					activity.finish();
				}
				break;
		}
	}

}
