/*
 * Entry screen that chooses between the company and agent sides of the app. If a token is already
 * held, initView opens the home screen for the saved type and finishes. Otherwise the two buttons
 * save the type (1 for company, 2 for agent) and open the matching login screen, leaving this
 * screen on the back stack. initData extends the layout under a coloured status bar on Lollipop
 * and later.
 */
package com.obsavia.mycheagent.splash;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.homepage.agent.activity.AgentHomeActivity;
import com.obsavia.mycheagent.homepage.company.activity.CompanyHomeActivity;
import com.obsavia.mycheagent.login.LoginActivity;
import com.obsavia.mycheagent.login.LoginActivityForAgent;

/**
 * 入口选择页面
 */
public class EntranceSelectActivity extends BaseActivity {

    @BindView(R.id.company)
    Button mCompany;
    @BindView(R.id.person)
    Button mPerson;
    @BindView(R.id.welcome_ll)
    LinearLayout mWelcomeLl;

    @Override
    protected int getLayoutId() {
        return R.layout.welcomepage;
    }

    @Override
    public void initView() {
        // 已登录时按类型直接进入对应首页
        if (app.hasToken()) {
            // A type other than 1 or 2 starts nothing, but finish still runs, so the screen closes
            // without opening another.
            switch (app.getType()) {
                case 1:
                    startActivity(new Intent(this, CompanyHomeActivity.class));
                    break;

                case 2:
                    startActivity(new Intent(this, AgentHomeActivity.class));
                    break;
            }
            finish();
        }

    }

    @Override
    protected void initData() {
        // 布局延伸到状态栏下，并设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The layout flags let content draw behind the status bar while keeping insets stable.
            // setStatusBarColor exists only from API 21, hence the version check.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(getResources().getColor(R.color.car_entranceSelectActivity));

        }
    }

    @OnClick({R.id.company, R.id.person})
    public void onClick(View view) {
        // Stays null for any other view id; in that case nothing is started and the saved type is
        // left unchanged.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.company:
                intent = new Intent(this, LoginActivity.class);
                // This saved type is what initView switches on in later launches once a token
                // exists.
                app.saveType(1);
                break;
            case R.id.person:
                intent = new Intent(this, LoginActivityForAgent.class);
                app.saveType(2);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }

    }
}
