/*
 * Environment switcher. Three buttons each select a fixed server base URL, and a fourth only shows
 * a tip that the option is unavailable. Choosing an environment clears stored app data when the
 * URL differs from the saved one, then saves the new URL and restarts at SplashActivity, closing
 * this screen. initView also shows the app's version name.
 */
package com.obsavia.mycheagent.splash;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.application.AppPreferences;
import com.obsavia.mycheagent.application.MyApplication;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.util.DialogHelper;

public class SelectUrlActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.select_baseurl;
    }

    @Override
    public void initView() {
        findViewById(R.id.dev_Btn).setOnClickListener(this);
        findViewById(R.id.sit_Btn).setOnClickListener(this);
        findViewById(R.id.https_Btn).setOnClickListener(this);
        findViewById(R.id.testIn_Btn).setOnClickListener(this);

        TextView versionTextView = (TextView) findViewById(R.id.appVersion_TextView);
        String versionMsg = "当前应用版本: " + MyApplication.instance.getVersionName();
        // The null check keeps the screen usable if the layout has no version text view.
        if (versionTextView != null) {
            versionTextView.setText(versionMsg);
        }

    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View v) {

        // Read before the switch so that each case compares against the URL in use when the click
        // happened.
        String baseUrl = app.getBaseUrl();

        switch (v.getId()) {
            case R.id.dev_Btn:
                // 切换环境时清除已保存的数据
                if (!"http://10.143.117.201:8080/myche/".equals(baseUrl)) {
                    // Reselecting the current environment keeps stored data. When the environment
                    // changes, clearing runs before the new URL is saved, so the URL is written
                    // after whatever clearAll removes.
                    app.clearAll();
                }
                AppPreferences.getInstance().saveBaseUrl("http://10.143.117.201:8080/myche/");
                goToSplash();
                break;

            case R.id.sit_Btn:
                if (!"http://10.143.117.20:7777/myche/".equals(baseUrl)) {
                    app.clearAll();
                }
                AppPreferences.getInstance().saveBaseUrl("http://10.143.117.20:7777/myche/");
                goToSplash();
                break;
            case R.id.https_Btn:
                if (!"https://server.example/api/".equals(baseUrl)) {
                    app.clearAll();
                }
                AppPreferences.getInstance().saveBaseUrl("https://server.example/api/");
                goToSplash();
                break;
            case R.id.testIn_Btn:
                // No URL is saved and the screen stays open, so the user can still pick another
                // environment.
                DialogHelper.showTipDialog(this, "暂不可用，请选择Dev或者Sit环境", "好的");
                break;
        }

    }

    /**
     * finish keeps this screen off the back stack, so going back from the splash does not return
     * here.
     */
    private void goToSplash() {
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
