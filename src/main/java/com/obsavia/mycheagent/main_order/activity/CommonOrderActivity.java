/*
 * Lists orders in a pull-to-refresh, load-more view, filtered by a status chosen from the menu
 * item id passed in the intent. initView sets the title and search icon and picks one of two
 * adapters by the app's user type. initData runs only when user info is cached: it reads the user
 * ids, creates the two lists and posts CommonOrderRefreshRunnable. Requests go from
 * updateStatusFilter through loadOrders to evaluate/list/, and CommonOrderListCallback receives
 * the reply. The scroll, refresh, load-more and click listeners and the callback all receive this
 * activity, so they share its package-visible fields.
 */
package com.obsavia.mycheagent.main_order.activity;

import android.graphics.drawable.Drawable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.login.bean.UserInfo;
import com.obsavia.mycheagent.main_order.adapter.OrderAgentAdapter;
import com.obsavia.mycheagent.main_order.adapter.OrderCompAdapter;
import com.obsavia.mycheagent.model.OrderListBean;

import java.util.ArrayList;

public class CommonOrderActivity extends BaseActivity {


    @BindView(R.id.title_bar_right)
    TextView mTitleBarRight;
    @BindView(R.id.swipe_target)
    ListView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Sent as the status param. It stays null until updateStatusFilter matches a menu id; for
     * example, the first-trial items give A3.
     */
    private String statusCode;
    /**
     * D or C, set in initView from the user type. loadOrders has its own orderType parameter,
     * which shadows this field inside that method.
     */
    private String orderType;

    /**
     * Menu item id from the intent's id extra, or -1 when the extra is absent. updateStatusFilter
     * switches on this value.
     */
    private int menuId;
    /**
     * Taken from the cached user info in initData. userId becomes the filter value of each order
     * query in both branches.
     */
    private String userId, farenId;

    /**
     * Lists for the dealer and company adapters. initData creates both, and only when user info is
     * present.
     */
    ArrayList<OrderListBean.DataBean.ResponseBean.ListBean> dealerOrders, companyOrders;
    OrderAgentAdapter dealerAdapter;
    OrderCompAdapter companyAdapter;

    /**
     * Page index sent as pageNum with each list request, starting at 0.
     */
    int pageNum;
    boolean firstLoad = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_order;
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        setTitleBar(title, true);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // first or the icon has zero size.
        Drawable search_big = getResources().getDrawable(R.drawable.search_big);
        search_big.setBounds(0, 0, search_big.getMinimumWidth(), search_big.getMinimumHeight());
        mTitleBarRight.setCompoundDrawables(search_big, null, null, null);
        mTitleBarRight.setOnClickListener(new OpenSearchClickListener(this));

        // A value of -1 means the intent had no id extra. updateStatusFilter's switch then matches
        // no case and sends no request.
        menuId = this.getIntent().getIntExtra("id", -1);
        mSwipeTarget.setOnScrollListener(new CommonOrderScrollListener(this));
        mSwipeToLoadLayout.setOnRefreshListener(new CommonOrderRefreshListener(this));
        mSwipeToLoadLayout.setOnLoadMoreListener(new CommonOrderLoadMoreListener(this));
        // User type 2 selects order type D with OrderAgentAdapter. Every other type gets C with
        // OrderCompAdapter.
        if (app.getType() == 2) {
            orderType = "D";
            dealerAdapter = new OrderAgentAdapter(this, dealerOrders);
            dealerAdapter.setItems(dealerOrders);
            mSwipeTarget.setAdapter(dealerAdapter);
        } else {
            orderType = "C";
            companyAdapter = new OrderCompAdapter(this, companyOrders);
            companyAdapter.setItems(companyOrders);
            mSwipeTarget.setAdapter(companyAdapter);
        }
    }

    @Override
    protected void initData() {
        UserInfo.DataBean dataBean = app.getUserInfo();
        // With no cached user, no lists are created and no first load is posted.
        if (dataBean != null) {
            farenId = dataBean.farenId;
            userId = dataBean.userId;
            dealerOrders = new ArrayList<>();
            companyOrders = new ArrayList<>();
            // Posting to the layout makes CommonOrderRefreshRunnable run later on the UI thread,
            // after the current setup has finished.
            mSwipeToLoadLayout.post(new CommonOrderRefreshRunnable(this));
        }
    }

    @OnClick(R.id.title_bar_right)
    public void onClick() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (menuId == -1) {
        }
    }

    /**
     * Re-attaches the adapter for the user type and maps menuId to a status code. For example, the
     * first-trial item gives A3, the loan-money item A2 and the shared home circle A1. Dealers use
     * the agent-prefixed ids and filter by dealerId; companies use the plain ids and filter by
     * dealerCompanyId. An id with no matching case leaves statusCode unchanged and sends nothing.
     */
    public void updateStatusFilter() {
        if (app.getType() == 2) {
            mSwipeTarget.setAdapter(dealerAdapter);
            switch (menuId) {
                case R.id.commpany_firstpage_home_circleview:
                    statusCode = "A1";
                    loadOrders("D", "dealerId", userId);
                    break;
                case R.id.ll_agent_fristTrial:
                    statusCode = "A3";
                    loadOrders("D", "dealerId", userId);
                    break;
                case R.id.ll_agent_finalTrial:
                    statusCode = "A4";
                    loadOrders("D", "dealerId", userId);
                    break;
                case R.id.ll_agent_diya:
                    statusCode = "A5";
                    loadOrders("D", "dealerId", userId);
                    break;
                case R.id.rl_agent_loanMoney:
                    statusCode = "A2";
                    loadOrders("D", "dealerId", userId);
                    break;
            }
        } else {
            mSwipeTarget.setAdapter(companyAdapter);
            switch (menuId) {
                case R.id.commpany_firstpage_home_circleview:
                    statusCode = "A1";
                    loadOrders("C", "dealerCompanyId", userId);
                    break;
                case R.id.ll_fristTrial:
                    statusCode = "A3";
                    loadOrders("C", "dealerCompanyId", userId);
                    break;
                case R.id.ll_finalTrial:
                    statusCode = "A4";
                    loadOrders("C", "dealerCompanyId", userId);
                    break;
                case R.id.ll_diya:
                    statusCode = "A5";
                    loadOrders("C", "dealerCompanyId", userId);
                    break;
                case R.id.rl_commpany_loanMoney:
                    statusCode = "A2";
                    loadOrders("C", "dealerCompanyId", userId);
                    break;
            }
        }

    }

    /**
     * Shows the loading indicator and posts one page request. filterKey names the id param, so the
     * same call serves both user types, and the callback also receives the order type.
     */
    private void loadOrders(String orderType, String filterKey, String filterValue) {
        showLoading();
        HttpClient.post()
                .url("evaluate/list/")
                .addParam("dealerType", orderType)
                .addParam("pageNum", pageNum + "")
                .addParam(filterKey, filterValue)
                .addParam("status", statusCode)
                .build()
                .execute(new CommonOrderListCallback(this, OrderListBean.class, orderType));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here keeps a refresh or load-more spinner from staying on while the screen is
        // not in front.
        stopRefreshing();
    }

    /**
     * Each check guards its own spinner, so a call with neither running changes nothing.
     */
    final void stopRefreshing() {
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }
}
