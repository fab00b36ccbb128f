/*
 * Dialog button handler for the main activity that only closes the dialog, whichever button was
 * pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.galnovo.newcolorephonescreen.ui.MainActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public DismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
