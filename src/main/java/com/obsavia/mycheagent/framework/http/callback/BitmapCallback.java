/*
 * Turns a response body into a Bitmap for onResponse.
 */
package com.obsavia.mycheagent.framework.http.callback;

import android.graphics.BitmapFactory;

import okhttp3.Response;

/**
 * Decodes the body into a Bitmap.
 */
public class BitmapCallback extends Callback<Object> {

    @Override
    public Object parseNetworkResponse(Response response, int id) {
        // decodeStream returns null for data it cannot decode, and that null reaches onResponse.
        return BitmapFactory.decodeStream(response.body().byteStream());
    }
}
