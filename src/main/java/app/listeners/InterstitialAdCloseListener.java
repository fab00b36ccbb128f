/*
 * Interstitial ad listener that shows the activity's interstitialAd as soon as it loads. It then
 * opens targetClass as a new screen once the ad is dismissed or an error occurs, so that screen
 * opens whether or not the ad succeeds. Clicks, display and impressions are ignored.
 */
package app.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.galnovo.newcolorephonescreen.ui.MainActivity;

public class InterstitialAdCloseListener implements InterstitialAdListener {
    public final MainActivity activity;
    public final Class targetClass;

    public void onAdClicked(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public InterstitialAdCloseListener(MainActivity activity, Class targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
    }

    public void onInterstitialDismissed(Ad ad) {
        this.activity.startActivity(new Intent(this.activity, this.targetClass));
    }

    public void onError(Ad ad, AdError adError) {
        this.activity.startActivity(new Intent(this.activity, this.targetClass));
    }

    public void onAdLoaded(Ad ad) {
        this.activity.interstitialAd.show();
    }
}
