/*
 * Click handler that starts one test run of the flash pattern after a 500 ms delay. It reuses the
 * activity's smsFlashTask field, so a second test cannot start while one is running.
 */
package app.listeners;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

public class FlashTestListener implements View.OnClickListener {
    public final FlashSettingsActivity activity;

    public FlashTestListener(FlashSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The Handler is tied to the clicking thread's looper, so run() executes there 500 ms
        // later, and the running check happens then.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (activity.smsFlashTask == null ||
                        activity.smsFlashTask.getStatus() == AsyncTask.Status.FINISHED) {
                    // An inner task needs its outer activity instance, hence activity.new; execute
                    // gets an empty argument array.
                    activity.smsFlashTask = activity.new FlashTestTask();
                    activity.smsFlashTask.execute(new String[0]);
                    return;
                }
                Toast.makeText(activity, "Test Flash is still running", Toast.LENGTH_SHORT).show();
            }
        }, 500);
    }

}
