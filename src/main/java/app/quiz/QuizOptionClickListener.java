/*
 * Handles a tap on one answer option of a reading question shown by a ReadingQuestionFragment. The
 * tap is judged by whether the fragment's static pickedText equals entry 3 of the option list
 * chosen by answerIndex, and the first question id selects between two flows. In the first flow,
 * QuizUtils plays a clip and marks the option container, and the next page loads only when the
 * fragment is finished. In the second flow, a sound plays, the option button is recoloured and a
 * PageLoadTask always starts; the application's player is then released and the fragment's
 * loadTask cancelled. A correct pick advances pageIndex and rewrites the page-number label, and
 * the top button state is then set to -2, except on the first flow of index 5.
 */
package app.quiz;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

public final class QuizOptionClickListener implements View.OnClickListener {

    /**
     * The fragment whose loading, finished and pageIndex fields this listener reads and writes;
     * its activity holds the page-number label, and its application is cast to MyAudio to release
     * the player.
     */
    public final ReadingQuestionFragment owner;
    /**
     * Recoloured directly in the second flow; the first flow leaves it alone and hands
     * optionContainer to QuizUtils instead.
     */
    public final LinearLayout optionButton;
    public final LinearLayout optionContainer;
    /**
     * Chooses which option list supplies the expected text; any value outside 0 to 6 runs the
     * default branch.
     */
    public final int answerIndex;

    /**
     * Only stores references. The option lists, ids and pickedText are read from the fragment's
     * static fields at tap time, so they must be filled before the first tap.
     */
    public QuizOptionClickListener(ReadingQuestionFragment owner,
                            LinearLayout optionButton,
                            LinearLayout optionContainer,
                            int answerIndex) {
        this.answerIndex = answerIndex;
        this.owner = owner;
        this.optionButton = optionButton;
        this.optionContainer = optionContainer;
    }

    @Override
    public void onClick(View v) {
        // The cases share one shape and differ mainly in which list is compared. In the first
        // flow, 0 to 3 use lineOne to lineFour and every later index uses lineOne; in the second
        // flow, 4 to 6 and the default repeat lineOne to lineFour.
        switch (answerIndex) {
            case 0:
                // Every bound must hold, so this reduces to the first id being at least 921: "950"
                // enters the first flow, while "700" passes the checks up to 681 and fails at 921.
                // The id is reparsed for each comparison until one fails, and a non-numeric id
                // throws NumberFormatException out of the click.
                if(Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 121 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 161 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 361 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 481 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 681 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 921){
                    // Entry 3 of the option list is the text this tap is judged by;
                    // TextUtils.equals also treats two nulls as equal.
                    if(TextUtils.equals(ReadingQuestionFragment.lineOne.get(3), ReadingQuestionFragment.pickedText)){
                        // Raised before the guard below, so that guard reduces to owner.finished
                        // alone.
                        owner.loading = true;
                        // 1 with correct_answer marks a right pick on the container; the wrong
                        // path passes 0 with wrong_answer.
                        QuizUtils.playClipAndSetBackground(v, 1,
                                optionContainer, R.drawable.correct_answer);
                        // Equivalent to finished && loading. When finished is false, the tap only
                        // marks the container and then sets the top button state.
                        if (!(!owner.finished || !owner.loading)) {
                            // pageIndex changes before the label is built, so the label shows the
                            // updated value. The label is the string resource named
                            // MyAudio.fontPrefix plus que_text_4, looked up through QuizUtils,
                            // then a space and pageIndex, written to the activity's view with id
                            // 1000000.
                            owner.pageIndex = QuizUtils.addInteger(owner.pageIndex, 1);
                            ((TextView) owner.getActivity().findViewById(1000_000))
                                    .setText(QuizUtils.getStringResourceByName(owner, owner.getResources(), MyAudio.fontPrefix.concat("que_text_4"),
                                            "string", owner.getResources()) + " " + owner.pageIndex);
                            // The page load comes last, after the label reflects this answer; the
                            // task receives the fragment, the tapped view's context and 8, and
                            // runs with an empty argument array.
                            new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        }

                    } else{
                        // A wrong pick leaves pageIndex as it is, yet the next page still loads
                        // once the fragment is finished.
                        owner.loading = true;
                        QuizUtils.playClipAndSetBackground(v, 0,
                                optionContainer, R.drawable.wrong_answer);
                        if (!(!owner.finished || !owner.loading)) {
                            // With finished false, a wrong pick here leaves the page as it is, and
                            // the container colour is the only change.
                            new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        }
                    }
                } else{

                    // when positive answer is selected.
                    if (TextUtils.equals(ReadingQuestionFragment.lineOne.get(3),
                            ReadingQuestionFragment.pickedText)) {
                        // In this flow a right pick always advances pageIndex, whatever finished
                        // and loading hold.
                        owner.pageIndex = QuizUtils.addInteger(owner.pageIndex, 1);
                        // 1 selects the right-answer sound; the wrong path passes 0.
                        MyAudio.playAnswerSound(v.getContext(), 1);
                        optionButton.setBackgroundResource(R.drawable.correct_answer);
                        // The load starts before the label is rewritten; since pageIndex already
                        // changed, the label still carries the new value.
                        new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        // change displayed page number.
                        ((TextView)owner.getActivity()
                                .findViewById(1000_000))
                                .setText(QuizUtils.getStringResourceByName(owner,owner.getResources(),
                                        MyAudio.fontPrefix.concat("que_text_4"),"string",owner.getResources())
                                        +" "+owner.pageIndex);
                    } else {
                        // when negative answer is selected.
                        MyAudio.playAnswerSound(v.getContext(), 0);
                        // The option button itself, not its container, turns to wrong_answer, and
                        // the page loads just as for a right pick.
                        optionButton.setBackgroundResource(R.drawable.wrong_answer);
                        new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                    }

                    ((MyAudio) owner.getActivity().getApplication()).releasePlayer();
                    // Both outcomes of this flow release the application's player first and then
                    // cancel the fragment's static loadTask; the true argument allows a running
                    // task to be interrupted.
                    ReadingQuestionFragment.loadTask.cancel(true);

                }

                // Runs after either flow for this index, whatever the answer.
                owner.setTopButtonState(-2);

                break;
            // Same shape as index 0, but the expected text comes from lineTwo in both flows.
            case 1:
                if(Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 121 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 161 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 361 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 481 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 681 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 921){
                    // If entry 3 of lineTwo equals pickedText, the container turns to
                    // correct_answer and, when finished is true, pageIndex advances.
                    if(TextUtils.equals(ReadingQuestionFragment.lineTwo.get(3), ReadingQuestionFragment.pickedText)){
                        owner.loading = true;
                        QuizUtils.playClipAndSetBackground(v, 1,
                                optionContainer, R.drawable.correct_answer);
                        // Reached with loading just set to true. When finished is true, pageIndex
                        // advances and the label updates; when false, neither happens despite the
                        // right answer.
                        if (!(!owner.finished || !owner.loading)) {
                            owner.pageIndex = QuizUtils.addInteger(owner.pageIndex, 1);
                            ((TextView) owner.getActivity().findViewById(1000_000))
                                    .setText(QuizUtils.getStringResourceByName(owner, owner.getResources(), MyAudio.fontPrefix.concat("que_text_4"),
                                            "string", owner.getResources()) + " " + owner.pageIndex);
                            new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        }

                    } else{
                        // loading is raised on the wrong path as well, so finished alone decides
                        // whether the page loads.
                        owner.loading = true;
                        QuizUtils.playClipAndSetBackground(v, 0,
                                optionContainer, R.drawable.wrong_answer);
                        if (!(!owner.finished || !owner.loading)) {
                            // Only finished decides here; a wrong answer at index 1 with finished
                            // true loads the next page without touching pageIndex.
                            new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        }
                    }
                } else {

                    // when positive answer is selected.
                    if (TextUtils.equals(ReadingQuestionFragment.lineTwo.get(3),
                            ReadingQuestionFragment.pickedText)) {
                        owner.pageIndex = QuizUtils.addInteger(owner.pageIndex, 1);
                        MyAudio.playAnswerSound(v.getContext(), 1);
                        optionButton.setBackgroundResource(R.drawable.correct_answer);
                        // Loads the next page on a right pick exactly as on a wrong one; only
                        // pageIndex, the sound and the drawable differ.
                        new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        // change displayed page number.
                        ((TextView) owner.getActivity().findViewById(1000_000))
                                .setText(QuizUtils.getStringResourceByName(owner, owner.getResources(),
                                        MyAudio.fontPrefix.concat("que_text_4"), "string", owner.getResources())
                                        + " " + owner.pageIndex);
                    } else {
                        // when negative answer is selected.
                        MyAudio.playAnswerSound(v.getContext(), 0);
                        // Colours the button wrong_answer; pageIndex keeps its value, so the label
                        // is not rewritten on this path.
                        optionButton.setBackgroundResource(R.drawable.wrong_answer);
                        new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                    }

                    ((MyAudio) owner.getActivity().getApplication()).releasePlayer();
                    // As for index 0, only this second flow releases the player and cancels
                    // loadTask; the first flow does neither.
                    ReadingQuestionFragment.loadTask.cancel(true);

                }

                owner.setTopButtonState(-2);

                break;
            // Same shape again, with lineThree as the expected list in both flows.
            case 2:
                if(Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 121 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 161 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 361 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 481 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 681 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 921){
                    // A tap here on an id of 921 or more compares entry 3 of lineThree with
                    // pickedText.
                    if(TextUtils.equals(ReadingQuestionFragment.lineThree.get(3), ReadingQuestionFragment.pickedText)){
                        owner.loading = true;
                        QuizUtils.playClipAndSetBackground(v, 1,
                                optionContainer, R.drawable.correct_answer);
                        if (!(!owner.finished || !owner.loading)) {
                            // With finished true and an id of 921, a right pick here advances
                            // pageIndex and then starts the load.
                            owner.pageIndex = QuizUtils.addInteger(owner.pageIndex, 1);
                            ((TextView) owner.getActivity().findViewById(1000_000))
                                    .setText(QuizUtils.getStringResourceByName(owner, owner.getResources(), MyAudio.fontPrefix.concat("que_text_4"),
                                            "string", owner.getResources()) + " " + owner.pageIndex);
                            new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        }

                    } else{
                        owner.loading = true;
                        QuizUtils.playClipAndSetBackground(v, 0,
                                optionContainer, R.drawable.wrong_answer);
                        if (!(!owner.finished || !owner.loading)) {
                            new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        }
                    }
                } else {

                    // when positive answer is selected.
                    if (TextUtils.equals(ReadingQuestionFragment.lineThree.get(3),
                            ReadingQuestionFragment.pickedText)) {
                        // Right pick in the second flow: pageIndex moves on unconditionally,
                        // unlike the first flow, where it waits on finished.
                        owner.pageIndex = QuizUtils.addInteger(owner.pageIndex, 1);
                        MyAudio.playAnswerSound(v.getContext(), 1);
                        optionButton.setBackgroundResource(R.drawable.correct_answer);
                        // Started whatever finished holds; this flow never reads finished or
                        // loading.
                        new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        // change displayed page number.
                        ((TextView) owner.getActivity().findViewById(1000_000))
                                .setText(QuizUtils.getStringResourceByName(owner, owner.getResources(),
                                        MyAudio.fontPrefix.concat("que_text_4"), "string", owner.getResources())
                                        + " " + owner.pageIndex);
                    } else {
                        // when negative answer is selected.
                        MyAudio.playAnswerSound(v.getContext(), 0);
                        // A wrong pick in this flow still loads the next page and still goes on to
                        // release the player.
                        optionButton.setBackgroundResource(R.drawable.wrong_answer);
                        new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                    }

                    ((MyAudio) owner.getActivity().getApplication()).releasePlayer();
                    // Cancelling uses the fragment's static task, so it affects whichever load
                    // that field holds at tap time.
                    ReadingQuestionFragment.loadTask.cancel(true);

                }

                owner.setTopButtonState(-2);

                break;
            // lineFour is the expected list in both flows, and index 3 is the only one judged by
            // lineFour in the first flow.
            case 3:
                if(Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 121 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 161 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 361 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 481 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 681 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 921){
                    if(TextUtils.equals(ReadingQuestionFragment.lineFour.get(3), ReadingQuestionFragment.pickedText)){
                        owner.loading = true;
                        QuizUtils.playClipAndSetBackground(v, 1,
                                optionContainer, R.drawable.correct_answer);
                        // As in the other first-flow branches, this guard depends on finished
                        // only, because loading was set just before it.
                        if (!(!owner.finished || !owner.loading)) {
                            owner.pageIndex = QuizUtils.addInteger(owner.pageIndex, 1);
                            ((TextView) owner.getActivity().findViewById(1000_000))
                                    .setText(QuizUtils.getStringResourceByName(owner, owner.getResources(), MyAudio.fontPrefix.concat("que_text_4"),
                                            "string", owner.getResources()) + " " + owner.pageIndex);
                            new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        }

                    } else{
                        owner.loading = true;
                        QuizUtils.playClipAndSetBackground(v, 0,
                                optionContainer, R.drawable.wrong_answer);
                        if (!(!owner.finished || !owner.loading)) {
                            new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        }
                    }

                } else {

                    // when positive answer is selected.
                    if (TextUtils.equals(ReadingQuestionFragment.lineFour.get(3),
                            ReadingQuestionFragment.pickedText)) {
                        owner.pageIndex = QuizUtils.addInteger(owner.pageIndex, 1);
                        MyAudio.playAnswerSound(v.getContext(), 1);
                        optionButton.setBackgroundResource(R.drawable.correct_answer);
                        // The load is queued before the label changes; both use the same updated
                        // pageIndex.
                        new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        // change displayed page number.
                        ((TextView) owner.getActivity().findViewById(1000_000))
                                .setText(QuizUtils.getStringResourceByName(owner, owner.getResources(),
                                        MyAudio.fontPrefix.concat("que_text_4"), "string", owner.getResources())
                                        + " " + owner.pageIndex);
                    } else {
                        // when negative answer is selected.
                        MyAudio.playAnswerSound(v.getContext(), 0);
                        optionButton.setBackgroundResource(R.drawable.wrong_answer);
                        new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                    }

                    ((MyAudio) owner.getActivity().getApplication()).releasePlayer();
                    ReadingQuestionFragment.loadTask.cancel(true);

                }

                owner.setTopButtonState(-2);

                break;

            // Index 4 uses lineOne in both flows, so its outcome matches a tap at index 0 for the
            // same question.
            case 4:
                if(Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 121 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 161 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 361 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 481 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 681 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 921){
                    if(TextUtils.equals(ReadingQuestionFragment.lineOne.get(3), ReadingQuestionFragment.pickedText)){
                        owner.loading = true;
                        QuizUtils.playClipAndSetBackground(v, 1,
                                optionContainer, R.drawable.correct_answer);
                        if (!(!owner.finished || !owner.loading)) {
                            // Identical to index 0's first-flow right pick, since both compare
                            // lineOne.
                            owner.pageIndex = QuizUtils.addInteger(owner.pageIndex, 1);
                            ((TextView) owner.getActivity().findViewById(1000_000))
                                    .setText(QuizUtils.getStringResourceByName(owner, owner.getResources(), MyAudio.fontPrefix.concat("que_text_4"),
                                            "string", owner.getResources()) + " " + owner.pageIndex);
                            new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        }

                    } else{
                        owner.loading = true;
                        QuizUtils.playClipAndSetBackground(v, 0,
                                optionContainer, R.drawable.wrong_answer);
                        if (!(!owner.finished || !owner.loading)) {
                            // Index 4 mirrors index 0 on the wrong path as well.
                            new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        }
                    }
                } else {

                    // when positive answer is selected.
                    if (TextUtils.equals(ReadingQuestionFragment.lineOne.get(3),
                            ReadingQuestionFragment.pickedText)) {
                        owner.pageIndex = QuizUtils.addInteger(owner.pageIndex, 1);
                        MyAudio.playAnswerSound(v.getContext(), 1);
                        optionButton.setBackgroundResource(R.drawable.correct_answer);
                        // Same steps as index 0's second flow: advance, sound, background, load,
                        // label.
                        new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        // change displayed page number.
                        ((TextView) owner.getActivity()
                                .findViewById(1000_000))
                                .setText(QuizUtils.getStringResourceByName(owner,owner.getResources(),
                                        MyAudio.fontPrefix.concat("que_text_4"),"string",owner.getResources())
                                        +" "+owner.pageIndex);
                    } else {
                        // when negative answer is selected.
                        MyAudio.playAnswerSound(v.getContext(), 0);
                        optionButton.setBackgroundResource(R.drawable.wrong_answer);
                        new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                    }

                    ((MyAudio) owner.getActivity().getApplication()).releasePlayer();
                    ReadingQuestionFragment.loadTask.cancel(true);

                }

                owner.setTopButtonState(-2);

                break;
            // Index 5 splits its lists: the first flow compares lineOne, the second lineTwo.
            case 5:
                if(Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 121 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 161 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 361 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 481 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 681 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 921){
                    // With an id such as 950, this compares lineOne even though the second flow
                    // for this index uses lineTwo.
                    if(TextUtils.equals(ReadingQuestionFragment.lineOne.get(3), ReadingQuestionFragment.pickedText)){
                        owner.loading = true;
                        QuizUtils.playClipAndSetBackground(v, 1,
                                optionContainer, R.drawable.correct_answer);
                        if (!(!owner.finished || !owner.loading)) {
                            owner.pageIndex = QuizUtils.addInteger(owner.pageIndex, 1);
                            ((TextView) owner.getActivity().findViewById(1000_000))
                                    .setText(QuizUtils.getStringResourceByName(owner, owner.getResources(), MyAudio.fontPrefix.concat("que_text_4"),
                                            "string", owner.getResources()) + " " + owner.pageIndex);
                            // A first-flow right pick at index 5 still advances pageIndex and
                            // reloads, but the branch ends without the top button change.
                            new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        }

                    } else{
                        owner.loading = true;
                        QuizUtils.playClipAndSetBackground(v, 0,
                                optionContainer, R.drawable.wrong_answer);
                        if (!(!owner.finished || !owner.loading)) {
                            // Wrong first-flow pick at index 5: only the container drawable
                            // changes and, if finished, the page loads.
                            new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        }
                    }
                } else {

                    // when positive answer is selected.
                    if (TextUtils.equals(ReadingQuestionFragment.lineTwo.get(3),
                            ReadingQuestionFragment.pickedText)) {
                        // Second flow at this index: a pickedText equal to entry 3 of lineTwo
                        // counts as right.
                        owner.pageIndex = QuizUtils.addInteger(owner.pageIndex, 1);
                        MyAudio.playAnswerSound(v.getContext(), 1);
                        optionButton.setBackgroundResource(R.drawable.correct_answer);
                        new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        // change displayed page number.
                        ((TextView) owner.getActivity().findViewById(1000_000))
                                .setText(QuizUtils.getStringResourceByName(owner, owner.getResources(),
                                        MyAudio.fontPrefix.concat("que_text_4"), "string", owner.getResources())
                                        + " " + owner.pageIndex);
                    } else {
                        // when negative answer is selected.
                        MyAudio.playAnswerSound(v.getContext(), 0);
                        optionButton.setBackgroundResource(R.drawable.wrong_answer);
                        // The load starts on a wrong pick too; the state change and release below
                        // then run as for a right pick.
                        new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                    }

                    // Placed inside the second flow and before the player release, so a first-flow
                    // tap at this index leaves the top button state as it was.
                    owner.setTopButtonState(-2);

                    ((MyAudio) owner.getActivity().getApplication()).releasePlayer();
                    ReadingQuestionFragment.loadTask.cancel(true);
                }
                break;
            // Index 6: lineOne in the first flow, lineThree in the second.
            case 6:
                if(Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 121 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 161 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 361 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 481 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 681 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 921){
                    if(TextUtils.equals(ReadingQuestionFragment.lineOne.get(3), ReadingQuestionFragment.pickedText)){
                        owner.loading = true;
                        QuizUtils.playClipAndSetBackground(v, 1,
                                optionContainer, R.drawable.correct_answer);
                        if (!(!owner.finished || !owner.loading)) {
                            owner.pageIndex = QuizUtils.addInteger(owner.pageIndex, 1);
                            ((TextView) owner.getActivity().findViewById(1000_000))
                                    .setText(QuizUtils.getStringResourceByName(owner, owner.getResources(), MyAudio.fontPrefix.concat("que_text_4"),
                                            "string", owner.getResources()) + " " + owner.pageIndex);
                            new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        }

                    } else{
                        owner.loading = true;
                        QuizUtils.playClipAndSetBackground(v, 0,
                                optionContainer, R.drawable.wrong_answer);
                        if (!(!owner.finished || !owner.loading)) {
                            new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        }
                    }
                } else {

                    // when positive answer is selected.
                    if (TextUtils.equals(ReadingQuestionFragment.lineThree.get(3),
                            ReadingQuestionFragment.pickedText)) {
                        // A match against entry 3 of lineThree advances pageIndex here.
                        owner.pageIndex = QuizUtils.addInteger(owner.pageIndex, 1);
                        MyAudio.playAnswerSound(v.getContext(), 1);
                        optionButton.setBackgroundResource(R.drawable.correct_answer);
                        // Loads before rewriting the label, which reads the already advanced
                        // pageIndex.
                        new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        // change displayed page number.
                        ((TextView) owner.getActivity().findViewById(1000_000))
                                .setText(QuizUtils.getStringResourceByName(owner, owner.getResources(),
                                        MyAudio.fontPrefix.concat("que_text_4"), "string", owner.getResources())
                                        + " " + owner.pageIndex);
                    } else {
                        // when negative answer is selected.
                        MyAudio.playAnswerSound(v.getContext(), 0);
                        // A wrong second-flow pick at index 6 keeps pageIndex and colours the
                        // button wrong_answer.
                        optionButton.setBackgroundResource(R.drawable.wrong_answer);
                        new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                    }

                    ((MyAudio) owner.getActivity().getApplication()).releasePlayer();
                    ReadingQuestionFragment.loadTask.cancel(true);

                }

                // Both flows reach this for index 6.
                owner.setTopButtonState(-2);

                break;
            // Any other index, negatives included: lineOne in the first flow, lineFour in the
            // second.
            default:
                if(Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 121 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 161 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 361 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 481 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 681 &&
                        Integer.parseInt(ReadingQuestionFragment.questionIds.get(0)) >= 921){
                    if(TextUtils.equals(ReadingQuestionFragment.lineOne.get(3), ReadingQuestionFragment.pickedText)){
                        owner.loading = true;
                        QuizUtils.playClipAndSetBackground(v, 1,
                                optionContainer, R.drawable.correct_answer);
                        if (!(!owner.finished || !owner.loading)) {
                            owner.pageIndex = QuizUtils.addInteger(owner.pageIndex, 1);
                            ((TextView) owner.getActivity().findViewById(1000_000))
                                    .setText(QuizUtils.getStringResourceByName(owner, owner.getResources(), MyAudio.fontPrefix.concat("que_text_4"),
                                            "string", owner.getResources()) + " " + owner.pageIndex);
                            // The default index shares this first-flow branch, with lineOne, with
                            // indexes 0, 4, 5 and 6.
                            new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        }

                    } else{
                        // Wrong pick in the first flow: the container shows wrong_answer, and the
                        // page loads only if finished.
                        owner.loading = true;
                        QuizUtils.playClipAndSetBackground(v, 0,
                                optionContainer, R.drawable.wrong_answer);
                        if (!(!owner.finished || !owner.loading)) {
                            new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        }
                    }
                } else {

                    // when positive answer is selected.
                    if (TextUtils.equals(ReadingQuestionFragment.lineFour.get(3),
                            ReadingQuestionFragment.pickedText)) {
                        // A match against entry 3 of lineFour counts as right for these indexes.
                        owner.pageIndex = QuizUtils.addInteger(owner.pageIndex, 1);
                        MyAudio.playAnswerSound(v.getContext(), 1);
                        optionButton.setBackgroundResource(R.drawable.correct_answer);
                        new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                        // change displayed page number.
                        ((TextView) owner.getActivity().findViewById(1000_000))
                                .setText(QuizUtils.getStringResourceByName(owner, owner.getResources(),
                                        MyAudio.fontPrefix.concat("que_text_4"), "string", owner.getResources())
                                        + " " + owner.pageIndex);
                    } else {
                        // when negative answer is selected.
                        MyAudio.playAnswerSound(v.getContext(), 0);
                        optionButton.setBackgroundResource(R.drawable.wrong_answer);
                        new PageLoadTask(owner, v.getContext(), 8).execute(new String[0]);
                    }

                    ((MyAudio) owner.getActivity().getApplication()).releasePlayer();
                    // Cancelling follows the release, and both run whether the pick was right or
                    // wrong.
                    ReadingQuestionFragment.loadTask.cancel(true);

                }

                // Both flows end here with the top button state at -2.
                owner.setTopButtonState(-2);

                break;
        }
    }
}
