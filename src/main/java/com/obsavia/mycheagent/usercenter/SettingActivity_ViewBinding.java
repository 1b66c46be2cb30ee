/*
 * Binds SettingActivity's seven views from the source view and wires its three clickable rows.
 * Each row is looked up once, stored both in the target's field and in this binding, and given its
 * own listener built with this binding and the target. unbind reverses this: the target's fields
 * are nulled, the listeners are removed from the held row views, and the target is cleared last.
 */
package com.obsavia.mycheagent.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can detach the listeners after the target's fields are nulled.
   */
  private View rlEditLoginPasswordView;
  private View rlGestureView;
  private View rlSafeExitView;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTitleBarTitle'", TextView.class);
    target.mTitleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'mTitleBarBack'", ImageView.class);
    target.mTitleBarRight = Utils.findRequiredViewAsType(source, R.id.title_bar_right, "field 'mTitleBarRight'", TextView.class);
    View view;
    // findRequiredView fails when the id is missing; castView then checks the type, and each
    // message names the field and the method involved.
    view = Utils.findRequiredView(source, R.id.rl_edit_LoginPassword, "field 'mRlEditLoginPassword' and method 'onClick'");
    target.mRlEditLoginPassword = Utils.castView(view, R.id.rl_edit_LoginPassword, "field 'mRlEditLoginPassword'", RelativeLayout.class);
    rlEditLoginPasswordView = view;
    view.setOnClickListener(new SettingEditPasswordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_gesture, "field 'mRlGesture' and method 'onClick'");
    target.mRlGesture = Utils.castView(view, R.id.rl_gesture, "field 'mRlGesture'", RelativeLayout.class);
    rlGestureView = view;
    view.setOnClickListener(new SettingGestureClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_safe_exit, "field 'mRlSafeExit' and method 'onClick'");
    target.mRlSafeExit = Utils.castView(view, R.id.rl_safe_exit, "field 'mRlSafeExit'", RelativeLayout.class);
    rlSafeExitView = view;
    view.setOnClickListener(new SettingSafeExitClickListener(this, target));
    target.mTvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_versionCode, "field 'mTvVersionCode'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After one unbind the target is null, so a second call throws here before touching the row
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBarTitle = null;
    target.mTitleBarBack = null;
    target.mTitleBarRight = null;
    target.mRlEditLoginPassword = null;
    target.mRlGesture = null;
    target.mRlSafeExit = null;
    target.mTvVersionCode = null;

    // Removing the listeners means the row views no longer refer to this binding and the target.
    rlEditLoginPasswordView.setOnClickListener(null);
    rlEditLoginPasswordView = null;
    rlGestureView.setOnClickListener(null);
    rlGestureView = null;
    rlSafeExitView.setOnClickListener(null);
    rlSafeExitView = null;

    this.target = null;
  }
}
