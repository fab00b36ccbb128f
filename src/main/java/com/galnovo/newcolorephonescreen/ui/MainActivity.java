/*
 * Runs the app's home screen: applies the saved language, fills in default settings on the first
 * launch, starts the call service if it is not already running, and links the menu cards to the
 * other screens through interstitial ads. Settings live in two places: static fields on
 * AppSettings, and the "settings" preferences file written through the shared prefsEditor. The
 * rating prompt keeps its counters, openTimes and rateFirstRun, in the default preferences. In
 * onCreate, prefsEditor has to be created before any setter runs, and prefs is assigned near the
 * end, before any click listener can read it.
 */
package com.galnovo.newcolorephonescreen.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.listeners.AppUtils;
import app.databinding2.ActivityMainBinding;
import app.listeners.CameraPermissionCheckListener;
import app.listeners.DismissDialogListener;
import app.listeners.InterstitialAdCloseListener;
import app.listeners.MainNativeAdListener;
import app.listeners.MainPopupTimer;
import app.listeners.AppSettings;
import app.listeners.ResetAppListener;
import app.listeners.MainDismissListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.galnovo.newcolorephonescreen.R;

import java.util.Locale;

/**
 * Its fields are public, and the activity itself is handed to helper listeners such as
 * MainNativeAdListener, MainPopupTimer and InterstitialAdCloseListener.
 */
public class MainActivity extends AppCompatActivity  {
	/**
	 * When set, this is cancelled by every navigation card before that card starts loading its
	 * interstitial ad.
	 */
	public CountDownTimer timer;
	public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public Dialog ratingDialog;
    /**
     * Popup countdown that starts only when isFirstRun is true; it is cancelled by the navigation
     * cards and in onDestroy.
     */
    public CountDownTimer adTimer;
	public ProgressDialog progressDialog;
	public LinearLayout bannerLayout;
	public NativeAdLayout nativeAdLayout;
	public boolean isFirstRun = true;

	public ActivityMainBinding binding;
	/**
	 * Holds the "settings" file, which is separate from prefs and firstRunPrefs; both of those
	 * read the default preferences file.
	 */
	public SharedPreferences settingsPrefs;
	public SharedPreferences prefs;
	/**
	 * A single editor that every setter reuses, so it must be created in onCreate before
	 * setIncomingCall or any other setter is called.
	 */
	public SharedPreferences.Editor prefsEditor;
	public CallServicess callService;
	public CallReceiver callReceiver;
	public Intent serviceIntent;
	public AdView adView;
	public boolean rateFirstRun = true;
	/**
	 * Mirrors the default-preference key "openTimes"; the code shown only ever writes 0, 1 or 2 to
	 * it.
	 */
	public int openTimes = 0;
	public Dialog exitDialog;
	public SharedPreferences firstRunPrefs;


	@Override
	public void onStart() {
		super.onStart();


		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				// Request code 70 is the code that onRequestPermissionsResult checks before it
				// shows the permission alert.
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 70);
			}
		}

	}

	/**
	 * Uses the same request code 70, so another denial brings the alert dialog back through
	 * onRequestPermissionsResult.
	 */
	public static void requestCameraPermission(MainActivity activity) {
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 70);
		}
	}

	@Override
	public void onBackPressed() {
		// Each back press builds a new dialog; the field holds the latest one so that onDestroy
		// can dismiss it.
		exitDialog = new Dialog(this);
		exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The background is fully transparent, so only the custom layout is visible.
		exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		exitDialog.setContentView(R.layout.exitdialog);

		// "Yes" goes to ResetAppListener, and "no" goes to MainDismissListener, which is given
		// this dialog.
		exitDialog.findViewById(R.id.Yes)
				.setOnClickListener(new ResetAppListener(this));

		exitDialog.findViewById(R.id.no)
				.setOnClickListener(new MainDismissListener(this, exitDialog));

		exitDialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The locale is applied before super.onCreate, so the layout inflated afterwards uses
		// App.getLanguage(). The activity resources, the application resources and the JVM default
		// locale are all updated.
		Resources res = getResources();
		DisplayMetrics dm = res
				.getDisplayMetrics();
		Configuration conf = res
				.getConfiguration();
		conf
				.setLocale(new Locale(((App) getApplicationContext())
						.getLanguage()));
		res.updateConfiguration(conf,
				dm);
		Locale locale = new Locale(((App) getApplicationContext())
				.getLanguage());
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getApplicationContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());
		super.onCreate(savedInstanceState);

		// The native ad loads asynchronously, and MainNativeAdListener receives the result.
		nativeAd = new NativeAd(this, "YOUR_NATIVE_AD_PLACEMENT_ID");
		MainNativeAdListener listener = new MainNativeAdListener(this);
		// Request the native ad
		nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());

		binding = ActivityMainBinding.inflate(getLayoutInflater());

		setContentView(binding.getRoot());


		settingsPrefs = getApplicationContext().getSharedPreferences("settings", MODE_PRIVATE);
		prefsEditor = settingsPrefs.edit();

		// Runs once, because FIRST_TIME defaults to true and both branches write false. The
		// incoming-call flag starts on only if READ_PHONE_STATE is already granted.
		if (settingsPrefs.getBoolean("FIRST_TIME", true)) {
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

		prefsEditor.putBoolean("FIRST_TIME", false);
			prefsEditor.apply();
			setIncomingCall(false);
		} else {
			prefsEditor.putBoolean("FIRST_TIME", false);
			prefsEditor.apply();
			setIncomingCall(true);
		}
			// Remaining first-run defaults: SMS off, notification apps off, normal, vibration and
			// silent modes on, and a timed window from 0:0 to 23:59, which is the whole day.
			setIncomingSms(false);
			AppSettings.notificationAppsEnabled = false;
			prefsEditor.putBoolean("NApps", false);
			prefsEditor.apply();
			setNormalMode(true);
			setVibrationMode(true);
			setSilentMode(true);
			setTimely(true);
			AppSettings.startTime = "0:0";
			prefsEditor.putString("STARTTIME", "0:0");
			prefsEditor.apply();
			AppSettings.endTime = "23:59";
			prefsEditor.putString("ENDTIME", "23:59");
			prefsEditor.apply();
		}
		// This instance is created only to get its class for the intent and the running-service
		// check.
		callService = new CallServicess();
		serviceIntent = new Intent(this, callService.getClass());

		// Start the call service unless it is already running
		Class<?> serviceClass = callService.getClass();
		boolean serviceRunning = false;
		ActivityManager manager = (ActivityManager) getSystemService("activity");
		// Integer.MAX_VALUE sets no practical limit, and the loop stops at the first service whose
		// class name matches.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) {
				Log.i("Service status", "Running");
				serviceRunning = true;
				break;
			}
		}
		if (!serviceRunning) {
			Log.i("Service status", "Not running");
			startService(serviceIntent);
		}


		// Passing a null receiver registers nothing and just returns the last sticky battery
		// broadcast.
		Intent batteryStatus = registerReceiver(
				null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));

		int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

		// 50 is the fallback used when either extra is missing (-1). Example: level 45 and scale
		// 100 give 45.0; if AppSettings.batteryPercentage is 50, the service is stopped right
		// after it started.
		float batteryPct = 50f;

		if ((level != -1) && (scale != -1)) {
			batteryPct = ((float) level / scale * 100f);
		}

		if (batteryPct < AppSettings.batteryPercentage) {
			stopService(serviceIntent);

		}

		// Listen for phone state broadcasts sent inside the app
		callReceiver = new CallReceiver();
		// Because this goes through LocalBroadcastManager, only broadcasts sent inside the app
		// with this action reach the receiver, not the system's own.
		IntentFilter filter = new IntentFilter("android.intent.action.PHONE_STATE");
		LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(callReceiver, filter);



		// Each navigation card first cancels both countdowns, then loads an interstitial; the
		// target class is passed to InterstitialAdCloseListener.
		binding.cvColorScreen.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (adTimer != null) {
					adTimer.cancel();
				}
				if (timer != null) {
					timer.cancel();
				}
				showInterstitialAd(MainActivity.this, ColorscreenActivity.class);
			}
		});
		binding.cvLedFlash.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (adTimer != null) {
					adTimer.cancel();
				}
				if (timer != null) {
					timer.cancel();
				}
				showInterstitialAd(MainActivity.this, FlashlightActivity.class);
			}
		});
		binding.cvFlashSettings.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (adTimer != null) {
					adTimer.cancel();
				}
				if (timer != null) {
					timer.cancel();
				}
				// The first tap (openTimes 0) writes rateFirstRun true and openTimes 1, and the
				// next onCreate then shows the rating dialog. Every later tap writes false and 2,
				// which stops the prompt.
				openTimes = prefs.getInt("openTimes", 0);
				if (openTimes == 0) {
					prefs.edit().putBoolean("rateFirstRun", true).commit();
					prefs.edit().putInt("openTimes", 1).commit();
				} else {
					prefs.edit().putBoolean("rateFirstRun", false).commit();
					prefs.edit().putInt("openTimes", 2).commit();
				}

				showInterstitialAd(MainActivity.this, FlashSettingsActivity.class);
			}
		});
		binding.cvDiscoBall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (adTimer != null) {
					adTimer.cancel();
				}
				if (timer != null) {
					timer.cancel();
				}

				showInterstitialAd(MainActivity.this, DiscoBallActivity.class);
			}
		});
		binding.cvSiren.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (adTimer != null) {
					adTimer.cancel();
				}
				if (timer != null) {
					timer.cancel();
				}
				showInterstitialAd(MainActivity.this, SirenActivity.class);
			}
		});

		binding.cvShareApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				shareApp(MainActivity.this);
			}
		});
		binding.cvRateApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showRatingDialog();
			}
		});


		// The banner is added to banner_container and then requested; the view is placed before
		// its ad arrives.
		adView = new AdView(this, "YOUR_BANNER_AD_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

		// Find the Ad Container
		LinearLayout adContainer = findViewById(R.id.banner_container);

		// Add the ad view to your activity layout
		adContainer.addView(adView);

		// Request an ad
		adView.loadAd();

		// Cancels any earlier task held in loadTask before starting a fresh one.
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		loadTask = new LoadSettingsTask();
		loadTask.execute();


		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Ad loading, please wait.");
		// Not cancelable, so the back key cannot close it while it is showing.
		progressDialog.setCancelable(false);



		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		rateFirstRun = prefs.getBoolean("rateFirstRun", false);
		openTimes = prefs.getInt("openTimes", 0);

		// True only after the first flash-settings tap (rateFirstRun true and openTimes 1), as
		// traced in that listener.
		if (rateFirstRun && openTimes == 1) {
			showRatingDialog();
		}


		// Reads the same default file as prefs; nothing shown here writes "isFirstRun", so it
		// stays at its default of true unless written elsewhere.
		firstRunPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		isFirstRun = firstRunPrefs.getBoolean("isFirstRun", true);
		if (isFirstRun) {
			// Counts down AppSettings.timeRemaining milliseconds, ticking every 1000 ms.
			adTimer = new MainPopupTimer(this, AppSettings.timeRemaining, 1000).start();
		}
	}





	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Also fires when grantResults is empty, which happens when the permission request is
		// interrupted.
		if (requestCode == 70 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Alert");
			builder.setMessage("Apps needs to access permission");
			builder.setPositiveButton("ALLOW", new CameraPermissionCheckListener(this));
			builder.setNegativeButton("DON'T ALLOW", new DismissDialogListener(this));
			builder.create().show();
		}
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// Recreate when the default night mode differs from the saved one
		if (AppCompatDelegate.getDefaultNightMode() != AppSettings.appTheme) {
			recreate();
		}
	}


	/**
	 * Each setter updates the static AppSettings field first and then saves it under its key;
	 * apply() writes to disk asynchronously.
	 */
	public final void setIncomingCall(boolean value) {
		AppSettings.incomingCall = value;
		prefsEditor.putBoolean("INCOMINGCALL", AppSettings.incomingCall);
		prefsEditor.apply();
	}

	public final void setIncomingSms(boolean value) {
		AppSettings.incomingSms = value;
		prefsEditor.putBoolean("INCOMINGSMS", AppSettings.incomingSms);
		prefsEditor.apply();
	}

	public final void setVibrationMode(boolean value) {
		AppSettings.vibrationMode = value;
		prefsEditor.putBoolean("VIBRATIONMODE", AppSettings.vibrationMode);
		prefsEditor.apply();
	}

	public final void setNormalMode(boolean value) {
		AppSettings.normalMode = value;
		prefsEditor.putBoolean("NORMALMODE", AppSettings.normalMode);
		prefsEditor.apply();
	}

	public final void setSilentMode(boolean value) {
		AppSettings.silentMode = value;
		prefsEditor.putBoolean("SILENTMODE", AppSettings.silentMode);
		prefsEditor.apply();
	}

	public final void setTimely(boolean value) {
		AppSettings.timely = value;
		prefsEditor.putBoolean("TIMELY", AppSettings.timely);
		prefsEditor.apply();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 52 && AppUtils.isNotificationServiceEnabled(this)) {
			throw null;
		}
	}

	@Override
	public void onDestroy() {
		// Dismissing the exit dialog stops it outliving the activity window, and cancelling
		// adTimer stops later popup ticks.
		super.onDestroy();
		if (exitDialog != null) {
			exitDialog.dismiss();
		}
		if (adTimer != null) {
			adTimer.cancel();
		}
	}


	public static void showInterstitialAd(final MainActivity mainActivity, final Class classtoStart) {

		// Every call builds and loads a new interstitial and replaces the one stored on the
		// activity.
		mainActivity.interstitialAd = new InterstitialAd(mainActivity, "YOUR_INTERSTITIAL_AD_PLACEMENT_ID");
		// Create the interstitial unit with a listener
		final InterstitialAdCloseListener listener = new InterstitialAdCloseListener(mainActivity, classtoStart);
		mainActivity.interstitialAd.loadAd(mainActivity.interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
	}

	public static void shareApp(MainActivity mainActivity) {
		// The store link is built from this fixed package name rather than from getPackageName().
		final String packageName = "com.galnovo.newcolorephonescreen";
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, "Flash App");
		share.putExtra(Intent.EXTRA_TEXT, "Flash App"
				+ "\n" + "Let me recommend you this application" + "\n\n"
				+ "https://play.google.com/store/apps/details?id=" + packageName
				+ "\n");
		// The chooser lets the user pick which app shares the text.
		mainActivity.startActivity(Intent.createChooser(share, "choose one"));
	}



	/**
	 * Non-cancelable, so it closes only through "later"; the rate image opens the market: URI
	 * without closing the dialog.
	 */
	public void showRatingDialog() {
		// custom dialog
		ratingDialog = new Dialog(this);
		ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		ratingDialog.setContentView(R.layout.pop_up_rating);
		ratingDialog.setCancelable(false);

		// rate
		ratingDialog.findViewById(R.id.imageView3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
			}
		});

		// later
		ratingDialog.findViewById(R.id.buttonlater).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Writes the same values as a repeat flash-settings tap, so the onCreate check
				// (rateFirstRun and openTimes 1) is false from then on.
				prefs.edit().putBoolean("rateFirstRun", false).commit();
				prefs.edit().putInt("openTimes", 2).commit();
				if (ratingDialog != null) {
					ratingDialog.dismiss();
				}
			}


		});

		ratingDialog.show();
	}

	/**
	 * Kept in a field so a later onCreate call can cancel a task that is still running.
	 */
	public AsyncTask<Void, Void, String> loadTask;

	/**
	 * The lint warning is suppressed because the inner class holds a reference to the activity.
	 */
	@SuppressLint("StaticFieldLeak")
	public final class LoadSettingsTask extends AsyncTask<Void, Void, String> {
		/**
		 * Fills three app lists in AppSettings by category tag, off the main thread.
		 */
		protected String doInBackground(Void... params) {
			AppSettings.downloadedApps = AppUtils.getInstalledApps(MainActivity.this, "DOWNLOADED");
			AppSettings.allApps = AppUtils.getInstalledApps(MainActivity.this, "ALL");
			AppSettings.systemApps = AppUtils.getInstalledApps(MainActivity.this, "SYSTEM");
			return "Executed";
		}

		/**
		 * Runs on the main thread. Only on the first completion (FIRST_TIME_APPS defaults to true)
		 * does it save AppSettings.selectedApps and clear the flag; doInBackground always returns
		 * "Executed".
		 */
		protected void onPostExecute(String result) {
			if (!settingsPrefs.getBoolean("FIRST_TIME_APPS", true)) {
				return;
			}
			if (result.equals("Executed")) {
				prefsEditor.putString("SELECTEDAPP", AppSettings.selectedApps);
				prefsEditor.apply();
				prefsEditor.putBoolean("FIRST_TIME_APPS", false);
				prefsEditor.apply();
			}
		}
	}
}
