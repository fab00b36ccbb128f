package app.listeners;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

/**
 * The call dialog's Cancel: stops a running pattern test and closes the dialog, as
 * FlashCancelListener does for the SMS dialog.
 */
public class CallCancelListener implements View.OnClickListener {
    public final FlashSettingsActivity activity;

    public CallCancelListener(FlashSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!(activity.flashPatternTask == null ||
                    activity.flashPatternTask.getStatus() == AsyncTask.Status.FINISHED)) {
                activity.flashPatternTask.cancel(true);
            }
            FlashSettingsActivity.finishBlink(activity);
        }
        if (activity.callDialog != null) {
            activity.callDialog.dismiss();
        }
    }
}
