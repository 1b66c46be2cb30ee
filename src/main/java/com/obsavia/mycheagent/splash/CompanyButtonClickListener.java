/*
 * Click listener the view binding attaches to the company button. DebouncingOnClickListener drops
 * rapid repeat clicks and passes the rest to doClick, which calls the activity's onClick with the
 * clicked view.
 */
package com.obsavia.mycheagent.splash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyButtonClickListener extends DebouncingOnClickListener {
    final EntranceSelectActivity_ViewBinding binding;
    final EntranceSelectActivity activity;
    CompanyButtonClickListener(EntranceSelectActivity_ViewBinding binding, EntranceSelectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
