/*
 * Tests the Unit_1 reading screen and the screens that open it. normalMode builds the launch
 * extras, and throughTheSplashAndTheMenu runs a first start so that tests needing the databases
 * and their key have them. placed idles the looper and returns the fragment in my_layout_id_1,
 * which shows what the template name chose. Tests that go through the splash carry the
 * ShadowSecurePrefs config.
 */
package com.welvodor.epstopikreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.quiz.QuestionsLayoutFragment;
import app.quiz.QuestionFragment;
import app.quiz.QuestionPageFragment;
import app.quiz.ReadingBlockFragment;
import app.quiz.ReadingBlockFragment2;
import app.quiz.ReadingExerciseFragment;
import app.quiz.ShadowSecurePrefs;
import app.quiz.SplashThread;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Unit_1Test {

    /** The extras MenuMainActivity.openMode ("Normal") gives. */
    public static Intent normalMode(String template, String range) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Unit_1.class);
        intent.putExtra("block_code", "");
        intent.putExtra("korean_word", "Part");
        intent.putExtra("myanmar_word", "Part");
        intent.putExtra("question_range", range);
        // REF_NO is the template name without its prefix: "Template_4" gives "4", and an empty
        // name gives "".
        intent.putExtra("REF_NO", template.replace("Template_", ""));
        intent.putExtra("template_name", template);
        return intent;
    }

    /**
     * A first start as the app joins it: SplashThread stores the database key (kept by
     * ShadowSecurePrefs) and the menu copies the bundled databases. Needs that shadow's @Config.
     */
    public static MenuMainActivity throughTheSplashAndTheMenu() {
        // Every media source reports a 1000 ms duration and no preparation delay, so players
        // created during startup can prepare under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Calling run directly does the splash's work on the test thread, so it is finished before
        // the next line.
        new SplashThread(splash).run();
        // The menu is built from the intent the splash started, so it gets the extras the splash
        // passed on.
        MenuMainActivity menu = Robolectric.buildActivity(MenuMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Idling runs anything the menu posted while starting before it is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    private static Fragment placed(Unit_1 unit) {
        // Idling first lets pending fragment transactions commit, so the lookup sees the fragment
        // placed during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return unit.getFragmentManager().findFragmentById(R.id.my_layout_id_1);
    }

    @Test
    public void templateNamePicksTheFragmentAndTheBackArrowLeaves() {
        Class<?>[] expected = {QuestionFragment.class, QuestionPageFragment.class, ReadingBlockFragment.class,
                ReadingBlockFragment2.class, ReadingExerciseFragment.class, QuestionsLayoutFragment.class,
                ReadingExerciseFragment.class};
        // Templates 1 to 7 map to expected[t - 1]; templates 5 and 7 both give
        // ReadingExerciseFragment.
        for (int t = 1; t <= 7; t++) {
            Unit_1 unit = Robolectric.buildActivity(Unit_1.class, normalMode("Template_" + t, "1~200")).setup().get();
            assertEquals("Template_" + t, expected[t - 1], placed(unit).getClass());
            // The title is "Reading " followed by the question range.
            assertEquals("Reading 1~200",
                    ((TextView) unit.getWindow().getDecorView().findViewById(R.id.link_acb_titlee)).getText().toString());
        }

        Unit_1 unit = Robolectric.buildActivity(Unit_1.class, normalMode("Template_3", "481~800")).setup().get();
        placed(unit);
        // The return layout finishes the activity.
        unit.getWindow().getDecorView().findViewById(R.id.btn_return_layout).performClick();
        assertTrue(unit.isFinishing());
    }

    @Test
    @Config(shadows = ShadowSecurePrefs.class, instrumentedPackages = "app.quiz")
    public void template4ShowsTheFirstBlockOfItsRangeAndFinishesItsAutoplay() throws Exception {
        throughTheSplashAndTheMenu();
        // A stored code that starts with the block's code must not count as the block itself.
        RuntimeEnvironment.getApplication().getSharedPreferences("InformationForm", 0).edit().putString("Q4", "5,8010").commit();
        Unit_1 unit = Robolectric.buildActivity(Unit_1.class, normalMode("Template_4", "801~920")).setup().get();
        assertEquals(ReadingBlockFragment2.class, placed(unit).getClass());
        View root = unit.getWindow().getDecorView();
        // The range 801~920 opens block 801 and shows its first text.
        assertEquals("The team buys new tools.", ((TextView) root.findViewById(R.id.text_11)).getText().toString());
        // Waits up to 10 seconds on the fragment's static load task so the explanation texts are
        // in place.
        ReadingBlockFragment2.loadTask.get(10, TimeUnit.SECONDS);

        // The explanation row starts collapsed and opens with its texts on the reveal button.
        View explanation = root.findViewById(R.id.test_block);
        // A collapsed row has a height of 0.
        assertEquals(0, explanation.getLayoutParams().height);
        root.findViewById(R.id.quit).performClick();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, explanation.getLayoutParams().height);
        assertTrue(((TextView) explanation.findViewById(R.id.main_text_1)).getText().length() > 0);

        root.findViewById(1000000).performClick();
        // The click appends the block code 801 after a comma, so "5,8010" becomes "5,8010,801" and
        // the earlier "8010" was not taken as 801.
        assertEquals("5,8010,801", RuntimeEnvironment.getApplication().getSharedPreferences("InformationForm", 0).getString("Q4", ""));
    }

    @Test
    @Config(shadows = ShadowSecurePrefs.class, instrumentedPackages = "app.quiz")
    public void anAdClosedOnTheSearchOrTheQuestionListOpensTheFirstRowWithItsQuestionRange() {
        throughTheSplashAndTheMenu();
        // As SearchDialogClickListener and MenuMainActivity start them.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), EPSR_SearchActivity.class)
                .putExtra("FindWord", "bakery").putExtra("tQuestion", "1").putExtra("bCodeString", "1");
        EPSR_SearchActivity results = Robolectric.buildActivity(EPSR_SearchActivity.class, search).setup().get();
        // Calling onAdHidden directly takes the path an ad close takes; both screens then open
        // their first row with the range "1~200".
        results.onAdHidden(null);
        assertEquals("1~200", shadowOf(results).getNextStartedActivity().getStringExtra("question_range"));

        Intent list = new Intent(RuntimeEnvironment.getApplication(), EPSR_QuestionListActivity.class)
                .putExtra("question_range", "1~200").putExtra("Ref_No", "1").putExtra("FavUnfav", "All");
        EPSR_QuestionListActivity questions = Robolectric.buildActivity(EPSR_QuestionListActivity.class, list).setup().get();
        questions.onAdHidden(null);
        assertEquals("1~200", shadowOf(questions).getNextStartedActivity().getStringExtra("question_range"));
    }

    @Test
    public void aBlockAboveTheLastRangeOpensNoTemplate() {
        // Clearing the dialogs first means a null latest dialog shows this start raised none.
        ShadowAlertDialog.reset();
        // EPSR_SearchActivity's rows give an empty template name for block codes above 960.
        Unit_1 unit = Robolectric.buildActivity(Unit_1.class, normalMode("", "1~960")).setup().get();
        // No fragment is placed for the empty template name.
        assertNull(placed(unit));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
