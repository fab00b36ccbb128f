/*
 * Drives the torch of a FlashlightActivity in a loop for as long as its flashOn flag stays true,
 * and sosSpeed picks the pattern on each pass: steady on, a fixed SOS blink sequence, or an even
 * on/off blink whose half-period grows with the value. The sleeps block whichever thread runs it.
 * flashOn is checked only at the top of each pass, so a pass that has started finishes before the
 * loop stops, and the torch is switched off once the loop exits.
 */
package app.listeners;

import com.galnovo.newcolorephonescreen.ui.FlashlightActivity;

public class FlashBlinker implements Runnable {

    /**
     * Supplies the flashOn and sosSpeed values read on each pass and owns the torch on/off calls.
     */
    public final FlashlightActivity activity;

    @Override
    public void run() {
        while (activity.flashOn) {
            // 1 keeps the torch on, 0 blinks an SOS pattern, higher values blink at that speed
            int mode = activity.sosSpeed;
            // sosSpeed is copied once per pass, so a change mid-pass only picks the branch on the
            // next pass; the else branch, however, rereads it before each sleep.
            if (mode == 1) {
                // This branch never sleeps, so turnOnTorch is called again on every pass until
                // flashOn turns false.
                FlashlightActivity.turnOnTorch(activity);
            } else if (mode == 0) {
                // The torch is switched off first. Then come three 100 ms flashes, three 300 ms
                // flashes and three 100 ms flashes, each followed by 100 ms off except the last,
                // which is followed by 400 ms; one pass lasts 600 + 1200 + 900 = 2700 ms.
                activity.turnOffTorch();

                FlashlightActivity.turnOnTorch(activity);
                // An interrupt is only printed and the next step runs, so an interrupt alone never
                // stops the blinking.
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                activity.turnOffTorch();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                FlashlightActivity.turnOnTorch(activity);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                activity.turnOffTorch();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                FlashlightActivity.turnOnTorch(activity);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                activity.turnOffTorch();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                FlashlightActivity.turnOnTorch(activity);
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                activity.turnOffTorch();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                FlashlightActivity.turnOnTorch(activity);
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                activity.turnOffTorch();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                FlashlightActivity.turnOnTorch(activity);
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                activity.turnOffTorch();

                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                FlashlightActivity.turnOnTorch(activity);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                activity.turnOffTorch();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                FlashlightActivity.turnOnTorch(activity);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                activity.turnOffTorch();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                FlashlightActivity.turnOnTorch(activity);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                activity.turnOffTorch();
                try {
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            } else {
                FlashlightActivity.turnOnTorch(activity);
                try {
                    // Any value other than 0 or 1 lands here. With sosSpeed 3, each half is
                    // |3-1|*100 = 200 ms, or 400 ms per blink; with -2, Math.abs turns -300 into
                    // 300 ms.
                    Thread.sleep(Math.abs((activity.sosSpeed - 1) * 100));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                activity.turnOffTorch();

                try {
                    Thread.sleep(Math.abs((activity.sosSpeed - 1) * 100));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }

        // Leaves the torch off after the loop, whichever mode was running when flashOn turned
        // false.
        activity.turnOffTorch();
    }


    public FlashBlinker(FlashlightActivity activity) {
        this.activity = activity;
    }
}
