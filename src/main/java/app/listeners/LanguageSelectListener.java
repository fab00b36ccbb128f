/*
 * Maps the chosen item of a list dialog to a language code, with indexes 0 to 3 giving en, fr, es
 * and pt, then stores it through App.setLanguage and recreates the FlashSettingsActivity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.galnovo.newcolorephonescreen.ui.App;
import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

public class LanguageSelectListener implements DialogInterface.OnClickListener {

    public final FlashSettingsActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // recreate rebuilds the activity so its views reload in the new language; any other index
        // changes nothing, and the dialog is dismissed in every case.
        if (which == 0) {
            ((App) activity.getApplicationContext()).setLanguage("en");
            activity.recreate();
        } else if (which == 1) {
            ((App) activity.getApplicationContext()).setLanguage("fr");
            activity.recreate();
        } else if (which == 2) {
            ((App) activity.getApplicationContext()).setLanguage("es");
            activity.recreate();
        } else if (which == 3) {
            ((App) activity.getApplicationContext()).setLanguage("pt");
            activity.recreate();
        }
        dialog.dismiss();
    }

    public LanguageSelectListener(FlashSettingsActivity activity) {
        this.activity = activity;
    }
}
