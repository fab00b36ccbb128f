package app.listeners;

import com.galnovo.newcolorephonescreen.R;
import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

/**
 * Fills the settings screen's native_ad_container when its ad loads.
 */
public class NativeAdListener1 extends SettingsNativeAdListener {

    public NativeAdListener1(FlashSettingsActivity activity) {
        super(activity, R.id.native_ad_container);
    }
}
