/*
 * Runs the vocabulary import on a menu reached through a first splash-and-menu start, waits for
 * the task, then counts the rows it wrote to tbl_Main in the user database. The ShadowSecurePrefs
 * config and the instrumented app.quiz package let the database key that the splash stored still
 * be read when the database is opened.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.welvodor.epstopikreading.MenuMainActivity;
import com.welvodor.epstopikreading.Unit_1Test;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The vocabulary import, run on the menu as MenuClickListener2's "Voc" row starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSecurePrefs.class, instrumentedPackages = "app.quiz")
public class DatabaseImportTaskTest {

    @Test
    public void eachOfTheFirst200BlocksGivesOneWordPerColumnFromColumn1ToColumn17() throws Exception {
        MenuMainActivity menu = Unit_1Test.throughTheSplashAndTheMenu();
        // get blocks for at most 120 seconds for the task's result, so a slower import fails the
        // test instead of being counted half done.
        new DatabaseImportTask(menu, menu).execute(new String[] { }).get(120, TimeUnit.SECONDS);
        SQLiteDatabase db = UserDatabaseHelper.openUserDatabase();
        Cursor cursor = db.rawQuery("select count(*) from tbl_Main", null);
        cursor.moveToFirst();
        // Each of 200 blocks gives one word for each of 17 columns: 200 × 17 = 3400 rows.
        assertEquals(200 * 17, cursor.getInt(0));
        cursor.close();
        db.close();
    }
}
