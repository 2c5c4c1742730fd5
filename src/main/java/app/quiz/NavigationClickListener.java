/*
 * Click listener for a FullFreeVersion screen. It opens FullVersionSplash for index 0 or
 * MenuMainActivity for any other index, then finishes the current activity.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.welvodor.epstopikreading.FullFreeVersion;
import com.welvodor.epstopikreading.FullVersionSplash;
import com.welvodor.epstopikreading.MenuMainActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int index;
    public final FullFreeVersion activity;

    public NavigationClickListener(FullFreeVersion activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        FullFreeVersion activity = this.activity;
        switch (index) {
            case 0:
                activity.startActivity(new Intent(activity.getBaseContext(), FullVersionSplash.class));
                activity.finish();
                return;
            // Covers every index other than 0, including negatives.
            default:
                activity.startActivity(new Intent(activity.getBaseContext(), MenuMainActivity.class));
                activity.finish();
                return;
        }
    }
}
