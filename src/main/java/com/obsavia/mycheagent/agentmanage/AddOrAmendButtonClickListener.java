/*
 * Forwards clicks on the add-or-amend button to AddOrAmendActivity.onClick. The debouncing base
 * class drops a repeat click that arrives before it re-enables.
 */
package com.obsavia.mycheagent.agentmanage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddOrAmendButtonClickListener extends DebouncingOnClickListener {
    final AddOrAmendActivity_ViewBinding binding;
    final AddOrAmendActivity activity;

    AddOrAmendButtonClickListener(AddOrAmendActivity_ViewBinding addOrAmendActivity_ViewBinding, AddOrAmendActivity addOrAmendActivity) {
        super();
        this.binding = addOrAmendActivity_ViewBinding;
        this.activity = addOrAmendActivity;
    }

    /**
     * Runs only for clicks that pass the base-class debounce. The activity branches on the clicked
     * view.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
