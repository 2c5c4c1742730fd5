// Stands in for Play Core's installed-module info: the app's context and package name.
package V1;

import android.content.Context;

import androidx.emoji2.text.s_2;

public final class b_2 {

    public static final s_2 c = new s_2("SplitInstallInfoProvider");

    public final Context a;
    public final String b;

    public b_2(Context context) {
        this.a = context;
        this.b = context.getPackageName();
    }
}
