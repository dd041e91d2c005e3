/*
 * Home menu screen that shows the stored coin balance, sends six buttons to other screens or to
 * share and rate actions, and shows ads. onCreate initialises SharedPref before anything reads it,
 * inflates the exit dialog, then starts a native ad load whose view is rendered into that dialog.
 * onResume re-reads the balance from the "coins" key each time the screen returns. Back does not
 * leave at once: it opens the exit dialog, where one button finishes the activity and the other
 * goes to the rating action.
 */
package com.lanrilin.watchandearn.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrilin.watchandearn.R;
import com.lanrilin.watchandearn.RewardApp;
import com.lanrilin.watchandearn.Utils.AppUtils;
import com.lanrilin.watchandearn.Utils.SharedPref;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class StartActivity extends Activity implements View.OnClickListener {
    TextView statusPoint;
    /**
     * Created once in onCreate and reused on every back press; it also hosts the native ad view.
     */
    private Dialog dialog;
    /**
     * Kept in a field so onAdLoaded can tell whether its callback belongs to the ad currently
     * held.
     */
    private NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Must run before onResume reads "coins", and onCreate always runs first.
        SharedPref.init(this);
        dialog = new Dialog(this);
        // The layout is set before loadNativeAd so the ad callback can find native_ad_container
        // inside the dialog.
        dialog.setContentView(R.layout.exit_dialog);
        loadNativeAd();
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        // All six buttons share this activity as listener; onClick dispatches on the view id.
        findViewById(R.id.payout).setOnClickListener(this);
        findViewById(R.id.latestVideo).setOnClickListener(this);
        findViewById(R.id.trendingVideo).setOnClickListener(this);
        findViewById(R.id.shareApp).setOnClickListener(this);
        findViewById(R.id.rateApp).setOnClickListener(this);
        findViewById(R.id.downloadVideo).setOnClickListener(this);
        statusPoint = findViewById(R.id.statusPoint);

        // As in the other screens, the interstitial is shown the moment it finishes loading.
        final InterstitialAd mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(RewardApp.ADMOB_INTERSTITIAL);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any id not listed below falls through and does nothing.
        switch (v.getId()) {
            case R.id.payout:
                startActivity(new Intent(this, PayoutActivity.class));
                break;
            case R.id.latestVideo:
                startActivity(new Intent(this, LatestActivity.class));
                break;
            case R.id.trendingVideo:
                startActivity(new Intent(this, PopularActivity.class));
                break;
            case R.id.shareApp:
                AppUtils.shareApp(this);
                break;
            case R.id.rateApp:
                AppUtils.rateApp(this);
                break;
            case R.id.downloadVideo:
                startActivity(new Intent(this, DownloadActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so the count is refreshed from storage each time; 0 is shown when
        // the key was never written.
        statusPoint.setText(String.valueOf(SharedPref.read("coins", 0)));
    }

    private void loadNativeAd() {
        nativeAd = new NativeAd(this, RewardApp.FB_NATIVE);
        // The error and other callbacks are empty, so a failed load leaves the dialog without an
        // ad and nothing is reported.
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Ignores a callback for any ad other than the one held in the field.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Loaded once per onCreate, so the rendered view is added to the container once
                // and stays there across repeated dialog openings.
                View nativeAdView = NativeAdView.render(StartActivity.this, nativeAd, NativeAdView.Type.HEIGHT_300);
                LinearLayout nativeAdContainer = dialog.findViewById(R.id.native_ad_container);
                nativeAdContainer.addView(nativeAdView);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        // Re-applied on every back press; the transparent background lets the layout's own shape
        // show, and MATCH_PARENT stretches the dialog across the screen width.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        Button btnYes = dialog.findViewById(R.id.btnYes);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        // Listeners are set again on each press, replacing the earlier ones rather than adding to
        // them.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismisses first so the dialog window is closed before the activity finishes.
                finish();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // This button keeps the activity open and only starts the rating action.
                AppUtils.rateApp(StartActivity.this);
            }
        });
        dialog.show();
    }
}
