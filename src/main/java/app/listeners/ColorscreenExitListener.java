/*
 * Click handler that leaves the color screen: it closes the activity's popup dialog, stops its
 * countdown timer, then starts MainActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.galnovo.newcolorephonescreen.ui.ColorscreenActivity;
import com.galnovo.newcolorephonescreen.ui.MainActivity;

public class ColorscreenExitListener implements View.OnClickListener{
    public  final ColorscreenActivity activity;

    public ColorscreenExitListener(ColorscreenActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Either field can be null if no popup or timer exists yet. Cancelling the timer also
        // keeps its onFinish from opening a popup after the user has left.
        if (this.activity.dialog != null) {
            this.activity.dialog.dismiss();
        }
        if (this.activity.countDownTimer != null) {
            this.activity.countDownTimer.cancel();
        }
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));

    }
}
