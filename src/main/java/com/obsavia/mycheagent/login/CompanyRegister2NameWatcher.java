/*
 * Does the same job as the ID-card watcher, but for the name field on company register step two.
 * The submit button turns on only when this text and the trimmed ID-card text are both non-empty.
 * It changes no icons.
 */
package com.obsavia.mycheagent.login;

import android.text.TextUtils;
import android.widget.EditText;

import com.obsavia.mycheagent.framework.activity.BaseActivity;

/**
 * 企业注册页的文本输入监听器，用于启用提交按钮
 */

class CompanyRegister2NameWatcher implements BaseActivity.TextChangeCallback{
    final CompanyRegister2Activity activity;
    CompanyRegister2NameWatcher(CompanyRegister2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String content, EditText editText) {
        // Emptying the field disables the button.
        if (!TextUtils.isEmpty(content)){
            // 启用提交按钮
            if (TextUtils.isEmpty(activity.etIdcard.getText().toString().trim())) {
                activity.tvDo.setEnabled(false);
            }else {
                activity.tvDo.setEnabled(true);
            }
        }else {
            activity.tvDo.setEnabled(false);
        }
    }
}
