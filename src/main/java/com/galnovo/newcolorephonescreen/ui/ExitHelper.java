package com.galnovo.newcolorephonescreen.ui;

/**
 * Hook FlashlightActivity calls when Back leaves the torch screen; the caller itself stops the
 * torch and moves on.
 */
public class ExitHelper {

    public static void onExit() {
    }
}
