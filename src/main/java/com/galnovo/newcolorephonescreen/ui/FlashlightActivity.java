/*
 * Runs a flashlight screen that switches the device torch on and off and sets a blink speed from a
 * horizontal wheel. On API 23 and above the torch is set through the camera manager and camera id
 * held statically by SplashActivity. Below that, the legacy Camera is opened and put in torch
 * flash mode. The on button sets the volatile flashOn flag and starts a FlashBlinker thread that
 * is given this activity; the off button clears the flag and turns the torch off. onCreate applies
 * the app language before inflating the layout, asks for camera permission, and on first run
 * starts a countdown timer; the timer and any dialog are closed on back press and on destroy.
 */
package com.galnovo.newcolorephonescreen.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.databinding2.ActivityFlashlightBinding;
import app.listeners.AppSettings;
import app.listeners.CameraPermissionListener;
import com.flashalert.app.listeners.FirstRunCountdown;
import app.listeners.FlashBlinker;
import app.listeners.FlashlightDismissListener;

import com.github.shchurov.horizontalwheelview.HorizontalWheelView;

import java.util.Locale;

public class FlashlightActivity extends AppCompatActivity {
    public ActivityFlashlightBinding binding;
    /**
     * Request code sent with the camera permission request and matched again in
     * onRequestPermissionsResult.
     */
    public int MyPermissionCode = 1;
    public SharedPreferences prefs;
    public CountDownTimer timer;
    public Dialog dialog;
    /**
     * Rounded percentage of a full wheel turn, which can be negative when the wheel is turned the
     * other way.
     */
    public int wheelPercent = 0;
    /**
     * Written only by the wheel listener, and it keeps its last value when the wheel stops between
     * two steps.
     */
    public int sosSpeed = 0;
    /**
     * Used only below API 23: turnOnTorch opens it, and turnOffTorch and onDestroy release it.
     */
    public Camera camera;

    /**
     * Volatile, so a write on the main thread is seen by the blinker thread without locking; it
     * starts as true.
     */
    public volatile boolean flashOn = true;

    /**
     * Static and given the activity, so on older devices each call opens a new Camera and stores
     * it in that activity's field. Any exception, such as a missing permission or a busy camera,
     * is printed and swallowed, so the caller gets no signal that it failed.
     */
    public static void turnOnTorch(FlashlightActivity flashlightActivity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SplashActivity.cameraManager.setTorchMode(SplashActivity.cameraId, true);
            } else {
                flashlightActivity.camera = Camera.open();
                Camera.Parameters p = flashlightActivity.camera.getParameters();
                p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                flashlightActivity.camera.setParameters(p);
                flashlightActivity.camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Clears flashOn before turning the torch off. Since super is not called, the activity is
        // not finished and MainActivity is started on top of it.
        flashOn = false;
        turnOffTorch();
        ExitHelper.onExit();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (timer != null) {
            timer.cancel();
        }
        startActivity(new Intent(FlashlightActivity.this, MainActivity.class));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets the chosen language twice, once on this activity's resources and once as the
        // default locale on the application resources. Both happen before super.onCreate and
        // inflation so that the layout's strings load in that language.
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        String lang = ((App) getApplicationContext()).getLanguage();
        conf.setLocale(new Locale(lang));
        res.updateConfiguration(conf, dm);

        Locale myLocale = new Locale(((App) getApplicationContext()).getLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getApplicationContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());

        super.onCreate(savedInstanceState);
        binding = ActivityFlashlightBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With a rationale due, a dialog hands the choice to the two listeners; otherwise the
        // system prompt is shown and its answer arrives in onRequestPermissionsResult. The buttons
        // below are wired whether or not permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(FlashlightActivity.this);
                alertBuilder.setTitle("Permission needed");
                alertBuilder.setMessage("This permission is needed because of this and that");
                alertBuilder.setPositiveButton("ok", new CameraPermissionListener(this));
                alertBuilder.setNegativeButton("cancel", new FlashlightDismissListener(this));

                AlertDialog alertDialog = alertBuilder.create();
                alertDialog.show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MyPermissionCode);
            }
        }
        // Below API 23 this button only swaps which button is visible and leaves the torch
        // untouched.
        binding.buttonOn.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flashOn = true;
                new Thread(new FlashBlinker(this)).start();
            }
            binding.buttonOn.setVisibility(View.GONE);
            binding.buttonOff.setVisibility(View.VISIBLE);
        });
        // Below API 23 this button also only swaps visibility, so flashOn keeps its old value
        // there.
        binding.buttonOff.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flashOn = false;
                turnOffTorch();
            }
            binding.buttonOn.setVisibility(View.VISIBLE);
            binding.buttonOff.setVisibility(View.GONE);
        });

        // Maps the wheel position to a blink speed; 0 means SOS mode
        binding.horizontalWheelView.setListener(new HorizontalWheelView.Listener() {
            @Override
            public void onScrollStateChanged(int state) {
                // For example, a fraction of 0.0909 gives 9.09, which rounds to 9 and selects
                // speed 1. A fraction of -0.91 gives -91, which is the same wheel position one
                // full turn back, so it also selects speed 1. Any value that matches no branch
                // leaves both sosSpeed and the label unchanged.
                double percent = binding.horizontalWheelView.getCompleteTurnFraction() * 100;
                wheelPercent = (int) Math.round(percent);
                Log.d("lul", "onScrollStateChanged: " + wheelPercent);
                // The zero position selects SOS and shows the label in red; every numbered speed
                // shows white.
                if (wheelPercent == 0) {
                    sosSpeed = 0;
                    binding.textStatus.setText("SOS");
                    binding.textStatus.setTextColor(Color.RED);

                } else if (wheelPercent == 9 || wheelPercent == -91) {
                    sosSpeed = 1;
                    binding.textStatus.setText("1");
                    binding.textStatus.setTextColor(Color.WHITE);
                } else if (wheelPercent == 18 || wheelPercent == -82) {
                    sosSpeed = 2;
                    binding.textStatus.setText("2");
                    binding.textStatus.setTextColor(Color.WHITE);
                } else if (wheelPercent == 27 || wheelPercent == -73) {
                    sosSpeed = 3;
                    binding.textStatus.setText("3");
                    binding.textStatus.setTextColor(Color.WHITE);
                } else if (wheelPercent == 36 || wheelPercent == -64) {
                    sosSpeed = 4;
                    binding.textStatus.setText("4");
                    binding.textStatus.setTextColor(Color.WHITE);
                } else if (wheelPercent == 45 || wheelPercent == -55) {
                    sosSpeed = 5;
                    binding.textStatus.setText("5");
                    binding.textStatus.setTextColor(Color.WHITE);
                } else if (wheelPercent == 55 || wheelPercent == -45) {
                    sosSpeed = 6;
                    binding.textStatus.setText("6");
                    binding.textStatus.setTextColor(Color.WHITE);
                } else if (wheelPercent == 64 || wheelPercent == -36) {
                    sosSpeed = 7;
                    binding.textStatus.setText("7");
                    binding.textStatus.setTextColor(Color.WHITE);
                } else if (wheelPercent == 73 || wheelPercent == -27) {
                    sosSpeed = 8;
                    binding.textStatus.setText("8");
                    binding.textStatus.setTextColor(Color.WHITE);
                } else if (wheelPercent == 82 || wheelPercent == -18) {
                    sosSpeed = 9;
                    binding.textStatus.setText("9");
                    binding.textStatus.setTextColor(Color.WHITE);
                } else if (wheelPercent == 91 || wheelPercent == -9) {
                    sosSpeed = 10;
                    binding.textStatus.setText("10");
                    binding.textStatus.setTextColor(Color.WHITE);
                }
            }
        });

        // The first-run flag is read as true when the key is absent, and this activity never
        // writes it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Boolean isFirstRun = prefs.getBoolean("isFirstRun", true);
        if (isFirstRun) {
            // Counts down from AppSettings.timeRemaining with ticks every 1000 ms. start() returns
            // the timer, and it is kept so that onBackPressed and onDestroy can cancel it.
            timer = new FirstRunCountdown(this, AppSettings.timeRemaining, 1000).start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag here stops the on state from outliving the activity, even though the
        // torch itself is not switched off on newer devices.
        flashOn = false;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (timer != null) {
            timer.cancel();
        }
        // The legacy camera is released only when one was opened; on newer devices there is no
        // Camera object to free.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && camera != null) {
            camera.release();
        }
    }

    /**
     * On older devices this releases the camera after stopping the preview, so the next
     * turnOnTorch has to open a fresh one. Exceptions are printed and swallowed, as in
     * turnOnTorch.
     */
    public final void turnOffTorch() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SplashActivity.cameraManager.setTorchMode(SplashActivity.cameraId, false);
            } else {
                Camera.Parameters p = camera.getParameters();
                p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(p);
                camera.stopPreview();
                camera.release();
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only this activity's request code is handled. An empty grantResults, as when the request
        // is cancelled, is reported as denied.
        if (requestCode == MyPermissionCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(FlashlightActivity.this, "Permission GRANTED", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(FlashlightActivity.this, "Permission DENIED", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
