/*
 * Forwards a debounced click to CommonOrderActivity.onClick without passing the clicked view, so
 * every view this listener is set on triggers the same action.
 */
package com.obsavia.mycheagent.main_order.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommonOrderClickListener extends DebouncingOnClickListener {
    final CommonOrderActivity_ViewBinding binding;
    final CommonOrderActivity activity;

    CommonOrderClickListener(CommonOrderActivity_ViewBinding binding, CommonOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick();
    }
}
