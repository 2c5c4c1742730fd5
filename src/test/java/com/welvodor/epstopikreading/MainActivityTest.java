/*
 * Opens MainActivity with a chapter number and title extras. It checks that the title joins them
 * with a space and that the list holds 200 rows. It then taps row 1 and reads the Unit_1 intent
 * that follows, which carries the chapter extras on together with the tapped row's block and
 * question type values.
 */
package com.welvodor.epstopikreading;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void chapterListShowsTheChapterRowsAndOpensTheTappedOne() {
        Intent start = new Intent().putExtra("chap_no", "1").putExtra("chap_title", "Words");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 Words", activity.getTitle().toString());
        ListView list = activity.findViewById(android.R.id.list);
        assertEquals(200, list.getAdapter().getCount());

        // populateItems makes the list create its row views, so performItemClick has a child to
        // click.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Unit_1.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("chap_no"));
        assertEquals("Words", next.getStringExtra("chap_title"));
        // Position 1, the second row, carries these two type values.
        assertEquals("spoon", next.getStringExtra("block_type_no"));
        assertEquals("ladder", next.getStringExtra("ques_type_no"));
    }
}
