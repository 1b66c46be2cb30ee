/*
 * Serves as the dealer's combined login and registration screen. initView looks up the views by
 * hand, and initData wires the listeners. Typing a phone number reaches checkPhoneRegistered
 * through the phone watcher. switchToRegister and switchToLogin reshape the form and are within
 * reach of the callback objects, which each receive this activity. The submit button follows
 * loginMode: 0 sends an OAuth password-grant request, and 1 checks the SMS code before
 * registering, which needs a verified image code first. This class never calls sendSmsCode or
 * queryUserInfo itself.
 */
package com.obsavia.mycheagent.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.login.bean.CheckPhoneInfo;
import com.obsavia.mycheagent.login.bean.LoginInfo;
import com.obsavia.mycheagent.login.bean.UserInfo;
import com.obsavia.mycheagent.login.bean.VerifyCodeInfo;
import com.obsavia.mycheagent.model.BaseResponseInfo;
import com.obsavia.mycheagent.util.TextHighlighter;
import com.obsavia.mycheagent.util.ToastUtils;

@SuppressLint("ResourceAsColor")
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    EditText etPhone;
    EditText etPwd;
    EditText etSmscode;
    CheckBox ivShowpwd;
    TextView tvSmscode;
    TextView tvDo;
    TextView tvTitle;
    protected String captchaCookie;
    /**
     * Nothing in this class assigns it, so it stays at its default of 0 unless set from outside.
     */
    int loginMode;
    CountDownTimer countDownTimer;
    /**
     * Sent with the SMS code when submitRegister asks the server to verify it.
     */
    String smsToken;
    /**
     * Sent with the image code when checkImgCode asks the server to verify it.
     */
    String imgToken;
    ImageView ivImgcode;
    RelativeLayout rlImgcode;
    RelativeLayout rlSmscode;
    private TextView etImgcode;
    private ImageView ivBack;
    private TextView tvForgetpwd;
    private TextView tvAgreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_register;
    }

    @Override
    public void initView() {
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        etSmscode = (EditText) findViewById(R.id.et_smscode);
        etImgcode = (EditText) findViewById(R.id.et_imgcode);
        ivShowpwd = (CheckBox) findViewById(R.id.iv_showpwd);
        tvSmscode = (TextView) findViewById(R.id.tv_smscode);
        tvDo = (TextView) findViewById(R.id.tv_do);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvForgetpwd = (TextView) findViewById(R.id.tv_forgetpwd);
        tvAgreement = (TextView) findViewById(R.id.tv_agreement);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivImgcode = (ImageView) findViewById(R.id.iv_imgcode);
        rlImgcode = (RelativeLayout) findViewById(R.id.rl_imgcode);
        rlSmscode = (RelativeLayout) findViewById(R.id.rl_smscode);
        TextHighlighter.highlightText(tvAgreement,"《", R.color.primary_color);
        tvTitle.setText("经销商");
    }

    @Override
    protected void initData() {
        initListeners();

    }

    public void initListeners() {
        //设置监听事件
        tvSmscode.setOnClickListener(this);
        tvDo.setOnClickListener(this);
        ivImgcode.setOnClickListener(this);
        tvForgetpwd.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        tvDo.setClickable(true);
        //密码输入框焦点监听
        etPwd.setOnFocusChangeListener(new LoginPwdFocusListener(this));
        //手机输入字符个数限制
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        //手机号输入事件监听
        // The phone watcher receives this activity and may switch modes through
        // checkPhoneRegistered.
        addTextWatcher(etPhone, new LoginPhoneWatcher(this));
        //监听密码显示更改
        ivShowpwd.setOnCheckedChangeListener(new LoginPasswordVisibilityListener(this));
        //密码输入框改变事件
        addTextWatcher(etPwd, new LoginPwdWatcher(this));
        //短信验证码输入事件
        addTextWatcher(etSmscode, new LoginSmscodeWatcher(this));
    }

    /**
     * Uses userType "2", the same value submitLogin sends, so the registration check and the login
     * refer to the same kind of account.
     */
    protected void checkPhoneRegistered(String phone) {
        HttpClient.post().url("register/check/")
                .addParam("userName", phone)
                .addParam("userType", "2")
                .build()
                .execute(new LoginActivityCheckPhoneCallback(this, CheckPhoneInfo.class));

    }


    /**
     * Fetches a fresh image code first, so the captcha is ready when the register-only rows become
     * visible.
     */
    protected void switchToRegister() {
        refreshImgCode();
        tvTitle.setText("注册");
        tvDo.setText("注册");
        rlImgcode.setVisibility(View.VISIBLE);
        rlSmscode.setVisibility(View.VISIBLE);
        tvAgreement.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the agreement as well; switching to register shows it again.
     */
    protected void switchToLogin() {
        tvTitle.setText("登录");
        tvDo.setText("登录");
        rlImgcode.setVisibility(View.GONE);
        rlSmscode.setVisibility(View.GONE);
        tvAgreement.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_do:
                // A value of 1 submits the registration and 0 submits the login; any other value
                // leaves the tap without effect.
                switch (loginMode){
                    case 1:
                        submitRegister();
                        break;
                    case 0:
                        submitLogin();
                        break;
                }
                break;
            case R.id.iv_back:
                finish();

                break;
            case R.id.tv_forgetpwd:
                //跳转忘记密码
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
                // Finishing here means leaving the reset screen does not return to this instance
                // of the login screen.
                finish();
                break;
            case R.id.iv_imgcode:
                refreshImgCode();
                break;
            case R.id.tv_smscode:
                // The SMS button needs an image code first. The button is disabled before the
                // check, so a second tap cannot start a parallel check.
                String imgCode = etImgcode.getText().toString().trim();
                if (TextUtils.isEmpty(imgCode)) {
                    ToastUtils.show("请输入图形码");
                    return;
                }
                tvSmscode.setEnabled(false);
                checkImgCode(imgCode);
                break;
            default:
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is brought back with a new intent, the registration check runs again
        // so the mode follows the current phone number. An empty field skips the check.
        String phone = etPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            checkPhoneRegistered(phone);
        }
    }

    /**
     * The three fields are checked in order, and the first empty one is reported. Only after that
     * are the button disabled and the loading indicator shown. The server verifies the SMS code
     * against smsToken, and pwd and phone are handed to the callback together with the request.
     */
    private void submitRegister() {
        final String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String smscode = etSmscode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(smscode)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        tvDo.setEnabled(false);
        showLoading();
        HttpClient.post().url("smsValidateCode/check/").addParam("smsToken", smsToken)
                .addParam("smsCode", smscode)
                .build().execute(new LoginActivityPasswordCheckCallback(this, BaseResponseInfo.class, pwd, phone));
    }

    /**
     * Unlike submitRegister, nothing is checked before sending. The phone and password go out as
     * an OAuth password grant with userType "2", and LoginActivityLoginCallback receives the
     * reply.
     */
    private void submitLogin() {
        showLoading();
        tvDo.setEnabled(false);
        final String phone = etPhone.getText().toString().trim();
        final String pwd = etPwd.getText().toString().trim();
        HttpClient.post().url("oauth/token")
                .addParam("username", phone)
                .addParam("password", pwd)
                .addParam("grant_type", "password")
                .addParam("scope", "write")
                .addParam("client_id", "YOUR_CLIENT_ID")
                .addParam("client_secret", "YOUR_CLIENT_SECRET")
                .addParam("userType", "2")
                .build().execute(new LoginActivityLoginCallback(this,LoginInfo.class));
    }


    protected void queryUserInfo() {
        HttpClient.post().url("rest/queryUserInfo/").build().execute(new LoginActivityUserInfoCallback(this,UserInfo.class));
    }

    private void checkImgCode(String code) {
        HttpClient.post().url("imgValidateCode/check/").addParam("imgToken", imgToken)
                .addParam("imgCode", etImgcode.getText().toString().trim())
                .build().execute(new LoginImgCodeCheckCallback(this,BaseResponseInfo.class));
    }

    /**
     * Checks the phone field and then requests an SMS code with action "10". Unlike the SMS button
     * path in onClick, this method does not disable tvSmscode.
     */
    final void sendSmsCode() {
        final String telephone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(telephone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        HttpClient.post().url("apply/smsCode/")
                .addParam("telephone", telephone)
                .addParam("action", "10")
                .build().execute(new LoginSmsCallback(this,VerifyCodeInfo.class));
    }

    /**
     * Called on entering register mode and on tapping the image. CaptchaImageCallback receives
     * this activity to handle the reply.
     */
    final void refreshImgCode() {
        HttpClient.post().url("apply/captcha/").build()
                .execute(new CaptchaImageCallback(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it does not keep ticking after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
