package app.listeners;

import com.galnovo.newcolorephonescreen.R;
import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

/**
 * Fills the settings screen's native_banner_ad_container when its ad loads.
 */
public class NativeBannerListener1 extends SettingsNativeAdListener {

    public NativeBannerListener1(FlashSettingsActivity activity) {
        super(activity, R.id.native_banner_ad_container);
    }
}
