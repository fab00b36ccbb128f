/*
 * Checks that SirenActivity and DiscoBallActivity switch the torch of Phone's camera on and off
 * while open. They must turn it off when left by the toolbar's up button or by back, then open
 * MainActivity, and also turn it off when destroyed. Torch switches arrive asynchronously, so the
 * tests wait on Phone's switch list and join the siren's torchThread. For the disco ball they wait
 * until the torch has been still for 300 ms. Screens opened through Screens are destroyed after
 * each test.
 */
package com.galnovo.newcolorephonescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.galnovo.newcolorephonescreen.ui.DiscoBallActivity;
import com.galnovo.newcolorephonescreen.ui.MainActivity;
import com.galnovo.newcolorephonescreen.ui.SirenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The siren and disco-ball screens strobe the torch while open and stop when left or destroyed; the siren shows its image. */
@RunWith(RobolectricTestRunner.class)
public class StrobeScreensTest {
    /**
     * Closed in closeScreens so that no screen outlives its test.
     */
    private final Screens screens = new Screens();

    @After
    public void closeScreens() {
        screens.close();
    }

    @Test
    public void strobeWhileOpenAndStopWhenLeftByTheToolbar() throws Exception {
        Phone phone = new Phone();
        SirenActivity siren = open(SirenActivity.class);
        phone.awaitSwitches(4);
        // The list is copied first because a subList of a CopyOnWriteArrayList throws
        // ConcurrentModificationException once the list grows, and the torch keeps switching.
        assertEquals(List.of(true, false, true, false), List.copyOf(phone.torch).subList(0, 4));
        // Polls up to 50 times at 100 ms, 5 s in all, idling the main looper each time so posted
        // work that sets the image can run.
        for (int i = 0; i < 50 && siren.binding.sirenImage.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(siren.binding.sirenImage.getDrawable());
        navigateUp(siren.binding.toolbar.toolbar);
        // Waits at most 2 s for the strobe thread to end after leaving.
        siren.torchThread.join(2000);
        assertFalse(siren.torchThread.isAlive());
        assertFalse(phone.torchOn());
        assertLeftForMain(siren);

        // The disco ball's switches are read from this offset: if the siren left 9 entries, the
        // disco ball's first four are at 9 to 12.
        int from = phone.torch.size();
        DiscoBallActivity disco = open(DiscoBallActivity.class);
        phone.awaitSwitches(from + 4);
        assertEquals(List.of(true, false, true, false), List.copyOf(phone.torch).subList(from, from + 4));
        navigateUp(disco.binding.toolbarLayout.toolbar);
        // Waits, up to 5 s, until no switch has come for 300 ms before checking that the torch is
        // off.
        phone.awaitStill(300);
        assertFalse(phone.torchOn());
        assertLeftForMain(disco);
    }

    @Test
    public void backStopsTheSiren() throws Exception {
        Phone phone = new Phone();
        SirenActivity siren = open(SirenActivity.class);
        phone.awaitSwitches(2);
        siren.onBackPressed();
        siren.torchThread.join(2000);
        assertFalse(siren.torchThread.isAlive());
        assertFalse(phone.torchOn());
        assertTrue(siren.isFinishing());
        assertLeftForMain(siren);
    }

    @Test
    public void destroyingTheScreensStopsTheirStrobe() throws Exception {
        Phone phone = new Phone();
        // Built directly rather than through Screens, so it is destroyed here by hand.
        ActivityController<SirenActivity> siren = Robolectric.buildActivity(SirenActivity.class).setup();
        phone.awaitSwitches(2);
        siren.destroy();
        siren.get().torchThread.join(2000);
        assertFalse(siren.get().torchThread.isAlive());

        // Destroyed right after setup; once the torch has been still for 300 ms, another 300 ms
        // must add no switch.
        Robolectric.buildActivity(DiscoBallActivity.class).setup().destroy();
        phone.awaitStill(300);
        int switches = phone.torch.size();
        Thread.sleep(300);
        assertEquals(switches, phone.torch.size());
        assertFalse(phone.torchOn());
    }

    @Test
    public void withoutACameraTheScreensOpenAndSettleWithoutStrobing() {
        // No Phone is built here, so no camera is added: the siren starts no torch thread, and
        // both screens still bind their titles and images.
        SirenActivity siren = open(SirenActivity.class);
        assertNull(siren.torchThread);
        assertEquals("SOS Police", siren.binding.toolbar.toolbarTitle.getText().toString());
        // No pending bindings means the data binding has already been applied to the views.
        assertFalse(siren.binding.hasPendingBindings());
        DiscoBallActivity disco = open(DiscoBallActivity.class);
        assertEquals("Disco Light", disco.binding.toolbarLayout.toolbarTitle.getText().toString());
        assertNotNull(disco.binding.ivDiscoBall.getDrawable());
        assertFalse(disco.binding.hasPendingBindings());
    }

    private <T extends Activity> T open(Class<T> type) {
        return screens.open(type).get();
    }

    private static void navigateUp(Toolbar toolbar) {
        ArrayList<View> up = new ArrayList<>();
        // Finds the up button by the navigation content description; get(0) throws if the toolbar
        // has none.
        toolbar.findViewsWithText(up, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        up.get(0).performClick();
    }

    private static void assertLeftForMain(Activity screen) {
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
