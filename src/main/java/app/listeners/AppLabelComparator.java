/*
 * Sorts ApplicationInfo entries alphabetically by the label the package manager reports for each
 * app, ignoring letter case.
 */
package app.listeners;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Comparator;

public final class AppLabelComparator implements Comparator<ApplicationInfo> {
    public final PackageManager packageManager;

    public AppLabelComparator(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    /**
     * Both labels are loaded through the package manager on every call. Labels that differ only in
     * case, such as "Maps" and "maps", compare as 0.
     */
    public int compare(ApplicationInfo applicationInfo1, ApplicationInfo applicationInfo2) {
        String label1 = applicationInfo1.loadLabel(this.packageManager).toString();
        String label2 = applicationInfo2.loadLabel(this.packageManager).toString();
        return String.CASE_INSENSITIVE_ORDER.compare(label1, label2);
    }
}
