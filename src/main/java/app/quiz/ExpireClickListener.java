package app.quiz;

import android.view.View;

import com.welvodor.epstopikreading.PhoneExpireScreen;

/**
 * A click only reads PhoneExpireScreen.DEFAULT_CODE. No state changes and no navigation follow.
 */
public final class ExpireClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        int screenFlag = PhoneExpireScreen.DEFAULT_CODE;
    }
}
