/*
 * Shows a vertical list of videos fetched from the server, with a banner ad and an interstitial
 * ad. onCreate sets up the RecyclerView and a progress dialog, then getPopularList posts the
 * shared AppUtils.category to Api.baseurl plus endpoint() through a Volley queue. The response
 * callback turns each JSON item into a ModelVideo and hands the finished list to a
 * LatestListAdapter, whose rows open DetailActivity. The queue is kept in a field so onDestroy can
 * stop it. onResume writes "Popular" into the shared AppUtils.VideoToken.
 */
package com.lanrilin.watchandearn.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.lanrilin.watchandearn.Adapter.LatestListAdapter;
import com.lanrilin.watchandearn.R;
import com.lanrilin.watchandearn.RewardApp;
import com.lanrilin.watchandearn.Utils.Api;
import com.lanrilin.watchandearn.Utils.AppUtils;
import com.lanrilin.watchandearn.Utils.CustomRequest;
import com.lanrilin.watchandearn.model.ModelVideo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopularActivity extends AppCompatActivity {
    RecyclerView listPopular;
    ArrayList<ModelVideo> videoData;
    ProgressDialog dialog;
    /**
     * Stays null until getPopularList runs with a connection, which is why onDestroy checks it
     * before stopping.
     */
    RequestQueue queue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listPopular = findViewById(R.id.listPopular);
        listPopular.setLayoutManager(new LinearLayoutManager(this));
        listPopular.setItemAnimator(new DefaultItemAnimator());
        // The dialog cannot be cancelled, so the screen stays blocked until a response, a parse
        // failure or a network error dismisses it.
        dialog  = new ProgressDialog(PopularActivity.this);
        dialog.setMessage("Loading data");
        dialog.setCancelable(false);
        // Without a connection this does nothing, so the list stays empty and no dialog or message
        // appears.
        getPopularList();
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        // Final so the anonymous listener can reach it; the interstitial is shown as soon as it
        // loads, once per onCreate.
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
    public void onResume() {
        super.onResume();
        // Set on every resume, not only in onCreate, so the shared value is reassigned whenever
        // this screen comes back to the front.
        AppUtils.VideoToken = "Popular";
    }

    private void getPopularList(){
        if (AppUtils.hasConnection(this)) {
            dialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("category_name", AppUtils.category);
            CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, Api.baseurl + endpoint(), params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // A missing "data" key, or a missing field in any item, throws
                        // JSONException; the catch closes the dialog and no adapter is set, so
                        // items parsed before the failure are never shown.
                        JSONArray videos = response.getJSONArray("data");
                        // A fresh list is built for each response, so the adapter never sees items
                        // from an earlier fetch.
                        videoData = new ArrayList<>();
                        for (int i = 0; i < videos.length(); i++) {
                            JSONObject object = videos.getJSONObject(i);
                            ModelVideo modelVideo = new ModelVideo();
                            modelVideo.setVideoDisplayName(object.getString("video_disp_name"));
                            modelVideo.setVideoImage(object.getString("video_thumbnail"));
                            modelVideo.setVideoUrl(object.getString("video_name"));
                            videoData.add(modelVideo);
                            // The adapter is attached only after the last item is added; with 3
                            // videos, items 0 and 1 are added, then at i == 2 the third is added
                            // and all three are shown and the dialog closes.
                            if (i == videos.length() - 1) {
                                listPopular.setAdapter(new LatestListAdapter(PopularActivity.this, videoData));
                                dialog.dismiss();
                            }
                        }
                        // An empty array skips the loop body, so this is the only dismiss in that
                        // case and no adapter is set.
                        if (videos.length() == 0) dialog.dismiss();
                    } catch (JSONException e) {
                        dialog.dismiss();
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP failures are only logged; the list keeps whatever it showed
                    // before.
                    Log.e("ERROR", "==> " + error.toString());
                    dialog.dismiss();
                }
            });
            // Caching is off, so each call reaches the server instead of replaying an earlier
            // response.
            jsObjRequest.setShouldCache(false);
            // A new queue is built for each call; the field keeps only the latest one for
            // onDestroy.
            queue = Volley.newRequestQueue(this);
            queue.add(jsObjRequest);
        }
    }

    /** The server's list that this screen shows. */
    String endpoint() {
        // The only place the request path is chosen; getPopularList joins it to Api.baseurl, and
        // the parsing and adapter do not depend on it.
        return Api.randomVideo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers so requests still waiting in it are not processed after
        // the activity is gone.
        if (queue != null) queue.stop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is routed through onBackPressed, so it closes the screen the same way the
        // back button does.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
