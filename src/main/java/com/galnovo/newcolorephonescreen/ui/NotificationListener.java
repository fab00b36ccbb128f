/*
 * Blinks the camera torch when notifications arrive, for incoming calls from the dialer or telecom
 * packages, messages from AppSettings.smsPackage, and apps listed in AppSettings.selectedApps.
 * Each posted notification's title and text are stored, then checked against the ringer-mode
 * switches, chat-head and call-status text, the time window and the battery level. A blink pattern
 * then runs synchronously with Thread.sleep. The isFlashing and hasFlashed flags gate the
 * branches, and onNotificationRemoved clears hasFlashed. turnFlashOn and turnFlashOff use the
 * torch API from API 23 and the old Camera class below it.
 */
package com.galnovo.newcolorephonescreen.ui;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import app.listeners.AppSettings;

import java.util.Calendar;
import java.util.Date;

public class NotificationListener extends NotificationListenerService {
    /**
     * Used only below API 23. turnFlashOn opens it and turnFlashOff releases it, so every blink
     * cycle opens a new Camera.
     */
    public Camera camera;
    /**
     * Set by the call and selected-app branches and cleared only in onNotificationRemoved. Each of
     * those flashes once until any notification is removed, while the SMS branch ignores this
     * flag.
     */
    public boolean hasFlashed = false;
    public boolean isFlashing = false;
    /**
     * Holds the text of the last notification that had extras; when a notification has no extras,
     * the previous one's title and text are checked again.
     */
    public String lastText = "";
    public String lastTitle = "";

    /**
     * Call blinks repeat AppSettings.callTimes cycles, while SMS and selected-app blinks always
     * run 3 cycles. Selected apps use 100 ms on and 100 ms off, about 600 ms in total.
     */
    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        String packageName = statusBarNotification.getPackageName();
        Log.e("TAG", "onNotificationPosted: " + packageName);
        Log.e("TAG", "onNotificationPosted: " + statusBarNotification.getId());


        Bundle extras = statusBarNotification.getNotification().extras;
        if (extras != null) {
            // Concatenating with "" turns a missing extra into the string "null" and a
            // CharSequence into plain text. isNotCallText rejects "null", but isNotChatHeadText
            // lets a "null" title pass.
            lastTitle = extras.get(Notification.EXTRA_TITLE) + "";
            lastText = extras.get(Notification.EXTRA_TEXT) + "";

        }

        // All three must hold: the current ringer mode's switch is on, the title is not a
        // chat-head or "is running" notice, and the text is not empty or a call-status line.
        boolean modeAndTextAllowed = isRingerModeOn(this) && isNotChatHeadText(lastTitle) && isNotCallText(lastText);
        if (isWithinTime() && modeAndTextAllowed) {
            // Battery is read only after the time and text checks pass, so the sticky broadcast is
            // fetched only for notifications that could flash.
            if (isBatteryAbove(this)) {
                // Any of three packages counts as a call: the configured dialer and the two named
                // system telecom packages.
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
                        for (int i = 0; i < 3; i++) {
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
                        for (int i = 0; i < 3; i++) {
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
                // Cleared after the package branches whether or not one matched, so the next
                // notification starts with isFlashing false.
                this.isFlashing = false;
            }
        }
    }

    /**
     * True when the switch of the current ringer mode (normal, vibrate, silent) is on. CallReceiver
     * checks a ring with it too.
     */
    public static boolean isRingerModeOn(Context context) {
        // Each mode passes only when its own AppSettings switch is on; for example, a phone on
        // vibrate with vibrationMode false gives false.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        return (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL && AppSettings.normalMode) || (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE && AppSettings.vibrationMode) || (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT && AppSettings.silentMode);
    }

    /**
     * True unless "only at set times" is on and the time now lies outside the start–end window.
     */
    public static boolean isWithinTime() {
        int allowed;
        // Times in "HH:mm" become HHMM integers, e.g. "22:30" gives 2230. With start < end, the
        // window is the same day and inclusive at both ends. With start > end, it spans midnight:
        // for 22:00–06:00, 23:15 gives 2315 (allowed) and 12:00 gives 1200 (blocked). Equal start
        // and end block every time. A parse failure allows flashing.
        if (AppSettings.timely) {
            try {
                String[] startParts = AppSettings.startTime.split(":");
                String startHour = startParts[0];
                String startMinute = startParts[1];
                int start = Integer.parseInt(startHour) * 100;
                start = start + Integer.parseInt(startMinute);
                String[] endParts = AppSettings.endTime.split(":");
                String endHour = endParts[0];
                String endMinute = endParts[1];
                int end = Integer.parseInt(endHour) * 100;
                end = end + Integer.parseInt(endMinute);
                Date date = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                int now = (hour * 100) + minute;
                Log.d("TAG", "betweentime: " + start + end + "  " + now);
                if (end > start && now >= start && now <= end) {
                    allowed = 1;
                } else if (end >= start || (now < start && now > end)) {
                    allowed = 0;
                } else {
                    allowed = 1;
                }
            } catch (Exception e) {
                allowed = 1;
            }
        } else {
            allowed = 1;
        }
        return allowed != 0;
    }

    /**
     * True when the battery is above the threshold.
     */
    public static boolean isBatteryAbove(Context context) {
        // registerReceiver with a null receiver registers nothing and just returns the last sticky
        // ACTION_BATTERY_CHANGED intent.
        boolean hasBatteryInfo = true;
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Without level or scale the percent stays 50, so flashing depends on the threshold being
        // below 50. With data, level 45 and scale 100 give 45.0, which passes a threshold of 40.
        float batteryPercent = 50.0f;
        if (level == -1 || scale == -1) {
            hasBatteryInfo = false;
        }
        if (hasBatteryInfo) {
            batteryPercent = ((float) level / scale) * 100.0f;
        }
        return batteryPercent > AppSettings.batteryPercentage;
    }

    /**
     * text is never null here because callers pass concatenated strings. Matches ignore case, and
     * several phrases use the single "…" character, not three dots.
     */
    public boolean isNotCallText(String text) {
        // Returns false for "null", empty text or any listed call-status phrase, and true for any
        // other text.
        if (text.equals("null")) {
            return false;
        }
        if (text.equals("")) {
            return false;
        }
        if (text.toLowerCase().contains("dialing")) {
            return false;
        }
        if (text.toLowerCase().contains("calling…")) {
            return false;
        }
        if (text.toLowerCase().contains("ongoing call")) {
            return false;
        }
        if (text.toLowerCase().contains("ringing…")) {
            return false;
        }
        if (text.toLowerCase().contains("connecting…")) {
            return false;
        }
        if (text.toLowerCase().contains("tap to return to call")) {
            return false;
        }
        if (!text.toLowerCase().contains("ongoing voice call")) {
            return true;
        }
        return false;
    }

    /**
     * Unlike isNotCallText these matches are case-sensitive. It blocks null, empty, the exact
     * title "Chat heads active", any title containing "is running", and the overlay notice phrase.
     */
    public boolean isNotChatHeadText(String title) {
        if (title == null) {
            return false;
        }
        if (title.equals("")) {
            return false;
        }
        if (title.equals("Chat heads active")) {
            return false;
        }
        if (title.contains("is running")) {
            return false;
        }
        if (!title.contains("Messenger is displaying over other apps")) {
            return true;
        }
        return false;
    }

    public final void turnFlashOff() {
        try {
            // From API 23 the torch uses the CameraManager and camera id held in SplashActivity
            // statics. Older versions switch off and release the Camera that turnFlashOn opened.
            // Any exception is printed and otherwise ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SplashActivity.cameraManager.setTorchMode(SplashActivity.cameraId, false);
                return;
            }
            Camera.Parameters parameters = this.camera.getParameters();
            parameters.setFlashMode("off");
            this.camera.setParameters(parameters);
            this.camera.stopPreview();
            // Releasing the camera after each cycle means turnFlashOn must open it again on the
            // next cycle.
            this.camera.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void turnFlashOn() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SplashActivity.cameraManager.setTorchMode(SplashActivity.cameraId, true);
                return;
            }
            // Camera.open() opens the first back-facing camera; if it fails, the exception is
            // printed and that cycle runs without light.
            this.camera = Camera.open();
            Camera.Parameters parameters = this.camera.getParameters();
            parameters.setFlashMode("torch");
            this.camera.setParameters(parameters);
            this.camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Below API 23 this releases any camera still held; from API 23 nothing is released because
     * the torch goes through the CameraManager.
     */
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && this.camera != null) {
            this.camera.release();
        }
    }

    /**
     * Any removed notification, from any package, re-arms the call and selected-app flashes.
     */
    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
        Log.d("BANGLA", "onNotificationRemoved: " + statusBarNotification.getPackageName());
        this.hasFlashed = false;
    }
}
