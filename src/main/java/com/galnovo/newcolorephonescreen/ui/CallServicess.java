/*
 * onCreate starts a one-second Timer running CallCounterTask and registers phoneStateReceiver for
 * the system's phone-state changes; onDestroy cancels that timer and unregisters the receiver, so
 * the two steps must stay paired.
 */
package com.galnovo.newcolorephonescreen.ui;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.listeners.CallCounterTask;

import java.util.Timer;

/**
 * Sticky background service. While it runs, CallCounterTask counts its seconds and the system's
 * phone-state broadcasts are handed on to the app's LocalBroadcastManager, where MainActivity
 * registered CallReceiver.
 */
public class CallServicess extends Service {
    public int counter = 0;
    public Timer timer;
    public final BroadcastReceiver phoneStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The system Intent is resent unchanged, so local receivers see the same action and
            // EXTRA_STATE.
            LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        timer = new Timer();
        // Delay 0 runs the task at once, then every 1000 ms on the Timer's own thread.
        timer.schedule(new CallCounterTask(this), 0, 1000);
        registerReceiver(phoneStateReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it, which runs
        // onCreate again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
        unregisterReceiver(phoneStateReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null, so the service can only be started, not bound.
        return null;
    }
}
