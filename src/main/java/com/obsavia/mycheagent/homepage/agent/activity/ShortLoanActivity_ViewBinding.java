/*
 * Assigns the eight views of ShortLoanActivity's layout to its fields: the two page titles with
 * their lines, the pager and the three title-bar views. Each lookup requires the id to exist with
 * the given type. unbind nulls every field and clears the target, so the activity must not touch
 * these fields afterwards.
 */
package com.obsavia.mycheagent.homepage.agent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.widget.NoTouchViewPager;

public class ShortLoanActivity_ViewBinding<T extends ShortLoanActivity> implements Unbinder {
  protected T target;

  public ShortLoanActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the error message when the id is absent or of another type.
    target.persion_tilte_line = Utils.findRequiredViewAsType(source, R.id.title1_text, "field 'persion_tilte_line'", TextView.class);
    target.persion_title = Utils.findRequiredViewAsType(source, R.id.viewpager_title1, "field 'persion_title'", RelativeLayout.class);
    target.car_tilte_line = Utils.findRequiredViewAsType(source, R.id.title2_text, "field 'car_tilte_line'", TextView.class);
    target.car_title = Utils.findRequiredViewAsType(source, R.id.viewpager_title2, "field 'car_title'", RelativeLayout.class);
    // The pager must be declared as NoTouchViewPager in the layout for this typed lookup to pass.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoTouchViewPager.class);
    target.mTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTitleBarTitle'", TextView.class);
    target.mTitleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'mTitleBarBack'", ImageView.class);
    target.mTitleBarRight = Utils.findRequiredViewAsType(source, R.id.title_bar_right, "field 'mTitleBarRight'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws instead of nulling fields on a stale
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.persion_tilte_line = null;
    target.persion_title = null;
    target.car_tilte_line = null;
    target.car_title = null;
    target.viewpager = null;
    target.mTitleBarTitle = null;
    target.mTitleBarBack = null;
    target.mTitleBarRight = null;

    this.target = null;
  }
}
