/*
 * Popup timer for the notification apps screen. Each tick stores the time left in the shared
 * AppSettings.timeRemaining. When the countdown ends, it shows a full-screen popup held in the
 * activity's dialog field, with buttons that open app pages through VIEW intents. Its later button
 * closes the popup, restores the shared time and saves isFirstRun as false in the activity's
 * prefs.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.galnovo.newcolorephonescreen.R;
import com.galnovo.newcolorephonescreen.ui.NotificationAppsActivity;

public class NotificationPopupTimer extends CountDownTimer {
    public final NotificationAppsActivity activity;

    public NotificationPopupTimer(NotificationAppsActivity notificationAppsActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = notificationAppsActivity;
    }

    public void onTick(long millisUntilFinished) {
        // Records milliseconds left, the same unit the later button restores.
        AppSettings.timeRemaining = millisUntilFinished;
    }

    public void onFinish() {
        Dialog dialog = this.activity.dialog;
        // Any popup still showing from before is dismissed, so replacing the field does not leave
        // it on screen.
        if (dialog != null) {
            dialog.dismiss();
        }
        this.activity.dialog = new Dialog(this.activity);
        // The no-title feature has to be requested before setContentView.
        this.activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent window background, so only the layout draws.
        this.activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.activity.dialog.setContentView(R.layout.popup_apps_show);
        // The popup ignores back presses and outside taps; of its buttons, only the later button
        // dismisses it.
        this.activity.dialog.setCancelable(false);
        this.activity.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity.dialog.findViewById(R.id.homeWorkoutDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A missing handler for the intent raises ActivityNotFoundException, which is
                // caught and printed here.
                try {
                    NotificationPopupTimer.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        this.activity.dialog.findViewById(R.id.freefireDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Launches a fixed store page through a VIEW intent.
                NotificationPopupTimer.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.appone")));
            }
        });
        this.activity.dialog.findViewById(R.id.WhatsAppDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    NotificationPopupTimer.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        this.activity.dialog.findViewById(R.id.flashDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NotificationPopupTimer.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.apptwo")));
            }
        });
        this.activity.dialog.findViewById(R.id.callOfDutyDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NotificationPopupTimer.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.appthree")));
            }
        });
        this.activity.dialog.findViewById(R.id.buttonlater).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The activity's field is read when clicked, so whichever dialog it holds then
                // gets closed.
                Dialog dialog = NotificationPopupTimer.this.activity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Sets the shared remaining time back to 40000 ms.
                AppSettings.timeRemaining = 40000;
                // Only the stored flag is written, synchronously through commit.
                NotificationPopupTimer.this.activity.prefs.edit().putBoolean("isFirstRun", false).commit();
            }
        });
        // Shown once all button listeners are in place.
        this.activity.dialog.show();
    }
}
