/*
 * Wires AgentRegisterActivity's views into its fields and gives each of the three clickable views
 * its own listener class; unbind undoes both. A missing id makes the lookup throw with the quoted
 * field description, so the layout must contain every id used here.
 */
package com.obsavia.mycheagent.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;

public class AgentRegisterActivity_ViewBinding<T extends AgentRegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listeners; the target's own fields are cleared separately.
   */
  private View cameraIdcardView;

  private View clearIdcardView;

  private View doView;

  public AgentRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    // The view is looked up once and reused for both the field cast and the listener, because it
    // backs both the field and the onClick binding.
    view = Utils.findRequiredView(source, R.id.iv_camera_idcard, "field 'ivCameraIdcard' and method 'onClick'");
    target.ivCameraIdcard = Utils.castView(view, R.id.iv_camera_idcard, "field 'ivCameraIdcard'", ImageView.class);
    cameraIdcardView = view;
    view.setOnClickListener(new AgentRegisterScanIdcardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.x_idcard, "field 'xIdcard' and method 'onClick'");
    target.xIdcard = Utils.castView(view, R.id.x_idcard, "field 'xIdcard'", ImageView.class);
    clearIdcardView = view;
    view.setOnClickListener(new AgentRegisterClearIdcardClickListener(this, target));
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_do, "field 'tvDo' and method 'onClick'");
    target.tvDo = Utils.castView(view, R.id.tv_do, "field 'tvDo'", TextView.class);
    doView = view;
    view.setOnClickListener(new AgentRegisterSubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.ivCameraIdcard = null;
    target.xIdcard = null;
    target.etIdcard = null;
    target.tvDo = null;

    // Detaching removes the views' references to the listeners, which hold this binding and the
    // activity.
    cameraIdcardView.setOnClickListener(null);
    cameraIdcardView = null;
    clearIdcardView.setOnClickListener(null);
    clearIdcardView = null;
    doView.setOnClickListener(null);
    doView = null;

    this.target = null;
  }
}
