/*
 * Reads the device's pictures from the media store on a background thread, newest first by
 * DATE_ADDED. Each row becomes a MediaDetailsInfo of type "1" whose image URL is the file path
 * column. The finished list is added to images on the UI thread, and then LocalImageListSetupTask
 * runs with this activity.
 */
package com.music.qishui.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.R;
import com.music.qishui.adapter.LocalImageListAdapter;
import com.music.qishui.bean.MediaDetailsInfo;

import java.util.ArrayList;

import app.ui.listeners.LocalImageListSetupTask;

/** The pictures on the device, newest first, read from the media store off the main thread. */
public class LocalImageListActivity extends AppCompatActivity {

    public ArrayList<MediaDetailsInfo> images = new ArrayList<>();
    public LocalImageListAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_image_list);
        recyclerView = findViewById(R.id.recyclerView);
        new Thread(() -> {
            ArrayList<MediaDetailsInfo> found = new ArrayList<>();
            // The query may return a null cursor, which the loop condition handles;
            // try-with-resources closes the cursor.
            try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.DATA},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    MediaDetailsInfo info = new MediaDetailsInfo();
                    // Column indexes follow the projection order: 0 is _ID, 1 is TITLE and 2 is
                    // DATA.
                    info.setId(cursor.getString(0));
                    info.setTitle(cursor.getString(1));
                    info.setImgUrl(cursor.getString(2));
                    info.setType("1");
                    found.add(info);
                }
            }
            // Rows are collected in a local list, so the shared images list is only touched on the
            // UI thread.
            runOnUiThread(() -> {
                images.addAll(found);
                new LocalImageListSetupTask(this).run();
            });
        }).start();
    }
}
