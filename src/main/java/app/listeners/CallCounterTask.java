/*
 * Timer task that logs the service's counter under the "Count" tag on each run, then increments
 * it; the logged value is the one before the increment.
 */
package app.listeners;

import android.util.Log;

import com.galnovo.newcolorephonescreen.ui.CallServicess;

import java.util.TimerTask;

public class CallCounterTask extends TimerTask {

    public final CallServicess service;

    public CallCounterTask(CallServicess service) {
        this.service = service;
    }

    public void run() {
        Log.i("Count", "=========  " + this.service.counter++);
    }
}
