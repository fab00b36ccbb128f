package app.listeners;

import com.galnovo.newcolorephonescreen.R;
import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

/**
 * Fills the settings screen's native_ad_container1 when its ad loads.
 */
public class NativeAdListener2 extends SettingsNativeAdListener {

    public NativeAdListener2(FlashSettingsActivity activity) {
        super(activity, R.id.native_ad_container1);
    }
}
