/*
 * On a Test tap, waits half a second on the UI thread's Handler, then starts a new
 * FlashPatternTask in the activity's shared flashPatternTask field, or only shows a toast while
 * the previous task is pending or running.
 */
package app.listeners;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

/**
 * The call dialog's Test: runs the call pattern (FlashPatternTask), one run at a time, as
 * FlashTestListener does for the SMS dialog.
 */
public class CallTestListener implements View.OnClickListener {
    public final FlashSettingsActivity activity;

    public CallTestListener(FlashSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // An AsyncTask runs only once, so a finished task is replaced rather than
                // re-executed; null covers the first tap.
                if (activity.flashPatternTask == null ||
                        activity.flashPatternTask.getStatus() == AsyncTask.Status.FINISHED) {
                    activity.flashPatternTask = activity.new FlashPatternTask();
                    activity.flashPatternTask.execute(new String[0]);
                    return;
                }
                Toast.makeText(activity, "Test Flash is still running", Toast.LENGTH_SHORT).show();
            }
        }, 500);
    }
}
