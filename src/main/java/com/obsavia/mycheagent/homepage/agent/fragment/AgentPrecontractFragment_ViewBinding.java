/*
 * ButterKnife view binding for AgentPrecontractFragment. The constructor assigns the three title
 * bar views found under source by id, and unbind sets them and the target to null.
 */
package com.obsavia.mycheagent.homepage.agent.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;

/**
 * AgentPrecontractFragment_ViewBinding
 * 预约
 *
 */
public class AgentPrecontractFragment_ViewBinding<T extends AgentPrecontractFragment> implements Unbinder {
    protected T target;

    public AgentPrecontractFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent or the view has another
        // type.
        target.mTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTitleBarTitle'", TextView.class);
        target.mTitleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'mTitleBarBack'", ImageView.class);
        target.mTitleBarRight = Utils.findRequiredViewAsType(source, R.id.title_bar_right, "field 'mTitleBarRight'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBarTitle = null;
        target.mTitleBarBack = null;
        target.mTitleBarRight = null;
        this.target = null;
    }
}
