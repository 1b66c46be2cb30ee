/*
 * Converts bitmaps to and from bytes: it saves a bitmap as a PNG file, decodes Base64 text into a
 * bitmap, and turns an image file into Base64 JPEG text. Failures are printed and swallowed, so
 * callers see a null result or no file rather than an exception.
 */
package com.obsavia.mycheagent.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapCodec {

    /**
     * For PNG the quality value is ignored by compression. The stream is closed even if writing
     * fails.
     */
    public static void saveBitmapAsPng(String filename, Bitmap bitmap) {
        // A null bitmap writes nothing and creates no file.
        if (bitmap != null) {
            try {
                try (FileOutputStream fos = new FileOutputStream(filename)) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
                    byte[] bytes = baos.toByteArray();
                    fos.write(bytes);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the text is not valid Base64, because the decode error is caught. It also
     * returns null when the bytes are not an image BitmapFactory can read.
     */
    public static Bitmap decodeBase64ToBitmap(String base64) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static String encodeBitmapToBase64(File file) {
        String base64 = null;
        ByteArrayOutputStream stream = null;
        // The file is downsampled first, so a 4000x3000 photo comes back near 800x600. A path that
        // cannot be decoded yields null, and the method then returns null.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(file.toString(), 720, 1080);
        if (bitmap != null) {
            try {
                stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
                stream.close();
                // Closing a ByteArrayOutputStream leaves its buffer intact, so the bytes are still
                // readable here.
                byte[] bytes = stream.toByteArray();
                // With DEFAULT flags, Android's encoder inserts line breaks in the output.
                base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (null != stream) {
                    try {
                        stream.flush();
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return base64;
    }
}
