/*
 * Binds CarAddActivity's @BindView fields for ButterKnife. The constructor looks up each view in
 * source by id and stores it, cast to its type, in the matching target field; unbind clears those
 * fields again. Utils.findRequiredViewAsType throws IllegalStateException when a view is missing
 * or has another type, and names the field from the description string.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;

public class CarAddActivity_ViewBinding<T extends CarAddActivity> implements Unbinder {
    protected T target;

    public CarAddActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.commpany_mine_addcar_brand_add_tv, "field 'tvBrand'", TextView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.commpany_mine_addcar_nick_et, "field 'tvNick'", TextView.class);
        target.tvPattern = Utils.findRequiredViewAsType(source, R.id.commpany_mine_addcar_pattern_et, "field 'tvPattern'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.car_add_text, "field 'tvAdd'", TextView.class);
        target.mTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTitleBarTitle'", TextView.class);
        target.mTitleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'mTitleBarBack'", ImageView.class);
        target.mTitleBarRight = Utils.findRequiredViewAsType(source, R.id.title_bar_right, "field 'mTitleBarRight'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBrand = null;
        target.tvNick = null;
        target.tvPattern = null;
        target.tvAdd = null;
        target.mTitleBarTitle = null;
        target.mTitleBarBack = null;
        target.mTitleBarRight = null;

        // Drops this binding's reference to the activity, so this binding cannot be used again.
        this.target = null;
    }
}
