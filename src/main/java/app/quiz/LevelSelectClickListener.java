/*
 * Opens the exercise list for the level chosen in a list dialog. The clicked position indexes the
 * levels array, and the entry at that position is compared with "Level_1" through "Level_5". On a
 * match, EPSR_Exercises is started with the extra "Level" set to that digit; for example, position
 * 2 holding "Level_3" sends "3". Any other entry starts nothing.
 */
package app.quiz;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welvodor.epstopikreading.EPSR_Exercises;
import com.welvodor.epstopikreading.MenuMainActivity;

public final class LevelSelectClickListener implements DialogInterface.OnClickListener {
    public final MenuMainActivity activity;
    /**
     * Dialog items in display order; which must be a valid index here, or levels[which] throws.
     */
    public final CharSequence[] levels;
    public final View view;

    public LevelSelectClickListener(MenuMainActivity activity, CharSequence[] levels, View view) {
        this.activity = activity;
        this.levels = levels;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // TextUtils.equals compares text content, so any CharSequence with the same characters
        // matches.
        if(TextUtils.equals("Level_1",levels[which])){
            final Intent intent = new Intent();
            intent.putExtra("Level", "1");
            // The target class is resolved against the stored view's context, while the activity
            // field starts the intent.
            intent.setClass(view.getContext(), EPSR_Exercises.class);
            activity.startActivity(intent);
        }else if(TextUtils.equals("Level_2",levels[which])){
            final Intent intent = new Intent();
            intent.putExtra("Level", "2");
            intent.setClass(view.getContext(), EPSR_Exercises.class);
            activity.startActivity(intent);
        }else if(TextUtils.equals("Level_3",levels[which])){
            final Intent intent = new Intent();
            intent.putExtra("Level", "3");
            intent.setClass(view.getContext(), EPSR_Exercises.class);
            activity.startActivity(intent);
        }else if(TextUtils.equals("Level_4",levels[which])){
            final Intent intent = new Intent();
            intent.putExtra("Level", "4");
            intent.setClass(view.getContext(), EPSR_Exercises.class);
            activity.startActivity(intent);
        }else if(TextUtils.equals("Level_5",levels[which])){
            final Intent intent = new Intent();
            intent.putExtra("Level", "5");
            intent.setClass(view.getContext(), EPSR_Exercises.class);
            activity.startActivity(intent);
        }
    }
}
