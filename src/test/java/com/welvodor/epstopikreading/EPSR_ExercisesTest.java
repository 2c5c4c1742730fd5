/*
 * Drives a level-1 run of EPSR_Exercises from start to result. It answers ten blocks by clicking
 * the buttons each block's template offers, then reads the totals off the result page. A retry
 * from that page must restart the scoring, so the second pass counts only its own right answers.
 * The static refNos list and currentIndex are read directly to tell which part the shown block
 * belongs to.
 */
package com.welvodor.epstopikreading;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.quiz.ResultFragment;
import app.quiz.ShadowSecurePrefs;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The level test, answered block by block through each template's own buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSecurePrefs.class, instrumentedPackages = "app.quiz")
public class EPSR_ExercisesTest {

    /**
     * Every block, and the result page too, is shown as the fragment in my_layout_id_1, so all
     * lookups go through it.
     */
    private static Fragment page(EPSR_Exercises level) {
        return level.getFragmentManager().findFragmentById(R.id.my_layout_id_1);
    }

    private static String text(EPSR_Exercises level, int id) {
        return ((TextView) page(level).getView().findViewById(id)).getText().toString();
    }

    /**
     * Answers the shown block and waits for the next one. Part 1 blocks take the first choice
     * (right in every part 1 block) or the third; every other part takes the third, which is
     * wrong in each sample block, in both of part 5's questions.
     */
    private static void answer(EPSR_Exercises level, boolean right) {
        View root = page(level).getView();
        // By the time a block is shown, currentIndex has already moved past it, hence the minus
        // one. For example, with currentIndex 1, the first entry of refNos names the part of the
        // shown block.
        String refNo = (String) EPSR_Exercises.refNos.get(EPSR_Exercises.currentIndex - 1);
        String[] buttons = refNo.equals("1") ? new String[]{right ? "option_1" : "option_3"}
                : refNo.equals("4") ? new String[]{"option_3"}
                : refNo.equals("5") ? new String[]{"r_button3", "r_button7"} : new String[]{"answer_btn_3"};
        for (String button : buttons) {
            // Buttons are looked up by resource name at run time because the set differs by part.
            // Part 5 takes two clicks because it holds two questions.
            root.findViewById(level.getResources().getIdentifier(button, "id", level.getPackageName())).performClick();
        }
        // Two seconds of main-looper time let the delayed move to the next block, or to the result
        // page, run before the next answer is given.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void levelOneIsScoredAndRetryScoresEveryBlockAfresh() {
        // Goes through the splash and the menu the way Unit_1Test does, so the exercise starts
        // from the state those screens leave behind.
        Unit_1Test.throughTheSplashAndTheMenu();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EPSR_Exercises.class).putExtra("Level", "1");
        EPSR_Exercises level = Robolectric.buildActivity(EPSR_Exercises.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Six part 1 blocks first, right; then one block of each other part, wrong.
        for (int block = 0; block < 10; block++) {
            answer(level, block < 6);
        }
        // Ten blocks with the six part 1 blocks right give a total of 10 and a score of 6.
        assertEquals(ResultFragment.class, page(level).getClass());
        assertEquals("10", text(level, R.id.txtTotalQ));
        assertEquals("6", text(level, R.id.txtYourScore));

        // Retry: now the first block is answered wrong.
        page(level).getView().findViewById(R.id.goto_view_exercises).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int block = 0; block < 10; block++) {
            // The test block > 0 && block < 6 marks blocks 1 to 5 right, which is five of the six
            // part 1 blocks. A score of 5 shows that the first run's 6 did not carry over.
            answer(level, block > 0 && block < 6);
        }
        assertEquals("5", text(level, R.id.txtYourScore));
        assertEquals("Try Again. Fighting!", text(level, R.id.try_again));
    }
}
