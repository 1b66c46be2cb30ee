/*
 * Keeps each car's isCheck flag in step with its row checkbox, then recounts the checked cars and
 * reports the total to the adapter's count listener.
 */
package com.obsavia.mycheagent.homepage.company.fragment;

import android.widget.CompoundButton;

import com.obsavia.mycheagent.model.CarQueryInfo;

class CarCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CarManageAdapter adapter;
    final CarManageAdapter.ViewHolder holder;

    CarCheckListener(CarManageAdapter adapter, CarManageAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // The bean is read from the checkbox tag rather than captured, because getView retags a
        // recycled row with the car it now shows.
        CarQueryInfo.DataBean.ResponseBean info = (CarQueryInfo.DataBean.ResponseBean) holder.checkBox.getTag();
        info.isCheck = buttonView.isChecked();
        // The count is rebuilt over all cars instead of being adjusted by one, so it stays right
        // however the events arrive. The listener is called without a null check, so
        // setCheckListener must run before any box can change.
        adapter.checkedCount = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.cars.get(i).isCheck)
                adapter.checkedCount++;
        }
        adapter.checkListener.onCheckedCountChanged(adapter.checkedCount);
    }
}
