package com.obsavia.mycheagent.framework.http.client;

import com.obsavia.mycheagent.framework.http.builder.RequestBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Entry point for every request: one factory per HTTP method, sharing one client and the
 * default headers.
 */
public final class HttpClient {
    /**
     * Each builder receives the client current at its creation, so setClient affects only builders
     * made afterwards.
     */
    private static OkHttpClient client = new OkHttpClient();
    private static Map<String, String> defaultHeaders = new HashMap<>();

    public static void setClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDefaultHeaders(Map<String, String> headers) {
        // The map is stored as given, not copied; builders created afterwards receive this same
        // map.
        defaultHeaders = headers;
    }

    /**
     * A form POST, or multipart once a file is added.
     */
    public static RequestBuilder post() {
        return new RequestBuilder("POST", client, defaultHeaders);
    }

    /**
     * A GET with the parameters in the query string.
     */
    public static RequestBuilder get() {
        return new RequestBuilder("GET", client, defaultHeaders);
    }
}
