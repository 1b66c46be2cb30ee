/*
 * Routes a click on the settings screen's gesture item to SettingActivity.onClick, passing the
 * clicked view on. The butterknife base class filters rapid repeat clicks first.
 */
package com.obsavia.mycheagent.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingGestureClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingGestureClickListener(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        this.binding = settingActivity_ViewBinding;
        this.activity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
