/*
 * ButterKnife view binding for CarInformationFragment. The constructor looks up each of the
 * thirteen bound views under source by id and stores it in the matching target field. unbind sets
 * those same thirteen fields and the target to null. Lookups and clearing run in the same order,
 * with the back and commit buttons last.
 */
package com.obsavia.mycheagent.homepage.agent.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;

/**
 * CarInformationFragment_ViewBinding
 * 首页  提单时选择车辆信息使用
 *
 */
public class CarInformationFragment_ViewBinding<T extends CarInformationFragment> implements Unbinder {
    protected T target;

    public CarInformationFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the layout lacks the id or the view there is
        // not of the given class, so the constructor fails on the first mismatch.
        target.tvCarChoose = Utils.findRequiredViewAsType(source, R.id.tv_car_choose, "field 'tvCarChoose'", TextView.class);
        target.tvCarFirstTimeUp = Utils.findRequiredViewAsType(source, R.id.tv_car_firstTime_up, "field 'tvCarFirstTimeUp'", TextView.class);
        target.edFirstMoney = Utils.findRequiredViewAsType(source, R.id.edit_first_money, "field 'edFirstMoney'", EditText.class);
        target.tvCarLocation = Utils.findRequiredViewAsType(source, R.id.tv_car_Location, "field 'tvCarLocation'", TextView.class);
        target.tvCarIdLocation = Utils.findRequiredViewAsType(source, R.id.tv_carId_location, "field 'tvCarIdLocation'", TextView.class);
        target.tvCarCondition = Utils.findRequiredViewAsType(source, R.id.tv_car_condition, "field 'tvCarCondition'", TextView.class);
        target.edMileage = Utils.findRequiredViewAsType(source, R.id.edit_long, "field 'edMileage'", EditText.class);
        target.tvCarOutlook = Utils.findRequiredViewAsType(source, R.id.tv_car_outlook, "field 'tvCarOutlook'", TextView.class);
        target.tvCarInner = Utils.findRequiredViewAsType(source, R.id.tv_car_inner, "field 'tvCarInner'", TextView.class);
        // The color field is bound from the tv_car_color id as an EditText, so the view under that
        // id must be an EditText.
        target.edCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'edCarColor'", EditText.class);
        target.edMoneyCar = Utils.findRequiredViewAsType(source, R.id.edit_money_car, "field 'edMoneyCar'", EditText.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.car_information_back, "field 'tvBack'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.car_information_commit, "field 'tvCommit'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCarChoose = null;
        target.tvCarFirstTimeUp = null;
        target.edFirstMoney = null;
        target.tvCarLocation = null;
        target.tvCarIdLocation = null;
        target.tvCarCondition = null;
        target.edMileage = null;
        target.tvCarOutlook = null;
        target.tvCarInner = null;
        target.edCarColor = null;
        target.edMoneyCar = null;
        target.tvBack = null;
        target.tvCommit = null;
        // Clearing target marks this binding as used for the check at the top of unbind.
        this.target = null;
    }
}
