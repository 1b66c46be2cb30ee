/*
 * Loads a captcha image for LoginActivity. The HTTP layer calls parseNetworkResponse, which stores
 * the response's Set-Cookie and imageCode headers on the activity and decodes the body into a
 * Bitmap; onResponse then shows it. Errors are ignored, so the previous image stays on screen.
 */
package com.obsavia.mycheagent.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obsavia.mycheagent.framework.http.callback.BitmapCallback;

import okhttp3.Call;
import okhttp3.Response;

class CaptchaImageCallback extends BitmapCallback {
    final LoginActivity activity;

    CaptchaImageCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(Object result, int id) {
        this.showBitmap((Bitmap)result, id);
    }

    @Override
    public Object parseNetworkResponse(Response response, int id) {
        return this.parseBitmap(response, id);
    }

    public Bitmap parseBitmap(Response response, int id) {
        // The headers are stored before decoding, so they are set even when the body is not an
        // image; a missing header stores null.
        this.activity.captchaCookie = response.header("Set-Cookie");
        this.activity.imgToken = response.header("imageCode");
        return BitmapFactory.decodeStream(response.body().byteStream());
    }

    public void showBitmap(Bitmap bitmap, int id) {
        // decodeStream returns null for undecodable data, and the old image is kept in that case.
        if(bitmap != null) {
            this.activity.ivImgcode.setImageBitmap(bitmap);
        }

    }
}
