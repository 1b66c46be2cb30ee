/*
 * Checks that decoding a large JPEG from disk at a requested size returns a bitmap scaled down to
 * that size.
 */
package com.obsavia.mycheagent.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** The downsampling that every photo upload and preview rests on. */
@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    @Test
    public void squarePhotoIsSampledDown() throws Exception {
        File photo = File.createTempFile("square", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1920, 1920, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A 1920-pixel square requested at 480 by 800 must come back 480 wide, a quarter of its
        // width; only the width is checked.
        assertEquals(480, BitmapUtils.decodeSampledBitmap(photo.getPath(), 480, 800).getWidth());
    }
}
