package androidx.activity;

import android.view.View;

/**
 * The app's outlined helpers: short StringBuilder chains, and the answer toggles. A toggle view
 * keeps its state in its tag: "R" (or no tag yet) means the answer is hidden and the next click
 * shows it; "S" means it is shown and the next click hides it.
 */
public final class h_2 {

    public static String i(int n, StringBuilder sb) {
        return sb.append(n).toString();
    }

    public static String o(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static StringBuilder q(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder p(String a) {
        return new StringBuilder().append(a);
    }

    public static String n(String a, String b, String c) {
        return a + b + c;
    }

    /** Whether the toggle is in state s; a view never toggled counts as "R". */
    public static boolean D(View toggle, String s) {
        Object tag = toggle.getTag();
        return s.equals(tag == null ? "R" : tag);
    }

    /** Gives target its background and records the toggle's new state: 1 shown, 0 hidden. */
    public static void v(View target, int backgroundRes, View toggle, int state) {
        target.setBackgroundResource(backgroundRes);
        toggle.setTag(state == 1 ? "S" : "R");
    }
}
