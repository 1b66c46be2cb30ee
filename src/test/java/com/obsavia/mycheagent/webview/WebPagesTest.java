/*
 * Tests the app's web screens against the test server: the dictionary download at startup, a
 * mine-tab link that opens a page hosted on the server, and the agreement mode, whose page is
 * filled from order data.
 */
package com.obsavia.mycheagent.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.obsavia.mycheagent.AppTestBase;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.homepage.company.activity.CompanyHomeActivity;
import com.obsavia.mycheagent.model.CommonConfigInfo;
import com.obsavia.mycheagent.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class WebPagesTest extends AppTestBase {

    /** A dictionary page opens at the dictionary's URL, which the server serves; the agreement mode loads the page it posts for. */
    @Test
    public void webPagesAndAgreement() throws Exception {
        launch(SplashActivity.class);
        // isReadFromLocal being false is taken to mean the stored config came from the server, so
        // the page names read below are the server's.
        waitFor("the server's dictionary", () -> prefs().getCommonConfig() != null && !prefs().isReadFromLocal());
        List<CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean.MYCheH5PagesBean> pages = prefs().getCommonConfig().MYCheH5Pages;
        login("13800000001", "abc12345", 1);
        CompanyHomeActivity home = launch(CompanyHomeActivity.class);
        waitFor("the mine tab", () -> home.findViewById(R.id.tv_feedMoney) != null);
        home.findViewById(R.id.tv_feedMoney).performClick();
        WebViewActivity web = follow(home, WebViewActivity.class);
        String url = shadowOf(web.wv_details_webview).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "h5/rebate.html", url);
        assertTrue(screen(web).contains("返费说明"));
        // A separate OkHttp client fetches the same URL, checking the server's own response and
        // not just what the WebView was told to load.
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string().contains("返费说明"));

        Map<String, Object> order = server.orders().get(0);
        // The agreement intent joins the names of dictionary pages 0 and 5 into one URL and passes
        // the first server order's serial number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).setType("agreement")
                .putExtra("title", "借款协议").putExtra("url", pages.get(0).name + pages.get(5).name)
                .putExtra("loanApplySerialNo", (String) order.get("appSerialNo"));
        WebView agreement = launch(WebViewActivity.class, intent).wv_details_webview;
        // This mode loads HTML through loadDataWithBaseURL, so the wait watches that record; the
        // HTML must then carry the order's number and applicant name.
        waitFor("the agreement", () -> shadowOf(agreement).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(agreement).getLastLoadDataWithBaseURL();
        assertTrue(page.data.contains("申请单号：" + order.get("appNo")) && page.data.contains("借款人：" + order.get("appName")));
    }
}
