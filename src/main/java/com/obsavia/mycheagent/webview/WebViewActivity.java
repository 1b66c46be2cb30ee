/*
 * Shows either a web page or an agreement document, using the URL passed in the launching intent.
 * initView reads the intent and sets the title bar. initData then configures the web view and
 * picks a path: a plain loadUrl for ordinary pages, or, when the intent's type is "agreement", a
 * POST through HttpClient whose HTML reply HtmlLoadCallback renders into the same web view.
 */
package com.obsavia.mycheagent.webview;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.util.StringUtils;

public class WebViewActivity extends BaseActivity {
    private String agreementType;
    private String bankCardNo;
    private String loanApplySerialNo;
    private String url;
    @BindView(R.id.wv_details_webview)
    WebView wv_details_webview;
    private String title = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webdetails;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        this.url = intent.getStringExtra("url");
        this.loanApplySerialNo = intent.getStringExtra("loanApplySerialNo");
        // The agreement flag comes from the intent's MIME type, which the caller sets with
        // setType, not from an extra.
        this.agreementType = intent.getType();
        this.bankCardNo = intent.getStringExtra("bankCardNo");
        this.title = intent.getStringExtra("title");
        setTitleBar(this.title, false);
    }

    @Override
    protected void initData() {
        if (!StringUtils.isBlank(this.url)) {
            AppLogger.log("SWurl", this.url + "");
        }
        WebSettings webSettings = this.wv_details_webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Any type other than exactly "agreement" takes the direct-load path, and an empty URL
        // then leaves the view blank.
        if (StringUtils.isBlank(this.agreementType) || !"agreement".equals(this.agreementType)) {
            if (!TextUtils.isEmpty(this.url)) {
                this.wv_details_webview.loadUrl(this.url);
            }
        } else {
            loadAgreement(this.loanApplySerialNo);
        }
    }

    /**
     * Posts to url with one parameter, chosen in order: loanApplySerialNo when it is not blank,
     * otherwise bankCardNo when it is not empty, otherwise no parameter. For example, a blank
     * serial number and a bankCardNo of "X1" send only bankCardNo.
     */
    public void loadAgreement(String loanApplySerialNo) {
        (!StringUtils.isBlank(loanApplySerialNo) ? HttpClient.post().url(this.url).addParam("loanApplySerialNo", loanApplySerialNo).build() : !TextUtils.isEmpty(this.bankCardNo) ? HttpClient.post().url(this.url).addParam("bankCardNo", this.bankCardNo).build() : HttpClient.post().url(this.url).build()).execute(new HtmlLoadCallback(this));
    }
}
