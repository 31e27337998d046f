/*
 * Drives photo selection in two steps: showSelectPhotoDialog starts either the camera or the
 * gallery picker for a result, and the activity later hands the result Intent to getRealFilePath
 * to turn it into a file path. The camera branch stores a MediaStore uri in cameraUri, so the same
 * PhotoHelper instance must receive the result. Content the resolver cannot map to a path is
 * copied into the cache directory.
 */
package com.cylarix.frameworks.media;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

/**
 * Lets the user take a photo or pick one from the gallery (the activity gets the result with
 * REQUEST_CAMERA or REQUEST_GALLERY), then gives the chosen photo's file path.
 */
public class PhotoHelper {
    /**
     * Request codes the activity's onActivityResult compares against; they need to differ from the
     * activity's other request codes.
     */
    public static final int REQUEST_CAMERA = 0x71;
    public static final int REQUEST_GALLERY = 0x72;

    /** Where the camera was asked to save its photo; null when it returns a thumbnail. */
    private Uri cameraUri;

    @Inject
    public PhotoHelper() {
    }

    public void showSelectPhotoDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("选择图片")
                .setItems(new CharSequence[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The first item starts the camera; any other index opens the gallery.
                        if (which == 0) {
                            takePhoto(activity);
                        } else {
                            activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
                        }
                    }
                })
                .show();
    }

    private void takePhoto(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // Inserting an empty row reserves a MediaStore uri for the camera to write to; any
            // RuntimeException from the resolver leaves cameraUri null, and the camera then
            // returns a thumbnail in the "data" extra.
            cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new ContentValues());
        } catch (RuntimeException e) {
            cameraUri = null;
        }
        if (cameraUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        }
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * The path of the photo a result names: its content:// or file:// uri, else the camera's
     * output, else its thumbnail saved to the cache; null when there is none.
     */
    public String getRealFilePath(Context context, Intent data) {
        // The result's own uri wins. When the result has none, cameraUri from the last takePhoto
        // is used, and this also applies to a gallery result with no uri.
        Uri uri = data != null && data.getData() != null ? data.getData() : cameraUri;
        if (uri == null) {
            // The camera's thumbnail Bitmap; a missing extra yields null.
            Bitmap thumbnail = data == null ? null : (Bitmap) data.getParcelableExtra("data");
            return thumbnail == null ? null : saveThumbnail(context, thumbnail);
        }
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                null, null, null);
        if (cursor != null) {
            try {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // The DATA column may be absent or hold null; either case falls through to copying
                // the stream.
                if (cursor.moveToFirst() && column >= 0 && cursor.getString(column) != null) {
                    return cursor.getString(column);
                }
            } finally {
                cursor.close();
            }
        }
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        // The millisecond timestamp keeps names distinct across calls made at different
        // milliseconds.
        File file = new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A null stream yields a null path.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            // Copies until read returns -1 at end of stream; read returns 0 only for an empty
            // buffer, so the test > 0 suffices.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    private static String saveThumbnail(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
