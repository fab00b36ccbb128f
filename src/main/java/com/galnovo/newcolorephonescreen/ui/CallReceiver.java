package com.galnovo.newcolorephonescreen.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.listeners.AppSettings;

/**
 * Flashes the torch for a ringing call while incoming-call flash is on and the ringer-mode, time
 * and battery rules of NotificationListener allow it: callTimes cycles of callOnLength on and
 * callOffLength off, on a thread of its own. Every MainActivity registers a receiver, so the
 * running flash is shared: a ring starts one, and OFFHOOK or IDLE stops it with the torch off.
 */
public class CallReceiver extends BroadcastReceiver {
    static Thread flash;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
            if (flash != null) {
                flash.interrupt();
            }
        } else if (AppSettings.incomingCall && (flash == null || !flash.isAlive()) && NotificationListener.isRingerModeOn(context)
                && NotificationListener.isWithinTime() && NotificationListener.isBatteryAbove(context)) {
            flash = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        for (int i = 0; i < AppSettings.callTimes; i++) {
                            setTorch(true);
                            Thread.sleep(AppSettings.callOnLength);
                            setTorch(false);
                            Thread.sleep(AppSettings.callOffLength);
                        }
                    } catch (InterruptedException e) {
                        setTorch(false);
                    }
                }
            });
            flash.start();
        }
    }

    /**
     * Uses the camera manager and id SplashActivity holds; the torch call exists from API 23.
     */
    private static void setTorch(boolean on) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SplashActivity.cameraManager.setTorchMode(SplashActivity.cameraId, on);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
