/*
 * Flashes the torch for SirenActivity in a double-blink pattern, over and over, until the
 * activity's blinking flag turns false, then leaves the torch off. Each cycle is on 50 ms, off 50
 * ms, on 50 ms, off 200 ms, so about 350 ms plus the time the torch calls take. Thread.sleep
 * blocks the thread it runs on, so run() should not run on the UI thread.
 */
package app.listeners;

import com.galnovo.newcolorephonescreen.ui.SirenActivity;

public class SirenFlashRunnable implements Runnable{
    public  final SirenActivity activity;

    public SirenFlashRunnable(SirenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The flag is checked only at the top of each cycle, so clearing it stops the torch after
        // the current cycle, up to about 350 ms later. An interrupt during a sleep is only logged
        // and does not end the loop.
        while (activity.blinking) {
            SirenActivity.turnOnTorch(activity);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            SirenActivity.turnOffTorch(activity);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
            SirenActivity.turnOnTorch(activity);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e3) {
                e3.printStackTrace();
            }
            SirenActivity.turnOffTorch(activity);
            try {
                // The longer 200 ms off gap separates one double blink from the next.
                Thread.sleep(200);
            } catch (InterruptedException e4) {
                e4.printStackTrace();
            }
        }
        // Turns the torch off once more after the loop, including when blinking was already false
        // before the first cycle.
        SirenActivity.turnOffTorch(activity);
    }
}
