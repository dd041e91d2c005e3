/*
 * Adds no code to Application, only two static ad id constants; the tests check that it runs as
 * the application.
 */
package com.lanrilin.watchandearn;

import android.app.Application;

/**
 * The application; holds the ad unit ids, here the ad networks' public test ids.
 */
public class RewardApp extends Application {
    public static final String ADMOB_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
    public static final String FB_NATIVE = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
}
