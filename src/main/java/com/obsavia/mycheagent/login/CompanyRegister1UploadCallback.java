/*
 * Handles the reply to a licence image upload. Every outcome hides the loading view. On code 0
 * with nested data and response, it stores the returned file id in licenseImgId. Errors are logged
 * after the base class has handled them.
 */
package com.obsavia.mycheagent.login;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.login.bean.UploadImageInfo;
import com.obsavia.mycheagent.util.AppLogger;

import okhttp3.Call;

/**
 * 上传照片的回调器
 */

class CompanyRegister1UploadCallback extends JsonCallback<UploadImageInfo>{
    final CompanyRegister1Activity activity;
    CompanyRegister1UploadCallback(CompanyRegister1Activity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    /**
     * 上传失败之后回调
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        activity.dismissLoading();
        AppLogger.log("TAG","Exception:"+e);
    }

    @Override
    public void onResponse(UploadImageInfo info, int id) {
        activity.dismissLoading();
        AppLogger.log("  === uploadImage Ack( onResponse ) ===  ");
        super.onResponse(info, id);
        if (info != null && info.code == 0){
            // A code-0 reply that lacks data or response leaves licenseImgId as it was.
            if (info.data != null && info.data.response != null) {

                activity.licenseImgId = info.data.response.fileId;
                AppLogger.log("  === uploadImage Ack( onResponse ) === Succeed " + activity.licenseImgId.toString());
            }
        }
    }
}
