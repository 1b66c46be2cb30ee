/*
 * Scrolls the brand list to the position the brand adapter returns for a letter picked on the side
 * index bar.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import com.obsavia.mycheagent.old_utils_widget.SideBar;

class CarChooseSideBarListener implements SideBar.OnLetterSelectedListener {
    final CarChooseActivity activity;

    CarChooseSideBarListener(CarChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterSelected(String letter) {
        int position = activity.brandAdapter.indexOfInitial(letter);
        activity.lvCar.setSelection(position);
    }
}
