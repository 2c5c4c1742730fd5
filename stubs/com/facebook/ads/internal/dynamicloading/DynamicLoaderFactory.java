// Stand-in for com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory (ad-SDK internals only).
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.MediaView;

public class DynamicLoaderFactory {
    public static Loader makeLoader(Context context) {
        // Null here; the SDK returns its loader.
        return null;
    }

    // Stands in for com.facebook.ads.internal.dynamicloading.DynamicLoader.
    public interface Loader {
        MediaView.MediaViewApi createMediaViewApi();
    }
}
