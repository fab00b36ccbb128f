package com.galnovo.newcolorephonescreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.listeners.AppSettings;

import com.galnovo.newcolorephonescreen.ui.CallServicess;
import com.galnovo.newcolorephonescreen.ui.MainActivity;
import com.galnovo.newcolorephonescreen.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.Arrays;

/** Job 17: a ringing phone-state broadcast reaches CallReceiver through CallServicess and flashes the call pattern. */
@RunWith(RobolectricTestRunner.class)
public class CallFlashTest {

    @Test
    public void ringingCallFlashesTheCallPattern() throws Exception {
        // The LocalBroadcastManager singleton outlives each test's application, with its receivers.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Phone phone = new Phone();
        SplashActivity.cameraManager = phone.cameraManager;
        SplashActivity.cameraId = "0";
        Robolectric.buildActivity(MainActivity.class).setup();
        ServiceController<CallServicess> service = Robolectric.buildService(CallServicess.class).create();
        AppSettings.incomingCall = true;
        AppSettings.callTimes = 3;
        AppSettings.callOnLength = 20;
        AppSettings.callOffLength = 20;

        phone.app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        long end = System.currentTimeMillis() + 5000;
        while (phone.torch.size() < 6 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(true, false, true, false, true, false), phone.torch);
        service.destroy();
    }
}
