/*
 * Robolectric tests drive ColorscreenActivity through its binding. Each of the six tiles must copy
 * its own ColorDrawable colour to colorLayout's background. A touch on colorSeekBar must give
 * green at mid-width and magenta at the far end. Both the back arrow and the back key must start
 * MainActivity. A fresh activity is built before each test and destroyed after it, so the tests
 * share no screen state.
 */
package com.galnovo.newcolorephonescreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galnovo.newcolorephonescreen.ui.ColorscreenActivity;
import com.galnovo.newcolorephonescreen.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The colour screen's tiles and colour bar paint the screen; back returns to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ColorscreenActivityTest {
    private ActivityController<ColorscreenActivity> controller;
    private ColorscreenActivity screen;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(ColorscreenActivity.class).setup();
        screen = controller.get();
        // Runs any work that setup posted to the main looper before a test touches the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void close() {
        controller.destroy();
    }

    @Test
    public void tilesAndColourBarPaintTheScreen() {
        View[] tiles = {screen.binding.v1, screen.binding.v2, screen.binding.v3, screen.binding.v4,
                screen.binding.v5, screen.binding.v6};
        for (View tile : tiles) {
            // Clearing the background first stops a pass from coming from the previous tile's
            // colour; screenColour would throw on a null background unless the click sets a new
            // one.
            screen.binding.colorLayout.setBackground(null);
            tile.performClick();
            assertEquals(((ColorDrawable) tile.getBackground()).getColor(), screenColour());
        }

        View bar = screen.binding.colorSeekBar;
        // Touches go through the bar's vertical centre: x is half the width for the down event and
        // the full width for move and up, the two points whose colours are checked.
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        assertEquals(Color.GREEN, screenColour());
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.getWidth(), y, 0));
        assertEquals(Color.MAGENTA, screenColour());
    }

    @Test
    public void backArrowAndBackReturnToTheMainScreen() {
        screen.binding.ivBack.performClick();
        // Robolectric's getNextStartedActivity takes the intent off its queue, so the check after
        // onBackPressed sees a second start, not this one again.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private int screenColour() {
        return ((ColorDrawable) screen.binding.colorLayout.getBackground()).getColor();
    }
}
