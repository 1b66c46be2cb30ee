/*
 * Extends the list screen's binding: the parent binds the list views, then this binding adds the
 * edit toggle and the add text. Its unbind clears those two before handing over to the parent's
 * unbind.
 */
package com.obsavia.mycheagent.agentmanage;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.ListViewActivity_ViewBinding;

/**
 * Binds the list views through the parent binding, then the edit toggle and the add text, which
 * both route to ManageAgentAcitivity.onClick.
 */
public class ManageAgentAcitivity_ViewBinding<T extends ManageAgentAcitivity> extends ListViewActivity_ViewBinding<T> {
  private View titleBarRightView;

  private View addAgentView;

  public ManageAgentAcitivity_ViewBinding(final T target, View source) {
    // The parent binding runs first, so the list views are bound before these two.
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'mTitleBarRight' and method 'onClick'");
    target.mTitleBarRight = Utils.castView(view, R.id.title_bar_right, "field 'mTitleBarRight'", TextView.class);
    titleBarRightView = view;
    view.setOnClickListener(new ManageAgentEditToggleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_add_agent, "field 'mTvAddAgent' and method 'onClick'");
    target.mTvAddAgent = Utils.castView(view, R.id.tv_add_agent, "field 'mTvAddAgent'", TextView.class);
    addAgentView = view;
    view.setOnClickListener(new ManageAgentAddClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reads the target field inherited from the parent binding; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBarRight = null;
    target.mTvAddAgent = null;

    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    addAgentView.setOnClickListener(null);
    addAgentView = null;

    // Called last, after this binding's own views are cleared.
    super.unbind();
  }
}
