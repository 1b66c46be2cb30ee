/*
 * Forwards a debounced tap on the agent register page to the activity's shared onClick. That
 * handler has to tell the views apart by the View it receives.
 */
package com.obsavia.mycheagent.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgentRegisterClearIdcardClickListener extends DebouncingOnClickListener {
    final AgentRegisterActivity activity;
    final AgentRegisterActivity_ViewBinding binding;

    AgentRegisterClearIdcardClickListener(AgentRegisterActivity_ViewBinding binding, AgentRegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
