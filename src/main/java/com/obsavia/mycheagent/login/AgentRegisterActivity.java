/*
 * Finishes a dealer-employee registration from the phone and password passed in the launching
 * intent, plus a name and ID number that are typed or filled by the ID-card scanner. Taps reach
 * onClick through the listeners that AgentRegisterActivity_ViewBinding attaches. Scan results come
 * back through onActivityResult, which overwrites both fields. loginByPassword and fetchUserInfo
 * build the follow-up token and profile requests, each with its own callback class, but nothing in
 * this class calls them.
 */
package com.obsavia.mycheagent.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.idcard.wintone.passport.sdk.utils.SdkSettings;
import com.example.administrator.idcard.wintone.passportreader.sdk.CameraActivity;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.login.bean.LoginInfo;
import com.obsavia.mycheagent.login.bean.UserInfo;
import com.obsavia.mycheagent.model.BaseResponseInfo;
import com.obsavia.mycheagent.util.AppLogger;

public class AgentRegisterActivity extends BaseActivity {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_camera_idcard)
    ImageView ivCameraIdcard;
    @BindView(R.id.x_idcard)
    ImageView xIdcard;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.tv_do)
    TextView tvDo;
    /**
     * Read once in loadIntentData and reused unchanged by both the registration post and the token
     * request.
     */
    private String phone, password;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_register;
    }

    public void loadIntentData() {
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");

        if (TextUtils.isEmpty(phone)) {

        }
    }

    @Override
    public void initView() {
        setTitleBar("经销商员工注册", false);
        // Views must be bound before the watchers are added, since addTextWatcher receives etName
        // and etIdcard.
        ButterKnife.bind(this);
        loadIntentData();

        addTextWatcher(etName, new AgentRegisterNameWatcher(this));
        addTextWatcher(etIdcard, new AgentRegisterIdcardWatcher(this));
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_camera_idcard, R.id.x_idcard, R.id.tv_do})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_camera_idcard:
                startIdCardScan(0);
                break;
            case R.id.x_idcard:
                etIdcard.setText("");
                break;
            case R.id.tv_do:
                submitRegister();
                break;
        }
    }

    private void submitRegister() {
        // The button is disabled before the request so a second tap cannot post again; nothing in
        // this class enables it again.
        tvDo.setEnabled(false);
        showLoading();

        String name = etName.getText().toString().trim();
        String idcardNo = etIdcard.getText().toString().trim();
        // Both fields go out trimmed, with no emptiness check here, and ryType is always "2" from
        // this screen. AgentRegisterSubmitCallback parses the reply as BaseResponseInfo.
        HttpClient.post()
                .url("register/agentOrclerk/")
                .addParam("commissionPhone", phone)
                .addParam("ryType", "2")
                .addParam("commissionIdno", idcardNo)
                .addParam("commissionName", name)
                .addParam("newPasswd", password)
                .build()
                .execute(new AgentRegisterSubmitCallback(this, BaseResponseInfo.class));
    }

    /**
     * Requests an OAuth2 password-grant token with scope write for the same phone and password.
     * The LoginInfo result goes to AgentRegisterLoginCallback.
     */
    final void loginByPassword() {
        HttpClient.post()
                .url("oauth/token")
                .addParam("username", phone)
                .addParam("password", password)
                .addParam("grant_type", "password")
                .addParam("scope", "write")
                .addParam("client_id", "YOUR_CLIENT_ID")
                .addParam("client_secret", "YOUR_CLIENT_SECRET")
                .addParam("userType", "1")
                .build()
                .execute(new AgentRegisterLoginCallback(this, LoginInfo.class));
    }

    /**
     * Posts with no parameters; the UserInfo result goes to AgentRegisterUserInfoCallback.
     */
    protected void fetchUserInfo() {
        HttpClient.post()
                .url("rest/queryUserInfo/")
                .build()
                .execute(new AgentRegisterUserInfoCallback(this, UserInfo.class));
    }

    /**
     * Opens the scanner's CameraActivity. nMainId is read from SdkSettings and defaults to 2 when
     * unset, and the outcome returns to onActivityResult under the given requestCode.
     */
    public void startIdCardScan(int requestCode) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("nMainId", SdkSettings.getInt(getApplicationContext(), "nMainId", 2));
        intent.putExtra("devcode", "YOUR_DEVCODE");
        intent.putExtra("flag", 0);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.log("----resultCode", resultCode + "");
        // requestCode is not checked, so any OK result that carries data is treated as a scan. A
        // null recogResult means the scanner sent an exception text instead.
        if (resultCode == RESULT_OK && data != null) {
            String recogResult = data.getStringExtra("recogResult");
            if (recogResult == null) {
                String exception = data.getStringExtra("exception");
                AppLogger.log("----exception", exception);
            } else {
                StringBuffer buffer = new StringBuffer(recogResult);
                // The name lies between the first ':' and the first ','; the ID number lies
                // between the last ':' and the last ','. For "n:Li,id:123," this yields "Li" and
                // "123". A result without these separators makes substring throw.
                String name = buffer.substring(buffer.indexOf(":") + 1, buffer.indexOf(","));
                String idCard = buffer.substring(buffer.lastIndexOf(":") + 1, buffer.lastIndexOf(","));
                etName.setText(name);
                etIdcard.setText(idCard);
            }
        }

    }
}
