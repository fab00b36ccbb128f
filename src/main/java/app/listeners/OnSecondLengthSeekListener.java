/*
 * Seekbar listener that redraws the activity's offLengthSeekBar thumb whenever progress changes,
 * using createThumb with the "length" argument.
 */
package app.listeners;

import android.widget.SeekBar;

import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

public class OnSecondLengthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FlashSettingsActivity activity;

    public OnSecondLengthSeekListener(FlashSettingsActivity activity) {
        this.activity = activity;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * It always updates offLengthSeekBar, whichever bar fired, and runs for both user and
     * programmatic changes.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.offLengthSeekBar.setThumb(this.activity.createThumb(progress, this.activity, "length"));
    }
}
