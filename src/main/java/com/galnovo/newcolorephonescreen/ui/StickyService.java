/*
 * Keeps a started service alive, and when the user removes the app's task it resets first-run
 * preferences and may stop CallServicess on low battery. onStartCommand only asks to be restarted;
 * onTaskRemoved does the work.
 */
package com.galnovo.newcolorephonescreen.ui;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.IBinder;
import android.preference.PreferenceManager;

import app.listeners.AppSettings;

public class StickyService extends Service{
    public CallServicess callService;
    public Intent serviceIntent;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(StickyService.this);

        // commit writes synchronously, so each reset is stored before the method goes on;
        // isFirstRun set to true makes SirenActivity start its popup timer again.
        preferences.edit().putBoolean("isFirstRun", true).commit();
        preferences.edit().putBoolean("rateFirstRun", false).commit();
        preferences.edit().putInt("openTimes", 0).commit();
        callService = new CallServicess();

        // Only the class of this instance is used, to build the intent naming the service to stop.
        serviceIntent = new Intent(StickyService.this, callService.getClass());

        // Stop the call service when the battery is below the configured level.
        Intent batteryStatus = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        float batteryPercent;
        // Example: level 15 on scale 100 gives 15%, which stops the service when the threshold is
        // 20. Missing extras fall back to 50%.
        if (level != -1 && scale != -1) {
            batteryPercent = ((float) level / scale) * 100;
        } else {
            batteryPercent = 50;
        }
        if (batteryPercent < AppSettings.batteryPercentage) {
            stopService(serviceIntent);
        }

    }



    @Override public IBinder onBind(Intent intent)
    {
        return null;
    }

}
