/*
 * Covers the free and full version screens and three demo screens. FullFreeVersion's two buttons
 * each finish it and start a different activity, and exit finishes FullVersionSplash.
 * AutomaticControl must build ten rows, and the other two demo screens must put an Info item first
 * in their options menu.
 */
package com.welvodor.epstopikreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class UnplacedScreensTest {

    private static String openedBy(int buttonId) {
        // A fresh activity for each call, so the next started intent is the one from this button's
        // click alone.
        FullFreeVersion free = Robolectric.buildActivity(FullFreeVersion.class).setup().get();
        free.findViewById(buttonId).performClick();
        assertTrue(free.isFinishing());
        return shadowOf(free).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freeVersionOpensTheFullVersionScreenOrTheMenuAndExitCloses() {
        assertEquals(FullVersionSplash.class.getName(), openedBy(R.id.LeftButton));
        assertEquals(MenuMainActivity.class.getName(), openedBy(R.id.RightButton));

        FullVersionSplash splash = Robolectric.buildActivity(FullVersionSplash.class).setup().get();
        splash.findViewById(R.id.buttonExit).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void demoScreensBuildTheirRowsAndMenus() {
        AutomaticControl rows = Robolectric.buildActivity(AutomaticControl.class).setup().get();
        LinearLayout container = rows.findViewById(R.id.llPop);
        // Ten rows, each a LinearLayout whose second child is a TextView. Row 9's text starts with
        // "9 ...", so rows are numbered from 0.
        assertEquals(10, container.getChildCount());
        TextView last = (TextView) ((LinearLayout) container.getChildAt(9)).getChildAt(1);
        assertTrue(last.getText().toString().startsWith("9 Extra Text Extra Text"));

        // The "mykey" extra gives the topic the speaking screen opens with.
        Intent topic = new Intent().putExtra("mykey", "Greetings");
        SpeakingBurmeseContainer speaking = Robolectric.buildActivity(SpeakingBurmeseContainer.class, topic).setup().get();
        // RoboMenu is Robolectric's menu fake. onCreateOptionsMenu must return true and add "Info"
        // as the first item.
        Menu menu = new RoboMenu(speaking);
        assertTrue(speaking.onCreateOptionsMenu(menu));
        assertEquals("Info", menu.getItem(0).getTitle().toString());
        TestingDynamicLayout dynamic = Robolectric.buildActivity(TestingDynamicLayout.class).setup().get();
        menu = new RoboMenu(dynamic);
        assertTrue(dynamic.onCreateOptionsMenu(menu));
        assertEquals("Info", menu.getItem(0).getTitle().toString());
    }
}
