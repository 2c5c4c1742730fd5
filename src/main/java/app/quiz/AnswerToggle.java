/*
 * Two static helpers share one tag rule on a view: hasState reads the tag and setState writes it
 * along with a background change. A caller flips a toggle by testing one state and then setting
 * the other, as NavClickListener's answer button does.
 */
package app.quiz;

import android.view.View;

/**
 * The answer toggles. A toggle view keeps its state in its tag: "R" (or no tag yet) means the
 * answer is hidden and the next click shows it; "S" means it is shown and the next click hides it.
 */
public final class AnswerToggle {

    /** Whether the toggle is in state s; a view never toggled counts as "R". */
    public static boolean hasState(View toggle, String s) {
        Object tag = toggle.getTag();
        // A tag that isn't one of the two strings, such as an Integer, equals neither "R" nor "S",
        // so both checks fail.
        return s.equals(tag == null ? "R" : tag);
    }

    /** Gives target its background and records the toggle's new state: 1 shown, 0 hidden. */
    public static void setState(View target, int backgroundRes, View toggle, int state) {
        target.setBackgroundResource(backgroundRes);
        // Only 1 stores "S"; 0 and every other value, e.g. 2 or -1, store "R".
        toggle.setTag(state == 1 ? "S" : "R");
    }
}
