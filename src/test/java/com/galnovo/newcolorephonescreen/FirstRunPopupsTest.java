/*
 * Tests for the first-run popup that six screens show when the countdown in
 * AppSettings.timeRemaining runs out on the main looper's clock. For each screen in turn, the
 * first test clears isFirstRun and sets 40000. No new dialog may appear at 39 seconds, and one
 * must show at 40. Its two store links are tapped, then "later" closes it, stores isFirstRun false
 * and leaves timeRemaining at 40000, and a reopened screen shows nothing new for a minute. The
 * second test leaves the colour screen after ten seconds, sees no popup for a minute, then gets it
 * on the siren screen within 31 seconds.
 */
package com.galnovo.newcolorephonescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.galnovo.newcolorephonescreen.ui.ColorscreenActivity;
import com.galnovo.newcolorephonescreen.ui.DiscoBallActivity;
import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;
import com.galnovo.newcolorephonescreen.ui.FlashlightActivity;
import com.galnovo.newcolorephonescreen.ui.NotificationAppsActivity;
import com.galnovo.newcolorephonescreen.ui.SirenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.listeners.AppSettings;

/** The first-run popup timers of the torch, siren, disco-ball, colour, notification-apps and settings screens. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunPopupsTest {
    /**
     * The default shared preferences hold the isFirstRun flag that the tests clear and then check
     * after "later".
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    /**
     * Every screen opened through open is closed after each test by closeScreens.
     */
    private final Screens screens = new Screens();

    @After
    public void closeScreens() {
        screens.close();
    }

    @Test
    public void popupShowsWhenTheCountdownEndsAndLaterEndsTheFirstRun() {
        AppSettings.selectedApps = "";
        for (Class<? extends Activity> type : List.of(FlashlightActivity.class, SirenActivity.class,
                DiscoBallActivity.class, ColorscreenActivity.class, NotificationAppsActivity.class, FlashSettingsActivity.class)) {
            // commit writes synchronously, so the screen opened next already sees the key gone.
            prefs.edit().remove("isFirstRun").commit();
            AppSettings.timeRemaining = 40000;
            // The latest dialog is kept so a new popup is detected by identity: at 39 seconds the
            // latest must be the same object, at 40 a different one.
            Dialog before = ShadowDialog.getLatestDialog();
            open(type);
            idleFor(39);
            assertSame(before, ShadowDialog.getLatestDialog());
            idleFor(1);
            Dialog popup = ShadowDialog.getLatestDialog();
            assertNotSame(before, popup);
            assertTrue(popup.isShowing());
            // Two links are empty and no app takes them; tapping them must not crash.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            popup.findViewById(R.id.homeWorkoutDownload).performClick();
            popup.findViewById(R.id.WhatsAppDownload).performClick();
            // Activity checking is turned back off, Robolectric's default, before the rest of the
            // loop runs.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

            popup.findViewById(R.id.buttonlater).performClick();
            assertFalse(popup.isShowing());
            assertFalse(prefs.getBoolean("isFirstRun", true));
            assertEquals(40000, AppSettings.timeRemaining);

            // The same screen type is reopened and idled a full minute, well past 40 seconds. The
            // same dialog staying latest shows the popup does not return once isFirstRun is false.
            open(type);
            idleFor(60);
            assertSame(popup, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void leavingMidCountdownLeavesTheRestForTheNextScreen() {
        AppSettings.timeRemaining = 40000;
        ColorscreenActivity colour = open(ColorscreenActivity.class);
        idleFor(10);
        // The colour screen is left after ten of the forty seconds; the minute of idling that
        // follows, with no screen opened, must produce no dialog.
        colour.onBackPressed();
        idleFor(60);
        assertNull(ShadowDialog.getLatestDialog());
        open(SirenActivity.class);
        // 31 seconds, just over the 30 left of the countdown, is enough for the siren screen to
        // show the popup.
        idleFor(31);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private <T extends Activity> T open(Class<T> type) {
        return screens.open(type).get();
    }

    private static void idleFor(int seconds) {
        // Advances the main looper's clock and runs every task that falls due, so the countdown
        // passes in simulated time without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
