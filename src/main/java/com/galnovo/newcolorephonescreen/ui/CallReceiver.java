package com.galnovo.newcolorephonescreen.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.listeners.AppSettings;

/**
 * Flashes the torch for a ringing call while incoming-call flash is on: callTimes cycles of
 * callOnLength on and callOffLength off, on a thread of its own.
 */
public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppSettings.incomingCall && TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < AppSettings.callTimes; i++) {
                        setTorch(true);
                        try {
                            Thread.sleep(AppSettings.callOnLength);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        setTorch(false);
                        try {
                            Thread.sleep(AppSettings.callOffLength);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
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
