/*
 * Turns the per-term feed list in the response into parallel axis and value lists for the mine
 * page histogram. The raw list is also stored on the fragment as feedList. setData runs only when
 * that list has entries, so an empty or missing list leaves the chart as it was. Errors are
 * ignored.
 */
package com.obsavia.mycheagent.homepage.company.fragment;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.FourMonthFeedInfo;
import com.obsavia.mycheagent.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class FourMonthFeedCallback extends JsonCallback<FourMonthFeedInfo> {
    final CompanyMineFragment mineFragment;

    FourMonthFeedCallback(CompanyMineFragment mineFragment, Class<FourMonthFeedInfo> aClass) {
        super(aClass);
        this.mineFragment = mineFragment;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(FourMonthFeedInfo fourMonthFeedInfo, int id) {
        super.onResponse(fourMonthFeedInfo, id);
        if (fourMonthFeedInfo != null && fourMonthFeedInfo.data != null && fourMonthFeedInfo.data.response != null) {
            // Stored even when it is null or empty, replacing any earlier list.
            mineFragment.feedList = fourMonthFeedInfo.data.response.retlist;
            if (mineFragment.feedList != null && mineFragment.feedList.size() > 0) {
                // The three lists are parallel; a value that fails to parse takes its term out of
                // xaxis again, so their lengths stay equal.
                List<String> xaxis = new ArrayList<>();
                List<Integer> lastBalanceList = new ArrayList<>();
                List<Integer> loanBalanceList = new ArrayList<>();
                for (int index = 0; index < mineFragment.feedList.size(); index++) {
                    xaxis.add(mineFragment.feedList.get(index).term);
                    try {
                        // Values go through substringBeforeDot before parseInt, and any value
                        // parseInt still rejects drops the whole entry. For terms A, B and C where
                        // B's value fails, the axis becomes A, C.
                        int lastBalance = Integer.parseInt(StringUtils.substringBeforeDot(mineFragment.feedList.get(index).loanBalance));
                        lastBalanceList.add(lastBalance);
                        int loanBalance = Integer.parseInt(StringUtils.substringBeforeDot(mineFragment.feedList.get(index).loanBalance));
                        loanBalanceList.add(loanBalance);
                    } catch (NumberFormatException e) {
                        xaxis.remove(xaxis.size() - 1);
                    }
                }
                mineFragment.mMHistogramView.setData(xaxis, lastBalanceList, loanBalanceList);
            }
        }
    }
}
