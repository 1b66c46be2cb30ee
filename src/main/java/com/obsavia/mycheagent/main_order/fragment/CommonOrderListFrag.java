/*
 * A tab page that lists orders for one user, as a dealer when the session type is 2 and as a
 * company otherwise. The orders are loaded page by page from "evaluate/list/". initView picks the
 * request keys from the user type, and initData creates both lists, sets the scroll, refresh and
 * load-more listeners and attaches the one adapter that type uses. Requests go out when the page
 * becomes visible on the matching host page, on a pull to refresh, and on load-more.
 * OrderListCallback then fills the list and stops the spinners. pageNum is the state shared with
 * all of these helpers.
 */
package com.obsavia.mycheagent.main_order.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.Fragment.BaseFragment;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.homepage.agent.activity.AgentHomeActivity;
import com.obsavia.mycheagent.homepage.company.activity.CompanyHomeActivity;
import com.obsavia.mycheagent.login.bean.UserInfo;
import com.obsavia.mycheagent.main_order.adapter.OrderAgentAdapter;
import com.obsavia.mycheagent.main_order.adapter.OrderCompAdapter;
import com.obsavia.mycheagent.model.OrderListBean;
import com.obsavia.mycheagent.util.AppLogger;

import java.util.ArrayList;

public class CommonOrderListFrag extends BaseFragment {
    @BindView(R.id.swipe_target)
    ListView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Zero-based page sent to the server. At 0 the callback replaces the list, and above 0 it
     * appends. Refresh and visibility set it to 0, load-more raises it, and a failed request
     * lowers it again.
     */
    int pageNum;
    OrderAgentAdapter dealerAdapter;
    /**
     * Only one of the two lists is filled, chosen by dealerType. Each list is the same object its
     * adapter was given.
     */
    ArrayList<OrderListBean.DataBean.ResponseBean.ListBean> dealerOrders;
    ArrayList<OrderListBean.DataBean.ResponseBean.ListBean> companyOrders;
    OrderCompAdapter companyAdapter;
    /**
     * dealerIdKey is the name of the request parameter that carries userId. dealerType ("D" or
     * "C") tells the callback which list to fill.
     */
    String userId, dealerIdKey, dealerType;
    /**
     * Sent as the "status" parameter. It has to be set before the page first loads to take effect.
     */
    private String statusFilter = "";
    private int currentPage;
    private boolean isActiveTab;
    private Activity hostActivity;
    private boolean isFirstResume = true;
    private String legalPersonId;
    public void setStatusFilter(String statusFilter) {
        this.statusFilter = statusFilter;
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    protected void initView() {
        // The casts need the host to be an AgentHomeActivity for type 2 and a CompanyHomeActivity
        // otherwise, or they throw ClassCastException.
        if (userSessionCache.getType() == 2) {
            dealerIdKey = "dealerId";
            dealerType = "D";
            hostActivity = getActivity();
            currentPage = ((AgentHomeActivity) getActivity()).getCurrentPage();
        } else {
            dealerIdKey = "dealerCompanyId";
            dealerType = "C";
            hostActivity = getActivity();
            currentPage = ((CompanyHomeActivity) getActivity()).getCurrentPage();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.listview_order_comp;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no user info, userId stays null and setUserVisibleHint never sends a request.
        UserInfo.DataBean userInfo = userSessionCache.getUserInfo();
        if (userInfo != null) {
            userId = userInfo.userId;
            legalPersonId = userInfo.farenId;
        }
        // The lists are created before the adapters, which are built on them and which the
        // callback later refreshes.
        dealerOrders = new ArrayList<>();
        companyOrders = new ArrayList<>();
        mSwipeTarget.setOnScrollListener(new OrderListScrollListener(this));
        mSwipeToLoadLayout.setOnRefreshListener(new OrderRefreshListener(this));
        mSwipeToLoadLayout.setOnLoadMoreListener(new OrderLoadMoreListener(this));
        if (userSessionCache.getType() == 2) {
            dealerAdapter = new OrderAgentAdapter(hostActivity, dealerOrders);
            mSwipeTarget.setAdapter(dealerAdapter);
        } else {
            companyAdapter = new OrderCompAdapter(hostActivity, companyOrders);
            mSwipeTarget.setAdapter(companyAdapter);
        }
        // The hint may have come before this view existed; the page shown now loads now.
        setUserVisibleHint(getUserVisibleHint());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLogger.log("TAG", "setUserVisibleHint" + statusFilter);
        // This hint can arrive before attachment, when userSessionCache is still null; getActivity
        // may also be null here, which the casts do not guard.
        if (userSessionCache != null) {
            if (userSessionCache.getType() == 2) {
                currentPage = ((AgentHomeActivity) getActivity()).getCurrentPage();
                // The page loads only when the host reports page 2 for an agent or page 1 for a
                // company and this page is visible.
                isActiveTab = currentPage == 2;
            } else {
                currentPage = ((CompanyHomeActivity) getActivity()).getCurrentPage();
                isActiveTab = currentPage == 1;
            }
            if (isActiveTab && isVisibleToUser) {
                // These stay null until initView and initData have run, which keeps a hint that
                // arrives early from sending a request.
                if (dealerType != null && dealerIdKey != null && userId != null) {
                    // Showing the page again reloads it from the first page, as a refresh does.
                    pageNum = 0;
                    requestOrders(dealerType, dealerIdKey, userId);
                    AppLogger.log("TAG", "orderListRequest" + statusFilter);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the spinners so none is left running when the page is left mid-request.
        stopRefreshing();
    }

    /**
     * Clears whichever of the refresh and load-more states is on. It is called after every handled
     * response, on error and on pause.
     */
    final void stopRefreshing() {
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        } if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * For a dealer on page 0 this sends dealerType=D, pageNum=0, dealerId=userId and
     * status=statusFilter. The callback gets dealerType to choose its list.
     */
    final void requestOrders(String dealerType, String dealerIdKey, String userId) {
        showLoading();
        HttpClient.post().url("evaluate/list/")
                .addParam("dealerType", dealerType)
                .addParam("pageNum", "" + pageNum)
                .addParam(dealerIdKey, userId)
                .addParam("status", statusFilter)
                .build().execute(new OrderListCallback(this, OrderListBean.class, dealerType));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppLogger.log("TAG", "onDestroyView");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.log("TAG", "onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppLogger.log("TAG", "onDetach");

    }
}
