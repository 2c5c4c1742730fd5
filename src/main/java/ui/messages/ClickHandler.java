/*
 * The class of target depends on kind and is cast only when the click arrives, so a mismatched
 * pair fails then with ClassCastException. Every kind not named in the switch, not just those
 * listed in the class comment, finishes target as an Activity.
 */
package ui.messages;

import android.app.Activity;
import android.view.View;

import app.quiz.AnswerSaveTask;
import app.quiz.ReadingQuestionFragment;

import com.welvodor.epstopikreading.ExtraInfo;
import com.welvodor.epstopikreading.Unit_1;

/**
 * The app's small click actions, picked by kind. 2, 3, 4, 7, 8 and 10 close their screen (the
 * back arrows, the question list's menu button, the exit button), 5 hands the contact row to
 * ExtraInfo's own click handler, 6 plays the test question's audio again, and 9 leaves Unit_1
 * through its onBackPressed, which also cancels the fragments' tasks.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5:
                ((ExtraInfo) target).onClick(view);
                break;
            case 6:
                // The new task replaces the static ReadingQuestionFragment.loadTask, so other code
                // that reads that field sees this run. The task that was there before is not
                // cancelled here.
                ReadingQuestionFragment.loadTask = new AnswerSaveTask((ReadingQuestionFragment) target, 3);
                // A fresh task is built on each click and started with no arguments.
                ReadingQuestionFragment.loadTask.execute(new String[0]);
                break;
            case 9:
                ((Unit_1) target).onBackPressed();
                break;
            // Any unlisted kind falls through to finishing target as an Activity.
            default:
                ((Activity) target).finish();
                break;
        }
    }
}
