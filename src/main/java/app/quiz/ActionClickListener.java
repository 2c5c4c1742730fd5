/*
 * Handles clicks for one control in a question screen by running the branch picked by a fixed
 * action code against a ReadingBlockFragment. Action 0 highlights the option whose element 3
 * equals QA_Loaded. Action 2 stops audio, 3 opens ExtraInfo, 4 resets saved answer state in the
 * "InformationForm" preferences, and 5 switches a row's marker. Actions 6 to 22 speak one text.
 * Every other code except 1 reveals the answers, hints and explanation across the screen. Each
 * branch reads the fragment's public lists and views directly, so those must be filled before a
 * click arrives.
 */
package app.quiz;

import android.view.Gravity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.welvodor.epstopikreading.ExtraInfo;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;
import com.welvodor.epstopikreading.Unit_1;

/**
 * Both fields are final, so a listener's behaviour is fixed when it is built; a view that needs a
 * different action needs a new listener.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Cases exist for 0 to 22, case 1 does nothing, and any other
     * value, including a negative one, runs the full reveal in default.
     */
    public final int action;
    /**
     * Source of every list and view that onClick reads. Steps that call getActivity need the
     * fragment to still be attached.
     */
    public final ReadingBlockFragment fragment;

    public ActionClickListener(ReadingBlockFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment's text lists share one layout: element 0 is the text that is spoken or
        // shown, element 2 is the hint passed through formatAnswer, and element 3 is compared with
        // QA_Loaded. Each list used by a case must reach that index, or get throws
        // IndexOutOfBoundsException.
        switch (action) {
            case 0: {
                // The four lines are tested in a fixed order and only the first match counts, so
                // if several carry QA_Loaded the earliest wins. The number passed on is that
                // line's 1-based position. If none match, nothing changes.
                if (TextUtils.equals(fragment.QA_A.get(3), ReadingBlockFragment.QA_Loaded)) {
                    // Positions 1 to 4 follow QA_A to QA_D in order, so for example a match on
                    // QA_C passes 3.
                    fragment.updateOptionBackgrounds(1);
                } else if (TextUtils.equals(fragment.QA_B.get(3), ReadingBlockFragment.QA_Loaded)) {
                    fragment.updateOptionBackgrounds(2);
                } else if (TextUtils.equals(fragment.QA_C.get(3), ReadingBlockFragment.QA_Loaded)) {
                    fragment.updateOptionBackgrounds(3);
                } else if (TextUtils.equals(fragment.QA_D.get(3), ReadingBlockFragment.QA_Loaded)) {
                    fragment.updateOptionBackgrounds(4);
                }
                break;
            }
            // Action 1 has no effect. Unknown codes are different: they fall through to default
            // and reveal the answers.
            case 1: {
                break;
            }
            case 2: {
                try {
                    // getActivity returns null once the fragment is detached, and the cast fails
                    // if the application is not a MyAudio. Both errors reach the general catch
                    // below, so the click never throws.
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
                // pathPrefix is a static field, so the value stays shared until another click
                // overwrites it. It is set before the intent is sent, so it is already in place
                // when ExtraInfo starts.
                MyAudio.pathPrefix = fragment.QA_question_range.get(0);
                Intent intent = new Intent();
                // This explicit intent names the target class directly, so no intent filter is
                // involved.
                intent.setClass(fragment.getActivity(), ExtraInfo.class);
                fragment.startActivity(intent);
                break;
            }
            case 4: {
                // apply() updates the in-memory values at once and writes
                // to disk in the background, so later reads in this process already see the
                // cleared Q3 and the RF_STATE value.
                SharedPreferences sharedPref = v.getContext().getSharedPreferences(
                        "InformationForm", 0);
                SharedPreferences.Editor editor = sharedPref.edit();
                // Storing an empty string clears Q3 but keeps the key present.
                editor.putString("Q3", "");
                editor.apply();

                // Disabling the tapped view stops a second tap from repeating the reset until
                // other code enables it again.
                v.setEnabled(false);

                // Mode 0 is MODE_PRIVATE, and this is the same file as above. RF_STATE is written
                // only after the Q3 clear has been applied.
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
                    // A view carrying state "R" gets marker_selected and 1; otherwise it gets
                    // marker_unselected and 0. AnswerToggle decides what those values do.
                    if (AnswerToggle.hasState(v, "R")) {
                        AnswerToggle.setState((LinearLayout) fragment.getActivity().findViewById(R.id.eeonzera_on), R.drawable.marker_selected, v, 1);
                    } else {
                        AnswerToggle.setState((LinearLayout) fragment.getActivity().findViewById(R.id.eeonzera_on), R.drawable.marker_unselected, v, 0);
                    }
                } else if (v.getId() == 32) {
                    if (AnswerToggle.hasState(v, "R")) {
                        AnswerToggle.setState((LinearLayout) fragment.getActivity().findViewById(R.id.exhala_on), R.drawable.marker_selected, v, 1);
                    } else {
                        AnswerToggle.setState((LinearLayout) fragment.getActivity().findViewById(R.id.exhala_on), R.drawable.marker_unselected, v, 0);
                    }
                } else if (v.getId() == 33) {
                    if (AnswerToggle.hasState(v, "R")) {
                        AnswerToggle.setState((LinearLayout) fragment.getActivity().findViewById(R.id.exokiyooka_on), R.drawable.marker_selected, v, 1);
                    } else {
                        AnswerToggle.setState((LinearLayout) fragment.getActivity().findViewById(R.id.exokiyooka_on), R.drawable.marker_unselected, v, 0);
                    }
                }
                break;
            }
            // Actions 6 to 22 each speak element 0 of one list: 6 uses questiononly, 7 uses Q, 8
            // to 16 use OptA to OptI, 17 to 21 use A to E, and 22 uses OptJ. Each needs
            // getActivity for the context.
            case 6: {
                MyAudio.speak(fragment.getActivity(), fragment.QA_questiononly.get(0));
                break;
            }
            case 7: {
                MyAudio.speak(fragment.getActivity(), fragment.QA_Q.get(0));
                break;
            }
            case 8: {
                MyAudio.speak(fragment.getActivity(), fragment.QA_OptA.get(0));
                break;
            }
            case 9: {
                MyAudio.speak(fragment.getActivity(), fragment.QA_OptB.get(0));
                break;
            }
            case 10: {
                MyAudio.speak(fragment.getActivity(), fragment.QA_OptC.get(0));
                break;
            }
            case 11: {
                MyAudio.speak(fragment.getActivity(), fragment.QA_OptD.get(0));
                break;
            }
            case 12: {
                MyAudio.speak(fragment.getActivity(), fragment.QA_OptE.get(0));
                break;
            }
            case 13: {
                MyAudio.speak(fragment.getActivity(), fragment.QA_OptF.get(0));
                break;
            }
            case 14: {
                MyAudio.speak(fragment.getActivity(), fragment.QA_OptG.get(0));
                break;
            }
            case 15: {
                MyAudio.speak(fragment.getActivity(), fragment.QA_OptH.get(0));
                break;
            }
            case 16: {
                MyAudio.speak(fragment.getActivity(), fragment.QA_OptI.get(0));
                break;
            }
            case 17: {
                MyAudio.speak(fragment.getActivity(), fragment.QA_A.get(0));
                break;
            }
            case 18: {
                MyAudio.speak(fragment.getActivity(), fragment.QA_B.get(0));
                break;
            }
            case 19: {
                MyAudio.speak(fragment.getActivity(), fragment.QA_C.get(0));
                break;
            }
            case 20: {
                MyAudio.speak(fragment.getActivity(), fragment.QA_D.get(0));
                break;
            }
            case 21: {
                MyAudio.speak(fragment.getActivity(), fragment.QA_E.get(0));
                break;
            }
            case 22: {
                // OptJ is spoken by action 22, after the run of A to E, not next to OptI's 16.
                MyAudio.speak(fragment.getActivity(), fragment.QA_OptJ.get(0));
                break;
            }
            default: {
                // Scrolling happens before any view is changed in this branch.
                Unit_1.scrollToTop();

                // TB_4 and SP_2 never show extraView1 and leave translation as it was. Other types
                // show or hide the box depending on the question hint.
                if (TextUtils.equals(fragment.QA_QT.get(0), "TB_4")
                        || TextUtils.equals(fragment.QA_QT.get(0), "SP_2")) {
                    fragment.extraView1.setVisibility(View.GONE);
                } else {
                    // Only translation depends on the hint here. extraView1 is not hidden when the
                    // hint is empty, so it keeps whatever visibility it already had.
                    if (TextUtils.equals(fragment.QA_questiononly.get(2), "")) {
                        fragment.translation.setVisibility(View.GONE);
                    } else {
                        fragment.translation.setVisibility(View.VISIBLE);
                        // The text size is set before the text. formatAnswer's output is parsed as
                        // HTML, so markup in the hint becomes styling, not literal tags.
                        fragment.extraView1.setTextSize(fragment.Text_size);
                        fragment.extraView1.setText(Html.fromHtml(fragment.formatAnswer(fragment.QA_questiononly.get(2))));
                        fragment.extraView1.setVisibility(View.VISIBLE);
                        fragment.extraView1.setTextColor(Color.BLUE);
                    }
                }

                // Each remaining hint follows one pattern: an empty element 2 hides its box, and
                // otherwise the box is filled and shown in blue at Text_size. Q maps to
                // extraView2, and OptA to OptI map to extraView3 to extraView11.
                if (TextUtils.equals(fragment.QA_Q.get(2), "")) {
                    fragment.extraView2.setVisibility(View.GONE);
                } else {
                    fragment.extraView2.setTextSize(fragment.Text_size);
                    fragment.extraView2.setText(Html.fromHtml(fragment.formatAnswer(fragment.QA_Q.get(2))));
                    fragment.extraView2.setVisibility(View.VISIBLE);
                    fragment.extraView2.setTextColor(Color.BLUE);
                }

                if (TextUtils.equals(fragment.QA_OptA.get(2), "")) {
                    fragment.extraView3.setVisibility(View.GONE);
                } else {
                    fragment.extraView3.setTextSize(fragment.Text_size);
                    fragment.extraView3.setText(Html.fromHtml(fragment.formatAnswer(fragment.QA_OptA.get(2))));
                    fragment.extraView3.setVisibility(View.VISIBLE);
                    fragment.extraView3.setTextColor(Color.BLUE);
                }

                if (TextUtils.equals(fragment.QA_OptB.get(2), "")) {
                    fragment.extraView4.setVisibility(View.GONE);
                } else {
                    fragment.extraView4.setTextSize(fragment.Text_size);
                    fragment.extraView4.setText(Html.fromHtml(fragment.formatAnswer(fragment.QA_OptB.get(2))));
                    fragment.extraView4.setVisibility(View.VISIBLE);
                    fragment.extraView4.setTextColor(Color.BLUE);
                }

                if (TextUtils.equals(fragment.QA_OptC.get(2), "")) {
                    fragment.extraView5.setVisibility(View.GONE);
                } else {
                    fragment.extraView5.setTextSize(fragment.Text_size);
                    fragment.extraView5.setText(Html.fromHtml(fragment.formatAnswer(fragment.QA_OptC.get(2))));
                    fragment.extraView5.setVisibility(View.VISIBLE);
                    fragment.extraView5.setTextColor(Color.BLUE);
                }

                if (TextUtils.equals(fragment.QA_OptD.get(2), "")) {
                    fragment.extraView6.setVisibility(View.GONE);
                } else {
                    fragment.extraView6.setTextSize(fragment.Text_size);
                    fragment.extraView6.setText(Html.fromHtml(fragment.formatAnswer(fragment.QA_OptD.get(2))));
                    fragment.extraView6.setVisibility(View.VISIBLE);
                    fragment.extraView6.setTextColor(Color.BLUE);
                }

                if (TextUtils.equals(fragment.QA_OptE.get(2), "")) {
                    fragment.extraView7.setVisibility(View.GONE);
                } else {
                    fragment.extraView7.setTextSize(fragment.Text_size);
                    fragment.extraView7.setText(Html.fromHtml(fragment.formatAnswer(fragment.QA_OptE.get(2))));
                    fragment.extraView7.setVisibility(View.VISIBLE);
                    fragment.extraView7.setTextColor(Color.BLUE);
                }

                if (TextUtils.equals(fragment.QA_OptF.get(2), "")) {
                    fragment.extraView8.setVisibility(View.GONE);
                } else {
                    fragment.extraView8.setTextSize(fragment.Text_size);
                    fragment.extraView8.setText(Html.fromHtml(fragment.formatAnswer(fragment.QA_OptF.get(2))));
                    fragment.extraView8.setVisibility(View.VISIBLE);
                    fragment.extraView8.setTextColor(Color.BLUE);
                }

                if (TextUtils.equals(fragment.QA_OptG.get(2), "")) {
                    fragment.extraView9.setVisibility(View.GONE);
                } else {
                    fragment.extraView9.setTextSize(fragment.Text_size);
                    fragment.extraView9.setText(Html.fromHtml(fragment.formatAnswer(fragment.QA_OptG.get(2))));
                    fragment.extraView9.setVisibility(View.VISIBLE);
                    fragment.extraView9.setTextColor(Color.BLUE);
                }

                if (TextUtils.equals(fragment.QA_OptH.get(2), "")) {
                    fragment.extraView10.setVisibility(View.GONE);
                } else {
                    fragment.extraView10.setTextSize(fragment.Text_size);
                    fragment.extraView10.setText(Html.fromHtml(fragment.formatAnswer(fragment.QA_OptH.get(2))));
                    fragment.extraView10.setVisibility(View.VISIBLE);
                    fragment.extraView10.setTextColor(Color.BLUE);
                }

                // OptI is the last option with its own box. OptJ's hint appears only in the Q_1A
                // branch below.
                if (TextUtils.equals(fragment.QA_OptI.get(2), "")) {
                    fragment.extraView11.setVisibility(View.GONE);
                } else {
                    fragment.extraView11.setTextSize(fragment.Text_size);
                    fragment.extraView11.setText(Html.fromHtml(fragment.formatAnswer(fragment.QA_OptI.get(2))));
                    fragment.extraView11.setVisibility(View.VISIBLE);
                    fragment.extraView11.setTextColor(Color.BLUE);
                }

                // This must run after the question-hint step: for TB_1 and TB_2 it hides
                // translation even when the hint step above made it visible.
                if (TextUtils.equals(fragment.QA_QT.get(0), "TB_1")
                        || TextUtils.equals(fragment.QA_QT.get(0), "TB_2")) {
                    fragment.translation.setVisibility(View.GONE);
                }

                // MATCH_PARENT width and WRAP_CONTENT height replace whatever layout params
                // option_x_box had, so its height follows the revealed content.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                // findViewById returns null when no view in the activity has this id, and the next
                // line would then throw NullPointerException.
                LinearLayout optionXBox = (LinearLayout) fragment.getActivity().findViewById(R.id.option_x_box);
                optionXBox.setLayoutParams(params);
                TextView explanationLabelText = (TextView) fragment.getActivity().findViewById(R.id.explanation_label_text);
                explanationLabelText.setTextSize(fragment.Text_size);
                explanationLabelText.setTextColor(Color.RED);
                // This label shows QA_question_range element 0, the same value action 3 stores in
                // pathPrefix. The number label below shows QA_E element 0.
                explanationLabelText.setText(fragment.QA_question_range.get(0));
                TextView explanationLabelNum = (TextView) fragment.getActivity().findViewById(R.id.explanation_label_num);
                explanationLabelNum.setTextSize(fragment.Text_size);
                explanationLabelNum.setTextColor(Color.BLACK);
                explanationLabelNum.setText(fragment.QA_E.get(0));
                explanationLabelNum.setPadding(0, 0, 0, 0);

                fragment.QA_R_K.setTextSize(fragment.Text_size);
                fragment.QA_R_K.setTextColor(Color.BLACK);
                // QA_E's element 2 becomes the explanation body. QA_E therefore needs at least
                // three elements for every question type.
                fragment.QA_R_K.setText(Html.fromHtml(fragment.formatAnswer(fragment.QA_E.get(2))));
                fragment.QA_R_K.setTypeface(fragment.typeface);
                fragment.QA_R_K.setVisibility(View.VISIBLE);

                // View padding is in pixels. The 30 at the bottom separates the explanation from
                // what follows.
                fragment.QA_R_K.setPadding(0, 0, 0, 30);

                // These four types switch the question block's background to left_right and set
                // LO_A_O's to none with a 20-pixel top padding. No other type changes either
                // background here.
                if (TextUtils.equals(fragment.QA_QT.get(0), "TB_1")
                        || TextUtils.equals(fragment.QA_QT.get(0), "TB_2")
                        || TextUtils.equals(fragment.QA_QT.get(0), "TB_4")
                        || TextUtils.equals(fragment.QA_QT.get(0), "SP_2")) {
                    fragment.LO_Q_A_R.setBackgroundResource(R.drawable.left_right);
                    fragment.LO_A_O.setBackgroundResource(R.drawable.none);
                    fragment.LO_A_O.setPadding(0, 20, 0, 0);
                }

                // Q_1, an empty type, PT_1, P_1 and SP_3 get no extra labels. M_1 only shows
                // the translation box. SP_2 shows it plus the two question labels. Q_1A shows the
                // passage hint. Every other type fills the two question labels without the box.
                if ((TextUtils.equals(fragment.QA_QT.get(0), "Q_1"))
                        || (TextUtils.equals(fragment.QA_QT.get(0), ""))
                        || (TextUtils.equals(fragment.QA_QT.get(0), "PT_1"))
                        || (TextUtils.equals(fragment.QA_QT.get(0), "P_1"))
                        ) {

                } else if (TextUtils.equals(fragment.QA_QT.get(0), "M_1")) {
                    fragment.translation.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(fragment.QA_QT.get(0), "SP_2")) {
                    // For SP_2, the question hint that extraView1 hid earlier is shown here in
                    // QA_R_H instead, below the plain question text in QA_R_F.
                    fragment.translation.setVisibility(View.VISIBLE);
                    fragment.QA_R_F.setTextSize(fragment.Text_size);
                    fragment.QA_R_F.setTextColor(Color.BLACK);
                    // QA_R_F takes element 0 as plain text, while QA_R_H's hint goes through
                    // formatAnswer and HTML parsing.
                    fragment.QA_R_F.setText(fragment.QA_questiononly.get(0));
                    fragment.QA_R_F.setVisibility(View.VISIBLE);
                    fragment.QA_R_H.setTextSize(fragment.Text_size);
                    fragment.QA_R_H.setTextColor(Color.BLACK);
                    fragment.QA_R_H.setText(Html.fromHtml(fragment.formatAnswer(fragment.QA_questiononly.get(2))));
                    fragment.QA_R_H.setTypeface(fragment.typeface);
                    fragment.QA_R_H.setPadding(0, 0, 0, 30);
                    fragment.QA_R_H.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(fragment.QA_QT.get(0), "SP_3")) {

                } else if (TextUtils.equals(fragment.QA_QT.get(0), "Q_1A")) {
                    fragment.specialSubTextView.setTextSize(fragment.Text_size);
                    fragment.specialSubTextView.setTextColor(Color.BLACK);
                    fragment.specialSubTextView.setText(Html.fromHtml(fragment.formatAnswer(fragment.QA_OptJ.get(2))));
                    fragment.specialSubTextView.setTypeface(fragment.typeface);
                    fragment.specialSubTextView.setPadding(0, 0, 0, 30);
                    fragment.specialSubTextView.setVisibility(View.VISIBLE);
                } else {
                    // Same as the SP_2 branch except that translation keeps the visibility set
                    // earlier. TB_1 and TB_2 land here with translation already hidden.
                    fragment.QA_R_F.setTextSize(fragment.Text_size);
                    fragment.QA_R_F.setTextColor(Color.BLACK);
                    fragment.QA_R_F.setText(fragment.QA_questiononly.get(0));
                    fragment.QA_R_F.setVisibility(View.VISIBLE);
                    fragment.QA_R_H.setTextSize(fragment.Text_size);
                    fragment.QA_R_H.setTextColor(Color.BLACK);
                    fragment.QA_R_H.setText(Html.fromHtml(fragment.formatAnswer(fragment.QA_questiononly.get(2))));
                    fragment.QA_R_H.setTypeface(fragment.typeface);
                    fragment.QA_R_H.setPadding(0, 0, 0, 30);
                    fragment.QA_R_H.setVisibility(View.VISIBLE);
                }

                // The four option rows are filled only when QA_A has a hint. QA_B to QA_D are then
                // read regardless, so each needs three elements, and a blue box is shown for each
                // even if its own hint is empty. An empty QA_A hint leaves all eight views as they
                // were.
                if (!TextUtils.equals(fragment.QA_A.get(2), "")) {
                    TextView eEonzera = (TextView) fragment.getActivity()
                            .findViewById(R.id.eeonzera);
                    eEonzera.setTextSize(fragment.Text_size);
                    eEonzera.setTextColor(Color.BLACK);
                    // Each row label takes element 0, the same text that actions 17 to 20 speak.
                    eEonzera.setText(fragment.QA_A.get(0));
                    // Only right (5) and bottom (10) padding are set, in pixels.
                    eEonzera.setPadding(0, 0, 5, 10);

                    TextView eXhala = (TextView) fragment.getActivity().findViewById(
                            R.id.exhala);
                    eXhala.setTextSize(fragment.Text_size);
                    eXhala.setTextColor(Color.BLACK);
                    eXhala.setText(fragment.QA_B.get(0));
                    eXhala.setPadding(0, 0, 5, 10);

                    TextView eXokiyooka = (TextView) fragment.getActivity().findViewById(
                            R.id.exokiyooka);
                    eXokiyooka.setTextSize(fragment.Text_size);
                    eXokiyooka.setTextColor(Color.BLACK);
                    eXokiyooka.setText(fragment.QA_C.get(0));
                    eXokiyooka.setPadding(0, 0, 5, 10);

                    TextView eYoru = (TextView) fragment.getActivity().findViewById(R.id.eyoru);
                    eYoru.setTextSize(fragment.Text_size);
                    eYoru.setTextColor(Color.BLACK);
                    eYoru.setText(fragment.QA_D.get(0));
                    eYoru.setPadding(0, 0, 5, 10);

                    // translation_text_1 to translation_text_4 follow QA_A to QA_D in order. Each
                    // is centred, blue, padded 5 pixels at the top and drawn in the fragment's
                    // typeface.
                    TextView eEonzeraMyaON = (TextView) fragment.getActivity().findViewById(R.id.translation_text_1);
                    eEonzeraMyaON.setTextSize(fragment.Text_size);
                    eEonzeraMyaON.setTextColor(Color.BLUE);
                    eEonzeraMyaON.setText(Html.fromHtml(fragment.formatAnswer(fragment.QA_A.get(2))));
                    eEonzeraMyaON.setGravity(Gravity.CENTER);
                    eEonzeraMyaON.setPadding(0, 5, 0, 0);
                    eEonzeraMyaON.setTypeface(fragment.typeface);
                    eEonzeraMyaON.setVisibility(View.VISIBLE);

                    TextView exhalaMyanON = (TextView) fragment.getActivity().findViewById(R.id.translation_text_2);
                    exhalaMyanON.setTextSize(fragment.Text_size);
                    exhalaMyanON.setTextColor(Color.BLUE);
                    exhalaMyanON.setText(Html.fromHtml(fragment.formatAnswer(fragment.QA_B.get(2))));
                    exhalaMyanON.setGravity(Gravity.CENTER);
                    exhalaMyanON.setPadding(0, 5, 0, 0);
                    exhalaMyanON.setTypeface(fragment.typeface);
                    exhalaMyanON.setVisibility(View.VISIBLE);

                    TextView exokiyookaKorON = (TextView) fragment.getActivity().findViewById(R.id.translation_text_3);
                    exokiyookaKorON.setTextSize(fragment.Text_size);
                    exokiyookaKorON.setTextColor(Color.BLUE);
                    exokiyookaKorON.setText(Html.fromHtml(fragment.formatAnswer(fragment.QA_C.get(2))));
                    exokiyookaKorON.setGravity(Gravity.CENTER);
                    exokiyookaKorON.setPadding(0, 5, 0, 0);
                    exokiyookaKorON.setTypeface(fragment.typeface);
                    exokiyookaKorON.setVisibility(View.VISIBLE);

                    TextView eyoruPPON = (TextView) fragment.getActivity().findViewById(R.id.translation_text_4);
                    eyoruPPON.setTextSize(fragment.Text_size);
                    eyoruPPON.setTextColor(Color.BLUE);
                    eyoruPPON.setText(Html.fromHtml(fragment.formatAnswer(fragment.QA_D.get(2))));
                    eyoruPPON.setGravity(Gravity.CENTER);
                    eyoruPPON.setPadding(0, 5, 0, 0);
                    eyoruPPON.setTypeface(fragment.typeface);
                    eyoruPPON.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
