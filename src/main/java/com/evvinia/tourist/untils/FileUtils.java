/*
 * Turns a picked image into a File for upload. A readable path is used first, then the path of a
 * file-scheme Uri; otherwise the Uri's content is copied into a picked folder under the app cache.
 */
package com.evvinia.tourist.untils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 由相册返回的 Uri 取得可上传的文件。
 */
public class FileUtils {

    /**
     * path 是可读的本地文件时直接用它；否则把 Uri 的内容复制到缓存目录，返回复制出的文件（失败返回 null）
     */
    public static File getFileByUri(Uri uri, Context context, String path) {
        // A null path, or one that is not a readable file, falls through to the Uri.
        if (path != null) {
            File file = new File(path);
            if (file.isFile() && file.canRead()) {
                return file;
            }
        }
        // A file: Uri is returned as a File without checking that the file exists.
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        String name = uri.getLastPathSegment();
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The time prefix keeps repeated picks distinct. Characters other than letters, digits,
        // underscore, dot and hyphen become underscores, so "IMG 1.jpg" becomes "IMG_1.jpg".
        File file = new File(dir, System.currentTimeMillis() + "_" + (name == null ? "image" : name.replaceAll("[^\\w.-]", "_")));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                // The resolver returned no stream, so nothing has been written.
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            // Any open, read or write failure returns null.
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
