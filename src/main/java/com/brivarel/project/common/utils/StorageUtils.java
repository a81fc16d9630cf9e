/*
 * Locates, measures, formats and empties the cache folders. getCacheDirectory prefers the external
 * cache when storage is mounted and otherwise uses the internal one; clearAllCache empties both.
 * getFolderSize sums bytes recursively, and getFormatSize prints them in the largest unit below
 * 1024 with two decimals.
 */
package com.brivarel.project.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Cache folders: where they are, how big they are, and clearing them.
 */
public class StorageUtils {

    public static File getCacheDirectory(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even while storage reports mounted, so this check
        // covers both that and the unmounted case.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }

    /**
     * Bytes in the folder and all below it; 0 for a missing folder.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] files = file.listFiles();
        // listFiles returns null for a plain file or an unreadable folder; the file's own length
        // is used then.
        if (files == null) {
            return file.length();
        }
        for (File child : files) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    public static String getFormatSize(long size) {
        return getFormatSize((double) size);
    }

    /**
     * e.g. 1536 bytes gives "1.50KB".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 the raw double is printed, e.g. 512 gives "512.0Byte".
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            // e.g. 2621440 bytes is 2560 KB, not below 1024, so this branch gives 2.50MB.
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    // Results of child deletions are ignored; a file that cannot be deleted stays
                    // and the walk goes on.
                    deleteDir(new File(dir, child));
                }
            }
            // The cache folders themselves stay.
            return true;
        }
        return dir.delete();
    }
}
