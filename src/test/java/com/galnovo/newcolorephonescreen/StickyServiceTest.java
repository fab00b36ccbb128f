/*
 * Checks StickyService.onTaskRemoved: it resets the stored first-run values in the default
 * preferences, and it stops CallServicess only when the battery level sent as a sticky broadcast
 * is below AppSettings.batteryPercentage.
 */
package com.galnovo.newcolorephonescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.listeners.AppSettings;

import com.galnovo.newcolorephonescreen.ui.CallServicess;
import com.galnovo.newcolorephonescreen.ui.StickyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Removing the task resets the first-run flags and stops the call service on a low battery. */
@RunWith(RobolectricTestRunner.class)
public class StickyServiceTest {

    @Test
    public void taskRemovedResetsFirstRunAndStopsCallServiceBelowBatteryThreshold() {
        Phone phone = new Phone();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(phone.app);
        // Seeded with the opposite of what the reset writes, so each assert below shows a change.
        preferences.edit().putBoolean("isFirstRun", false).putBoolean("rateFirstRun", true).putInt("openTimes", 3).commit();
        StickyService service = Robolectric.setupService(StickyService.class);
        AppSettings.batteryPercentage = 30;

        // Phone sends level 31 on a scale of 100. That is above the threshold of 30, so no service
        // is stopped; 29, below it, stops CallServicess.
        phone.battery(31);
        service.onTaskRemoved(new Intent());
        assertTrue(preferences.getBoolean("isFirstRun", false));
        assertFalse(preferences.getBoolean("rateFirstRun", true));
        assertEquals(0, preferences.getInt("openTimes", -1));
        assertNull(shadowOf(phone.app).getNextStoppedService());

        phone.battery(29);
        service.onTaskRemoved(new Intent());
        assertEquals(CallServicess.class.getName(),
                shadowOf(phone.app).getNextStoppedService().getComponent().getClassName());
    }
}
