package com.galnovo.newcolorephonescreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens a test opens, destroyed after it: a screen left open would be rebuilt by a later
 * test's night-mode change.
 */
public final class Screens {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public <T extends Activity> ActivityController<T> open(Class<T> type) {
        ActivityController<T> screen = Robolectric.buildActivity(type).setup();
        opened.add(screen);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    public void close() {
        for (ActivityController<?> screen : opened) {
            screen.destroy();
        }
        opened.clear();
    }
}
