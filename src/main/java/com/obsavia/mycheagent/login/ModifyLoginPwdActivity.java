/*
 * Change-password screen. The submit button first compares the new password with its confirmation.
 * Only when they match does submitModify post the stored username with the old and new passwords
 * to rest/modify/passwd/. The reply goes to ModifyLoginPwdResultCallback. Watchers on the three
 * fields are attached in bindListeners.
 */
package com.obsavia.mycheagent.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.login.bean.UserInfo;
import com.obsavia.mycheagent.model.BaseResponseInfo;
import com.obsavia.mycheagent.util.ToastUtils;

public class ModifyLoginPwdActivity extends BaseActivity implements View.OnClickListener {


    EditText oldPwdInput;
    EditText newPwdInput;
    EditText confirmPwdInput;
    TextView submitButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modifypwd;
    }

    @Override
    public void initView() {
        setTitleBar("修改密码", false);
        oldPwdInput = (EditText) findViewById(R.id.et_prepwd);
        newPwdInput = (EditText) findViewById(R.id.et_newpwd);
        confirmPwdInput = (EditText) findViewById(R.id.et_newpwd2);
        submitButton = (TextView) findViewById(R.id.tv_do);
    }

    @Override
    protected void initData() {
        // bindListeners uses the submit button and inputs found in initView, so those views must
        // already be set.
        bindListeners();
    }

    public void bindListeners() {
        submitButton.setOnClickListener(this);
        addTextWatcher(oldPwdInput, new ModifyLoginPwdOldPwdWatcher(this));
        addTextWatcher(newPwdInput, new ModifyLoginPwdNewPwdWatcher(this));
        addTextWatcher(confirmPwdInput, new ModifyLoginPwdConfirmWatcher(this));
    }

    private void submitModify() {
        // Without a stored user there is no username to send, so the request is skipped and no
        // message is shown.
        UserInfo.DataBean userInfo = app.getUserInfo();
        if (userInfo != null) {
            String newPwd = newPwdInput.getText().toString().trim();
            String oldPwd = oldPwdInput.getText().toString().trim();
            // The trimmed values are sent; the old password is not checked locally.
            HttpClient.post().url("rest/modify/passwd/").addParam("userName", userInfo.username)
                    .addParam("oldPasswd", oldPwd).addParam("newPasswd", newPwd).build().execute(new ModifyLoginPwdResultCallback(this, BaseResponseInfo.class));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_do:
                String newPwd = newPwdInput.getText().toString().trim();
                String confirmPwd = confirmPwdInput.getText().toString().trim();
                // The comparison is made after trimming, so "abc " and "abc" count as equal. Two
                // empty fields also match and go on to submit.
                if (newPwd.equals(confirmPwd)) {
                    submitModify();
                } else {
                    ToastUtils.show("两次输入密码不一致，请重新输入");
                }
                break;
        }
    }
}
