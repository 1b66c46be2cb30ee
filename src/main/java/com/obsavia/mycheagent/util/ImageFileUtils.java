/*
 * Saves bitmaps as JPEG files on external storage, creates the directories they go in, checks
 * whether a path exists, and reads text assets. saveBitmapToSdCard relies on the other helpers: it
 * checks storage state, tests for the directory with fileExists and creates it with getSdDirectory
 * before writing. Errors are printed and not rethrown.
 */
package com.obsavia.mycheagent.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.obsavia.mycheagent.config.Constants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ImageFileUtils {

    public static void saveBitmapToSdCard(Bitmap bitmap, String name, String path) {

        if (!StorageStateUtils.isExternalStorageWritable()) {
            AppLogger.log("", "未检测到sd卡");
        } else {
            AppLogger.log("", "保存图片");
            try {
                // fileExists looks under Constants.temporaryDir, while the file below is written
                // under Constants.imageDir.
                if (!fileExists(path)) {
                    getSdDirectory(path);
                }
                File dirFile = new File(Constants.imageDir + path);
                // The extension is appended to name, so name "a1" becomes a1.JPEG inside that
                // directory.
                File myCaptureFile = new File(dirFile, name + ".JPEG");

                // The stream is closed even if compress throws.
                try (FileOutputStream out = new FileOutputStream(myCaptureFile)) {
                    // Quality 100 keeps the most JPEG detail at the largest file size.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                }

                AppLogger.log("", "已经保存");

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static File getSdDirectory(String dir) {
        File dirFile = new File(Constants.imageDir + dir);
        String state = Environment.getExternalStorageState();
        // Directories are made only when external media is mounted. The File is returned either
        // way, so callers cannot tell from it whether the directory exists.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            System.out.println("createSDDir:" + dirFile.getAbsolutePath());
            // mkdirs returns false when the directory already exists, so a printed false does not
            // by itself mean failure.
            System.out.println("createSDDir:" + dirFile.mkdirs());
        }
        return dirFile;
    }

    public static boolean fileExists(String dir) {
        File file = new File(Constants.temporaryDir + dir);
        if (file.isFile()) ;
        // True for a directory as well as for a plain file.
        return file.exists();
    }

    /**
     * 读取asset中的文件内容
     *
     * @param fileName asset中的文件名称
     * @return 文件内容
     */
    public static String readAssetAsString(Context ctx, String fileName) {

        String result = "";
        try {
            InputStream in = ctx.getResources().getAssets().open(fileName);
            InputStreamReader inputReader = new InputStreamReader(in, "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);

            String line;
            // Line breaks are dropped while joining, so an asset with line "a" then line "b" comes
            // back as "ab".
            while ((line = bufReader.readLine()) != null)
                result += line;
            bufReader.close();

        } catch (Exception e) {
            // On failure the text read so far is returned, which is nothing at all if the asset
            // could not be opened.
            e.printStackTrace();
        }
        return result;
    }
}
