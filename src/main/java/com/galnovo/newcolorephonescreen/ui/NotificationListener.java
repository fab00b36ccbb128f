package com.galnovo.newcolorephonescreen.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import app.listeners.AppSettings;

import java.util.Calendar;
import java.util.Date;

/**
 * Flashes the camera torch for notifications from the dialer, the messenger, or selected packages.
 * Each flash depends on a per-ringer-mode toggle, an optional time window, and a battery
 * threshold.
 */
public class NotificationListener extends NotificationListenerService {
    public Camera camera;
    /**
     * Set by the dialer and selected-app patterns and cleared only in onNotificationRemoved. Each
     * of those patterns therefore fires at most once until some notification is removed.
     */
    public boolean hasFlashed = false;
    public boolean isFlashing = false;
    public String lastText = "";
    public String lastTitle = "";

    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        String str = "";
        String packageName = statusBarNotification.getPackageName();
        Log.e("TAG", "onNotificationPosted: " + packageName);
        Log.e("TAG", "onNotificationPosted: " + statusBarNotification.getId());


        // Concatenating with "" turns a missing extra into the string "null", which isNotCallText
        // rejects. When extras is null, the previous notification's title and text are kept.
        Bundle extras = statusBarNotification.getNotification().extras;
        if (extras != null) {
            lastTitle = extras.get("android.title") + str;
            lastText = extras.get("android.text") + str;

        }

        // True only when the current ringer mode's toggle is on and neither the title nor the text
        // looks like a chat-head or call notice.
        boolean option = isRingerModeOn(this) && isNotChatHeadText(lastTitle) && isNotCallText(lastText);
        if (isWithinTime() && option) {
            if (isBatteryAbove(this)) {
                if (packageName.equals(AppSettings.dialerPackage) || packageName.equals("com.android.server.telecom") || packageName.equals("com.android.incallui")) {
                    if (AppSettings.incomingCall && !isFlashing && !hasFlashed) {
                        this.isFlashing = true;
                        this.hasFlashed = true;
                        // Thread.sleep blocks the thread that delivers onNotificationPosted. Each
                        // cycle lasts callOnLength plus callOffLength.
                        for (int i = 0; i < AppSettings.callTimes; i++) {
                            this.turnFlashOn();
                            try {
                                Thread.sleep(AppSettings.callOnLength);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            this.turnFlashOff();
                            try {
                                Thread.sleep(AppSettings.callOffLength);
                            } catch (InterruptedException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                } else if (packageName.equals(AppSettings.smsPackage)) {
                    // While incoming SMS is on, this branch flashes for every messenger
                    // notification that passes the filters.
                    if (AppSettings.incomingSms && !this.isFlashing) {
                        this.isFlashing = true;
                        for (int i2 = 0; i2 < 3; i2++) {
                            this.turnFlashOn();
                            try {
                                Thread.sleep(AppSettings.smsOnLength);
                            } catch (InterruptedException e3) {
                                e3.printStackTrace();
                            }
                            this.turnFlashOff();
                            try {
                                Thread.sleep(AppSettings.smsOffLength);
                            } catch (InterruptedException e4) {
                                e4.printStackTrace();
                            }
                        }
                    }
                } else if (!TextUtils.isEmpty(packageName) && AppSettings.selectedApps.contains(packageName) && AppSettings.notificationAppsEnabled) {
                    if (AppSettings.notificationAppsEnabled && !this.isFlashing && !this.hasFlashed) {
                        this.isFlashing = true;
                        this.hasFlashed = true;
                        // Three cycles of 100 ms on and 100 ms off take about 600 ms.
                        for (int i3 = 0; i3 < 3; i3++) {
                            this.turnFlashOn();
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e5) {
                                e5.printStackTrace();
                            }
                            this.turnFlashOff();
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e6) {
                                e6.printStackTrace();
                            }
                        }
                    }
                }
                // isFlashing is reset whichever branch ran, including when none did.
                this.isFlashing = false;
            }
        }
    }

    /**
     * True when the switch of the current ringer mode (normal, vibrate, silent) is on. CallReceiver
     * checks a ring with it too.
     */
    public static boolean isRingerModeOn(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        audioManager.getRingerMode();

        return (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL && AppSettings.normalMode) || (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE && AppSettings.vibrationMode) || (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT && AppSettings.silentMode);
    }

    /**
     * True unless "only at set times" is on and the time now lies outside the start–end window.
     */
    public static boolean isWithinTime() {
        int buttons;
        // Times in "HH:mm" become HHMM integers, e.g. "22:30" gives 2230. Calendar fields 11 and
        // 12 are HOUR_OF_DAY and MINUTE. With start < end, the window is the same day and
        // inclusive at both ends. With start > end, it spans midnight: for 22:00–06:00, 23:15
        // gives 2315 (allowed) and 12:00 gives 1200 (blocked). Equal start and end block every
        // time. A parse failure allows flashing.
        boolean option2 = AppSettings.timely;
        if (option2) {
            try {
                String str2 = AppSettings.startTime;
                String[] split = str2.split(":");
                String hr = split[0];
                String min = split[1];
                int time1 = Integer.parseInt(hr) * 100;
                time1 = time1 + Integer.parseInt(min);
                String[] split2 = AppSettings.endTime.split(":");
                String hr2 = split2[0];
                String min2 = split2[1];
                int time2 = Integer.parseInt(hr2) * 100;
                time2 = time2 + Integer.parseInt(min2);
                Date date = new Date();
                Calendar instance = Calendar.getInstance();
                instance.setTime(date);
                int s = instance.get(11);
                int min3 = instance.get(12);
                int time = (s * 100) + min3;
                Log.d("TAG", "betweentime: " + time1 + time2 + "  " + time);
                if (time2 > time1 && time >= time1 && time <= time2) {
                    buttons = 1;
                } else if (time2 >= time1 || (time < time1 && time > time2)) {
                    buttons = 0;
                } else {
                    buttons = 1;
                }
            } catch (Exception e) {
                buttons = 1;
            }
        } else {
            buttons = 1;
        }
        return buttons != 0;
    }

    /**
     * True when the battery is above the threshold.
     */
    public static boolean isBatteryAbove(Context context) {
        boolean hasBatteryInfo = true;
        // Registering a null receiver returns the last sticky battery broadcast without
        // subscribing. For example, level 45 and scale 100 give 45.0. If either value is
        // missing, 50 is used.
        Intent registerReceiver = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        int intExtra = registerReceiver.getIntExtra("level", -1);
        int intExtra2 = registerReceiver.getIntExtra("scale", -1);
        float batteryPercent = 50.0f;
        if (intExtra == -1 || intExtra2 == -1) {
            hasBatteryInfo = false;
        }
        if (hasBatteryInfo) {
            batteryPercent = (((float) intExtra) / ((float) intExtra2)) * 100.0f;
        }
        // The battery level must be strictly above the threshold. A level equal to it does not
        // flash.
        return batteryPercent > AppSettings.batteryPercentage;
    }

    /**
     * str is never null here because callers pass concatenated strings. Matches ignore case, and
     * several phrases use the single "…" character, not three dots.
     */
    public boolean isNotCallText(String str) {
        if (str.equals("null")) {
            return false;
        }
        if (str.equals("")) {
            return false;
        }
        if (str.toLowerCase().contains("dialing")) {
            return false;
        }
        if (str.toLowerCase().contains("calling…")) {
            return false;
        }
        if (str.toLowerCase().contains("ongoing call")) {
            return false;
        }
        if (str.toLowerCase().contains("ringing…")) {
            return false;
        }
        if (str.toLowerCase().contains("connecting…")) {
            return false;
        }
        if (str.toLowerCase().contains("tap to return to call")) {
            return false;
        }
        if (!str.toLowerCase().contains("ongoing voice call")) {
            return true;
        }
        return false;
    }

    /**
     * Unlike isNotCallText, these matches are case-sensitive.
     */
    public boolean isNotChatHeadText(String str) {
        if (str == null) {
            return false;
        }
        if (str.equals("")) {
            return false;
        }
        if (str.equals("Chat heads active")) {
            return false;
        }
        if (str.contains("is running")) {
            return false;
        }
        if (!str.contains("Messenger is displaying over other apps")) {
            return true;
        }
        return false;
    }

    public final void turnFlashOff() {
        try {
            // From API 23 the torch uses the CameraManager and camera id held in SplashActivity
            // statics. Older versions switch off and release the Camera that turnFlashOn opened.
            // Any exception is printed and otherwise ignored.
            if (Build.VERSION.SDK_INT >= 23) {
                SplashActivity.cameraManager.setTorchMode(SplashActivity.cameraId, false);
                return;
            }
            Camera.Parameters parameters = this.camera.getParameters();
            parameters.setFlashMode("off");
            this.camera.setParameters(parameters);
            this.camera.stopPreview();
            this.camera.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void turnFlashOn() {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                SplashActivity.cameraManager.setTorchMode(SplashActivity.cameraId, true);
                return;
            }
            this.camera = Camera.open();
            Camera.Parameters parameters = this.camera.getParameters();
            parameters.setFlashMode("torch");
            this.camera.setParameters(parameters);
            this.camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // Only the pre-23 path holds a Camera object, so release is needed only there.
        if (Build.VERSION.SDK_INT < 23 && this.camera != null) {
            this.camera.release();
        }
    }

    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
        Log.d("BANGLA", "onNotificationRemoved: " + statusBarNotification.getPackageName());
        // Re-arms the dialer and selected-app patterns.
        this.hasFlashed = false;
    }
}
