/*
 * Shows a horizontal bar with a percentage line above it, and setProgress keeps the two in step.
 */
package com.obsavia.mycheagent.framework.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obsavia.mycheagent.util.DensityUtils;

/**
 * Shows the APK download progress in percent.
 */
public class ProgressDialog extends android.app.Dialog {

    private final ProgressBar progressBar;
    private final TextView progressText;

    public ProgressDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = DensityUtils.dip2px(activity, 20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(DensityUtils.dip2px(activity, 280));
        progressText = new TextView(activity);
        progressText.setTextColor(Color.BLACK);
        root.addView(progressText);
        // This style attribute turns the ProgressBar into a bar instead of a spinner.
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        // With a maximum of 100, the value set is a percentage.
        progressBar.setMax(100);
        root.addView(progressBar);
        setContentView(root);
        // Starts the text at 0% instead of leaving it blank.
        setProgress(0);
    }

    /**
     * Expects 0 to 100, so a fraction from Callback.onProgress must be scaled first: 0.42 becomes
     * 42 and shows "正在下载 42%".
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressText.setText("正在下载 " + progress + "%");
    }
}
