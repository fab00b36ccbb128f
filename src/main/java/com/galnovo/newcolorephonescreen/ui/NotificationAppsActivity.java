/*
 * Shows the device's installed apps in three filterable lists (downloaded, system and all) under
 * four tabs, with one shared loading dialog, a banner ad and a native ad. onCreate applies the app
 * language before inflating the layout. It then binds three AppListAdapters to the lists cached in
 * AppSettings, and starts LoadAppsTask only when AppSettings.systemApps is empty. That task
 * queries AppUtils on a worker thread and pushes the results into the adapters on the main thread.
 * A tab click restyles the tabs and reveals one list after a timed delay through the shared
 * handler, and typed search text filters all three adapters at once. Leaving by the toolbar or the
 * back key dismisses the dialog, cancels the popup timer and opens FlashSettingsActivity.
 */
package com.galnovo.newcolorephonescreen.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;
import app.listeners.AppUtils;
import app.databinding2.ActivityNotificationAppsBinding;
import app.listeners.AppListAdapter;
import app.listeners.NotificationPopupTimer;
import app.listeners.NotificationAdListener;
import app.listeners.AppSettings;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.galnovo.newcolorephonescreen.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NotificationAppsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the NotificationPopupTimer started on a first run and stays null otherwise, which is
     * why every cancel site checks for null first.
     */
    public CountDownTimer cTimer = null;
    /**
     * This class only reads this field, never assigns it; toolbar navigation, back press and
     * onDestroy each dismiss it when it is non-null.
     */
    public Dialog dialog;
    /**
     * LoadAppsTask.doInBackground replaces this list on a worker thread, and onPostExecute reads
     * it on the main thread; the initial empty list is swapped out, not filled.
     */
    public List<ApplicationInfo> downloadedApps = new ArrayList<>();
    public SharedPreferences prefs;
    public AdView adView;
    public ActivityNotificationAppsBinding binding;
    /**
     * One loading dialog serves every tab: each click shows it and the delayed Runnable for that
     * tab dismisses it.
     */
    public ACProgressFlower dialogs;
    /**
     * Bound to rvApps, so both the tvApps and tvDownloadedApps tabs show this adapter's list.
     */
    public AppListAdapter downloadedAppsAdapter;
    /**
     * Kept so that a load already held here can be cancelled before a new one is started.
     */
    public AsyncTask<?, ?, ?> mLoadAppsTask;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    /**
     * Bound to rvSystemApps and refreshed with the system list when LoadAppsTask finishes.
     */
    public AppListAdapter sysAdapter;
    public List<ApplicationInfo> systemApps = new ArrayList<>();
    public List<ApplicationInfo> allApps = new ArrayList<>();
    /**
     * Every tab reveal is posted to this handler, so one removeCallbacksAndMessages(null) call in
     * onClick or onDestroy drops whatever reveal is pending.
     */
    public final android.os.Handler handler = new android.os.Handler();

    /**
     * Restyles the tabs first, then switches the visible list. The picked tab gets the dark
     * background and white text, and the other three get the transparent background.
     */
    @Override
    public void onClick(View v) {

        // In layout style 2 only backgrounds are reset. The text colour of a tab picked earlier is
        // not changed back, so it stays white after another tab is picked.
        if (AppSettings.layoutStyle == 2) {
            if (v == binding.tvAllApps) {
                binding.tvAllApps.setBackground(getResources().getDrawable(R.drawable.background_dark));
                binding.tvAllApps.setTextColor(getResources().getColor(R.color.white));

                binding.tvApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
                binding.tvSystemApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
                binding.tvDownloadedApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
            } else if (v == binding.tvApps) {
                binding.tvApps.requestFocus();
                binding.tvApps.setBackground(getResources().getDrawable(R.drawable.background_dark));
                binding.tvApps.setTextColor(getResources().getColor(R.color.white));

                binding.tvAllApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
                binding.tvSystemApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
                binding.tvDownloadedApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
            } else if (v == binding.tvSystemApps) {
                binding.tvSystemApps.setBackground(getResources().getDrawable(R.drawable.background_dark));
                binding.tvSystemApps.setTextColor(getResources().getColor(R.color.white));
                binding.tvAllApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));

                binding.tvApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
                binding.tvDownloadedApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
            } else if (v == binding.tvDownloadedApps) {
                binding.tvDownloadedApps.setBackground(getResources().getDrawable(R.drawable.background_dark));
                binding.tvDownloadedApps.setTextColor(getResources().getColor(R.color.white));
                binding.tvAllApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));

                binding.tvApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
                binding.tvSystemApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
            }
        } else {
            // Every other layout style also resets the text of the three unpicked tabs to
            // colorPrimaryDark, so exactly one tab shows white text.
            if (v == binding.tvAllApps) {
                binding.tvAllApps.setBackground(getResources().getDrawable(R.drawable.background_dark));
                binding.tvAllApps.setTextColor(getResources().getColor(R.color.white));

                binding.tvApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
                binding.tvApps.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

                binding.tvSystemApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
                binding.tvSystemApps.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

                binding.tvDownloadedApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
                binding.tvDownloadedApps.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

            } else if (v == binding.tvApps) {
                binding.tvApps.requestFocus();
                binding.tvApps.setBackground(getResources().getDrawable(R.drawable.background_dark));
                binding.tvApps.setTextColor(getResources().getColor(R.color.white));

                binding.tvAllApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
                binding.tvAllApps.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

                binding.tvSystemApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
                binding.tvSystemApps.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

                binding.tvDownloadedApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
                binding.tvDownloadedApps.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

            } else if (v == binding.tvSystemApps) {
                binding.tvSystemApps.setBackground(getResources().getDrawable(R.drawable.background_dark));
                binding.tvSystemApps.setTextColor(getResources().getColor(R.color.white));

                binding.tvAllApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
                binding.tvAllApps.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

                binding.tvApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
                binding.tvApps.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

                binding.tvDownloadedApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
                binding.tvDownloadedApps.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

            } else if (v == binding.tvDownloadedApps) {
                binding.tvDownloadedApps.setBackground(getResources().getDrawable(R.drawable.background_dark));
                binding.tvDownloadedApps.setTextColor(getResources().getColor(R.color.white));

                binding.tvAllApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
                binding.tvAllApps.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

                binding.tvApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
                binding.tvApps.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

                binding.tvSystemApps.setBackground(getResources().getDrawable(R.drawable.background_transparent));
                binding.tvSystemApps.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

            }
        }

        // Each tab hides the other lists, shows the shared loading dialog, and reveals its own
        // list after a fixed delay: 10000 ms for all apps and 6500 ms for the rest. The delay is a
        // plain timer and does not wait for LoadAppsTask to finish. A reveal still pending from an
        // earlier tab is dropped first.
        handler.removeCallbacksAndMessages(null);
        switch (v.getId()) {
            case R.id.tvAllApps:
                dialogs.show();
                // Only the other two lists are hidden here. The list of the picked tab keeps its
                // current visibility until the Runnable sets it to VISIBLE.
                binding.rvApps.setVisibility(View.GONE);
                binding.rvSystemApps.setVisibility(View.GONE);
                // The handler was created on the main thread, so the Runnable also runs there and
                // may touch views.
                handler.postDelayed(
                        new Runnable() {
                            public void run() {
                                dialogs.dismiss();
                                binding.rvAllApps.setVisibility(View.VISIBLE);
                            }
                        }, 10000);
                return;
            case R.id.tvApps:
                dialogs.show();
                binding.rvSystemApps.setVisibility(View.GONE);
                binding.rvAllApps.setVisibility(View.GONE);
                handler.postDelayed(
                        new Runnable() {
                            public void run() {
                                dialogs.dismiss();
                                binding.rvApps.setVisibility(View.VISIBLE);
                            }
                        },
                        6500);
                return;

            case R.id.tvSyatemApps:
                dialogs.show();
                binding.rvApps.setVisibility(View.GONE);
                binding.rvAllApps.setVisibility(View.GONE);
                handler.postDelayed(
                        new Runnable() {
                            public void run() {
                                dialogs.dismiss();
                                binding.rvSystemApps.setVisibility(View.VISIBLE);
                            }
                        },
                        6500);
                return;

            // rvApps is the list bound to downloadedAppsAdapter, so this tab and tvApps reveal the
            // same list.
            case R.id.tvDownloadedApps:
                dialogs.show();
                binding.rvSystemApps.setVisibility(View.GONE);
                binding.rvAllApps.setVisibility(View.GONE);
                handler.postDelayed(
                        new Runnable() {
                            public void run() {
                                dialogs.dismiss();
                                binding.rvApps.setVisibility(View.VISIBLE);
                            }
                        },
                        6500);
                return;

            default:
                return;
        }
    }

    /**
     * Order matters here: the locale is changed before super.onCreate and setContentView so that
     * the inflated layout picks up strings in the chosen language. After that come the ads, the
     * loading dialog, the toolbar, the three lists, the tab and search listeners, the optional
     * load task, the banner and the first-run timer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        Resources res = getResources();
        // Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // The language tag comes from the App application object and is applied to this activity's
        // resources first.
        conf.setLocale(new Locale(((App) getApplicationContext()).getLanguage()));
        res.updateConfiguration(conf, dm);

        // The same language also becomes the JVM default locale and is written into the
        // application context's resources. Code that uses Locale.getDefault() or the application
        // context then formats and resolves in it too.
        Locale locale = new Locale(((App) getApplicationContext()).getLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;

        getApplicationContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
        // Assigning binding inside the call stores it before any later line in onCreate
        // dereferences it.
        setContentView((this.binding = ActivityNotificationAppsBinding.inflate(getLayoutInflater())).getRoot());

        nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");
        NotificationAdListener nativeAdListener = new NotificationAdListener(this);
        // The native ad loads asynchronously, and onCreate carries on without waiting for
        // NotificationAdListener's callbacks.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        dialogs = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();

        setSupportActionBar(this.binding.toolbar.toolbar);
        // getSupportActionBar() is non-null here because setSupportActionBar was called just above
        // with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.binding.toolbar.toolbarTitle.setText("Notification Apps");
        this.binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            // Dismisses the dialog and cancels the timer before opening FlashSettingsActivity;
            // this activity is not finished, so it stays on the back stack.
            public void onClick(View view) {
                Dialog dialog = NotificationAppsActivity.this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                CountDownTimer timer = cTimer;
                if (timer != null) {
                    timer.cancel();
                }
                startActivity(new Intent(NotificationAppsActivity.this, FlashSettingsActivity.class));

            }
        });


        // Each adapter starts from the list already held in AppSettings. When those lists are
        // filled, the tabs show apps without waiting for LoadAppsTask.
        this.downloadedAppsAdapter = new AppListAdapter(this, AppSettings.downloadedApps);
        this.binding.rvApps.setLayoutManager(new LinearLayoutManager(this));
        this.binding.rvApps.setNestedScrollingEnabled(false);
        // setHasFixedSize(true) tells RecyclerView that changes in the adapter's contents do not
        // change the RecyclerView's own size.
        this.binding.rvApps.setHasFixedSize(true);
        this.binding.rvApps.setAdapter(this.downloadedAppsAdapter);


        this.sysAdapter = new AppListAdapter(this, AppSettings.systemApps);
        this.binding.rvSystemApps.setLayoutManager(new LinearLayoutManager(this));
        this.binding.rvSystemApps.setNestedScrollingEnabled(false);
        this.binding.rvSystemApps.setHasFixedSize(true);
        this.binding.rvSystemApps.setAdapter(this.sysAdapter);

        // allAppsAdapter is declared further down the class; field order does not matter for use
        // inside a method.
        this.allAppsAdapter = new AppListAdapter(this, AppSettings.allApps);
        this.binding.rvAllApps.setLayoutManager(new LinearLayoutManager(this));
        this.binding.rvAllApps.setNestedScrollingEnabled(false);
        this.binding.rvAllApps.setHasFixedSize(true);
        this.binding.rvAllApps.setAdapter(this.allAppsAdapter);

        this.binding.tvAllApps.setOnClickListener(this);
        this.binding.tvApps.setOnClickListener(this);
        this.binding.tvSystemApps.setOnClickListener(this);
        this.binding.tvDownloadedApps.setOnClickListener(this);

        // Only the system list decides whether to load; the downloaded and all lists are not
        // checked. Any task already held in mLoadAppsTask is cancelled with interruption before
        // the new one starts.
        if (AppSettings.systemApps.size() <= 0) {
            AsyncTask<?, ?, ?> loadAppsTask = this.mLoadAppsTask;
            if (loadAppsTask != null) {
                loadAppsTask.cancel(true);
            }
            this.mLoadAppsTask = new LoadAppsTask();
            this.mLoadAppsTask.execute();
        }
        // The banner view is created in code and added to banner_container, looked up by id; the
        // bannerContainer field is not involved.
        this.adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.adView);
        this.adView.loadAd();
        // Every edit filters all three adapters with the same text, so the query stays applied
        // whichever tab is shown next.
        this.binding.searchInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                Log.e("TAG", "afterTextChanged: " + s.toString());
                downloadedAppsAdapter.appFilter.filter(s.toString());
                allAppsAdapter.appFilter.filter(s.toString());
                sysAdapter.appFilter.filter(s.toString());

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // The search icon only hides the keyboard, because filtering already happens as the text
        // changes.
        this.binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NotificationAppsActivity.hideKeyboard(NotificationAppsActivity.this);
            }
        });
        // A missing "isFirstRun" preference defaults to true, so a fresh install counts as a first
        // run. The timer ticks every 1000 ms for AppSettings.timeRemaining ms.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (this.prefs.getBoolean("isFirstRun", true)) {
            // The timer receives this activity and is stored in cTimer so that each exit path can
            // cancel it.
            this.cTimer = new NotificationPopupTimer(this, AppSettings.timeRemaining, 1000).start();
        }
    }

    /**
     * Hides the soft keyboard using the window token of the focused view, or of a fresh View when
     * nothing has focus.
     */
    public static void hideKeyboard(Activity activity) {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE, so this returns the
        // InputMethodManager.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");

        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flag 0 hides the keyboard whether it was shown implicitly or explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Bound to rvAllApps in onCreate and refreshed by LoadAppsTask together with the other two
     * adapters.
     */
    public AppListAdapter allAppsAdapter;
    public LinearLayout bannerContainer;

    /**
     * Raw AsyncTask used for its worker-thread and main-thread split. As a non-static inner class
     * it reaches the activity's fields through NotificationAppsActivity.this.
     */
    public final class LoadAppsTask extends AsyncTask {
        /**
         * Being private does not stop onCreate from calling it, because the enclosing class can
         * reach its inner class's private members.
         */
        private LoadAppsTask() {
        }

        public Object doInBackground(Object[] params) {
            // The three AppUtils queries run one after another on the worker thread; each result
            // replaces the field, so the adapters see nothing until onPostExecute.
            downloadedApps = AppUtils.getInstalledApps(NotificationAppsActivity.this, "DOWNLOADED");

            allApps = AppUtils.getInstalledApps(NotificationAppsActivity.this, "ALL");

            systemApps = AppUtils.getInstalledApps(NotificationAppsActivity.this, "SYSTEM");

            // The returned string is not read by onPostExecute.
            return "Executed";
        }

        /**
         * Runs on the main thread, so the adapters can be updated here. If the task was cancelled,
         * AsyncTask calls onCancelled instead and the adapters keep their old lists.
         */
        public void onPostExecute(Object result) {
            downloadedAppsAdapter.updateApps(downloadedApps);
            allAppsAdapter.updateApps(allApps);
            sysAdapter.updateApps(systemApps);
        }
    }

    /**
     * Dismissing the dialogs and dropping the pending tab reveal and the timer here stops them from
     * calling back into a destroyed activity.
     */
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // dialogs is built in onCreate, so it exists here whenever onCreate completed.
        dialogs.dismiss();
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        CountDownTimer timer = this.cTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * super.onBackPressed() is not called in this method. It runs BackPressHandler.handle(),
     * clears the dialog and timer, and opens FlashSettingsActivity without finishing this one.
     */
    public void onBackPressed() {
        BackPressHandler.handle();
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        CountDownTimer timer = this.cTimer;
        if (timer != null) {
            timer.cancel();
        }
        startActivity(new Intent(this, FlashSettingsActivity.class));
    }
}
