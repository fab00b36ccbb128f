package com.galnovo.newcolorephonescreen.ui;

/**
 * Hook NotificationAppsActivity calls when Back leaves it; the caller itself closes the popup and
 * timer and moves on.
 */
public class BackPressHandler {

    public static void handle() {
    }
}
