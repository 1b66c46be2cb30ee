/*
 * Runs the forgotten-password screen. The user enters a phone number, SMS code, name, ID number
 * and new password, and can fill the name and ID number from an ID-card camera scan. Clicks reach
 * onClick through ButterKnife, which either requests an SMS code, starts the camera, clears the ID
 * field or submits the reset. Both network requests hand this activity to their callback objects,
 * which receive the server replies. onActivityResult parses the camera result into the name and ID
 * fields, and onDestroy stops any running countdown.
 */
package com.obsavia.mycheagent.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.idcard.wintone.passport.sdk.utils.SdkSettings;
import com.example.administrator.idcard.wintone.passportreader.sdk.CameraActivity;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.login.bean.VerifyCodeInfo;
import com.obsavia.mycheagent.model.BaseResponseInfo;
import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.util.PasswordValidator;
import com.obsavia.mycheagent.util.ToastUtils;

public class ForgetPwdActivity extends BaseActivity {
    /**
     * Cancelled in onDestroy, so a running countdown stops together with the activity.
     */
    CountDownTimer countDownTimer;
    /**
     * Sent as the token parameter of the reset request.
     */
    String token;
    @BindView(R.id.iv_camera_idcard)
    ImageView ivCameraIdcard;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_imgcode)
    ImageView ivImgcode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.x_idcard)
    ImageView xIdcard;
    @BindView(R.id.tv_smscode)
    TextView tvSmscode;
    @BindView(R.id.et_smscode)
    EditText etSmscode;
    @BindView(R.id.iv_showpwd)
    CheckBox ivShowpwd;
    @BindView(R.id.tv_do)
    TextView tvDo;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_forgetpwd;
    }

    @Override
    public void initView() {
        setTitleBar("忘记密码",false);
        initListeners();

    }

    @Override
    protected void initData() {

    }

    public void initListeners() {
        // The visibility listener and every text watcher are constructed with this activity.
        ivShowpwd.setOnCheckedChangeListener(new ForgetPwdPasswordVisibilityListener(this));
        //手机输入限制长度
        etPhone.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
        //手机号输入监听
        addTextWatcher(etPhone,new ForgetPwdPhoneWatcher(this));
        //密码输入
        addTextWatcher(etPwd,new ForgetPwdPwdWatcher(this));
        //姓名输入监听
        addTextWatcher(etName,new ForgetPwdNameWatcher(this));
        //身份证号输入监听
        addTextWatcher(etIdcard,new ForgetPwdIdcardWatcher(this));
        //验证码输入监听
        addTextWatcher(etSmscode,new ForgetPwdSmscodeWatcher(this));
    }

    /**
     * Only the phone field is checked. The button is disabled before the request so further taps
     * cannot start another one. The request carries action "11", where LoginActivity's SMS request
     * carries "10".
     */
    private void sendSmsCode() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        tvSmscode.setEnabled(false);
        HttpClient.post().url("apply/smsCode/").addParam("telephone", phone).addParam("action", "11").build().execute(new ForgetPwdSmsCallback(this,VerifyCodeInfo.class));
    }

    /**
     * PasswordValidator checks only the password; the other fields are sent trimmed, exactly as
     * entered. The loading indicator and the disabled button are set before the request goes out,
     * and ForgetPwdResetCallback receives the reply.
     */
    private void submitResetPassword() {
        String phone = etPhone.getText().toString().trim();
        String vcode = etSmscode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String idcard = etIdcard.getText().toString().trim();
        if (!PasswordValidator.isValidPassword(pwd)) {
            ToastUtils.show("请输入8-20数字和字母混合的密码");
            return;
        }
        showLoading();
        tvDo.setEnabled(false);
        HttpClient.post().url("forget/passwd/").addParam("optIdno", idcard)
                .addParam("optName", name).addParam("telephone", phone)
                .addParam("newPasswd", pwd).addParam("token", token)
                .addParam("vcode", vcode)
                .build()
                .execute(new ForgetPwdResetCallback(this,BaseResponseInfo.class));
    }

    @OnClick({R.id.iv_camera_idcard, R.id.x_idcard, R.id.tv_smscode, R.id.tv_do})
    public void onClick(View view) {
        // Ids other than these four fall through with no action.
        switch (view.getId()) {
            case R.id.tv_smscode:
                sendSmsCode();
                break;
            case R.id.iv_camera_idcard:
                startIdCardCamera(0);
                break;
            case R.id.x_idcard:
                etIdcard.setText("");
                break;
            case R.id.tv_do:
                submitResetPassword();
                break;
        }
    }
    /**
     * requestCode is passed through, but onActivityResult does not look at it, so any RESULT_OK
     * result is treated as a scan.
     */
    public void startIdCardCamera(int requestCode) {
        Intent intent = new Intent(activity, CameraActivity.class);
        // nMainId comes from the SDK's saved settings, with 2 used when none is stored.
        intent.putExtra("nMainId", SdkSettings.getInt(getApplicationContext(), "nMainId", 2));
        intent.putExtra("devcode", "YOUR_DEVCODE");
        intent.putExtra("flag", 0);
        startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.log("----resultCode", resultCode + "");
        // A cancel or a missing intent leaves the fields as they are.
        if (resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra("recogResult");
            // A missing recogResult means recognition gave no text. In that case only the
            // exception extra is logged and the fields keep their values.
            if (result == null) {
                String error = data.getStringExtra("exception");
                AppLogger.log("----exception", error);
            } else {
                // 从识别结果中截取姓名（首个字段）和身份证号（末个字段）
                StringBuffer buffer = new StringBuffer(result);
                // For "n:A,i:1234," the name is "A", taken between the first colon and the first
                // comma. The ID is "1234", taken between the last colon and the last comma.
                int firstColon = buffer.indexOf(":");
                int firstComma = buffer.indexOf(",");
                int lastColon = buffer.lastIndexOf(":");
                int lastComma = buffer.lastIndexOf(",");
                String name = buffer.substring(firstColon + 1, firstComma);
                String idCard = buffer.substring(lastColon + 1, lastComma);
                etName.setText(name);
                etIdcard.setText(idCard);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The timer may never have been created, hence the null check.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
