/*
 * View click handler for MainActivity that dismisses the Dialog given at construction, no matter
 * which view was clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.galnovo.newcolorephonescreen.ui.MainActivity;

public class MainDismissListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    public MainDismissListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
