/*
 * Binds ForgetPwdActivity's views with ButterKnife. Each field is looked up by id in source. The
 * camera icon, the ID clear icon, the SMS code button and the submit button get listeners that
 * forward to target.onClick, which switches on the view id. unbind clears all twelve fields,
 * detaches those four listeners and drops the target, and it throws if called again.
 */
package com.obsavia.mycheagent.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Only the four clickable views are kept here, so unbind can remove their listeners; views
   * without a click handler need no such field.
   */
  private View cameraIdcardView;

  private View clearIdcardView;

  private View smscodeView;

  private View doView;

  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // findRequiredView checks only that the view exists; castView then checks its type. In either
    // error, the quoted text names the field.
    view = Utils.findRequiredView(source, R.id.iv_camera_idcard, "field 'ivCameraIdcard' and method 'onClick'");
    target.ivCameraIdcard = Utils.castView(view, R.id.iv_camera_idcard, "field 'ivCameraIdcard'", ImageView.class);
    cameraIdcardView = view;
    // The listener captures target, so this view keeps the activity reachable until unbind removes
    // the listener. The debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.x_idcard, "field 'xIdcard' and method 'onClick'");
    target.xIdcard = Utils.castView(view, R.id.x_idcard, "field 'xIdcard'", ImageView.class);
    clearIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    // ivImgcode is bound as a field only; it gets no click listener, unlike the four views routed
    // to onClick.
    target.ivImgcode = Utils.findRequiredViewAsType(source, R.id.iv_imgcode, "field 'ivImgcode'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_smscode, "field 'tvSmscode' and method 'onClick'");
    target.tvSmscode = Utils.castView(view, R.id.tv_smscode, "field 'tvSmscode'", TextView.class);
    smscodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSmscode = Utils.findRequiredViewAsType(source, R.id.et_smscode, "field 'etSmscode'", EditText.class);
    target.ivShowpwd = Utils.findRequiredViewAsType(source, R.id.iv_showpwd, "field 'ivShowpwd'", CheckBox.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_do, "field 'tvDo' and method 'onClick'");
    target.tvDo = Utils.castView(view, R.id.tv_do, "field 'tvDo'", TextView.class);
    doView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a repeat call stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.ivCameraIdcard = null;
    target.xIdcard = null;
    target.etIdcard = null;
    target.ivImgcode = null;
    target.etPhone = null;
    target.tvSmscode = null;
    target.etSmscode = null;
    target.ivShowpwd = null;
    target.etPwd = null;
    target.tvDo = null;
    target.titleBarTitle = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back at
    // the activity.
    cameraIdcardView.setOnClickListener(null);
    cameraIdcardView = null;
    clearIdcardView.setOnClickListener(null);
    clearIdcardView = null;
    smscodeView.setOnClickListener(null);
    smscodeView = null;
    doView.setOnClickListener(null);
    doView = null;

    this.target = null;
  }
}
