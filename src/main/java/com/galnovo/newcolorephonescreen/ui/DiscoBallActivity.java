/*
 * Applies the saved language, inflates the layout, then on API 21 and up picks the first camera
 * and hands the activity to TorchStrobeTask on a new thread. Back and onDestroy both clear
 * running, close the popup and cancel AppPromoTimer, which starts only while isFirstRun holds;
 * Back then starts a new MainActivity. turnOffTorch switches the torch off through the camera2
 * torch call on API 23 and up, and through the old Camera otherwise.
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

import app.databinding2.ActivityDiscoBallBinding;
import app.listeners.AppPromoTimer;
import app.listeners.AppSettings;
import app.listeners.TorchStrobeTask;

import java.util.Locale;

/**
 * The strobe: TorchStrobeTask flashes the torch on its own thread while running is true.
 */
@SuppressLint("NewApi")
public class DiscoBallActivity extends AppCompatActivity {
    public ActivityDiscoBallBinding binding;
    /**
     * The old Camera path serves only below API 23; onDestroy and turnOffTorch release it there.
     */
    public Camera camera;
    /**
     * Set only on API 21 and up, together with cameraId, in onCreate.
     */
    public CameraManager cameraManager;
    public String cameraId;
    /**
     * Volatile so that the strobe thread sees the UI thread clear it.
     */
    public volatile boolean running = true;
    public Dialog dialog;
    public CountDownTimer timer;
    public SharedPreferences prefs;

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
        binding = ActivityDiscoBallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // CameraManager exists from API 21, so older devices get no strobe thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
            try {
                // The first listed camera is used. With none listed the strobe never starts.
                cameraId = cameraManager.getCameraIdList()[0];
                new Thread(new TorchStrobeTask(this)).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbarLayout.toolbarTitle.setText("Disco Light");
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's up arrow goes through onBackPressed, so it also stops the strobe.
                onBackPressed();
            }
        });
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean("isFirstRun", true)) {
            timer = new AppPromoTimer(this, AppSettings.timeRemaining, 1000).start();
        }
    }

    /**
     * Stops the strobe and closes the popup and timer before going back to MainActivity.
     */
    @Override
    public void onBackPressed() {
        // Cleared first so the strobe loop can end before the screen changes.
        running = false;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (timer != null) {
            timer.cancel();
        }
        // super.onBackPressed is not called, so this activity is not finished here and stays under
        // the new MainActivity until the system destroys it.
        startActivity(new Intent(DiscoBallActivity.this, MainActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared again for exits that skip Back, such as the system finishing the activity.
        running = false;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (timer != null) {
            timer.cancel();
        }
        // Only below API 23 is the old Camera released here; on newer versions this method leaves
        // camera alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && camera != null) {
            camera.release();
        }
    }

    public static void turnOffTorch(DiscoBallActivity activity) {
        try {
            // The camera2 torch call exists from API 23; below it the flash is switched off
            // through Camera parameters.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.cameraManager.setTorchMode(activity.cameraId, false);
            } else {
                Camera.Parameters parameters = activity.camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                activity.camera.setParameters(parameters);
                activity.camera.stopPreview();
                // The old path also stops the preview and releases the camera, so the same Camera
                // can't be used after this.
                activity.camera.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
