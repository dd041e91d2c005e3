// Stand-in for the Audience Network SDK: reports its placeholder ad loaded
// a moment after loadAd, on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Nothing is fetched here; the SDK fetches an ad and may call onError instead.
                listener.onAdLoaded(NativeAd.this);
            }
        });
    }
}
