// Stands in for Play asset delivery's AssetPackState: b status, d bytes downloaded, e total bytes.
package com.google.android.play.core.assetpacks;

public final class bn {

    public final int b;
    public final long d;
    public final long e;

    public bn(int status, long bytesDownloaded, long totalBytesToDownload) {
        this.b = status;
        this.d = bytesDownloaded;
        this.e = totalBytesToDownload;
    }
}
