/*
 * Runs a picture upload from the gallery's answer to a like on the uploaded item. The Gallery
 * provider answers the query for the picked URI with the file named by its static path, which the
 * test sets before registering the provider. The main screen's onActivityResult sends that file to
 * the backend. MyUploadResourcesFragment then lists the user's uploads, its first item opens
 * WallpaperDetailsActivity, and the test likes it there.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.activity.WallpaperDetailsActivity;
import com.music.qishui.fragment.MyUploadResourcesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.data.AppPrefs;

/** Uploading a picture, then finding it in My uploads and liking it there. */
public class UploadTest extends AppTest {

    /** The gallery's answer for the picked file: a picture (no duration) at the path it names. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is registered; query reads it for both the path
         * column and the file's size.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // One row under the video table's column names: id 7, the same as the last segment of
            // the URI the test hands over, DURATION 0, and the size read from the file at path.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE});
            c.addRow(new Object[]{7, "sunset", path, 0, new File(path).length()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a PNG image, whatever it names.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // This flow never writes to the gallery, so insert stores nothing and delete and
            // update change no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void anUploadedPictureShowsInMyUploadsAndCanBeLikedThere() throws IOException {
        MainActivity main = AppHost.startApp().get();
        String userId = AppPrefs.getUserId(main);
        // The file lives in the app's cache dir and holds seven bytes, so the size column comes
        // out nonzero.
        File picked = new File(main.getCacheDir(), "sunset.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        Gallery.path = picked.getPath();
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        // Delivers the pick as a gallery result would arrive, with request code 1000, RESULT_OK
        // and the item's URI as data.
        main.onActivityResult(1000, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/7")));
        // uploads(userId) lists the ids the backend stored for this user; one entry means the
        // upload reached it.
        AppHost.waitFor("the upload", () -> AppHost.server().uploads(userId).size() == 1);

        MyUploadResourcesFragment uploads = new MyUploadResourcesFragment();
        Bundle args = new Bundle();
        args.putInt("type", 1);
        uploads.setArguments(args);
        // commitNow attaches the fragment at once, so its loading has started before the wait
        // below.
        main.getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, uploads).commitNow();
        AppHost.waitFor("my uploads", () -> uploads.mediaList.size() == 1);
        assertEquals(AppHost.server().uploads(userId).get(0), uploads.mediaList.get(0).getId());
        // With a single item, the first page is also the last one.
        assertTrue(uploads.lastPage);

        // Calls the adapter's click listener directly for position 0, with a null view.
        uploads.adapter.onItemClickListener.onItemClick(uploads.adapter, null, 0);
        WallpaperDetailsActivity details = AppHost.nextStarted(WallpaperDetailsActivity.class).get();
        AppHost.settle();
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; the settle above
        // lets it lay out, so the holder for position 0 exists.
        RecyclerView pages = (RecyclerView) details.viewPager2.getChildAt(0);
        AppHost.click(pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.likeLayout));
        AppHost.waitFor("the like", () -> details.pagerAdapter.items.get(0).isLike());
    }
}
