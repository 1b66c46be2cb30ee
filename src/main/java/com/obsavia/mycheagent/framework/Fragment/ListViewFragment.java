/*
 * Base for list fragments whose layout holds a SwipeToLoadLayout around a ListView, bound by
 * ButterKnife in BaseFragment.onViewCreated. Each resume posts a task that shows the refresh
 * indicator, and each pause turns off both the refresh and load-more indicators.
 */
package com.obsavia.mycheagent.framework.Fragment;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obsavia.mycheagent.R;

/**
 * ListView对应的Fragment
 */
public abstract class ListViewFragment<T> extends BaseFragment {

    @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target) ListView mListview;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != swipeToLoadLayout) {
            // Posted rather than called directly, so the indicator is set later from the layout's
            // message queue.
            swipeToLoadLayout.post(new FragmentRefreshTask(this));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopRefreshAndLoading();
    }

    public void stopRefreshAndLoading() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

}
