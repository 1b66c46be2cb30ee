/*
 * OkHttp interceptor that writes two log lines per call under the given tag. The first, with the
 * method and URL, is written before the request goes on down the chain. The second, with the
 * status code and URL, is written once a response returns.
 */
package com.obsavia.mycheagent.framework.http.interceptor;

import android.content.Context;

import com.obsavia.mycheagent.util.AppLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request line and its status code; the body is left unread.
 */
public class LoggingInterceptor implements Interceptor {
    private final String tag;

    public LoggingInterceptor(String tag, Context context) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        AppLogger.log(tag, request.method() + " " + request.url());
        // If proceed throws, the second line is never written and the exception reaches the
        // caller.
        Response response = chain.proceed(request);
        AppLogger.log(tag, response.code() + " " + request.url());
        return response;
    }
}
