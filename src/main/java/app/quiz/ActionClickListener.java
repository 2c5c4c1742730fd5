package app.quiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.h_2;

import com.welvodor.epstopikreading.ExtraInfo;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;
import com.welvodor.epstopikreading.Unit_1;

/**
 * One click handler shared by the reading block's buttons; the action code fixed at construction
 * picks the behaviour. Codes 0 to 22 have their own case, and any other value, negative ones
 * included, runs the full reveal in the default branch.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final ReadingBlockFragment fragment;

    public ActionClickListener(ReadingBlockFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment's text lists share one layout: element 0 is the text that is spoken or
        // shown, element 2 is the hint passed through formatHint, and element 3 is compared with
        // loadedFlag. Each list used by a case must reach that index, or get throws
        // IndexOutOfBoundsException.
        switch (action) {
            case 0: {
                // The four lines are tested in a fixed order and only the first match counts, so
                // if several carry loadedFlag the earliest wins. The number passed on is that
                // line's 1-based position. If none match, nothing changes.
                if (TextUtils.equals(fragment.englishLines.get(3), ReadingBlockFragment.loadedFlag)) {
                    fragment.updateOptionBackgrounds(1);
                } else if (TextUtils.equals(fragment.myanmarLines.get(3), ReadingBlockFragment.loadedFlag)) {
                    fragment.updateOptionBackgrounds(2);
                } else if (TextUtils.equals(fragment.koreanLines.get(3), ReadingBlockFragment.loadedFlag)) {
                    fragment.updateOptionBackgrounds(3);
                } else if (TextUtils.equals(fragment.pronunciationLines.get(3), ReadingBlockFragment.loadedFlag)) {
                    fragment.updateOptionBackgrounds(4);
                }
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                // getActivity() returns null once the fragment is detached. The resulting
                // NullPointerException, a failing cast or any error from stopAudio is printed, and
                // the click otherwise does nothing.
                try {
                    MyAudio app = (MyAudio) fragment.getActivity().getApplication();
                    app.stopAudio();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                // The static prefix is written before the activity starts, so every tap overwrites
                // it with this block's question id.
                MyAudio.pathPrefix = fragment.questionIds.get(0);
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), ExtraInfo.class);
                fragment.startActivity(intent);
                break;
            }
            case 4: {
                // Mode 0 is MODE_PRIVATE. apply() updates the in-memory values at once and writes
                // to disk in the background, so later reads in this process already see the
                // cleared Q3 and the RF_STATE value.
                SharedPreferences sharedPref = v.getContext().getSharedPreferences(
                        "InformationForm", 0);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("Q3", "");
                editor.apply();

                // The view is disabled right after the reset, so the same button cannot clear Q3
                // again until something re-enables it.
                v.setEnabled(false);

                SharedPreferences sharedPref2 = v.getContext().getSharedPreferences(
                        "InformationForm", 0);
                SharedPreferences.Editor editor2 = sharedPref2.edit();
                editor2.putString("RF_STATE", "Refresh");
                editor2.apply();
                break;
            }
            case 5: {
                // toggles the icon of the row whose view id was set in code
                if (v.getId() == 31) {
                    // Ids 31, 32 and 33 each pair with their own *_on row, and a view with any
                    // other id is ignored. The check on "R" picks which drawable is passed,
                    // together with 1 for one drawable and 0 for the other.
                    if (h_2.D(v, "R")) {
                        h_2.v((LinearLayout) fragment.getActivity().findViewById(R.id.eeonzera_on), 2131232178, v, 1);
                    } else {
                        h_2.v((LinearLayout) fragment.getActivity().findViewById(R.id.eeonzera_on), 2131232224, v, 0);
                    }
                } else if (v.getId() == 32) {
                    if (h_2.D(v, "R")) {
                        h_2.v((LinearLayout) fragment.getActivity().findViewById(R.id.exhala_on), 2131232178, v, 1);
                    } else {
                        h_2.v((LinearLayout) fragment.getActivity().findViewById(R.id.exhala_on), 2131232224, v, 0);
                    }
                } else if (v.getId() == 33) {
                    if (h_2.D(v, "R")) {
                        h_2.v((LinearLayout) fragment.getActivity().findViewById(R.id.exokiyooka_on), 2131232178, v, 1);
                    } else {
                        h_2.v((LinearLayout) fragment.getActivity().findViewById(R.id.exokiyooka_on), 2131232224, v, 0);
                    }
                }
                break;
            }
            case 6: {
                // Codes 6 to 22 each speak element 0 of one list: the question, options one to
                // ten, the four language lines, the answer and the passage.
                MyAudio.speak(fragment.getActivity(), fragment.questionTexts.get(0));
                break;
            }
            case 7: {
                MyAudio.speak(fragment.getActivity(), fragment.optionOneTexts.get(0));
                break;
            }
            case 8: {
                MyAudio.speak(fragment.getActivity(), fragment.optionTwoTexts.get(0));
                break;
            }
            case 9: {
                MyAudio.speak(fragment.getActivity(), fragment.optionThreeTexts.get(0));
                break;
            }
            case 10: {
                MyAudio.speak(fragment.getActivity(), fragment.optionFourTexts.get(0));
                break;
            }
            case 11: {
                MyAudio.speak(fragment.getActivity(), fragment.optionFiveTexts.get(0));
                break;
            }
            case 12: {
                MyAudio.speak(fragment.getActivity(), fragment.optionSixTexts.get(0));
                break;
            }
            case 13: {
                MyAudio.speak(fragment.getActivity(), fragment.optionSevenTexts.get(0));
                break;
            }
            case 14: {
                MyAudio.speak(fragment.getActivity(), fragment.optionEightTexts.get(0));
                break;
            }
            case 15: {
                MyAudio.speak(fragment.getActivity(), fragment.optionNineTexts.get(0));
                break;
            }
            case 16: {
                MyAudio.speak(fragment.getActivity(), fragment.optionTenTexts.get(0));
                break;
            }
            case 17: {
                MyAudio.speak(fragment.getActivity(), fragment.englishLines.get(0));
                break;
            }
            case 18: {
                MyAudio.speak(fragment.getActivity(), fragment.myanmarLines.get(0));
                break;
            }
            case 19: {
                MyAudio.speak(fragment.getActivity(), fragment.koreanLines.get(0));
                break;
            }
            case 20: {
                MyAudio.speak(fragment.getActivity(), fragment.pronunciationLines.get(0));
                break;
            }
            case 21: {
                MyAudio.speak(fragment.getActivity(), fragment.answerLines.get(0));
                break;
            }
            case 22: {
                MyAudio.speak(fragment.getActivity(), fragment.passageTexts.get(0));
                break;
            }
            default: {
                // Each hint below is shown only when its element 2 is not exactly the empty
                // string. TextUtils.equals treats null as different from "", so a null hint takes
                // the show branch.
                Unit_1.scrollToTop();

                // TB_4 and SP_2 never show labelV and leave translationBox as it was. Other types
                // show or hide the box depending on the question hint.
                if (TextUtils.equals(fragment.questionTypes.get(0), "TB_4")
                        || TextUtils.equals(fragment.questionTypes.get(0), "SP_2")) {
                    fragment.labelV.setVisibility(View.GONE);
                } else {
                    if (TextUtils.equals(fragment.questionTexts.get(2), "")) {
                        fragment.translationBox.setVisibility(View.GONE);
                    } else {
                        fragment.translationBox.setVisibility(View.VISIBLE);
                        fragment.labelV.setTextSize(fragment.bodyTextSize);
                        fragment.labelV.setText(Html.fromHtml(fragment.formatHint(fragment.questionTexts.get(2))));
                        fragment.labelV.setVisibility(View.VISIBLE);
                        fragment.labelV.setTextColor(Color.BLUE);
                    }
                }

                if (TextUtils.equals(fragment.optionOneTexts.get(2), "")) {
                    fragment.labelW.setVisibility(View.GONE);
                } else {
                    fragment.labelW.setTextSize(fragment.bodyTextSize);
                    fragment.labelW.setText(Html.fromHtml(fragment.formatHint(fragment.optionOneTexts.get(2))));
                    fragment.labelW.setVisibility(View.VISIBLE);
                    fragment.labelW.setTextColor(Color.BLUE);
                }

                if (TextUtils.equals(fragment.optionTwoTexts.get(2), "")) {
                    fragment.labelX.setVisibility(View.GONE);
                } else {
                    fragment.labelX.setTextSize(fragment.bodyTextSize);
                    fragment.labelX.setText(Html.fromHtml(fragment.formatHint(fragment.optionTwoTexts.get(2))));
                    fragment.labelX.setVisibility(View.VISIBLE);
                    fragment.labelX.setTextColor(Color.BLUE);
                }

                if (TextUtils.equals(fragment.optionThreeTexts.get(2), "")) {
                    fragment.labelY.setVisibility(View.GONE);
                } else {
                    fragment.labelY.setTextSize(fragment.bodyTextSize);
                    fragment.labelY.setText(Html.fromHtml(fragment.formatHint(fragment.optionThreeTexts.get(2))));
                    fragment.labelY.setVisibility(View.VISIBLE);
                    fragment.labelY.setTextColor(Color.BLUE);
                }

                if (TextUtils.equals(fragment.optionFourTexts.get(2), "")) {
                    fragment.labelZ.setVisibility(View.GONE);
                } else {
                    fragment.labelZ.setTextSize(fragment.bodyTextSize);
                    fragment.labelZ.setText(Html.fromHtml(fragment.formatHint(fragment.optionFourTexts.get(2))));
                    fragment.labelZ.setVisibility(View.VISIBLE);
                    fragment.labelZ.setTextColor(Color.BLUE);
                }

                if (TextUtils.equals(fragment.optionFiveTexts.get(2), "")) {
                    fragment.lineA.setVisibility(View.GONE);
                } else {
                    fragment.lineA.setTextSize(fragment.bodyTextSize);
                    fragment.lineA.setText(Html.fromHtml(fragment.formatHint(fragment.optionFiveTexts.get(2))));
                    fragment.lineA.setVisibility(View.VISIBLE);
                    fragment.lineA.setTextColor(Color.BLUE);
                }

                if (TextUtils.equals(fragment.optionSixTexts.get(2), "")) {
                    fragment.lineB.setVisibility(View.GONE);
                } else {
                    fragment.lineB.setTextSize(fragment.bodyTextSize);
                    fragment.lineB.setText(Html.fromHtml(fragment.formatHint(fragment.optionSixTexts.get(2))));
                    fragment.lineB.setVisibility(View.VISIBLE);
                    fragment.lineB.setTextColor(Color.BLUE);
                }

                if (TextUtils.equals(fragment.optionSevenTexts.get(2), "")) {
                    fragment.lineC.setVisibility(View.GONE);
                } else {
                    fragment.lineC.setTextSize(fragment.bodyTextSize);
                    fragment.lineC.setText(Html.fromHtml(fragment.formatHint(fragment.optionSevenTexts.get(2))));
                    fragment.lineC.setVisibility(View.VISIBLE);
                    fragment.lineC.setTextColor(Color.BLUE);
                }

                if (TextUtils.equals(fragment.optionEightTexts.get(2), "")) {
                    fragment.lineD.setVisibility(View.GONE);
                } else {
                    fragment.lineD.setTextSize(fragment.bodyTextSize);
                    fragment.lineD.setText(Html.fromHtml(fragment.formatHint(fragment.optionEightTexts.get(2))));
                    fragment.lineD.setVisibility(View.VISIBLE);
                    fragment.lineD.setTextColor(Color.BLUE);
                }

                if (TextUtils.equals(fragment.optionNineTexts.get(2), "")) {
                    fragment.lineE.setVisibility(View.GONE);
                } else {
                    fragment.lineE.setTextSize(fragment.bodyTextSize);
                    fragment.lineE.setText(Html.fromHtml(fragment.formatHint(fragment.optionNineTexts.get(2))));
                    fragment.lineE.setVisibility(View.VISIBLE);
                    fragment.lineE.setTextColor(Color.BLUE);
                }

                if (TextUtils.equals(fragment.optionTenTexts.get(2), "")) {
                    fragment.lineF.setVisibility(View.GONE);
                } else {
                    fragment.lineF.setTextSize(fragment.bodyTextSize);
                    fragment.lineF.setText(Html.fromHtml(fragment.formatHint(fragment.optionTenTexts.get(2))));
                    fragment.lineF.setVisibility(View.VISIBLE);
                    fragment.lineF.setTextColor(Color.BLUE);
                }

                // This must run after the question-hint step: for TB_1 and TB_2 it hides
                // translationBox even when the hint step above made it visible.
                if (TextUtils.equals(fragment.questionTypes.get(0), "TB_1")
                        || TextUtils.equals(fragment.questionTypes.get(0), "TB_2")) {
                    fragment.translationBox.setVisibility(View.GONE);
                }

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                // The option box is reset to full width and content height, whatever size it had
                // before.
                LinearLayout optionXBox = (LinearLayout) fragment.getActivity().findViewById(R.id.option_x_box);
                optionXBox.setLayoutParams(params);
                TextView explanationLabelText = (TextView) fragment.getActivity().findViewById(R.id.explanation_label_text);
                explanationLabelText.setTextSize(fragment.bodyTextSize);
                explanationLabelText.setTextColor(Color.RED);
                // The question id is shown in red, next to element 0 of the answer lines in black.
                explanationLabelText.setText(fragment.questionIds.get(0));
                TextView explanationLabelNum = (TextView) fragment.getActivity().findViewById(R.id.explanation_label_num);
                explanationLabelNum.setTextSize(fragment.bodyTextSize);
                explanationLabelNum.setTextColor(Color.BLACK);
                explanationLabelNum.setText(fragment.answerLines.get(0));
                explanationLabelNum.setPadding(0, 0, 0, 0);

                fragment.explanationLabel.setTextSize(fragment.bodyTextSize);
                fragment.explanationLabel.setTextColor(Color.BLACK);
                fragment.explanationLabel.setText(Html.fromHtml(fragment.formatHint(fragment.answerLines.get(2))));
                fragment.explanationLabel.setTypeface(fragment.typeface);
                fragment.explanationLabel.setVisibility(View.VISIBLE);

                // setPadding takes pixels, so this 30 px bottom gap does not scale with screen
                // density.
                fragment.explanationLabel.setPadding(0, 0, 0, 30);

                // These four types also swap the question and option box backgrounds and give the
                // option box 20 px of top padding.
                if (TextUtils.equals(fragment.questionTypes.get(0), "TB_1")
                        || TextUtils.equals(fragment.questionTypes.get(0), "TB_2")
                        || TextUtils.equals(fragment.questionTypes.get(0), "TB_4")
                        || TextUtils.equals(fragment.questionTypes.get(0), "SP_2")) {
                    fragment.questionBox.setBackgroundResource(R.drawable.left_right);
                    fragment.optionBox.setBackgroundResource(R.drawable.none);
                    fragment.optionBox.setPadding(0, 20, 0, 0);
                }

                // Q_1, an empty type, PT_1, P_1 and SP_3 get no extra labels. M_1 only shows
                // answerBox. SP_2 shows answerBox plus the two question labels. Q_1A shows the
                // passage hint. Every other type fills the two question labels without answerBox.
                if ((TextUtils.equals(fragment.questionTypes.get(0), "Q_1"))
                        || (TextUtils.equals(fragment.questionTypes.get(0), ""))
                        || (TextUtils.equals(fragment.questionTypes.get(0), "PT_1"))
                        || (TextUtils.equals(fragment.questionTypes.get(0), "P_1"))
                        ) {

                } else if (TextUtils.equals(fragment.questionTypes.get(0), "M_1")) {
                    fragment.answerBox.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(fragment.questionTypes.get(0), "SP_2")) {
                    fragment.answerBox.setVisibility(View.VISIBLE);
                    fragment.optionLabelS.setTextSize(fragment.bodyTextSize);
                    fragment.optionLabelS.setTextColor(Color.BLACK);
                    fragment.optionLabelS.setText(fragment.questionTexts.get(0));
                    fragment.optionLabelS.setVisibility(View.VISIBLE);
                    fragment.optionLabelT.setTextSize(fragment.bodyTextSize);
                    fragment.optionLabelT.setTextColor(Color.BLACK);
                    fragment.optionLabelT.setText(Html.fromHtml(fragment.formatHint(fragment.questionTexts.get(2))));
                    fragment.optionLabelT.setTypeface(fragment.typeface);
                    fragment.optionLabelT.setPadding(0, 0, 0, 30);
                    fragment.optionLabelT.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(fragment.questionTypes.get(0), "SP_3")) {

                } else if (TextUtils.equals(fragment.questionTypes.get(0), "Q_1A")) {
                    fragment.passageLabel.setTextSize(fragment.bodyTextSize);
                    fragment.passageLabel.setTextColor(Color.BLACK);
                    fragment.passageLabel.setText(Html.fromHtml(fragment.formatHint(fragment.passageTexts.get(2))));
                    fragment.passageLabel.setTypeface(fragment.typeface);
                    fragment.passageLabel.setPadding(0, 0, 0, 30);
                    fragment.passageLabel.setVisibility(View.VISIBLE);
                } else {
                    fragment.optionLabelS.setTextSize(fragment.bodyTextSize);
                    fragment.optionLabelS.setTextColor(Color.BLACK);
                    fragment.optionLabelS.setText(fragment.questionTexts.get(0));
                    fragment.optionLabelS.setVisibility(View.VISIBLE);
                    fragment.optionLabelT.setTextSize(fragment.bodyTextSize);
                    fragment.optionLabelT.setTextColor(Color.BLACK);
                    fragment.optionLabelT.setText(Html.fromHtml(fragment.formatHint(fragment.questionTexts.get(2))));
                    fragment.optionLabelT.setTypeface(fragment.typeface);
                    fragment.optionLabelT.setPadding(0, 0, 0, 30);
                    fragment.optionLabelT.setVisibility(View.VISIBLE);
                }

                // The four language rows are filled only when the English hint is not empty; the
                // other three hints are then shown even if they are empty.
                if (!TextUtils.equals(fragment.englishLines.get(2), "")) {
                    TextView eEonzera = (TextView) fragment.getActivity()
                            .findViewById(R.id.eeonzera);
                    eEonzera.setTextSize(fragment.bodyTextSize);
                    eEonzera.setTextColor(Color.BLACK);
                    eEonzera.setText(fragment.englishLines.get(0));
                    eEonzera.setPadding(0, 0, 5, 10);

                    TextView eXhala = (TextView) fragment.getActivity().findViewById(
                            R.id.exhala);
                    eXhala.setTextSize(fragment.bodyTextSize);
                    eXhala.setTextColor(Color.BLACK);
                    eXhala.setText(fragment.myanmarLines.get(0));
                    eXhala.setPadding(0, 0, 5, 10);

                    TextView eXokiyooka = (TextView) fragment.getActivity().findViewById(
                            R.id.exokiyooka);
                    eXokiyooka.setTextSize(fragment.bodyTextSize);
                    eXokiyooka.setTextColor(Color.BLACK);
                    eXokiyooka.setText(fragment.koreanLines.get(0));
                    eXokiyooka.setPadding(0, 0, 5, 10);

                    TextView eYoru = (TextView) fragment.getActivity().findViewById(R.id.eyoru);
                    eYoru.setTextSize(fragment.bodyTextSize);
                    eYoru.setTextColor(Color.BLACK);
                    eYoru.setText(fragment.pronunciationLines.get(0));
                    eYoru.setPadding(0, 0, 5, 10);

                    TextView eEonzeraMyaON = (TextView) fragment.getActivity().findViewById(2131363133);
                    eEonzeraMyaON.setTextSize(fragment.bodyTextSize);
                    eEonzeraMyaON.setTextColor(Color.BLUE);
                    eEonzeraMyaON.setText(Html.fromHtml(fragment.formatHint(fragment.englishLines.get(2))));
                    // 17 is Gravity.CENTER, which centres both horizontally and vertically.
                    eEonzeraMyaON.setGravity(17);
                    eEonzeraMyaON.setPadding(0, 5, 0, 0);
                    eEonzeraMyaON.setTypeface(fragment.typeface);
                    eEonzeraMyaON.setVisibility(View.VISIBLE);

                    TextView exhalaMyanON = (TextView) fragment.getActivity().findViewById(2131363135);
                    exhalaMyanON.setTextSize(fragment.bodyTextSize);
                    exhalaMyanON.setTextColor(Color.BLUE);
                    exhalaMyanON.setText(Html.fromHtml(fragment.formatHint(fragment.myanmarLines.get(2))));
                    exhalaMyanON.setGravity(17);
                    exhalaMyanON.setPadding(0, 5, 0, 0);
                    exhalaMyanON.setTypeface(fragment.typeface);
                    exhalaMyanON.setVisibility(View.VISIBLE);

                    TextView exokiyookaKorON = (TextView) fragment.getActivity().findViewById(2131363137);
                    exokiyookaKorON.setTextSize(fragment.bodyTextSize);
                    exokiyookaKorON.setTextColor(Color.BLUE);
                    exokiyookaKorON.setText(Html.fromHtml(fragment.formatHint(fragment.koreanLines.get(2))));
                    exokiyookaKorON.setGravity(17);
                    exokiyookaKorON.setPadding(0, 5, 0, 0);
                    exokiyookaKorON.setTypeface(fragment.typeface);
                    exokiyookaKorON.setVisibility(View.VISIBLE);

                    TextView eyoruPPON = (TextView) fragment.getActivity().findViewById(2131363139);
                    eyoruPPON.setTextSize(fragment.bodyTextSize);
                    eyoruPPON.setTextColor(Color.BLUE);
                    eyoruPPON.setText(Html.fromHtml(fragment.formatHint(fragment.pronunciationLines.get(2))));
                    eyoruPPON.setGravity(17);
                    eyoruPPON.setPadding(0, 5, 0, 0);
                    eyoruPPON.setTypeface(fragment.typeface);
                    eyoruPPON.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
