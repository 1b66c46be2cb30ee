/*
 * Runs one built request on OkHttp's asynchronous queue and posts the outcome to the main thread
 * through a Handler. Parsing happens on the background thread before the post.
 */
package com.obsavia.mycheagent.framework.http.builder;

import android.os.Handler;
import android.os.Looper;

import com.obsavia.mycheagent.framework.http.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a built request in the background and hands the outcome to the callback on the main
 * thread: exactly one of onResponse or onError.
 */
public class RequestCall {
    private final OkHttpClient client;
    private final Request request;

    public RequestCall(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        // Every call reports id 0 to its callback.
        final int id = 0;
        final Handler handler = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                postError(handler, callback, call, e, id);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // A non-2xx reply becomes an error, so a 404 reaches onError as "HTTP 404" and
                    // parseNetworkResponse never runs.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Runs off the main thread, and anything it throws is reported through onError
                    // instead.
                    final T result = callback.parseNetworkResponse(response, id);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (final Exception e) {
                    postError(handler, callback, call, e, id);
                } finally {
                    // Closed in every case once parsing ends, so parseNetworkResponse must read
                    // all it needs before returning.
                    response.close();
                }
            }
        });
    }

    private static void postError(Handler handler, final Callback<?> callback, final Call call, final Exception e,
            final int id) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}
