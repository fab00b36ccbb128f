/*
 * Dialog button handler on the flash settings screen that, for any button, checks
 * READ_PHONE_STATE. While that permission is not granted, it closes the dialog and calls the
 * activity's static requestPhoneStatePermission to ask for it.
 */
package app.listeners;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

public class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final FlashSettingsActivity activity;

    public PermissionDialogListener(FlashSettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // If phone-state access is already held, nothing happens and the
        // dialog stays open.
        if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            dialog.dismiss();
            FlashSettingsActivity.requestPhoneStatePermission(this.activity);
        }
    }
}
