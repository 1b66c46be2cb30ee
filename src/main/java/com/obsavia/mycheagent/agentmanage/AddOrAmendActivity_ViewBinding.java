/*
 * Wires AddOrAmendActivity's views into its fields and sets click listeners on the three clickable
 * views. It keeps those three views so unbind can detach the listeners and null every field it
 * set. unbind can run only once.
 */
package com.obsavia.mycheagent.agentmanage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;

/**
 * Binds the add or amend form and routes the scan icon, the handover row and the button to
 * AddOrAmendActivity.onClick.
 */
public class AddOrAmendActivity_ViewBinding<T extends AddOrAmendActivity> implements Unbinder {
  /**
   * Null after unbind; a second unbind call sees this and throws.
   */
  protected T target;

  private View scanIdCardView;

  private View handoverView;

  private View addOrAmendView;

  /**
   * The six plain fields are bound first. Each clickable view is then found once, cast into its
   * field, kept in this binding and given its listener, with one view variable reused for all
   * three. A view id missing from the layout makes the find call throw.
   */
  public AddOrAmendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEtAgentName = Utils.findRequiredViewAsType(source, R.id.et_agent_name, "field 'mEtAgentName'", EditText.class);
    target.mEtAgentIdNo = Utils.findRequiredViewAsType(source, R.id.et_agent_idNo, "field 'mEtAgentIdNo'", EditText.class);
    target.mEtAgentMobile = Utils.findRequiredViewAsType(source, R.id.et_agent_mobile, "field 'mEtAgentMobile'", EditText.class);
    target.mLlAmend = Utils.findRequiredViewAsType(source, R.id.ll_agent_amend, "field 'mLlAmend'", LinearLayout.class);
    target.mCbAgentQuit = Utils.findRequiredViewAsType(source, R.id.cb_agent_quit, "field 'mCbAgentQuit'", CheckBox.class);
    target.mTvHandover = Utils.findRequiredViewAsType(source, R.id.tv_agent_handover, "field 'mTvHandover'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_scan_idcard, "field 'mIvScanIdCard' and method 'onClick'");
    target.mIvScanIdCard = Utils.castView(view, R.id.iv_scan_idcard, "field 'mIvScanIdCard'", ImageView.class);
    scanIdCardView = view;
    view.setOnClickListener(new AddOrAmendScanIdCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_agent_handover, "field 'mRlHandover' and method 'onClick'");
    target.mRlHandover = Utils.castView(view, R.id.rl_agent_handover, "field 'mRlHandover'", RelativeLayout.class);
    handoverView = view;
    view.setOnClickListener(new AddOrAmendHandoverClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bt_add_or_amend, "field 'mBtAddOrAmend' and method 'onClick'");
    target.mBtAddOrAmend = Utils.castView(view, R.id.bt_add_or_amend, "field 'mBtAddOrAmend'", TextView.class);
    addOrAmendView = view;
    view.setOnClickListener(new AddOrAmendButtonClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind, when every reference here is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields stops it from keeping the views after unbinding.
    target.mEtAgentName = null;
    target.mEtAgentIdNo = null;
    target.mEtAgentMobile = null;
    target.mLlAmend = null;
    target.mCbAgentQuit = null;
    target.mTvHandover = null;
    target.mIvScanIdCard = null;
    target.mRlHandover = null;
    target.mBtAddOrAmend = null;

    // Listeners are detached before the view references are dropped, because nothing is left to
    // detach them from afterwards.
    scanIdCardView.setOnClickListener(null);
    scanIdCardView = null;
    handoverView.setOnClickListener(null);
    handoverView = null;
    addOrAmendView.setOnClickListener(null);
    addOrAmendView = null;

    this.target = null;
  }
}
