/*
 * Strobes the camera torch of a DiscoBallActivity while its running flag stays true: 50 ms on and
 * 50 ms off, about ten flashes a second. API 23 and up use CameraManager.setTorchMode; older
 * devices open the legacy Camera, set torch flash mode and start preview. The torch is switched
 * off once more after the loop ends.
 */
package app.listeners;

import android.hardware.Camera;
import android.os.Build;

import com.galnovo.newcolorephonescreen.ui.DiscoBallActivity;

public class TorchStrobeTask implements Runnable {

    public final DiscoBallActivity activity;

    @Override
    public void run() {
        while (activity.running) {
            // If turning the torch on fails, the error is printed and the pass still sleeps and
            // turns the torch off, so the loop keeps its timing.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    activity.cameraManager.setTorchMode(activity.cameraId, true);

                } else {
                    activity.camera = Camera.open();
                    Camera.Parameters parameters = activity.camera.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    activity.camera.setParameters(parameters);
                    activity.camera.startPreview();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            DiscoBallActivity.turnOffTorch(activity);

            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

        DiscoBallActivity.turnOffTorch(activity);
    }


    public TorchStrobeTask(DiscoBallActivity activity) {
        this.activity = activity;
    }
}
