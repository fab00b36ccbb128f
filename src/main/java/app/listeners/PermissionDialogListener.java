package app.listeners;

import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

public class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final FlashSettingsActivity activity;

    public PermissionDialogListener(FlashSettingsActivity activity2) {
        this.activity = activity2;
    }

    public void onClick(DialogInterface dialog, int which) {
        // 0 is PERMISSION_GRANTED. If phone-state access is already held, nothing happens and the
        // dialog stays open.
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_PHONE_STATE") != 0) {
            dialog.dismiss();
            FlashSettingsActivity.requestPhoneStatePermission(this.activity);
        }
    }
}
