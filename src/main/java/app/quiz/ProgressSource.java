package app.quiz;

import android.os.Message;

import downloads.DownloadProgress;
import com.welvodor.epstopikreading.S_SetupDbs;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Wraps a source so that every read also posts the download percentage to the setup screen.
 */
public final class ProgressSource extends ForwardingSource {
    public final LazySourceWrapper owner;

    public ProgressSource(LazySourceWrapper owner, Source delegate) {
        super(delegate);
        this.owner = owner;
    }

    // Reports the download percentage to the setup screen after each read
    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        // The wrapped read happens first, and its return value is passed on unchanged.
        long bytesRead = super.read(sink, byteCount);
        LazySourceWrapper wrapperView = this.owner;

        DownloadProgress currentProgress = wrapperView.client;
        wrapperView.delegate.contentLength();
        // client.screen must be the S_SetupDbs screen, or this cast throws ClassCastException.
        S_SetupDbs setupScreen = (S_SetupDbs) currentProgress.screen;
        // Integer division truncates: 3 parts done of 8 gives 37. A part count of 0 throws
        // ArithmeticException.
        int progress = currentProgress.partsDone * 100 / currentProgress.partCount;
        // Message what = 1 carries the percentage as a String. sendMessage hands it to the
        // handler's thread for the UI update.
        Message message = setupScreen.uiHandler.obtainMessage(1, String.valueOf(progress));
        setupScreen.uiHandler.sendMessage(message);

        return bytesRead;
    }
}
