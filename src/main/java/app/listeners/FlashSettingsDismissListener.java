/*
 * View click handler that dismisses the Dialog given at construction, whichever view was clicked;
 * the FlashSettingsActivity is also kept as a final field.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

public class FlashSettingsDismissListener implements View.OnClickListener {

    public final FlashSettingsActivity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    public FlashSettingsDismissListener(FlashSettingsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
