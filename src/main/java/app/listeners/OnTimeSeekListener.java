/*
 * Seekbar listener that redraws the activity's timesSeekBar thumb whenever progress changes, using
 * createThumb with the "time" argument.
 */
package app.listeners;

import android.widget.SeekBar;

import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

public class OnTimeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FlashSettingsActivity activity;

    public OnTimeSeekListener(FlashSettingsActivity activity) {
        this.activity = activity;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * fromUser is ignored, so restoring a saved value with setProgress also refreshes the thumb.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.timesSeekBar.setThumb(this.activity.createThumb(progress, this.activity, "time"));
    }
}
