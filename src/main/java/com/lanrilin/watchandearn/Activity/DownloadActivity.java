/*
 * Reads the app's external Downloads folder only in onCreate and hands each entry's path to
 * SavedListAdapter in a vertical list, so files saved later appear only when the screen is next
 * created.
 */
package com.lanrilin.watchandearn.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanrilin.watchandearn.Adapter.SavedListAdapter;
import com.lanrilin.watchandearn.R;

import java.io.File;

/**
 * Lists the videos saved in the app's own downloads folder.
 */
public class DownloadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        RecyclerView listSaved = findViewById(R.id.listSaved);
        listSaved.setLayoutManager(new LinearLayoutManager(this));
        // listFiles gives null for a missing folder.
        File[] files = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        // A missing folder therefore shows an empty list; the paths keep listFiles order, which is
        // not guaranteed to be sorted.
        String[] paths = new String[files == null ? 0 : files.length];
        for (int i = 0; i < paths.length; i++) {
            // No filter is applied, so every entry, subfolders included, becomes a row.
            paths[i] = files[i].getPath();
        }
        listSaved.setAdapter(new SavedListAdapter(this, paths));
    }
}
