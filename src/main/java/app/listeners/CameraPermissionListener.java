/*
 * Dialog button handler that asks the system for camera permission on behalf of the
 * FlashlightActivity, whatever button index it receives. It does not dismiss the dialog itself.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.galnovo.newcolorephonescreen.ui.FlashlightActivity;

public class CameraPermissionListener implements DialogInterface.OnClickListener {

    public final FlashlightActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The answer arrives in the activity's onRequestPermissionsResult, tagged with
        // MyPermissionCode.
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA"}, this.activity.MyPermissionCode);

    }

    public CameraPermissionListener(FlashlightActivity activity) {
        this.activity = activity;
    }
}
