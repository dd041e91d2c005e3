/*
 * Reads two string extras from the opening intent: "VideoName" for the title, and "VideoLink",
 * which is parsed as a URI and streamed.
 */
package com.lanrilin.watchandearn.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

import com.lanrilin.watchandearn.R;

/**
 * Plays the video that a list handed on, with its name as the title.
 */
public class DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        setTitle(getIntent().getStringExtra("VideoName"));
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("VideoLink")));
        // This is called before the stream is prepared; VideoView keeps the request and begins
        // playing once the stream is ready.
        videoView.start();
    }
}
