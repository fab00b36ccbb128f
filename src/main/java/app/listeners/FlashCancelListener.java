/*
 * Click handler for the flash settings dialog's cancel button. It stops a running test-flash task,
 * ends the blink, and closes the dialog without saving any seekbar value.
 */
package app.listeners;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

public class FlashCancelListener implements View.OnClickListener {
    public final FlashSettingsActivity activity;

    public FlashCancelListener(FlashSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The task cancel and finishBlink run only on API 23 and later; older devices only get the
        // dialog dismissal. cancel(true) may also interrupt the task's thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!(activity.smsFlashTask == null ||
                    activity.smsFlashTask.getStatus() == AsyncTask.Status.FINISHED)) {
                activity.smsFlashTask.cancel(true);
            }
            FlashSettingsActivity.finishBlink(activity);
        }
        if (activity.smsDialog != null) {
            activity.smsDialog.dismiss();
        }
    }

}
