/*
 * Keeps one static SharedPreferences on the private file named after the package. init must run in
 * the process before read, or read throws NullPointerException on the unset field.
 */
package com.lanrilin.watchandearn.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, such as the coin count.
 */
public class SharedPref {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static int read(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }
}
