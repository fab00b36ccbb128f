/*
 * Runs CallServicess under Robolectric with Phone, whose cameraManager SplashActivity is pointed
 * at and whose torch list the tests read, and with MainActivity screens opened through Screens so
 * a CallReceiver is registered. setUp resets the LocalBroadcastManager singleton and sets a short
 * call pattern of 3 cycles of 20 ms on and 20 ms off; tearDown destroys the service and closes the
 * screens.
 */
package com.galnovo.newcolorephonescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.listeners.AppSettings;

import com.galnovo.newcolorephonescreen.ui.CallServicess;
import com.galnovo.newcolorephonescreen.ui.MainActivity;
import com.galnovo.newcolorephonescreen.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;

/** A ringing phone-state broadcast reaches CallReceiver through CallServicess and flashes the call pattern. */
@RunWith(RobolectricTestRunner.class)
public class CallFlashTest {
    private final Screens screens = new Screens();
    private Phone phone;
    private ServiceController<CallServicess> service;

    @Before
    public void setUp() throws Exception {
        // The LocalBroadcastManager singleton outlives each test's application, with its receivers.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Nulling the static field makes getInstance build a new manager for this test's
        // application, dropping the previous test's receivers.
        instance.set(null, null);
        phone = new Phone();
        SplashActivity.cameraManager = phone.cameraManager;
        SplashActivity.cameraId = "0";
        screens.open(MainActivity.class);
        // The service's onCreate registers its phone-state receiver, so broadcasts sent after this
        // are handed on to CallReceiver.
        service = Robolectric.buildService(CallServicess.class).create();
        AppSettings.incomingCall = true;
        AppSettings.normalMode = true;
        AppSettings.timely = false;
        // Values chosen so that the ringer-mode, time and battery checks pass in the default
        // setup.
        AppSettings.batteryPercentage = 0;
        AppSettings.callTimes = 3;
        AppSettings.callOnLength = 20;
        AppSettings.callOffLength = 20;
    }

    @After
    public void tearDown() {
        service.destroy();
        screens.close();
    }

    @Test
    public void ringingCallFlashesTheCallPatternOnceWhateverTheReceivers() throws Exception {
        // Back from a card screen, a second MainActivity registers a second CallReceiver.
        screens.open(MainActivity.class);
        ring(TelephonyManager.EXTRA_STATE_RINGING);
        // 3 cycles give 6 switches, on then off three times; after the pause the list must still
        // read exactly six, so a flash from the second receiver would show as extra entries.
        phone.awaitSwitches(6);
        phone.awaitStill(200);
        assertEquals(Arrays.asList(true, false, true, false, true, false), phone.torch);
    }

    @Test
    public void ringOutsideTheWindowWithItsRingerModeOffOrOnLowBatteryDoesNotFlash() throws Exception {
        AppSettings.timely = true;
        // Two hours ahead, modulo 24, gives a half-hour window that can't contain now; e.g. at
        // 23:10 the window is 1:0 to 1:30.
        int hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 2) % 24;
        AppSettings.startTime = hour + ":0";
        AppSettings.endTime = hour + ":30";
        ring(TelephonyManager.EXTRA_STATE_RINGING);
        AppSettings.timely = false;
        // A silent ringer with silentMode off fails the ringer check; the last ring raises the
        // needed battery to 80.
        phone.app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        AppSettings.silentMode = false;
        ring(TelephonyManager.EXTRA_STATE_RINGING);
        AppSettings.silentMode = true;
        AppSettings.batteryPercentage = 80;
        ring(TelephonyManager.EXTRA_STATE_RINGING);
        Thread.sleep(200);
        // None of the three rings may switch the torch.
        assertTrue(phone.torch.isEmpty());
    }

    @Test
    public void answeringTheCallStopsTheFlashWithTheTorchOff() throws Exception {
        // 10 cycles of 300 ms each outlast the test, so only OFFHOOK can end the pattern.
        AppSettings.callTimes = 10;
        AppSettings.callOnLength = 150;
        AppSettings.callOffLength = 150;
        ring(TelephonyManager.EXTRA_STATE_RINGING);
        phone.awaitSwitches(3);
        ring(TelephonyManager.EXTRA_STATE_OFFHOOK);
        phone.awaitStill(400);
        assertFalse(phone.torchOn());
        // The full pattern would make 20 switches; at most 6 shows it stopped soon after OFFHOOK.
        assertTrue(phone.torch.size() <= 6);
    }

    private void ring(String state) {
        phone.app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state));
        // Idling the main looper delivers the broadcast and the local rebroadcast before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
