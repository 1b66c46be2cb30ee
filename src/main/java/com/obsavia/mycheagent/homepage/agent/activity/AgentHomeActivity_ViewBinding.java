/*
 * Assigns AgentHomeActivity's tab bar, pager and guide image from the layout and sends clicks on
 * the guide image to a click listener. unbind reverses each assignment and removes that listener,
 * so the activity keeps no view references afterwards.
 */
package com.obsavia.mycheagent.homepage.agent.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.widget.NoTouchViewPager;

public class AgentHomeActivity_ViewBinding<T extends AgentHomeActivity> implements Unbinder {
  protected T target;

  private View agentGuiView;

  public AgentHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", NoTouchViewPager.class);
    // Looked up once as a plain View because it serves both the field and the click listener; the
    // message names both in case the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_agentGui, "field 'mAgentGui' and method 'onClick'");
    target.mAgentGui = Utils.castView(view, R.id.iv_agentGui, "field 'mAgentGui'", ImageView.class);
    // Kept only so unbind can remove the click listener.
    this.agentGuiView = view;
    view.setOnClickListener(new AgentHomeClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTab = null;
    target.mViewPager = null;
    target.mAgentGui = null;

    agentGuiView.setOnClickListener(null);
    this.agentGuiView = null;

    this.target = null;
  }
}
