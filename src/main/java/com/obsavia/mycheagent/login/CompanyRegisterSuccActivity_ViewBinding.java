/*
 * Binds the five text and image fields of CompanyRegisterSuccActivity from source by id. No click
 * handlers are attached here, so unbind only has to clear the fields and the target.
 */
package com.obsavia.mycheagent.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;

public class CompanyRegisterSuccActivity_ViewBinding<T extends CompanyRegisterSuccActivity> implements Unbinder {
  protected T target;

  public CompanyRegisterSuccActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here, with an exception naming the field, before the
    // activity uses any of these views.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.commonTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'commonTitleBarTitle'", TextView.class);
    target.commonTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'commonTitleBarLeft'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAddress = null;
    target.tvContact = null;
    target.tvPhone = null;
    target.commonTitleBarTitle = null;
    target.commonTitleBarLeft = null;

    this.target = null;
  }
}
