/*
 * Copies a fixed code string to the system clipboard when a view is clicked, then confirms with a
 * long toast on the given screen.
 */
package app.quiz;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.welvodor.epstopikreading.PhoneChangeScreen;

public final class CopyCodeClickListener implements View.OnClickListener {
    public final PhoneChangeScreen screen;
    public final String code;

    public CopyCodeClickListener(PhoneChangeScreen screen, String code) {
        this.screen = screen;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        int screenFlag = PhoneChangeScreen.DEFAULT_CODE;
        Object clipboardService = this.screen.getSystemService(Context.CLIPBOARD_SERVICE);
        ((ClipboardManager) clipboardService).setPrimaryClip(ClipData.newPlainText("Phone Change Code", this.code));
        Toast.makeText(this.screen, "Copied!", Toast.LENGTH_LONG).show();
    }
}
