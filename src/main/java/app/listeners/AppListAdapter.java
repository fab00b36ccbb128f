/*
 * RecyclerView adapter that lists installed apps, each row with an icon, a label and an on/off
 * switch. A switch takes its state from the comma-terminated AppSettings.selectedApps string.
 * Flipping it hands the change to an AppCheckListener, which edits that string and saves it
 * through this adapter's editor into the "settings" preferences. AppFilter narrows the shown list
 * by label, while updateApps replaces the whole set.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;

import app.databinding2.AppItemBase;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.newcolorephonescreen.R;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    public Context context;
    /**
     * One editor serves the adapter's whole lifetime, and every AppCheckListener uses it to store
     * SELECTEDAPP.
     */
    public SharedPreferences.Editor editor;
    /**
     * The full list that AppFilter searches; apps points either to it or to a filter result.
     */
    public List<ApplicationInfo> allApps;
    public List<ApplicationInfo> apps = new ArrayList();
    public AppFilter appFilter = new AppFilter();
    public PackageManager packageManager;
    public SharedPreferences preferences;

    public AppListAdapter(Context context, List<ApplicationInfo> apps) {
        this.context = context;
        // Both fields start as the same list object. updateApps refills allApps and shows it
        // again, even after a filter result has replaced apps.
        this.apps = apps;
        this.allApps = apps;
        this.packageManager = context.getPackageManager();
        SharedPreferences sharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
        this.editor = sharedPreferences.edit();
    }

    public void updateApps(List<ApplicationInfo> applications) {
        // Clears and refills the full list in place, shows it, then redraws every row.
        this.allApps.clear();
        this.allApps.addAll(applications);
        this.apps = this.allApps;
        notifyDataSetChanged();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppItemBase binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.apps_item, parent, false);
        return new AppViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        ApplicationInfo app = this.apps.get(position);
        holder.binding.appsIcon.setImageDrawable(app.loadIcon(this.packageManager));
        holder.binding.appsName.setText(app.loadLabel(this.packageManager));
        // A recycled row still holds its old listener, so it is dropped before the switch is set
        // and only then replaced by this row's.
        holder.binding.appSwitch.setOnCheckedChangeListener(null);
        // The switch is on when the package name plus its trailing comma occurs in the stored
        // string, e.g. "c.d," in "a.b,c.d,".
        holder.binding.appSwitch.setChecked(AppSettings.selectedApps.contains(app.packageName + ","));
        // The listener keeps only the position and looks the app up in apps when the switch flips.
        holder.binding.appSwitch.setOnCheckedChangeListener(new AppCheckListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemBase binding;

        public AppViewHolder(AppItemBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class AppFilter extends Filter {

        public FilterResults performFiltering(CharSequence charSequence) {
            // Lower-casing both sides makes the match case-insensitive, so "CAM" finds "Camera".
            // An empty query is contained in every label and keeps all apps. As with any Filter,
            // this runs on a worker thread and publishResults runs on the UI thread.
            String query = charSequence.toString().toLowerCase();
            FilterResults filterResults = new FilterResults();
            int count = AppListAdapter.this.allApps.size();
            ArrayList<ApplicationInfo> filteredApps = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                String label = AppListAdapter.this.allApps.get(i).loadLabel(AppListAdapter.this.packageManager).toString();
                if (label.toLowerCase().contains(query)) {
                    filteredApps.add(AppListAdapter.this.allApps.get(i));
                }
            }
            filterResults.values = filteredApps;
            filterResults.count = filteredApps.size();
            return filterResults;
        }

        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Only apps is replaced, and allApps stays whole, so a later, wider query can still
            // find every app.
            AppListAdapter.this.apps = (List) filterResults.values;
            AppListAdapter.this.notifyDataSetChanged();
        }
    }
}
