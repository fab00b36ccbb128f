/*
 * Checks SplashActivity under Robolectric. Setting it up copies stored preferences into the static
 * AppSettings fields, applies the stored theme as the default night mode and records the camera
 * manager and camera id. Its Go button picks the next screen by the camera permission alone.
 * Because AppSettings and the night mode are static, the tests overwrite fields before setup so
 * the asserts show values were read again, and the night mode is reset after each test. Another
 * test checks that the splash image stops changing once the screen is destroyed.
 */
package com.galnovo.newcolorephonescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;

import com.galnovo.newcolorephonescreen.ui.MainActivity;
import com.galnovo.newcolorephonescreen.ui.PermissionActivity;
import com.galnovo.newcolorephonescreen.ui.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.listeners.AppSettings;

/** The launcher screen loads the saved settings and Go picks the next screen by the camera permission. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The default night mode is static and outlives the test; the first test sets it to night
     * through APP_THEME, so it is put back to day for whatever runs next.
     */
    @After
    public void dayMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void loadsSavedSettingsAndGoOpensPermissionOrMainScreen() {
        Phone phone = new Phone();
        // commit writes synchronously, so the values are stored before the splash reads them; each
        // key lands in one AppSettings field below, for example BATTERY 15 in batteryPercentage.
        phone.app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putBoolean("NApps", true).putString("SELECTEDAPP", "com.chat,")
                .putBoolean("INCOMINGCALL", true).putBoolean("INCOMINGSMS", true)
                .putInt("BATTERY", 15).putBoolean("TIMELY", true)
                .putInt("SMSONLENGTH", 110).putInt("SMSOFFLENGTH", 120)
                .putInt("CALLONLENGTH", 130).putInt("CALLOFFLENGTH", 140)
                .putInt("SMSTIMES", 4).putInt("CALLTIMES", 5)
                .putString("STARTTIME", "8:30").putString("ENDTIME", "22:0")
                .putBoolean("NORMALMODE", true).putBoolean("SILENTMODE", true).putBoolean("VIBRATIONMODE", true)
                .putInt("APP_THEME", AppCompatDelegate.MODE_NIGHT_YES).commit();
        // Cleared so that the "0" asserted below must come from this setup; "0" is the only camera
        // Phone adds.
        SplashActivity.cameraId = null;

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertTrue(AppSettings.notificationAppsEnabled);
        assertEquals("com.chat,", AppSettings.selectedApps);
        assertTrue(AppSettings.incomingCall && AppSettings.incomingSms && AppSettings.timely);
        assertTrue(AppSettings.normalMode && AppSettings.silentMode && AppSettings.vibrationMode);
        assertEquals(15, AppSettings.batteryPercentage);
        assertEquals(110, AppSettings.smsOnLength);
        assertEquals(120, AppSettings.smsOffLength);
        assertEquals(130, AppSettings.callOnLength);
        assertEquals(140, AppSettings.callOffLength);
        assertEquals(4, AppSettings.smsTimes);
        assertEquals(5, AppSettings.callTimes);
        assertEquals("8:30", AppSettings.startTime);
        assertEquals("22:0", AppSettings.endTime);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppSettings.appTheme);
        // APP_THEME is applied as the process-wide default night mode, not only stored in
        // AppSettings.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Comes from the activity Phone registered for ACTION_DIAL.
        assertEquals(Phone.DIALER, AppSettings.dialerPackage);
        assertSame(phone.cameraManager, SplashActivity.cameraManager);
        assertEquals("0", SplashActivity.cameraId);

        // Phone grants nothing, so Go first opens PermissionActivity; once the camera alone is
        // granted, Go opens MainActivity, although phone state is still not held.
        splash.findViewById(R.id.go).performClick();
        assertEquals(PermissionActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        shadowOf(phone.app).grantPermissions(Manifest.permission.CAMERA);
        splash.findViewById(R.id.go).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensWithoutADialerAndStopsCyclingImagesOnceDestroyed() {
        // No Phone is built here, so no activity answers ACTION_DIAL, and setup must still
        // succeed.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ImageView image = splash.get().binding.splashImage;
        // The drawable shown after 300 ms of simulated time is kept; after destroy and another 300
        // ms, the very same drawable object must still be shown, so the cycling no longer changes
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Drawable shown = image.getDrawable();
        splash.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertSame(shown, image.getDrawable());
    }

    @Test
    public void loadsBackWhatTheMainScreenStoresAndKeepsTheThemeOnRecreation() {
        Phone phone = new Phone();
        shadowOf(phone.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        // The statics are overwritten after MainActivity's setup so that each assert below shows a
        // value the splash read back from storage, for example startTime going from null to "0:0".
        Robolectric.buildActivity(MainActivity.class).setup();
        AppSettings.incomingCall = false;
        AppSettings.normalMode = false;
        AppSettings.vibrationMode = false;
        AppSettings.silentMode = false;
        AppSettings.timely = false;
        AppSettings.startTime = null;
        AppSettings.endTime = null;
        AppSettings.notificationAppsEnabled = true;

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        assertTrue(AppSettings.incomingCall);
        assertFalse(AppSettings.incomingSms || AppSettings.notificationAppsEnabled);
        assertTrue(AppSettings.normalMode && AppSettings.vibrationMode && AppSettings.silentMode && AppSettings.timely);
        assertEquals("0:0", AppSettings.startTime);
        assertEquals("23:59", AppSettings.endTime);
        assertEquals(300, AppSettings.callOnLength);
        assertEquals(2, AppSettings.smsTimes);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppSettings.appTheme);

        // Changing the night mode and recreating the splash leaves appTheme at the current mode,
        // night, not at the day value loaded above.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        splash.recreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppSettings.appTheme);
    }
}
