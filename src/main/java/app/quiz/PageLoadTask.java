/*
 * doInBackground only sleeps for two seconds off the main thread; all the work is in onPostExecute
 * on the main thread. There the owner's block-code list is chosen by mode, a fresh instance of the
 * owner's own class is created by reflection with a copy of its arguments, and it replaces the
 * owner in the same container. Finally the host's list scrolls to the top.
 */
package app.quiz;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.welvodor.epstopikreading.EPSR_Exercises;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.Unit_1;

import java.util.ArrayList;

/**
 * Moves a fragment to its next page after a right answer, once the answer sound has had time to
 * play. The mode names the owner: 0 QuestionFragment, 1 QuestionPageFragment, 2
 * ReadingBlockFragment, 3 ReadingBlockFragment2, 4 quiz.ReadingFragment, 5 ReadingExerciseFragment,
 * 6 QuizFragment, 7 QuestionsLayoutFragment, 8 ReadingQuestionFragment, 9 ReadingFragment. The next page
 * is a new instance of the owner's class with the owner's arguments and, as block_code, the code
 * after the current block, so the fragment's own query starts there; once the range is used up
 * that query finds nothing and the fragment shows its own "no more blocks" dialog. Mode 8 draws a
 * new test page and keeps the score.
 */
public final class PageLoadTask extends AsyncTask {
    public final Object owner;
    public final Context context;
    public final int mode;

    public PageLoadTask(Object owner, Context context, int mode) {
        this.owner = owner;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            // the page still moves on
        }
        return "";
    }

    @Override
    public final void onPostExecute(Object result) {
        Fragment fragment = (Fragment) owner;
        // A fragment closed in the meantime has no page to move.
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        Activity host = fragment.getActivity();
        ArrayList codes;
        switch (mode) {
            case 0: codes = ((QuestionFragment) fragment).block_codes; break;
            case 1: codes = ((QuestionPageFragment) fragment).blockCodes; break;
            case 2: codes = ((ReadingBlockFragment) fragment).QA_block_code; break;
            case 3: codes = ((ReadingBlockFragment2) fragment).blockCodes; break;
            case 4: codes = ((quiz.ReadingFragment) fragment).hsmkGroupCodes; break;
            case 5: codes = ((ReadingExerciseFragment) fragment).blockCodes; break;
            case 6: codes = ((QuizFragment) fragment).blockList; break;
            case 7: codes = ((QuestionsLayoutFragment) fragment).ABlockCode; break;
            case 9: codes = ((ReadingFragment) fragment).total_questioncode; break;
            // Mode 8 and any unknown mode use an empty list, so block_code stays as it was in the
            // owner's arguments.
            default: codes = new ArrayList(); break;
        }
        Fragment next;
        try {
            // newInstance needs a public no-argument constructor; if it fails, the current page
            // simply stays.
            next = fragment.getClass().newInstance();
        } catch (Exception e) {
            return;
        }
        // The arguments are copied so that changing block_code never touches the old fragment's
        // bundle.
        Bundle args = fragment.getArguments() == null ? new Bundle() : new Bundle(fragment.getArguments());
        // With two or more codes, row 1 is the next block, e.g. [681, 682, 690] gives "682".
        if (codes.size() > 1) {
            args.putString("block_code", String.valueOf(codes.get(1)));
        } else if (codes.size() == 1) {
            // With one code, the next is that number plus 1, e.g. [920] gives "921"; a code that
            // isn't an integer throws here.
            args.putString("block_code", String.valueOf(Integer.parseInt(String.valueOf(codes.get(0))) + 1));
        }
        next.setArguments(args);
        // getId is the container the owner was placed in, so the new page takes the same place.
        fragment.getFragmentManager().beginTransaction().replace(fragment.getId(), next).setTransition(4097).commit();
        if (mode == 8) {
            // The score survives the new page; a restart has already set it back to 0.
            fragment.getFragmentManager().executePendingTransactions();
            ((ReadingQuestionFragment) next).pageIndex = ((ReadingQuestionFragment) fragment).pageIndex;
            // If no view with this id is found, the score simply isn't shown.
            TextView score = next.getActivity().findViewById(1000000);
            if (score != null) {
                // The text is the string named fontPrefix plus que_text_4, a space, then the
                // carried pageIndex.
                score.setText(context.getResources().getString(context.getResources().getIdentifier(MyAudio.fontPrefix.concat("que_text_4"), "string", context.getPackageName())) + " " + ((ReadingQuestionFragment) fragment).pageIndex);
            }
        }
        // Every host other than EPSR_Exercises has Unit_1 scroll instead.
        if (host instanceof EPSR_Exercises) {
            EPSR_Exercises.scrollToTop();
        } else {
            Unit_1.scrollToTop();
        }
    }
}
