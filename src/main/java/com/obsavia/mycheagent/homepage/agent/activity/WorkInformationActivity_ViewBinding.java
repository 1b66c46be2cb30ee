/*
 * Assigns WorkInformationActivity's shown-photo image and its three title-bar views from the
 * layout; its other views are looked up in initView. unbind nulls these four fields and clears the
 * target.
 */
package com.obsavia.mycheagent.homepage.agent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;

public class WorkInformationActivity_ViewBinding<T extends WorkInformationActivity> implements Unbinder {
  protected T target;

  public WorkInformationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the error message when the id is absent or of another type.
    target.imShow = Utils.findRequiredViewAsType(source, R.id.work_show_image, "field 'imShow'", ImageView.class);
    target.mTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTitleBarTitle'", TextView.class);
    target.mTitleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'mTitleBarBack'", ImageView.class);
    target.mTitleBarRight = Utils.findRequiredViewAsType(source, R.id.title_bar_right, "field 'mTitleBarRight'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imShow = null;
    target.mTitleBarTitle = null;
    target.mTitleBarBack = null;
    target.mTitleBarRight = null;

    this.target = null;
  }
}
