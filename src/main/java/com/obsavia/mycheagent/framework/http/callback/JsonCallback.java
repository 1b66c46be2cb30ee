package com.obsavia.mycheagent.framework.http.callback;

import com.obsavia.mycheagent.util.JsonUtils;

import java.io.IOException;

import okhttp3.Response;

/**
 * Parses the body into the given class; every business code is delivered to onResponse.
 */
public class JsonCallback<T> extends Callback<T> {
    private final Class<T> clazz;

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        // The whole body is read into one string before parsing, and a response body can be read
        // only once.
        return JsonUtils.fromJson(response.body().string(), clazz);
    }
}
