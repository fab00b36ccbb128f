package app.listeners;

import android.widget.CompoundButton;

/**
 * Keeps AppSettings.selectedApps, a list of package names each ended by a comma, in step with a
 * row's checkbox. Saves it under SELECTEDAPP.
 */
public class AppCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppListAdapter adapter;
    public final int position;

    public AppCheckListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String selected;
        if (isChecked) {
            // e.g. "a.b," plus "c.d" gives "a.b,c.d,".
            selected = AppSettings.selectedApps + this.adapter.apps.get(this.position).packageName + ",";
        } else {
            // e.g. removing "c.d," from "a.b,c.d," leaves "a.b,". The leading comma makes only a
            // whole entry match, so removing "c.d" keeps "b.c.d,".
            selected = ("," + AppSettings.selectedApps).replace("," + this.adapter.apps.get(this.position).packageName + ",", ",").substring(1);
        }
        AppSettings.selectedApps = selected;
        this.adapter.editor.putString("SELECTEDAPP", selected);
        this.adapter.editor.apply();
    }
}
