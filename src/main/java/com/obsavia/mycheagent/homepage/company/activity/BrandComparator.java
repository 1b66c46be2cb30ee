/*
 * Orders car query results by the natural order of their brandId, for CarManageActivity; both
 * arguments are cast to the response bean type, so only such beans may be compared.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import com.obsavia.mycheagent.model.CarQueryInfo;

import java.util.Comparator;

class BrandComparator implements Comparator {
    final CarManageActivity activity;

    BrandComparator(CarManageActivity a) {
        activity = a;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return this.compareByBrand(((CarQueryInfo.DataBean.ResponseBean) o1), ((CarQueryInfo.DataBean.ResponseBean) o2));
    }

    public int compareByBrand(CarQueryInfo.DataBean.ResponseBean o1, CarQueryInfo.DataBean.ResponseBean o2) {
        return o1.brandId.compareTo(o2.brandId);
    }
}
