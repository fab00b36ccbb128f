// Stand-in for the Audience Network SDK's load configuration (buildLoadAdConfig()
// .withAdListener(l).build()). No ad server can be reached here, so every load ends as a failed
// fill does: the listener's onError runs on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdConfig<L extends AdListener> {
    private L listener;

    LoadAdConfig() {
    }

    public LoadAdConfig<L> withAdListener(L adListener) {
        this.listener = adListener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }

    void reportNoFill(final Ad ad) {
        final L adListener = this.listener;
        new Handler(Looper.getMainLooper()).post(() -> adListener.onError(ad, new AdError()));
    }
}
