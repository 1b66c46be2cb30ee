/*
 * Passes a click on its view to the home activity's no-argument onClick(), through ButterKnife's
 * debouncing base class, which drops rapid repeat clicks.
 */
package com.obsavia.mycheagent.homepage.agent.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgentHomeClickListener extends DebouncingOnClickListener {
    final AgentHomeActivity_ViewBinding binding;
    final AgentHomeActivity activity;

    AgentHomeClickListener(final AgentHomeActivity_ViewBinding binding, final AgentHomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        // The clicked view is ignored; the activity gets no hint of which view fired.
        activity.onClick();
    }
}
