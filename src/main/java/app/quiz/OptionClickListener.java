/*
 * Handles taps on answer options. For every index except 4 it passes the tapped view, its
 * container, the chosen list's element 3 and QA_Loaded to the fragment's checkResult. Index 4
 * records the current question id in the Q3 preference and sets REFRESH. It then disables the
 * view, plays an answer sound, colours the container red and starts a PageLoadTask. Finally it
 * shows a dialog unless NOASK is "1".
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
 * Click handler for answer options. The index picks which list's element 3 is checked against
 * QA_Loaded: 0 and 5 use QA_A, 1 and 6 QA_B, 2 and 7 QA_C, and 3 and every
 * other index except 4 QA_D. Index 4 instead records the question.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int index;
    public final ReadingBlockFragment fragment;
    /**
     * The option's box. It is passed to checkResult, and index 4 gives it the red_ball background.
     */
    public final LinearLayout container;

    public OptionClickListener(ReadingBlockFragment fragment, LinearLayout optBox, int index) {
        this.index = index;
        this.fragment = fragment;
        this.container = optBox;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {
                // The comparison and the marking of right or wrong happen inside checkResult; this
                // class only chooses which list's element 3 is compared.
                fragment.checkResult(v.getContext(), v, this.container, fragment.QA_A.get(3), ReadingBlockFragment.QA_Loaded);
                break;
            }
            case 1: {
                fragment.checkResult(v.getContext(), v, this.container, fragment.QA_B.get(3), ReadingBlockFragment.QA_Loaded);
                break;
            }
            case 2: {
                fragment.checkResult(v.getContext(), v, this.container, fragment.QA_C.get(3), ReadingBlockFragment.QA_Loaded);
                break;
            }
            case 3: {
                fragment.checkResult(v.getContext(), v, this.container, fragment.QA_D.get(3), ReadingBlockFragment.QA_Loaded);
                break;
            }
            case 4: {
                PrefsHelper.get(v.getContext(), "Q3");

                if(TextUtils.equals(PrefsHelper.get(v.getContext(), "Q3") , "")){
                    // Q3 holds question ids joined by commas. With Q3 empty and id "12" it becomes
                    // "12"; tapping for id "15" then gives "12,15". An id is appended only when
                    // it is not already one of the comma-separated entries.
                    PrefsHelper.put(v.getContext(), "Q3", fragment.QA_question_range.get(0));
                }else{
                    // Wrapping both sides in commas matches only whole entries. With Q3 "112" and
                    // id "12", ",112," does not contain ",12,", so "12" is appended and Q3 becomes
                    // "112,12".
                    if(!("," + PrefsHelper.get(v.getContext(), "Q3") + ",").contains("," + fragment.QA_question_range.get(0) + ",")){
                        PrefsHelper.put(v.getContext(), "Q3", PrefsHelper.get(v.getContext(), "Q3") + "," + fragment.QA_question_range.get(0));
                    }
                }

                PrefsHelper.put(v.getContext(), "REFRESH", "YES");

                // Disabling the view stops a second tap from appending again or starting another
                // load.
                v.setEnabled(false);

                MyAudio.playAnswerSound(fragment.getActivity(), 1);

                container.setBackgroundResource(R.drawable.red_ball);

                // The task starts before the dialog is built, so loading runs while the dialog is
                // showing. The 2 is its third constructor argument.
                PageLoadTask pageLoadTask = new PageLoadTask(fragment,
                        v.getContext(), 2);
                pageLoadTask.execute();

                //checking preference
                Boolean val = !QuizUtils.isPreferenceEqual(
                        v, "NOASK", "1");
                // The dialog appears every time unless NOASK is exactly "1". Both buttons share
                // one DialogButtonListener built with 1.
                if (val) {
                    DialogButtonListener dialogClickListener = new DialogButtonListener(fragment,
                            1);
                    // show() creates the window, which makes android.R.id.message findable below.
                    // The message set here is then replaced with a string resource.
                    Dialog dialog = new AlertDialog.Builder(fragment.getActivity())
                            .setTitle("Info!!")
                            .setIcon(R.drawable.warning)
                            .setMessage("Hello world")
                            .setPositiveButton("OK", dialogClickListener)
                            .setNegativeButton("HIDE!", dialogClickListener).show();
                    TextView messageText = (TextView) dialog
                            .findViewById(android.R.id.message);
                    // The resource name is fontPrefix followed by que_text_11 and is resolved at
                    // run time. getIdentifier returns 0 when no such string exists, and
                    // getString(0) then throws Resources.NotFoundException.
                    int myString = fragment.getResources().getIdentifier(MyAudio.fontPrefix.concat("que_text_11"), "string", fragment.getActivity().getPackageName());
                    messageText.setText(fragment.getActivity().getResources().getString(myString));
                    messageText.setTextSize(15);
                    messageText.setTypeface(fragment.typeface);
                    dialog.show();
                }

                break;
            }
            // Indexes 5 to 7 behave exactly like 0 to 2.
            case 5: {
                fragment.checkResult(v.getContext(), v, this.container, fragment.QA_A.get(3), ReadingBlockFragment.QA_Loaded);
                break;
            }
            case 6: {
                fragment.checkResult(v.getContext(), v, this.container, fragment.QA_B.get(3), ReadingBlockFragment.QA_Loaded);
                break;
            }
            case 7: {
                fragment.checkResult(v.getContext(), v, this.container, fragment.QA_C.get(3), ReadingBlockFragment.QA_Loaded);
                break;
            }
            default: {
                fragment.checkResult(v.getContext(), v, this.container, fragment.QA_D.get(3), ReadingBlockFragment.QA_Loaded);
                break;
            }
        }
    }
}
