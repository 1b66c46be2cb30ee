/*
 * Keeps company register step two in step with the ID-card field. The submit button is on only
 * when this field and the trimmed name field both hold text. A non-empty field swaps the camera
 * icon for the clear icon.
 */
package com.obsavia.mycheagent.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obsavia.mycheagent.framework.activity.BaseActivity;

/**
 * 企业注册页的文本输入监听器，用于启用提交按钮
 */

class CompanyRegister2IdcardWatcher implements BaseActivity.TextChangeCallback{
    final CompanyRegister2Activity activity;
    CompanyRegister2IdcardWatcher(CompanyRegister2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String content, EditText editText) {
        if (!TextUtils.isEmpty(content)){
            // 启用提交按钮
            if (TextUtils.isEmpty(activity.etName.getText().toString().trim())) {
                activity.tvDo.setEnabled(false);
            }else {
                activity.tvDo.setEnabled(true);
            }

            // Only one of the two icons shows at a time, so typing the first character hides the
            // camera icon.
            activity.xIdcard.setVisibility(View.VISIBLE);
            activity.ivCameraIdcard.setVisibility(View.GONE);

        }else {
            // Empty input disables the button and swaps the icons back.
            activity.tvDo.setEnabled(false);
            activity.xIdcard.setVisibility(View.GONE);
            activity.ivCameraIdcard.setVisibility(View.VISIBLE);
        }
    }
}
