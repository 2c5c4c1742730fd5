/*
 * One click-listener class serves the controls of a reading practice fragment, and the case index
 * fixed at construction picks what a click does. The branches can stop audio and cancel the
 * fragment's two tasks. They can add the current question code to the comma-separated "Q4"
 * preference through PrefsHelper, or clear Q4 directly in "InformationForm", setting RF_STATE to
 * "Refresh" either way. Other branches toggle one of three answer containers by view id 31, 32 or
 * 33, fill the translation panel from the fragment's lists, ask the fragment to highlight words,
 * or play the question's audio. Any other index starts a DataLoadTask. All state comes from the
 * fragment's public fields and the preferences.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;


import prefs.PrefsHelper;

import quiz.ReadingFragment;

import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

public final class PracticeViewClickListener implements View.OnClickListener {
    public final ReadingFragment fragment;
    /**
     * Chooses the onClick branch; values outside 0–6 run the default load branch.
     */
    public final int caseIndex;

    public PracticeViewClickListener(final ReadingFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (caseIndex){
            case 0:{
                // The steps share one try, so a failure stops the rest. If backgroundTask is null,
                // asyncTask is not cancelled. Errors are only logged.
                try{
                    ((MyAudio)fragment.getActivity().getApplication()).stopAudio();
                    fragment.backgroundTask.cancel(true);
                    fragment.asyncTask.cancel(true);
                }catch (IllegalStateException e) {
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            }
            case 1:{
                // Uses the same whole-entry comma check as the exercise listener:
                // allQuestions.get(0) is appended only if the list lacks it. For example, with Q4
                // = "3,14", ",3,14," does not contain ",4,", so code 4 makes it "3,14,4".
                if(QuizUtils.isPreferenceEqual(view, "Q4", "")){
                    PrefsHelper.setValue(view.getContext(), "Q4", fragment.allQuestions.get(0));
                }else{
                    if(!("," + PrefsHelper.getValue(view.getContext(), "Q4") + ",").contains("," + fragment.allQuestions.get(0) + ",")){
                        PrefsHelper.setValue(view.getContext(), "Q4", PrefsHelper.getValue(view.getContext(), "Q4") + "," + fragment.allQuestions.get(0));
                    }
                }
                PrefsHelper.setValue(view.getContext(), "RF_STATE", "Refresh");
                // Disabling the view ends further clicks on this control.
                view.setEnabled(false);
                break;
            }
            case 2:{
                // Clears the saved list in the "InformationForm" file directly rather than through
                // PrefsHelper, then sets RF_STATE through a second editor. apply() makes both
                // values visible in memory before the view is disabled.
                SharedPreferences sharedPref = view.getContext().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("Q4","");
                editor.apply();
                SharedPreferences sharedPrefs = view.getContext().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
                SharedPreferences.Editor editors = sharedPrefs.edit();
                editors.putString("RF_STATE","Refresh");
                editors.apply();
                view.setEnabled(false);
                break;
            }
            case 3:{
                // Ids 31, 32 and 33 pair with correct_answer_container_1, _2 and _3; a view with
                // any other id does nothing.
                if(view.getId() == 31){
                    // When AnswerToggle.hasState(view, "R") holds, audio is stopped and the
                    // container gets the correct-answer frame with state 1. Otherwise it reverts
                    // to the primary frame with state 0. Audio errors are only printed, in their
                    // own try, so the toggle still runs.
                    if(AnswerToggle.hasState(view, "R")){
                        try{
                            ((MyAudio)fragment.getActivity().getApplication()).stopAudio();
                        }catch (IllegalStateException e) {
                            e.printStackTrace();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        AnswerToggle.setState((LinearLayout) fragment.getActivity().findViewById(R.id.correct_answer_container_1), R.drawable.rectangle_box_frame_correct_answer, view, 1);
                    }else{
                        AnswerToggle.setState((LinearLayout) fragment.getActivity().findViewById(R.id.correct_answer_container_1), R.drawable.rectangle_box_frame_primary_2, view, 0);
                    }
                }else if(view.getId() == 32){
                    if(AnswerToggle.hasState(view, "R")){
                        try{
                            ((MyAudio)fragment.getActivity().getApplication()).stopAudio();
                        }catch (IllegalStateException e) {
                            e.printStackTrace();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Same toggle as for id 31, applied to the second container.
                        AnswerToggle.setState((LinearLayout) fragment.getActivity().findViewById(R.id.correct_answer_container_2), R.drawable.rectangle_box_frame_correct_answer, view, 1);
                    }else{
                        AnswerToggle.setState((LinearLayout) fragment.getActivity().findViewById(R.id.correct_answer_container_2), R.drawable.rectangle_box_frame_primary_2, view, 0);
                    }
                }else if(view.getId() == 33){
                    if(AnswerToggle.hasState(view, "R")){
                        try{
                            ((MyAudio)fragment.getActivity().getApplication()).stopAudio();
                        }catch (IllegalStateException e) {
                            e.printStackTrace();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Same toggle, applied to the third container.
                        AnswerToggle.setState((LinearLayout) fragment.getActivity().findViewById(R.id.correct_answer_container_3), R.drawable.rectangle_box_frame_correct_answer, view, 1);
                    }else{
                        AnswerToggle.setState((LinearLayout) fragment.getActivity().findViewById(R.id.correct_answer_container_3), R.drawable.rectangle_box_frame_primary_2, view, 0);
                    }
                }
                break;
            }
            case 4:{
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                ((LinearLayout) fragment.getActivity().findViewById(R.id.myanmar_container)).setLayoutParams(params);
                // Views are looked up on the activity rather than inside the fragment's own view,
                // so each id must exist in the activity's current layout. A missing id gives null,
                // and the setter calls then throw.
                TextView myanmarCode = (TextView) fragment.getActivity().findViewById(R.id.myanmar_code);
                // MyanmarSize is the text size for every view this case fills, and
                // setTextSize(float) reads it in sp.
                myanmarCode.setTextSize(fragment.MyanmarSize);
                myanmarCode.setTextColor(Color.RED);
                // The question code is shown in red; the translation from temp6.get(0) follows in
                // black.
                myanmarCode.setText(fragment.allQuestions.get(0));
                TextView myanmarText = (TextView) fragment.getActivity().findViewById(R.id.myanmar_text);
                myanmarText.setTextSize(fragment.MyanmarSize);
                myanmarText.setTextColor(Color.BLACK);
                myanmarText.setText(fragment.temp6.get(0));
                myanmarText.setPadding(0, 0, 5, 10);
                myanmarText.setTextColor(fragment.getResources().getColorStateList(R.color.black));
                TextView koreanKeyword = (TextView) fragment.getActivity().findViewById(R.id.korean_text_kword);
                koreanKeyword.setTextSize(fragment.MyanmarSize);
                koreanKeyword.setTextColor(Color.BLACK);
                // temp6.get(2) has the form "(keyword)rest". For example, "(abc)def"
                // splits on ")" into "(abc" and "def", giving keyword "abc" and rest "def". Text
                // with no ")", or nothing after it, has no element 1, and reading it throws.
                koreanKeyword.setText(fragment.temp6.get(2).split("\\)")[0].replace("(", ""));
                // setPadding takes pixels: 5 on the right and 10 at the bottom, repeated on every
                // filled view.
                koreanKeyword.setPadding(0, 0, 5, 10);
                koreanKeyword.setTypeface(fragment.myTypeface);
                TextView koreanKeywordRest = (TextView) fragment.getActivity().findViewById(R.id.korean_text_kword_rest);
                koreanKeywordRest.setTextSize(fragment.MyanmarSize);
                koreanKeywordRest.setTextColor(Color.BLACK);
                koreanKeywordRest.setText(fragment.temp6.get(2).split("\\)")[1]);
                koreanKeywordRest.setPadding(0, 0, 5, 10);
                koreanKeywordRest.setTypeface(fragment.myTypeface);

                LinearLayout koreanContainer1 = (LinearLayout) fragment.getActivity().findViewById(R.id.koreanWordContainer1);
                LinearLayout koreanContainer2 = (LinearLayout) fragment.getActivity().findViewById(R.id.koreanWordContainer2);

                // A separate params object per container lets one collapse to height 0 without
                // affecting the other.
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );

                // An empty naruList.get(0) collapses container 1 to height 0 and leaves its text
                // views untouched, so they keep what they showed before. A non-empty value
                // restores WRAP_CONTENT and fills the word, keyword and rest.
                if(TextUtils.equals(fragment.naruList.get(0), "")){
                    params1.height = 0;
                    koreanContainer1.setLayoutParams(params1);
                }else{
                    koreanContainer1.setLayoutParams(params1);
                    // Element 0 of naruList is the word and element 2 is the "(keyword)rest" text;
                    // element 1 is not read.
                    TextView koreanWord1 = (TextView) fragment.getActivity().findViewById(R.id.korean_word1);
                    koreanWord1.setTextSize(fragment.MyanmarSize);
                    koreanWord1.setTextColor(Color.BLACK);
                    koreanWord1.setText(fragment.naruList.get(0));
                    koreanWord1.setPadding(0, 0, 5, 10);
                    koreanWord1.setTextColor(fragment.getResources().getColorStateList(R.color.black));
                    TextView koreanKeyword1 = (TextView) fragment.getActivity().findViewById(R.id.korean_text_kword1);
                    koreanKeyword1.setTextSize(fragment.MyanmarSize);
                    koreanKeyword1.setTextColor(Color.BLACK);
                    // Same "(keyword)rest" split as above, applied to naruList.get(2).
                    koreanKeyword1.setText(fragment.naruList.get(2).split("\\)")[0].replace("(", ""));
                    koreanKeyword1.setPadding(0, 0, 5, 10);
                    koreanKeyword1.setTypeface(fragment.myTypeface);
                    TextView koreanKeywordRest1 = (TextView) fragment.getActivity().findViewById(R.id.korean_text_kword_rest1);
                    koreanKeywordRest1.setTextSize(fragment.MyanmarSize);
                    koreanKeywordRest1.setTextColor(Color.BLACK);
                    koreanKeywordRest1.setText(fragment.naruList.get(2).split("\\)")[1]);
                    koreanKeywordRest1.setPadding(0, 0, 5, 10);
                    koreanKeywordRest1.setTypeface(fragment.myTypeface);
                }

                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );

                // Same collapse rule for the second container, driven by column10List.
                if(TextUtils.equals(fragment.column10List.get(0), "")){
                    params2.height = 0;
                    koreanContainer2.setLayoutParams(params2);
                }else{
                    koreanContainer2.setLayoutParams(params2);
                    TextView koreanWord2 = (TextView) fragment.getActivity().findViewById(R.id.korean_word2);
                    koreanWord2.setTextSize(fragment.MyanmarSize);
                    koreanWord2.setTextColor(Color.BLACK);
                    // Mirrors container 1: column10List element 0 is the word, and element 2 is
                    // split into keyword and rest.
                    koreanWord2.setText(fragment.column10List.get(0));
                    koreanWord2.setPadding(0, 0, 5, 10);
                    koreanWord2.setTextColor(fragment.getResources().getColorStateList(R.color.black));
                    TextView koreanKeyword2 = (TextView) fragment.getActivity().findViewById(R.id.korean_text_kword2);
                    koreanKeyword2.setTextSize(fragment.MyanmarSize);
                    koreanKeyword2.setTextColor(Color.BLACK);
                    koreanKeyword2.setText(fragment.column10List.get(2).split("\\)")[0].replace("(", ""));
                    koreanKeyword2.setPadding(0, 0, 5, 10);
                    koreanKeyword2.setTypeface(fragment.myTypeface);
                    TextView koreanKeywordRest2 = (TextView) fragment.getActivity().findViewById(R.id.korean_text_kword_rest2);
                    koreanKeywordRest2.setTextSize(fragment.MyanmarSize);
                    koreanKeywordRest2.setTextColor(Color.BLACK);
                    koreanKeywordRest2.setText(fragment.column10List.get(2).split("\\)")[1]);
                    koreanKeywordRest2.setPadding(0, 0, 5, 10);
                    koreanKeywordRest2.setTypeface(fragment.myTypeface);
                }
                break;
            }
            case 5:{
                // The checks run in order, and only the first list whose element 3 equals
                // ReadingFragment.readyFlag triggers highlighting. They pass 1 to 4 for
                // myanmarQuestion, korianQuestion, column4Texts and temp5; if none match, nothing
                // happens.
                if (TextUtils.equals(fragment.myanmarQuestion.get(3),ReadingFragment.readyFlag)) {
                    fragment.highlightWord(1); // highlightwords
                }else if (TextUtils.equals(fragment.korianQuestion.get(3),ReadingFragment.readyFlag)) {
                    fragment.highlightWord(2); // highlightwords
                }else if (TextUtils.equals(fragment.column4Texts.get(3),ReadingFragment.readyFlag)) {
                    fragment.highlightWord(3); // highlightwords
                }else if (TextUtils.equals(fragment.temp5.get(3),ReadingFragment.readyFlag)) {
                    fragment.highlightWord(4); // highlightwords
                }
                break;
            }
            case 6:{
                // The requested name is "question_" plus the current question code, so code "57"
                // asks for "question_57". Any exception is printed and shown as an "Error!" toast
                // instead of escaping the click.
                try {
                    ((MyAudio) fragment.getActivity().getApplication()).playAudioFile(view.getContext(), "question_" + fragment.allQuestions.get(0));
                }catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(view.getContext(), "Error!", Toast.LENGTH_LONG).show();
                }
                break;
            }
            default:{
                // Stored in backgroundTask so case 0 can cancel it later; each click replaces the
                // reference.
                fragment.backgroundTask = new DataLoadTask(fragment, 0);
                // An empty String array fills the varargs, so the task is given no parameters.
                fragment.backgroundTask.execute(new String[0]);
                break;
            }
        }

    }
}
