/*
 * Butter Knife view binding for CompanyMineFragment. The constructor finds each required view in
 * the inflated layout, assigns it to the fragment's field and attaches a dedicated click listener
 * to the six clickable views. unbind reverses this: it nulls the fragment's fields, removes those
 * listeners and drops its own references. One binding serves one inflated view, and a second
 * unbind throws IllegalStateException.
 */
package com.obsavia.mycheagent.homepage.company.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.widget.HistogramView;

public class CompanyMineFragment_ViewBinding<T extends CompanyMineFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Each View field here holds a clickable view only so unbind can later clear its listener.
   */
  private View servicePhoneView;

  private View brokerConView;

  private View carManageView;

  private View messageView;

  private View settingView;

  private View feedMoneyView;

  public CompanyMineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mIvMineHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_mine_HeadPic, "field 'mIvMineHeadPic'", ImageView.class);
    target.mTvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
    target.mTvMineNumber = Utils.findRequiredViewAsType(source, R.id.tv_mine_number, "field 'mTvMineNumber'", TextView.class);
    target.mTvMineLocation = Utils.findRequiredViewAsType(source, R.id.tv_mine_location, "field 'mTvMineLocation'", TextView.class);
    target.mTvMineYetMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_yetMoney, "field 'mTvMineYetMoney'", TextView.class);
    target.mTvMineNoneMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_noneMoney, "field 'mTvMineNoneMoney'", TextView.class);
    target.mMHistogramView = Utils.findRequiredViewAsType(source, R.id.mHistogramView, "field 'mMHistogramView'", HistogramView.class);
    // For clickable views the lookup and the cast are separate steps, so the same view is both
    // stored in the field and kept here for its listener. The description also names the click
    // method for a clearer error.
    view = Utils.findRequiredView(source, R.id.rl_broker_con, "field 'mRlBrokerCon' and method 'onClick'");
    target.mRlBrokerCon = Utils.castView(view, R.id.rl_broker_con, "field 'mRlBrokerCon'", RelativeLayout.class);
    brokerConView = view;
    // Each listener receives this binding and the target fragment.
    view.setOnClickListener(new CompanyMineBrokerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_car_manage, "field 'mRlCarManage' and method 'onClick'");
    target.mRlCarManage = Utils.castView(view, R.id.rl_car_manage, "field 'mRlCarManage'", RelativeLayout.class);
    carManageView = view;
    view.setOnClickListener(new CompanyMineCarManageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'mRlMessage' and method 'onClick'");
    target.mRlMessage = Utils.castView(view, R.id.rl_message, "field 'mRlMessage'", RelativeLayout.class);
    messageView = view;
    view.setOnClickListener(new CompanyMineMessageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'mRlSetting' and method 'onClick'");
    target.mRlSetting = Utils.castView(view, R.id.rl_setting, "field 'mRlSetting'", RelativeLayout.class);
    settingView = view;
    view.setOnClickListener(new CompanyMineSettingClickListener(this, target));
    target.mLlCompanyMine = Utils.findRequiredViewAsType(source, R.id.ll_company_mine, "field 'mLlCompanyMine'", LinearLayout.class);
    target.mLlAgentMine = Utils.findRequiredViewAsType(source, R.id.ll_agent_mine, "field 'mLlAgentMine'", LinearLayout.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mRlTitlebar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_feedMoney, "field 'mTvFeedMoney' and method 'onClick'");
    target.mTvFeedMoney = Utils.castView(view, R.id.tv_feedMoney, "field 'mTvFeedMoney'", TextView.class);
    feedMoneyView = view;
    view.setOnClickListener(new CompanyMineFeedMoneyClickListener(this, target));
    // This view gets only a listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_MainServicePhone, "method 'onClick'");
    servicePhoneView = view;
    view.setOnClickListener(new CompanyMineServicePhoneClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared first so the fragment keeps no view references after unbinding.
    target.mIvMineHeadPic = null;
    target.mTvMineName = null;
    target.mTvMineNumber = null;
    target.mTvMineLocation = null;
    target.mTvMineYetMoney = null;
    target.mTvMineNoneMoney = null;
    target.mMHistogramView = null;
    target.mRlBrokerCon = null;
    target.mRlCarManage = null;
    target.mRlMessage = null;
    target.mRlSetting = null;
    target.mLlCompanyMine = null;
    target.mLlAgentMine = null;
    target.mRlTitlebar = null;
    target.mTvFeedMoney = null;

    // Listeners are removed before the references are dropped, so these views no longer hold
    // listeners that reference the fragment.
    brokerConView.setOnClickListener(null);
    brokerConView = null;
    carManageView.setOnClickListener(null);
    carManageView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    feedMoneyView.setOnClickListener(null);
    feedMoneyView = null;
    servicePhoneView.setOnClickListener(null);
    servicePhoneView = null;

    // Clearing target last marks the binding as unbound for the check at the top.
    this.target = null;
  }
}
