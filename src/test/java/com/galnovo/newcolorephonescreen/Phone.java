package com.galnovo.newcolorephonescreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What a phone has that Robolectric lacks: a dialer, a battery reading and a camera with a torch.
 * The torch records every switch it is given.
 */
public final class Phone {
    public static final String DIALER = "com.android.dialer";

    /** Every torch switch, in order: true on, false off. */
    public final List<Boolean> torch = new CopyOnWriteArrayList<>();
    /** When each switch came (System.nanoTime()), entered before the switch itself. */
    public final List<Long> torchTimes = new CopyOnWriteArrayList<>();
    public final Application app = RuntimeEnvironment.getApplication();
    public final CameraManager cameraManager = app.getSystemService(CameraManager.class);

    public Phone() {
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = DIALER;
        dialer.activityInfo.name = DIALER + ".Dial";
        dialer.activityInfo.applicationInfo = new ApplicationInfo();
        dialer.activityInfo.applicationInfo.packageName = DIALER;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL), dialer);
        battery(80);
        shadowOf(cameraManager).addCamera("0", Shadow.newInstanceOf(CameraCharacteristics.class));
        cameraManager.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                torchTimes.add(System.nanoTime());
                torch.add(enabled);
            }
        }, new Handler(Looper.getMainLooper()));
    }

    public void battery(int percent) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, percent).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /**
     * Answers the screen's pending permission request as the system does, one result per permission
     * asked (granting those given PERMISSION_GRANTED); no results answers an interrupted request.
     */
    public void answerPermissions(Activity screen, int... results) {
        Intent request = shadowOf(screen).getNextStartedActivity();
        String[] names = results.length == 0 ? new String[0]
                : request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        for (int i = 0; i < results.length; i++) {
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                shadowOf(app).grantPermissions(names[i]);
            }
        }
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    public boolean torchOn() {
        return shadowOf(cameraManager).getTorchMode("0");
    }

    /** Waits, at most 5 s, until the torch has had n switches. */
    public void awaitSwitches(int n) throws InterruptedException {
        long end = System.nanoTime() + 5_000_000_000L;
        while (torch.size() < n && System.nanoTime() < end) {
            Thread.sleep(10);
        }
    }

    /** Waits, at most 5 s, until the torch has not switched for quietMillis, as when a flasher has ended. */
    public void awaitStill(long quietMillis) throws InterruptedException {
        long end = System.nanoTime() + 5_000_000_000L;
        while (!torchTimes.isEmpty() && System.nanoTime() < end
                && System.nanoTime() - torchTimes.get(torchTimes.size() - 1) < quietMillis * 1_000_000) {
            Thread.sleep(10);
        }
    }
}
