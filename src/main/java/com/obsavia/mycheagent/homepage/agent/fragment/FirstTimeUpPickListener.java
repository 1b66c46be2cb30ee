/*
 * Writes a picked date into the car form's tvCarFirstTimeUp field.
 */
package com.obsavia.mycheagent.homepage.agent.fragment;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

class FirstTimeUpPickListener implements TimePickerView.OnTimeSelectListener {
    final CarInformationFragment fragment;

    FirstTimeUpPickListener(CarInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date date) {
        // A new formatter on each pick, using the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The date is shown as yyyy-MM-dd, e.g. 2015-03-07.
        String time = sdf.format(date);
        fragment.tvCarFirstTimeUp.setText(time);
    }
}
