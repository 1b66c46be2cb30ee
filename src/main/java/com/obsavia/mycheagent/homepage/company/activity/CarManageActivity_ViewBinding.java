/*
 * ButterKnife binding that fills the car management screen's annotated view fields from a root
 * view and clears them on unbind. Each lookup fails with a message naming the field if the id is
 * absent or the view has another type. unbind may run only once: a second call throws
 * IllegalStateException because the target is already null.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;

public class CarManageActivity_ViewBinding<T extends CarManageActivity> implements Unbinder {
  protected T target;

  public CarManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTitleBarTitle'", TextView.class);
    target.mTitleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'mTitleBarBack'", ImageView.class);
    target.mTitleBarRight = Utils.findRequiredViewAsType(source, R.id.title_bar_right, "field 'mTitleBarRight'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.car_query_empty_view, "field 'emptyView'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.car_empty_add_text, "field 'tvEmpty'", TextView.class);
    target.commpanyMineCarmanageAddText = Utils.findRequiredViewAsType(source, R.id.commpany_mine_carmanage_add_text, "field 'commpanyMineCarmanageAddText'", TextView.class);
    target.carManagerBottomRl = Utils.findRequiredViewAsType(source, R.id.car_manager_bottom_rl, "field 'carManagerBottomRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBarTitle = null;
    target.mTitleBarBack = null;
    target.mTitleBarRight = null;
    target.emptyView = null;
    target.tvEmpty = null;
    target.commpanyMineCarmanageAddText = null;
    target.carManagerBottomRl = null;

    // Dropping the target is what makes the null check above reject a repeated unbind.
    this.target = null;
  }
}
