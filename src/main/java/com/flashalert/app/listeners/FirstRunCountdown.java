/*
 * Ticks once per interval, writing the milliseconds left into AppSettings.timeRemaining so a later
 * timer can resume from there. On finish it replaces any dialog the activity holds with a
 * full-screen popup on a transparent background, wires each download button to open its link and
 * the later button to close the popup, reset the countdown and set isFirstRun to false in the
 * activity's preferences, the flag screens such as ColorscreenActivity check before starting their
 * timers.
 */
package com.flashalert.app.listeners;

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

import app.listeners.AppSettings;

import com.galnovo.newcolorephonescreen.R;
import com.galnovo.newcolorephonescreen.ui.FlashlightActivity;

/**
 * Countdown for the torch page; when it runs out it shows the full-screen popup of app links that
 * only the later button closes, as SirenPopupTimer does for the siren page.
 */
public class FirstRunCountdown extends CountDownTimer {
    public final FlashlightActivity activity;

    public FirstRunCountdown(FlashlightActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For example, started from 40000 with a 1000 ms interval, after about 28 seconds this
        // stores about 12000, which the next screen's timer starts from.
        AppSettings.timeRemaining = millisUntilFinished;
    }

    @Override
    public void onFinish() {
        // The old dialog is closed before the field is overwritten, or it would stay on screen
        // under the new one.
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        activity.dialog = new Dialog(activity);
        // requestWindowFeature must run before setContentView, or the framework throws.
        activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.dialog.setContentView(R.layout.popup_apps_show);
        activity.dialog.setCancelable(false);
        // Sizing the window after setContentView makes the popup fill the screen instead of
        // wrapping its layout.
        activity.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each link button opens its store page. Two links are empty, and nothing opens for them.
        int[] buttons = {R.id.homeWorkoutDownload, R.id.freefireDownload, R.id.WhatsAppDownload, R.id.flashDownload, R.id.callOfDutyDownload};
        String[] links = {"", "https://play.google.com/store/apps/details?id=com.example.appone", "",
                "https://play.google.com/store/apps/details?id=com.example.apptwo",
                "https://play.google.com/store/apps/details?id=com.example.appthree"};
        for (int i = 0; i < buttons.length; i++) {
            // links[i] belongs to buttons[i], so both arrays must keep the same length and order;
            // each listener captures its own final copy.
            final String link = links[i];
            activity.dialog.findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // With no app able to handle the link, the exception is printed and the
                        // tap does nothing.
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        activity.dialog.findViewById(R.id.buttonlater).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                }
                // Resets the saved countdown to 40000 ms for the next timer.
                AppSettings.timeRemaining = 40000;
                // commit writes synchronously, so the flag is stored before any screen opened next
                // reads it.
                activity.prefs.edit().putBoolean("isFirstRun", false).commit();
            }
        });
        activity.dialog.show();
    }
}
