/*
 * Forwards clicks on the ID card scan control to AddOrAmendActivity.onClick. The debouncing base
 * class drops a repeat click that arrives before it re-enables.
 */
package com.obsavia.mycheagent.agentmanage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddOrAmendScanIdCardClickListener extends DebouncingOnClickListener {
    final AddOrAmendActivity_ViewBinding binding;
    final AddOrAmendActivity activity;

    AddOrAmendScanIdCardClickListener(AddOrAmendActivity_ViewBinding addOrAmendActivity_ViewBinding, AddOrAmendActivity addOrAmendActivity) {
        super();
        this.binding = addOrAmendActivity_ViewBinding;
        this.activity = addOrAmendActivity;
    }

    /**
     * Runs only for clicks that pass the base-class debounce. The activity tells which control was
     * pressed from the view.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
