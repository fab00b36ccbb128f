/*
 * Button handler that resets MainActivity's first-run and rating state, then closes the app's
 * task.
 */
package app.listeners;

import android.view.View;

import com.galnovo.newcolorephonescreen.ui.MainActivity;

public class ResetAppListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public void onClick(View v) {
        // The exit dialog is closed and adTimer is stopped before the prefs are written.
        if (activity.exitDialog != null) {
            activity.exitDialog.dismiss();
        }
        if (activity.adTimer != null) {
            activity.adTimer.cancel();
        }
        // Each commit writes synchronously, so isFirstRun, rateFirstRun and openTimes are saved
        // before finishAffinity finishes this activity and those below it in the task.
        activity.firstRunPrefs.edit().putBoolean("isFirstRun", true).commit();
        activity.prefs.edit().putBoolean("rateFirstRun", false).commit();
        activity.prefs.edit().putInt("openTimes", 0).commit();
        activity.finishAffinity();
    }

    public ResetAppListener(MainActivity activity) {
        this.activity = activity;
    }
}
