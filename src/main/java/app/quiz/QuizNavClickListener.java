/*
 * Control-bar handler where one listener class serves every button, and the action fixed at
 * construction picks the branch. Branches read QuizFragment's static lists and tasks and act on
 * the Activity, SharedPreferences or the application's MyAudio. Case 0 cancels audioTask and
 * prevAudioTask, and the default case replaces prevAudioTask. A cancel therefore reaches only the
 * most recently started replay.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;


import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

import prefs.PrefsHelper;

/**
 * QuizFragment's control bar, built like NavClickListener: 0 stops the audio and its tasks, 1
 * marks the question learned in Q5, 2 clears Q5, 3 toggles the answer mark, 4 opens the two
 * collapsed rows, 5 highlights the right answer, 6 plays the question's audio and any other
 * action plays the four words again.
 */
public final class QuizNavClickListener implements View.OnClickListener {
    public final QuizFragment fragment;
    public final int action;

    public QuizNavClickListener(QuizFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        QuizFragment f = this.fragment;
        switch (action) {
            case 0:
                // Any exception here, such as from a null Activity or task, is printed and
                // ignored, so the tap does nothing further.
                try {
                    ((MyAudio) f.getActivity().getApplication()).stopAudio();
                    QuizFragment.audioTask.cancel(true);
                    QuizFragment.prevAudioTask.cancel(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1: {
                // The current question's id is the first element of questionIds.
                String id = (String) QuizFragment.questionIds.get(0);
                String done = PrefsHelper.getPref(view.getContext(), "Q5");
                if (done.isEmpty()) {
                    PrefsHelper.setPref(view.getContext(), "Q5", id);
                } else if (!("," + done + ",").contains("," + id + ",")) {
                    PrefsHelper.setPref(view.getContext(), "Q5", done + "," + id);
                }
                // Sets "REFRESH" to "YES" after the Q5 update, whether or not the id was already
                // stored.
                PrefsHelper.setPref(view.getContext(), "REFRESH", "YES");
                // Disabling the button stops repeat taps for this view.
                view.setEnabled(false);
                return;
            }
            case 2: {
                // Writes straight to the "InformationForm" preferences file and uses the key
                // "RF_STATE" with "Refresh", not the "REFRESH" flag set in case 1.
                SharedPreferences.Editor editor = view.getContext().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit();
                editor.putString("Q5", "");
                editor.putString("RF_STATE", "Refresh");
                editor.apply();
                view.setEnabled(false);
                return;
            }
            case 3:
                // When the view is in state "R", audio stops and the view switches to the clicked
                // drawable with state 1. Otherwise it returns to btn_cntr with state 0.
                if (AnswerToggle.hasState(view, "R")) {
                    try {
                        ((MyAudio) f.getActivity().getApplication()).stopAudio();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AnswerToggle.setState(view, R.drawable.btn_cntr_click, view, 1);
                } else {
                    AnswerToggle.setState(view, R.drawable.btn_cntr, view, 0);
                }
                return;
            case 4:
                // The two rows onCreateView collapsed to height 0.
                f.getActivity().findViewById(R.id.hidden_row_1).setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                f.getActivity().findViewById(R.id.hidden_row_2).setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                return;
            case 5:
                // The lists are checked in this order and the first match wins, so only one button
                // is marked, numbered 1 to 4.
                if (TextUtils.equals((CharSequence) QuizFragment.questions.get(3), QuizFragment.playFlag)) {
                    f.markAnswerButton(1);
                } else if (TextUtils.equals((CharSequence) QuizFragment.meanings.get(3), QuizFragment.playFlag)) {
                    f.markAnswerButton(2);
                } else if (TextUtils.equals((CharSequence) QuizFragment.examples.get(3), QuizFragment.playFlag)) {
                    f.markAnswerButton(3);
                } else if (TextUtils.equals((CharSequence) QuizFragment.translations.get(3), QuizFragment.playFlag)) {
                    f.markAnswerButton(4);
                }
                return;
            case 6:
                try {
                    ((MyAudio) f.getActivity().getApplication()).playAudioFile(view.getContext(), "question_" + QuizFragment.questionIds.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
                }
                return;
            default:
                // Starts a new QuizLoadTask in mode 0 with the single argument "0" and stores it
                // in the shared field that case 0 cancels.
                QuizFragment.prevAudioTask = new QuizLoadTask(f, 0);
                QuizFragment.prevAudioTask.execute(new String[]{"0"});
        }
    }
}
