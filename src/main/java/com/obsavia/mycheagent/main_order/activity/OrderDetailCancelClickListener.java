/*
 * Forwards a debounced click to OderDetailActivity.onClick, passing the clicked view so that one
 * handler can choose the action by view; the binding is held alongside the activity.
 */
package com.obsavia.mycheagent.main_order.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailCancelClickListener extends DebouncingOnClickListener {
    final OderDetailActivity_ViewBinding binding;
    final OderDetailActivity activity;

    OrderDetailCancelClickListener(OderDetailActivity_ViewBinding binding, OderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
