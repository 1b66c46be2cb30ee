/*
 * Full-screen dialog holding one ImageView on black. setImagePath decodes a file into the image,
 * and a tap anywhere on the image dismisses the dialog.
 */
package com.obsavia.mycheagent.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.obsavia.mycheagent.util.BitmapUtils;

/**
 * Shows a local image file on a black full-screen dialog; a tap closes it.
 */
public class ShowBigImageDialog extends Dialog {

    private final ImageView imageView;

    public ShowBigImageDialog(Activity activity) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        imageView = new ImageView(activity);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(imageView);
    }

    public void setImagePath(String path) {
        // Decodes through BitmapUtils.decodeSampledBitmap with 1280 by 1280 as the size arguments.
        // It runs on the calling thread, and each call replaces the image shown.
        imageView.setImageBitmap(BitmapUtils.decodeSampledBitmap(path, 1280f, 1280f));
    }
}
