/*
 * Finishes a download. An .mp4 file is copied into the device's shared video storage, and
 * onSuccess gets a filesystem path resolved from the resulting Uri. Any other file, or a save that
 * failed, reports the downloaded file's own path instead. Below Android Q the bytes are copied by
 * hand into DCIM/<package name>/ and scanned; from Q on, a MediaStore video row is inserted and
 * filled through the content resolver. The progress dialog is dismissed after whichever callback
 * runs.
 */
package app.dialog;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import app.data.MediaScanListener;
import app.util.AppUtils;

public class MediaSaveTask implements Runnable {
    public final DownloadTask.DownloadResultHandler holder;
    public final File videoFile;

    public MediaSaveTask(DownloadTask.DownloadResultHandler holder, File videoFile) {
        this.holder = holder;
        this.videoFile = videoFile;
    }

    @Override
    public void run() {
        // endsWith is case-sensitive, so e.g. "clip.MP4" fails this check and goes straight to the
        // plain-path success at the end.
        if (videoFile.getPath().endsWith(".mp4")) {
            Context context = holder.task.dialogHolder.context;
            String video = videoFile.getAbsolutePath();
            Log.d("SaveUtils", "saveVideoToAlbum() videoFile = [" + video + "]");
            Uri savedUri = null;

            // Before scoped storage, public external directories can be written directly, so the
            // file is copied by hand; Q and later go through MediaStore.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                //把文件插入到系统图库
                File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File file = new File(video);
                // The package-name folder is created when missing; if the copy still fails, the
                // catch below takes over.
                File newFile = new File(pictures, context.getPackageName() + File.separator + file.getName());
                newFile.getParentFile().mkdirs();

                FileInputStream inStream = null;
                BufferedOutputStream outStream = null;
                try {
                    inStream = new FileInputStream(file);
                    outStream = new BufferedOutputStream(new FileOutputStream(newFile));
                    // Copies in 1 KB chunks; read returns -1 at end of stream, which ends the
                    // loop.
                    byte[] buffer = new byte[1024];

                    int length;
                    while ((length = inStream.read(buffer)) > 0) {
                        outStream.write(buffer, 0, length);
                    }
                    MediaScannerConnection.scanFile(context, new String[]{newFile.getAbsolutePath()}, new String[]{"video/*"}, MediaScanListener.INSTANCE);
                    savedUri = Uri.fromFile(newFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A null Uri makes the code below report the downloaded file's path instead.
                    savedUri = null;
                } finally {
                    // Closes whichever streams were opened, also after a failed copy.
                    try {
                        if (inStream != null) {
                            inStream.close();
                        }
                        if (outStream != null) {
                            outStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    ContentResolver resolver = context.getContentResolver();

                    File file = new File(video);
                    ContentValues contentValues = AppUtils.buildVideoContentValues(context, file, System.currentTimeMillis());
                    // Inserting creates the MediaStore row whose Uri is the destination for the
                    // bytes and the later update.
                    Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                    // 将视频内容写入新建的媒体条目
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
                        OutputStream outputStream = resolver.openOutputStream(uri);
                        Files.copy(file.toPath(), outputStream);
                        outputStream.close();
                        // Once its bytes live in the MediaStore entry, the downloaded copy is
                        // removed so the video is not kept twice.
                        file.delete();
                    }
                    contentValues.clear();
                    // Setting IS_PENDING to 0 makes the entry visible to other apps.
                    contentValues.put(MediaStore.Video.Media.IS_PENDING, 0);
                    context.getContentResolver().update(uri, contentValues, null, null);
                    // Also announces the new Uri to the media scanner.
                    context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                    savedUri = uri;
                } catch (Exception e) {
                    e.printStackTrace();
                    savedUri = null;
                }
            }
            if (savedUri != null) {
                String path = null;
                Uri documentUri = savedUri;
                if (DocumentsContract.isDocumentUri(context, documentUri)) {
                    if ("com.android.externalstorage.documents".equals(documentUri.getAuthority())) {
                        // External-storage document ids have the form volume:relativePath, e.g.
                        // "primary:DCIM/x.mp4". Only the primary volume is mapped, to the external
                        // storage root plus the relative part.
                        String[] split = DocumentsContract.getDocumentId(documentUri).split(":");
                        String type = split[0];
                        if ("primary".equalsIgnoreCase(type)) {
                            path = Environment.getExternalStorageDirectory() + "/" + split[1];
                        }
                    } else if ("com.android.providers.downloads.documents".equals(documentUri.getAuthority())) {
                        String id = DocumentsContract.getDocumentId(documentUri);
                        // The document id is read as a numeric row id and appended to the public
                        // downloads Uri, which is then queried for its data column.
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                        path = AppUtils.getDataColumn(context, contentUri, null, null);
                    } else if ("com.android.providers.media.documents".equals(documentUri.getAuthority())) {
                        // Media document ids have the form type:rowId, e.g. "video:42", which
                        // becomes a query on the video table with _id=42.
                        String[] split = DocumentsContract.getDocumentId(documentUri).split(":");
                        String type = split[0];
                        Uri contentUri = null;
                        if ("image".equals(type)) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else if ("video".equals(type)) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        } else if ("audio".equals(type)) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }
                        path = AppUtils.getDataColumn(context, contentUri, "_id=?", new String[]{"" + split[1]});
                    }
                } else if ("content".equalsIgnoreCase(documentUri.getScheme())) {
                    if ("com.google.android.apps.photos.content".equals(documentUri.getAuthority())) {
                        // For this photos authority the last path segment is taken as the path,
                        // with no query.
                        path = documentUri.getLastPathSegment();
                    } else {
                        path = AppUtils.getDataColumn(context, documentUri, null, null);
                    }
                } else if ("file".equalsIgnoreCase(documentUri.getScheme())) {
                    path = documentUri.getPath();
                }
                // path may still be null when no branch matched or the lookup found nothing; it is
                // passed on as is.
                holder.task.dialogHolder.callback.onSuccess(path);
            } else {
                holder.task.dialogHolder.callback.onSuccess(videoFile.getPath());
            }
        } else {
            holder.task.dialogHolder.callback.onSuccess(videoFile.getPath());
        }
        // Runs after whichever success callback was made above, so the dialog stays up until a
        // path has been reported.
        holder.task.dialogHolder.dialog.dismiss();
    }
}
