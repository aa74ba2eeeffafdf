/*
 * Path helpers for camera and picker results. getPath(Context) returns a photo directory inside
 * the app's external files area, and getPath(Context, Uri) resolves file Uris and media Uris to
 * paths. getFilePathFromURI copies a Uri's bytes into the cache directory, which yields a path
 * even when the Uri exposes none.
 */
package com.garlazo.trainingbase.school.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * 拍照图片的保存目录（应用专属外部目录，由 FileProvider 共享给相机）
     */
    public static String getPath(Context context) {
        // getExternalFilesDir can return null when external storage is unavailable, in which case
        // this call throws.
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
    }

    /**
     * file:// 或纯路径直接取路径；content:// 从媒体库查询文件路径，查不到返回 null
     */
    public static String getPath(Context context, Uri uri) {
        // A Uri with no scheme is treated as a bare file path.
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Queries the DATA column, which holds the absolute path of a media row. A provider
        // without that column either throws or returns no row, and both cases end in null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 把 uri 的内容复制到缓存目录，返回副本路径；失败返回 null
     */
    public static String getFilePathFromURI(Context context, Uri uri) {
        // The copy is named after the last segment of the Uri path, so two Uris ending in the same
        // segment write to the same cache file.
        File file = new File(context.getCacheDir(), new File(uri.getPath()).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1. Any exception, including a null input
            // stream, returns null.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
