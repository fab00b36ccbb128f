/*
 * The constructor registers it for every activity's lifecycle; loadAd keeps the ad in appOpenAd
 * once its load succeeds, and onActivityStarted shows that ad over the activity being started when
 * none is showing. A failed load leaves appOpenAd as it was, so after a failure nothing new shows
 * until a later loadAd succeeds.
 */
package com.galnovo.newcolorephonescreen.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.listeners.AppOpenCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads the app-open ad and shows it when a screen of the app starts, once it has loaded.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so one flag covers every AppOpenManager instance.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd;
    public final App app;

    public AppOpenManager(App app) {
        this.app = app;
        // Registered in the constructor, so callbacks arrive for every activity started after
        // App's onCreate.
        app.registerActivityLifecycleCallbacks(this);
    }

    public void loadAd() {
        // The load is asynchronous; a screen started before this callback runs gets no ad.
        AppOpenAd.load(app, "YOUR_APP_OPEN_AD_UNIT_ID", new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // AppOpenCallback clears appOpenAd and loads the next one once this ad is dismissed.
        if (!isShowingAd && appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
            appOpenAd.show(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
