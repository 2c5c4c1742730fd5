/*
 * Closes the ReadingFragment's activity from a dialog button, and both modes run identical code.
 * The negative button (-2) first blanks "Q4" in the private "InformationForm" preferences, the
 * positive button (-1) just finishes, and the neutral button or any other value does nothing.
 */
package app.quiz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import quiz.ReadingFragment;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
	public final int mode;
	public final ReadingFragment fragment;

	public ExitDialogListener(final ReadingFragment fragment, final int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int choice) {
		switch (mode) {
		case 0: {
			switch (choice) {
			case -2:
				SharedPreferences.Editor editor2 = this.fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE)
						.edit();
				editor2.putString("Q4", "");
				// apply updates the in-memory preferences at once and writes to disk later, so the
				// cleared value is already visible when finish runs.
				editor2.apply();
				this.fragment.getActivity().finish();
				break;
			case -1:
				this.fragment.getActivity().finish();
				break;
			default:
				break;
			}
			break;
		}
		default: {
			switch (choice) {
			case -2:
				SharedPreferences.Editor editor = this.fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE)
						.edit();
				editor.putString("Q4", "");
				editor.apply();
				this.fragment.getActivity().finish();
				break;
			case -1:
				this.fragment.getActivity().finish();
				break;
			default:
				break;
			}
			break;
		}
		}
	}
}
