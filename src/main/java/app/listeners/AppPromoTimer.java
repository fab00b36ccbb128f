/*
 * Counts down, storing the time left on every tick, and when it ends shows a full-screen promotion
 * dialog on the given DiscoBallActivity. The dialog is kept in activity.dialog and replaces any
 * earlier one, so the activity and the dialog's own buttons work on the same object. The download
 * buttons open store pages through VIEW intents. The later button dismisses the dialog, sets
 * AppSettings.timeRemaining back to 40000 ms and writes isFirstRun as false to the activity's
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
import com.galnovo.newcolorephonescreen.ui.DiscoBallActivity;

public class AppPromoTimer extends CountDownTimer {

    /**
     * Read and written by onFinish and by the click handlers it installs.
     */
    public final DiscoBallActivity activity;

    /**
     * Both values go straight to CountDownTimer; for example, 40000 and 1000 give about forty
     * onTick calls before onFinish.
     */
    public AppPromoTimer(DiscoBallActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining milliseconds are saved to the shared AppSettings.timeRemaining on every
        // tick.
        AppSettings.timeRemaining = millisUntilFinished;
    }

    @Override
    public void onFinish() {
        // Dismissing the old dialog before the field is overwritten keeps it from staying on
        // screen with no reference left to close it.
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        activity.dialog = new Dialog(activity);
        // The no-title feature must be requested before setContentView.
        activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout draw its own background instead of the
        // default dialog frame.
        activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.dialog.setContentView(R.layout.popup_apps_show);
        // Back presses and taps outside the dialog don't close it, so the later button is the way
        // out that this code provides.
        activity.dialog.setCancelable(false);
        // The dialog fills the screen.
        activity.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.dialog.findViewById(R.id.homeWorkoutDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW",

                            Uri.parse("")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens the store listing with an ACTION_VIEW intent, and the system chooses which app
        // handles the link.
        activity.dialog.findViewById(R.id.freefireDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                activity.startActivity(new Intent("android.intent.action.VIEW",

                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.promoapp.one")));
            }
        });
        activity.dialog.findViewById(R.id.WhatsAppDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW",

                            Uri.parse("")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        activity.dialog.findViewById(R.id.flashDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                activity.startActivity(new Intent("android.intent.action.VIEW",

                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.promoapp.two")));
            }
        });
        activity.dialog.findViewById(R.id.callOfDutyDownload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                activity.startActivity(new Intent("android.intent.action.VIEW",

                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.promoapp.three")));
            }
        });
        // Dismisses the dialog and resets the shared countdown value to 40000 ms (40 seconds);
        // commit writes isFirstRun synchronously before returning.
        activity.dialog.findViewById(R.id.buttonlater).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                }
                AppSettings.timeRemaining = 40000L;

                activity.prefs.edit().putBoolean("isFirstRun", false).commit();
            }
        });
        activity.dialog.show();
    }
}
