/*
 * Static helpers: a connectivity check, and two intents that lead to this package's store listing,
 * one shared as text and one opened directly.
 */
package com.lanrilin.watchandearn.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.lanrilin.watchandearn.R;

public class AppUtils {
    /** The category posted to the server; nothing sets it, so every category is asked for. */
    public static String category = "";
    /** The list screen last brought to the front. */
    public static String VideoToken;

    /**
     * Null, as the offline test sets it, means no connection; a network that is still connecting
     * counts as none too.
     */
    public static boolean hasConnection(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        // The chooser lets the user pick where to share, and it holds the text intent in its
        // EXTRA_INTENT.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }

    public static void rateApp(Context context) {
        // Needs an app that handles market: URIs; with none, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
