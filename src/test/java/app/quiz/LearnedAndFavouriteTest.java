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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import app.favorites.FavoriteClickListener;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;
import com.welvodor.epstopikreading.Unit_1;
import com.welvodor.epstopikreading.Unit_1Test;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The block's own buttons (star, "learned") exist only once a block is loaded, which the content
 * database's hidden password prevents here. Their listeners are driven over the Template_1 page
 * Unit_1 placed, holding the values a loaded block 1 would give.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnedAndFavouriteTest {

    private static String favouriteOf(String serialNo) {
        SQLiteDatabase db = UserDatabaseHelper.openUserDatabase();
        Cursor cursor = db.rawQuery("select FavoriteNo from tbl_User where SerialNo = ?", new String[]{serialNo});
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        db.close();
        return value;
    }

    @Test
    public void wrongChoiceStarAndLearnedThenTheNextBlock() throws Exception {
        Unit_1 unit = Robolectric.buildActivity(Unit_1.class, Unit_1Test.normalMode("Template_1", "1~200")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        QuestionFragment page = (QuestionFragment) unit.getFragmentManager().findFragmentById(R.id.my_layout_id_1);
        // The menu copies the bundled databases into the data folder before it opens a template.
        new DatabaseHelper(unit).copyAssetsIfMissing();
        page.block_codes = new ArrayList(Arrays.asList("1", "2"));
        page.block_no = new ArrayList<>(Arrays.asList("1"));
        page.smsl_rb = new ArrayList(Arrays.asList("1001"));
        page.user_chk = new ArrayList(Arrays.asList(0));

        // Row 4 of a block holds TRUE under the right choice; a wrong choice sounds wrong and turns red.
        page.words_3 = new ArrayList<>(Arrays.asList("", "", "", "FALSE"));
        QuestionFragment.loadedFlag = "TRUE";
        new UnitClickListener(page, 0).onClick(page.option_3);
        assertEquals(R.drawable.wrong_1, shadowOf(page.container_1.getBackground()).getCreatedFromResId());

        ImageView star = new ImageView(unit);
        FavoriteClickListener favourite = new FavoriteClickListener(page, 3, star);
        MyAudio.favoritesChanged = false;
        favourite.onClick(star);
        assertEquals("1", favouriteOf("1001"));
        assertTrue(MyAudio.favoritesChanged);
        favourite.onClick(star);
        assertEquals("0", favouriteOf("1001"));

        SharedPreferences prefs = unit.getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
        prefs.edit().putString("Q1", "").putString("NOASK", "").putString("REFRESH", "No").commit();
        Button learned = new Button(unit);
        new UnitClickListener(page, 4).onClick(learned);
        assertEquals("1_", prefs.getString("Q1", null));
        assertEquals("YES", prefs.getString("REFRESH", null));
        assertFalse(learned.isEnabled());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(unit.getString(R.string.uni_que_text_11),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", prefs.getString("NOASK", null));

        // After the answer sound (2 s) the page is replaced by the next block's page.
        Fragment next = page;
        for (int i = 0; i < 100 && next == page; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = unit.getFragmentManager().findFragmentById(R.id.my_layout_id_1);
        }
        assertNotSame(page, next);
        assertEquals("2", next.getArguments().getString("block_code"));
        assertEquals("1~200", next.getArguments().getString("question_range"));
    }
}
