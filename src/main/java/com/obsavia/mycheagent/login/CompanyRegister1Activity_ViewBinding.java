/*
 * Wires CompanyRegister1Activity's name field, camera icon, licence thumbnail and next button into
 * its fields. Each of the three clickable views gets its own listener class, and unbind clears the
 * fields and detaches those listeners. A missing id makes the lookup throw with the quoted
 * description.
 */
package com.obsavia.mycheagent.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CompanyRegister1Activity_ViewBinding<T extends CompanyRegister1Activity> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind, which has to detach the listener it set.
   */
  private View cameraLicenseView;

  private View licenseView;

  private View doView;

  public CompanyRegister1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_camera_license, "field 'ivCameraLicense' and method 'onClick'");
    target.ivCameraLicense = Utils.castView(view, R.id.iv_camera_license, "field 'ivCameraLicense'", ImageView.class);
    cameraLicenseView = view;
    view.setOnClickListener(new CompanyRegister1ChooseLicenseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onClick'");
    // ivLicense is cast to RoundedImageView, so the layout's view must be of that type or the cast
    // throws.
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", RoundedImageView.class);
    licenseView = view;
    view.setOnClickListener(new CompanyRegister1LicensePreviewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_do, "field 'tvDo' and method 'onClick'");
    target.tvDo = Utils.castView(view, R.id.tv_do, "field 'tvDo'", TextView.class);
    doView = view;
    view.setOnClickListener(new CompanyRegister1NextClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second call, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.ivCameraLicense = null;
    target.ivLicense = null;
    target.tvDo = null;

    // Detaching removes the views' references to the listeners, which hold the binding and the
    // activity.
    cameraLicenseView.setOnClickListener(null);
    cameraLicenseView = null;
    licenseView.setOnClickListener(null);
    licenseView = null;
    doView.setOnClickListener(null);
    doView = null;

    this.target = null;
  }
}
