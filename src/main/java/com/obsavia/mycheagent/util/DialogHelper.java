/*
 * Builds and shows the app's standard dialogs in one call each: a confirm message, a one-button
 * tip, and a photo source chooser. Each call creates a fresh dialog, so nothing is shared between
 * calls, and callers supply only text and listeners.
 */
package com.obsavia.mycheagent.util;

import android.app.Activity;
import android.content.Context;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.dialog.MessageDialog;
import com.obsavia.mycheagent.framework.dialog.TipDialog;
import com.obsavia.mycheagent.widget.ActionSheetDialog;

public class DialogHelper {

    /**
     * Shows a message dialog whose confirm button, labelled confirmText, calls confirmListener.
     */
    public static void showConfirmDialog(Context ctx, String message, String confirmText, MessageDialog.ConfirmListener confirmListener) {
        MessageDialog messageDialog = new MessageDialog(ctx);
        messageDialog.setMessageText(message);
        messageDialog.setConfirmText(confirmText);
        messageDialog.setConfirmListener(confirmListener);
        messageDialog.show();
    }

    /**
     * Shows a tip dialog with its message in the app color resource getcode and one button,
     * labelled confirmText, that closes it.
     */
    public static void showTipDialog(Context ctx, String message, String confirmText) {
        TipDialog tipsDialog = new TipDialog(ctx);
        tipsDialog.setMessageText(message);
        tipsDialog.setConfirmText(confirmText);
        // The message color comes from the app's color resources, not from the caller.
        tipsDialog.setTextColor(ctx.getResources().getColor(R.color.getcode));
        tipsDialog.show();
    }

    public static void showPhotoChooser(Activity ctx, ActionSheetDialog.ItemClickListener takePhotoListener, ActionSheetDialog.ItemClickListener pickListener) {
        // The sheet is set as not cancelable and not closed by a touch outside it, so closing it
        // is left to the sheet's own controls.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(ctx).builder().setCancelable(false).setCanceledOnTouchOutside(false);
        // Items appear in the order added: take photo first, then choose from the album. Each
        // item's click goes to its own listener.
        actionSheetDialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, takePhotoListener);
        actionSheetDialog.addSheetItem("从相册中选择", ActionSheetDialog.SheetItemColor.Blue, pickListener);
        actionSheetDialog.show();
    }
}
