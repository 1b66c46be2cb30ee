/*
 * ButterKnife binding for the order list page. The constructor looks up the list view and the
 * swipe layout in the inflated view and stores them in the page's fields, and unbind clears them
 * again.
 */
package com.obsavia.mycheagent.main_order.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obsavia.mycheagent.R;

public class CommonOrderListFrag_ViewBinding<T extends CommonOrderListFrag> implements Unbinder {
  protected T target;

  public CommonOrderListFrag_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", ListView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;

    this.target = null;
  }
}
