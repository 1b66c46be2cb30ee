package com.obsavia.mycheagent.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

    private static String baseDir = "";
    public static String basePath = "";

    /**
     * Only edge sets the sample size; otherEdge is never read. For example, 4000x3000 with edge
     * 720 gives 4000/720 = 5, so about 800x600 is decoded.
     */
    public static Bitmap decodeSampledBitmap(String pathName, float edge, float otherEdge) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // A bounds-only pass fills outWidth and outHeight without decoding any pixels.
        BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;
        // A square image is sampled by its width, like a wide one.
        int sampleSize = width >= height ? (int) (options.outWidth / edge) :
                (width < height ? (int) (options.outHeight / edge) : 1);
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        return BitmapFactory.decodeFile(pathName, options);
    }

}
