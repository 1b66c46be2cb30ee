/*
 * Shows the logged-in user's customers as a paged list, filling the same ListViewActivity hooks as
 * MsgCenterActivity and reusing its layout. Each resume rereads the user and, when one is stored,
 * posts a refresh to the swipe layout. Pages come from customer/query/ ten at a time, and item
 * clicks go to CustomerItemClickListener.
 */
package com.obsavia.mycheagent.usercenter;

import android.widget.ListView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.application.AppPreferences;
import com.obsavia.mycheagent.framework.activity.ListViewActivity;
import com.obsavia.mycheagent.framework.adapter.SingleTypeAdapter;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.login.bean.UserInfo;
import com.obsavia.mycheagent.model.MsgListCustomerInfo;

/**
 * 消息管理
 */
public class MsgCustomerActivity extends ListViewActivity<MsgListCustomerInfo.DataBean.ResponseBean.CustomersBean> {
    SwipeToLoadLayout swipeLayout;
    private ListView listView;
    private UserInfo.DataBean userInfo;
    /**
     * Created with the activity, this single adapter is the one createAdapter returns.
     */
    SingleTypeAdapter<MsgListCustomerInfo.DataBean.ResponseBean.CustomersBean> customerAdapter = new CustomerAdapter(this, this,
            R.layout.item_lv_customer);


    @Override
    protected int getCustomLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void initBeforeAdapter() {
        setTitleBar("消息", false);
        listView = (ListView) findViewById(R.id.swipe_target);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        initListener();
    }

    public void initListener() {
        initData();
        listView.setOnItemClickListener(new CustomerItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        userInfo = AppPreferences.getInstance().getUserInfo();
        if (userInfo != null) {
            // Without a stored user no refresh is posted, so loadPage, which reads
            // userInfo.userId, is not reached from here.
            swipeLayout.post(new CustomerRefreshRunnable(this));
        }
    }

    @Override
    protected void loadPage(int page) {
        // The loading indicator starts before the request; pageNo is the page passed in and
        // pageSize is fixed at 10.
        showLoading();
        HttpClient.get().url("customer/query/")
                .addParam("userId", userInfo.userId)
                .addParam("pageNo", page + "")
                .addParam("pageSize", "10")
                .build().execute(new CustomerListCallback(this, MsgListCustomerInfo.class));
    }

    @Override
    public SingleTypeAdapter<MsgListCustomerInfo.DataBean.ResponseBean.CustomersBean> createAdapter() {
        return customerAdapter;
    }
}
