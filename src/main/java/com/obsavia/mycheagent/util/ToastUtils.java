/*
 * Shows short, vertically centered toasts with a custom layout, through one Toast and one TextView
 * shared by all calls. init must run before show, or show does nothing.
 */
package com.obsavia.mycheagent.util;

import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obsavia.mycheagent.R;

public class ToastUtils {

    private static Toast toast;

    private static TextView toastText;

    public static void init(Application ctx) {
        View toastRoot = LayoutInflater.from(ctx).inflate(R.layout.alert_toast, null,false);
        toastText = (TextView) toastRoot.findViewById(R.id.alert_list);
        toast = new Toast(ctx);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);

    }

    public static void show(String info) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        if (toast == null || toastText == null) {
            return;
        }
        // While the toast is on screen, a new message is dropped instead of replacing the current
        // one.
        if (!toast.getView().isShown()) {
            toastText.setText(info.trim());
            toast.show();
        }
    }
}
