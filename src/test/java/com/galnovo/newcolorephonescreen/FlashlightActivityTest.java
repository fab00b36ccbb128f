/*
 * Robolectric tests for FlashlightActivity turn its wheel with touch events and read the torch's
 * history from Phone. phone.torch holds the on and off states, and phone.torchTimes holds their
 * times, whose gaps millis turns into milliseconds. Blinking happens in real time, so the tests
 * wait with awaitSwitches and awaitStill and check gaps against bounds. Each test opens the screen
 * with camera permission granted. Afterwards flashOn is cleared and the torch left to settle
 * before the screens close, so no blinking reaches the next test.
 */
package com.galnovo.newcolorephonescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galnovo.newcolorephonescreen.ui.FlashlightActivity;
import com.galnovo.newcolorephonescreen.ui.MainActivity;
import com.galnovo.newcolorephonescreen.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The torch screen's On/Off, blink speeds and SOS (FlashBlinker), wheel and camera permission. */
@RunWith(RobolectricTestRunner.class)
public class FlashlightActivityTest {
    private final Screens screens = new Screens();
    private Phone phone;
    private FlashlightActivity screen;

    @Before
    public void openWithCamera() {
        phone = new Phone();
        SplashActivity.cameraManager = phone.cameraManager;
        SplashActivity.cameraId = "0";
        shadowOf(phone.app).grantPermissions(Manifest.permission.CAMERA);
        screen = open();
    }

    @After
    public void stopBlinkingAndClose() throws Exception {
        // Clearing flashOn and then waiting 500 ms for the torch to stay still lets any blinking
        // end before the screen is closed.
        screen.flashOn = false;
        phone.awaitStill(500);
        screens.close();
    }

    @Test
    public void onBlinksAtTheWheelSpeedAndOffTurnsTheTorchOff() throws Exception {
        // The wheel starts at SOS (0), as the SOS test that presses On without turning shows, so
        // three marks give speed 3.
        turn(3);
        assertEquals("3", screen.binding.textStatus.getText().toString());

        screen.binding.buttonOn.performClick();
        assertEquals(View.VISIBLE, screen.binding.buttonOff.getVisibility());
        phone.awaitSwitches(4);
        // At speed 3 the first four records alternate on and off, each gap is at least 190 ms, and
        // the three gaps average under 300 ms.
        assertEquals(List.of(true, false, true, false), List.copyOf(phone.torch).subList(0, 4));
        long total = 0;
        for (int i = 1; i < 4; i++) {
            assertTrue(millis(i - 1, i) >= 190);
            total += millis(i - 1, i);
        }
        assertTrue(total / 3 < 300);

        screen.binding.buttonOff.performClick();
        phone.awaitStill(500);
        assertFalse(phone.torchOn());
        assertEquals(View.VISIBLE, screen.binding.buttonOn.getVisibility());
        assertEquals(View.GONE, screen.binding.buttonOff.getVisibility());
    }

    @Test
    public void wheelShowsSosAtZeroAndSpeedsOneToTenEitherWay() {
        // Turning left from SOS goes to 10 and counts down to 1, where a further left mark is
        // ignored. Eleven right marks from 1 reach SOS in red, and right marks then climb from 1
        // to 10 and stop there.
        for (int speed = 10; speed >= 1; speed--) {
            turn(-1);
            assertWheel(speed, String.valueOf(speed), Color.WHITE);
        }
        turn(-1);
        assertWheel(1, "1", Color.WHITE);
        turn(11);
        assertWheel(0, "SOS", Color.RED);
        for (int speed = 1; speed <= 10; speed++) {
            turn(1);
            assertWheel(speed, String.valueOf(speed), Color.WHITE);
        }
        turn(1);
        assertWheel(10, "10", Color.WHITE);
    }

    @Test
    public void sosFlashesShortThenLongAndSpeedOneStaysLitUntilBack() throws Exception {
        screen.binding.buttonOn.performClick();
        phone.awaitSwitches(13);
        // In SOS the record starts with off, then six on/off pairs. The gaps after the first three
        // ons are short, 90 to 249 ms, and after the next three at least 290 ms.
        assertEquals(List.of(false, true, false, true, false, true, false, true, false, true, false, true, false),
                List.copyOf(phone.torch).subList(0, 13));
        for (int on = 1; on <= 5; on += 2) {
            assertTrue(millis(on, on + 1) >= 90 && millis(on, on + 1) < 250);
            assertTrue(millis(on + 6, on + 7) >= 290);
        }
        screen.binding.buttonOff.performClick();
        phone.awaitStill(500);
        assertFalse(phone.torchOn());

        // Speed 1 keeps the torch lit: 300 ms after the first switch, no off appears among the
        // records added since from.
        turn(1);
        int from = phone.torch.size();
        screen.binding.buttonOn.performClick();
        phone.awaitSwitches(from + 1);
        Thread.sleep(300);
        assertTrue(phone.torchOn());
        List<Boolean> lit = List.copyOf(phone.torch);
        assertFalse(lit.subList(from, lit.size()).contains(false));

        // Back must turn the torch off and start MainActivity.
        screen.onBackPressed();
        phone.awaitStill(200);
        assertFalse(phone.torchOn());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutCameraPermissionTheScreenAsksForIt() {
        // Denying camera permission makes the screen request it, and the one-argument answer
        // brings the DENIED toast.
        shadowOf(phone.app).denyPermissions(Manifest.permission.CAMERA);
        FlashlightActivity asking = open();
        assertEquals(Manifest.permission.CAMERA, shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
        phone.answerPermissions(asking);
        assertEquals("Permission DENIED", ShadowToast.getTextOfLatestToast());

        // When a rationale should be shown, the screen shows an alert instead of requesting, and
        // only its positive button makes the request.
        shadowOf(phone.app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        FlashlightActivity explaining = open();
        assertNull(shadowOf(explaining).getLastRequestedPermission());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.CAMERA,
                shadowOf(explaining).getLastRequestedPermission().requestedPermissions[0]);
        phone.answerPermissions(explaining, PackageManager.PERMISSION_GRANTED);
        assertEquals("Permission GRANTED", ShadowToast.getTextOfLatestToast());
    }

    private FlashlightActivity open() {
        return screens.open(FlashlightActivity.class).get();
    }

    private long millis(int from, int to) {
        // torchTimes values are nanoseconds, so dividing a difference by a million gives
        // milliseconds; 300,000,000 ns apart is 300 ms.
        return (phone.torchTimes.get(to) - phone.torchTimes.get(from)) / 1_000_000;
    }

    private void assertWheel(int speed, String label, int colour) {
        assertEquals(label, screen.binding.textStatus.getText().toString());
        assertEquals(colour, screen.binding.textStatus.getCurrentTextColor());
        assertEquals(speed, screen.sosSpeed);
    }

    /** Drags the wheel one mark (an eleventh of a turn) at a time, as a finger would. */
    private void turn(int marks) {
        View wheel = screen.binding.horizontalWheelView;
        // One mark is pi times the width over eleven, signed by direction; for a 1100 px wheel
        // that is about 314 px.
        float step = (float) (Math.signum(marks) * Math.PI * wheel.getWidth() / 11);
        float y = wheel.getHeight() / 2f;
        for (int i = 0; i < Math.abs(marks); i++) {
            // The drag is centred, starting half a step before the middle and ending half a step
            // past it, so the finger stays on the wheel in either direction.
            float x = (wheel.getWidth() - step) / 2;
            long t = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + step, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + step, y, 0));
        }
    }
}
