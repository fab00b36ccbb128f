/*
 * Countdown timer that, while running, copies the time left into the static
 * AppSettings.timeRemaining field. When it runs out, it replaces ColorscreenActivity's dialog with
 * a full-screen popup of download buttons that cannot be cancelled. Each download button fires a
 * view intent for a store link. The "later" button closes the popup, resets the shared remaining
 * time to 40000 ms and saves isFirstRun=false in the activity's prefs. The popup lives in
 * activity.dialog, the same field ColorscreenExitListener dismisses, so both must treat it as
 * possibly null.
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
import com.galnovo.newcolorephonescreen.ui.ColorscreenActivity;

public class ColorscreenPopupTimer extends CountDownTimer {
    public final ColorscreenActivity activity;

    /**
     * millisInFuture is the total countdown and countDownInterval is the gap between onTick calls.
     * Both are passed straight to CountDownTimer.
     */
    public ColorscreenPopupTimer(ColorscreenActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The static field is updated on each tick. With 40000 total and 1000 interval it steps
        // down from about 40000 toward 0, and it stays readable after this timer is gone.
        AppSettings.timeRemaining = millisUntilFinished;
    }

    @Override
    public void onFinish() {
        // An earlier dialog is closed before the field is overwritten; otherwise its window would
        // stay on screen with nothing left to close it.
        if (this.activity.dialog != null) {
            this.activity.dialog.dismiss();
        }
        // The new dialog is built with the activity as its context, so it belongs to that
        // activity's window.
        this.activity.dialog = new Dialog(this.activity);
        // FEATURE_NO_TITLE has to be requested before setContentView, or the framework throws.
        this.activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets popup_apps_show draw its own shape and edges.
        this.activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.activity.dialog.setContentView(R.layout.popup_apps_show);
        // Back presses and taps outside do not close it; it stays up until a button or other code
        // dismisses it.
        this.activity.dialog.setCancelable(false);
        // The layout size is set after the content so the popup fills the screen instead of
        // wrapping its content.
        this.activity.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity.dialog.findViewById(R.id.homeWorkoutDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no installed activity can handle the view intent, the exception is only
                // logged and the popup stays open.
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(""
                            ))
                    );
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens the store details page for the given package id through a plain view intent, and
        // the system picks the handler.
        this.activity.dialog.findViewById(R.id.freefireDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.appone"
                        ))
                );
            }
        });
        this.activity.dialog.findViewById(R.id.WhatsAppDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(""
                            ))
                    );
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        this.activity.dialog.findViewById(R.id.flashDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.apptwo"
                        ))
                );
            }
        });
        this.activity.dialog.findViewById(R.id.callOfDutyDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.appthree"
                        ))
                );
            }
        });
        // The "later" button is the path that closes the popup and records that the user has seen
        // it.
        this.activity.dialog.findViewById(R.id.buttonlater).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                }
                // Resets the shared remaining time to 40000 ms (40 s). The timer that just
                // finished does not restart here.
                AppSettings.timeRemaining = 40000;
                // commit() writes isFirstRun=false synchronously, unlike apply(). The activity's
                // prefs must be initialized before this click can happen.
                activity.prefs.edit().putBoolean("isFirstRun", false).commit();
            }
        });
        // The dialog is shown only after every button has its listener, so no button is ever on
        // screen without one.
        this.activity.dialog.show();
    }
}
