/*
 * Dialog click handler that, while camera permission is still not granted, dismisses the dialog
 * and has MainActivity request it; if permission is already granted, the click does nothing and
 * the dialog stays open.
 */
package app.listeners;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.galnovo.newcolorephonescreen.ui.MainActivity;

public class CameraPermissionCheckListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            dialog.dismiss();
            MainActivity.requestCameraPermission(activity);
        }
    }

    public CameraPermissionCheckListener(MainActivity activity) {
        this.activity = activity;
    }
}
