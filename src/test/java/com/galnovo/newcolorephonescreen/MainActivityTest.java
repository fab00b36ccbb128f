/*
 * Drives MainActivity through Robolectric and checks what it leaves behind: the "settings"
 * preferences file, the default preferences, the static AppSettings fields, started or stopped
 * services, started activities and shown dialogs. Every test launches the screen with start(),
 * which runs the full create/start/resume setup and then drains the main looper so posted work
 * settles before anything is asserted. setUp resets the shared static state and grants the camera,
 * so only the permission test sees a camera request. Timed behaviour such as the promo popup is
 * driven by advancing the paused looper clock with idleFor, not by real waiting.
 */
package com.galnovo.newcolorephonescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galnovo.newcolorephonescreen.ui.CallServicess;
import com.galnovo.newcolorephonescreen.ui.ColorscreenActivity;
import com.galnovo.newcolorephonescreen.ui.DiscoBallActivity;
import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;
import com.galnovo.newcolorephonescreen.ui.FlashlightActivity;
import com.galnovo.newcolorephonescreen.ui.MainActivity;
import com.galnovo.newcolorephonescreen.ui.SirenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.listeners.AppSettings;

/** The main screen: first run, the cards, share and rate, the exit dialog and the promo popup. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Helper whose app field serves as the application context for preferences, permissions and
     * shadows.
     */
    private Phone phone;
    /**
     * The "settings" file, which holds the flags MainActivity writes on its first run.
     */
    private SharedPreferences settings;
    /**
     * Default preferences, which hold isFirstRun, rateFirstRun and openTimes for the rating, exit
     * and promo dialogs.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        phone = new Phone();
        settings = phone.app.getSharedPreferences("settings", Context.MODE_PRIVATE);
        prefs = PreferenceManager.getDefaultSharedPreferences(phone.app);
        // The promo test expects no popup at 39 s and a popup at 41 s, which matches this 40000 ms
        // countdown.
        AppSettings.timeRemaining = 40000;
        // A zero threshold keeps the battery check from stopping the call service, except in the
        // test that raises it.
        AppSettings.batteryPercentage = 0;
        // With the camera granted, start() makes no permission request; only the camera test
        // denies it again.
        shadowOf(phone.app).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void firstRunStoresDefaultsStartsCallServiceAndCardsOpenTheirScreens() throws Exception {
        // Granted only here. Without it the next test shows first run storing INCOMINGCALL as
        // false.
        shadowOf(phone.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A fresh empty list, so the check below sees only the apps that first run adds.
        AppSettings.allApps = new ArrayList<>();
        MainActivity main = start();

        // The defaults passed to getBoolean are the opposite of the expected values, so a missing
        // key fails each check.
        assertFalse(settings.getBoolean("FIRST_TIME", true));
        for (String key : new String[]{"INCOMINGCALL", "NORMALMODE", "VIBRATIONMODE", "SILENTMODE", "TIMELY"}) {
            assertTrue(key, settings.getBoolean(key, false));
        }
        assertFalse(settings.getBoolean("INCOMINGSMS", true) || settings.getBoolean("NApps", true));
        // Stored without zero padding: "0:0" to "23:59" covers the whole day.
        assertEquals("0:0", settings.getString("STARTTIME", null));
        assertEquals("23:59", settings.getString("ENDTIME", null));
        assertTrue(AppSettings.incomingCall && AppSettings.normalMode && AppSettings.vibrationMode
                && AppSettings.silentMode && AppSettings.timely);
        assertFalse(AppSettings.incomingSms || AppSettings.notificationAppsEnabled);
        assertEquals("0:0", AppSettings.startTime);
        assertEquals("23:59", AppSettings.endTime);
        // startedServices drains the queue, so this sees every service started during launch.
        assertTrue(startedServices().contains(CallServicess.class.getName()));

        // The app list fills off the main thread. Poll up to 100 × 50 ms = 5 s, idling the looper
        // each time so posted results are applied, until FIRST_TIME_APPS turns false.
        for (int i = 0; i < 100 && settings.getBoolean("FIRST_TIME_APPS", true); i++) {
            Thread.sleep(50);
            idle();
        }
        assertFalse(settings.getBoolean("FIRST_TIME_APPS", true));
        assertTrue(AppSettings.allApps.stream().anyMatch(app -> app.packageName.equals(phone.app.getPackageName())));

        // Cards and screens are paired by index.
        View[] cards = {main.binding.cvColorScreen, main.binding.cvLedFlash, main.binding.cvFlashSettings,
                main.binding.cvDiscoBall, main.binding.cvSiren};
        Class<?>[] screens = {ColorscreenActivity.class, FlashlightActivity.class, FlashSettingsActivity.class,
                DiscoBallActivity.class, SirenActivity.class};
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            idle();
            // getNextStartedActivity removes the intent it returns, so each click is checked on
            // its own intent.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void firstRunRulesRunningServiceAndBatteryThreshold() {
        // Without READ_PHONE_STATE, first run stores INCOMINGCALL as false.
        start();
        assertFalse(settings.getBoolean("INCOMINGCALL", true));
        // A second start must not rewrite defaults: NORMALMODE keeps the false written here.
        settings.edit().putBoolean("NORMALMODE", false).commit();
        start();
        assertFalse(settings.getBoolean("NORMALMODE", true));

        // ActivityManager reports CallServicess as already running, and the startedServices() call
        // below empties the queue first, so the third start is judged alone.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(phone.app, CallServicess.class);
        shadowOf(phone.app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        startedServices();
        start();
        assertFalse(startedServices().contains(CallServicess.class.getName()));

        // Threshold 20. A level of 20 keeps the service; 19 stops it, so only a level below the
        // threshold stops it.
        AppSettings.batteryPercentage = 20;
        phone.battery(20);
        start();
        assertNull(shadowOf(phone.app).getNextStoppedService());
        phone.battery(19);
        start();
        assertEquals(CallServicess.class.getName(), shadowOf(phone.app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void withoutCameraItAsksAndTheRefusalAlertAsksAgain() {
        shadowOf(phone.app).denyPermissions(Manifest.permission.CAMERA);
        MainActivity main = start();
        ShadowActivity.PermissionsRequest first = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, first.requestedPermissions[0]);
        // The camera request uses request code 70.
        assertEquals(70, first.requestCode);

        // A refusal brings up an alert. Its negative button closes it without asking again, since
        // the last request is still the same object.
        phone.answerPermissions(main, PackageManager.PERMISSION_DENIED);
        AlertDialog alert = alertButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(alert.isShowing());
        assertSame(first, shadowOf(main).getLastRequestedPermission());

        MainActivity again = start();
        first = shadowOf(again).getLastRequestedPermission();
        // The alert shows again on a new activity. Its positive button issues a fresh camera
        // request.
        phone.answerPermissions(again);
        alert = alertButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(alert.isShowing());
        ShadowActivity.PermissionsRequest asked = shadowOf(again).getLastRequestedPermission();
        assertNotSame(first, asked);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);

        phone.answerPermissions(again, PackageManager.PERMISSION_GRANTED);
        idle();
        // Once granted, no new dialog follows: the latest dialog is still the closed alert.
        assertSame(alert, ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareSendsStoreLinkAndRatingDialogComesBackAfterFirstSettingsVisit() {
        MainActivity main = start();
        // Sharing wraps an ACTION_SEND text/plain intent, carrying the store link, in a chooser.
        main.binding.cvShareApp.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.galnovo.newcolorephonescreen"));

        // No rating dialog on the first launch; one visit to flash settings makes the next start
        // show it.
        assertNull(main.ratingDialog);
        main.binding.cvFlashSettings.performClick();
        idle();
        MainActivity back = start();
        Dialog rating = back.ratingDialog;
        assertTrue(rating.isShowing());
        // imageView3 opens the store page through a market: URI.
        rating.findViewById(R.id.imageView3).performClick();
        Intent store = shadowOf(back).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.galnovo.newcolorephonescreen", store.getDataString());
        // "Later" closes the dialog, and the following start shows none.
        rating.findViewById(R.id.buttonlater).performClick();
        assertFalse(rating.isShowing());
        assertNull(start().ratingDialog);
    }

    @Test
    public void rateCardShowsTheDialogAnytimeAndASecondSettingsVisitEndsItsReturn() {
        MainActivity main = start();
        // The rate card shows the dialog on any launch, and the dialog can't be cancelled.
        main.binding.cvRateApp.performClick();
        assertTrue(main.ratingDialog.isShowing());
        assertFalse(shadowOf(main.ratingDialog).isCancelable());
        // Two visits to flash settings mean the next start shows no rating dialog.
        main.binding.cvFlashSettings.performClick();
        main.binding.cvFlashSettings.performClick();
        idle();
        assertNull(start().ratingDialog);
    }

    @Test
    public void backShowsExitDialogNoClosesItYesResetsFirstRunFlagsAndClosesTheApp() {
        // Non-default values, so the Yes button's reset to isFirstRun true, rateFirstRun false and
        // openTimes 0 is visible.
        prefs.edit().putBoolean("isFirstRun", false).putBoolean("rateFirstRun", true).putInt("openTimes", 2).commit();
        MainActivity main = start();
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.Yes).performClick();
        assertFalse(exit.isShowing());
        assertTrue(main.isFinishing());
        assertTrue(prefs.getBoolean("isFirstRun", false));
        assertFalse(prefs.getBoolean("rateFirstRun", true));
        assertEquals(0, prefs.getInt("openTimes", -1));
    }

    @Test
    public void promoPopupShowsWhenTheCountdownEndsAndLaterEndsItForGood() {
        MainActivity main = start();
        // 39 s is still inside the 40 s countdown; 2 more, 41 s in all, passes it.
        idleFor(39);
        assertNull(main.exitDialog);
        idleFor(2);
        // The promo popup is held in the exitDialog field.
        Dialog popup = main.exitDialog;
        assertTrue(popup.isShowing());
        assertNotNull(popup.findViewById(R.id.freefireDownload));
        assertFalse(shadowOf(popup).isCancelable());
        // With activity checks on, an intent that no installed activity resolves fails to start;
        // the download clicks must still not throw.
        shadowOf(phone.app).checkActivities(true);
        popup.findViewById(R.id.homeWorkoutDownload).performClick();
        popup.findViewById(R.id.WhatsAppDownload).performClick();
        popup.findViewById(R.id.buttonlater).performClick();
        assertFalse(popup.isShowing());
        // "Later" stores isFirstRun as false, so a later launch shows no popup even after 60 s.
        assertFalse(prefs.getBoolean("isFirstRun", true));

        MainActivity again = start();
        idleFor(60);
        assertNull(again.exitDialog);
    }

    @Test
    public void chosenCardStopsTheCountdownTheNextStartResumesItAndThePopupReplacesTheExitDialog() {
        MainActivity main = start();
        idleFor(30);
        // Choosing a card 30 s in stops the countdown; 60 more seconds bring no popup.
        main.binding.cvSiren.performClick();
        idleFor(60);
        assertNull(main.exitDialog);

        MainActivity back = start();
        // The next start resumes with about 10 s left, so 11 s is enough. The popup replaces the
        // open exit dialog, which closes.
        back.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        idleFor(11);
        assertFalse(exit.isShowing());
        assertTrue(back.exitDialog.isShowing());
        assertNotNull(back.exitDialog.findViewById(R.id.buttonlater));
    }

    /**
     * setup() runs create, start and resume; the idle then runs whatever they posted to the main
     * looper.
     */
    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * Pops started-service intents until the queue is empty and returns their class names, so a
     * later call sees only newer starts.
     */
    private List<String> startedServices() {
        List<String> names = new ArrayList<>();
        for (Intent started; (started = shadowOf(phone.app).getNextStartedService()) != null; ) {
            names.add(started.getComponent().getClassName());
        }
        return names;
    }

    /**
     * Idles first so the dialog is shown, clicks the given button on the latest AlertDialog, then
     * idles again so the click's posted work runs.
     */
    private static AlertDialog alertButton(int which) {
        idle();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.getButton(which).performClick();
        idle();
        return alert;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the paused main looper's clock, running every task due within that span.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
