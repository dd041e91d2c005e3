/*
 * Plays a local file in DetailActivity's activity_video layout but sets no title; the downloads
 * list opens it.
 */
package com.lanrilin.watchandearn.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

import com.lanrilin.watchandearn.R;

/**
 * Plays a saved video file, whose path comes as "Link".
 */
public class VideoViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        VideoView videoView = findViewById(R.id.videoView);
        // Takes a plain file path, not a parsed URI as in DetailActivity.
        videoView.setVideoPath(getIntent().getStringExtra("Link"));
        videoView.start();
    }
}
