package com.obsavia.mycheagent.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes clicks on the SMS code button to ForgetPwdActivity.onClick with the clicked view, after
 * the base class drops rapid repeats, so the activity starts the request.
 */
class ForgetPwdSmsCodeClickListener extends DebouncingOnClickListener {
    final ForgetPwdActivity_ViewBinding binding;
    final ForgetPwdActivity activity;

    ForgetPwdSmsCodeClickListener(ForgetPwdActivity_ViewBinding binding, ForgetPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
