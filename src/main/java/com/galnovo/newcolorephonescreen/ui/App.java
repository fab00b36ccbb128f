package com.galnovo.newcolorephonescreen.ui;

import android.app.Application;
import android.content.Intent;

/**
 * The app's Application. It keeps the chosen language in the "settings" preferences, starts
 * StickyService and loads the app-open ad.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        startService(new Intent(this, StickyService.class));
        new AppOpenManager(this).loadAd();
    }

    /**
     * The saved language code, "en" when none is saved.
     */
    public String getLanguage() {
        return getSharedPreferences("settings", MODE_PRIVATE).getString("LANGUAGE", "en");
    }

    public void setLanguage(String language) {
        getSharedPreferences("settings", MODE_PRIVATE).edit().putString("LANGUAGE", language).apply();
    }
}
