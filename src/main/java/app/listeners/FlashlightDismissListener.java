/*
 * Dialog button handler for a FlashlightActivity that closes whichever dialog reports the click,
 * ignores the button index and does nothing else.
 */
package app.listeners;

import android.content.DialogInterface;

import com.galnovo.newcolorephonescreen.ui.FlashlightActivity;

public class FlashlightDismissListener implements DialogInterface.OnClickListener {
    public final FlashlightActivity activity;

    public FlashlightDismissListener(FlashlightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
