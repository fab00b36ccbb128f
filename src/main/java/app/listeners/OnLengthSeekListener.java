/*
 * Seekbar listener that redraws the activity's onLengthSeekBar thumb whenever progress changes,
 * using createThumb with the "length" argument.
 */
package app.listeners;

import android.widget.SeekBar;

import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

public class OnLengthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FlashSettingsActivity activity;

    public OnLengthSeekListener(FlashSettingsActivity activity) {
        this.activity = activity;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * fromUser is not checked, so this runs for drags and programmatic setProgress alike. The two
     * tracking callbacks do nothing.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.onLengthSeekBar.setThumb(this.activity.createThumb(progress, this.activity, "length"));
    }
}
