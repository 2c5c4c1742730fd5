/*
 * Handles a click on one answer view of a ReadingExerciseFragment, with index choosing the
 * candidate answer and the state passed on. Most indices mark one of two question slots active and
 * hand the layout and answer text to the fragment's checkAnswer. Index 8 instead records the
 * current question id in preferences and plays the answer sound. It also highlights the layout,
 * starts a PageLoadTask in mode 5, and may show an info dialog handled by ExitDialogClickListener
 * in mode 2.
 */
package app.quiz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

import prefs.PrefsHelper;

public final class QuestionClickListener2 implements View.OnClickListener {
    /**
     * index is fixed at construction, so each answer view needs its own listener instance.
     */
    public final int index;
    public final LinearLayout layout;
    public final ReadingExerciseFragment fragment;

    public QuestionClickListener2(ReadingExerciseFragment fragment, LinearLayout layout, int index) {
        this.index = index;
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        final LinearLayout layout = this.layout;
        int i = this.index;
        ReadingExerciseFragment fragment = this.fragment;
        // Indices 0-3 and 9-12 check element 3 of headers, subTexts, optionTwos or optionThrees
        // and set firstActive. Indices 4-7, 13-15 and any other value except 8 check element 7 and
        // set secondActive. All of these lists need at least 8 elements.
        switch(i) {
            case 0:
                fragment.firstActive = true;
                // stateA goes with the first slot's answers at element 3, and stateB with the
                // second slot's answers at element 7.
                fragment.checkAnswer(v.getContext(), layout, (String)fragment.headers.get(3), ReadingExerciseFragment.stateA);
                return;
            case 1:
                fragment.firstActive = true;
                fragment.checkAnswer(v.getContext(), layout, (String) fragment.subTexts.get(3), ReadingExerciseFragment.stateA);
                return;
            case 2:
                fragment.firstActive = true;
                fragment.checkAnswer(v.getContext(), layout, (String)fragment.optionTwos.get(3), ReadingExerciseFragment.stateA);
                return;
            case 3:
                fragment.firstActive = true;
                fragment.checkAnswer(v.getContext(), layout, (String) fragment.optionThrees.get(3), ReadingExerciseFragment.stateA);
                return;
            case 4:
                fragment.secondActive = true;
                fragment.checkAnswer(v.getContext(), layout, (String)fragment.headers.get(7), ReadingExerciseFragment.stateB);
                return;
            case 5:
                fragment.secondActive = true;
                fragment.checkAnswer(v.getContext(), layout, (String) fragment.subTexts.get(7), ReadingExerciseFragment.stateB);
                return;
            case 6:
                fragment.secondActive = true;
                fragment.checkAnswer(v.getContext(), layout, (String)fragment.optionTwos.get(7), ReadingExerciseFragment.stateB);
                return;
            case 7:
                fragment.secondActive = true;
                fragment.checkAnswer(v.getContext(), layout, (String) fragment.optionThrees.get(7), ReadingExerciseFragment.stateB);
                return;
            case 8:

                // Case 8 records questionIds[0] in the comma-separated "Q5" preference. Either Q5
                // is written as the bare id, or the id is appended with a leading comma unless
                // it is already one of the entries. Example: "12,15" with id 20 becomes "12,15,20".
                if (QuizUtils.isPreferenceEqual(v, "Q5", "")) {
                    PrefsHelper.saveString(v.getContext(), "Q5", (String)fragment.questionIds.get(0));
                } else if (("," + PrefsHelper.getString(v.getContext(), "Q5") + ",").contains("," + (String)fragment.questionIds.get(0) + ",") == false) {
                    PrefsHelper.saveString(v.getContext(), "Q5", PrefsHelper.getString(v.getContext(), "Q5") + "," + (String)fragment.questionIds.get(0));
                }

                // REFRESH is set to "YES" on every index-8 click, even when the id was already
                // present.
                PrefsHelper.saveString(v.getContext(), "REFRESH", "YES");
                // Disabling the clicked view stops further clicks from replaying the sound and
                // starting another PageLoadTask.
                v.setEnabled(false);
                MyAudio.playAnswerSound(fragment.getActivity(), 1);
                layout.setBackgroundResource(R.drawable.correct_answer_background);
                (new PageLoadTask(fragment, v.getContext(), 5)).execute(new String[0]);
                // Skipped once "HIDE!" has been pressed, because ExitDialogClickListener in mode 2
                // stores NOASK as "1" on the negative button.
                if (!QuizUtils.isPreferenceEqual(v, "NOASK", "1")) {
                    ExitDialogClickListener mPositiveListener = new ExitDialogClickListener(fragment, 2);
                    // Both buttons share one listener, which acts only on the negative button in
                    // mode 2. The builder's show() displays the dialog at once, which lets the
                    // message view be looked up on the next line.
                    Dialog mExitDialog = (Dialog)(new AlertDialog.Builder(fragment.getActivity())).setTitle("Info!!").setIcon(R.drawable.background_star).setMessage("Hello world").setPositiveButton((CharSequence)"OK", mPositiveListener).setNegativeButton((CharSequence)"HIDE!", mPositiveListener).show();
                    // The view is looked up by a fixed id and cast to TextView; if no view has
                    // that id, the calls below throw NullPointerException.
                    TextView messageText = (TextView)mExitDialog.findViewById(16908299);
                    Resources resources = fragment.getActivity().getResources();
                    // The message is resolved by name at run time: MyAudio.fontPrefix plus
                    // "que_text_11" must name a string resource in this package. Otherwise
                    // getIdentifier returns 0 and getString throws Resources.NotFoundException.
                    String resourceName = MyAudio.fontPrefix + "que_text_11";
                    int stringId = fragment.getResources().getIdentifier(resourceName, "string", fragment.getActivity().getPackageName());
                    // This replaces the "Hello world" text given to the builder with the localized
                    // string, in the fragment's typeface at 15sp.
                    messageText.setText((CharSequence)resources.getString(stringId));
                    messageText.setTextSize(15.0F);
                    messageText.setTypeface(fragment.fontTypeface);
                    mExitDialog.show();
                }

                return;
            // Indices 9 to 12 repeat indices 0 to 3 exactly.
            case 9:
                fragment.firstActive = true;
                fragment.checkAnswer(v.getContext(), layout, (String)fragment.headers.get(3), ReadingExerciseFragment.stateA);
                return;
            case 10:
                fragment.firstActive = true;
                fragment.checkAnswer(v.getContext(), layout, (String) fragment.subTexts.get(3), ReadingExerciseFragment.stateA);
                return;
            case 11:
                fragment.firstActive = true;
                fragment.checkAnswer(v.getContext(), layout, (String)fragment.optionTwos.get(3), ReadingExerciseFragment.stateA);
                return;
            case 12:
                fragment.firstActive = true;
                fragment.checkAnswer(v.getContext(), layout, (String) fragment.optionThrees.get(3), ReadingExerciseFragment.stateA);
                return;
            // Indices 13 to 15 repeat indices 4 to 6, and the default repeats index 7, so any
            // index outside 0 to 15 acts like 7.
            case 13:
                fragment.secondActive = true;
                fragment.checkAnswer(v.getContext(), layout, (String)fragment.headers.get(7), ReadingExerciseFragment.stateB);
                return;
            case 14:
                fragment.secondActive = true;
                fragment.checkAnswer(v.getContext(), layout, (String) fragment.subTexts.get(7), ReadingExerciseFragment.stateB);
                return;
            case 15:
                fragment.secondActive = true;
                fragment.checkAnswer(v.getContext(), layout, (String)fragment.optionTwos.get(7), ReadingExerciseFragment.stateB);
                return;
            default:
                fragment.secondActive = true;
                fragment.checkAnswer(v.getContext(), layout, (String) fragment.optionThrees.get(7), ReadingExerciseFragment.stateB);
                return;
        }
    }
}
