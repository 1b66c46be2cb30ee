/*
 * ButterKnife binding for ListViewActivity: the constructor finds the ListView and
 * SwipeToLoadLayout by id in the source view, failing if either is absent, and unbind clears both
 * fields. Unbind works once; a second call throws IllegalStateException.
 */
package com.obsavia.mycheagent.framework.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obsavia.mycheagent.R;

public class ListViewActivity_ViewBinding<T extends ListViewActivity> implements Unbinder {
  protected T target;

  public ListViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mListview'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListview = null;
    target.swipeToLoadLayout = null;

    this.target = null;
  }
}
