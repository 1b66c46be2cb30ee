/*
 * Three linked NumberPicker columns for province, city and district, built from the city tree's
 * province list and shown in an AlertDialog as soon as the constructor runs. onValueChange keeps
 * the columns consistent: a province change refills cities and districts, and a city change
 * refills districts. cityList and zoomList always hold the lists behind the current columns, and
 * confirm reads the three current values back through them.
 */
package com.obsavia.mycheagent.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.obsavia.mycheagent.model.MyCityInfo.DataBean.ResponseBean;
import com.obsavia.mycheagent.model.MyCityInfo.DataBean.ResponseBean.ProBean;
import com.obsavia.mycheagent.model.MyCityInfo.DataBean.ResponseBean.ProBean.CityBean;
import com.obsavia.mycheagent.model.MyCityInfo.DataBean.ResponseBean.ProBean.CityBean.ZoomBean;

import java.util.List;

/**
 * Province / city / district dialog over the saved city tree. It shows itself when built; confirm
 * reports the three picked levels, or nothing when the picked city has no district.
 */
public class CityPicker implements NumberPicker.OnValueChangeListener, DialogInterface.OnClickListener {

    private final List<ProBean> pros;
    private final OnCitySelectedListener listener;
    private final NumberPicker proPicker;
    private final NumberPicker cityPicker;
    private final NumberPicker zoomPicker;
    private List<CityBean> cityList;
    private List<ZoomBean> zoomList;

    public CityPicker(Activity activity, ResponseBean cities, OnCitySelectedListener listener) {
        this.pros = cities.pro;
        this.listener = listener;
        proPicker = new NumberPicker(activity);
        cityPicker = new NumberPicker(activity);
        zoomPicker = new NumberPicker(activity);
        LinearLayout row = new LinearLayout(activity);
        for (NumberPicker picker : new NumberPicker[] { proPicker, cityPicker, zoomPicker }) {
            picker.setOnValueChangedListener(this);
            row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        String[] names = new String[pros.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = pros.get(i).cityName;
        }
        fill(proPicker, names);
        // Simulates a province change so the city and district columns are filled for the first
        // province before the dialog shows. The tree must therefore hold at least one province.
        onValueChange(proPicker, 0, 0);
        new AlertDialog.Builder(activity).setView(row).setPositiveButton("确定", this).setNegativeButton("取消", null).show();
    }

    /**
     * A new province refills the city and district columns, a new city the district column.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == proPicker) {
            // proPicker.getValue() is read rather than newVal, so the constructor's call with 0, 0
            // behaves the same as a real scroll.
            cityList = pros.get(proPicker.getValue()).city;
            String[] names = new String[cityList.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = cityList.get(i).cityName;
            }
            fill(cityPicker, names);
        }
        if (picker != zoomPicker) {
            // Runs for both province and city changes. An empty city list gives null and a blank
            // district column. Otherwise zoomList becomes the chosen city's zoom list; for
            // example, the third city's list when cityPicker is at 2.
            zoomList = cityList.isEmpty() ? null : cityList.get(cityPicker.getValue()).zoom;
            String[] names = new String[zoomList == null ? 0 : zoomList.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = zoomList.get(i).cityName;
            }
            fill(zoomPicker, names);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Confirm reports nothing when the district column is blank, whether the city list or the
        // city's district list is empty or missing. The negative button has no listener at all.
        if (zoomList != null && !zoomList.isEmpty()) {
            listener.onCitySelected(pros.get(proPicker.getValue()), cityList.get(cityPicker.getValue()),
                    zoomList.get(zoomPicker.getValue()));
        }
    }

    /**
     * An empty level shows one blank row, since a NumberPicker needs at least one.
     */
    private static void fill(NumberPicker picker, String[] names) {
        // Displayed values are cleared first so that setting a larger max does not index past the
        // old, shorter array still attached to the picker.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // The max is names.length - 1 but never below 0, which matches the single blank row for an
        // empty level. For example, 3 names give the range 0..2.
        picker.setMaxValue(Math.max(0, names.length - 1));
        picker.setDisplayedValues(names.length == 0 ? new String[] { "" } : names);
        // Every refill resets the selection to the first entry.
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }

    public interface OnCitySelectedListener {
        void onCitySelected(ProBean pro, CityBean city, ZoomBean zoom);
    }
}
