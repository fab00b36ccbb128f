/*
 * Runs the settings screen for flash alerts: it loads flags and values from static AppSettings
 * fields into switches, a seek bar and time labels, and writes each user change back to
 * AppSettings and to the private "settings" preferences through one shared editor. Switches for
 * calls, SMS and notification apps check runtime permissions or notification access first. When a
 * check fails, the code requests CAMERA (code 70) or READ_PHONE_STATE (code 72), or opens a dialog
 * that leads to the notification-listener settings (code 52). onRequestPermissionsResult and
 * onActivityResult complete those flows, and after every stored change updateTorchState recomputes
 * the on/off label and flashEnabled. Tapping the call or SMS row opens a pop-up whose views go
 * into shared activity fields, which createThumb and the two AsyncTask classes read to blink the
 * torch through turnFlashOn and turnFlashOff. The screen also loads ads and offers language,
 * theme, rating, share and a first-run popup timer.
 */
package com.galnovo.newcolorephonescreen.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import android.Manifest;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.listeners.AppUtils;
import app.databinding2.SettingsBase;
import app.listeners.FlashPopupTimer;
import app.listeners.PermissionDialogListener;
import app.listeners.FlashDismissListener;
import app.listeners.FlashLengthSeekListener;
import app.listeners.FlashSecondaryLengthSeekListener;
import app.listeners.FlashTimeSeekListener;
import app.listeners.FlashCancelListener;
import app.listeners.FlashSaveListener;
import app.listeners.FlashTestListener;
import app.listeners.OnLengthSeekListener;
import app.listeners.OnSecondLengthSeekListener;
import app.listeners.OnTimeSeekListener;
import app.listeners.CallCancelListener;
import app.listeners.CallSaveListener;
import app.listeners.CallTestListener;
import app.listeners.NativeAdListener1;
import app.listeners.NativeBannerListener1;
import app.listeners.NativeAdListener2;
import app.listeners.NativeBannerListener2;
import app.listeners.AppSettings;
import app.listeners.RatingStarListener;
import app.listeners.FlashSettingsDismissListener;
import app.listeners.LanguageSelectListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.galnovo.newcolorephonescreen.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * onCreate wires every view and listener. The toolbar, the two app-list rows, onBackPressed and
 * onDestroy each dismiss activeDialog and cancel countDownTimer when those are non-null, and the
 * navigation routes also start another activity.
 */
public class FlashSettingsActivity extends AppCompatActivity {
    public Button saveButton;
    public Dialog smsDialog;
    public Dialog callDialog;
    /**
     * Its field initializers read onLengthSeekBar and offLengthSeekBar, so it can only be built
     * after a call or SMS pop-up has set those fields.
     */
    public FlashTestTask smsFlashTask;
    public AdView adView;
    /**
     * Reads the times, on-length and off-length seek bars when it runs, so a pop-up must have been
     * opened before it is executed.
     */
    public FlashPatternTask flashPatternTask;
    /**
     * Inflated again each time a pop-up opens. createThumb reuses this one view for every thumb,
     * rewriting its label and drawing it into a new bitmap, so it must be set before createThumb
     * is called.
     */
    public View thumbView;
    /**
     * The three seek bars, together with timesText, titleText, testText, saveButton and
     * cancelButton, point into whichever pop-up opened last: the call and SMS handlers both
     * overwrite the same fields.
     */
    public SeekBar onLengthSeekBar;
    public SeekBar offLengthSeekBar;
    public SeekBar timesSeekBar;
    public TextView timesText;
    public TextView titleText;
    public TextView testText;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout nativeAdContainer;
    public NativeAd nativeAd;
    public NativeAdLayout nativeBannerAdLayout;
    public LinearLayout nativeBannerAdContainer;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout2;
    public LinearLayout nativeAdContainer2;
    public NativeAd nativeAd2;
    public NativeAdLayout nativeBannerAdLayout2;
    public LinearLayout nativeBannerAdContainer2;
    public NativeBannerAd nativeBannerAd2;
    /**
     * Created in onCreate before any listener is attached. Every listener, setter and
     * updateTorchState reads views through it, so none of them may run before setContentView.
     */
    public SettingsBase binding;
    /**
     * The editor below is taken from this preferences object. Every key written on this screen
     * goes to the "settings" file.
     */
    public SharedPreferences settingsPrefs;
    public SharedPreferences.Editor prefsEditor;
    public CameraManager cameraManager;
    /**
     * Used only below API 23. turnFlashOn opens it, and turnFlashOff stops and releases it;
     * onDestroy also releases it on those versions when it is non-null.
     */
    public Camera camera;
    /**
     * Started only when the first-run flag is set. It is cancelled on every route out of this
     * screen.
     */
    public CountDownTimer countDownTimer;
    /**
     * A different file from settingsPrefs; only the "isFirstRun" flag is read from it here.
     */
    public SharedPreferences defaultPrefs;
    /**
     * Holds the notification-access dialog so that showPermissionDialog can dismiss the previous
     * one and onActivityResult can close the current one.
     */
    public Dialog permissionDialog;
    public Dialog activeDialog;
    public Button cancelButton;
    /**
     * Kept in step with the tvOnOff label by updateTorchState. The torch button reads it to decide
     * whether to turn every option off or on.
     */
    public boolean flashEnabled = false;
    /**
     * Set by whichever flash task starts first and cleared when that task finishes or when
     * finishBlink runs. While it is true, a second task returns without flashing.
     */
    public boolean isFlashing = false;

    /**
     * Request code 70 is not handled in onRequestPermissionsResult, so after a grant the torch
     * button acts only on the next tap.
     */
    public static void requestCameraPermission(FlashSettingsActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 70);
        }
    }

    /**
     * Clears the running flag before switching the torch off. The task loop still checks its own
     * cancellation, so this alone does not end a loop that is already running.
     */
    public static void finishBlink(FlashSettingsActivity activity) {
        activity.isFlashing = false;
        activity.turnFlashOff();
    }

    /**
     * Exceptions from either camera API are printed and swallowed, so a failure leaves the torch
     * off without telling the caller.
     */
    public static void turnFlashOn(FlashSettingsActivity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 on, the camera manager and id stored as statics in SplashActivity
                // are used, so SplashActivity must have set them first.
                SplashActivity.cameraManager.setTorchMode(SplashActivity.cameraId, true);
            } else {
                // Below API 23 a camera is opened and kept in the field. turnFlashOff later stops
                // and releases this same object, so each on call must be paired with exactly one
                // off call before the next open.
                Camera.Parameters parameters = (activity.camera = Camera.open()).getParameters();
                parameters.setFlashMode("torch");
                activity.camera.setParameters(parameters);
                activity.camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 72 is the only request code that onRequestPermissionsResult acts on; a grant there
     * turns on incoming-call flashing.
     */
    public static void requestPhoneStatePermission(FlashSettingsActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 72);
        }
    }

    /**
     * Four labels are offered. The listener receives the tapped index (0 to 3 in the order of this
     * array), so reordering the array changes what each index selects.
     */
    public static void showLanguageDialog(FlashSettingsActivity activity) {
        String[] languages = {"English", "French", "Spanish", "Portugais"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Choose LAnguage");
        LanguageSelectListener languageSelectListener = new LanguageSelectListener(activity);
        // Single-choice list with nothing preselected
        builder.setSingleChoiceItems(languages, -1, languageSelectListener);
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The language chosen in App is applied to this activity's resources, made the default
        // Locale and applied to the application's resources. All of this happens before
        // super.onCreate and setContentView, so the inflated layout and later string lookups use
        // that language.
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(((App) getApplicationContext()).getLanguage()));
        resources.updateConfiguration(configuration, displayMetrics);
        Locale locale = new Locale(((App) getApplicationContext()).getLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources()
                .updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());
        super.onCreate(bundle);
        // Every later step reads views through binding, so this must stay ahead of them.
        setContentView((binding = SettingsBase.inflate(getLayoutInflater())).getRoot());
        // Four native ads are loaded, two native and two native-banner, each with its own listener
        // that receives this activity. Loading is asynchronous; results arrive through those
        // listeners.
        nativeAd = new NativeAd(this, "NATIVE_AD_PLACEMENT_ID");
        NativeAdListener1 nativeAdListener1 = new NativeAdListener1(this);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener1).build());
        // Needs binding for tvOnOff and the AppSettings values already in memory, which is why it
        // comes after setContentView.
        updateTorchState();
        nativeBannerAd = new NativeBannerAd(this, "NATIVE_BANNER_PLACEMENT_ID");
        NativeBannerListener1 nativeBannerListener1 = new NativeBannerListener1(this);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeBannerListener1).build());
        nativeAd2 = new NativeAd(this, "NATIVE_AD_PLACEMENT_ID");
        NativeAdListener2 nativeAdListener2 = new NativeAdListener2(this);
        nativeAd2.loadAd(nativeAd2.buildLoadAdConfig().withAdListener(nativeAdListener2).build());
        nativeBannerAd2 = new NativeBannerAd(this, "NATIVE_BANNER_PLACEMENT_ID");
        NativeBannerListener2 nativeBannerListener2 = new NativeBannerListener2(this);
        nativeBannerAd2.loadAd(nativeBannerAd2.buildLoadAdConfig().withAdListener(nativeBannerListener2).build());
        setSupportActionBar(binding.toolbarBinding.toolbar);
        // The action bar exists because the toolbar was set as the support action bar on the
        // previous line.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // One editor is kept for the activity's lifetime, and every write
        // through it is followed by apply.
        prefsEditor = (settingsPrefs = getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE)).edit();
        // Initial checked states and progress are set before their listeners are attached further
        // down. As a result, loading the screen triggers no permission request, preference write
        // or theme change.
        binding.notificationApps.setChecked(AppSettings.notificationAppsEnabled);
        binding.incall.setChecked(AppSettings.incomingCall);
        binding.inSMS.setChecked(AppSettings.incomingSms);
        binding.sbBatteryPercentage.setProgress(AppSettings.batteryPercentage);
        binding.tvPercentage.setText(AppSettings.batteryPercentage + "%");
        binding.timely.setChecked(AppSettings.timely);
        // With the values written by onActivityResult, this reads "0:0 to 23:59".
        String selectedTime = AppSettings.startTime + " to " + AppSettings.endTime;
        binding.tvSelectedTime.setText(selectedTime);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CameraManager manager = cameraManager = (CameraManager) getSystemService("camera");
            try {
                String cameraId = manager.getCameraIdList()[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Goes to MainActivity without calling finish, so this activity stays on the back stack.
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = FlashSettingsActivity.this.activeDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                CountDownTimer timer = FlashSettingsActivity.this.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                FlashSettingsActivity.this.startActivity(new Intent(FlashSettingsActivity.this, MainActivity.class));
            }
        });
        // Both this row and tvNotificationApps below open the same app-selection screen after the
        // same cleanup.
        binding.tvSelectApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = FlashSettingsActivity.this.activeDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                CountDownTimer timer = FlashSettingsActivity.this.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                FlashSettingsActivity.this.startActivity(new Intent(FlashSettingsActivity.this,
                        NotificationAppsActivity.class));
            }
        });
        binding.tvNotificationApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = FlashSettingsActivity.this.activeDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                CountDownTimer timer = FlashSettingsActivity.this.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                FlashSettingsActivity.this.startActivity(new Intent(FlashSettingsActivity.this,
                        NotificationAppsActivity.class));
            }
        });
        binding.tvLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is rebuilt on every tap with nothing preselected.
                FlashSettingsActivity.showLanguageDialog(FlashSettingsActivity.this);
            }
        });
        // Every reported progress change is stored and applied immediately. For example, a drag
        // from 20 to 25 can write BATTERY up to five times, and the last value written is the one
        // kept.
        binding.sbBatteryPercentage.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                FlashSettingsActivity.this.binding.tvPercentage.setText(progress + "%");
                AppSettings.batteryPercentage = progress;
                FlashSettingsActivity.this.prefsEditor.putInt("BATTERY", progress);
                FlashSettingsActivity.this.prefsEditor.apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        // The first tap without camera permission only asks for it. Once permission is granted,
        // the tap toggles every flash option together according to flashEnabled.
        binding.ivTorch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(FlashSettingsActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    FlashSettingsActivity.requestCameraPermission(FlashSettingsActivity.this);
                } else {
                    FlashSettingsActivity activity = FlashSettingsActivity.this;
                    if (activity.flashEnabled) {
                        // The label is set to off explicitly, although the setter calls inside
                        // setAllFlashOptions also refresh it through updateTorchState.
                        activity.setAllFlashOptions(false);
                        activity.binding.tvOnOff.setText(R.string.off);
                    } else {
                        if (AppUtils.isNotificationServiceEnabled(activity)) {
                            // With notification access present, every switch, including inSMS and
                            // notificationApps, can be checked without its listener reverting it.
                            activity.setAllFlashOptions(true);
                        } else {
                            // Only the incall, mode and timely switches are checked here. Checking
                            // inSMS or notificationApps would run their listeners, which on a
                            // failed AppUtils.isNotificationServiceEnabled check open the
                            // permission dialog and uncheck the switch again. Their stored values
                            // are still set to true by the setter calls below.
                            activity.flashEnabled = true;
                            activity.binding.incall.setChecked(true);
                            activity.binding.normalMode.setChecked(true);
                            activity.binding.silentMode.setChecked(true);
                            activity.binding.vibrationMode.setChecked(true);
                            activity.binding.timely.setChecked(true);
                            activity.setIncomingCall(true);
                            activity.setIncomingSms(true);
                            activity.setTimely(true);
                            activity.setNotificationApps(true);
                            activity.setNormalMode(true);
                            activity.setSilentMode(true);
                            activity.setVibrationMode(true);
                        }
                        // Set after either branch, so the label reads on even if a listener just
                        // reverted one of the switches.
                        activity.binding.tvOnOff.setText(R.string.on);
                    }
                }
            }
        });
        binding.tvSelectableStartTime.setText(AppSettings.startTime);
        binding.tvSelectableStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                // The picker opens at the
                // current time, not the stored start time, and the final true selects 24-hour
                // mode.
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(FlashSettingsActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                        // Hours and minutes are joined without zero padding. For example, 9:05
                        // becomes "9:5" and 14:30 becomes "14:30", the same format as the "0:0"
                        // default in onActivityResult.
                        String time = hourOfDay + ":" + minuteOfHour;
                        FlashSettingsActivity.this.binding.tvSelectableStartTime.setText(time);
                        AppSettings.startTime = time;
                        FlashSettingsActivity.this.prefsEditor.putString("STARTTIME", time);
                        FlashSettingsActivity.this.prefsEditor.apply();
                        // The combined label is rebuilt from both AppSettings fields, so it stays
                        // correct whichever end was changed last.
                        String range = AppSettings.startTime + " to " + AppSettings.endTime;
                        FlashSettingsActivity.this.binding.tvSelectedTime.setText(range);
                    }
                }, hour, minute, true);
                timePickerDialog.setTitle("Select Start Time");
                timePickerDialog.show();
            }
        });
        binding.tvSelectableEndTime.setText(AppSettings.endTime);
        binding.tvSelectableEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(FlashSettingsActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                        // Uses the same unpadded format as the start picker. For example, 23:59 is
                        // stored as "23:59" and 7:00 as "7:0".
                        String time = hourOfDay + ":" + minuteOfHour;
                        FlashSettingsActivity.this.binding.tvSelectableEndTime.setText(time);
                        AppSettings.endTime = time;
                        FlashSettingsActivity.this.prefsEditor.putString("ENDTIME", time);
                        FlashSettingsActivity.this.prefsEditor.apply();
                        String range = AppSettings.startTime + " to " + AppSettings.endTime;
                        FlashSettingsActivity.this.binding.tvSelectedTime.setText(range);
                    }
                }, hour, minute, true);
                timePickerDialog.setTitle("Select End Time");
                timePickerDialog.show();
            }
        });
        // On a failed AppUtils.isNotificationServiceEnabled check, the switch is forced off.
        // CompoundButton calls no listener while it is already calling one, so this listener is
        // not run again and one dialog opens.
        binding.notificationApps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Access is rechecked on every change, including unchecking. Without access, even
                // turning the switch off opens the dialog rather than storing false.
                if (!AppUtils.isNotificationServiceEnabled(FlashSettingsActivity.this)) {
                    FlashSettingsActivity.openPermissionDialog(FlashSettingsActivity.this);
                    FlashSettingsActivity.this.binding.notificationApps.setChecked(false);
                } else {
                    FlashSettingsActivity.applyNotificationApps(FlashSettingsActivity.this, isChecked);
                }
            }
        });
        binding.incall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The check runs on every toggle. Only when READ_PHONE_STATE is held does the new
                // state reach setIncomingCall and the preferences.
                if (ContextCompat.checkSelfPermission(FlashSettingsActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    FlashSettingsActivity.requestPhoneStatePermission(FlashSettingsActivity.this);
                    // Unchecking here does not re-enter this listener: CompoundButton calls no
                    // listener while it is already calling one, so a tap makes one request.
                    FlashSettingsActivity.this.binding.incall.setChecked(false);
                } else {
                    FlashSettingsActivity.applyIncomingCall(FlashSettingsActivity.this, isChecked);
                }
            }
        });
        // This row opens the call flash-pattern pop-up, while the incall switch only turns the
        // feature on or off. Both need READ_PHONE_STATE.
        binding.incomingCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(FlashSettingsActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    FlashSettingsActivity.requestPhoneStatePermission(FlashSettingsActivity.this);
                } else {
                    FlashSettingsActivity activity = FlashSettingsActivity.this;
                    // The previous call dialog is dismissed before the field is replaced, so
                    // repeated taps leave only one dialog on screen. The no-title feature has
                    // to be requested before setContentView, or the window rejects it.
                    Dialog dialog = activity.callDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    (activity.callDialog = new Dialog(activity)).requestWindowFeature(Window.FEATURE_NO_TITLE);
                    activity.callDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    activity.callDialog.setContentView(R.layout.pop_up_call_window);
                    activity.callDialog.setCancelable(false);
                    // The background colour above is fully transparent, so the layout's own
                    // background shows.
                    activity.callDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Inflated without a parent; createThumb measures and lays it out by hand
                    // before drawing it.
                    activity.thumbView = LayoutInflater.from(activity)
                            .inflate(R.layout.layout_seekbar_thumb, null, false);
                    // These assignments replace whatever the SMS pop-up stored in the same fields.
                    // From now on, thumbs, listeners and tasks act on this call dialog.
                    activity.testText = (TextView) activity.callDialog.findViewById(R.id.tVTest);
                    activity.cancelButton = (Button) activity.callDialog.findViewById(R.id.buttonCancel);
                    activity.timesText = (TextView) activity.callDialog.findViewById(R.id.tvTimes);
                    activity.titleText = (TextView) activity.callDialog.findViewById(R.id.textView2);
                    activity.saveButton = (Button) activity.callDialog.findViewById(R.id.buttonSave);
                    activity.onLengthSeekBar = (SeekBar) activity.callDialog.findViewById(R.id.sbOnLength);
                    activity.offLengthSeekBar = (SeekBar) activity.callDialog.findViewById(R.id.sbOffLength);
                    (activity.timesSeekBar = (SeekBar) activity.callDialog.findViewById(R.id.sbTime))
                            .setProgress(AppSettings.callTimes);
                    // Progress is set before any seek-bar listener is attached, so loading the
                    // stored values fires no listener. The thumbs are built after, so their labels
                    // show the loaded values.
                    activity.offLengthSeekBar.setProgress(AppSettings.callOffLength);
                    activity.onLengthSeekBar.setProgress(AppSettings.callOnLength);
                    // Each thumb is a bitmap of the shared thumbView. For example, a callTimes of
                    // 3 gives "3times" and a callOnLength of 250 gives "250ms".
                    activity.timesSeekBar.setThumb(activity.createThumb(AppSettings.callTimes, activity, "time"));
                    activity.onLengthSeekBar.setThumb(activity.createThumb(AppSettings.callOnLength, activity, "length"));
                    activity.offLengthSeekBar.setThumb(activity.createThumb(AppSettings.callOffLength, activity, "length"));
                    activity.onLengthSeekBar.setOnSeekBarChangeListener(new OnLengthSeekListener(activity));
                    activity.offLengthSeekBar.setOnSeekBarChangeListener(new OnSecondLengthSeekListener(activity));
                    activity.timesSeekBar.setOnSeekBarChangeListener(new OnTimeSeekListener(activity));
                    activity.cancelButton.setOnClickListener(new CallCancelListener(activity));
                    // The save listener receives the string "Call", while the SMS pop-up passes
                    // "sms".
                    activity.saveButton.setOnClickListener(new CallSaveListener(activity, "Call"));
                    activity.titleText.setText("Incoming Call");
                    activity.testText.setOnClickListener(new CallTestListener(activity));
                    activity.callDialog.show();
                }
            }
        });
        // Both the AppUtils.isNotificationServiceEnabled check and the READ_PHONE_STATE check must
        // pass to open the dialog. When the phone-state check fails, that permission is requested
        // first, even if AppUtils.isNotificationServiceEnabled would also fail.
        binding.incomingSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both checks are evaluated again in the else-if below, so the order of the
                // branches decides which single prompt is shown.
                if (AppUtils.isNotificationServiceEnabled(FlashSettingsActivity.this)
                        && ContextCompat.checkSelfPermission(FlashSettingsActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    FlashSettingsActivity activity = FlashSettingsActivity.this;
                    Dialog dialog = activity.smsDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    (activity.smsDialog = new Dialog(activity)).requestWindowFeature(Window.FEATURE_NO_TITLE);
                    activity.smsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    activity.smsDialog.setContentView(R.layout.pop_up_call_window);
                    activity.smsDialog.setCancelable(false);
                    activity.smsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A new thumb view is inflated here too, so SMS thumbs never reuse the call
                    // pop-up's view.
                    activity.thumbView = LayoutInflater.from(activity)
                            .inflate(R.layout.layout_seekbar_thumb, null, false);
                    activity.testText = (TextView) activity.smsDialog.findViewById(R.id.tVTest);
                    activity.cancelButton = (Button) activity.smsDialog.findViewById(R.id.buttonCancel);
                    activity.timesText = (TextView) activity.smsDialog.findViewById(R.id.tvTimes);
                    activity.titleText = (TextView) activity.smsDialog.findViewById(R.id.textView2);
                    activity.saveButton = (Button) activity.smsDialog.findViewById(R.id.buttonSave);
                    activity.onLengthSeekBar = (SeekBar) activity.smsDialog.findViewById(R.id.sbOnLength);
                    activity.offLengthSeekBar = (SeekBar) activity.smsDialog.findViewById(R.id.sbOffLength);
                    (activity.timesSeekBar = (SeekBar) activity.smsDialog.findViewById(R.id.sbTime))
                            .setProgress(AppSettings.smsTimes);
                    // As in the call pop-up, progress is loaded before listeners are attached and
                    // thumbs are built afterwards.
                    activity.offLengthSeekBar.setProgress(AppSettings.smsOffLength);
                    activity.onLengthSeekBar.setProgress(AppSettings.smsOnLength);
                    activity.timesSeekBar.setThumb(activity.createThumb(AppSettings.smsTimes, activity, "time"));
                    activity.onLengthSeekBar.setThumb(activity.createThumb(AppSettings.smsOnLength, activity, "length"));
                    activity.offLengthSeekBar.setThumb(activity.createThumb(AppSettings.smsOffLength, activity, "length"));
                    activity.onLengthSeekBar.setOnSeekBarChangeListener(new FlashLengthSeekListener(activity));
                    activity.offLengthSeekBar.setOnSeekBarChangeListener(new FlashSecondaryLengthSeekListener(activity));
                    activity.timesSeekBar.setOnSeekBarChangeListener(new FlashTimeSeekListener(activity));
                    activity.cancelButton.setOnClickListener(new FlashCancelListener(activity));
                    activity.saveButton.setOnClickListener(new FlashSaveListener(activity, "sms"));
                    activity.titleText.setText("Incoming SMS");
                    // The SMS pop-up hides the times bar and label, but smsTimes
                    // is still loaded into the bar above.
                    activity.timesSeekBar.setVisibility(View.GONE);
                    activity.timesText.setVisibility(View.GONE);
                    activity.testText.setOnClickListener(new FlashTestListener(activity));
                    activity.smsDialog.show();
                } else if (ContextCompat.checkSelfPermission(FlashSettingsActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    FlashSettingsActivity.requestPhoneStatePermission(FlashSettingsActivity.this);
                } else {
                    FlashSettingsActivity.openPermissionDialog(FlashSettingsActivity.this);
                }
            }
        });
        // Unlike the incall switch, this one needs both notification access and READ_PHONE_STATE.
        // It is unchecked after either prompt, so a stored true only comes from setters called
        // elsewhere.
        binding.inSMS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (AppUtils.isNotificationServiceEnabled(FlashSettingsActivity.this)
                        && ContextCompat.checkSelfPermission(FlashSettingsActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    FlashSettingsActivity.applyIncomingSms(FlashSettingsActivity.this, isChecked);
                } else {
                    if (ContextCompat.checkSelfPermission(FlashSettingsActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        FlashSettingsActivity.requestPhoneStatePermission(FlashSettingsActivity.this);
                    } else {
                        FlashSettingsActivity.openPermissionDialog(FlashSettingsActivity.this);
                    }
                    FlashSettingsActivity.this.binding.inSMS.setChecked(false);
                }
            }
        });
        // Set before the listener below is attached, so opening the screen does not re-run the
        // theme switch.
        if (AppSettings.appTheme == AppCompatDelegate.MODE_NIGHT_YES) {
            binding.scMode.setChecked(true);
        } else {
            binding.scMode.setChecked(false);
        }
        // Both branches first close activeDialog and stop countDownTimer, because applying the
        // theme can recreate the activity.
        binding.scMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor;
                int theme;
                if (isChecked) {
                    Dialog dialog = FlashSettingsActivity.this.activeDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    CountDownTimer timer = FlashSettingsActivity.this.countDownTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    editor = FlashSettingsActivity.this.prefsEditor;
                    theme = AppCompatDelegate.MODE_NIGHT_YES;
                } else {
                    Dialog dialog = FlashSettingsActivity.this.activeDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    CountDownTimer timer = FlashSettingsActivity.this.countDownTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    editor = FlashSettingsActivity.this.prefsEditor;
                    theme = AppCompatDelegate.MODE_NIGHT_NO;
                }
                // Checked stores 2 and unchecked stores 1. The value is saved and copied to
                // AppSettings before setDefaultNightMode runs.
                editor.putInt("APP_THEME", theme);
                FlashSettingsActivity.this.prefsEditor.apply();
                AppSettings.appTheme = theme;
                // applyDayNight can recreate this activity. The new onCreate then reads
                // AppSettings.appTheme to set scMode, which is why the value is stored first.
                AppCompatDelegate.setDefaultNightMode(theme);
                FlashSettingsActivity.this.getDelegate().applyDayNight();
            }
        });
        binding.timely.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Updates the flag and its preference directly.
                AppSettings.timely = isChecked;
                FlashSettingsActivity.this.prefsEditor.putBoolean("TIMELY", isChecked);
                FlashSettingsActivity.this.prefsEditor.apply();
            }
        });
        // Loaded before the three listeners below are attached, for the same reason as the
        // switches above.
        binding.vibrationMode.setChecked(AppSettings.vibrationMode);
        binding.normalMode.setChecked(AppSettings.normalMode);
        binding.silentMode.setChecked(AppSettings.silentMode);
        // Each mode listener goes through a static helper to the matching setter, which stores the
        // value and calls updateTorchState.
        binding.normalMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FlashSettingsActivity.applyNormalMode(FlashSettingsActivity.this, isChecked);
            }
        });
        binding.silentMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FlashSettingsActivity.applySilentMode(FlashSettingsActivity.this, isChecked);
            }
        });
        binding.vibrationMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FlashSettingsActivity.applyVibrationMode(FlashSettingsActivity.this, isChecked);
            }
        });
        binding.tvRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlashSettingsActivity activity = FlashSettingsActivity.this;
                // The rating dialog is a local variable rather than a field. The "later" button's
                // listener receives this dialog so that it can close it.
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.pop_up_rating);
                dialog.findViewById(R.id.imageView3).setOnClickListener(new RatingStarListener(activity));
                dialog.findViewById(R.id.buttonlater).setOnClickListener(new FlashSettingsDismissListener(activity, dialog));
                dialog.show();
            }
        });
        // Opens the system chooser with a plain-text message that recommends the app and gives its
        // store address for this package name.
        binding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Flash App");
                intent.putExtra("android.intent.extra.TEXT",
                        new StringBuilder().append("Flash App\nLet me recommend you this application\n\n")
                        .append("https://play.google.com/store/apps/details?id=")
                        .append("com.galnovo.newcolorephonescreen").append("\n").toString());
                FlashSettingsActivity.this.startActivity(Intent.createChooser(intent, "choose one"));
            }
        });
        // The banner is added to its container before loading, so it can display once the load
        // completes.
        adView = new AdView(this, "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(adView);
        adView.loadAd();
        // On first run, show the guide popup after a delay
        if ((defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this)).getBoolean("isFirstRun", true)) {
            long popupDuration = AppSettings.timeRemaining;
            countDownTimer = new FlashPopupTimer(this, popupDuration, 1000L).start();
        }
    }

    /**
     * Only request code 72 is acted on. grantResults can be empty if the request was interrupted,
     * and that case falls through to the alert, just like a denial. 
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 70, for camera permission, reaches this method but is ignored.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 72) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The value is stored first. setChecked then runs the incall listener, which now
                // passes the permission check and stores true again.
                setIncomingCall(true);
                binding.incall.setChecked(true);
                // Incoming-call flashing is stored and shown first, then the second permission
                // dialog is opened.
                showPermissionDialog();
            } else {
                // Shown both on an explicit denial and on an empty result. ALLOW and DON'T ALLOW
                // each get a listener holding this activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Alert");
                builder.setMessage("Apps needs to access permission");
                PermissionDialogListener permissionDialogListener = new PermissionDialogListener(this);
                builder.setPositiveButton("ALLOW", permissionDialogListener);
                FlashDismissListener flashDismissListener = new FlashDismissListener(this);
                builder.setNegativeButton("DON'T ALLOW", flashDismissListener);
                builder.create().show();
            }
        }
    }

    /**
     * This and the other static apply helpers below only forward to the matching instance setter;
     * the anonymous listeners in onCreate call them.
     */
    public static void applyVibrationMode(FlashSettingsActivity activity, boolean isChecked) {
        activity.setVibrationMode(isChecked);
    }

    /**
     * Called by the notification-apps and SMS listeners when the
     * AppUtils.isNotificationServiceEnabled check fails.
     */
    public static void openPermissionDialog(FlashSettingsActivity activity) {
        activity.showPermissionDialog();
    }

    public static void applyNotificationApps(FlashSettingsActivity activity, boolean isChecked) {
        activity.setNotificationApps(isChecked);
    }

    public static void applyIncomingCall(FlashSettingsActivity activity, boolean isChecked) {
        activity.setIncomingCall(isChecked);
    }

    public static void applyIncomingSms(FlashSettingsActivity activity, boolean isChecked) {
        activity.setIncomingSms(isChecked);
    }

    public static void applyNormalMode(FlashSettingsActivity activity, boolean isChecked) {
        activity.setNormalMode(isChecked);
    }

    public static void applySilentMode(FlashSettingsActivity activity, boolean isChecked) {
        activity.setSilentMode(isChecked);
    }

    /**
     * Any previous dialog is dismissed before the field is replaced, so repeated failures leave
     * one dialog on screen. The no-title feature is requested before setContentView.
     */
    public final void showPermissionDialog() {
        Dialog dialog = permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        (permissionDialog = new Dialog(this)).requestWindowFeature(Window.FEATURE_NO_TITLE);
        permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        permissionDialog.setContentView(R.layout.permission_dialog);
        permissionDialog.setCancelable(false);
        permissionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Declining only closes the dialog. The caller has already reverted its switch, so nothing
        // is stored.
        permissionDialog.findViewById(R.id.nopermission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlashSettingsActivity.this.permissionDialog.dismiss();
            }
        });
        // The dialog stays open while the settings screen is shown. onActivityResult dismisses it
        // once the AppUtils.isNotificationServiceEnabled check passes.
        permissionDialog.findViewById(R.id.yespermission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 52 is the code onActivityResult checks before it enables the
                // default options.
                FlashSettingsActivity.this.startActivityForResult(
                        new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 52);
            }
        });
        permissionDialog.show();
    }

    /**
     * Used by the torch button for both directions.
     */
    public final void setAllFlashOptions(boolean enabled) {
        flashEnabled = enabled;
        // Each setChecked that changes a switch runs its listener, which may ask for permission or
        // revert the switch. The stored values come from the setter calls below whatever the
        // switches end up showing.
        binding.incall.setChecked(enabled);
        binding.inSMS.setChecked(enabled);
        binding.notificationApps.setChecked(enabled);
        binding.normalMode.setChecked(enabled);
        binding.silentMode.setChecked(enabled);
        binding.vibrationMode.setChecked(enabled);
        binding.timely.setChecked(enabled);
        // Each setter calls updateTorchState, so flashEnabled is recomputed seven times. After the
        // last call, all true gives on and all false gives off, because both groups are then
        // empty.
        setIncomingCall(enabled);
        setIncomingSms(enabled);
        setTimely(enabled);
        setNotificationApps(enabled);
        setNormalMode(enabled);
        setSilentMode(enabled);
        setVibrationMode(enabled);
    }

    // Flash counts as on when at least one trigger and at least one ringer mode are enabled
    public final void updateTorchState() {
        // Flash is off when no trigger is set, or when no ringer mode is set. For example,
        // incomingCall true with all three modes false gives off, while only incomingSms and
        // silentMode true gives on.
        if (!AppSettings.incomingCall && !AppSettings.incomingSms && !AppSettings.notificationAppsEnabled && !AppSettings.timely
                || !AppSettings.normalMode && !AppSettings.silentMode && !AppSettings.vibrationMode) {
            binding.tvOnOff.setText(R.string.off);
            flashEnabled = false;
        } else {
            binding.tvOnOff.setText(R.string.on);
            flashEnabled = true;
        }
    }

    // Renders the thumb layout with the given value into a drawable for a seek bar
    public Drawable createThumb(int value, Context context, String type) {
        // A type other than "time" or "length" leaves the label from the previous call in place.
        // For example, value 3 with "time" gives "3times", and value 500 with "length" gives
        // "500ms".
        if (type.equals("time")) {
            ((TextView) thumbView.findViewById(R.id.tvProgress)).setText(value + "times");
        }
        if (type.equals("length")) {
            ((TextView) thumbView.findViewById(R.id.tvProgress)).setText(value + "ms");
        }
        // Passing 0 for both specs means UNSPECIFIED, so the view reports its natural size. layout
        // must follow before draw, or the view has no bounds to draw into.
        thumbView.measure(0, 0);
        Bitmap bitmap = Bitmap.createBitmap(thumbView.getMeasuredWidth(), thumbView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        View view = thumbView;
        view.layout(0, 0, view.getMeasuredWidth(), thumbView.getMeasuredHeight());
        thumbView.draw(canvas);
        // Each call returns a drawable with its own bitmap, so later rewrites of the shared
        // thumbView do not change thumbs already set.
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Pairs with turnFlashOn. Exceptions are printed and swallowed here too, so a failed off call
     * is silent.
     */
    public final void turnFlashOff() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SplashActivity.cameraManager.setTorchMode(SplashActivity.cameraId, false);
            } else {
                // Below API 23 the camera that turned the torch on is switched off and released.
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode("off");
                camera.setParameters(parameters);
                camera.stopPreview();
                camera.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each setter follows the same three steps: update the static AppSettings field, write and
     * apply its key on the shared editor, then refresh the on/off state.
     */
    public final void setIncomingCall(boolean isChecked) {
        AppSettings.incomingCall = isChecked;
        prefsEditor.putBoolean("INCOMINGCALL", isChecked);
        prefsEditor.apply();
        updateTorchState();
    }

    public final void setNormalMode(boolean isChecked) {
        AppSettings.normalMode = isChecked;
        prefsEditor.putBoolean("NORMALMODE", isChecked);
        prefsEditor.apply();
        updateTorchState();
    }

    /**
     * The preference key is "NApps", while the field is notificationAppsEnabled; any other reader
     * of this setting must use the same key.
     */
    public final void setNotificationApps(boolean isChecked) {
        AppSettings.notificationAppsEnabled = isChecked;
        prefsEditor.putBoolean("NApps", isChecked);
        prefsEditor.apply();
        updateTorchState();
    }

    public final void setSilentMode(boolean isChecked) {
        AppSettings.silentMode = isChecked;
        prefsEditor.putBoolean("SILENTMODE", isChecked);
        prefsEditor.apply();
        updateTorchState();
    }

    public final void setIncomingSms(boolean isChecked) {
        AppSettings.incomingSms = isChecked;
        prefsEditor.putBoolean("INCOMINGSMS", isChecked);
        prefsEditor.apply();
        updateTorchState();
    }

    /**
     * The timely switch listener in onCreate writes the same field and key without going through
     * this method.
     */
    public final void setTimely(boolean isChecked) {
        AppSettings.timely = isChecked;
        prefsEditor.putBoolean("TIMELY", isChecked);
        prefsEditor.apply();
        updateTorchState();
    }

    public final void setVibrationMode(boolean isChecked) {
        AppSettings.vibrationMode = isChecked;
        prefsEditor.putBoolean("VIBRATIONMODE", isChecked);
        prefsEditor.apply();
        updateTorchState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Returning from the notification access settings with access granted
        if (requestCode == 52 && AppUtils.isNotificationServiceEnabled(this)) {
            // permissionDialog is non-null here because code 52 is only started from its "yes"
            // button.
            permissionDialog.dismiss();
            // This put is not applied on its own; the apply inside setIncomingCall on the next
            // line commits it along with INCOMINGCALL.
            prefsEditor.putBoolean("FIRST_TIME", false);
            setIncomingCall(true);
            setIncomingSms(true);
            // Notification-app flashing is stored as off, while calls, SMS, every ringer mode and
            // the time window are stored as on.
            setNotificationApps(false);
            setNormalMode(true);
            setVibrationMode(true);
            setSilentMode(true);
            setTimely(true);
            // The switches are refreshed from AppSettings after storing. Every switch that changes
            // runs its listener, which may store the same value again or, for incall and inSMS,
            // check permissions first.
            binding.notificationApps.setChecked(AppSettings.notificationAppsEnabled);
            binding.incall.setChecked(AppSettings.incomingCall);
            binding.inSMS.setChecked(AppSettings.incomingSms);
            binding.vibrationMode.setChecked(AppSettings.vibrationMode);
            binding.normalMode.setChecked(AppSettings.normalMode);
            binding.silentMode.setChecked(AppSettings.silentMode);
            binding.timely.setChecked(AppSettings.timely);
            // The time window is reset to cover the whole day, using the same unpadded format the
            // pickers produce.
            AppSettings.startTime = "0:0";
            prefsEditor.putString("STARTTIME", "0:0");
            prefsEditor.apply();
            AppSettings.endTime = "23:59";
            prefsEditor.putString("ENDTIME", "23:59");
            prefsEditor.apply();
            binding.tvSelectableStartTime.setText(AppSettings.startTime);
            binding.tvSelectableEndTime.setText(AppSettings.endTime);
            binding.tvSelectedTime.setText(AppSettings.startTime + " to " + AppSettings.endTime);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does not finish this activity; it starts
        // MainActivity after the same cleanup as the toolbar.
        Dialog dialog = activeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onDestroy() {
        // Dialogs and the popup timer are released after the framework's own teardown, so they do
        // not outlive the activity.
        super.onDestroy();
        Dialog dialog = activeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        // From API 23 on, the torch goes through the shared camera manager and no Camera object is
        // held here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && camera != null) {
            camera.release();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // Flashes the configured number of times with the dialog's on/off lengths
    public class FlashPatternTask extends AsyncTask<String, Integer, String> {
        /**
         * Null until a run completes. If another run is flashing when this task starts,
         * doInBackground returns it still null.
         */
        public String result;

        @Override
        public String doInBackground(String... params) {
            // The three values are read from the background thread at the start of the run. Later
            // drags of the seek bars do not affect a run already in progress.
            int times = FlashSettingsActivity.this.timesSeekBar.getProgress();
            int onLength = FlashSettingsActivity.this.onLengthSeekBar.getProgress();
            int offLength = FlashSettingsActivity.this.offLengthSeekBar.getProgress();
            FlashSettingsActivity activity = FlashSettingsActivity.this;
            // The flag is checked and then set with no lock, so the guard relies on runs starting
            // one at a time.
            if (!activity.isFlashing) {
                activity.isFlashing = true;
                if (activity.timesSeekBar.getProgress() > 0) {
                    // Each cycle turns the torch on for onLength ms and off for offLength ms. For
                    // example, 3 times at 200 and 300 ms takes about 1500 ms. Cancellation is only
                    // checked between cycles.
                    for (int i = 0; i < times && !isCancelled(); i++) {
                        FlashSettingsActivity.turnFlashOn(FlashSettingsActivity.this);
                        long onDelay = onLength;
                        try {
                            // An interrupted sleep is printed and the loop carries on, so the
                            // torch is still switched off after an interrupted on-phase.
                            Thread.sleep(onDelay);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        FlashSettingsActivity.this.turnFlashOff();
                        long offDelay = offLength;
                        try {
                            Thread.sleep(offDelay);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Cleared whether the loop finished or stopped on cancellation, so the next run
                // can start.
                FlashSettingsActivity.this.isFlashing = false;
                result = "done";
            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            FlashSettingsActivity.this.testText.setFocusable(true);
            FlashSettingsActivity.this.testText.setEnabled(true);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            FlashSettingsActivity.this.testText.setFocusable(false);
            FlashSettingsActivity.this.testText.setEnabled(false);
        }
    }

    // Flashes three times with the dialog's on/off lengths
    public class FlashTestTask extends AsyncTask<String, Integer, String> {
        /**
         * Null until a run completes, as in FlashPatternTask.
         */
        public String result;
        /**
         * Both lengths are captured when the task object is built, not when it runs. Changes made
         * to the seek bars between creation and execution are not used.
         */
        public int onLength = FlashSettingsActivity.this.onLengthSeekBar.getProgress();
        public int offLength = FlashSettingsActivity.this.offLengthSeekBar.getProgress();

        @Override
        public String doInBackground(String... params) {
            FlashSettingsActivity activity = FlashSettingsActivity.this;
            if (!activity.isFlashing) {
                activity.isFlashing = true;
                // A fixed three cycles, with no times bar involved, which suits the SMS pop-up
                // where that bar is hidden. For example, 200 ms on and 300 ms off takes about 1500
                // ms.
                for (int i = 0; i < 3 && !isCancelled(); i++) {
                    FlashSettingsActivity.turnFlashOn(FlashSettingsActivity.this);
                    try {
                        Thread.sleep(onLength);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    FlashSettingsActivity.this.turnFlashOff();
                    try {
                        Thread.sleep(offLength);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Cleared after the loop, whether it finished or stopped on cancellation.
                FlashSettingsActivity.this.isFlashing = false;
                result = "done";
            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            FlashSettingsActivity.this.testText.setFocusable(true);
            FlashSettingsActivity.this.testText.setClickable(true);
            FlashSettingsActivity.this.testText.setEnabled(true);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            FlashSettingsActivity.this.testText.setFocusable(false);
            FlashSettingsActivity.this.testText.setClickable(false);
            FlashSettingsActivity.this.testText.setEnabled(false);
        }
    }
}
