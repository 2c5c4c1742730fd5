/*
 * Each listener is bound to one button index at construction, and onClick switches on it. Indexes
 * 0 to 3 pass the view, its container, row 3 of the matching options list and the shared static
 * loadState to the fragment's checkAnswer. Any other index takes the learned path in a fixed
 * order: preferences are written, the button is disabled, the sound plays, PageLoadTask mode 1 is
 * started, and only then may the info dialog appear.
 */
package app.quiz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

import prefs.PrefsHelper;

/**
 * QuestionPageFragment's answer buttons (0 to 3, checked against options1 to options4) and its
 * "learned" button (4), which adds the question to Q2 and moves to the next page, as
 * OptionClickListener does for ReadingBlockFragment.
 */
public final class ExerciseImageClickListener implements View.OnClickListener {
    public final QuestionPageFragment fragment;
    public final LinearLayout container;
    public final int index;

    public ExerciseImageClickListener(QuestionPageFragment fragment, LinearLayout container, int index) {
        this.fragment = fragment;
        this.container = container;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                fragment.checkAnswer(v.getContext(), v, container, fragment.options1.get(3), QuestionPageFragment.loadState);
                break;
            case 1:
                fragment.checkAnswer(v.getContext(), v, container, fragment.options2.get(3), QuestionPageFragment.loadState);
                break;
            case 2:
                fragment.checkAnswer(v.getContext(), v, container, fragment.options3.get(3), QuestionPageFragment.loadState);
                break;
            case 3:
                fragment.checkAnswer(v.getContext(), v, container, fragment.options4.get(3), QuestionPageFragment.loadState);
                break;
            default: {
                // Q2 holds question ids joined by commas; an id is appended only once.
                String done = PrefsHelper.getPref(v.getContext(), "Q2");
                // An empty Q2 gets the bare id, so the stored list never starts with a comma.
                if (TextUtils.equals(done, "")) {
                    PrefsHelper.setPref(v.getContext(), "Q2", fragment.questionNos.get(0));
                } else if (!("," + done + ",").contains("," + fragment.questionNos.get(0) + ",")) {
                    PrefsHelper.setPref(v.getContext(), "Q2", done + "," + fragment.questionNos.get(0));
                }
                // REFRESH is set to YES whether or not the id was new.
                PrefsHelper.setPref(v.getContext(), "REFRESH", "YES");
                // Disabling the button stops a second tap from repeating the whole learned path on
                // the same page.
                v.setEnabled(false);
                MyAudio.playAnswerSound(fragment.getActivity(), 1);
                container.setBackgroundResource(R.drawable.red_ball);
                // Mode 1 makes PageLoadTask read this fragment's blockCodes and, after its pause,
                // swap in the next page.
                new PageLoadTask(fragment, v.getContext(), 1).execute();
                if (!QuizUtils.isPreferenceEqual(v, "NOASK", "1")) {
                    // One FormResetClickListener in mode 2 serves both the "OK" and "HIDE!"
                    // buttons.
                    FormResetClickListener dialogClickListener = new FormResetClickListener(fragment, 2);
                    Dialog dialog = new AlertDialog.Builder(fragment.getActivity()).setTitle("Info!!").setIcon(R.drawable.warning)
                            .setMessage("Hello world").setPositiveButton("OK", dialogClickListener)
                            .setNegativeButton("HIDE!", dialogClickListener).show();
                    // The message view can only be found after show has run, so the text given to
                    // the builder is overwritten here by the string resource named fontPrefix plus
                    // que_text_11.
                    TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
                    messageText.setText(fragment.getActivity().getResources().getString(fragment.getResources().getIdentifier(MyAudio.fontPrefix.concat("que_text_11"), "string", fragment.getActivity().getPackageName())));
                    messageText.setTextSize(15);
                    messageText.setTypeface(fragment.typeface);
                    dialog.show();
                }
                break;
            }
        }
    }
}
