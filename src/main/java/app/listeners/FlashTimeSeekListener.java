/*
 * Seek bar listener for flash settings. Every progress change, user-made or set in code, replaces
 * the thumb of the activity's timesSeekBar with one that createThumb builds for the new value in
 * "time" mode. Touch start and stop do nothing.
 */
package app.listeners;

import android.widget.SeekBar;

import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

public class FlashTimeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FlashSettingsActivity activity;

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public FlashTimeSeekListener(FlashSettingsActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        FlashSettingsActivity flashSettingsActivity = this.activity;
        flashSettingsActivity.timesSeekBar.setThumb(flashSettingsActivity.createThumb(progress, flashSettingsActivity, "time"));
    }
}
