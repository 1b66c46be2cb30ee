/*
 * ButterKnife binding that fills the style screen's title bar and list view fields from a root
 * view and sets them back to null on unbind. Each lookup fails with a message naming the field if
 * the id is absent or the view has another type. A second unbind throws IllegalStateException,
 * because the target is dropped after the first.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;

public class CarStyleActivity_ViewBinding<T extends CarStyleActivity> implements Unbinder {
  protected T target;

  public CarStyleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTitleBarTitle'", TextView.class);
    target.mTitleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'mTitleBarBack'", ImageView.class);
    target.mTitleBarRight = Utils.findRequiredViewAsType(source, R.id.title_bar_right, "field 'mTitleBarRight'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.car_style_listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBarTitle = null;
    target.mTitleBarBack = null;
    target.mTitleBarRight = null;
    target.listView = null;

    // Clearing the target here is what the null check above uses to reject a repeated unbind.
    this.target = null;
  }
}
