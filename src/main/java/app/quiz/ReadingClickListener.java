/*
 * Handles taps on the reading-quiz screen. The action number, fixed at construction, picks one
 * branch in onClick, and every branch reads or changes the QuestionsLayoutFragment it holds.
 * Action 0 stops audio and cancels the fragment's two tasks. The default branch puts a new
 * BackgroundTask in _mTask and starts it, so both work on the same field. Actions 1 and 2 change
 * the Q6 id list in preferences and then disable the tapped view, and action 3 toggles the option
 * views with ids 31 to 33. Action 4 copies the fragment's lists into the activity's text views,
 * and action 5 highlights the one entry whose index 3 matches the fragment's status.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

import prefs.PrefsHelper;

public final class ReadingClickListener implements View.OnClickListener {
    /**
     * Set once by the constructor. onClick switches on it: 0 to 5 each have a branch, and any
     * other value falls to the default, which starts a BackgroundTask.
     */
    public final int action;
    /**
     * Supplies every list, task, typeface and text size used below. The branches reach views and
     * the Application through its getActivity(), so they expect the fragment to be attached.
     */
    public final QuestionsLayoutFragment fragment;

    public ReadingClickListener(QuestionsLayoutFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        QuestionsLayoutFragment f = this.fragment;

        switch (this.action) {
            case 0:
                // stopAudio and both cancels share one try. An exception from any step, such as a
                // null task, skips the steps after it and is only printed.
                try
                {
                    ((MyAudio)f.getActivity().getApplication()).stopAudio();

                    // _mTask holds the task last stored by the default branch.
                    f._mTask.cancel(true);
                    f._mTaskNext.cancel(true);
                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                } catch (Exception e){
                    e.printStackTrace();
                }
                return;
            case 1:
                // Example: a stored "12,7" with id "7" gives ",12,7,", which contains ",7,", so
                // nothing is added. Id "1" is not found, even though "12" begins with 1, because
                // both sides are wrapped in commas, so the value becomes "12,7,1".
                if (QuizUtils.isPreferenceEqual(view, "Q6", "")) {
                    // Only the first entry of AQuestion_Ids is recorded, and the first save has no
                    // leading comma.
                    PrefsHelper.saveString(view.getContext(), "Q6",
                            (f.AQuestion_Ids.get(0)));
                }else{
                    // Appends ",<id>" only when this id is not already one of the stored
                    // comma-separated ids.
                    if(!("," + PrefsHelper.loadString(view.getContext(), "Q6") + ",")
                            .contains("," + f.AQuestion_Ids.get(0) + ",")){
                        PrefsHelper.saveString(view.getContext(), "Q6",PrefsHelper.loadString(view.getContext(), "Q6")
                                + "," + f.AQuestion_Ids.get(0));
                    }
                }
                // REFRESH is written on both paths, even when the id was already in the list.
                PrefsHelper.saveString(view.getContext(), "REFRESH", "YES");
                // The tapped view stays disabled after the save, so it cannot run this branch
                // again while disabled.
                view.setEnabled(false);
                return;
            case 2:
                // Each key is written through its own editor and applied
                // separately, so Q6 is cleared before RF_STATE is set.
                SharedPreferences.Editor router = view.getContext().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit();
                // Q6 is set to the empty string, not removed.
                router.putString("Q6", "");
                router.apply();

                router = view.getContext().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit();
                router.putString("RF_STATE", "Refresh");
                router.apply();
                // The tapped view is disabled once both keys are written.
                view.setEnabled(false);
                return;
            case 3:
                // Option buttons carry the ids 31, 32 and 33
                if(view.getId() == 31){
                    // hasState(view, "R") picks the direction. When it is true, audio is stopped
                    // and fillA gets the pressed drawable with 1; otherwise fillA gets the plain
                    // drawable with 0.
                    if(AnswerToggle.hasState(view, "R")){
                        try
                        {
                            ((MyAudio)f.getActivity().getApplication()).stopAudio();
                        }
                        catch (IllegalStateException e)
                        {
                            e.printStackTrace();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        AnswerToggle.setState((LinearLayout) f.getActivity().findViewById(R.id.fillA), R.drawable.btn_cntr_click, view, 1);
                    }else{
                        AnswerToggle.setState((LinearLayout) f.getActivity().findViewById(R.id.fillA), R.drawable.btn_cntr, view, 0);
                    }
                } else if(view.getId() == 32){
                    if(AnswerToggle.hasState(view, "R")){
                        try
                        {
                            ((MyAudio)f.getActivity().getApplication()).stopAudio();
                        }
                        catch (IllegalStateException e)
                        {
                            e.printStackTrace();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        AnswerToggle.setState((LinearLayout) f.getActivity().findViewById(R.id.fillB), R.drawable.btn_cntr_click, view, 1);
                    }else{
                        AnswerToggle.setState((LinearLayout) f.getActivity().findViewById(R.id.fillB), R.drawable.btn_cntr, view, 0);
                    }
                } else if(view.getId() == 33){
                    if(AnswerToggle.hasState(view, "R")){
                        try
                        {
                            ((MyAudio)f.getActivity().getApplication()).stopAudio();
                        }
                        catch (IllegalStateException e)
                        {
                            e.printStackTrace();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        AnswerToggle.setState((LinearLayout) f.getActivity().findViewById(R.id.fillC), R.drawable.btn_cntr_click, view, 1);
                    }else{
                        AnswerToggle.setState((LinearLayout) f.getActivity().findViewById(R.id.fillC), R.drawable.btn_cntr, view, 0);
                    }
                }
                return;
            case 4:
                // Every view in this branch is found through the activity, so these ids must exist
                // in the layout it currently shows.
                final TextView textViewA = ((TextView) f.getActivity().findViewById(R.id.question));
                textViewA.setTextSize(f.textSize);
                textViewA.setTextColor(Color.RED);
                // The question slot shows the first entry of AQuestion_Ids, in red.
                textViewA.setText(f.AQuestion_Ids.get(0));

                // qstLayout is one WRAP_CONTENT params object. It is reused for dataQuestion1 and
                // for each shown row from dataQuestion3 to dataQuestion7.
                LinearLayout.LayoutParams qstLayout = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                ((LinearLayout) f.getActivity().findViewById(R.id.dataQuestion1)).setLayoutParams(qstLayout);

                final TextView textViewB = ((TextView) f.getActivity().findViewById(R.id.questionNumberA));
                textViewB.setTextSize(f.textSize);
                textViewB.setTextColor(Color.BLACK);

                // Entries at index 2 have the form "(label)text". For example, "(A)Some text"
                // splits on ")" into "(A" and "Some text", and removing "(" leaves the label "A".
                // Without a ")" followed by text, split returns one element and the [1] below
                // throws. Any text after a second ")" is dropped.
                String tempData = f.AChoice_Four.get(2).split("\\)")[0].replace("(", "");
                textViewB.setText(tempData);
                textViewB.setPadding( 0, 0, 5, 10 );
                textViewB.setTypeface(f.typeface);

                final TextView textViewC = ((TextView) f.getActivity().findViewById(R.id.questionAnswerA));
                textViewC.setTextSize(f.textSize);
                textViewC.setTextColor(Color.BLACK);
                // The second part of the same split is the text shown beside the label.
                tempData = f.AChoice_Four.get(2).split("\\)")[1];
                textViewC.setText(tempData);
                textViewC.setPadding( 0, 0, 5, 10 );
                textViewC.setTypeface(f.typeface);

                LinearLayout.LayoutParams qstLayoutExtra2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                ((LinearLayout) f.getActivity().findViewById(R.id.dataQuestion2)).setLayoutParams(qstLayoutExtra2);

                // Index 0 of Aopt_four_eng is the line's heading, and its index 2 is split into
                // label and text below.
                final TextView textViewExA = ((TextView) f.getActivity().findViewById(R.id.question1));

                textViewExA.setTextSize(f.textSize);
                textViewExA.setTextColor(Color.BLACK);
                textViewExA.setText(f.Aopt_four_eng.get(0));
                textViewExA.setPadding( 0, 0, 5, 10 );
                // This color state list replaces the black set above.
                textViewExA.setTextColor(f.getResources().getColorStateList(R.color.textcolor));

                final TextView textViewExPA = ((TextView) f.getActivity().findViewById(R.id.p_questionNumberA));
                textViewExPA.setTextSize(f.textSize);
                textViewExPA.setTextColor(Color.BLACK);

                // Same "(label)text" split as above, applied to Aopt_four_eng.
                tempData = f.Aopt_four_eng.get(2).split("\\)")[0].replace("(", "");
                textViewExPA.setText(tempData);
                textViewExPA.setPadding( 0, 0, 5, 10 );
                textViewExPA.setTypeface(f.typeface);

                final TextView textViewExPB = ((TextView) f.getActivity().findViewById(R.id.p_questionAnswerA));
                textViewExPB.setTextSize(f.textSize);
                textViewExPB.setTextColor(Color.BLACK);
                tempData = f.Aopt_four_eng.get(2).split("\\)")[1];
                textViewExPB.setText(tempData);
                textViewExPB.setPadding( 0, 0, 5, 10 );
                textViewExPB.setTypeface(f.typeface);

                // A row whose index 0 is empty is collapsed to height 0, and its index 2 is never
                // split. A null index 0 does not equal "", so it goes to the filling branch.
                if(TextUtils.equals(f.Aopt_one_myan.get(0), "")){
                    LinearLayout llP = ((LinearLayout) f.getActivity().findViewById(R.id.dataQuestion3));
                    ViewGroup.LayoutParams params = llP.getLayoutParams();
                    // The height is written into the row's existing params object, not into a new
                    // one.
                    params.height = 0;

                }else{
                    ((LinearLayout) f.getActivity().findViewById(R.id.dataQuestion3)).setLayoutParams(qstLayout);

                    final TextView textViewExB = ((TextView) f.getActivity().findViewById(R.id.question2));

                    textViewExB.setTextSize(f.textSize);
                    textViewExB.setTextColor(Color.BLACK);
                    textViewExB.setText(f.Aopt_one_myan.get(0));
                    textViewExB.setPadding( 0, 0, 5, 10 );
                    textViewExB.setTextColor(f.getResources().getColorStateList(R.color.textcolor));

                    final TextView textViewExPAB = ((TextView) f.getActivity().findViewById(R.id.p_questionNumberB));
                    textViewExPAB.setTextSize(f.textSize);
                    textViewExPAB.setTextColor(Color.BLACK);

                    // Same "(label)text" split as the Aopt_four_eng line, applied to
                    // Aopt_one_myan.
                    tempData = f.Aopt_one_myan.get(2).split("\\)")[0].replace("(", "");
                    textViewExPAB.setText(tempData);
                    textViewExPAB.setPadding( 0, 0, 5, 10 );
                    textViewExPAB.setTypeface(f.typeface);

                    final TextView textViewExPBB = ((TextView) f.getActivity().findViewById(R.id.p_questionAnswerB));
                    textViewExPBB.setTextSize(f.textSize);
                    textViewExPBB.setTextColor(Color.BLACK);
                    tempData = f.Aopt_one_myan.get(2).split("\\)")[1];
                    textViewExPBB.setText(tempData);
                    textViewExPBB.setPadding( 0, 0, 5, 10 );
                    textViewExPBB.setTypeface(f.typeface);
                }

                // Same hide-or-fill rule as the Aopt_one_myan row.
                if(TextUtils.equals(f.Aopt_two_myan.get(0), "")){
                    ((LinearLayout) f.getActivity().findViewById(R.id.dataQuestion4)).getLayoutParams().height = 0;
                }else{
                    ((LinearLayout) f.getActivity().findViewById(R.id.dataQuestion4)).setLayoutParams(qstLayout);

                    final TextView textViewExC = ((TextView) f.getActivity().findViewById(R.id.question3));

                    textViewExC.setTextSize(f.textSize);
                    textViewExC.setTextColor(Color.BLACK);
                    // Index 0 of Aopt_two_myan is the heading, and its index 2 supplies label and
                    // text.
                    textViewExC.setText(f.Aopt_two_myan.get(0));
                    textViewExC.setPadding( 0, 0, 5, 10 );
                    textViewExC.setTextColor(f.getResources().getColorStateList(R.color.textcolor));

                    final TextView textViewExPAC = ((TextView) f.getActivity().findViewById(R.id.p_questionNumberC));
                    textViewExPAC.setTextSize(f.textSize);
                    textViewExPAC.setTextColor(Color.BLACK);

                    tempData = f.Aopt_two_myan.get(2).split("\\)")[0].replace("(", "");
                    textViewExPAC.setText(tempData);
                    textViewExPAC.setPadding( 0, 0, 5, 10 );
                    textViewExPAC.setTypeface(f.typeface);

                    final TextView textViewExPBC = ((TextView) f.getActivity().findViewById(R.id.p_questionAnswerC));
                    textViewExPBC.setTextSize(f.textSize);
                    textViewExPBC.setTextColor(Color.BLACK);
                    tempData = f.Aopt_two_myan.get(2).split("\\)")[1];
                    textViewExPBC.setText(tempData);
                    textViewExPBC.setPadding( 0, 0, 5, 10 );
                    textViewExPBC.setTypeface(f.typeface);
                }

                // Same hide-or-fill rule as the Aopt_one_myan row.
                if(TextUtils.equals(f.Aopt_three_myan.get(0), "")){
                    ((LinearLayout) f.getActivity().findViewById(R.id.dataQuestion5)).getLayoutParams().height = 0;
                }else{
                    ((LinearLayout) f.getActivity().findViewById(R.id.dataQuestion5)).setLayoutParams(qstLayout);

                    final TextView textViewExD = ((TextView) f.getActivity().findViewById(R.id.question4));

                    textViewExD.setTextSize(f.textSize);
                    textViewExD.setTextColor(Color.BLACK);
                    // Index 0 of Aopt_three_myan is the heading, and its index 2 supplies label
                    // and text.
                    textViewExD.setText(f.Aopt_three_myan.get(0));
                    textViewExD.setPadding( 0, 0, 5, 10 );
                    textViewExD.setTextColor(f.getResources().getColorStateList(R.color.textcolor));

                    final TextView textViewExPAD = ((TextView) f.getActivity().findViewById(R.id.p_questionNumberD));
                    textViewExPAD.setTextSize(f.textSize);
                    textViewExPAD.setTextColor(Color.BLACK);

                    tempData = f.Aopt_three_myan.get(2).split("\\)")[0].replace("(", "");
                    textViewExPAD.setText(tempData);
                    textViewExPAD.setPadding( 0, 0, 5, 10 );
                    textViewExPAD.setTypeface(f.typeface);

                    final TextView textViewExPBD = ((TextView) f.getActivity().findViewById(R.id.p_questionAnswerD));
                    textViewExPBD.setTextSize(f.textSize);
                    textViewExPBD.setTextColor(Color.BLACK);
                    tempData = f.Aopt_three_myan.get(2).split("\\)")[1];
                    textViewExPBD.setText(tempData);
                    textViewExPBD.setPadding( 0, 0, 5, 10 );
                    textViewExPBD.setTypeface(f.typeface);
                }

                // Same hide-or-fill rule as the Aopt_one_myan row.
                if(TextUtils.equals(f.Aopt_four_myan.get(0), "")){
                    ((LinearLayout) f.getActivity().findViewById(R.id.dataQuestion6)).getLayoutParams().height = 0;
                }else{
                    ((LinearLayout) f.getActivity().findViewById(R.id.dataQuestion6)).setLayoutParams(qstLayout);

                    final TextView textViewExE = ((TextView) f.getActivity().findViewById(R.id.question5));

                    textViewExE.setTextSize(f.textSize);
                    textViewExE.setTextColor(Color.BLACK);
                    // Index 0 of Aopt_four_myan is the heading, and its index 2 supplies label and
                    // text.
                    textViewExE.setText(f.Aopt_four_myan.get(0));
                    textViewExE.setPadding( 0, 0, 5, 10 );
                    textViewExE.setTextColor(f.getResources().getColorStateList(R.color.textcolor));

                    final TextView textViewExPAE = ((TextView) f.getActivity().findViewById(R.id.p_questionNumberE));
                    textViewExPAE.setTextSize(f.textSize);
                    textViewExPAE.setTextColor(Color.BLACK);

                    tempData = f.Aopt_four_myan.get(2).split("\\)")[0].replace("(", "");
                    textViewExPAE.setText(tempData);
                    textViewExPAE.setPadding( 0, 0, 5, 10 );
                    textViewExPAE.setTypeface(f.typeface);

                    final TextView textViewExPBE = ((TextView) f.getActivity().findViewById(R.id.p_questionAnswerE));
                    textViewExPBE.setTextSize(f.textSize);
                    textViewExPBE.setTextColor(Color.BLACK);
                    tempData = f.Aopt_four_myan.get(2).split("\\)")[1];
                    textViewExPBE.setText(tempData);
                    textViewExPBE.setPadding( 0, 0, 5, 10 );
                    textViewExPBE.setTypeface(f.typeface);
                }

                // Same hide-or-fill rule as the Aopt_one_myan row.
                if(TextUtils.equals(f.Aopt_five_myan.get(0), "")){
                    ((LinearLayout) f.getActivity().findViewById(R.id.dataQuestion7)).getLayoutParams().height = 0;
                }else{
                    ((LinearLayout) f.getActivity().findViewById(R.id.dataQuestion7)).setLayoutParams(qstLayout);

                    final TextView textViewExF = ((TextView) f.getActivity().findViewById(R.id.question6));

                    textViewExF.setTextSize(f.textSize);
                    textViewExF.setTextColor(Color.BLACK);
                    // Index 0 of Aopt_five_myan is the heading, and its index 2 supplies label and
                    // text.
                    textViewExF.setText(f.Aopt_five_myan.get(0));
                    textViewExF.setPadding( 0, 0, 5, 10 );
                    textViewExF.setTextColor(f.getResources().getColorStateList(R.color.textcolor));

                    final TextView textViewExPAF = ((TextView) f.getActivity().findViewById(R.id.p_questionNumberF));
                    textViewExPAF.setTextSize(f.textSize);
                    textViewExPAF.setTextColor(Color.BLACK);

                    tempData = f.Aopt_five_myan.get(2).split("\\)")[0].replace("(", "");
                    textViewExPAF.setText(tempData);
                    textViewExPAF.setPadding( 0, 0, 5, 10 );
                    textViewExPAF.setTypeface(f.typeface);

                    final TextView textViewExPBF = ((TextView) f.getActivity().findViewById(R.id.p_questionAnswerF));
                    textViewExPBF.setTextSize(f.textSize);
                    textViewExPBF.setTextColor(Color.BLACK);
                    tempData = f.Aopt_five_myan.get(2).split("\\)")[1];
                    textViewExPBF.setText(tempData);
                    textViewExPBF.setPadding( 0, 0, 5, 10 );
                    textViewExPBF.setTypeface(f.typeface);
                }

                // The four preview lines use index 2 of each list, and
                // QuizUtils.replaceTextAndGravity receives ")" and ")\n" together with centred
                // gravity.
                final TextView txtQ = ((TextView) f.getActivity().findViewById(R.id.questionPreview));
                // The previews are blue with 5 px top padding, unlike the black detail rows above.
                txtQ.setTextSize(f.textSize);
                txtQ.setTextColor(Color.BLUE);
                QuizUtils.replaceTextAndGravity(f.AQuestionText.get(2), ")", ")\n", txtQ, Gravity.CENTER);
                txtQ.setPadding(0, 5, 0, 0);
                txtQ.setTypeface(f.typeface);

                final TextView txtA = ((TextView) f.getActivity().findViewById(R.id.a_questionPreview));
                txtA.setTextSize(f.textSize);
                txtA.setTextColor(Color.BLUE);
                QuizUtils.replaceTextAndGravity(f.AChoice_One.get(2), ")", ")\n", txtA, Gravity.CENTER);
                txtA.setPadding(0, 5, 0, 0);
                txtA.setTypeface(f.typeface);

                final TextView txtB = ((TextView) f.getActivity().findViewById(R.id.b_questionPreview));
                txtB.setTextSize(f.textSize);
                txtB.setTextColor(Color.BLUE);
                QuizUtils.replaceTextAndGravity(f.AChoice_Two.get(2), ")", ")\n", txtB, Gravity.CENTER);
                txtB.setPadding(0, 5, 0, 0);
                txtB.setTypeface(f.typeface);

                final TextView txtC = ((TextView) f.getActivity().findViewById(R.id.c_questionPreview));
                txtC.setTextSize(f.textSize);
                txtC.setTextColor(Color.BLUE);
                QuizUtils.replaceTextAndGravity(f.AChoice_Three.get(2), ")", ")\n", txtC, Gravity.CENTER);
                txtC.setPadding(0, 5, 0, 0);
                txtC.setTypeface(f.typeface);
                return;
            case 5:
                // _mHasTranslation chooses between highlightButton and highlightText. Either way,
                // 1 stands for the question and 2 to 4 for the three choices.
                if(f._mHasTranslation){
                    // Index 3 of each list is compared with status in this order, and only the
                    // first match counts. If both AChoice_One and AChoice_Two match, only 2 is
                    // highlighted; if nothing matches, nothing is highlighted.
                    if(TextUtils.equals(f.AQuestionText.get(3), f.status)){
                        f.highlightButton(1);
                    }else if(TextUtils.equals(f.AChoice_One.get(3), f.status)){
                        f.highlightButton(2);
                    }else if(TextUtils.equals(f.AChoice_Two.get(3), f.status)){
                        f.highlightButton(3);
                    }else if (TextUtils.equals(f.AChoice_Three.get(3), f.status)){
                        f.highlightButton(4);
                    }
                }else{
                    if (TextUtils.equals(f.AQuestionText.get(3), f.status)) {
                        f.highlightText(1);
                    }else if (TextUtils.equals(f.AChoice_One.get(3), f.status)) {
                        f.highlightText(2);
                    }else if (TextUtils.equals(f.AChoice_Two.get(3), f.status)) {
                        f.highlightText(3);
                    }else if (TextUtils.equals(f.AChoice_Three.get(3), f.status)) {
                        f.highlightText(4);
                    }
                }
                return;
            default:
                // A new task object is built on every call and overwrites _mTask. Action 0
                // cancels whichever one is stored there.
                f._mTask = new BackgroundTask(f, 0);
                // The task is started with an empty argument array.
                f._mTask.execute(new String[0]);
        }
    }
}
