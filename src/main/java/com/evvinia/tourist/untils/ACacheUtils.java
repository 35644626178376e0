/*
 * Key-value cache of serializable objects: each key is one file in an ACache folder under the app
 * cache directory, written and read with Java serialization. Every get() call builds a new
 * instance, so the synchronized methods lock only that instance and do not order calls made
 * through different instances.
 */
package com.evvinia.tourist.untils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 简单的对象缓存：每个 key 一个文件，放在应用缓存目录的 ACache 文件夹下，值用 Java 序列化保存。
 */
public class ACacheUtils {

    private final File mCacheDir;

    private ACacheUtils(File cacheDir) {
        mCacheDir = cacheDir;
        // Created up front so that put can open files in the folder without checking for it.
        if (!mCacheDir.exists()) {
            mCacheDir.mkdirs();
        }
    }

    public static ACacheUtils get(Context context) {
        return new ACacheUtils(new File(context.getCacheDir(), "ACache"));
    }

    private File fileOf(String key) {
        // The file name is String.valueOf(key.hashCode()); a null key throws NullPointerException.
        return new File(mCacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * 保存对象；value 为 null 时删除该 key
     */
    public synchronized void put(String key, Serializable value) {
        File file = fileOf(key);
        if (value == null) {
            file.delete();
            return;
        }
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write deletes the partial file, so the key then reads as absent.
            file.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 读取对象，没有缓存或读取失败时返回 null
     */
    public synchronized Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // Returns the stored object as Object; callers cast it to the type they stored.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
