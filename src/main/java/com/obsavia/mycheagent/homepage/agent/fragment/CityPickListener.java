/*
 * Handles a province/city/zoom pick for the car form by writing the three names into one text view
 * and storing two of the codes on CarInformationFragment.
 */
package com.obsavia.mycheagent.homepage.agent.fragment;

import android.widget.TextView;

import com.obsavia.mycheagent.model.MyCityInfo;
import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.widget.CityPicker;

class CityPickListener implements CityPicker.OnCitySelectedListener {
    final CarInformationFragment fragment;
    final TextView textView;
    /**
     * true stores codes in vehicleLocProvince/vehicleLocCity, and false stores them in
     * vehicleRegProvince/vehicleRegCity.
     */
    final boolean useFirstSlot;

    CityPickListener(CarInformationFragment fragment, TextView tv, boolean useFirstSlot) {
        this.fragment = fragment;
        this.textView = tv;
        this.useFirstSlot = useFirstSlot;
    }

    @Override
    public void onCitySelected(MyCityInfo.DataBean.ResponseBean.ProBean pro, MyCityInfo.DataBean.ResponseBean.ProBean.CityBean city, MyCityInfo.DataBean.ResponseBean.ProBean.CityBean.ZoomBean zoom) {
        AppLogger.log("TAG", "MyCityInfo: " + pro + "/" + city + "/" + zoom);
        // Shown as names joined by commas, province first, then city, then zoom.
        textView.setText(
                pro.cityName +
                        "," +
                        city.cityName +
                        "," +
                        zoom.cityName);

        // Only the province and city codes are kept; the zoom code is shown by name only.
        if (useFirstSlot) {
            fragment.vehicleLocProvince = pro.cityCode;
            fragment.vehicleLocCity = city.cityCode;
        } else {
            fragment.vehicleRegProvince = pro.cityCode;
            fragment.vehicleRegCity = city.cityCode;
        }
    }
}
