/*
 * Gathers a request's url, parameters, headers and an optional file. build turns them into an
 * OkHttp Request, choosing the body form by the method and by whether a file was added, and wraps
 * it in a RequestCall. url must be set before build.
 */
package com.obsavia.mycheagent.framework.http.builder;

import android.text.TextUtils;

import com.obsavia.mycheagent.application.AppPreferences;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Collects the url, parameters and an optional file of one request.
 */
public class RequestBuilder {
    private final String method;
    private final OkHttpClient client;
    private final Map<String, String> headers;
    /**
     * Keeps insertion order, so parameters go out in the order added. Adding a key again replaces
     * its value but keeps its first place.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private String url;
    private String fileField;
    private String fileName;
    private File file;

    public RequestBuilder(String method, OkHttpClient client, Map<String, String> headers) {
        this.method = method;
        this.client = client;
        this.headers = headers;
    }

    /**
     * A relative path is joined to the saved base url; an absolute url is kept.
     */
    public RequestBuilder url(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            this.url = url;
        } else {
            // Plain concatenation: no slash is added or removed between the base and the path.
            this.url = AppPreferences.getInstance().getBaseUrl() + url;
        }
        return this;
    }

    /**
     * A null value is skipped.
     */
    public RequestBuilder addParam(String key, String value) {
        // An empty string is still sent; only null is dropped.
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    public RequestBuilder params(Map<String, String> params) {
        // Goes through addParam, so nulls in the map are skipped too.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            addParam(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public RequestBuilder addFile(String field, String fileName, File file) {
        // Holds one file only; a second call replaces the first.
        this.fileField = field;
        this.fileName = fileName;
        this.file = file;
        return this;
    }

    public RequestCall build() {
        Request.Builder builder = new Request.Builder();
        // The method must equal "GET" exactly. GET sends the parameters as query values and
        // ignores any file.
        if ("GET".equals(method)) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            builder.url(urlBuilder.build()).get();
        } else if (file == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            builder.url(url).post(form.build());
        } else {
            // With a file, the parameters and the file go in one multipart form, with the file
            // typed as application/octet-stream.
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            multipart.addFormDataPart(fileField, fileName,
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            builder.url(url).post(multipart.build());
        }
        // Each header replaces any earlier one of the same name.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        // The login token is sent only once one has been saved.
        String token = AppPreferences.getInstance().getToken("token");
        // Set after the given headers, so it overrides any Authorization entry among them.
        if (!TextUtils.isEmpty(token)) {
            builder.header("Authorization", "Bearer " + token);
        }
        return new RequestCall(client, builder.build());
    }
}
