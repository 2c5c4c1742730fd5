/*
 * Handles clicks on a QuestionPageFragment's views, with the action fixed at construction picking
 * the behaviour. Action 0 fills the question, explanation, detail, remark, option and translation
 * TextViews from the fragment's string lists, and wires the hint heading to a new listener with
 * action 6. Action 1 highlights the option whose index 3 matches loadState. Action 3 stops audio,
 * 4 writes preferences and disables the clicked view, and 5 toggles a copy row marker. The
 * remaining actions speak one list's text. Every action reads the fragment's lists and activity at
 * click time, so these must be ready before a click.
 */
package app.quiz;

import android.view.Gravity;
import android.content.Context;
import com.welvodor.epstopikreading.R;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.Unit_1;


/**
 * Click handler for the views of a QuestionPageFragment; the action number selects what a click does.
 */
public final class QuestionViewClickListener implements android.view.View.OnClickListener {
    /**
     * Values 0 to 13 have their own cases. Any other value, negative ones included, takes the
     * default and speaks detailLines3.get(0).
     */
    public final int action;
    /**
     * The fragment whose lists, text size, typeface, resources and activity are read on every
     * click, so it must still be attached when a click arrives.
     */
    public final QuestionPageFragment page;

    public QuestionViewClickListener(QuestionPageFragment page, int action) {
        this.action = action;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // Each list holds the shown text at index 0 and the explanation source at index 2. Index 3
        // is compared against loadState. Action 2 does nothing, and any action above 13 speaks
        // the remark.
        int idx = this.action;
        switch (idx) {
            case 0: {
            Unit_1.scrollToTop();
            // Views are found in the activity, not the fragment's own view, so every id used here
            // must be in the activity's current layout. A missing one returns null, and the first
            // setter on it throws NullPointerException.
            TextView ques = (TextView)this.page.getActivity().findViewById(R.id.question_number);
            ques.setTextSize(this.page.textSize);
            ques.setTextColor(Color.RED);
            ques.setText(this.page.questionNos.get(0));
            TextView ans = (TextView)this.page.getActivity().findViewById(R.id.page_question);
            ans.setTextSize(this.page.textSize);
            ans.setTextColor(Color.BLUE);
            ans.setText(this.page.questions.get(0));
            ans.setPadding(0, 0, 0, 0);
            // Passing a ColorStateList replaces the BLUE set just before it. The question text
            // therefore takes the link colors, which can vary with the view's pressed or focused
            // state.
            ColorStateList linkColors = this.page.getResources().getColorStateList(R.color.korean_word_link);
            ans.setTextColor(linkColors);
            TextView ansExp = (TextView)this.page.getActivity().findViewById(R.id.detail_text_1);
            ansExp.setTextSize(this.page.textSize);
            ansExp.setTextColor(Color.BLACK);
            ansExp.setPadding(0, 0, 0, 20);
            // formatHint builds markup from index 2, and Html.fromHtml parses it into a styled
            // Spanned; each explanation view below is filled the same way.
            Spanned html = Html.fromHtml(this.page.formatHint(this.page.questions.get(2)));
            ansExp.setText(html);
            ansExp.setTypeface(this.page.typeface);
            ansExp.setVisibility(View.VISIBLE);
            // Detail sections 1 and 2 are shown only when their index 0 is non-empty. With no else
            // branch, an empty section keeps whatever visibility its views already had, unlike the
            // remark section, which is hidden when empty.
            String probe = this.page.detailLines1.get(0);
            if(!TextUtils.equals(probe, "")) {
                TextView hint = (TextView)this.page.getActivity().findViewById(R.id.detail_text_2);
                hint.setTextSize(this.page.textSize);
                hint.setTextColor(Color.BLACK);
                probe = this.page.detailLines1.get(0);
                hint.setText(probe);
                hint.setTextColor(this.page.getResources().getColorStateList(R.color.korean_word_link));
                hint.setPadding(0, 20, 0, 0);
                hint.setVisibility(View.VISIBLE);
                // Tapping the hint heading uses action 6, which speaks detailLines1.get(0).
                hint.setOnClickListener(new QuestionViewClickListener(this.page, 6));
                TextView hintExp = (TextView)this.page.getActivity().findViewById(R.id.detail_text_3);
                hintExp.setTextSize(this.page.textSize);
                hintExp.setTextColor(Color.BLACK);
                html = Html.fromHtml(this.page.formatHint(this.page.detailLines1.get(2)));
                hintExp.setText(html);
                hintExp.setTypeface(this.page.typeface);
                hintExp.setPadding(0, 0, 0, 30);
                hintExp.setVisibility(View.VISIBLE);
            }
            // The extra heading gets no click listener here, unlike the hint heading above.
            probe = this.page.detailLines2.get(0);
            if(!TextUtils.equals(probe, "")) {
                TextView extra = (TextView)this.page.getActivity().findViewById(R.id.extra_text);
                extra.setTextSize(this.page.textSize);
                extra.setTextColor(Color.BLACK);
                probe = this.page.detailLines2.get(0);
                extra.setText(probe);
                extra.setTextColor(this.page.getResources().getColorStateList(R.color.korean_word_link));
                extra.setPadding(0, 10, 0, 0);
                extra.setVisibility(View.VISIBLE);
                TextView extraExp = (TextView)this.page.getActivity().findViewById(R.id.extra_explanation);
                extraExp.setTextSize(this.page.textSize);
                extraExp.setTextColor(Color.BLACK);
                html = Html.fromHtml(this.page.formatHint(this.page.detailLines2.get(2)));
                extraExp.setText(html);
                extraExp.setTypeface(this.page.typeface);
                extraExp.setPadding(0, 0, 0, 30);
                extraExp.setVisibility(View.VISIBLE);
            }
            // Both remark views are looked up before the check so the empty case can hide them.
            // The remark heading gets no listener here, though the default action speaks its text.
            TextView remark = (TextView)this.page.getActivity().findViewById(R.id.remark_text);
            TextView remarkExp = (TextView)this.page.getActivity().findViewById(R.id.remark_explanation);
            probe = this.page.detailLines3.get(0);
            if(TextUtils.equals(probe, "")) {
                // GONE hides both remark views and frees their layout space.
                remark.setVisibility(View.GONE);
                remarkExp.setVisibility(View.GONE);
            }else {
                remark.setTextSize(this.page.textSize);
                remark.setTextColor(Color.BLACK);
                probe = this.page.detailLines3.get(0);
                remark.setText(probe);
                remark.setTextColor(this.page.getResources().getColorStateList(R.color.korean_word_link));
                remark.setPadding(0, 20, 0, 0);
                remark.setVisibility(View.VISIBLE);
                remarkExp.setTextSize(this.page.textSize);
                remarkExp.setTextColor(Color.BLACK);
                html = Html.fromHtml(this.page.formatHint(this.page.detailLines3.get(2)));
                remarkExp.setText(html);
                remarkExp.setTypeface(this.page.typeface);
                remarkExp.setPadding(0, 0, 0, 30);
                remarkExp.setVisibility(View.VISIBLE);
            }
            // The four option views show index 0 as plain text. The translation views below show
            // index 2 passed through formatExplanation and parsed as HTML.
            TextView trans = (TextView)this.page.getActivity().findViewById(R.id.option_text_1);
            trans.setTextSize(this.page.textSize);
            trans.setTextColor(Color.BLACK);
            probe = this.page.options1.get(0);
            trans.setText(probe);
            trans.setPadding(0, 0, 5, 5);
            TextView meaning = (TextView)this.page.getActivity().findViewById(R.id.option_text_2);
            meaning.setTextSize(this.page.textSize);
            meaning.setTextColor(Color.BLACK);
            probe = this.page.options2.get(0);
            meaning.setText(probe);
            meaning.setPadding(0, 0, 5, 5);
            TextView example = (TextView)this.page.getActivity().findViewById(R.id.option_text_3);
            example.setTextSize(this.page.textSize);
            example.setTextColor(Color.BLACK);
            probe = this.page.options3.get(0);
            example.setText(probe);
            example.setPadding(0, 0, 5, 5);
            TextView note = (TextView)this.page.getActivity().findViewById(R.id.option_text_4);
            note.setTextSize(this.page.textSize);
            note.setTextColor(Color.BLACK);
            probe = this.page.options4.get(0);
            note.setText(probe);
            note.setPadding(0, 0, 5, 5);
            // Each of the four translation views is centered, gets a small top padding and the
            // fragment's typeface, and is made VISIBLE whatever its previous state.
            TextView blockedText = (TextView)this.page.getActivity().findViewById(R.id.translation_text_1);
            blockedText.setTextSize(this.page.textSize);
            blockedText.setTextColor(Color.BLUE);
            html = Html.fromHtml(this.page.formatExplanation(this.page.options1.get(2)));
            blockedText.setText(html);
            blockedText.setGravity(Gravity.CENTER);
            blockedText.setPadding(0, 5, 0, 0);
            blockedText.setTypeface(this.page.typeface);
            blockedText.setVisibility(View.VISIBLE);
            TextView blockedText2 = (TextView)this.page.getActivity().findViewById(R.id.translation_text_2);
            blockedText2.setTextSize(this.page.textSize);
            blockedText2.setTextColor(Color.BLUE);
            html = Html.fromHtml(this.page.formatExplanation(this.page.options2.get(2)));
            blockedText2.setText(html);
            blockedText2.setGravity(Gravity.CENTER);
            blockedText2.setPadding(0, 5, 0, 0);
            blockedText2.setTypeface(this.page.typeface);
            blockedText2.setVisibility(View.VISIBLE);
            TextView blockedText3 = (TextView)this.page.getActivity().findViewById(R.id.translation_text_3);
            blockedText3.setTextSize(this.page.textSize);
            blockedText3.setTextColor(Color.BLUE);
            html = Html.fromHtml(this.page.formatExplanation(this.page.options3.get(2)));
            blockedText3.setText(html);
            blockedText3.setGravity(Gravity.CENTER);
            blockedText3.setPadding(0, 5, 0, 0);
            blockedText3.setTypeface(this.page.typeface);
            blockedText3.setVisibility(View.VISIBLE);
            TextView blockedText4 = (TextView)this.page.getActivity().findViewById(R.id.translation_text_4);
            blockedText4.setTextSize(this.page.textSize);
            blockedText4.setTextColor(Color.BLUE);
            html = Html.fromHtml(this.page.formatExplanation(this.page.options4.get(2)));
            blockedText4.setText(html);
            blockedText4.setGravity(Gravity.CENTER);
            blockedText4.setPadding(0, 5, 0, 0);
            blockedText4.setTypeface(this.page.typeface);
            blockedText4.setVisibility(View.VISIBLE);
            // Returning here keeps action 0 from running into any later case.
            return;
        }

            case 1: {
            // Sections are checked in the order transliteration, meaning, example, note. Only the
            // first whose index 3 equals loadState is highlighted, as 1 to 4. If none match,
            // nothing changes.
            String trn = this.page.options1.get(3);
            // loadState is static on QuestionPageFragment, so every page shares it. Example: with
            // options1.get(3) "a", options2.get(3) "b" and loadState "b", this calls
            // highlightButton(2), and options3 and options4 are never read. TextUtils.equals also
            // matches two nulls.
            if(TextUtils.equals(trn, QuestionPageFragment.loadState)) {
                this.page.highlightButton(1);
            }else {
                trn = this.page.options2.get(3);
                if(TextUtils.equals(trn, QuestionPageFragment.loadState)) {
                    this.page.highlightButton(2);
                }else {
                    trn = this.page.options3.get(3);
                    if(TextUtils.equals(trn, QuestionPageFragment.loadState)) {
                        this.page.highlightButton(3);
                    }else {
                        trn = this.page.options4.get(3);
                        if(TextUtils.equals(trn, QuestionPageFragment.loadState)) {
                            this.page.highlightButton(4);
                        }
                    }
                }
            }
            return;
        }

            case 2: break;
            case 3: this.stopAudio();
            return;
            case 4: this.skipOrFinish(view);
            return;
            case 5: this.showCopyOption(view);
            return;
            // Actions 6 to 13 each speak index 0 of one list through the static MyAudio.speak with
            // the activity. Actions 6 and 12 use detailLines1, 7 to 10 use options1 to options4,
            // 11 uses questions, and 13 uses detailLines2.
            case 6: {
                MyAudio.speak(page.getActivity(), (String)page.detailLines1.get(0));
                return;
            }
            case 7: {
                MyAudio.speak(page.getActivity(), (String)page.options1.get(0));
                return;
            }
            case 8: {
                MyAudio.speak(page.getActivity(), (String)page.options2.get(0));
                return;
            }
            case 9: {
                MyAudio.speak(page.getActivity(), (String)page.options3.get(0));
                return;
            }
            case 10: {
                MyAudio.speak(page.getActivity(), (String)page.options4.get(0));
                return;
            }
            case 11: {
                MyAudio.speak(page.getActivity(), (String)page.questions.get(0));
                return;
            }
            case 12: {
                // Actions 6 and 12 both speak detailLines1.get(0).
                MyAudio.speak(page.getActivity(), (String)page.detailLines1.get(0));
                return;
            }
            case 13: {
                MyAudio.speak(page.getActivity(), (String)page.detailLines2.get(0));
                return;
            }
            default: {
                MyAudio.speak(page.getActivity(), (String)page.detailLines3.get(0));
                return;
            }
        }
    }

    /**
     * The cast to MyAudio sits inside the try, together with getActivity and the stop call. A
     * failed cast, a missing activity or an exception from the player is therefore printed and
     * swallowed rather than ending the click with a crash.
     */
    private void stopAudio() {
        try {
            final MyAudio audioPlayer = (MyAudio) this.page.getActivity().getApplication();
            audioPlayer.stopAudio();
        }
        catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void skipOrFinish(View v) {
        // Clears "Q2" and sets "RF_STATE" to "Refresh" in the private "InformationForm"
        // preferences. Each apply updates the in-memory values at once and writes to disk in the
        // background, so readers of the same file see both values right after this method.
        SharedPreferences pref = v.getContext().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
        SharedPreferences.Editor random = pref.edit();
        random.putString("Q2", "");

        random.apply();
        // A disabled view receives no clicks, so this listener cannot run again for it until
        // something re-enables it.
        v.setEnabled(false);
        pref = v.getContext().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
        random = pref.edit();
        random.putString("RF_STATE", "Refresh");

        random.apply();
    }

    private void showCopyOption(View v) {

        // Only the literal ids 31, 32 and 33 are handled, mapping to copy_row_1 to copy_row_3. Any
        // other id leaves the switch with nothing done.
        int id1 = ((View) v).getId();
        int mycolor = R.drawable.marker_unselected;
        switch(id1) {
            case 31: {
                // When hasState returns false, the layout gets mycolor and flag 0 instead of the
                // alternate resource and flag 1.
                if(AnswerToggle.hasState(v, "R")) {
                    LinearLayout rl = (LinearLayout)this.page.getActivity().findViewById(R.id.copy_row_1);
                    AnswerToggle.setState(rl, R.drawable.marker_selected, v, 1);
                }else {
                    LinearLayout rl = (LinearLayout)this.page.getActivity().findViewById(R.id.copy_row_1);
                    AnswerToggle.setState(rl, mycolor, v, 0);
                }

                break;
            }
            case 32: {
                // Example: clicking a view with id 32 for which hasState(v, "R") is true passes
                // copy_row_2, marker_selected, the view and flag 1 to setState.
                if(AnswerToggle.hasState(v, "R")) {
                    LinearLayout rl = (LinearLayout)this.page.getActivity().findViewById(R.id.copy_row_2);
                    AnswerToggle.setState(rl, R.drawable.marker_selected, v, 1);
                }else {
                    LinearLayout rl = (LinearLayout)this.page.getActivity().findViewById(R.id.copy_row_2);
                    AnswerToggle.setState(rl, mycolor, v, 0);
                }

                break;
            }
            case 33: {
                if(AnswerToggle.hasState(v, "R")) {
                    LinearLayout rl = (LinearLayout)this.page.getActivity().findViewById(R.id.copy_row_3);
                    AnswerToggle.setState(rl, R.drawable.marker_selected, v, 1);
                }else {
                    LinearLayout rl = (LinearLayout)this.page.getActivity().findViewById(R.id.copy_row_3);
                    AnswerToggle.setState(rl, mycolor, v, 0);
                }

                break;
            }

        }
    }

}
