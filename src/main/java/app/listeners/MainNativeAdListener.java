/*
 * Native ad listener for the main screen that builds the ad's view once it loads. It inflates a
 * banner layout into the activity's native ad container and fills the title, body, social context,
 * sponsored label and call-to-action from the ad. It then adds the options view and registers the
 * banner for clicks. It sets the activity's nativeAdLayout and bannerLayout fields and reads
 * nativeAd from it; errors and other events are ignored.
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
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.galnovo.newcolorephonescreen.R;
import com.galnovo.newcolorephonescreen.ui.MainActivity;

import java.util.ArrayList;

public class MainNativeAdListener implements NativeAdListener {
    public final MainActivity activity;

    public void onAdClicked(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onMediaDownloaded(Ad ad) {
    }

    public MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = this.activity.nativeAd;
        // Acts only when the loaded ad is the activity's current ad, so a callback from an older
        // or different ad is dropped.
        if (nativeAd != null && nativeAd == ad) {
            // Releases views tied to any earlier registration before a new banner is built.
            nativeAd.unregisterView();
            this.activity.nativeAdLayout = (NativeAdLayout) this.activity.findViewById(R.id.native_ad_container);
            LayoutInflater inflater = LayoutInflater.from(this.activity);
            // With attachToRoot false, the container supplies the layout params while the explicit
            // addView does the attaching.
            LinearLayout bannerLayout = (LinearLayout) inflater.inflate(R.layout.native_layout_medium, this.activity.nativeAdLayout, false);
            MainActivity mainActivity = this.activity;
            mainActivity.bannerLayout = bannerLayout;
            mainActivity.nativeAdLayout.addView(bannerLayout);
            LinearLayout adChoicesContainer = (LinearLayout) this.activity.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(this.activity, this.activity.nativeAd, this.activity.nativeAdLayout);
            // Emptying the options container first leaves a single options view at index 0,
            // however many times this runs.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            MediaView icon = (MediaView) this.activity.bannerLayout.findViewById(R.id.native_ad_icon);
            TextView title = (TextView) this.activity.bannerLayout.findViewById(R.id.native_ad_title);
            MediaView media = (MediaView) this.activity.bannerLayout.findViewById(R.id.native_ad_media);
            TextView socialContext = (TextView) this.activity.bannerLayout.findViewById(R.id.native_ad_social_context);
            TextView desc = (TextView) this.activity.bannerLayout.findViewById(R.id.native_ad_body);
            TextView sponsored = (TextView) this.activity.bannerLayout.findViewById(R.id.native_ad_sponsored_label);
            Button cta = (Button) this.activity.bannerLayout.findViewById(R.id.native_ad_call_to_action);
            title.setText(this.activity.nativeAd.getAdvertiserName());
            desc.setText(this.activity.nativeAd.getAdBodyText());
            socialContext.setText(this.activity.nativeAd.getAdSocialContext());
            // A hidden button still keeps its space in the layout.
            cta.setVisibility(this.activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            cta.setText(this.activity.nativeAd.getAdCallToAction());
            sponsored.setText(this.activity.nativeAd.getSponsoredTranslation());
            // Only the title and the call-to-action respond to taps; media and icon are passed
            // separately.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(title);
            clickableViews.add(cta);
            this.activity.nativeAd.registerViewForInteraction(this.activity.bannerLayout, media, icon, clickableViews);
        }
    }
}
