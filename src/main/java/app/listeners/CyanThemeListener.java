/*
 * Click handler that sets the ColorscreenActivity's colorLayout background to one fixed color,
 * parsed from its hex string on every click.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.galnovo.newcolorephonescreen.ui.ColorscreenActivity;

public class CyanThemeListener implements View.OnClickListener{
    public final ColorscreenActivity activity;

    public CyanThemeListener(ColorscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.binding.colorLayout.setBackgroundColor(Color.parseColor("#0EDCE2"));
    }
}
