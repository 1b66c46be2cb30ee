/*
 * Forwards a debounced tap on company register step one to the activity's shared onClick. That
 * handler has to tell the views apart by the View it receives.
 */
package com.obsavia.mycheagent.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyRegister1NextClickListener extends DebouncingOnClickListener {
    final CompanyRegister1Activity activity;
    final CompanyRegister1Activity_ViewBinding binding;

    CompanyRegister1NextClickListener(CompanyRegister1Activity_ViewBinding binding, CompanyRegister1Activity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
