package app.listeners;

import android.view.View;

import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

/**
 * The call dialog's Save: FlashSaveListener stores the bars under the call keys (any mode but
 * "sms"), then the dialog closes as on Cancel.
 */
public class CallSaveListener extends FlashSaveListener {

    public CallSaveListener(FlashSettingsActivity settingsActivity, String mode) {
        super(settingsActivity, mode);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        new CallCancelListener(this.settingsActivity).onClick(v);
    }
}
