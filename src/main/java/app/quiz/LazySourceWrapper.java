/*
 * Wraps another response body, passing its content type and length through unchanged, and builds
 * the progress-reporting buffered source lazily on the first source() call. Every later call
 * returns that same instance, so all reads go through one buffer and one ProgressSource.
 */
package app.quiz;

import downloads.DownloadProgress;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * A download's response body whose reads go through ProgressSource, so each read also reports
 * the progress held in client to the setup screen.
 */
public final class LazySourceWrapper extends ResponseBody {
    public final ResponseBody delegate;
    public final DownloadProgress client;
    public BufferedSource source;

    public LazySourceWrapper(ResponseBody delegate, DownloadProgress client) {
        this.delegate = delegate;
        this.client = client;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Caching matters because a buffered source reads ahead; wrapping the delegate a second
        // time would lose bytes already pulled into the first buffer.
        if (source == null) {
            source = Okio.buffer(new ProgressSource(this, delegate.source()));
        }
        return source;
    }
}
