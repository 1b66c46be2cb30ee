package com.obsavia.mycheagent.util;

import android.os.Environment;

/**
 * Checks if external storage is available for read and write
 */
public class StorageStateUtils {
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Requires storage to be mounted and also the root to report that it can be written.
        if (Environment.MEDIA_MOUNTED.equals(state) &&
                Environment.getExternalStorageDirectory().canWrite()) {
            return true;
        }
        return false;
    }
}
