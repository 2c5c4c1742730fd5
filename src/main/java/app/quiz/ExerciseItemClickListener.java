/*
 * Handles a click on one answer option of a reading exercise, with the behaviour picked by a case
 * index fixed at construction. Every index except 4 passes the clicked view and its layout to the
 * fragment's checkAnswer, along with element 3 of one of the fragment's four text lists and the
 * shared static resultFlag. Case 4 instead records the fragment's first question code in the
 * comma-separated "Q4" preference, sets "REFRESH", gives the layout the correct-answer background,
 * plays a sound and starts a PageLoadTask. Unless "NOASK" is "1", it then shows an info dialog
 * whose buttons go to FinishDialogClickListener case 1.
 */
package app.quiz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import prefs.PrefsHelper;

import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

public final class ExerciseItemClickListener implements View.OnClickListener {
    /**
     * Supplies the text lists, question codes, typeface and checkAnswer that the cases use.
     */
    public final ReadingBlockFragment2 fragment;
    /**
     * The option's container: checkAnswer receives it, and case 4 changes its background.
     */
    public final LinearLayout layout;
    /**
     * Indices 0/5, 1/6, 2/7 and 3/default pick the same list, so any value outside 0–7 behaves
     * like 3.
     */
    public final int caseIndex;

    public ExerciseItemClickListener(ReadingBlockFragment2 fragment, LinearLayout layout , int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment ;
        this.layout = layout ;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex){
            case 0:{
                // A list with fewer than four entries throws here, because element 3 is read
                // directly.
                fragment.checkAnswer(view.getContext(), view, layout, (fragment.firstTexts.get(3)), ReadingBlockFragment2.resultFlag);
                break;
            }
            case 1:{
                fragment.checkAnswer(view.getContext(), view, layout, (fragment.secondTexts.get(3)), ReadingBlockFragment2.resultFlag);
                break;
            }
            case 2:{
                fragment.checkAnswer(view.getContext(), view, layout, (fragment.thirdTexts.get(3)), ReadingBlockFragment2.resultFlag);
                break;
            }
            case 3:{
                fragment.checkAnswer(view.getContext(), view, layout, (fragment.fourthTexts.get(3)), ReadingBlockFragment2.resultFlag);
                break;
            }
            case 4:{
                // Record the question code in Q4 unless it is already listed
                if(QuizUtils.isPreferenceEqual(view, "Q4", "")){
                    PrefsHelper.setValue(view.getContext(), "Q4", fragment.questionCodes.get(0));
                }else{
                    // Wrapping both the stored list and the code in commas matches whole entries
                    // only. With Q4 = "12,5", the string ",12,5," does not contain ",1,", so code
                    // 1 is appended to give "12,5,1", while code 5 is skipped.
                    if(!("," + PrefsHelper.getValue(view.getContext(), "Q4") + ",").contains("," + fragment.questionCodes.get(0) + ",")){
                        PrefsHelper.setValue(view.getContext(), "Q4", PrefsHelper.getValue(view.getContext(), "Q4") + "," + fragment.questionCodes.get(0));
                    }
                }
                PrefsHelper.setValue(view.getContext(), "REFRESH", "YES");
                // Disabling the view keeps a second click from starting another PageLoadTask and
                // dialog.
                view.setEnabled(false);
                MyAudio.playAnswerSound(fragment.getActivity(), 1);
                layout.setBackgroundResource(R.drawable.answer_correct_bg);
                PageLoadTask pageLoadTask2 = new PageLoadTask(fragment, view.getContext(), 3);
                pageLoadTask2.execute();
                if(!QuizUtils.isPreferenceEqual(view, "NOASK", "1")){
                    DialogInterface.OnClickListener dialogClickListener = new FinishDialogClickListener(fragment, 1);
                    // Both buttons share one FinishDialogClickListener in case 1, where only the
                    // negative "HIDE!" button stores NOASK = "1", so later clicks skip this
                    // dialog.
                    AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity()).setTitle("Info!!").setIcon(R.drawable.ic_launcher_foreground).setMessage("Hello world").setPositiveButton("OK", dialogClickListener).setNegativeButton("HIDE!",dialogClickListener).show();
                    // The builder's message is overwritten here. The string resource is found by
                    // the name MyAudio.fontPrefix + "que_text_11", so a prefix with no matching
                    // string makes getIdentifier return 0 and getString throw.
                    TextView hi = (TextView) dialog.findViewById(android.R.id.message);
                    hi.setText(fragment.getActivity().getResources().getString(fragment.getResources().getIdentifier((MyAudio.fontPrefix + "que_text_11"), "string", fragment.getActivity().getPackageName())));
                    hi.setTextSize(15);
                    hi.setTypeface(fragment.questionTypeface);
                    dialog.show();
                }
                break;
            }
            case 5:{
                fragment.checkAnswer(view.getContext(), view, layout, (fragment.firstTexts.get(3)), ReadingBlockFragment2.resultFlag);
                break;
            }
            case 6:{
                fragment.checkAnswer(view.getContext(), view, layout, (fragment.secondTexts.get(3)), ReadingBlockFragment2.resultFlag);
                break;
            }
            case 7:{
                fragment.checkAnswer(view.getContext(), view, layout, (fragment.thirdTexts.get(3)), ReadingBlockFragment2.resultFlag);
                break;
            }
            default :{
                fragment.checkAnswer(view.getContext(), view, layout, (fragment.fourthTexts.get(3)), ReadingBlockFragment2.resultFlag);
                break;
            }
        }
    }
}
