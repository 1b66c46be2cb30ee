/*
 * Builds, in code, a centred spinner with a message line below it for display while a request
 * runs.
 */
package com.obsavia.mycheagent.framework.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obsavia.mycheagent.util.DensityUtils;

/**
 * A spinner with an optional message, shown while a request runs.
 */
public class LoadingDialog extends android.app.Dialog {

    public LoadingDialog(Context context) {
        // The empty string leaves the text line blank, so only the spinner shows.
        this(context, "");
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Taps outside do not close it; the back key still can, since cancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);
        int pad = DensityUtils.dip2px(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        root.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.DKGRAY);
        root.addView(text);
        setContentView(root);
    }
}
