/*
 * Renders the HTML returned by the agreement request in WebViewActivity's web view, or shows a
 * fixed server-error toast when the request fails.
 */
package com.obsavia.mycheagent.webview;

import com.obsavia.mycheagent.framework.http.callback.StringCallback;
import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.util.ToastUtils;

import okhttp3.Call;

class HtmlLoadCallback extends StringCallback {
    final WebViewActivity activity;

    HtmlLoadCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        if (response != null) {
            AppLogger.log("htmlString", response);
            activity.wv_details_webview.getSettings().setDefaultTextEncodingName("UTF-8");
            // With a null base URL the page resolves against about:blank, so relative links and
            // resources in the HTML will not load.
            activity.wv_details_webview.loadDataWithBaseURL(null, response, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtils.show("服务器异常，请稍后重试!");
    }
}
