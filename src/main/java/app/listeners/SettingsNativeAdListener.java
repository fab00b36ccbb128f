/*
 * Builds an ad view from native_ad_layout inside the container whose id the subclass passes, fills
 * its text from the loaded ad and hands it to the ad SDK for clicks and impressions. Only
 * onAdLoaded does work; errors, clicks, impressions and media downloads are ignored, so a failed
 * load leaves the container empty.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.galnovo.newcolorephonescreen.R;
import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

import java.util.ArrayList;

/**
 * Fills one of the settings screen's native ad containers once its ad has loaded, as
 * MainNativeAdListener does for the main screen. NativeAdListener1/2 and NativeBannerListener1/2
 * each name their container.
 */
public class SettingsNativeAdListener implements NativeAdListener {
    public final FlashSettingsActivity activity;
    public final int containerId;

    public SettingsNativeAdListener(FlashSettingsActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    public void onAdClicked(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onMediaDownloaded(Ad ad) {
    }

    public void onAdLoaded(Ad ad) {
        NativeAdBase nativeAd = (NativeAdBase) ad;
        // Drops any earlier view registration so the ad ends up bound only to the view built
        // below.
        nativeAd.unregisterView();
        NativeAdLayout adLayout = (NativeAdLayout) this.activity.findViewById(this.containerId);
        // Inflated with attachToRoot false so it takes adLayout's layout params; the addView below
        // attaches it, adding one more child on each load.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.native_ad_layout, adLayout, false);
        adLayout.addView(adView);
        LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
        adChoicesContainer.removeAllViews();
        // The choices container is emptied first, so repeated fills keep a single AdOptionsView at
        // index 0.
        adChoicesContainer.addView(new AdOptionsView(this.activity, nativeAd, adLayout), 0);
        MediaView icon = (MediaView) adView.findViewById(R.id.native_ad_icon);
        TextView title = (TextView) adView.findViewById(R.id.native_ad_title);
        MediaView media = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView socialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView body = (TextView) adView.findViewById(R.id.native_ad_body);
        TextView sponsored = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        Button cta = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        title.setText(nativeAd.getAdvertiserName());
        body.setText(nativeAd.getAdBodyText());
        socialContext.setText(nativeAd.getAdSocialContext());
        // Without a call to action the button is hidden but keeps its space, and its text is still
        // set.
        cta.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        cta.setText(nativeAd.getAdCallToAction());
        sponsored.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button take clicks.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(title);
        clickableViews.add(cta);
        // No image is set on media or icon here; the SDK fills these MediaViews itself once the
        // view is registered.
        nativeAd.registerViewForInteraction(adView, media, icon, clickableViews);
    }
}
