/*
 * Resolves app storage directories, preferring the app's external files directory when external
 * media is mounted and falling back to the internal cache directory. getImageDirectory builds the
 * path and creates the directory, and getImageFile uses it to hand out a file under the image
 * subdirectory.
 */
package com.obsavia.mycheagent.util;

import android.os.Environment;

import com.obsavia.mycheagent.application.MyApplication;

import java.io.File;
import java.io.IOException;

public class StorageUtils {
    public StorageUtils() {
    }

    public static String getImageDirectory(String path) {
        StringBuilder sb = new StringBuilder();
        if(isExternalStorageMounted()) {
            sb.append(getExternalDirectory());
        } else {
            sb.append(getCacheDirectory());
        }

        sb.append(path);
        sb.append(File.separator);
        // For path "image", the result is the external files directory plus "image/". The result
        // is null when the directory cannot be created.
        return !ensureDirectory(sb.toString())?null:sb.toString();
    }

    public static File getImageFile(String filename) {
        String dir = getImageDirectory("image");
        File file = new File(dir + filename);
        if(!file.exists()) {
            try {
                // Creates an empty file so the returned File exists. An IOException is printed,
                // and the File is still returned.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }


    public static boolean ensureDirectory(String path) {
        File file = new File(path);
        // True when the path is already a directory. Otherwise the result is that of mkdirs, which
        // is false if a plain file already sits at that path.
        return !file.exists() || !file.isDirectory()?file.mkdirs():true;
    }

    public static String getExternalDirectory() {
        return MyApplication.getContext().getExternalFilesDir("") + File.separator;
    }

    public static String getCacheDirectory() {
        File cache = MyApplication.getContext().getCacheDir();
        return cache == null?null:cache.getAbsolutePath() + "/";
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
