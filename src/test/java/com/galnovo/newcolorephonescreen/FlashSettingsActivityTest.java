/*
 * Robolectric tests for FlashSettingsActivity. Each control must write its value to both the
 * static AppSettings fields and the "settings" shared preferences, and updateTorchState must
 * derive flashEnabled and the ON/OFF label. setUp points SplashActivity's static camera manager
 * and id at the Phone object, marks isFirstRun false and resets every AppSettings field the tests
 * read, because these statics outlive a single test. click idles the main looper, so posted work
 * has finished before each assert, and dialogs are read as ShadowDialog's latest. tearDown closes
 * the screens and restores the night mode and default locale.
 */
package com.galnovo.newcolorephonescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.galnovo.newcolorephonescreen.ui.App;
import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;
import com.galnovo.newcolorephonescreen.ui.NotificationListener;
import com.galnovo.newcolorephonescreen.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

import app.listeners.AppSettings;

/** The settings screen: switches, torch icon, share and rate, pattern dialogs, time window, language, access; updateTorchState's rules. */
@RunWith(RobolectricTestRunner.class)
public class FlashSettingsActivityTest {
    /**
     * The default locale is saved at construction so tearDown can put it back if a test changed
     * it.
     */
    private final Locale locale = Locale.getDefault();
    private Phone phone;
    private SharedPreferences settings;
    private final Screens screens = new Screens();

    @Before
    public void setUp() {
        phone = new Phone();
        SplashActivity.cameraManager = phone.cameraManager;
        SplashActivity.cameraId = "0";
        // With isFirstRun false, no first-run popup can become the latest dialog that the tests
        // look up.
        PreferenceManager.getDefaultSharedPreferences(phone.app).edit().putBoolean("isFirstRun", false).commit();
        // Mode 0 is Context.MODE_PRIVATE; "settings" is the file whose keys the asserts read.
        settings = phone.app.getSharedPreferences("settings", 0);
        // AppSettings fields are static, so values left by an earlier test would leak into this
        // one. Each is reset to the value the asserts below expect: 2/30/20 for calls, 5/40/10 for
        // SMS, and a window of 8:0 to 20:0.
        AppSettings.incomingCall = AppSettings.incomingSms = AppSettings.notificationAppsEnabled = false;
        AppSettings.timely = AppSettings.normalMode = AppSettings.silentMode = AppSettings.vibrationMode = false;
        AppSettings.startTime = "8:0";
        AppSettings.endTime = "20:0";
        AppSettings.batteryPercentage = 30;
        AppSettings.appTheme = 1;
        AppSettings.callTimes = 2;
        AppSettings.callOnLength = 30;
        AppSettings.callOffLength = 20;
        AppSettings.smsTimes = 5;
        AppSettings.smsOnLength = 40;
        AppSettings.smsOffLength = 10;
    }

    @After
    public void tearDown() {
        screens.close();
        // Night mode is process-wide state that scMode changes, so it is set back to following the
        // system.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        Locale.setDefault(locale);
    }

    @Test
    public void switchesAndBatteryBarStoreTheirValues() {
        FlashSettingsActivity screen = start().get();

        click(screen.binding.incall);
        // Checking the call switch without READ_PHONE_STATE asks for it with request code 72, and
        // the switch stays unchecked until the answer arrives.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(72, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        assertFalse(screen.binding.incall.isChecked());
        // Once granted, the call option is stored in both places and an access dialog appears; its
        // nopermission button answers it before the next step.
        phone.answerPermissions(screen, PackageManager.PERMISSION_GRANTED);
        assertTrue(AppSettings.incomingCall);
        assertTrue(settings.getBoolean("INCOMINGCALL", false));
        Dialog access = ShadowDialog.getLatestDialog();
        assertTrue(access.isShowing());
        click(access.findViewById(R.id.nopermission));

        // Notification access is granted first, so the SMS and app switches store their values
        // instead of opening the access dialog, as permissionAndAccessBranches shows happens
        // otherwise.
        grantNotificationAccess();
        click(screen.binding.inSMS);
        click(screen.binding.notificationApps);
        click(screen.binding.normalMode);
        click(screen.binding.silentMode);
        click(screen.binding.vibrationMode);
        click(screen.binding.timely);
        // Each key is named in the failure message so the failing option can be seen.
        for (String key : new String[]{"INCOMINGSMS", "NApps", "NORMALMODE", "SILENTMODE", "VIBRATIONMODE", "TIMELY"}) {
            assertTrue(key, settings.getBoolean(key, false));
        }
        assertTrue(AppSettings.incomingSms && AppSettings.notificationAppsEnabled && AppSettings.normalMode
                && AppSettings.silentMode && AppSettings.vibrationMode && AppSettings.timely);
        // A second click on silentMode turns it off again in both places, so the switch toggles
        // rather than only setting.
        click(screen.binding.silentMode);
        assertFalse(AppSettings.silentMode);
        assertFalse(settings.getBoolean("SILENTMODE", true));

        // setProgress fires the seek bar listener, which must show "40%" and store 40 both as
        // AppSettings.batteryPercentage and under BATTERY.
        screen.binding.sbBatteryPercentage.setProgress(40);
        assertEquals("40%", screen.binding.tvPercentage.getText().toString());
        assertEquals(40, AppSettings.batteryPercentage);
        assertEquals(40, settings.getInt("BATTERY", 0));

        // scMode toggles APP_THEME between 2, with MODE_NIGHT_YES, and 1, with MODE_NIGHT_NO,
        // updating AppSettings.appTheme to match.
        screen.binding.scMode.performClick();
        assertEquals(2, settings.getInt("APP_THEME", 0));
        assertEquals(2, AppSettings.appTheme);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        screen.binding.scMode.performClick();
        assertEquals(1, settings.getInt("APP_THEME", 0));
        assertEquals(1, AppSettings.appTheme);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void torchIconTurnsEveryOptionOnOrOff() {
        // Both permissions and notification access are granted before start, so the torch icon can
        // switch every option with no request or dialog in the way.
        shadowOf(phone.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        grantNotificationAccess();
        FlashSettingsActivity screen = start().get();
        assertEquals("OFF", screen.binding.tvOnOff.getText().toString());

        // One click must turn all seven switches, their seven preference keys and seven
        // AppSettings fields on, and the next click all off; assertOptions checks each group.
        click(screen.binding.ivTorch);
        assertEquals("ON", screen.binding.tvOnOff.getText().toString());
        assertOptions(screen, true);

        click(screen.binding.ivTorch);
        assertEquals("OFF", screen.binding.tvOnOff.getText().toString());
        assertOptions(screen, false);
    }

    @Test
    public void shareAndRate() {
        FlashSettingsActivity screen = start().get();
        click(screen.binding.tvShare);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent in EXTRA_INTENT, which is where the link text is
        // checked.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.galnovo.newcolorephonescreen"));

        click(screen.binding.tvRateUs);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // imageView3 in the rating dialog must open the store page through a market: URI for this
        // package.
        click(rating.findViewById(R.id.imageView3));
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.galnovo.newcolorephonescreen", store.getDataString());
        click(rating.findViewById(R.id.buttonlater));
        assertFalse(rating.isShowing());
    }

    @Test
    public void callPatternDialog() throws InterruptedException {
        shadowOf(phone.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        FlashSettingsActivity screen = start().get();
        click(screen.binding.incomingCall);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The call dialog's three bars start at the values setUp put in AppSettings: times 2, on
        // 30, off 20.
        assertEquals(2, progress(dialog, R.id.sbTime));
        assertEquals(30, progress(dialog, R.id.sbOnLength));
        assertEquals(20, progress(dialog, R.id.sbOffLength));

        // tVTest runs the pattern on flashPatternTask, an AsyncTask. The looper is idled half a
        // second and the task is polled until it finishes. With times 2 the torch log reads on,
        // off, on, off.
        click(dialog.findViewById(R.id.tVTest));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        awaitFinished(screen.flashPatternTask);
        assertEquals(Arrays.asList(true, false, true, false), phone.torch);
        // tVTest must be enabled again once the run has finished.
        assertTrue(dialog.findViewById(R.id.tVTest).isEnabled());

        ((SeekBar) dialog.findViewById(R.id.sbTime)).setProgress(3);
        ((SeekBar) dialog.findViewById(R.id.sbOnLength)).setProgress(100);
        ((SeekBar) dialog.findViewById(R.id.sbOffLength)).setProgress(200);
        // Save stores all three bar values in both places and closes the dialog; on reopening, the
        // times bar shows the saved 3, and Cancel only closes it.
        click(dialog.findViewById(R.id.buttonSave));
        assertFalse(dialog.isShowing());
        assertEquals(3, settings.getInt("CALLTIMES", 0));
        assertEquals(100, settings.getInt("CALLONLENGTH", 0));
        assertEquals(200, settings.getInt("CALLOFFLENGTH", 0));
        assertEquals(3, AppSettings.callTimes);
        assertEquals(100, AppSettings.callOnLength);
        assertEquals(200, AppSettings.callOffLength);

        click(screen.binding.incomingCall);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(3, progress(dialog, R.id.sbTime));
        click(dialog.findViewById(R.id.buttonCancel));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void smsPatternDialog() throws InterruptedException {
        shadowOf(phone.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        grantNotificationAccess();
        FlashSettingsActivity screen = start().get();
        click(screen.binding.incomingSms);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The SMS dialog hides the times bar, so only the lengths can be edited; smsTimes of 5
        // from setUp is still saved unchanged under SMSTIMES.
        assertEquals(View.GONE, dialog.findViewById(R.id.sbTime).getVisibility());
        assertEquals(40, progress(dialog, R.id.sbOnLength));
        assertEquals(10, progress(dialog, R.id.sbOffLength));

        click(dialog.findViewById(R.id.tVTest));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        awaitFinished(screen.smsFlashTask);
        // The SMS test run leaves three on/off pairs in the torch log.
        assertEquals(Arrays.asList(true, false, true, false, true, false), phone.torch);

        ((SeekBar) dialog.findViewById(R.id.sbOnLength)).setProgress(150);
        ((SeekBar) dialog.findViewById(R.id.sbOffLength)).setProgress(250);
        click(dialog.findViewById(R.id.buttonSave));
        assertFalse(dialog.isShowing());
        assertEquals(150, settings.getInt("SMSONLENGTH", 0));
        assertEquals(250, settings.getInt("SMSOFFLENGTH", 0));
        assertEquals(5, settings.getInt("SMSTIMES", 0));
        assertEquals(150, AppSettings.smsOnLength);
        assertEquals(250, AppSettings.smsOffLength);

        click(screen.binding.incomingSms);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(150, progress(dialog, R.id.sbOnLength));
        click(dialog.findViewById(R.id.buttonCancel));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void timePickersStoreTheWindow() {
        FlashSettingsActivity screen = start().get();
        // Times are shown as hour:minute without zero padding, so setUp's 8:0 and 20:0 read "8:0
        // to 20:0" and 7:05 becomes "7:5".
        assertEquals("8:0 to 20:0", screen.binding.tvSelectedTime.getText().toString());

        pickTime(screen.binding.tvSelectableStartTime, 7, 5);
        assertEquals("7:5", screen.binding.tvSelectableStartTime.getText().toString());
        assertEquals("7:5", AppSettings.startTime);
        assertEquals("7:5", settings.getString("STARTTIME", null));

        pickTime(screen.binding.tvSelectableEndTime, 22, 30);
        assertEquals("22:30", screen.binding.tvSelectableEndTime.getText().toString());
        assertEquals("22:30", AppSettings.endTime);
        assertEquals("22:30", settings.getString("ENDTIME", null));
        assertEquals("7:5 to 22:30", screen.binding.tvSelectedTime.getText().toString());
    }

    @Test
    public void languageChoiceRecreatesTheScreenInThatLanguage() {
        ActivityController<FlashSettingsActivity> controller = start();
        // Each row pairs a language code with the OFF label expected in that language; list item i
        // + 1 is clicked, so item 0 is skipped and items 1 to 3 give fr, es and pt.
        String[][] choices = {{"fr", "DÉSACTIVÉ"}, {"es", "DESACTIVADO"}, {"pt", "DESLIGADO"}};
        for (int i = 0; i < choices.length; i++) {
            // The screen is fetched from the controller on every pass, since each language choice
            // recreates it.
            FlashSettingsActivity screen = controller.get();
            click(screen.binding.tvLanguage);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // performItemClick with a null view takes the place of tapping the row; idling then
            // lets the dismissal and recreation run.
            dialog.getListView().performItemClick(null, i + 1, i + 1);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            // App.getLanguage must report the chosen code, and the recreated screen's OFF label
            // must be in that language.
            assertEquals(choices[i][0], ((App) phone.app).getLanguage());
            assertEquals(choices[i][1], controller.get().binding.tvOnOff.getText().toString());
        }
    }

    @Test
    public void notificationAccessSetsTheDefaultOptions() {
        shadowOf(phone.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        FlashSettingsActivity screen = start().get();
        click(screen.binding.notificationApps);
        // Without notification access the app switch stays unchecked and an access dialog opens;
        // yespermission opens the listener settings with request code 52.
        assertFalse(screen.binding.notificationApps.isChecked());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        click(dialog.findViewById(R.id.yespermission));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", started.intent.getAction());
        assertEquals(52, started.requestCode);

        // Access is granted before the result is delivered, so on return the screen applies its
        // defaults. These are FIRST_TIME false, six options on, app notifications off, and a
        // whole-day window of 0:0 to 23:59.
        grantNotificationAccess();
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(settings.getBoolean("FIRST_TIME", true));
        for (String key : new String[]{"INCOMINGCALL", "INCOMINGSMS", "NORMALMODE", "VIBRATIONMODE", "SILENTMODE", "TIMELY"}) {
            assertTrue(key, settings.getBoolean(key, false));
        }
        assertFalse(settings.getBoolean("NApps", true));
        assertEquals("0:0", settings.getString("STARTTIME", null));
        assertEquals("23:59", settings.getString("ENDTIME", null));
        assertEquals("0:0", AppSettings.startTime);
        assertEquals("23:59", AppSettings.endTime);
        assertTrue(screen.binding.incall.isChecked() && screen.binding.inSMS.isChecked()
                && screen.binding.normalMode.isChecked() && screen.binding.vibrationMode.isChecked()
                && screen.binding.silentMode.isChecked());
        assertFalse(screen.binding.notificationApps.isChecked());
        assertEquals("ON", screen.binding.tvOnOff.getText().toString());
    }

    @Test
    public void updateTorchStateNeedsATriggerAndARingerMode() {
        FlashSettingsActivity screen = start().get();
        // Each row is incomingCall, incomingSms, notificationAppsEnabled, timely, normalMode,
        // silentMode, vibrationMode, then the expected flashEnabled. The rows pin the rule that ON
        // needs a trigger among the first four and a ringer mode among the next three. All
        // triggers with no mode, all modes with no trigger, and all false each give OFF.
        boolean[][] cases = {
                {true, false, false, false, true, false, false, true},
                {false, true, false, false, true, false, false, true},
                {false, false, true, false, true, false, false, true},
                {false, false, false, true, true, false, false, true},
                {true, false, false, false, false, true, false, true},
                {true, false, false, false, false, false, true, true},
                {true, true, true, true, false, false, false, false},
                {false, false, false, false, true, true, true, false},
                {false, false, false, false, false, false, false, false}};
        for (boolean[] c : cases) {
            AppSettings.incomingCall = c[0];
            AppSettings.incomingSms = c[1];
            AppSettings.notificationAppsEnabled = c[2];
            AppSettings.timely = c[3];
            AppSettings.normalMode = c[4];
            AppSettings.silentMode = c[5];
            AppSettings.vibrationMode = c[6];
            screen.updateTorchState();
            // The row is printed in the failure message so the failing case can be told apart.
            String message = Arrays.toString(c);
            assertEquals(message, c[7], screen.flashEnabled);
            assertEquals(message, c[7] ? "ON" : "OFF", screen.binding.tvOnOff.getText().toString());
        }
    }

    @Test
    public void permissionAndAccessBranches() {
        FlashSettingsActivity screen = start().get();
        // Without camera permission the torch icon asks with code 70; granting alone switches
        // nothing on, so the label stays OFF.
        click(screen.binding.ivTorch);
        assertEquals(70, shadowOf(screen).getLastRequestedPermission().requestCode);
        phone.answerPermissions(screen, PackageManager.PERMISSION_GRANTED);
        assertEquals("OFF", screen.binding.tvOnOff.getText().toString());

        // The SMS pattern row asks for READ_PHONE_STATE with code 72. A denial leaves the call
        // option off and shows an alert, and after its positive button a granted answer turns the
        // call option on.
        click(screen.binding.incomingSms);
        assertEquals(72, shadowOf(screen).getLastRequestedPermission().requestCode);
        phone.answerPermissions(screen, PackageManager.PERMISSION_DENIED);
        assertFalse(AppSettings.incomingCall);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        click(alert.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(alert.isShowing());
        phone.answerPermissions(screen, PackageManager.PERMISSION_GRANTED);
        assertTrue(AppSettings.incomingCall);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.nopermission));

        // Without notification access, checking inSMS is refused: the switch stays unchecked, no
        // INCOMINGSMS key is written, and the access dialog opens.
        click(screen.binding.inSMS);
        assertFalse(screen.binding.inSMS.isChecked());
        assertFalse(settings.contains("INCOMINGSMS"));
        Dialog access = ShadowDialog.getLatestDialog();
        assertTrue(access.isShowing());
        click(access.findViewById(R.id.nopermission));
        assertFalse(access.isShowing());
        // With access still missing, the SMS pattern row opens the access dialog again instead of
        // the pattern dialog, so smsDialog stays null.
        click(screen.binding.incomingSms);
        assertNull(screen.smsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.yespermission));

        // The torch icon turns on what it can. inSMS and notificationApps stay unchecked without
        // access, yet their AppSettings fields and preference keys are written true.
        click(screen.binding.ivTorch);
        assertEquals("ON", screen.binding.tvOnOff.getText().toString());
        assertTrue(screen.binding.incall.isChecked() && screen.binding.normalMode.isChecked()
                && screen.binding.silentMode.isChecked() && screen.binding.vibrationMode.isChecked()
                && screen.binding.timely.isChecked());
        assertFalse(screen.binding.inSMS.isChecked() || screen.binding.notificationApps.isChecked());
        assertTrue(AppSettings.incomingSms && AppSettings.notificationAppsEnabled);
        assertTrue(settings.getBoolean("INCOMINGSMS", false) && settings.getBoolean("NApps", false));
    }

    private ActivityController<FlashSettingsActivity> start() {
        return screens.open(FlashSettingsActivity.class);
    }

    private void grantNotificationAccess() {
        // Puts this app's listener component in the secure setting listing enabled notification
        // listeners, which the screen then treats as granted access.
        Settings.Secure.putString(phone.app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(phone.app, NotificationListener.class).flattenToString());
    }

    private static void click(View view) {
        view.performClick();
        // Idling after each click runs what the click posted, such as dialogs and permission
        // requests, before the next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int progress(Dialog dialog, int id) {
        return ((SeekBar) dialog.findViewById(id)).getProgress();
    }

    private static void awaitFinished(AsyncTask<?, ?, ?> task) throws InterruptedException {
        // The pattern tasks work off the main thread. This polls every 10 ms for up to five
        // seconds, idling the looper so work posted back to it runs, then fails if the task has
        // not finished.
        long end = System.currentTimeMillis() + 5000;
        while (task.getStatus() != AsyncTask.Status.FINISHED && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
    }

    private static void pickTime(TextView field, int hour, int minute) {
        click(field);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker's hour and minute, and the positive button confirms them.
        picker.updateTime(hour, minute);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private void assertOptions(FlashSettingsActivity screen, boolean on) {
        for (CompoundButton view : new CompoundButton[]{screen.binding.incall, screen.binding.inSMS, screen.binding.notificationApps,
                screen.binding.normalMode, screen.binding.silentMode, screen.binding.vibrationMode, screen.binding.timely}) {
            assertEquals(on, view.isChecked());
        }
        for (String key : new String[]{"INCOMINGCALL", "INCOMINGSMS", "NApps", "NORMALMODE", "SILENTMODE", "VIBRATIONMODE", "TIMELY"}) {
            // The default is the opposite of the expected value, so a missing key fails the check
            // instead of passing by default.
            assertEquals(key, on, settings.getBoolean(key, !on));
        }
        for (boolean value : new boolean[]{AppSettings.incomingCall, AppSettings.incomingSms, AppSettings.notificationAppsEnabled,
                AppSettings.normalMode, AppSettings.silentMode, AppSettings.vibrationMode, AppSettings.timely}) {
            assertEquals(on, value);
        }
    }
}
