/*
 * Shows a police-siren screen that blinks the camera flashlight, plays an animated image and shows
 * a banner ad. onCreate picks the first camera id and starts a background thread running
 * SirenFlashRunnable with this activity, whose camera fields turnOnTorch and turnOffTorch read and
 * write. The volatile blinking flag is shared with that thread and is cleared by the toolbar back
 * arrow, Back and onDestroy. Those same three paths also dismiss the dialog and cancel the popup
 * timer. A SirenPopupTimer is started only when the isFirstRun preference is unset or true.
 */
package com.galnovo.newcolorephonescreen.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import app.databinding2.SirenBase;
import app.listeners.SirenFlashRunnable;
import app.listeners.SirenPopupTimer;
import app.listeners.AppSettings;

import com.bumptech.glide.Glide;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.galnovo.newcolorephonescreen.R;

import java.util.Locale;

/**
 * NewApi lint is suppressed for the whole class; API-level branches are written as explicit
 * SDK_INT checks in onCreate, turnOnTorch and turnOffTorch.
 */
@SuppressLint("NewApi")
public class SirenActivity extends AppCompatActivity {
    public SirenBase binding;
    /**
     * Legacy camera handle, used only below API 23; turnOnTorch opens it and turnOffTorch releases
     * it, so each on must be paired with an off.
     */
    public Camera camera;
    /**
     * Used on API 23 and above through setTorchMode with cameraId, the first entry of
     * getCameraIdList; cameraId stays null if that lookup throws.
     */
    public CameraManager cameraManager;
    public String cameraId;
    /**
     * Volatile because the main thread writes it while the torch thread reads it.
     */
    public volatile boolean blinking = true;
    public Thread torchThread;
    public AdView adView;
    public Dialog dialog;
    /**
     * Set only when the popup timer starts, hence the null checks on every exit path.
     */
    public CountDownTimer timer;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String language = ((App) getApplicationContext()).getLanguage();
        Resources res = this.getResources();
        // Change locale settings in the app.
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(language));
        res.updateConfiguration(conf, displayMetrics);

        Locale locale = new Locale(((App) getApplicationContext()).getLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());

        super.onCreate(savedInstanceState);
        binding = SirenBase.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
            try {
                // With no cameras, the index access throws, the catch logs it, and no torch thread
                // starts.
                cameraId = cameraManager.getCameraIdList()[0];
                torchThread = new Thread(new SirenFlashRunnable(this));
                torchThread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.toolbarTitle.setText("SOS Police");
        adView = new AdView(this, "481621259498221_481621682831512", AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the blink flag and closes any popup and timer before opening
                // MainActivity.
                blinking = false;
                if(dialog!=null) {
                    dialog.dismiss();
                }
                if(timer!=null) {
                    timer.cancel();
                }
                startActivity(new Intent(SirenActivity.this, MainActivity.class));
            }
        });
        Glide.with(this).load(R.drawable.police_gif).into(binding.sirenImage);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The popup timer runs only while isFirstRun is unset or true. StickyService sets it back
        // to true when the task is removed. The timer ticks every 1000 ms over
        // AppSettings.timeRemaining.
        if(preferences.getBoolean("isFirstRun", true)) {
            timer = new SirenPopupTimer(this, AppSettings.timeRemaining, 1000);
            timer.start();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first; the cleanup repeats the navigation paths and adds the
        // release of the legacy camera.
        blinking = false;
        if(dialog!=null) {
            dialog.dismiss();
        }
        if(timer!=null) {
            timer.cancel();
        }
        // Only the pre-API-23 path holds a Camera handle; on newer versions CameraManager owns the
        // torch.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M && camera != null) {
            camera.release();
        }
    }

    @Override
    public void onBackPressed() {
        blinking = false;
        getOnBackPressedDispatcher().onBackPressed();
        if(dialog!=null) {
            dialog.dismiss();
        }
        if(timer!=null) {
            timer.cancel();
        }
        startActivity(new Intent(SirenActivity.this, MainActivity.class));
    }

    /**
     * On API 23 and above it switches the torch on for cameraId. Below that it opens the default
     * camera on every call, sets torch flash mode and starts the preview. Failures such as a busy
     * camera are only logged.
     */
    public static void turnOnTorch(SirenActivity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.cameraManager.setTorchMode(activity.cameraId, true);
            } else {
                activity.camera = Camera.open();
                Camera.Parameters parameters = activity.camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                activity.camera.setParameters(parameters);
                activity.camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of turnOnTorch. Below API 23 it turns the flash off, stops the preview and releases
     * the camera, so the next turnOnTorch must open it again. If turnOnTorch failed, the resulting
     * exception here is caught and logged.
     */
    public static void turnOffTorch(SirenActivity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.cameraManager.setTorchMode(activity.cameraId, false);
            } else {
                Camera.Parameters parameters = activity.camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                activity.camera.setParameters(parameters);
                activity.camera.stopPreview();
                activity.camera.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
