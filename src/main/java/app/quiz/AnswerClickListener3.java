/*
 * Handles a tap on one answer choice in a ReadingQuestionFragment and shows whether it was right.
 * The index picks which static answer line to check: 0 and 4 read lineOne, 1 and 5 lineTwo, 2 and
 * 6 lineThree, and 3 and every other value lineFour. Each check compares the line's element at
 * index 7 with trueFlag. Indexes 0 to 3 start the next page load on either answer, while 4 and
 * above start it only on a correct one. Every branch then updates the bottom button, releases the
 * shared audio player and cancels the fragment's static loadTask.
 */
package app.quiz;

import com.welvodor.epstopikreading.R;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvodor.epstopikreading.MyAudio;

public final class AnswerClickListener3 implements View.OnClickListener {
    /**
     * Any value outside 0 to 6, including negatives, falls to the default branch.
     */
    public final int index;
    /**
     * The fragment whose finished, loading and pageIndex fields this listener reads and writes.
     */
    public final ReadingQuestionFragment quiz;
    /**
     * Passed with the tapped view to playClipAndSetBackground on every branch.
     */
    public final LinearLayout container;

    public AnswerClickListener3(ReadingQuestionFragment quiz, LinearLayout container, int index) {
        this.index = index;
        this.quiz = quiz;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        // The same value is passed to setBottomButtonState on every branch.
        Integer state = -2;
        int index = this.index;
        ReadingQuestionFragment quiz = this.quiz;
        LinearLayout container = this.container;
        // Cases 0-3 also raise the counter on a correct answer; the others only mark the result
        switch (index) {
            case 0:
                {
                    // TextUtils.equals treats two nulls as equal, so a null marker matches a null
                    // trueFlag.
                    if (TextUtils.equals(ReadingQuestionFragment.lineOne.get(7), ReadingQuestionFragment.trueFlag)) {
                        // finished is set true just before the check below, so in this mode the
                        // page load depends only on loading.
                        quiz.finished = true;
                        // The second argument is 1 on every correct path and 0 on every wrong
                        // path, always paired with the matching background drawable.
                        QuizUtils.playClipAndSetBackground(view, 1, container, R.drawable.answer_correct_bg);
                        if (quiz.loading && quiz.finished) {
                            // In this file pageIndex changes only here, on a correct answer in
                            // indexes 0 to 3. The new value is then shown in the counter.
                            quiz.pageIndex = QuizUtils.addInteger(quiz.pageIndex, 1);
                            // The counter TextView is found in the activity by the fixed id
                            // 1000000, so a view with that id must exist or setText throws
                            // NullPointerException.
                            TextView counterView = quiz.getActivity().findViewById(1000000);
                            Resources resources = quiz.getResources();
                            // The label comes from the string resource named MyAudio.fontPrefix
                            // followed by que_text_4, so each prefix needs its own entry. The
                            // count follows after one space, e.g. the label, a space, then 5.
                            counterView.setText(QuizUtils.getStringResourceByName(quiz, quiz.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", resources) + " " + quiz.pageIndex);
                            // Starts the next page load with a new PageLoadTask, argument 8, and
                            // the tapped view's context.
                            new PageLoadTask(quiz, view.getContext(), 8).execute();
                        }
                    } else {
                        quiz.finished = true;
                        QuizUtils.playClipAndSetBackground(view, 0, container, R.drawable.answer_wrong_bg);
                        if (quiz.loading && quiz.finished) {
                            // A wrong answer in this mode still starts the page load, but
                            // pageIndex is left unchanged.
                            new PageLoadTask(quiz, view.getContext(), 8).execute();
                        }
                    }
                    // This runs after either outcome, as do the player release and the task cancel
                    // below.
                    quiz.setBottomButtonState(state);
                    ((MyAudio) quiz.getActivity().getApplication()).releasePlayer();
                    // loadTask is static, so this cancels the one task shared by all fragments. It
                    // must be set before any answer can be tapped.
                    ReadingQuestionFragment.loadTask.cancel(true);
                    return;
                }
            case 1:
                {
                    // Same flow as index 0, checking the second choice.
                    if (TextUtils.equals(ReadingQuestionFragment.lineTwo.get(7), ReadingQuestionFragment.trueFlag)) {
                        quiz.finished = true;
                        QuizUtils.playClipAndSetBackground(view, 1, container, R.drawable.answer_correct_bg);
                        if (quiz.loading && quiz.finished) {
                            quiz.pageIndex = QuizUtils.addInteger(quiz.pageIndex, 1);
                            TextView counterView = quiz.getActivity().findViewById(1000000);
                            Resources resources = quiz.getResources();
                            counterView.setText(QuizUtils.getStringResourceByName(quiz, quiz.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", resources) + " " + quiz.pageIndex);
                            new PageLoadTask(quiz, view.getContext(), 8).execute();
                        }
                    } else {
                        quiz.finished = true;
                        QuizUtils.playClipAndSetBackground(view, 0, container, R.drawable.answer_wrong_bg);
                        if (quiz.loading && quiz.finished) {
                            new PageLoadTask(quiz, view.getContext(), 8).execute();
                        }
                    }
                    quiz.setBottomButtonState(state);
                    ((MyAudio) quiz.getActivity().getApplication()).releasePlayer();
                    ReadingQuestionFragment.loadTask.cancel(true);
                    return;
                }
            case 2:
                {
                    // Same flow as index 0, checking the third choice.
                    if (TextUtils.equals(ReadingQuestionFragment.lineThree.get(7), ReadingQuestionFragment.trueFlag)) {
                        quiz.finished = true;
                        QuizUtils.playClipAndSetBackground(view, 1, container, R.drawable.answer_correct_bg);
                        if (quiz.loading && quiz.finished) {
                            quiz.pageIndex = QuizUtils.addInteger(quiz.pageIndex, 1);
                            TextView counterView = quiz.getActivity().findViewById(1000000);
                            Resources resources = quiz.getResources();
                            counterView.setText(QuizUtils.getStringResourceByName(quiz, quiz.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", resources) + " " + quiz.pageIndex);
                            new PageLoadTask(quiz, view.getContext(), 8).execute();
                        }
                    } else {
                        quiz.finished = true;
                        QuizUtils.playClipAndSetBackground(view, 0, container, R.drawable.answer_wrong_bg);
                        if (quiz.loading && quiz.finished) {
                            new PageLoadTask(quiz, view.getContext(), 8).execute();
                        }
                    }
                    quiz.setBottomButtonState(state);
                    ((MyAudio) quiz.getActivity().getApplication()).releasePlayer();
                    ReadingQuestionFragment.loadTask.cancel(true);
                    return;
                }
            case 3:
                {
                    // Same flow as index 0, checking the fourth choice.
                    if (TextUtils.equals(ReadingQuestionFragment.lineFour.get(7), ReadingQuestionFragment.trueFlag)) {
                        quiz.finished = true;
                        QuizUtils.playClipAndSetBackground(view, 1, container, R.drawable.answer_correct_bg);
                        if (quiz.loading && quiz.finished) {
                            quiz.pageIndex = QuizUtils.addInteger(quiz.pageIndex, 1);
                            TextView counterView = quiz.getActivity().findViewById(1000000);
                            Resources resources = quiz.getResources();
                            counterView.setText(QuizUtils.getStringResourceByName(quiz, quiz.getResources(), MyAudio.fontPrefix.concat("que_text_4"), "string", resources) + " " + quiz.pageIndex);
                            new PageLoadTask(quiz, view.getContext(), 8).execute();
                        }
                    } else {
                        quiz.finished = true;
                        QuizUtils.playClipAndSetBackground(view, 0, container, R.drawable.answer_wrong_bg);
                        if (quiz.loading && quiz.finished) {
                            new PageLoadTask(quiz, view.getContext(), 8).execute();
                        }
                    }
                    quiz.setBottomButtonState(state);
                    ((MyAudio) quiz.getActivity().getApplication()).releasePlayer();
                    ReadingQuestionFragment.loadTask.cancel(true);
                    return;
                }
            case 4:
                {
                    // In the second mode a correct answer starts the page load without raising
                    // pageIndex or updating the counter.
                    if (TextUtils.equals(ReadingQuestionFragment.lineOne.get(7), ReadingQuestionFragment.trueFlag)) {
                        quiz.finished = true;
                        QuizUtils.playClipAndSetBackground(view, 1, container, R.drawable.answer_correct_bg);
                        if (quiz.loading && quiz.finished) {
                            new PageLoadTask(quiz, view.getContext(), 8).execute();
                        }
                    } else {
                        // finished is left false and no page load is started, unlike the wrong
                        // branch of indexes 0 to 3.
                        quiz.finished = false;
                        QuizUtils.playClipAndSetBackground(view, 0, container, R.drawable.answer_wrong_bg);
                    }
                    quiz.setBottomButtonState(state);
                    ((MyAudio) quiz.getActivity().getApplication()).releasePlayer();
                    ReadingQuestionFragment.loadTask.cancel(true);
                    return;
                }
            case 5:
                {
                    if (TextUtils.equals(ReadingQuestionFragment.lineTwo.get(7), ReadingQuestionFragment.trueFlag)) {
                        quiz.finished = true;
                        QuizUtils.playClipAndSetBackground(view, 1, container, R.drawable.answer_correct_bg);
                        if (quiz.loading && quiz.finished) {
                            new PageLoadTask(quiz, view.getContext(), 8).execute();
                        }
                    } else {
                        // Wrong answer: finished stays false and no page load is started.
                        quiz.finished = false;
                        QuizUtils.playClipAndSetBackground(view, 0, container, R.drawable.answer_wrong_bg);
                    }
                    quiz.setBottomButtonState(state);
                    ((MyAudio) quiz.getActivity().getApplication()).releasePlayer();
                    ReadingQuestionFragment.loadTask.cancel(true);
                    return;
                }
            case 6:
                {
                    if (TextUtils.equals(ReadingQuestionFragment.lineThree.get(7), ReadingQuestionFragment.trueFlag)) {
                        quiz.finished = true;
                        QuizUtils.playClipAndSetBackground(view, 1, container, R.drawable.answer_correct_bg);
                        if (quiz.loading && quiz.finished) {
                            new PageLoadTask(quiz, view.getContext(), 8).execute();
                        }
                    } else {
                        // Wrong answer: finished stays false and no page load is started.
                        quiz.finished = false;
                        QuizUtils.playClipAndSetBackground(view, 0, container, R.drawable.answer_wrong_bg);
                    }
                    quiz.setBottomButtonState(state);
                    ((MyAudio) quiz.getActivity().getApplication()).releasePlayer();
                    ReadingQuestionFragment.loadTask.cancel(true);
                    return;
                }
            // Handles 7 and any other index outside 0 to 6, checking lineFour.
            default:
                {
                    if (TextUtils.equals(ReadingQuestionFragment.lineFour.get(7), ReadingQuestionFragment.trueFlag)) {
                        quiz.finished = true;
                        QuizUtils.playClipAndSetBackground(view, 1, container, R.drawable.answer_correct_bg);
                        if (quiz.loading && quiz.finished) {
                            new PageLoadTask(quiz, view.getContext(), 8).execute();
                        }
                    } else {
                        quiz.finished = false;
                        QuizUtils.playClipAndSetBackground(view, 0, container, R.drawable.answer_wrong_bg);
                    }
                    quiz.setBottomButtonState(state);
                    ((MyAudio) quiz.getActivity().getApplication()).releasePlayer();
                    ReadingQuestionFragment.loadTask.cancel(true);
                    return;
                }
        }
    }
}
