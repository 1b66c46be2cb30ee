/*
 * Fills CarChooseActivity's seven bound views, including the SideBar and its letter dialog, from
 * source by id, and clears them again in unbind. Each lookup throws IllegalStateException when the
 * id is missing or the view has another type, and uses the field description in the message.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.old_utils_widget.SideBar;

public class CarChooseActivity_ViewBinding<T extends CarChooseActivity> implements Unbinder {
    protected T target;

    public CarChooseActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.lvCar = Utils.findRequiredViewAsType(source, R.id.car_list, "field 'lvCar'", ListView.class);
        target.lvCarSecond = Utils.findRequiredViewAsType(source, R.id.car_list_second, "field 'lvCarSecond'", ListView.class);
        target.mTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTitleBarTitle'", TextView.class);
        target.mTitleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'mTitleBarBack'", ImageView.class);
        target.mTitleBarRight = Utils.findRequiredViewAsType(source, R.id.title_bar_right, "field 'mTitleBarRight'", TextView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.car_choose_sidebar, "field 'sideBar'", SideBar.class);
        target.textDialog = Utils.findRequiredViewAsType(source, R.id.car_choose_dialog, "field 'textDialog'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here, because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.lvCar = null;
        target.lvCarSecond = null;
        target.mTitleBarTitle = null;
        target.mTitleBarBack = null;
        target.mTitleBarRight = null;
        target.sideBar = null;
        target.textDialog = null;

        // Releases this binding's reference after the activity's fields have been nulled above.
        this.target = null;
    }
}
