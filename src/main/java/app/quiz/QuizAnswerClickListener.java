/*
 * Answer-button handler that compares the tapped slot's element-3 value with
 * QuizFragment.playFlag, then either advances the page or flags the wrong choice.
 */
package app.quiz;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

/**
 * QuizFragment's answer buttons, as AnswerClickListener does for ReadingFragment: index 4 to 7
 * checks element 3 of questions, meanings, examples or translations against playFlag. A right
 * answer moves to the next page (PageLoadTask mode 6).
 */
public final class QuizAnswerClickListener implements View.OnClickListener {
    public final QuizFragment quiz;
    public final LinearLayout layout;
    public final int index;

    public QuizAnswerClickListener(QuizFragment quiz, LinearLayout layout, int index) {
        this.quiz = quiz;
        this.layout = layout;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Any index other than 4, 5 or 6 falls through to translations, so indexes outside 4 to 7
        // are graded as the fourth answer.
        Object answer = index == 4 ? QuizFragment.questions.get(3) : index == 5 ? QuizFragment.meanings.get(3)
                : index == 6 ? QuizFragment.examples.get(3) : QuizFragment.translations.get(3);
        // TextUtils.equals also treats two nulls as a match.
        if (TextUtils.equals((CharSequence) answer, QuizFragment.playFlag)) {
            MyAudio.playAnswerSound(view.getContext(), 1);
            layout.setBackgroundResource(R.drawable.ans_hold_bg);
            new PageLoadTask(quiz, view.getContext(), 6).execute(new String[0]);
            return;
        }
        // A wrong answer stays on the current page: it plays clip 0 and swaps in the wrong-answer
        // background.
        QuizUtils.playClipAndSetBackground(view, 0, layout, R.drawable.ans_wrong_bg);
    }
}
