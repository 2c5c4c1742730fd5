/*
 * Each instance is bound to one action number, and onClick switches on it. The branches read and
 * write ReadingFragment's static lists and tasks, so they act on whatever block that fragment
 * loaded last. The learned and clear actions go through the preferences (REFRESH, RF_STATE) and
 * disable their own button after one use.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;


import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

import prefs.PrefsHelper;

/**
 * ReadingFragment's control bar, built like ReadingClickListener and PracticeViewClickListener:
 * 0 stops the audio and its tasks, 1 marks the block learned in Q1, 2 clears Q1, 3 toggles the
 * answer mark, 4 shows the translations, 5 highlights the right answer, 6 plays the block's audio
 * and any other action plays the four words again.
 */
public final class NavClickListener implements View.OnClickListener {
    public final ReadingFragment fragment;
    public final int action;

    public NavClickListener(ReadingFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ReadingFragment f = this.fragment;
        switch (action) {
            case 0:
                // Audio is stopped first. If cancelling a task throws, e.g. because it was never
                // created, the later cancels are skipped and the error is only logged.
                try {
                    ((MyAudio) f.getActivity().getApplication()).stopAudio();
                    ReadingFragment.blockTask.cancel(true);
                    ReadingFragment.loadTask.cancel(true);
                    ReadingFragment.reloadTask.cancel(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1: {
                // Q1 holds block codes as "code_" joined by commas, e.g. "3_,7_".
                String code = ReadingFragment.asnweText.get(0) + "_";
                String done = PrefsHelper.getPref(view.getContext(), "Q1");
                // An empty Q1 gets the bare code, so the list never starts with a comma.
                if (done.isEmpty()) {
                    PrefsHelper.setPref(view.getContext(), "Q1", code);
                } else if (!("," + done).contains("," + code)) {
                    PrefsHelper.setPref(view.getContext(), "Q1", done + "," + code);
                }
                PrefsHelper.setPref(view.getContext(), "REFRESH", "YES");
                view.setEnabled(false);
                return;
            }
            case 2: {
                // Writes straight to the InformationForm file; both values change in one apply.
                SharedPreferences.Editor editor = view.getContext().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit();
                editor.putString("Q1", "");
                editor.putString("RF_STATE", "Refresh");
                editor.apply();
                view.setEnabled(false);
                return;
            }
            case 3:
                // A view never toggled counts as "R", so the first tap stops the audio and shows
                // the answer mark.
                if (AnswerToggle.hasState(view, "R")) {
                    try {
                        ((MyAudio) f.getActivity().getApplication()).stopAudio();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The view is both target and toggle, so its own background shows the state.
                    AnswerToggle.setState(view, R.drawable.btn_cntr_click, view, 1);
                } else {
                    AnswerToggle.setState(view, R.drawable.btn_cntr, view, 0);
                }
                return;
            case 4: {
                // Row 2 of each list is the "(label)text" translation shown under its word.
                int[] ids = {R.id.myanmar_word_cvc_trans, R.id.english_word_cvc_trans, R.id.pronunciation_cvc_trans, R.id.sentence_cvc_trans};
                Object[] texts = {ReadingFragment.myanmarWord.get(2), ReadingFragment.englishWord.get(2), ReadingFragment.pronunciation.get(2), ReadingFragment.sentence.get(2)};
                for (int i = 0; i < ids.length; i++) {
                    TextView trans = (TextView) f.getActivity().findViewById(ids[i]);
                    trans.setTextColor(android.graphics.Color.BLUE);
                    // Given ")" and ")\n", the text after the label moves to its own line,
                    // centred.
                    QuizUtils.replaceTextAndGravity((String) texts[i], ")", ")\n", trans, Gravity.CENTER);
                    trans.setPadding(0, 5, 0, 0);
                }
                return;
            }
            case 5:
                // Row 3 of each list is compared with randomMeaning; the first match picks button
                // 1 to 4 in list order, and no match highlights nothing.
                if (android.text.TextUtils.equals((CharSequence) ReadingFragment.myanmarWord.get(3), ReadingFragment.randomMeaning)) {
                    f.highlightButton(1);
                } else if (android.text.TextUtils.equals((CharSequence) ReadingFragment.englishWord.get(3), ReadingFragment.randomMeaning)) {
                    f.highlightButton(2);
                } else if (android.text.TextUtils.equals((CharSequence) ReadingFragment.pronunciation.get(3), ReadingFragment.randomMeaning)) {
                    f.highlightButton(3);
                } else if (android.text.TextUtils.equals((CharSequence) ReadingFragment.sentence.get(3), ReadingFragment.randomMeaning)) {
                    f.highlightButton(4);
                }
                return;
            case 6:
                try {
                    ((MyAudio) f.getActivity().getApplication()).playAudioFile(view.getContext(), "question_" + ReadingFragment.asnweText.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
                }
                return;
            default:
                // The new task is kept in the static loadTask so that action 0 can cancel it
                // later.
                ReadingFragment.loadTask = new QuestionLoadTask(f, 0);
                ReadingFragment.loadTask.execute(new String[0]);
        }
    }
}
