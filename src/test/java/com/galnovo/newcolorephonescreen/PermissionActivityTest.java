/*
 * Drives PermissionActivity under Robolectric through its Allow and Reject buttons. Each
 * permission request is answered with Phone.answerPermissions, and each refusal alert through the
 * latest dialog. Grants made by Phone stay on the application for the rest of a test, so later
 * screens in the same test start with what earlier answers granted. The helpers check which single
 * permission and request code the screen last asked for, and that leaving opens MainActivity and
 * finishes the screen.
 */
package com.galnovo.newcolorephonescreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.galnovo.newcolorephonescreen.ui.MainActivity;
import com.galnovo.newcolorephonescreen.ui.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The permission screen asks for the camera, then phone state, then opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    /**
     * Built per test, it adds a camera, a dialer and a battery reading to the application; its
     * answerPermissions is how these tests reply to a pending request.
     */
    private final Phone phone = new Phone();

    @Test
    public void allowAsksCameraThenPhoneStateSecondButtonOpensMainRefusalAlertAsksAgain() {
        PermissionActivity screen = start();
        screen.binding.btAllow.performClick();
        // The camera is asked for alone, with code 70; a refusal then shows an alert whose
        // positive button issues a fresh request with the same code, a different object from the
        // first.
        ShadowActivity.PermissionsRequest first = assertAsked(screen, CAMERA, 70);
        phone.answerPermissions(screen, DENIED);
        alertButton(DialogInterface.BUTTON_POSITIVE);
        assertNotSame(first, assertAsked(screen, CAMERA, 70));
        phone.answerPermissions(screen, GRANTED);
        // Phone state is asked for, with code 72, only once the camera is granted, and granting it
        // opens MainActivity.
        assertAsked(screen, PHONE, 72);
        phone.answerPermissions(screen, GRANTED);
        assertOpensMain(screen);

        PermissionActivity second = start();
        // Reject skips both requests and opens MainActivity at once.
        second.binding.btReject.performClick();
        assertOpensMain(second);
    }

    @Test
    public void interruptedAndRefusedAnswersAndPermissionsAlreadyHeld() {
        PermissionActivity screen = start();
        screen.binding.btAllow.performClick();
        ShadowActivity.PermissionsRequest first = assertAsked(screen, CAMERA, 70);
        // No results gives empty names and results, as an interrupted request; an alert still
        // appears, and its negative button dismisses it without asking again, so the last request
        // is still the first.
        phone.answerPermissions(screen);
        assertFalse(alertButton(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertSame(first, shadowOf(screen).getLastRequestedPermission());

        screen.binding.btAllow.performClick();
        // Allow asks again after the dismissed alert; granting that request leads on to the
        // phone-state request.
        phone.answerPermissions(screen, GRANTED);
        assertAsked(screen, PHONE, 72);
        phone.answerPermissions(screen, DENIED);
        alertButton(DialogInterface.BUTTON_POSITIVE);
        assertAsked(screen, PHONE, 72);
        // A second phone-state refusal shows the alert again, and the screen stays open.
        phone.answerPermissions(screen, DENIED);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());

        // The camera was granted by the answer above, so it is taken back here. With phone state
        // already held, granting the camera makes no further request and starts no activity, as
        // the two checks below show.
        shadowOf(phone.app).denyPermissions(CAMERA);
        shadowOf(phone.app).grantPermissions(PHONE);
        PermissionActivity phoneHeld = start();
        phoneHeld.binding.btAllow.performClick();
        first = assertAsked(phoneHeld, CAMERA, 70);
        phone.answerPermissions(phoneHeld, GRANTED);
        assertSame(first, shadowOf(phoneHeld).getLastRequestedPermission());
        assertNull(shadowOf(phoneHeld).getNextStartedActivity());

        PermissionActivity bothHeld = start();
        bothHeld.binding.btAllow.performClick();
        // With both held, Allow requests nothing and goes straight to MainActivity.
        assertNull(shadowOf(bothHeld).getLastRequestedPermission());
        assertOpensMain(bothHeld);
    }

    /**
     * setup runs create, start, resume and visible, so the binding's buttons can be clicked at
     * once.
     */
    private static PermissionActivity start() {
        return Robolectric.buildActivity(PermissionActivity.class).setup().get();
    }

    private static AlertDialog alertButton(int which) {
        // Idles the main looper first so a dialog posted by the answer is showing, and again after
        // the click so work from the button, such as a new request, has run before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return alert;
    }

    /**
     * Reads Robolectric's record of the last requestPermissions call; the array must hold exactly
     * one permission, so a request for both together would fail here.
     */
    private static ShadowActivity.PermissionsRequest assertAsked(PermissionActivity screen, String permission, int code) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{permission}, request.requestedPermissions);
        assertEquals(code, request.requestCode);
        return request;
    }

    private static void assertOpensMain(PermissionActivity screen) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
