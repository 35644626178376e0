/*
 * Renders a view into a bitmap and writes bitmaps as JPEG files in an images folder under the app
 * cache; the folder is found through MyApplication.instance.
 */
package com.evvinia.tourist.untils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.evvinia.tourist.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把布局画成图片，以及把图片存成文件（放在应用缓存目录的 images 文件夹下）。
 */
public class BitmapUtil {

    /**
     * 按给定宽高把 view 画到一张新的白底 Bitmap 上（JPEG 没有透明，透明处会变黑）
     */
    public static Bitmap convertViewToBitmap(View view, int width, int height) {
        // The view draws at its own laid-out size, and anything beyond width by height is clipped
        // by the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 存成 jpg 文件，文件名取当前时间
     */
    public static File convertBitmap2Jpg(Bitmap bitmap) {
        // Two calls within the same millisecond use the same file name, and the second overwrites
        // the first.
        return save(bitmap, "note_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 存成以 id 命名的 jpg 文件（同一 id 覆盖旧文件）
     */
    public static File getFile(Bitmap bitmap, String id) {
        return save(bitmap, "module_" + id + ".jpg");
    }

    private static File save(Bitmap bitmap, String fileName) {
        File dir = new File(MyApplication.instance.getCacheDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 90 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // The File is returned even when an IOException was caught, so it may be empty or absent.
        return file;
    }
}
