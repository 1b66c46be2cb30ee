/*
 * Binds WebViewActivity's web view field to its layout view by id, failing if that view is absent,
 * and clears the field again on unbind.
 */
package com.obsavia.mycheagent.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
    protected T target;

    public WebViewActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.wv_details_webview = Utils.findRequiredViewAsType(source, R.id.wv_details_webview, "field 'wv_details_webview'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null after the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.wv_details_webview = null;
        this.target = null;
    }
}
