/*
 * Staff login screen built on the shared login/register layout. initView finds the views and sets
 * the title, and initData attaches the click, text and checkbox listeners. The submit button then
 * acts by mode: mode 0 posts the phone and password to oauth/token, and mode 1 checks the password
 * locally and opens AgentRegisterActivity with both values. Helper classes built in bindListeners
 * receive this activity.
 */
package com.obsavia.mycheagent.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.login.bean.CheckPhoneInfo;
import com.obsavia.mycheagent.login.bean.LoginInfo;
import com.obsavia.mycheagent.login.bean.UserInfo;
import com.obsavia.mycheagent.util.PasswordValidator;
import com.obsavia.mycheagent.util.ToastUtils;

@SuppressLint("ResourceAsColor")
public class LoginActivityForAgent extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are package-private, so classes in this package that are given this activity
     * can read them.
     */
    EditText phoneInput;
    EditText pwdInput;
    CheckBox showPwdCheck;
    TextView submitButton;

    private ImageView backButton;
    private TextView titleText;
    private TextView forgetPwdText;

    boolean enabledFlag;
    // 0: log in with the password, 1: continue to registration
    int mode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_register;
    }

    @Override
    public void initView() {
        phoneInput = (EditText) findViewById(R.id.et_phone);
        pwdInput = (EditText) findViewById(R.id.et_pwd);
        showPwdCheck = (CheckBox) findViewById(R.id.iv_showpwd);
        submitButton = (TextView) findViewById(R.id.tv_do);
        titleText = (TextView) findViewById(R.id.tv_title);
        forgetPwdText = (TextView) findViewById(R.id.tv_forgetpwd);
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleText.setText("经销商员工");
    }

    @Override
    protected void initData() {
        // bindListeners dereferences the views found in initView, so it needs them to be set
        // first.
        bindListeners();
    }

    public void bindListeners() {
        submitButton.setOnClickListener(this);
        forgetPwdText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Caps the phone at 11 characters, the length the login watchers in this package require.
        phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        addTextWatcher(phoneInput, new LoginActivityForAgentPhoneWatcher(this));
        showPwdCheck.setOnCheckedChangeListener(new LoginActivityForAgentPasswordVisibilityListener(this));
        addTextWatcher(pwdInput, new LoginActivityForAgentPwdWatcher(this));
    }
    protected void checkPhone(String phone) {
        // Posts the phone with userType 1 to register/check/. The reply is parsed as
        // CheckPhoneInfo and handled by LoginActivityForAgentCheckPhoneCallback.
        HttpClient.post().url("register/check/").addParam("userName", phone).addParam("userType", "1").build().execute(new LoginActivityForAgentCheckPhoneCallback(this, CheckPhoneInfo.class));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            this.finish();
                break;
            case R.id.tv_do:
                submitLogin();
                break;
            case R.id.tv_forgetpwd:
                this.startActivity(new Intent(this, ForgetPwdActivity.class));
                // Finishing here means pressing back from password reset does not return to this
                // screen.
                this.finish();
                break;
        }
    }

    private void submitLogin() {
        // Both values are trimmed, so leading or trailing spaces in the password are dropped
        // before sending or validating.
        String phone = phoneInput.getText().toString().trim();
        String pwd = pwdInput.getText().toString().trim();
        // Any mode other than 0 or 1 makes the button do nothing.
        if (mode == 0) {
            showLoading();
            // Disabling the button before the request stops a second tap from sending another
            // login while this one is pending.
            submitButton.setEnabled(false);
            // Password-grant token request. It sends username and password with grant_type
            // password, scope write, client credentials and userType 1. The LoginInfo reply goes
            // to LoginActivityForAgentLoginCallback.
            HttpClient.post().url("oauth/token").addParam("username", phone).addParam("password", pwd).addParam("grant_type", "password").addParam("scope", "write").addParam("client_id", "YOUR_CLIENT_ID").addParam("client_secret", "YOUR_CLIENT_SECRET").addParam("userType","1").build().execute(new LoginActivityForAgentLoginCallback(this, LoginInfo.class));
        } else if (mode == 1) {
            // The registration path checks only locally and makes no request. The phone and
            // password are passed on as extras named phone and password.
            if (!PasswordValidator.isValidPassword(pwd)) {
                ToastUtils.show("请输入8-20数字和字母混合的密码");
            } else {
                Intent intent = new Intent(this, AgentRegisterActivity.class);
                intent.putExtra("phone",phone);
                intent.putExtra("password",pwd);
                startActivity(intent);
            }
        }
    }
    protected void queryUserInfo() {
        // Posts with no parameters. The UserInfo reply goes to
        // LoginActivityForAgentUserInfoCallback.
        HttpClient.post().url("rest/queryUserInfo/").build().execute(new LoginActivityForAgentUserInfoCallback(this, UserInfo.class));
    }
}
