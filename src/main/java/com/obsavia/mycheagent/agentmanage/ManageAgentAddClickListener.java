/*
 * Forwards clicks on the add-agent control to ManageAgentAcitivity.onClick. The debouncing base
 * class drops a repeat click that arrives before it re-enables.
 */
package com.obsavia.mycheagent.agentmanage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManageAgentAddClickListener extends DebouncingOnClickListener {
    final ManageAgentAcitivity_ViewBinding binding;
    final ManageAgentAcitivity activity;

    ManageAgentAddClickListener(ManageAgentAcitivity_ViewBinding manageAgentAcitivity_ViewBinding, ManageAgentAcitivity manageAgentAcitivity) {
        super();
        this.binding = manageAgentAcitivity_ViewBinding;
        this.activity = manageAgentAcitivity;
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
