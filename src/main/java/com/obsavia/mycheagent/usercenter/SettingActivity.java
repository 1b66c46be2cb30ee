/*
 * Settings screen: it shows the running version name and reacts to its rows, opening the password
 * change screen or asking for confirmation before logout. Clicks on the rows bound by @OnClick
 * come to onClick, which dispatches on the view id.
 */
package com.obsavia.mycheagent.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.application.MyApplication;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.login.ModifyLoginPwdActivity;
import com.obsavia.mycheagent.util.DialogHelper;

/**
 * 设置
 * 修改密码
 * 安全退出
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.title_bar_back)
    ImageView mTitleBarBack;
    @BindView(R.id.title_bar_title)
    TextView mTitleBarTitle;
    @BindView(R.id.title_bar_right)
    TextView mTitleBarRight;
    @BindView(R.id.rl_edit_LoginPassword)
    RelativeLayout mRlEditLoginPassword;
    @BindView(R.id.rl_gesture)
    RelativeLayout mRlGesture;
    @BindView(R.id.rl_safe_exit)
    RelativeLayout mRlSafeExit;
    @BindView(R.id.tv_versionCode)
    TextView mTvVersionCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setTitleBar("设置", false);
        // The version name is shown as returned, without the space removal the update check
        // applies.
        mTvVersionCode.setText("当前版本："+MyApplication.instance.getVersionName());
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.rl_edit_LoginPassword, R.id.rl_gesture, R.id.rl_safe_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_edit_LoginPassword:
                // Opens ModifyLoginPwdActivity on top; this screen stays in the back stack.
                startActivity(new Intent(this, ModifyLoginPwdActivity.class));
                break;
            case R.id.rl_safe_exit:
                // Logging out is left to LogoutListener, which the dialog receives along with its
                // single confirm label.
                DialogHelper.showConfirmDialog(activity, "确定退出当前应用", "确定", new LogoutListener(this));
                break;
        }
    }

}
