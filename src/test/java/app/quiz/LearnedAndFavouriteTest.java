/*
 * Runs one Template_1 session under Robolectric with ShadowSecurePrefs in place of SecurePrefs. It
 * first passes the splash and the menu, then opens Unit_1 over 1~200, checks the first word and
 * waits for the page's load task before touching any control. The star and learned controls are
 * checked against tbl_User and InformationForm, and the test ends by polling until the page is
 * replaced by block 2's.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;
import com.welvodor.epstopikreading.Unit_1;
import com.welvodor.epstopikreading.Unit_1Test;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Template_1's own answer, star and "learned" controls on a loaded block, opened as the menu opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSecurePrefs.class, instrumentedPackages = "app.quiz")
public class LearnedAndFavouriteTest {

    private static String favouriteOf(String serialNo) {
        // Reads the user database directly, so the check does not rely on what the page shows;
        // each read closes its own connection.
        SQLiteDatabase db = UserDatabaseHelper.openUserDatabase();
        Cursor cursor = db.rawQuery("select FavoriteNo from tbl_User where SerialNo = ?", new String[]{serialNo});
        // A row for serialNo must exist; the result of moveToFirst is not checked.
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        db.close();
        return value;
    }

    @Test
    public void firstBlockShowsThenAWrongChoiceTheStarAndLearnedLeadToTheNextBlock() throws Exception {
        Unit_1Test.throughTheSplashAndTheMenu();
        Unit_1 unit = Robolectric.buildActivity(Unit_1.class, Unit_1Test.normalMode("Template_1", "1~200")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The page is the fragment in container R.id.my_layout_id_1.
        QuestionFragment page = (QuestionFragment) unit.getFragmentManager().findFragmentById(R.id.my_layout_id_1);
        assertEquals("bakery", ((TextView) page.getView().findViewById(R.id.word_1)).getText().toString());
        // Waits up to 10 s for the static load task, so the options are filled before they are
        // clicked; a timeout fails the test.
        QuestionFragment.loadTask.get(10, TimeUnit.SECONDS);

        // Row 4 of a block holds TRUE under the right choice; a wrong choice sounds wrong and turns red.
        page.option_3.performClick();
        // getCreatedFromResId tells which drawable resource the background was built from.
        assertEquals(R.drawable.wrong_1, shadowOf(page.container_1.getBackground()).getCreatedFromResId());

        // The star and learned controls are found by fixed numeric view ids.
        View star = page.getView().findViewById(7000000);
        // The flag is reset first, so a true after the click can only come from this click.
        MyAudio.favoritesChanged = false;
        star.performClick();
        assertEquals("1", favouriteOf("1001"));
        assertTrue(MyAudio.favoritesChanged);
        // The star toggles: FavoriteNo of serial 1001 goes from 0 to 1 and back to 0.
        star.performClick();
        assertEquals("0", favouriteOf("1001"));

        SharedPreferences prefs = unit.getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
        // These values give a known start, so each value after the click is the button's doing.
        prefs.edit().putString("Q1", "").putString("NOASK", "").putString("REFRESH", "No").commit();
        View learned = page.getView().findViewById(1000000);
        learned.performClick();
        // Block 1 is added with a trailing underscore, so Q1 goes from "" to "1_".
        assertEquals("1_", prefs.getString("Q1", null));
        assertEquals("YES", prefs.getString("REFRESH", null));
        // The learned control stays disabled after its click.
        assertFalse(learned.isEnabled());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(unit.getString(R.string.uni_que_text_11),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button of this question dialog stores NOASK as 1.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", prefs.getString("NOASK", null));

        // After the answer sound (2 s) the page is replaced by the next block's page.
        Fragment next = page;
        // Polls up to 100 times at 50 ms, about 5 s, and idles the main looper each time so
        // delayed work can run. The loop stops as soon as the fragment in the container changes.
        for (int i = 0; i < 100 && next == page; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = unit.getFragmentManager().findFragmentById(R.id.my_layout_id_1);
        }
        assertNotSame(page, next);
        // The next page carries block 2 and keeps the same range 1~200.
        assertEquals("2", next.getArguments().getString("block_code"));
        assertEquals("1~200", next.getArguments().getString("question_range"));
    }
}
