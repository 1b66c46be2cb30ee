/*
 * ButterKnife binding for the company home screen. It fills the tab bar, pager and guide image
 * fields and sends the guide image's clicks to CompanyHomeClickListener, which receives this
 * binder and the activity. guideView keeps that view so unbind can remove its listener, and a
 * second unbind throws.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.widget.NoTouchViewPager;

public class CompanyHomeActivity_ViewBinding<T extends CompanyHomeActivity> implements Unbinder {
  protected T target;

  private View guideView;

  public CompanyHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", NoTouchViewPager.class);
    View view;
    // Fetched as a plain View first, so the same reference can be cast into the field and kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.iv_agentGui, "field 'mAgentGui' and method 'onClick'");
    target.mAgentGui = Utils.castView(view, R.id.iv_agentGui, "field 'mAgentGui'", ImageView.class);
    guideView = view;
    view.setOnClickListener(new CompanyHomeClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTab = null;
    target.mViewPager = null;
    target.mAgentGui = null;

    // Detaches the click listener so the view no longer calls into the cleared activity.
    guideView.setOnClickListener(null);
    guideView = null;

    this.target = null;
  }
}
