package app.quiz;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.welvodor.epstopikreading.EPSR_Pad;
import com.google.android.play.core.assetpacks.bn;

import listener.StateListener;

/**
 * --------------------------------------
 * Class: PadDownloadListener
 * --------------------------------------
 *
 * This class implements a `StateListener` to monitor the state of an asset pack
 * download for the `EPSR_Pad` activity.
 *
 * State Handling: - Logs the UNKNOWN, PENDING, TRANSFERRING, CANCELED and
 * NOT_INSTALLED states. - **DOWNLOADING**: Logs the state and sends the
 * download progress in percent to the activity's handler. - **COMPLETED**:
 * Starts a background task on the activity. - **FAILED**: Shows the cancel button
 * again and hides the progress bar. - **WAITING_FOR_WIFI**: Lets the activity
 * handle the wait for Wi-Fi.
 *
 */

public final class PadDownloadListener implements StateListener {
    public final EPSR_Pad pad;

    public PadDownloadListener(EPSR_Pad target) {
        pad = target;
    }

    /**
     * Called on each status update; only downloading, completed, failed and waiting-for-Wi-Fi
     * change anything, and the other states are only logged.
     */
    public final void onStateUpdate(bn state) {
        // state.b is the download status, state.d / state.e the downloaded and total bytes
        switch (state.b) {
            case 0:
                {
                    Log.i("EPSR_Pad", "UNKNOWN");
                    break;
                }
            case 1:
                {
                    Log.i("EPSR_Pad", "Pending");
                    break;
                }
            case 2:
                {
                    Object[] args = new Object[1];
                    // For 5,000,000 of 20,000,000 bytes this gives 25.0, posted as "Downloading
                    // Zip File .... 25.00%". Because the arithmetic is in double, a zero total
                    // yields NaN or Infinity rather than an exception.
                    double percent = state.d * 100.0 / state.e;
                    Log.i("EPSR_Pad", "DOWNLOADING");
                    Handler handler = pad.handler;
                    StringBuilder builder = new StringBuilder("Downloading Zip File .... ");
                    args[0] = percent;
                    Message message = handler.obtainMessage(1,
                            builder.append(String.format("%.2f", args)).append("%").toString());
                    pad.handler.sendMessage(message);
                    break;
                }
            case 3:
                {
                    Log.i("EPSR_Pad", "TRANSFERRING");
                    break;
                }
            case 4:
                {
                    Log.i("EPSR_Pad", "COMPLETED");
                    // The completion work runs on a new thread, not on the thread delivering
                    // updates.
                    new Thread(new androidx.activity.d_2(pad, 17)).start();
                    break;
                }
            case 5:
                // Clears the in-progress flag and shows the cancel button again so the user can
                // retry.
                pad.downloadInProgress = false;
                pad.cancelButton.setVisibility(View.VISIBLE);
                pad.progressBar.setVisibility(View.GONE);
                break;
            case 6:
                {
                    Log.i("EPSR_Pad", "CANCELED");
                    break;
                }
            case 7:
                pad.requestUserConfirmation();
                break;
            case 8:
                {
                    Log.i("EPSR_Pad", "NOT_INSTALLED");
                    break;
                }
            default:
                break;
        }
    }

}
