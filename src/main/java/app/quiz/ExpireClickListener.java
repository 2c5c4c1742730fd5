package app.quiz;

import android.view.View;

import com.welvodor.epstopikreading.PhoneExpireScreen;

/**
 * A click only reads PhoneExpireScreen.screenFlag. No state changes and no navigation follow.
 */
public final class ExpireClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        int screenFlag = PhoneExpireScreen.screenFlag;
    }
}
