/*
 * Turns a click on a reading exercise into one of about two dozen behaviours, chosen by the
 * integer action fixed when the listener is built. Most actions read a string at a fixed index
 * from one of the fragment's parallel lists and pass it to MyAudio.speak. The others stop
 * playback, start or cancel the fragment's readTask, or record a choice through AnswerToggle or
 * the fragment's option methods. They can also write flags into the InformationForm preferences,
 * open ExtraInfo, or fill and collapse many views in the host activity. The listener holds only
 * the fragment and the action and reads everything else at click time, so the fragment's lists and
 * state must be loaded before a click arrives.
 */
package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.welvodor.epstopikreading.ExtraInfo;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;
import com.welvodor.epstopikreading.Unit_1;

/**
 * One instance serves one action, and many instances can share a fragment. Lists are read when the
 * click happens, not when the listener is built, so a list refilled later shows up on the next
 * click without rebuilding the listener.
 */
public final class QuestionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 24 have their own cases, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int action;
    /**
     * Supplies every list, state string, task, typeface and size used on click. Every branch
     * except action 15 goes through fragment.getActivity(), so those branches need the fragment to
     * have a host activity when the click happens.
     */
    public final ReadingExerciseFragment fragment;

    /**
     * Stores both arguments without checks. An unlisted action value is not rejected here; it
     * simply reaches the default branch on click.
     */
    public QuestionClickListener(ReadingExerciseFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Speaks headers index 4, the same entry that action 5 speaks directly. Action 1 uses this
     * helper.
     */
    private void playAudioR() {
        MyAudio.speak(fragment.getActivity(), fragment.headers.get(4));
    }

    /**
     * Speaks subTexts index 4, the same entry as action 6. Action 2 uses this helper.
     */
    private void playAudioS() {
        MyAudio.speak(fragment.getActivity(), fragment.subTexts.get(4));
    }

    /**
     * Speaks optionTwos index 4, the same entry as action 7. Action 3 uses this helper.
     */
    private void playAudioT() {
        MyAudio.speak(fragment.getActivity(), fragment.optionTwos.get(4));
    }
    /**
     * Unlike the three helpers above, this one reads index 0 rather than index 4 of optionThrees.
     * Action 0 uses it.
     */
    private void playAudioU() {
        MyAudio.speak(fragment.getActivity(), fragment.optionThrees.get(0));
    }



    /**
     * Runs exactly one branch per click, and every case ends in break, so no branch falls into the
     * next. Only actions 15 and 16 use the clicked view v; the rest act on the fragment and its
     * activity alone.
     */
    @Override
    public final void onClick(View v) {
        switch (action) {

            // Actions 17 to 24 each speak one entry: index 0 of subTexts, headers, extraTexts,
            // translations or sentences, or index 4 of sentences. Actions 22 and 18 speak the same
            // entry, and so do 21 and 17.
            case 24:
            MyAudio.speak(fragment.getActivity(),fragment.subTexts.get(0));
            break;

            case 23:
                MyAudio.speak(fragment.getActivity(),fragment.headers.get(0));
                break;

            case 22:
                MyAudio.speak(fragment.getActivity(),fragment.sentences.get(4));
                break;

            case 21:
                MyAudio.speak(fragment.getActivity(),fragment.extraTexts.get(0));
                break;

            case 20:
                MyAudio.speak(fragment.getActivity(),fragment.translations.get(0));
                break;



            // Action 19 is the only speech action that reads index 0 of sentences; 18 and 22 read
            // its index 4.
            case 19:
                MyAudio.speak(fragment.getActivity(),fragment.sentences.get(0));
                break;

            case 18:
                MyAudio.speak(fragment.getActivity(),fragment.sentences.get(4));
                break;

            case 17:
                MyAudio.speak(fragment.getActivity(),fragment.extraTexts.get(0));
                break;

            // Tells three answer markers apart by view id. Id 31 pairs with linearLayoutB, 32 with
            // linearLayoutC and 33 with linearLayoutD. Any other id does nothing, and the three
            // branches differ only in which layout they pass.
            case 16:
                if (v.getId() == 31) {
                    // Audio is stopped only on the true branch, and before setState runs. The false
                    // branch leaves playback running.
                    if (AnswerToggle.hasState(v, "R")) {
                        // The cast assumes the Application is a MyAudio. A failed cast or a
                        // failing stopAudio is caught and printed, and the marker update below it
                        // still runs.
                        try {
                            ((MyAudio) fragment.getActivity().getApplication()).stopAudio();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The layout is looked up in the activity on every click rather than
                        // cached, so it is whichever view carries that id at the time of the
                        // click.
                        LinearLayout pLayout = (LinearLayout) fragment.getActivity().findViewById(R.id.linearLayoutB);
                        // The drawable and the int always change together: marker_selected goes
                        // with 1 here, and marker_unselected goes with 0 in the other branch.
                        AnswerToggle.setState(pLayout, R.drawable.marker_selected, v, 1);
                    } else {
                        LinearLayout pLayout = (LinearLayout) fragment.getActivity().findViewById(R.id.linearLayoutB);
                        AnswerToggle.setState(pLayout, R.drawable.marker_unselected, v, 0);
                    }
                } else if (v.getId() == 32) {
                    // Same toggle as id 31, applied to linearLayoutC.
                    if (AnswerToggle.hasState(v, "R")) {
                        try {
                            ((MyAudio) fragment.getActivity().getApplication()).stopAudio();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LinearLayout pLayout = (LinearLayout) fragment.getActivity().findViewById(R.id.linearLayoutC);
                        AnswerToggle.setState(pLayout, R.drawable.marker_selected, v, 1);
                    } else {
                        LinearLayout pLayout = (LinearLayout) fragment.getActivity().findViewById(R.id.linearLayoutC);
                        AnswerToggle.setState(pLayout, R.drawable.marker_unselected, v, 0);
                    }
                } else if (v.getId() == 33) {
                    // Same toggle as id 31, applied to linearLayoutD.
                    if (AnswerToggle.hasState(v, "R")) {
                        try {
                            ((MyAudio) fragment.getActivity().getApplication()).stopAudio();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LinearLayout pLayout = (LinearLayout) fragment.getActivity().findViewById(R.id.linearLayoutD);
                        AnswerToggle.setState(pLayout, R.drawable.marker_selected, v, 1);
                    } else {
                        LinearLayout pLayout = (LinearLayout) fragment.getActivity().findViewById(R.id.linearLayoutD);
                        AnswerToggle.setState(pLayout, R.drawable.marker_unselected, v, 0);
                    }
                }
                break;

            // Clears the stored Q5 value and sets RF_STATE to Refresh in the private
            // InformationForm preferences. It then disables the clicked view, so the view cannot
            // fire again until something enables it.
            case 15:
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so any reader of InformationForm in this process sees the new values
                // as soon as this branch returns.
                SharedPreferences.Editor editor3 = v.getContext().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit();
                editor3.putString("Q5", "");
                editor3.apply();

                // A second editor on the same preferences file. The two apply calls take effect in
                // order, so afterwards Q5 holds the empty string and RF_STATE holds Refresh.
                SharedPreferences.Editor editor1 = v.getContext().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit();
                editor1.putString("RF_STATE", "Refresh");
                editor1.apply();

                // The view is disabled only after both values are queued, so the stored values
                // change even though the button goes inert.
                v.setEnabled(false);
                break;

            // Stops playback first and then cancels readTask, passing true. If stopAudio throws,
            // control jumps to a catch and the cancel never runs. If readTask is null because no
            // task was stored yet, the NullPointerException lands in the generic catch and is only
            // printed.
            case 14:
                try {
                    ((MyAudio) fragment.getActivity().getApplication()).stopAudio();
                    fragment.readTask.cancel(true);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Replaces readTask with a new AudioLoadTask built with 0 and starts it with an empty
            // String array. Action 14 cancels whichever task this assignment stored last.
            case 13:
                fragment.readTask = new AudioLoadTask(fragment, 0);
                fragment.readTask.execute(new String[0]);
                break;

            // Side B answer check. Index 4 of headers picks the display method, and index 7 of
            // each option list is compared with stateB. headers needs at least eight entries, and
            // each later list needs them too whenever the chain reaches it, or get(7) throws.
            case 12:
            {
                // An empty headers index 4 routes to setOptionTextB. Any other value, null
                // included, goes to setButtonImagesB, because TextUtils.equals(null, "") is false.
                if (TextUtils.equals(fragment.headers.get(4), "")) {
                    // The lists are tried in a fixed order, and the first whose index 7 equals
                    // stateB picks slot 1 to 4. If none matches, nothing changes.
                    // TextUtils.equals treats two nulls as equal, so a null stateB matches
                    // the first list holding null at index 7.
                    if (TextUtils.equals(fragment.headers.get(7), fragment.stateB)) {
                        fragment.setOptionTextB(1);

                    } else if (TextUtils.equals(fragment.subTexts.get(7), fragment.stateB)) {
                        fragment.setOptionTextB(2);

                    } else if (TextUtils.equals(fragment.optionTwos.get(7), fragment.stateB)) {
                        fragment.setOptionTextB(3);

                    } else if (TextUtils.equals(fragment.optionThrees.get(7), fragment.stateB)) {
                        fragment.setOptionTextB(4);
                    }
                } else {
                    // Same order and matching as the text branch; only the fragment method
                    // differs. For example, if only optionTwos index 7 equals stateB, the first
                    // two checks fail and setButtonImagesB(3) runs.
                    if (TextUtils.equals(fragment.headers.get(7), fragment.stateB)) {
                        fragment.setButtonImagesB(1);

                    } else if (TextUtils.equals(fragment.subTexts.get(7), fragment.stateB)) {
                        fragment.setButtonImagesB(2);

                    } else if (TextUtils.equals(fragment.optionTwos.get(7), fragment.stateB)) {
                        fragment.setButtonImagesB(3);

                    } else if (TextUtils.equals(fragment.optionThrees.get(7), fragment.stateB)) {
                        fragment.setButtonImagesB(4);
                    }
                }

            }
            break;

            case 11:
            {
                // This mirrors action 12 for side A. An empty headers index 0 picks
                // setOptionTextA, otherwise setButtonImagesA. Answers are matched at index 3
                // against stateA, in the same list order, and the first match wins.
                if (TextUtils.equals(fragment.headers.get(0), "")) {
                    if (TextUtils.equals(fragment.headers.get(3), fragment.stateA)) {
                        fragment.setOptionTextA(1);
                    } else if (TextUtils.equals(fragment.subTexts.get(3), fragment.stateA)) {
                        fragment.setOptionTextA(2);
                    } else if (TextUtils.equals(fragment.optionTwos.get(3), fragment.stateA)) {
                        fragment.setOptionTextA(3);
                    } else if (TextUtils.equals(fragment.optionThrees.get(3), fragment.stateA)) {
                        fragment.setOptionTextA(4);
                    }
                } else {
                    // A null or non-empty headers index 0 lands here, since TextUtils.equals(null,
                    // "") is false. headers index 3 is read in both branches, so headers needs at
                    // least four entries.
                    if (TextUtils.equals(fragment.headers.get(3), fragment.stateA)) {
                        fragment.setButtonImagesA(1);
                    } else if (TextUtils.equals(fragment.subTexts.get(3), fragment.stateA)) {
                        fragment.setButtonImagesA(2);
                    } else if (TextUtils.equals(fragment.optionTwos.get(3), fragment.stateA)) {
                        fragment.setButtonImagesA(3);
                    } else if (TextUtils.equals(fragment.optionThrees.get(3), fragment.stateA)) {
                        fragment.setButtonImagesA(4);
                    }
                }
            }

            break;

            // Copies questionIds index 0 into the static MyAudio.pathPrefix and then starts
            // ExtraInfo with an explicit intent. The assignment comes before startActivity, so the
            // static already holds this question's value when the intent is sent. Because the
            // field is static, the value stays set until some later code replaces it.
            case 10:
                MyAudio.pathPrefix = fragment.questionIds.get(0);
                Intent intent3 = new Intent();
                intent3.setClass(fragment.getActivity(), ExtraInfo.class);
                fragment.startActivity(intent3);
                break;

            // Fills the activity's detail views for the current question. Most lists follow one
            // rule. An empty index 0 collapses the list's row to height 0. Otherwise the row is
            // reset to wrap_content and its labels are filled from index 0 and from index 2 split
            // on ')'.
            case 9:
            {
                Unit_1.scrollToTop();

                // size here and secondaryCSize further down both read secondaryTextSize, so every
                // label this branch touches ends up at the same text size.
                float size = fragment.secondaryTextSize;

                TextView tvt = (TextView) fragment.getActivity().findViewById(R.id.textTRA);
                tvt.setTextSize(size);
                tvt.setTextColor(Color.RED);
                // questionIds index 0 is shown in red as given, with no splitting or HTML
                // handling.
                tvt.setText(fragment.questionIds.get(0));

                // One WRAP_CONTENT params object is shared by rowA and rowAR. It gives both rows
                // the same sizing and replaces any zero height an earlier layout gave them.
                LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                LinearLayout rowAR1 = (LinearLayout) fragment.getActivity().findViewById(R.id.linearLayoutAR);
                LinearLayout rowA1 = (LinearLayout) fragment.getActivity().findViewById(R.id.linearLayoutA);
                rowA1.setLayoutParams(rowLp);
                rowAR1.setLayoutParams(rowLp);

                TextView tva1 = (TextView) fragment.getActivity().findViewById(R.id.textA);
                tva1.setTextSize(size);
                tva1.setTextColor(Color.BLACK);
                // sentences index 2 must contain a ')' followed by text. For "(abc)def" the split
                // yields "(abc" and "def", so this label shows def. String.split drops trailing
                // empty parts, so "(abc)" yields one element, and index 1 then throws
                // ArrayIndexOutOfBoundsException, which ends the click.
                tva1.setText(fragment.sentences.get(2).split("\\)")[1]);
                tva1.setPadding(0, 0, 5, 10);
                tva1.setTypeface(fragment.fontTypeface);
                tva1.setVisibility(View.VISIBLE);
                // The part before ')' is shown with '(' removed only when spellingEnabled is set:
                // "(abc)def" gives abc. When the flag is off, textTKA and textTKB are not touched
                // and keep whatever text and visibility they already had.
                if (MyAudio.spellingEnabled) {
                    TextView tvtA = (TextView) fragment.getActivity().findViewById(R.id.textTKA);
                    tvtA.setTextSize(size);
                    tvtA.setTextColor(Color.DKGRAY);
                    tvtA.setText(fragment.sentences.get(2).split("\\)")[0].replace("(", ""));
                    tvtA.setPadding(0, 0, 5, 10);
                    tvtA.setTypeface(fragment.fontTypeface);
                    tvtA.setVisibility(View.VISIBLE);

                    TextView tvTKB = (TextView) fragment.getActivity().findViewById(R.id.textTKB);
                    tvTKB.setTextSize(size);
                    tvTKB.setTextColor(Color.DKGRAY);
                    tvTKB.setText(fragment.sentences.get(6).split("\\)")[0].replace("(", ""));
                    tvTKB.setPadding(0, 0, 5, 10);
                    tvTKB.setTypeface(fragment.fontTypeface);
                    tvTKB.setVisibility(View.VISIBLE);
                }

                TextView tvB = (TextView) fragment.getActivity().findViewById(R.id.textB);
                tvB.setTextSize(size);
                tvB.setTextColor(Color.BLACK);
                // sentences index 6 feeds line B the same way index 2 feeds line A, with the same
                // need for a ')' followed by text.
                tvB.setText(fragment.sentences.get(6).split("\\)")[1]);
                tvB.setPadding(0, 0, 5, 10);
                tvB.setTypeface(fragment.fontTypeface);
                tvB.setVisibility(View.VISIBLE);

                // translations index 0 only decides whether the row is shown; the visible text
                // comes from index 2. Both halves of index 2 go through Html.fromHtml, so markup
                // inside them is rendered rather than shown literally.
                LinearLayout rowTran = (LinearLayout) fragment.getActivity().findViewById(R.id.linearLayoutTr);
                if (TextUtils.equals(fragment.translations.get(0), "")) {
                    // A height of 0 collapses the row without changing its visibility flag, so the
                    // child views keep their own visibility and show again once the height is
                    // restored.
                    LinearLayout.LayoutParams rowLp1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowLp1.height = 0;
                    rowTran.setLayoutParams(rowLp1);
                } else {
                    // Resetting to wrap_content restores a row that an earlier click with an empty
                    // index 0 collapsed.
                    LinearLayout.LayoutParams rowLp1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowTran.setLayoutParams(rowLp1);

                    if (MyAudio.spellingEnabled) {
                        TextView tvtk_t = (TextView) fragment.getActivity().findViewById(R.id.textTK_T);
                        tvtk_t.setTextSize(size);
                        tvtk_t.setTextColor(Color.DKGRAY);
                        tvtk_t.setText(Html.fromHtml(fragment.translations.get(2).split("\\)")[0].replace("(", "")));
                        tvtk_t.setPadding(0, 0, 5, 10);
                        tvtk_t.setTypeface(fragment.fontTypeface);
                        tvtk_t.setVisibility(View.VISIBLE);
                    }
                    TextView tvTranslation = (TextView) fragment.getActivity().findViewById(R.id.textTrans);
                    tvTranslation.setTextSize(size);
                    tvTranslation.setTextColor(Color.BLACK);
                    tvTranslation.setText(Html.fromHtml(fragment.translations.get(2).split("\\)")[1]));
                    tvTranslation.setPadding(0, 0, 5, 10);
                    tvTranslation.setTypeface(fragment.fontTypeface);
                    tvTranslation.setVisibility(View.VISIBLE);
                }

                // Unlike the other rows, extraTexts index 2 is not split. The whole string goes
                // through formatQuestion and then Html.fromHtml into a single dark gray label, and
                // no spelling label is involved.
                LinearLayout rowLNP = (LinearLayout) fragment.getActivity().findViewById(R.id.linearLayoutNP);
                if (TextUtils.equals(fragment.extraTexts.get(0), "")) {
                    LinearLayout.LayoutParams rowLp1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowLp1.height = 0;
                    rowLNP.setLayoutParams(rowLp1);
                } else {
                    LinearLayout.LayoutParams rowLp1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowLNP.setLayoutParams(rowLp1);

                    TextView np1 = (TextView) fragment.getActivity().findViewById(R.id.textNP);
                    np1.setTextSize(size);
                    np1.setTextColor(Color.DKGRAY);
                    np1.setText(Html.fromHtml(fragment.formatQuestion(fragment.extraTexts.get(2))));
                    np1.setPadding(0, 0, 5, 10);
                    np1.setTypeface(fragment.fontTypeface);
                    np1.setVisibility(View.VISIBLE);
                }

                // From here on each row shows index 0 as a plain label and index 2 split on ')'
                // across two more labels, the first of them only when spellingEnabled is set. The
                // ')' precondition described for sentences applies to every index 2 string below.
                LinearLayout rowRNP = (LinearLayout) fragment.getActivity().findViewById(R.id.linearLayoutRP);
                if (TextUtils.equals(fragment.tagsA.get(0), "")) {
                    LinearLayout.LayoutParams rowLp1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowLp1.height = 0;
                    rowRNP.setLayoutParams(rowLp1);
                } else {
                    LinearLayout.LayoutParams rowLp1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowRNP.setLayoutParams(rowLp1);

                    TextView rnp1 = (TextView) fragment.getActivity().findViewById(R.id.textTAR);
                    rnp1.setTextSize(size);
                    rnp1.setTextColor(Color.BLACK);
                    // Index 0 is set as plain text without Html.fromHtml, so any markup in it
                    // appears as typed.
                    rnp1.setText(fragment.tagsA.get(0));
                    rnp1.setPadding(0, 0, 5, 10);
                    if (MyAudio.spellingEnabled) {
                        TextView tvtKB = (TextView) fragment.getActivity().findViewById(R.id.textTKBR);
                        tvtKB.setTextSize(size);
                        tvtKB.setTextColor(Color.DKGRAY);
                        tvtKB.setText(fragment.tagsA.get(2).split("\\)")[0].replace("(", ""));
                        tvtKB.setPadding(0, 0, 5, 10);
                        tvtKB.setTypeface(fragment.fontTypeface);
                        tvtKB.setVisibility(View.VISIBLE);
                    }
                    TextView tvTB = (TextView) fragment.getActivity().findViewById(R.id.textBR);
                    tvTB.setTextSize(size);
                    tvTB.setTextColor(Color.BLACK);
                    tvTB.setText(fragment.tagsA.get(2).split("\\)")[1]);
                    tvTB.setPadding(0, 0, 5, 10);
                    tvTB.setTypeface(fragment.fontTypeface);
                    tvTB.setVisibility(View.VISIBLE);
                }

                // tagsB row: same pattern as tagsA, filling textMAT, textTKM and textMA. Here the
                // spelling label is black rather than the dark gray used for tagsA.
                LinearLayout rowLHP = (LinearLayout) fragment.getActivity().findViewById(R.id.linearLayoutLHP);
                if (TextUtils.equals(fragment.tagsB.get(0), "")) {
                    LinearLayout.LayoutParams rowLp1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowLp1.height = 0;
                    rowLHP.setLayoutParams(rowLp1);
                } else {
                    LinearLayout.LayoutParams rowLp1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowLHP.setLayoutParams(rowLp1);
                    TextView lhp1 = (TextView) fragment.getActivity().findViewById(R.id.textMAT);
                    lhp1.setTextSize(size);
                    lhp1.setTextColor(Color.BLACK);
                    lhp1.setText(fragment.tagsB.get(0));
                    lhp1.setPadding(0, 0, 5, 10);
                    lhp1.setVisibility(View.VISIBLE);
                    if (MyAudio.spellingEnabled) {
                        TextView tv2KBl = (TextView) fragment.getActivity().findViewById(R.id.textTKM);
                        tv2KBl.setTextSize(size);
                        tv2KBl.setTextColor(Color.BLACK);
                        tv2KBl.setText(fragment.tagsB.get(2).split("\\)")[0].replace("(", ""));
                        tv2KBl.setPadding(0, 0, 5, 10);
                        tv2KBl.setTypeface(fragment.fontTypeface);
                        tv2KBl.setVisibility(View.VISIBLE);
                    }
                    TextView tv2BLfT = (TextView) fragment.getActivity().findViewById(R.id.textMA);
                    tv2BLfT.setTextSize(size);
                    tv2BLfT.setTextColor(Color.BLACK);
                    tv2BLfT.setText(fragment.tagsB.get(2).split("\\)")[1]);
                    tv2BLfT.setPadding(0, 0, 5, 10);
                    tv2BLfT.setTypeface(fragment.fontTypeface);
                    tv2BLfT.setVisibility(View.VISIBLE);
                }

                // notesA row: index 0 goes to textMAR, and index 2 is split into textTKMR and
                // textMAR1.
                LinearLayout rowRHP = (LinearLayout) fragment.getActivity().findViewById(R.id.linearLayoutRHP);
                if (TextUtils.equals(fragment.notesA.get(0), "")) {
                    LinearLayout.LayoutParams rowLp1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowLp1.height = 0;
                    rowRHP.setLayoutParams(rowLp1);
                } else {
                    LinearLayout.LayoutParams rowLp1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowRHP.setLayoutParams(rowLp1);
                    TextView tvTAL = (TextView) fragment.getActivity().findViewById(R.id.textMAR);
                    tvTAL.setTextSize(size);
                    tvTAL.setTextColor(Color.BLACK);
                    tvTAL.setText(fragment.notesA.get(0));
                    tvTAL.setPadding(0, 0, 5, 10);
                    tvTAL.setVisibility(View.VISIBLE);
                    if (MyAudio.spellingEnabled) {
                        TextView tvTKAL = (TextView) fragment.getActivity().findViewById(R.id.textTKMR);
                        tvTKAL.setTextSize(size);
                        tvTKAL.setTextColor(Color.BLACK);
                        tvTKAL.setText(fragment.notesA.get(2).split("\\)")[0].replace("(", ""));
                        tvTKAL.setPadding(0, 0, 5, 10);
                        tvTKAL.setTypeface(fragment.fontTypeface);
                        tvTKAL.setVisibility(View.VISIBLE);
                    }
                    TextView LfT = (TextView) fragment.getActivity().findViewById(R.id.textMAR1);
                    LfT.setTextSize(size);
                    LfT.setTextColor(Color.BLACK);
                    LfT.setText(fragment.notesA.get(2).split("\\)")[1]);
                    LfT.setPadding(0, 0, 5, 10);
                    LfT.setTypeface(fragment.fontTypeface);
                    LfT.setVisibility(View.VISIBLE);
                }

                // notesB row: index 0 goes to textTmL, and index 2 is split into textTTML and
                // textTML.
                LinearLayout rowLTP = (LinearLayout) fragment.getActivity().findViewById(R.id.linearLayoutTPL);
                if (TextUtils.equals(fragment.notesB.get(0), "")) {
                    LinearLayout.LayoutParams rowLp1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowLp1.height = 0;
                    rowLTP.setLayoutParams(rowLp1);
                } else {
                    LinearLayout.LayoutParams rowLp1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowLTP.setLayoutParams(rowLp1);
                    TextView tvtpl = (TextView) fragment.getActivity().findViewById(R.id.textTmL);
                    tvtpl.setTextSize(size);
                    tvtpl.setTextColor(Color.BLACK);
                    tvtpl.setText(fragment.notesB.get(0));
                    tvtpl.setPadding(0, 0, 5, 10);
                    tvtpl.setVisibility(View.VISIBLE);
                    if (MyAudio.spellingEnabled) {
                        TextView ttplL = (TextView) fragment.getActivity().findViewById(R.id.textTTML);
                        ttplL.setTextSize(size);
                        ttplL.setTextColor(Color.BLACK);
                        ttplL.setText(fragment.notesB.get(2).split("\\)")[0].replace("(", ""));
                        ttplL.setPadding(0, 0, 5, 10);
                        ttplL.setTypeface(fragment.fontTypeface);
                        ttplL.setVisibility(View.VISIBLE);
                    }
                    TextView tT = (TextView) fragment.getActivity().findViewById(R.id.textTML);
                    tT.setTextSize(size);
                    tT.setTextColor(Color.BLACK);
                    tT.setText(fragment.notesB.get(2).split("\\)")[1]);
                    tT.setPadding(0, 0, 5, 10);
                    tT.setTypeface(fragment.fontTypeface);
                    tT.setVisibility(View.VISIBLE);
                }

                // answerMarks row: index 0 goes to textTR, and index 2 is split into textTTR and
                // textTTR1.
                LinearLayout rowRTP = (LinearLayout) fragment.getActivity().findViewById(R.id.linearLayoutTPR);
                if (TextUtils.equals(fragment.answerMarks.get(0), "")) {
                    LinearLayout.LayoutParams rowLp1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowLp1.height = 0;
                    rowRTP.setLayoutParams(rowLp1);
                } else {
                    LinearLayout.LayoutParams rowLp1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowRTP.setLayoutParams(rowLp1);
                    TextView RTP = (TextView) fragment.getActivity().findViewById(R.id.textTR);
                    RTP.setTextSize(size);
                    RTP.setTextColor(Color.BLACK);
                    RTP.setText(fragment.answerMarks.get(0));
                    RTP.setPadding(0, 0, 5, 10);
                    RTP.setVisibility(View.VISIBLE);

                    if (MyAudio.spellingEnabled) {
                        TextView LLRTP = (TextView) fragment.getActivity().findViewById(R.id.textTTR);
                        LLRTP.setTextSize(size);
                        LLRTP.setTextColor(Color.BLACK);
                        LLRTP.setText(fragment.answerMarks.get(2).split("\\)")[0].replace("(", ""));
                        LLRTP.setPadding(0, 0, 5, 10);
                        LLRTP.setTypeface(fragment.fontTypeface);
                        LLRTP.setVisibility(View.VISIBLE);
                    }
                    TextView tvttTR = (TextView) fragment.getActivity().findViewById(R.id.textTTR1);
                    tvttTR.setTextSize(size);
                    tvttTR.setTextColor(Color.BLACK);
                    tvttTR.setText(fragment.answerMarks.get(2).split("\\)")[1]);
                    tvttTR.setPadding(0, 0, 5, 10);
                    tvttTR.setTypeface(fragment.fontTypeface);
                    tvttTR.setVisibility(View.VISIBLE);
                }

                // indexes row: index 0 goes to textSLL, and index 2 is split into textSLLR and
                // textSLLWR.
                LinearLayout rowLSP = (LinearLayout) fragment.getActivity().findViewById(R.id.linearLayoutSL);
                if (TextUtils.equals(fragment.indexes.get(0), "")) {
                    LinearLayout.LayoutParams rowLp1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowLp1.height = 0;
                    rowLSP.setLayoutParams(rowLp1);
                } else {
                    LinearLayout.LayoutParams rowLp1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowLSP.setLayoutParams(rowLp1);

                    TextView SXL = (TextView) fragment.getActivity().findViewById(R.id.textSLL);
                    SXL.setTextSize(size);
                    SXL.setTextColor(Color.BLACK);
                    SXL.setText(fragment.indexes.get(0));
                    SXL.setPadding(0, 0, 5, 10);
                    SXL.setVisibility(View.VISIBLE);
                    if (MyAudio.spellingEnabled) {
                        TextView SLS = (TextView) fragment.getActivity().findViewById(R.id.textSLLR);
                        SLS.setTextSize(size);
                        SLS.setTextColor(Color.BLACK);
                        SLS.setText(fragment.indexes.get(2).split("\\)")[0].replace("(", ""));
                        SLS.setPadding(0, 0, 5, 10);
                        SLS.setTypeface(fragment.fontTypeface);
                        SLS.setVisibility(View.VISIBLE);
                    }
                    TextView SLR = (TextView) fragment.getActivity().findViewById(R.id.textSLLWR);
                    SLR.setTextSize(size);
                    SLR.setTextColor(Color.BLACK);
                    SLR.setText(fragment.indexes.get(2).split("\\)")[1]);
                    SLR.setPadding(0, 0, 5, 10);
                    SLR.setTypeface(fragment.fontTypeface);
                    SLR.setVisibility(View.VISIBLE);
                }

                // extras row: index 0 goes to textSL, and index 2 is split into textSLRR and
                // textSLWR.
                LinearLayout rowRSP = (LinearLayout) fragment.getActivity().findViewById(R.id.linearLayoutSR);
                if (TextUtils.equals(fragment.extras.get(0), "")) {
                    LinearLayout.LayoutParams rowLp1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowLp1.height = 0;
                    rowRSP.setLayoutParams(rowLp1);
                } else {
                    LinearLayout.LayoutParams rowLp1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowRSP.setLayoutParams(rowLp1);

                    TextView RXP = (TextView) fragment.getActivity().findViewById(R.id.textSL);
                    RXP.setTextSize(size);
                    RXP.setTextColor(Color.BLACK);
                    RXP.setText(fragment.extras.get(0));
                    RXP.setPadding(0, 0, 5, 10);
                    RXP.setVisibility(View.VISIBLE);
                    if (MyAudio.spellingEnabled) {
                        TextView SR = (TextView) fragment.getActivity().findViewById(R.id.textSLRR);
                        SR.setTextSize(size);
                        SR.setTextColor(Color.BLACK);
                        SR.setText(fragment.extras.get(2).split("\\)")[0].replace("(", ""));
                        SR.setPadding(0, 0, 5, 10);
                        SR.setTypeface(fragment.fontTypeface);
                        SR.setVisibility(View.VISIBLE);
                    }
                    TextView SRR = (TextView) fragment.getActivity().findViewById(R.id.textSLWR);
                    SRR.setTextSize(size);
                    SRR.setTextColor(Color.BLACK);
                    SRR.setText(fragment.extras.get(2).split("\\)")[1]);
                    SRR.setPadding(0, 0, 5, 10);
                    SRR.setTypeface(fragment.fontTypeface);
                    SRR.setVisibility(View.VISIBLE);
                }

                // extraCodes row, the last collapsible row: index 0 goes to textNB, and index 2 is
                // split into textTKNB and textTNB.
                LinearLayout rowR = (LinearLayout) fragment.getActivity().findViewById(R.id.linearLayoutNB);
                if (TextUtils.equals(fragment.extraCodes.get(0), "")) {
                    LinearLayout.LayoutParams rowLp1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowLp1.height = 0;
                    rowR.setLayoutParams(rowLp1);
                } else {
                    LinearLayout.LayoutParams rowLp1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowR.setLayoutParams(rowLp1);

                    TextView Nb = (TextView) fragment.getActivity().findViewById(R.id.textNB);
                    Nb.setTextSize(size);
                    Nb.setTextColor(Color.BLACK);
                    Nb.setText(fragment.extraCodes.get(0));
                    Nb.setPadding(0, 0, 5, 10);
                    Nb.setVisibility(View.VISIBLE);
                    if (MyAudio.spellingEnabled) {
                        TextView tvtkNB = (TextView) fragment.getActivity().findViewById(R.id.textTKNB);
                        tvtkNB.setTextSize(size);
                        tvtkNB.setTextColor(Color.BLACK);
                        tvtkNB.setText(fragment.extraCodes.get(2).split("\\)")[0].replace("(", ""));
                        tvtkNB.setPadding(0, 0, 5, 10);
                        tvtkNB.setTypeface(fragment.fontTypeface);
                        tvtkNB.setVisibility(View.VISIBLE);
                    }
                    TextView NbR = (TextView) fragment.getActivity().findViewById(R.id.textTNB);
                    NbR.setTextSize(size);
                    NbR.setTextColor(Color.BLACK);
                    NbR.setText(fragment.extraCodes.get(2).split("\\)")[1]);
                    NbR.setPadding(0, 0, 5, 10);
                    NbR.setTypeface(fragment.fontTypeface);
                    NbR.setVisibility(View.VISIBLE);
                }

                // The eight centred blue labels take index 2 and index 6 of the four option lists,
                // each passed through formatQuestion and Html.fromHtml. Unlike the rows above,
                // nothing here is collapsed, so all eight entries are read on every click and must
                // exist.
                float secondaryCSize = fragment.secondaryTextSize;
                int qCCS = Color.BLUE;
                TextView hdCD = (TextView) fragment.getActivity().findViewById(R.id.textQC);
                hdCD.setTextSize(secondaryCSize);
                hdCD.setTextColor(qCCS);
                hdCD.setText(Html.fromHtml(fragment.formatQuestion(fragment.headers.get(2))));
                hdCD.setGravity(Gravity.CENTER);
                hdCD.setPadding(0, 5, 0, 0);
                hdCD.setTypeface(fragment.fontTypeface);
                // Index 2 labels in list order: headers goes to textQC, subTexts to textQUA,
                // optionTwos to textQAB and optionThrees to textQAC.
                TextView qctAa = (TextView) fragment.getActivity().findViewById(R.id.textQUA);
                qctAa.setTextSize(secondaryCSize);
                qctAa.setTextColor(qCCS);
                qctAa.setText(Html.fromHtml(fragment.formatQuestion(fragment.subTexts.get(2))));
                qctAa.setGravity(Gravity.CENTER);
                qctAa.setPadding(0, 5, 0, 0);
                qctAa.setTypeface(fragment.fontTypeface);
                TextView topope22 = (TextView) fragment.getActivity().findViewById(R.id.textQAB);
                topope22.setTextSize(secondaryCSize);
                topope22.setTextColor(qCCS);
                topope22.setText(Html.fromHtml(fragment.formatQuestion(fragment.optionTwos.get(2))));
                topope22.setGravity(Gravity.CENTER);
                topope22.setPadding(0, 5, 0, 0);
                topope22.setTypeface(fragment.fontTypeface);
                TextView topope2332 = (TextView) fragment.getActivity().findViewById(R.id.textQAC);
                topope2332.setTextSize(secondaryCSize);
                topope2332.setTextColor(qCCS);
                topope2332.setText(Html.fromHtml(fragment.formatQuestion(fragment.optionThrees.get(2))));
                topope2332.setGravity(Gravity.CENTER);
                topope2332.setPadding(0, 5, 0, 0);
                topope2332.setTypeface(fragment.fontTypeface);

                // Index 6 labels in the same list order: headers goes to textQA, subTexts to
                // textQB, optionTwos to textQD and optionThrees to textQE.
                TextView tv1256g = (TextView) fragment.getActivity().findViewById(R.id.textQA);
                tv1256g.setTextSize(secondaryCSize);
                tv1256g.setTextColor(qCCS);
                tv1256g.setText(Html.fromHtml(fragment.formatQuestion(fragment.headers.get(6))));
                tv1256g.setGravity(Gravity.CENTER);
                tv1256g.setPadding(0, 5, 0, 0);
                tv1256g.setTypeface(fragment.fontTypeface);

                TextView tv37459 = (TextView) fragment.getActivity().findViewById(R.id.textQB);
                tv37459.setTextSize(secondaryCSize);
                tv37459.setTextColor(qCCS);
                tv37459.setText(Html.fromHtml(fragment.formatQuestion(fragment.subTexts.get(6))));
                tv37459.setGravity(Gravity.CENTER);
                tv37459.setPadding(0, 5, 0, 0);
                tv37459.setTypeface(fragment.fontTypeface);

                TextView tv3745 = (TextView) fragment.getActivity().findViewById(R.id.textQD);
                tv3745.setTextSize(secondaryCSize);
                tv3745.setTextColor(qCCS);
                tv3745.setText(Html.fromHtml(fragment.formatQuestion(fragment.optionTwos.get(6))));
                tv3745.setGravity(Gravity.CENTER);
                tv3745.setPadding(0, 5, 0, 0);
                tv3745.setTypeface(fragment.fontTypeface);

                TextView tv21231 = (TextView) fragment.getActivity().findViewById(R.id.textQE);
                tv21231.setTextSize(secondaryCSize);
                tv21231.setTextColor(qCCS);
                tv21231.setText(Html.fromHtml(fragment.formatQuestion(fragment.optionThrees.get(6))));
                tv21231.setGravity(Gravity.CENTER);
                tv21231.setPadding(0, 5, 0, 0);
                tv21231.setTypeface(fragment.fontTypeface);

                // fillBlankLayout is only ever made visible here. When typeCodes index 0 is any
                // other value it is left as it was, not hidden.
                if (TextUtils.equals(fragment.typeCodes.get(0), "MTB_1")) {
                    fragment.fillBlankLayout.setVisibility(View.VISIBLE);
                }
            }
            break;

            // Actions 4 to 8 speak index 4 of the option lists. Actions 4 and 8 both speak
            // optionThrees index 4, and 5 to 7 speak the same entries as the playAudioR, S and T
            // helpers.
            case 8:
                MyAudio.speak(fragment.getActivity(),fragment.optionThrees.get(4));
                break;

            case 7:
                MyAudio.speak(fragment.getActivity(),fragment.optionTwos.get(4));
                break;

            case 6:
                MyAudio.speak(fragment.getActivity(),fragment.subTexts.get(4));
                break;

            case 5:
                MyAudio.speak(fragment.getActivity(),fragment.headers.get(4));
                break;

            case 4:
                MyAudio.speak(fragment.getActivity(),fragment.optionThrees.get(4));
                break;

            // Actions 0 to 3 go through the private helpers; action 0 is the only one of them that
            // reads index 0.
            case 3:
                playAudioT();
                break;

            case 2:
                playAudioS();
                break;

            case 1:
                playAudioR();
                break;

            case 0:
                playAudioU();
                break;

            // Reached by any action outside 0 to 24, and speaks optionTwos index 0, an entry no
            // numbered case speaks.
            default:
                // play audio

                MyAudio.speak(fragment.getActivity(),fragment.optionTwos.get(0));
                break;
        }
    }
}
