/*
 * Forwards a debounced click to OderDetailActivity.onClick together with the clicked view.
 */
package com.obsavia.mycheagent.main_order.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as OrderDetailCancelClickListener; only the view it is attached to differs.
 */
class OrderDetailBackClickListener extends DebouncingOnClickListener {
    final OderDetailActivity_ViewBinding binding;
    final OderDetailActivity activity;

    OrderDetailBackClickListener(OderDetailActivity_ViewBinding binding, OderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Passing the view lets the one onClick handler tell this view apart from the others that
        // share it.
        this.activity.onClick(view);
    }
}
