/*
 * Dialog button handler for the flash settings screen; any press just dismisses the dialog the
 * button belongs to.
 */
package app.listeners;

import android.content.DialogInterface;

import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

public class FlashDismissListener implements DialogInterface.OnClickListener {
    public final FlashSettingsActivity activity;

    public FlashDismissListener(FlashSettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
