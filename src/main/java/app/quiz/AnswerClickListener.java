/*
 * Handles a tap on one quiz answer row by comparing slot 3 of a static ReadingFragment list with
 * ReadingFragment.randomMeaning. On a match it plays answer sound 1, gives the row the hold
 * background and starts a PageLoadTask with code 9 for the owning fragment. On a mismatch it hands
 * the row to QuizUtils.playClipAndSetBackground with the wrong-answer background and a zero delay.
 * Everything read here is static on ReadingFragment, so those fields must be filled before any
 * click arrives.
 */
package app.quiz;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

/**
 * Click handler for one answer option. Index picks which list's element 3 is the correct answer: 0
 * and 4 use myanmarWord, 1 and 5 use englishWord, 2 and 6 use pronunciation, and 3 and any
 * other index use sentence.
 */
public final class AnswerClickListener implements View.OnClickListener {
    /**
     * Selects the source list. Values outside 0 to 6 fall to the default branch, so a negative
     * index acts like 3.
     */
    public final int index;
    /**
     * Passed to PageLoadTask on a correct answer; this listener reads nothing else from it.
     */
    public final ReadingFragment quiz;
    /**
     * The row whose background changes for both outcomes.
     */
    public final LinearLayout layout;

    public AnswerClickListener(ReadingFragment quiz, LinearLayout layout, int index) {
        this.index = index;
        this.quiz = quiz;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // Passed as the delay argument to QuizUtils on a wrong answer; it is never changed here.
        int delay = 0;
        // Only the correct branch applies this resource; the wrong branch passes ans_wrong_bg
        // instead.
        int background = R.drawable.ans_hold_bg;
        switch (this.index) {
            case 0:
                // TextUtils.equals is null-safe: two nulls count as a match, and one null counts
                // as a mismatch. For example, myanmarWord holding "a" at slot 3 with randomMeaning
                // "a" takes this branch.
                if (TextUtils.equals((CharSequence) ReadingFragment.myanmarWord.get(3), ReadingFragment.randomMeaning)) {
                    MyAudio.playAnswerSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(background);
                    // Each correct branch returns right after starting the task, so the
                    // wrong-answer call below never runs for a match.
                    new PageLoadTask(this.quiz, view.getContext(), 9).execute(new String[0]);
                    return;
                }
                // Reached only when the slot differs from randomMeaning.
                QuizUtils.playClipAndSetBackground(view, delay, this.layout, R.drawable.ans_wrong_bg);
                return;
            case 1:
                if (TextUtils.equals((CharSequence) ReadingFragment.englishWord.get(3), ReadingFragment.randomMeaning)) {
                    MyAudio.playAnswerSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(background);
                    new PageLoadTask(this.quiz, view.getContext(), 9).execute(new String[0]);
                    return;
                }
                QuizUtils.playClipAndSetBackground(view, delay, this.layout, R.drawable.ans_wrong_bg);
                return;
            case 2:
                if (TextUtils.equals((CharSequence) ReadingFragment.pronunciation.get(3), ReadingFragment.randomMeaning)) {
                    MyAudio.playAnswerSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(background);
                    new PageLoadTask(this.quiz, view.getContext(), 9).execute(new String[0]);
                    return;
                }
                QuizUtils.playClipAndSetBackground(view, delay, this.layout, R.drawable.ans_wrong_bg);
                return;
            case 3:
                if (TextUtils.equals((CharSequence) ReadingFragment.sentence.get(3), ReadingFragment.randomMeaning)) {
                    MyAudio.playAnswerSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(background);
                    new PageLoadTask(this.quiz, view.getContext(), 9).execute(new String[0]);
                    return;
                }
                QuizUtils.playClipAndSetBackground(view, delay, this.layout, R.drawable.ans_wrong_bg);
                return;
            // Index 4 repeats the myanmarWord check of index 0, and 5 and 6 likewise mirror 1 and
            // 2.
            case 4:
                if (TextUtils.equals((CharSequence) ReadingFragment.myanmarWord.get(3), ReadingFragment.randomMeaning)) {
                    MyAudio.playAnswerSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(background);
                    new PageLoadTask(this.quiz, view.getContext(), 9).execute(new String[0]);
                    return;
                }
                QuizUtils.playClipAndSetBackground(view, delay, this.layout, R.drawable.ans_wrong_bg);
                return;
            case 5:
                if (TextUtils.equals((CharSequence) ReadingFragment.englishWord.get(3), ReadingFragment.randomMeaning)) {
                    MyAudio.playAnswerSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(background);
                    new PageLoadTask(this.quiz, view.getContext(), 9).execute(new String[0]);
                    return;
                }
                QuizUtils.playClipAndSetBackground(view, delay, this.layout, R.drawable.ans_wrong_bg);
                return;
            case 6:
                if (TextUtils.equals((CharSequence) ReadingFragment.pronunciation.get(3), ReadingFragment.randomMeaning)) {
                    MyAudio.playAnswerSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(background);
                    new PageLoadTask(this.quiz, view.getContext(), 9).execute(new String[0]);
                    return;
                }
                QuizUtils.playClipAndSetBackground(view, delay, this.layout, R.drawable.ans_wrong_bg);
                return;
            // Any index not listed above, such as 7 or -1, is judged against sentence in the same
            // way as index 3.
            default:
                if (TextUtils.equals((CharSequence) ReadingFragment.sentence.get(3), ReadingFragment.randomMeaning)) {
                    MyAudio.playAnswerSound(view.getContext(), 1);
                    this.layout.setBackgroundResource(background);
                    new PageLoadTask(this.quiz, view.getContext(), 9).execute(new String[0]);
                    return;
                }
                // Wrong answers never start PageLoadTask, so a page load is started only by a
                // matching tap.
                QuizUtils.playClipAndSetBackground(view, delay, this.layout, R.drawable.ans_wrong_bg);
                return;
        }
    }
}
