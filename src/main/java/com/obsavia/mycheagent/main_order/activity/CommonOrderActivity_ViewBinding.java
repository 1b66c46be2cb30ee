/*
 * Connects CommonOrderActivity's three view fields to the inflated layout and sends title-bar
 * right clicks through CommonOrderClickListener; unbind undoes this. findRequiredView throws if
 * the layout lacks an id.
 */
package com.obsavia.mycheagent.main_order.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obsavia.mycheagent.R;

public class CommonOrderActivity_ViewBinding<T extends CommonOrderActivity> implements Unbinder {
    protected T target;
    /**
     * Kept separately so unbind can detach the click listener after the target's field has been
     * nulled.
     */
    private View titleBarRightView;

    public CommonOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'mTitleBarRight' and method 'onClick'");
        target.mTitleBarRight = Utils.castView(view, R.id.title_bar_right, "field 'mTitleBarRight'", TextView.class);
        titleBarRightView = view;
        view.setOnClickListener(new CommonOrderClickListener(this, target));
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", ListView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails at once instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBarRight = null;
        target.mSwipeTarget = null;
        target.mSwipeToLoadLayout = null;

        // Removes the listener, which was built with the target, so the view no longer refers to
        // it.
        this.titleBarRightView.setOnClickListener(null);
        this.titleBarRightView = null;

        this.target = null;
    }
}
