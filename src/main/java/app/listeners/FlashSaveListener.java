/*
 * Click handler that saves the three flash seekbars (count, off length, on length) for either SMS
 * or call alerts. Each progress value goes both into a static AppSettings field and into
 * SharedPreferences under an upper-case key. It then stops any test flash and closes the dialog,
 * using the same teardown as FlashCancelListener.
 */
package app.listeners;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

public class FlashSaveListener implements View.OnClickListener {
    public final FlashSettingsActivity settingsActivity;
    /**
     * Picks the set of keys to write. Only the exact string "sms" selects the SMS keys; any other
     * value, including "call", takes the call branch, and a null mode throws on equals.
     */
    public final String mode;

    public FlashSaveListener(FlashSettingsActivity settingsActivity, String mode) {
        this.settingsActivity = settingsActivity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (this.mode.equals("sms")) {
            // Seekbar progress is stored raw, in whatever scale the bar's range uses; for example,
            // progress 5 on the times bar stores 5 in smsTimes and under SMSTIMES.
            AppSettings.smsTimes = this.settingsActivity.timesSeekBar.getProgress();
            this.settingsActivity.prefsEditor.putInt("SMSTIMES", this.settingsActivity.timesSeekBar.getProgress());
            // apply() queues the write asynchronously and returns at once, so the click does not
            // wait on disk.
            this.settingsActivity.prefsEditor.apply();
            AppSettings.smsOffLength = this.settingsActivity.offLengthSeekBar.getProgress();
            this.settingsActivity.prefsEditor.putInt("SMSOFFLENGTH", this.settingsActivity.offLengthSeekBar.getProgress());
            this.settingsActivity.prefsEditor.apply();
            AppSettings.smsOnLength = this.settingsActivity.onLengthSeekBar.getProgress();
            this.settingsActivity.prefsEditor.putInt("SMSONLENGTH", this.settingsActivity.onLengthSeekBar.getProgress());
            this.settingsActivity.prefsEditor.apply();
        } else {
            // The call branch reads the same three seekbars but writes them to the call fields and
            // the CALL* keys.
            AppSettings.callTimes = this.settingsActivity.timesSeekBar.getProgress();
            this.settingsActivity.prefsEditor.putInt("CALLTIMES", this.settingsActivity.timesSeekBar.getProgress());
            this.settingsActivity.prefsEditor.apply();
            AppSettings.callOffLength = this.settingsActivity.offLengthSeekBar.getProgress();
            this.settingsActivity.prefsEditor.putInt("CALLOFFLENGTH", this.settingsActivity.offLengthSeekBar.getProgress());
            this.settingsActivity.prefsEditor.apply();
            AppSettings.callOnLength = this.settingsActivity.onLengthSeekBar.getProgress();
            this.settingsActivity.prefsEditor.putInt("CALLONLENGTH", this.settingsActivity.onLengthSeekBar.getProgress());
            this.settingsActivity.prefsEditor.apply();
        }
        // Same stop sequence as the cancel button: interrupt a live test task, then end the blink,
        // only on API 23 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!(this.settingsActivity.smsFlashTask == null ||
                    this.settingsActivity.smsFlashTask.getStatus() == AsyncTask.Status.FINISHED)) {
                this.settingsActivity.smsFlashTask.cancel(true);
            }
            FlashSettingsActivity.finishBlink(this.settingsActivity);
        }
        // The dialog is closed in both modes, after the values have been saved.
        if (this.settingsActivity.smsDialog != null) {
            this.settingsActivity.smsDialog.dismiss();
        }

    }
}
