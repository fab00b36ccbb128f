/*
 * Starts the app: applies the saved language and night mode, initialises the ads SDK, and copies
 * every stored setting from the "settings" preferences into AppSettings static fields. It also
 * records the default SMS and dialer packages and caches the first camera id in static fields. A
 * Handler animates the splash image, and onDestroy removes its posts. The Go button leads to
 * PermissionActivity while camera permission is missing and to MainActivity otherwise.
 */
package com.galnovo.newcolorephonescreen.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Telephony;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import app.databinding2.SplashBase;
import app.listeners.AppSettings;

import com.facebook.ads.AudienceNetworkAds;
import com.galnovo.newcolorephonescreen.R;

import java.util.List;
import java.util.Locale;

public class SplashActivity extends AppCompatActivity {

    /**
     * Frames for the splash animation, shown in order and then looped.
     */
    public int[] splashImages;
    public Handler handler;
    public SplashBase binding;
    public SharedPreferences preferences;

    /**
     * Static, so they belong to the class rather than to one activity; cameraId stays null if no
     * camera is listed or the lookup fails.
     */
    public static CameraManager cameraManager;
    public static String cameraId;

    public SplashActivity() {
        this.splashImages = new int[]{R.drawable.splash_1, R.drawable.splash_2};
        // The no-argument Handler binds to the looper of the thread that constructs the activity,
        // which is the main thread.
        this.handler = new Handler();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {



        String language = ((App)getApplicationContext()).getLanguage();
        Resources res = this.getResources();
        // Change locale settings in the app.
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(language));
        res.updateConfiguration(conf, displayMetrics);

        Locale locale = new Locale(((App)getApplicationContext()).getLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());

        super.onCreate(savedInstanceState);

        // On a fresh start, the saved theme (default MODE_NIGHT_NO) becomes the app-wide night
        // mode; on recreation, the mode already in force is read back instead of being set again.
        if (savedInstanceState == null) {
            preferences = getApplicationContext().getSharedPreferences("settings", MODE_PRIVATE);
            AppSettings.appTheme = preferences.getInt("APP_THEME", AppCompatDelegate.MODE_NIGHT_NO);
            AppCompatDelegate.setDefaultNightMode(AppSettings.appTheme);


        } else {
            AppSettings.appTheme = AppCompatDelegate.getDefaultNightMode();
        }

        binding = SplashBase.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preferences = getApplicationContext().getSharedPreferences("settings", Activity.MODE_PRIVATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
            try {
                cameraId = cameraManager.getCameraIdList()[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        AudienceNetworkAds.initialize(this);

        // Each key has a fallback, so a first run gets no notification apps, an empty selection,
        // call and SMS features off, on and off lengths of 300, two repetitions, start and end
        // times of "0.00", and all ringer modes off.
        AppSettings.notificationAppsEnabled = preferences.getBoolean("NApps", false);
        AppSettings.selectedApps = preferences.getString("SELECTEDAPP", "");
        AppSettings.incomingCall = preferences.getBoolean("INCOMINGCALL", false);
        AppSettings.incomingSms = preferences.getBoolean("INCOMINGSMS", false);
        // A threshold of 0 means StickyService never stops the call service for low battery, since
        // no computed percentage is below 0.
        AppSettings.batteryPercentage = preferences.getInt("BATTERY", 0);
        AppSettings.timely = preferences.getBoolean("TIMELY", false);
        AppSettings.smsOnLength = preferences.getInt("SMSONLENGTH", 300);
        AppSettings.smsOffLength = preferences.getInt("SMSOFFLENGTH", 300);
        AppSettings.callOnLength = preferences.getInt("CALLONLENGTH", 300);
        AppSettings.callOffLength = preferences.getInt("CALLOFFLENGTH", 300);
        AppSettings.smsTimes = preferences.getInt("SMSTIMES", 2);
        AppSettings.callTimes = preferences.getInt("CALLTIMES", 2);
        AppSettings.endTime = preferences.getString("ENDTIME", "0.00");
        AppSettings.startTime = preferences.getString("STARTTIME", "0.00");
        AppSettings.normalMode = preferences.getBoolean("NORMALMODE", false);
        AppSettings.silentMode = preferences.getBoolean("SILENTMODE", false);
        AppSettings.vibrationMode = preferences.getBoolean("VIBRATIONMODE", false);
        // Null when the device has no default SMS app.
        AppSettings.smsPackage = Telephony.Sms.getDefaultSmsPackage(this);
        // Package of the first activity that handles the dial action.
        Intent callIntent = new Intent();
        callIntent.setAction(Intent.ACTION_DIAL);
        // The first matching dial handler is taken, in whatever order the package manager returns.
        // With none, as on a tablet without telephony, dialerPackage is left as it is.
        List<ResolveInfo> resInfos = getApplication().getPackageManager().queryIntentActivities(callIntent, 0);
        if (!resInfos.isEmpty()) {
            AppSettings.dialerPackage = resInfos.get(0).activityInfo.applicationInfo.packageName;
        }

        // Cycles through the splash images every 300 ms.
        Runnable runnable = new Runnable() {
            // Index of the next frame. It wraps to 0 after the last one, so with two images the
            // sequence is 0, 1, 0, 1.
            private int index = 0;

            public void run() {
                SplashActivity.this.binding.splashImage.setImageResource(SplashActivity.this.splashImages[this.index]);
                this.index++;
                if (this.index > SplashActivity.this.splashImages.length - 1) {
                    this.index = 0;
                }
                // Re-posts itself, so the cycle keeps running until onDestroy removes the
                // callbacks.
                SplashActivity.this.handler.postDelayed(this, 300);
            }
        };
        handler.postDelayed(runnable, 300);

        Button go = findViewById(R.id.go);
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only camera is checked here; phone-state permission is left to
                // PermissionActivity.
                if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(SplashActivity.this, PermissionActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
            }
        });


    }

    /**
     * Stops the image cycle, which would otherwise re-post itself after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every callback and message on this handler, not only the animation
        // runnable.
        handler.removeCallbacksAndMessages(null);
    }

}
