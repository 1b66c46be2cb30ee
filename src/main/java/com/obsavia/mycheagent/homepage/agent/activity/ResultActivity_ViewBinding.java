/*
 * Assigns the five views of ResultActivity's layout to its fields. Each lookup requires the id to
 * exist and to have the given type. unbind nulls every field and clears the target.
 */
package com.obsavia.mycheagent.homepage.agent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;

public class ResultActivity_ViewBinding<T extends ResultActivity> implements Unbinder {
  protected T target;

  public ResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the error message if the view is missing or of another type.
    target.mTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTitleBarTitle'", TextView.class);
    target.mTitleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'mTitleBarBack'", ImageView.class);
    target.mTitleBarRight = Utils.findRequiredViewAsType(source, R.id.title_bar_right, "field 'mTitleBarRight'", TextView.class);
    target.imCenter = Utils.findRequiredViewAsType(source, R.id.result_center_image, "field 'imCenter'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.result_center_text, "field 'tvCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBarTitle = null;
    target.mTitleBarBack = null;
    target.mTitleBarRight = null;
    target.imCenter = null;
    target.tvCenter = null;

    this.target = null;
  }
}
