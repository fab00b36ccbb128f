/*
 * Popup timer for the flash settings screen. Each tick copies the time left into the shared
 * AppSettings.timeRemaining, and the finish shows a full-screen popup held in the activity's
 * activeDialog. The popup's buttons open app pages through VIEW intents, and its later button
 * closes it, resets the shared time and saves isFirstRun as false in defaultPrefs.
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
import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

public class FlashPopupTimer extends CountDownTimer {

    public final FlashSettingsActivity activity;

    public FlashPopupTimer(FlashSettingsActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    public void onTick(long millisUntilFinished) {
        // Stores the milliseconds left, the same unit the later button writes back.
        AppSettings.timeRemaining = millisUntilFinished;
    }

    public void onFinish() {
        Dialog dialog = this.activity.activeDialog;
        // A popup left over from an earlier finish is dismissed before the field is replaced, so
        // it does not stay up behind the new one.
        if (dialog != null) {
            dialog.dismiss();
        }
        this.activity.activeDialog = new Dialog(this.activity);
        // The no-title feature has to be requested before setContentView.
        this.activity.activeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Color.TRANSPARENT gives a fully transparent window background, so only the layout draws.
        this.activity.activeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.activity.activeDialog.setContentView(R.layout.popup_apps_show);
        // Back presses and outside taps are ignored, and of its buttons only the later button
        // dismisses it.
        this.activity.activeDialog.setCancelable(false);
        this.activity.activeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity.activeDialog.findViewById(R.id.homeWorkoutDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // If no app can handle this intent, the exception is caught and printed rather
                    // than thrown.
                    FlashPopupTimer.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        this.activity.activeDialog.findViewById(R.id.freefireDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens a fixed store page through a VIEW intent.
                FlashPopupTimer.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.appone")));
            }
        });
        this.activity.activeDialog.findViewById(R.id.WhatsAppDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    FlashPopupTimer.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        this.activity.activeDialog.findViewById(R.id.flashDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FlashPopupTimer.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.apptwo")));
            }
        });
        this.activity.activeDialog.findViewById(R.id.callOfDutyDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FlashPopupTimer.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.appthree")));
            }
        });
        this.activity.activeDialog.findViewById(R.id.buttonlater).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The field is read when the button is clicked, so whichever dialog activeDialog
                // holds at that moment is closed.
                Dialog dialog = FlashPopupTimer.this.activity.activeDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Restarts the shared remaining time at 40000 ms.
                AppSettings.timeRemaining = 40000;
                // Only the stored flag changes here, and commit writes it synchronously.
                FlashPopupTimer.this.activity.defaultPrefs.edit().putBoolean("isFirstRun", false).commit();
            }
        });
        // Shown only after every button has its listener.
        this.activity.activeDialog.show();
    }
}
