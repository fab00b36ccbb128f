/*
 * Tests NotificationAppsActivity, the filter of AppListAdapter, how AppCheckListener edits the
 * selected-app list, and how AppUtils sorts installed apps into categories. setUp installs three
 * packages through the shadow package manager, one of them flagged as a system app. Together with
 * the app itself, labelled "Flash Alert", they give fixed lists sorted by label without regard to
 * case. Loading and filtering finish asynchronously, so await keeps idling the main looper until a
 * condition holds or 5 s pass.
 */
package com.galnovo.newcolorephonescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ActivityNotificationAppsBinding;
import app.listeners.AppCheckListener;
import app.listeners.AppListAdapter;
import app.listeners.AppSettings;

import cc.cloudist.acplibrary.ACProgressFlower;

import app.listeners.AppUtils;

import com.galnovo.newcolorephonescreen.ui.NotificationAppsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The notification apps screen, the app-list filter, AppCheckListener's list editing and AppUtils' app categories. */
@RunWith(RobolectricTestRunner.class)
public class NotificationAppsActivityTest {
    /**
     * The application context used to install packages, read labels and check preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // "alpha Mail" sorting before "Flash Alert" and "Zeta Chat" shows that the sort ignores
        // case.
        install("com.example.zeta", "Zeta Chat", 0);
        install("com.example.alpha", "alpha Mail", 0);
        // FLAG_SYSTEM puts Clock in the system list only; it appears in ALL but not in DOWNLOADED.
        install("com.example.clock", "Clock", ApplicationInfo.FLAG_SYSTEM);
        // Cleared so the switch test starts with no selected apps.
        AppSettings.selectedApps = "";
    }

    @Test
    public void listsFillTabsSwitchSearchFiltersAndSwitchStoresTheApp() {
        // The shared static lists are emptied so the activity has to fill them again.
        AppSettings.downloadedApps.clear();
        AppSettings.systemApps.clear();
        AppSettings.allApps.clear();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isFirstRun", false).commit();
        NotificationAppsActivity activity = Robolectric.buildActivity(NotificationAppsActivity.class).setup().get();
        ActivityNotificationAppsBinding binding = activity.binding;
        // The lists fill in the background; the system adapter having items shows the load
        // finished.
        await(() -> activity.sysAdapter.getItemCount() > 0);
        assertEquals(Arrays.asList("alpha Mail", "Flash Alert", "Zeta Chat"), labels(activity.downloadedAppsAdapter.apps));
        assertEquals(Arrays.asList("Clock"), labels(activity.sysAdapter.apps));
        assertEquals(Arrays.asList("alpha Mail", "Clock", "Flash Alert", "Zeta Chat"), labels(activity.allAppsAdapter.apps));

        // "ZETA" matches "Zeta Chat" ignoring case, and the query filters all three adapters.
        binding.searchInput.setText("ZETA");
        await(() -> activity.downloadedAppsAdapter.apps.size() == 1 && activity.allAppsAdapter.apps.size() == 1
                && activity.sysAdapter.apps.isEmpty());
        assertEquals(Arrays.asList("Zeta Chat"), labels(activity.allAppsAdapter.apps));
        // Lets the list lay out so position 0 has a view holder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder row = binding.rvApps.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(R.id.switchCompat).performClick();
        // The package is appended with a trailing comma and also saved under SELECTEDAPP.
        assertEquals("com.example.zeta,", AppSettings.selectedApps);
        assertEquals("com.example.zeta,", app.getSharedPreferences("settings", 0).getString("SELECTEDAPP", null));

        // Switching tabs shows an ACProgressFlower and hides the current list; after 6.5 s the
        // loader is gone and the system list is shown.
        binding.tvSystemApps.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ACProgressFlower && loading.isShowing());
        assertEquals(View.GONE, binding.rvApps.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
        assertFalse(loading.isShowing());
        assertEquals(View.VISIBLE, binding.rvSystemApps.getVisibility());

        binding.tvAllApps.performClick();
        assertTrue(loading.isShowing());
        assertEquals(View.GONE, binding.rvSystemApps.getVisibility());
        // The all-apps list needs up to 10 s before it shows and the loader closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertFalse(loading.isShowing());
        assertEquals(View.VISIBLE, binding.rvAllApps.getVisibility());

        // Clicking the current tab again and then the apps tab ends with only rvApps visible.
        binding.tvAllApps.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        binding.tvApps.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(View.VISIBLE, binding.rvApps.getVisibility());
        assertEquals(View.GONE, binding.rvAllApps.getVisibility());
    }

    @Test
    public void filterMatchesLabelsIgnoringCaseAndAlwaysSearchesTheFullList() {
        AppListAdapter adapter = new AppListAdapter(app, AppUtils.getInstalledApps(app, "ALL"));
        filter(adapter, "mail");
        assertEquals(Arrays.asList("alpha Mail"), labels(adapter.apps));
        // "C" matches "Clock" and "Zeta Chat" but neither "alpha Mail" nor "Flash Alert": a
        // case-insensitive substring match on labels.
        filter(adapter, "C");
        assertEquals(Arrays.asList("Clock", "Zeta Chat"), labels(adapter.apps));
        filter(adapter, "none");
        assertTrue(adapter.apps.isEmpty());
        // The empty query brings back all 4 apps, so each filter starts from the full list, not
        // the last result.
        filter(adapter, "");
        assertEquals(4, adapter.apps.size());
    }

    @Test
    public void checkingAddsTheAppAndUncheckingRemovesOnlyIt() {
        // The DOWNLOADED order is alpha Mail, Flash Alert, Zeta Chat, so positions 0 and 2 are
        // alpha and zeta.
        AppListAdapter adapter = new AppListAdapter(app, AppUtils.getInstalledApps(app, "DOWNLOADED"));
        AppSettings.selectedApps = "com.example.other,";
        // The button argument is null; only the position and the checked state are used here.
        new AppCheckListener(adapter, 0).onCheckedChanged(null, true);
        new AppCheckListener(adapter, 2).onCheckedChanged(null, true);
        assertEquals("com.example.other,com.example.alpha,com.example.zeta,", AppSettings.selectedApps);
        // Unchecking position 0 cuts out just "com.example.alpha," and leaves the other entries in
        // order.
        new AppCheckListener(adapter, 0).onCheckedChanged(null, false);
        assertEquals("com.example.other,com.example.zeta,", AppSettings.selectedApps);
        assertEquals(AppSettings.selectedApps, app.getSharedPreferences("settings", 0).getString("SELECTEDAPP", null));
    }

    @Test
    public void appCategoriesAndNotificationAccess() {
        assertEquals(Arrays.asList("Clock"), labels(AppUtils.getInstalledApps(app, "SYSTEM")));
        assertEquals(Arrays.asList("alpha Mail", "Flash Alert", "Zeta Chat"), labels(AppUtils.getInstalledApps(app, "DOWNLOADED")));
        assertEquals(Arrays.asList("alpha Mail", "Clock", "Flash Alert", "Zeta Chat"), labels(AppUtils.getInstalledApps(app, "ALL")));

        // Notification access is read from the enabled_notification_listeners secure setting. An
        // entry for another package is not enough.
        assertFalse(AppUtils.isNotificationServiceEnabled(app));
        String other = "com.example.zeta/com.example.zeta.Listener";
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", other);
        assertFalse(AppUtils.isNotificationServiceEnabled(app));
        // Entries are separated by ":"; one naming this app's package turns access on.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                other + ":" + app.getPackageName() + "/.ui.NotificationListener");
        assertTrue(AppUtils.isNotificationServiceEnabled(app));
    }

    private void install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel is what loadLabel returns, so labels() reads back exactly these
        // strings.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private List<String> labels(List<ApplicationInfo> apps) {
        List<String> labels = new ArrayList<>();
        for (ApplicationInfo info : apps) {
            labels.add(info.loadLabel(app.getPackageManager()).toString());
        }
        return labels;
    }

    private static void filter(AppListAdapter adapter, String query) {
        boolean[] done = {false};
        // The FilterListener sets a flag held in a one-element array so the lambda can write it,
        // and await waits for it.
        adapter.appFilter.filter(query, count -> done[0] = true);
        await(() -> done[0]);
    }

    /**
     * Loops against a wall-clock limit of 5 s, idling the main looper and yielding to background
     * threads. It then asserts the condition, so a timeout fails the test.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(condition.getAsBoolean());
    }
}
