/*
 * Seek bar listener for flash settings. On every progress change, from the user or from code, it
 * gives the activity's onLengthSeekBar a new thumb that createThumb builds for that value in
 * "length" mode. Touch start and stop are ignored.
 */
package app.listeners;

import android.widget.SeekBar;

import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

public class FlashLengthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FlashSettingsActivity activity;

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public FlashLengthSeekListener(FlashSettingsActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        FlashSettingsActivity flashSettingsActivity = this.activity;
        flashSettingsActivity.onLengthSeekBar.setThumb(flashSettingsActivity.createThumb(progress, flashSettingsActivity, "length"));
    }
}
