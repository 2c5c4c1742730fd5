/*
 * Dispatches clicks on a reading-question fragment by the kind given at construction, reading the
 * fragment's per-question text lists at fixed indices 0, 2 or 3. Kind 0 highlights the choice
 * whose index-3 entry matches the result flag, and kinds 6 to 22 speak entry 0 of one list aloud.
 * Kind 3 opens the extra-information screen, kind 4 clears the stored "Q4" answer and asks for a
 * refresh, and kind 5 toggles one of three answer switches. Any other kind reveals the
 * explanations: it fills detail labels from index 2 of each list, shows the question code and
 * translation, and adjusts views by question type.
 */
package app.quiz;

import android.view.Gravity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvodor.epstopikreading.ExtraInfo;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;
import com.welvodor.epstopikreading.Unit_1;

public final class FragmentClickListener implements View.OnClickListener {

    // Selects which button of the fragment this listener serves.
    public final int                   kind;
    /**
     * Supplies every text list, label view, typeface and size read here; apart from kind, the
     * listener keeps no state of its own.
     */
    public final ReadingBlockFragment2 fragment;

    public FragmentClickListener(ReadingBlockFragment2 fragment, int kind) {
        this.kind     = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Choices are tested in order and only the first match is highlighted. If the
                // second and fourth both match, setChoiceBackground(2) is called; if none match,
                // nothing changes. TextUtils.equals also treats two nulls as equal.
                if (TextUtils.equals(fragment.firstTexts.get(3), ReadingBlockFragment2.resultFlag)) {
                    fragment.setChoiceBackground(1);
                } else if (TextUtils.equals(fragment.secondTexts.get(3), ReadingBlockFragment2.resultFlag)) {
                    fragment.setChoiceBackground(2);
                } else if (TextUtils.equals(fragment.thirdTexts.get(3), ReadingBlockFragment2.resultFlag)) {
                    fragment.setChoiceBackground(3);
                } else if (TextUtils.equals(fragment.fourthTexts.get(3), ReadingBlockFragment2.resultFlag)) {
                    fragment.setChoiceBackground(4);
                }
                return;
            case 1:
                // Kind 1 leaves the switch and does nothing.
                break;
            case 2:
                // The application object is cast to MyAudio inside the try, so a
                // ClassCastException or a null activity is caught by the general handler.
                try {
                    ((MyAudio) fragment.getActivity().getApplication()).stopAudio();
                    break;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    break;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    break;
                }
            case 3:
                // The question code reaches the next screen only through the static pathPrefix, so
                // it must be set before startActivity. Any later reader of MyAudio.pathPrefix sees
                // it.
                MyAudio.pathPrefix = fragment.questionCodes.get(0);
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), ExtraInfo.class);
                fragment.startActivity(intent);
                return;
            case 4:
                SharedPreferences.Editor editor2 = view.getContext().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit();
                // This clears the same "InformationForm" file that DialogButtonListener uses, and
                // with the same pair of steps: blank the answer, then set "RF_STATE" to "Refresh".
                editor2.putString("Q4", "");
                editor2.apply();
                // Disabling the clicked view stops the reset from repeating; the view stays
                // disabled until other code enables it again.
                view.setEnabled(false);
                SharedPreferences.Editor editor = view.getContext().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit();
                editor.putString("RF_STATE", "Refresh");
                editor.apply();
                return;
            case 5:
                // Switch buttons carry ids assigned in code.
                if (view.getId() == 31) {
                    // If the view holds state "R", the matching switcher gets drawable
                    // button_textual_b_6 and last argument 1; otherwise it gets button_textual_c_7
                    // and 0.
                    if (AnswerToggle.hasState(view, "R")) {
                        AnswerToggle.setState(fragment.getActivity().findViewById(R.id.bottomSwitcher1), R.drawable.button_textual_b_6, view, 1);
                    } else {
                        AnswerToggle.setState(fragment.getActivity().findViewById(R.id.bottomSwitcher1), R.drawable.button_textual_c_7, view, 0);
                    }
                } else if (view.getId() == 32) {
                    if (AnswerToggle.hasState(view, "R")) {
                        AnswerToggle.setState(fragment.getActivity().findViewById(R.id.bottomSwitcher2), R.drawable.button_textual_b_6, view, 1);
                    } else {
                        AnswerToggle.setState(fragment.getActivity().findViewById(R.id.bottomSwitcher2), R.drawable.button_textual_c_7, view, 0);
                    }
                } else if (view.getId() == 33) {
                    if (AnswerToggle.hasState(view, "R")) {
                        AnswerToggle.setState(fragment.getActivity().findViewById(R.id.bottomSwitcher3), R.drawable.button_textual_b_6, view, 1);
                    } else {
                        AnswerToggle.setState(fragment.getActivity().findViewById(R.id.bottomSwitcher3), R.drawable.button_textual_c_7, view, 0);
                    }
                }
                return;
            case 6:
                // Kinds 6 to 22 each speak entry 0 of one list; kinds 6 and 22 both speak
                // mainTexts.
                MyAudio.speak(fragment.getActivity(), fragment.mainTexts.get(0));
                return;
            case 7:
                MyAudio.speak(fragment.getActivity(), fragment.hintTexts.get(0));
                return;
            case 8:
                MyAudio.speak(fragment.getActivity(), fragment.optionTexts1.get(0));
                return;
            case 9:
                MyAudio.speak(fragment.getActivity(), fragment.optionTexts2.get(0));
                return;
            case 10:
                MyAudio.speak(fragment.getActivity(), fragment.optionTexts3.get(0));
                return;
            case 11:
                MyAudio.speak(fragment.getActivity(), fragment.optionTexts4.get(0));
                return;
            case 12:
                MyAudio.speak(fragment.getActivity(), fragment.optionTexts5.get(0));
                return;
            case 13:
                MyAudio.speak(fragment.getActivity(), fragment.optionTexts6.get(0));
                return;
            case 14:
                MyAudio.speak(fragment.getActivity(), fragment.optionTexts7.get(0));
                return;
            case 15:
                MyAudio.speak(fragment.getActivity(), fragment.optionTexts8.get(0));
                return;
            case 16:
                MyAudio.speak(fragment.getActivity(), fragment.optionTexts9.get(0));
                return;
            case 17:
                MyAudio.speak(fragment.getActivity(), fragment.firstTexts.get(0));
                return;
            case 18:
                MyAudio.speak(fragment.getActivity(), fragment.secondTexts.get(0));
                return;
            case 19:
                MyAudio.speak(fragment.getActivity(), fragment.thirdTexts.get(0));
                return;
            case 20:
                MyAudio.speak(fragment.getActivity(), fragment.fourthTexts.get(0));
                return;
            case 21:
                // Entry 0 of translations is the same text that the reveal branch puts in level_1.
                MyAudio.speak(fragment.getActivity(), fragment.translations.get(0));
                return;
            case 22:
                MyAudio.speak(fragment.getActivity(), fragment.mainTexts.get(0));
                return;
            default:
                // Reveal the explanations for the current question.
                Unit_1.scrollToTop();
                // For TB_4, detailLabel1 is hidden and bottomBar is not touched here. Otherwise an
                // empty mainTexts[2] hides the bottom bar, and a non-empty one shows it with that
                // note in detailLabel1.
                if (TextUtils.equals(fragment.questionTypes.get(0), "TB_4")) {
                    fragment.detailLabel1.setVisibility(View.GONE);
                } else if (TextUtils.equals(fragment.mainTexts.get(2), "")) {
                    fragment.bottomBar.setVisibility(View.GONE);
                } else {
                    fragment.bottomBar.setVisibility(View.VISIBLE);
                    fragment.detailLabel1.setTextSize(fragment.headerTextSize);
                    fragment.detailLabel1.setText(Html.fromHtml(fragment.formatNoteText(fragment.mainTexts.get(2))));
                    fragment.detailLabel1.setVisibility(View.VISIBLE);
                    fragment.detailLabel1.setTextColor(Color.BLUE);
                }
                // Each block from here pairs one list with one label. An empty entry 2 hides the
                // label; any other value is passed through formatNoteText and Html.fromHtml and
                // shown in blue at headerTextSize. An empty optionTexts5[2], for example, hides
                // detailLabel7.
                if (TextUtils.equals(fragment.hintTexts.get(2), "")) {
                    fragment.detailLabel2.setVisibility(View.GONE);
                } else {
                    fragment.detailLabel2.setTextSize(fragment.headerTextSize);
                    fragment.detailLabel2.setText(Html.fromHtml(fragment.formatNoteText(fragment.hintTexts.get(2))));
                    fragment.detailLabel2.setVisibility(View.VISIBLE);
                    fragment.detailLabel2.setTextColor(Color.BLUE);
                }
                if (TextUtils.equals(fragment.optionTexts1.get(2), "")) {
                    fragment.detailLabel3.setVisibility(View.GONE);
                } else {
                    fragment.detailLabel3.setTextSize(fragment.headerTextSize);
                    fragment.detailLabel3.setText(Html.fromHtml(fragment.formatNoteText(fragment.optionTexts1.get(2))));
                    fragment.detailLabel3.setVisibility(View.VISIBLE);
                    fragment.detailLabel3.setTextColor(Color.BLUE);
                }
                if (TextUtils.equals(fragment.optionTexts2.get(2), "")) {
                    fragment.detailLabel4.setVisibility(View.GONE);
                } else {
                    fragment.detailLabel4.setTextSize(fragment.headerTextSize);
                    fragment.detailLabel4.setText(Html.fromHtml(fragment.formatNoteText(fragment.optionTexts2.get(2))));
                    fragment.detailLabel4.setVisibility(View.VISIBLE);
                    fragment.detailLabel4.setTextColor(Color.BLUE);
                }
                if (TextUtils.equals(fragment.optionTexts3.get(2), "")) {
                    fragment.detailLabel5.setVisibility(View.GONE);
                } else {
                    fragment.detailLabel5.setTextSize(fragment.headerTextSize);
                    fragment.detailLabel5.setText(Html.fromHtml(fragment.formatNoteText(fragment.optionTexts3.get(2))));
                    fragment.detailLabel5.setVisibility(View.VISIBLE);
                    fragment.detailLabel5.setTextColor(Color.BLUE);
                }
                if (TextUtils.equals(fragment.optionTexts4.get(2), "")) {
                    fragment.detailLabel6.setVisibility(View.GONE);
                } else {
                    fragment.detailLabel6.setTextSize(fragment.headerTextSize);
                    fragment.detailLabel6.setText(Html.fromHtml(fragment.formatNoteText(fragment.optionTexts4.get(2))));
                    fragment.detailLabel6.setVisibility(View.VISIBLE);
                    fragment.detailLabel6.setTextColor(Color.BLUE);
                }
                if (TextUtils.equals(fragment.optionTexts5.get(2), "")) {
                    fragment.detailLabel7.setVisibility(View.GONE);
                } else {
                    fragment.detailLabel7.setTextSize(fragment.headerTextSize);
                    fragment.detailLabel7.setText(Html.fromHtml(fragment.formatNoteText(fragment.optionTexts5.get(2))));
                    fragment.detailLabel7.setVisibility(View.VISIBLE);
                    fragment.detailLabel7.setTextColor(Color.BLUE);
                }
                // optionTexts6 to optionTexts9 feed rowLabel1 to rowLabel4 instead of detail
                // labels.
                if (TextUtils.equals(fragment.optionTexts6.get(2), "")) {
                    fragment.rowLabel1.setVisibility(View.GONE);
                } else {
                    fragment.rowLabel1.setTextSize(fragment.headerTextSize);
                    fragment.rowLabel1.setText(Html.fromHtml(fragment.formatNoteText(fragment.optionTexts6.get(2))));
                    fragment.rowLabel1.setVisibility(View.VISIBLE);
                    fragment.rowLabel1.setTextColor(Color.BLUE);
                }
                if (TextUtils.equals(fragment.optionTexts7.get(2), "")) {
                    fragment.rowLabel2.setVisibility(View.GONE);
                } else {
                    fragment.rowLabel2.setTextSize(fragment.headerTextSize);
                    fragment.rowLabel2.setText(Html.fromHtml(fragment.formatNoteText(fragment.optionTexts7.get(2))));
                    fragment.rowLabel2.setVisibility(View.VISIBLE);
                    fragment.rowLabel2.setTextColor(Color.BLUE);
                }
                if (TextUtils.equals(fragment.optionTexts8.get(2), "")) {
                    fragment.rowLabel3.setVisibility(View.GONE);
                } else {
                    fragment.rowLabel3.setTextSize(fragment.headerTextSize);
                    fragment.rowLabel3.setText(Html.fromHtml(fragment.formatNoteText(fragment.optionTexts8.get(2))));
                    fragment.rowLabel3.setVisibility(View.VISIBLE);
                    fragment.rowLabel3.setTextColor(Color.BLUE);
                }
                if (TextUtils.equals(fragment.optionTexts9.get(2), "")) {
                    fragment.rowLabel4.setVisibility(View.GONE);
                } else {
                    fragment.rowLabel4.setTextSize(fragment.headerTextSize);
                    fragment.rowLabel4.setText(Html.fromHtml(fragment.formatNoteText(fragment.optionTexts9.get(2))));
                    fragment.rowLabel4.setVisibility(View.VISIBLE);
                    fragment.rowLabel4.setTextColor(Color.BLUE);
                }
                // For TB_1 and TB_2 this hides the bottom bar even if the mainTexts[2] branch
                // above made it visible, so this check must stay after that one.
                if (TextUtils.equals(fragment.questionTypes.get(0), "TB_1")
                        || TextUtils.equals(fragment.questionTypes.get(0), "TB_2")) {
                    fragment.bottomBar.setVisibility(View.GONE);
                }
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the test block takes the full width
                // and only the height its content needs.
                LinearLayout.LayoutParams qLayout = new LinearLayout.LayoutParams(-1, -2);
                ((LinearLayout) fragment.getActivity().findViewById(R.id.test_block)).setLayoutParams(qLayout);
                TextView testText = (TextView) fragment.getActivity().findViewById(R.id.test_text);
                testText.setTextSize(fragment.headerTextSize);
                testText.setTextColor(Color.RED);
                testText.setText(fragment.questionCodes.get(0));
                TextView level1 = (TextView) fragment.getActivity().findViewById(R.id.level_1);
                level1.setTextSize(fragment.headerTextSize);
                level1.setTextColor(Color.BLUE);
                level1.setText(fragment.translations.get(0));
                // The BOLD style is applied on top of MyAudio.notoSerifTypeface. Padding is
                // cleared so the translation sits flush.
                level1.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);
                level1.setPadding(0, 0, 0, 0);
                fragment.hintText.setTextSize(fragment.headerTextSize);
                fragment.hintText.setTextColor(Color.BLACK);
                // The translation note comes from translations[2] and is formatted the same way as
                // the detail labels, but in black.
                fragment.hintText.setText(Html.fromHtml(fragment.formatNoteText(fragment.translations.get(2))));
                fragment.hintText.setTypeface(fragment.questionTypeface);
                // TB_1 and TB_2 also swap the two backgrounds and give rowLayout 20 pixels of top
                // padding.
                if (TextUtils.equals(fragment.questionTypes.get(0), "TB_1") || TextUtils.equals(fragment.questionTypes.get(0), "TB_2")) {
                    fragment.contentFrame.setBackgroundResource(R.drawable.background_2);
                    fragment.rowLayout.setBackgroundResource(R.drawable.background_1);
                    fragment.rowLayout.setPadding(0, 20, 0, 0);
                }
                // Every question type except Q_1, empty, PT_1 and M_1 shows optionHintOne holding
                // mainTexts[0].
                if (!(TextUtils.equals(fragment.questionTypes.get(0), "Q_1")
                        || TextUtils.equals(fragment.questionTypes.get(0), "")
                        || TextUtils.equals(fragment.questionTypes.get(0), "PT_1")
                        || TextUtils.equals(fragment.questionTypes.get(0), "M_1"))) {
                    fragment.optionHintOne.setTextSize(fragment.headerTextSize);
                    fragment.optionHintOne.setTextColor(Color.BLACK);
                    fragment.optionHintOne.setText(fragment.mainTexts.get(0));
                    fragment.optionHintOne.setVisibility(View.VISIBLE);
                }
                // The main text pair is filled only when mainTexts[0] is non-empty. The first view
                // shows it through toSpanned, and the second shows the formatted note from
                // mainTexts[2].
                if (!TextUtils.equals(fragment.mainTexts.get(0), "")) {
                    TextView mainText1 = (TextView) fragment.getActivity().findViewById(R.id.main_text_1);
                    mainText1.setTextSize(fragment.headerTextSize);
                    mainText1.setTextColor(Color.BLACK);
                    mainText1.setText(fragment.toSpanned(fragment.mainTexts.get(0)));
                    TextView mainText2 = (TextView) fragment.getActivity().findViewById(R.id.main_text_2);
                    mainText2.setTextSize(fragment.headerTextSize);
                    mainText2.setTextColor(Color.BLACK);
                    mainText2.setTypeface(fragment.questionTypeface);
                    mainText2.setText(Html.fromHtml(fragment.formatNoteText(fragment.mainTexts.get(2))));
                    mainText2.setPadding(0, 0, 0, 30);
                }
                // This exclusion list differs from the one at the block above: P_1 is excluded
                // here and M_1 is not. A P_1 question therefore gets optionHintOne from the
                // earlier block but never optionHintTwo.
                if (!(TextUtils.equals(fragment.questionTypes.get(0), "Q_1")
                        || TextUtils.equals(fragment.questionTypes.get(0), "")
                        || TextUtils.equals(fragment.questionTypes.get(0), "PT_1")
                        || TextUtils.equals(fragment.questionTypes.get(0), "P_1"))) {
                    // M_1 only reveals headerLayout and leaves both option hints as they were.
                    if (TextUtils.equals(fragment.questionTypes.get(0), "M_1")) {
                        fragment.headerLayout.setVisibility(View.VISIBLE);
                    } else {
                        // No text is set here. Every type that reaches this branch also passed the
                        // block above, which already put mainTexts[0] into optionHintOne.
                        fragment.optionHintOne.setTextSize(fragment.headerTextSize);
                        fragment.optionHintOne.setTextColor(Color.BLACK);
                        fragment.optionHintOne.setVisibility(View.VISIBLE);
                        fragment.optionHintTwo.setTextSize(fragment.headerTextSize);
                        fragment.optionHintTwo.setTextColor(Color.BLACK);
                        fragment.optionHintTwo.setText(Html.fromHtml(fragment.formatNoteText(fragment.mainTexts.get(2))));
                        fragment.optionHintTwo.setTypeface(fragment.questionTypeface);
                        fragment.optionHintTwo.setPadding(0, 0, 0, 30);
                        fragment.optionHintTwo.setVisibility(View.VISIBLE);
                    }
                }
                // firstTexts[2] alone decides whether all eight choice views are filled. The other
                // lists' index-2 entries are shown here without their own empty checks.
                if (!TextUtils.equals(fragment.firstTexts.get(2), "")) {
                    TextView sHintText1 = (TextView) fragment.getActivity().findViewById(R.id.second_hint_text_1);
                    sHintText1.setTextSize(fragment.headerTextSize);
                    sHintText1.setTextColor(Color.BLACK);
                    // Each choice's entry 0 is shown in black with 5 pixels of right padding and
                    // 10 of bottom padding.
                    sHintText1.setText(fragment.firstTexts.get(0));
                    sHintText1.setPadding(0, 0, 5, 10);
                    TextView sHintText2 = (TextView) fragment.getActivity().findViewById(R.id.second_hint_text_2);
                    sHintText2.setTextSize(fragment.headerTextSize);
                    sHintText2.setTextColor(Color.BLACK);
                    sHintText2.setText(fragment.secondTexts.get(0));
                    sHintText2.setPadding(0, 0, 5, 10);
                    TextView sHintText3 = (TextView) fragment.getActivity().findViewById(R.id.second_hint_text_3);
                    sHintText3.setTextSize(fragment.headerTextSize);
                    sHintText3.setTextColor(Color.BLACK);
                    sHintText3.setText(fragment.thirdTexts.get(0));
                    sHintText3.setPadding(0, 0, 5, 10);
                    TextView sHintText4 = (TextView) fragment.getActivity().findViewById(R.id.second_hint_text_4);
                    sHintText4.setTextSize(fragment.headerTextSize);
                    sHintText4.setTextColor(Color.BLACK);
                    sHintText4.setText(fragment.fourthTexts.get(0));
                    sHintText4.setPadding(0, 0, 5, 10);
                    TextView sHintText5 = (TextView) fragment.getActivity().findViewById(R.id.second_hint_text_2_5);
                    sHintText5.setTextSize(fragment.headerTextSize);
                    sHintText5.setTextColor(Color.BLUE);
                    // Each note is shown centered in blue with 5 pixels of top padding, in the
                    // same order as the choices above.
                    sHintText5.setText(Html.fromHtml(fragment.formatNoteText(fragment.firstTexts.get(2))));
                    sHintText5.setGravity(Gravity.CENTER);
                    sHintText5.setPadding(0, 5, 0, 0);
                    sHintText5.setTypeface(fragment.questionTypeface);
                    sHintText5.setVisibility(View.VISIBLE);
                    TextView sHintText6 = (TextView) fragment.getActivity().findViewById(R.id.second_hint_text_2_6);
                    sHintText6.setTextSize(fragment.headerTextSize);
                    sHintText6.setTextColor(Color.BLUE);
                    sHintText6.setText(Html.fromHtml(fragment.formatNoteText(fragment.secondTexts.get(2))));
                    sHintText6.setGravity(Gravity.CENTER);
                    sHintText6.setPadding(0, 5, 0, 0);
                    sHintText6.setTypeface(fragment.questionTypeface);
                    sHintText6.setVisibility(View.VISIBLE);
                    TextView sHintText7 = (TextView) fragment.getActivity().findViewById(R.id.second_hint_text_2_7);
                    sHintText7.setTextSize(fragment.headerTextSize);
                    sHintText7.setTextColor(Color.BLUE);
                    sHintText7.setText(Html.fromHtml(fragment.formatNoteText(fragment.thirdTexts.get(2))));
                    sHintText7.setGravity(Gravity.CENTER);
                    sHintText7.setPadding(0, 5, 0, 0);
                    sHintText7.setTypeface(fragment.questionTypeface);
                    sHintText7.setVisibility(View.VISIBLE);
                    TextView sHintText8 = (TextView) fragment.getActivity().findViewById(R.id.second_hint_text_2_8);
                    sHintText8.setTextSize(fragment.headerTextSize);
                    sHintText8.setTextColor(Color.BLUE);
                    sHintText8.setText(Html.fromHtml(fragment.formatNoteText(fragment.fourthTexts.get(2))));
                    sHintText8.setGravity(Gravity.CENTER);
                    sHintText8.setPadding(0, 5, 0, 0);
                    sHintText8.setTypeface(fragment.questionTypeface);
                    sHintText8.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
