// Stand-in for the Audience Network SDK's InterstitialAd: its load never fills (see LoadAdConfig).
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        config.reportNoFill(this);
    }

    public void show() {
    }
}
