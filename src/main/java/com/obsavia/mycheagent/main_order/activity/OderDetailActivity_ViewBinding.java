/*
 * Binds OderDetailActivity's eight view fields to the layout and gives the cancel button and the
 * title back image their own click listeners, each built with this binding and the target. unbind
 * nulls every field, detaches both listeners and clears the target, so a second call throws. A
 * layout missing any of these ids makes the constructor throw.
 */
package com.obsavia.mycheagent.main_order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;

public class OderDetailActivity_ViewBinding<T extends OderDetailActivity> implements Unbinder {
    protected T target;
    /**
     * Saved views let unbind remove both listeners even after the target's fields have been
     * nulled.
     */
    private View buttonView;
    private View backView;

    public OderDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mCommpanyOrderDetailNameTv = Utils.findRequiredViewAsType(source, R.id.commpany_order_detail_name_tv, "field 'mCommpanyOrderDetailNameTv'", TextView.class);
        target.mCommpanyOrderDetailNumberTv = Utils.findRequiredViewAsType(source, R.id.commpany_order_detail_number_tv, "field 'mCommpanyOrderDetailNumberTv'", TextView.class);
        target.mCommpanyOrderDetailStateTv = Utils.findRequiredViewAsType(source, R.id.commpany_order_detail_state_tv, "field 'mCommpanyOrderDetailStateTv'", TextView.class);
        // Reused for the two views that also take a click listener; the others are found and cast
        // in one step.
        View view;
        view = Utils.findRequiredView(source, R.id.commpany_order_detail_button_tv, "field 'mCommpanyOrderDetailButtonTv' and method 'onClick'");
        target.mCommpanyOrderDetailButtonTv = Utils.castView(view, R.id.commpany_order_detail_button_tv, "field 'mCommpanyOrderDetailButtonTv'", TextView.class);
        buttonView = view;
        // The listener holds both this binding and the target, so unbind must remove it to release
        // them.
        view.setOnClickListener(new OrderDetailCancelClickListener(this, target));
        target.mCommpanyOrderDetailListview = Utils.findRequiredViewAsType(source, R.id.commpany_order_detail_listview, "field 'mCommpanyOrderDetailListview'", ListView.class);
        target.mTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTitleBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mTitleBarBack' and method 'onClick'");
        target.mTitleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'mTitleBarBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new OrderDetailBackClickListener(this, target));
        target.mTitleBarRight = Utils.findRequiredViewAsType(source, R.id.title_bar_right, "field 'mTitleBarRight'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCommpanyOrderDetailNameTv = null;
        target.mCommpanyOrderDetailNumberTv = null;
        target.mCommpanyOrderDetailStateTv = null;
        target.mCommpanyOrderDetailButtonTv = null;
        target.mCommpanyOrderDetailListview = null;
        target.mTitleBarTitle = null;
        target.mTitleBarBack = null;
        target.mTitleBarRight = null;

        // Detaching each listener drops its references to the activity, and nulling the saved view
        // ends this binding's hold on it.
        this.buttonView.setOnClickListener(null);
        this.buttonView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;

        this.target = null;
    }
}
