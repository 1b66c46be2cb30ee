/*
 * Turns the outcome of an image upload from the work information screen into one of two toasts and
 * changes no state.
 */
package com.obsavia.mycheagent.homepage.agent.activity;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.UploadImgInfo;
import com.obsavia.mycheagent.util.ToastUtils;

/**
 * Reports the result of an image upload with a toast, request errors included.
 */
class WorkInfoUploadCallback extends JsonCallback<UploadImgInfo> {
    final WorkInformationActivity activity;

    WorkInfoUploadCallback(final WorkInformationActivity activity, final Class<UploadImgInfo> tClass) {
        super(tClass);
        this.activity = activity;
    }

    @Override
    public void onError(final okhttp3.Call call, final Exception e, final int id) {
        ToastUtils.show("图片上传失败");
    }

    @Override
    public void onResponse(final UploadImgInfo uploadImgInfo, final int id) {
        super.onResponse(uploadImgInfo, id);
        // Success needs all four checks: a non-null body, code 0, data and data.response; a body
        // with code 0 but no data still shows the failure toast, the same one a network error
        // shows.
        if (uploadImgInfo != null && uploadImgInfo.code == 0 && uploadImgInfo.data != null && uploadImgInfo.data.response != null) {
            ToastUtils.show("图片上传成功");
        } else {
            ToastUtils.show("图片上传失败");
        }
    }
}
