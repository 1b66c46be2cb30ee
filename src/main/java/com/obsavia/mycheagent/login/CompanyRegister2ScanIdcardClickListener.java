/*
 * Hands each accepted click on its view, with the view itself, to
 * CompanyRegister2Activity.onClick. The debouncing base class drops clicks that follow an accepted
 * one too quickly.
 */
package com.obsavia.mycheagent.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyRegister2ScanIdcardClickListener extends DebouncingOnClickListener {
    final CompanyRegister2Activity_ViewBinding binding;
    final CompanyRegister2Activity activity;

    CompanyRegister2ScanIdcardClickListener(CompanyRegister2Activity_ViewBinding binding, CompanyRegister2Activity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
