/*
 * Binds the views of CompanyRegister2Activity with ButterKnife. The constructor looks up each view
 * by id in source and stores it in the activity's field. It also routes clicks on the camera icon,
 * the clear icon, the website row and the submit button to target.onClick. unbind reverses all of
 * this by clearing the fields, detaching the four listeners and dropping the target, and it works
 * only once per binding.
 */
package com.obsavia.mycheagent.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;

public class CompanyRegister2Activity_ViewBinding<T extends CompanyRegister2Activity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held here as well as in the target's fields, so unbind can still
   * remove their listeners after the target fields are nulled.
   */
  private View cameraIdcardView;

  private View clearIdcardView;

  private View websiteView;

  private View doView;

  public CompanyRegister2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_camera_idcard, "field 'ivCameraIdcard' and method 'onClick'");
    target.ivCameraIdcard = Utils.castView(view, R.id.iv_camera_idcard, "field 'ivCameraIdcard'", ImageView.class);
    cameraIdcardView = view;
    // Each listener captures target, so the view keeps the activity reachable until unbind
    // detaches it. The debouncing base class drops rapid repeat taps.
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
    target.tvWebsit = Utils.findRequiredViewAsType(source, R.id.tv_websit, "field 'tvWebsit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_website, "field 'rlWebsite' and method 'onClick'");
    target.rlWebsite = Utils.castView(view, R.id.rl_website, "field 'rlWebsite'", RelativeLayout.class);
    websiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do, "field 'tvDo' and method 'onClick'");
    target.tvDo = Utils.castView(view, R.id.tv_do, "field 'tvDo'", TextView.class);
    doView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.ivCameraIdcard = null;
    target.xIdcard = null;
    target.etIdcard = null;
    target.tvWebsit = null;
    target.rlWebsite = null;
    target.tvDo = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back at the activity.
    cameraIdcardView.setOnClickListener(null);
    cameraIdcardView = null;
    clearIdcardView.setOnClickListener(null);
    clearIdcardView = null;
    websiteView.setOnClickListener(null);
    websiteView = null;
    doView.setOnClickListener(null);
    doView = null;

    this.target = null;
  }
}
