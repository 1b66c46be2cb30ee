package com.obsavia.mycheagent.main_order.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.main_order.adapter.OrderAgentAdapter;
import com.obsavia.mycheagent.main_order.adapter.OrderCompAdapter;
import com.obsavia.mycheagent.model.OrderListBean;
import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Search screen for orders: the same screen serves the dealer side ("D") and the company side
 * ("C"), and keeps one list and adapter per side.
 */
public class SearchOrderActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    @BindView(R.id.swipe_target)
    ListView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Set only in initData, to "D" or "C"; every later load branches on this value.
     */
    String dealerType;//车商端还是客户经理端
    OrderCompAdapter companyAdapter;
    OrderAgentAdapter dealerAdapter;
    ArrayList companyOrders;
    ArrayList dealerOrders;
    /**
     * Page index sent to the server. Refresh sets it back to 0 and load-more adds 1; page 0 means
     * the list is replaced, not appended.
     */
    int pageNum;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        setTitleBar("搜索", false);

        mSwipeTarget.setOnScrollListener(new SearchOrderScrollListener(this));
        mSwipeToLoadLayout.setOnRefreshListener(new SearchOrderRefreshListener(this));//设置下拉刷新
        mSwipeToLoadLayout.setOnLoadMoreListener(new SearchOrderLoadMoreListener(this));//设置上拉加载更多
    }

    @Override
    protected void initData() {
        // Role 2 selects the dealer side. Only the chosen side's list and adapter are created, so
        // the other pair stays null.
        int userType = app.getType();
        //车商端
        if (2 == userType) {
            dealerOrders = new ArrayList();
            dealerAdapter = new OrderAgentAdapter(this, dealerOrders);
            mSwipeTarget.setAdapter(dealerAdapter);
            dealerType = "D";
        } else {
            //商务端
            companyOrders = new ArrayList();
            companyAdapter = new OrderCompAdapter(this, companyOrders);
            mSwipeTarget.setAdapter(companyAdapter);
            //车商CID
            dealerType = "C";
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        resetLoadingState();
    }

    /**
     * Stops whichever swipe indicator is running, so a spinner never stays visible after a request
     * ends or the screen pauses.
     */
    final void resetLoadingState() {
        if (this.mSwipeToLoadLayout.isRefreshing()) {
            this.mSwipeToLoadLayout.setRefreshing(false);
        }
        if (this.mSwipeToLoadLayout.isLoadingMore()) {
            this.mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @OnClick(R.id.tv_search)
    public void onClick() {
        // The emptiness check uses the untrimmed text, so a query of only spaces passes here but
        // is dropped by the trim in loadOrders.
        if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
            mSwipeTarget.setVisibility(View.GONE);
            mIvNoData.setVisibility(View.VISIBLE);
        } else {
            mSwipeTarget.setVisibility(View.VISIBLE);
            mIvNoData.setVisibility(View.GONE);
            AppLogger.log("name", mEtSearch.getText().toString());
            // A new search starts again at page 0, so its results replace the old ones.
            pageNum = 0;
            if (dealerType.equals("D")) {
                loadOrders("D");
            } else if (dealerType.equals("C")) {
                loadOrders("C");
            }

        }
    }

    /**
     * Sends nothing for an empty trimmed keyword. In that case showLoading is never called and no
     * callback runs; the page and the spinners are put back here instead.
     */
    final void loadOrders(String type) {
        String keyword = mEtSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            Map<String, String> params = new HashMap();
            params.put("dealerType", type);
            // pageNum is sent as it stands; a failed load-more has already given its page back.
            params.put("pageNum", pageNum + "");
            if ("D".equals(type)) {
                params.put("dealerId", app.getUserInfo().userId);
            } else {
                params.put("dealerCompanyId", app.getUserInfo().userId);
            }

            // A keyword that starts with a letter is an order number and is sent as appNo; any
            // other keyword is sent as the customer's name.
            if (StringUtils.isNotStartingWithLetter(keyword)) {
                params.put("appName", keyword);
            } else {
                params.put("appNo", keyword);
            }
            // showLoading must be balanced by dismissLoading, and both paths of
            // SearchOrderListCallback call it.
            SearchOrderActivity.this.showLoading();
            HttpClient.post().url("evaluate/list/").params(params).build().execute(new SearchOrderListCallback(this, OrderListBean.class, type));

        } else {
            // Nothing is sent, so a load-more gives back the page it advanced and the spinners stop.
            if (pageNum > 0) {
                pageNum--;
            }
            resetLoadingState();
        }
    }

}
