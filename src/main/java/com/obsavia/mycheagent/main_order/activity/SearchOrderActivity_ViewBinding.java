/*
 * Binds SearchOrderActivity's views from its layout and wires the search text to
 * SearchOrderClickListener, which calls the activity's onClick. The constructor fills the
 * activity's fields from the source view. unbind clears those fields and detaches the click
 * listener. It works only once, because it nulls target and a second call throws.
 */
package com.obsavia.mycheagent.main_order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obsavia.mycheagent.R;

public class SearchOrderActivity_ViewBinding<T extends SearchOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Held so that unbind can remove the click listener from the same view it was set on.
     */
    private View viewTvSearch;

    public SearchOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        // The search text is fetched as a plain View first because it is needed both as the click
        // source and, after the cast, as the mTvSearch field.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        this.viewTvSearch = view;
        view.setOnClickListener(new SearchOrderClickListener(this, target));
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", ListView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mEtSearch = null;
            target.mTvSearch = null;
            target.mIvNoData = null;
            target.mSwipeTarget = null;
            target.mSwipeToLoadLayout = null;

            this.viewTvSearch.setOnClickListener(null);
            this.viewTvSearch = null;

            this.target = null;
        }
    }
}
