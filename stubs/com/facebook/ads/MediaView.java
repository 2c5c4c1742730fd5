// Stand-in for com.facebook.ads.MediaView (ad-SDK internals only; no ad is shown).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public Object mAdComponentViewApi;
    public MediaViewApi mMediaViewApi;
    public ConstructorParams mConstructorParams;

    public MediaView(Context context) {
        super(context);
    }

    public void attachAdComponentViewApi(MediaViewApi api) {
    }

    // Stands in for com.facebook.ads.internal.api.MediaViewApi.
    public interface MediaViewApi {
        void initialize(ConstructorParams params, MediaView view);
    }

    // Stands in for com.facebook.ads.internal.api.AdViewConstructorParams.
    public interface ConstructorParams {
        Context getContext();
    }
}
