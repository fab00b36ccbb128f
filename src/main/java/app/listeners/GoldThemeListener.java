/*
 * Click handler that sets the ColorscreenActivity's colorLayout background to one fixed color,
 * parsed from its hex string on every click.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.galnovo.newcolorephonescreen.ui.ColorscreenActivity;

public class GoldThemeListener implements View.OnClickListener{
    public final ColorscreenActivity activity;

    public GoldThemeListener(ColorscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.binding.colorLayout.setBackgroundColor(Color.parseColor("#E2A20E"));
    }
}
