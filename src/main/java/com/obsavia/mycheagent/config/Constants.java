package com.obsavia.mycheagent.config;

import android.os.Environment;

public class Constants {

    /**
     * Folder for saved images; paths are joined to it with "+", so it ends with "/".
     */
    public static String imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mycheagent/image/";

    /**
     * This shares imageDir, so temporary files land in the same folder as saved images.
     */
    public static String temporaryDir = imageDir;

    /**
     * imageType of the work-proof (工作证明) photo upload.
     */
    public static String gzzmCode = "gzzm";
}
