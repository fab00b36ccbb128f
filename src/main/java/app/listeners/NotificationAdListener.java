/*
 * Native ad callback for NotificationAppsActivity. When the activity's current ad finishes
 * loading, it inflates native_ad_layout into the activity's ad container, fills the text views
 * from the ad, adds the ad options view, and registers the title and call-to-action button for
 * clicks. The listener keeps no state of its own; it reads and writes the activity's nativeAd,
 * nativeAdLayout and bannerContainer fields. The other callbacks are empty, so errors, clicks and
 * impressions change nothing on screen.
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
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.galnovo.newcolorephonescreen.R;
import com.galnovo.newcolorephonescreen.ui.NotificationAppsActivity;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdListener implements NativeAdListener {
    /**
     * The activity whose ad fields and views this listener fills.
     */
    public final NotificationAppsActivity activity;

    public NotificationAdListener(NotificationAppsActivity activity) {
        this.activity = activity;
    }

    /**
     * No handling: the layout is built entirely in onAdLoaded.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    /**
     * A failed load leaves the container as it was; nothing is shown or retried.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The check uses identity, not equals. A null nativeAd also returns here, so the activity
        // must assign nativeAd before loading starts or the layout is never filled.
        if (this.activity.nativeAd == null || this.activity.nativeAd != ad) {
            // Ignore callbacks for an ad other than the current one
            return;
        }
        NotificationAppsActivity activity2 = this.activity;
        // Unregistering first drops click tracking left from an earlier registerViewForInteraction
        // before the views are rebound.
        activity2.nativeAd.unregisterView();
        activity2.nativeAdLayout = (NativeAdLayout) activity2.findViewById(R.id.native_ad_container);
        // With attachToRoot false, the parent only supplies layout params to the inflated root,
        // and the addView call below attaches it.
        activity2.bannerContainer = (LinearLayout) LayoutInflater.from(activity2).inflate(R.layout.native_ad_layout,
                activity2.nativeAdLayout, false);
        activity2.nativeAdLayout.addView(activity2.bannerContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity2.findViewById(R.id.ad_choices_container);
        // adChoicesContainer is found through the activity only after the inflated layout is
        // added, so the lookup can reach views inside it. The options view is built with the
        // NativeAdLayout as its container.
        AdOptionsView adOptionsView = new AdOptionsView(activity2, activity2.nativeAd, activity2.nativeAdLayout);
        // Clearing the slot first keeps a single options view at index 0 across repeated loads.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // These lookups are scoped to bannerContainer, so they find the views of the copy just
        // inflated.
        MediaView nativeAdIcon = activity2.bannerContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity2.bannerContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity2.bannerContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity2.bannerContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity2.bannerContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity2.bannerContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity2.bannerContainer.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdTitle.setText(activity2.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity2.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity2.nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action; the text is still set either way.
        nativeAdCallToAction.setVisibility(activity2.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity2.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity2.nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the button count as clickable, so taps on the body, media or icon are
        // not reported as ad clicks. The media and icon views are handed over for the SDK to fill.
        activity2.nativeAd.registerViewForInteraction(
                activity2.bannerContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Clicks are handled inside the ad SDK; this listener adds nothing.
     */
    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
