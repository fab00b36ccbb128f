/*
 * Posts StatusBarNotifications to a NotificationListener created by setupService, and counts how
 * many times phone.torch records the torch turning on. setUp points the camera statics of
 * SplashActivity at phone. It also sets every AppSettings field the listener reads: all ringer
 * modes on, no time window, a zero battery threshold, a 2-flash call pattern, the dialer and SMS
 * packages, and CHAT as the only selected app. The tests expect 2 flashes for the dialer and 3 for
 * SMS and for the chosen app, and 0 whenever a filter blocks the notification.
 */
package com.galnovo.newcolorephonescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import app.listeners.AppSettings;

import com.galnovo.newcolorephonescreen.ui.NotificationListener;
import com.galnovo.newcolorephonescreen.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The flash on notifications and NotificationListener's filters. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListenerTest {
    private static final String SMS = "com.example.sms";
    private static final String CHAT = "com.example.chat";

    private Phone phone;
    private NotificationListener listener;

    @Before
    public void setUp() {
        phone = new Phone();
        // The torch changes go through this camera, so they land in phone.torch.
        SplashActivity.cameraManager = phone.cameraManager;
        SplashActivity.cameraId = "0";
        AppSettings.normalMode = true;
        AppSettings.vibrationMode = true;
        AppSettings.silentMode = true;
        AppSettings.timely = false;
        AppSettings.batteryPercentage = 0;
        AppSettings.incomingCall = true;
        // 2 flashes of 50 ms on and 50 ms off: at least 2 × (50 + 50) = 200 ms.
        AppSettings.callTimes = 2;
        AppSettings.callOnLength = 50;
        AppSettings.callOffLength = 50;
        AppSettings.incomingSms = true;
        // 3 SMS flashes of 20 on and 20 off take at least 3 × 40 = 120 ms.
        AppSettings.smsOnLength = 20;
        AppSettings.smsOffLength = 20;
        AppSettings.dialerPackage = Phone.DIALER;
        AppSettings.smsPackage = SMS;
        AppSettings.notificationAppsEnabled = true;
        // The same comma-terminated format that AppCheckListener writes.
        AppSettings.selectedApps = CHAT + ",";
        listener = Robolectric.setupService(NotificationListener.class);
    }

    @Test
    public void dialerSmsAndChosenAppNotificationsFlashTheirPatterns() {
        long start = System.currentTimeMillis();
        assertEquals(2, flashes(Phone.DIALER, "Anna", "Incoming call"));
        // flashes() returns only after the pattern has run, so elapsed wall time covers the whole
        // pattern.
        assertTrue(System.currentTimeMillis() - start >= 200);
        // Removing the dialer notification clears its once-only state before the other posts.
        listener.onNotificationRemoved(notification(Phone.DIALER, "Anna", "Incoming call"));
        start = System.currentTimeMillis();
        assertEquals(3, flashes(SMS, "Anna", "See you"));
        assertTrue(System.currentTimeMillis() - start >= 120);
        start = System.currentTimeMillis();
        assertEquals(3, flashes(CHAT, "Anna", "Hello"));
        assertTrue(System.currentTimeMillis() - start >= 600);
        // Every pattern ends with the torch off.
        assertFalse(phone.torchOn());
    }

    @Test
    public void eachRingerModeFlashesOnlyWithItsToggle() {
        AudioManager audio = phone.app.getSystemService(AudioManager.class);
        int[] modes = {AudioManager.RINGER_MODE_NORMAL, AudioManager.RINGER_MODE_VIBRATE, AudioManager.RINGER_MODE_SILENT};
        for (int mode : modes) {
            audio.setRingerMode(mode);
            for (boolean on : new boolean[] {true, false}) {
                // The current mode's toggle equals on and the other two equal !on. The result
                // therefore depends only on the mode's own toggle: 3 flashes when on, 0 when off.
                AppSettings.normalMode = on == (mode == AudioManager.RINGER_MODE_NORMAL);
                AppSettings.vibrationMode = on == (mode == AudioManager.RINGER_MODE_VIBRATE);
                AppSettings.silentMode = on == (mode == AudioManager.RINGER_MODE_SILENT);
                assertEquals("mode " + mode + " toggle " + on, on ? 3 : 0, flashes(SMS, "Anna", "See you"));
            }
        }
    }

    @Test
    public void timeWindowAllowsOnlyTheTimesInsideIt() {
        AppSettings.timely = true;
        // Offsets are minutes from now. (-5, 5) contains now. (5, 10) lies ahead. (-5, -10) has
        // its start after its end, so it wraps past midnight and still covers now. (5, -5) wraps
        // but leaves now out. (0, 0) allows nothing.
        assertEquals(3, flashInWindow(-5, 5));
        assertEquals(0, flashInWindow(5, 10));
        assertEquals(3, flashInWindow(-5, -10));
        assertEquals(0, flashInWindow(5, -5));
        assertEquals(0, flashInWindow(0, 0));
        // Times written with a dot instead of a colon still flash.
        AppSettings.startTime = "0.00";
        AppSettings.endTime = "0.00";
        assertEquals(3, flashes(SMS, "Anna", "See you"));
    }

    @Test
    public void batteryMustBeAboveTheThreshold() {
        // Level 50 with threshold 50 gives nothing; threshold 49 flashes, so the level must be
        // strictly above the threshold.
        phone.battery(50);
        AppSettings.batteryPercentage = 50;
        assertEquals(0, flashes(SMS, "Anna", "See you"));
        AppSettings.batteryPercentage = 49;
        assertEquals(3, flashes(SMS, "Anna", "See you"));
    }

    @Test
    public void callAndChatHeadTextsDoNotFlash() {
        // The literal "null", the empty string and call-state texts are all treated as call texts.
        for (String text : new String[] {"null", "", "Dialing", "CALLING…", "Ongoing call", "Ringing…",
                "Connecting…", "Tap to return to call", "Ongoing voice call"}) {
            assertFalse(text, listener.isNotCallText(text));
        }
        // "Calling..." with three dots passes, unlike "CALLING…" with the ellipsis character.
        assertTrue(listener.isNotCallText("Calling..."));
        for (String title : new String[] {null, "", "Chat heads active", "Messenger is running",
                "Messenger is displaying over other apps"}) {
            assertFalse(title, listener.isNotChatHeadText(title));
        }
        // The lowercase title passes, so the chat-head match is case-sensitive.
        assertTrue(listener.isNotChatHeadText("chat heads active"));
        assertEquals(0, flashes(SMS, "Anna", "Ongoing call"));
        assertEquals(0, flashes(SMS, "Chat heads active", "See you"));
        // A notification with no text does not flash.
        assertEquals(0, flashes(SMS, "Anna", null));
        assertEquals(3, flashes(SMS, "Anna", "See you"));
    }

    @Test
    public void dialerAndChosenAppsFlashOnceUntilRemovedAndOnlyWhileSwitchedOn() {
        assertEquals(2, flashes(Phone.DIALER, "Anna", "Incoming call"));
        // Right after the dialer flash, a chosen-app post gives nothing. Removing the chat
        // notification lets the next one flash, and removing it again clears that for the checks
        // below.
        assertEquals(0, flashes(CHAT, "Anna", "Hello"));
        listener.onNotificationRemoved(notification(CHAT, "Anna", "Hello"));
        assertEquals(3, flashes(CHAT, "Anna", "Hello"));
        listener.onNotificationRemoved(notification(CHAT, "Anna", "Hello"));
        // Once the switch is off, chosen apps stop flashing. Unselected packages never flash.
        AppSettings.notificationAppsEnabled = false;
        assertEquals(0, flashes(CHAT, "Anna", "Hello"));
        AppSettings.incomingCall = false;
        assertEquals(0, flashes(Phone.DIALER, "Anna", "Incoming call"));
        assertEquals(0, flashes("com.example.other", "Anna", "Hello"));
        // SMS has no once-only rule: two posts in a row both flash.
        assertEquals(3, flashes(SMS, "Anna", "See you"));
        assertEquals(3, flashes(SMS, "Anna", "See you"));
        AppSettings.incomingSms = false;
        assertEquals(0, flashes(SMS, "Anna", "See you"));
    }

    private int flashInWindow(int startMinutes, int endMinutes) {
        AppSettings.startTime = inMinutes(startMinutes);
        AppSettings.endTime = inMinutes(endMinutes);
        return flashes(SMS, "Anna", "See you");
    }

    /**
     * Formats now plus the offset as unpadded "H:M", such as "9:5", the same form as the stored
     * "0:0".
     */
    private static String inMinutes(int minutes) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, minutes);
        return time.get(Calendar.HOUR_OF_DAY) + ":" + time.get(Calendar.MINUTE);
    }

    /**
     * Idles after posting so any work the listener posted runs, then returns the number of new
     * torch-on entries.
     */
    private int flashes(String packageName, String title, String text) {
        int before = torchOns();
        listener.onNotificationPosted(notification(packageName, title, text));
        shadowOf(Looper.getMainLooper()).idle();
        return torchOns() - before;
    }

    /**
     * Counts every on entry in phone.torch; off entries add nothing.
     */
    private int torchOns() {
        int ons = 0;
        for (boolean on : phone.torch) {
            ons += on ? 1 : 0;
        }
        return ons;
    }

    /**
     * Only the package, title and text vary; the id, uid, user and post time are fixed or current.
     */
    private StatusBarNotification notification(String packageName, String title, String text) {
        Notification notification = new Notification.Builder(phone.app, "alerts")
                .setContentTitle(title).setContentText(text).build();
        return new StatusBarNotification(packageName, packageName, 1, null, 1000, 1, notification,
                Process.myUserHandle(), null, System.currentTimeMillis());
    }
}
