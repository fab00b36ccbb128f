package app.listeners;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.galnovo.newcolorephonescreen.ui.NotificationListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppUtils {

    /**
     * True when this app's NotificationListener is among the enabled notification listeners,
     * which the system keeps as component names joined by ':'.
     */
    public static boolean isNotificationServiceEnabled(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (listeners != null) {
            ComponentName listener = new ComponentName(context, NotificationListener.class);
            for (String name : listeners.split(":")) {
                if (listener.equals(ComponentName.unflattenFromString(name))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The installed apps sorted by label: "SYSTEM" the system apps, "DOWNLOADED" the others, "ALL"
     * every app.
     */
    public static List<ApplicationInfo> getInstalledApps(Context context, String type) {
        PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo app : packageManager.getInstalledApplications(0)) {
            boolean system = (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (type.equals("ALL") || type.equals("SYSTEM") == system) {
                apps.add(app);
            }
        }
        Collections.sort(apps, new AppLabelComparator(packageManager));
        return apps;
    }
}
