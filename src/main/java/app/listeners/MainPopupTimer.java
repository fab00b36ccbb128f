/*
 * Countdown that writes the time left into the shared AppSettings.timeRemaining on each tick and,
 * when it ends, shows a full-screen popup on the main activity. The popup has buttons that open
 * app pages through VIEW intents, plus a later button. That button closes the popup, resets the
 * shared time and stores the first-run flag as false. The dialog lives in the activity's
 * exitDialog field, which both onFinish and the later button read.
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
import com.galnovo.newcolorephonescreen.ui.MainActivity;

public class MainPopupTimer extends CountDownTimer {
    public final MainActivity activity;

    public MainPopupTimer(MainActivity mainActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = mainActivity;
    }

    public void onTick(long millisUntilFinished) {
        // Milliseconds left, in the same unit the later button writes back.
        AppSettings.timeRemaining = millisUntilFinished;
    }

    public void onFinish() {
        // An older popup still on screen is closed before the field points to the new one.
        Dialog dialog = this.activity.exitDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.activity.exitDialog = new Dialog(this.activity);
        // The no-title feature has to be requested before setContentView.
        this.activity.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Color.TRANSPARENT gives a fully transparent window background, so only the layout draws.
        this.activity.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.activity.exitDialog.setContentView(R.layout.popup_apps_show);
        // Back presses and outside taps do not close it, and of its buttons only the later button
        // dismisses it.
        this.activity.exitDialog.setCancelable(false);
        this.activity.exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity.exitDialog.findViewById(R.id.homeWorkoutDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // If no app can handle the intent, the exception is caught and printed instead of
                // thrown.
                try {
                    MainPopupTimer.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens the app's store page through a VIEW intent for a fixed address.
        this.activity.exitDialog.findViewById(R.id.freefireDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainPopupTimer.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.appone")));
            }
        });
        this.activity.exitDialog.findViewById(R.id.WhatsAppDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    MainPopupTimer.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        this.activity.exitDialog.findViewById(R.id.flashDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainPopupTimer.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.apptwo")));
            }
        });
        this.activity.exitDialog.findViewById(R.id.callOfDutyDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainPopupTimer.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.appthree")));
            }
        });
        this.activity.exitDialog.findViewById(R.id.buttonlater).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The field is read at click time, so this closes whatever dialog the activity
                // holds then.
                Dialog dialog = MainPopupTimer.this.activity.exitDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Puts the shared remaining time back to 40000 ms.
                AppSettings.timeRemaining = 40000;
                MainActivity mainActivity = MainPopupTimer.this.activity;
                // The activity field is set first and that same value is then saved, so memory and
                // storage agree; commit writes at once.
                mainActivity.isFirstRun = false;
                mainActivity.firstRunPrefs.edit().putBoolean("isFirstRun", MainPopupTimer.this.activity.isFirstRun).commit();
            }
        });
        // Shown only after every button has its listener.
        this.activity.exitDialog.show();
    }
}
