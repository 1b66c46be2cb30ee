/*
 * ButterKnife view binding for AgentOrderFragment. The constructor finds each bound view under
 * source by id and stores it in the target's field, and unbind clears those five fields and drops
 * the target.
 */
package com.obsavia.mycheagent.homepage.agent.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obsavia.mycheagent.R;

/**
 * AgentOrderFragment_ViewBinding
 * 经纪人订单
 *
 */
public class AgentOrderFragment_ViewBinding<T extends AgentOrderFragment> implements Unbinder {
    protected T target;

    public AgentOrderFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing from source
        // or the view there is not of the given class.
        target.mTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTitleBarTitle'", TextView.class);
        target.mTitleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'mTitleBarBack'", ImageView.class);
        target.mTitleBarRight = Utils.findRequiredViewAsType(source, R.id.title_bar_right, "field 'mTitleBarRight'", TextView.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SlidingTabLayout.class);
        target.idPageVp = Utils.findRequiredViewAsType(source, R.id.id_page_vp, "field 'idPageVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBarTitle = null;
        target.mTitleBarBack = null;
        target.mTitleBarRight = null;
        target.mTab = null;
        target.idPageVp = null;
        this.target = null;
    }
}
