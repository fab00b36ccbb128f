package app.listeners;

import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings in memory, one static field each. SplashActivity loads them from the
 * "settings" preferences; the screens change them and store them back under the key named beside
 * each field.
 */
public class AppSettings {
    // NORMALMODE, VIBRATIONMODE, SILENTMODE: flash in each ringer mode.
    public static boolean normalMode;
    public static boolean vibrationMode;
    public static boolean silentMode;
    // TIMELY: flash only between startTime and endTime (STARTTIME, ENDTIME).
    public static boolean timely;
    public static String startTime;
    public static String endTime;
    // BATTERY: the battery percentage the flash and the call service need.
    public static int batteryPercentage;
    // INCOMINGCALL with CALLONLENGTH, CALLOFFLENGTH (ms) and CALLTIMES.
    public static boolean incomingCall;
    public static int callOnLength;
    public static int callOffLength;
    public static int callTimes;
    // INCOMINGSMS with SMSONLENGTH, SMSOFFLENGTH (ms) and SMSTIMES; smsPackage is the SMS app.
    public static boolean incomingSms;
    public static int smsOnLength;
    public static int smsOffLength;
    public static int smsTimes;
    public static String smsPackage;
    public static String dialerPackage;
    // NApps: flash for the apps chosen in SELECTEDAPP, package names each ended by a comma.
    public static boolean notificationAppsEnabled;
    public static String selectedApps;
    // APP_THEME: the night mode.
    public static int appTheme;
    public static int layoutStyle;
    // Milliseconds left on the first-run promo countdown.
    public static long timeRemaining = 40000;
    public static List<ApplicationInfo> downloadedApps = new ArrayList<>();
    public static List<ApplicationInfo> systemApps = new ArrayList<>();
    public static List<ApplicationInfo> allApps = new ArrayList<>();
}
