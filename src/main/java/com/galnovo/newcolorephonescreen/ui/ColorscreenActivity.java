/*
 * Before super.onCreate it applies the language saved in App to this activity's resources, the
 * application's resources and Locale's default, so the layout inflated next uses that language.
 * The six tiles each get a theme listener, the colour bar paints colorLayout directly, and Back is
 * routed through ivBack's listener. While isFirstRun is unset or true it starts
 * ColorscreenPopupTimer from the shared remaining time; onDestroy closes the dialog and cancels
 * that timer.
 */
package com.galnovo.newcolorephonescreen.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import app.databinding2.ActivityColorscreenBinding;
import app.listeners.AppSettings;
import app.listeners.BlueThemeListener;
import app.listeners.ColorscreenExitListener;
import app.listeners.ColorscreenPopupTimer;
import app.listeners.CyanThemeListener;
import app.listeners.GoldThemeListener;
import app.listeners.GreenThemeListener;
import app.listeners.LightGreenThemeListener;
import app.listeners.OrangeThemeListener;

import com.divyanshu.colorseekbar.ColorSeekBar;

import java.util.Locale;

/**
 * The screen light: the whole screen takes the colour of the tile tapped or of the point picked on
 * the colour bar.
 */
public class ColorscreenActivity extends AppCompatActivity {
    public ActivityColorscreenBinding binding;
    public Dialog dialog;
    public CountDownTimer countDownTimer;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String language = ((App) getApplicationContext()).getLanguage();
        Resources res = this.getResources();
        // Change locale settings in the app.
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // This changes only this activity's resources; the block below does the same for the
        // application's resources and sets Locale's default.
        conf.setLocale(new Locale(language));
        res.updateConfiguration(conf, displayMetrics);

        Locale locale = new Locale(((App) getApplicationContext()).getLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());

        // super.onCreate and inflation come after the locale changes so views are created with the
        // new configuration.
        super.onCreate(savedInstanceState);
        binding = ActivityColorscreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.v1.setOnClickListener(new BlueThemeListener(this));
        binding.v2.setOnClickListener(new CyanThemeListener(this));
        binding.v3.setOnClickListener(new GoldThemeListener(this));
        binding.v4.setOnClickListener(new GreenThemeListener(this));
        binding.v5.setOnClickListener(new LightGreenThemeListener(this));
        binding.v6.setOnClickListener(new OrangeThemeListener(this));
        binding.colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int color) {
                // Each move on the bar repaints the background at once; the colour is not saved.
                binding.colorLayout.setBackgroundColor(color);
            }
        });
        binding.ivBack.setOnClickListener(new ColorscreenExitListener(this));

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to true, so on a fresh install the timer counts down from timeRemaining, e.g.
        // 40000 ms in 1000 ms steps.
        if (prefs.getBoolean("isFirstRun", true)) {
            countDownTimer = new ColorscreenPopupTimer(this, AppSettings.timeRemaining, 1000).start();
        }
    }

    @Override
    public void onBackPressed() {
        // Back reuses ivBack's listener, so both exits take the same path.
        binding.ivBack.performClick();
    }

    @Override
    public void onDestroy() {
        // Closing the dialog and cancelling the timer keeps either from outliving the activity; a
        // timer left running could still reach its onFinish after the screen is gone.
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
