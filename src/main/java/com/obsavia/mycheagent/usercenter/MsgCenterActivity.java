/*
 * Shows one customer's messages as a paged, pull-to-refresh list by filling the hooks of
 * ListViewActivity: the layout id, setup before the adapter, page loading and the adapter. Each
 * resume rereads the logged-in user and, when one exists, posts a refresh to the swipe layout.
 * Pages come from customer/message/query/ ten at a time, filtered by the CustomerId extra.
 * Deleting and opening a message post to the same endpoint with different content flags, and
 * formatTime turns the server's compact timestamps into readable ones for the adapter.
 */
package com.obsavia.mycheagent.usercenter;

import android.text.TextUtils;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.application.AppPreferences;
import com.obsavia.mycheagent.framework.activity.ListViewActivity;
import com.obsavia.mycheagent.framework.adapter.SingleTypeAdapter;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.login.bean.UserInfo;
import com.obsavia.mycheagent.model.BaseResponseInfo;
import com.obsavia.mycheagent.model.MsgListInfo;
import com.obsavia.mycheagent.widget.swipe.SwipeLayout;

import java.util.ArrayList;

/**
 * 消息管理
 */
public class MsgCenterActivity extends ListViewActivity<MsgListInfo.DataBean.ResponseBean.ItemsBean> {
    SwipeToLoadLayout swipeLayout;
    private ListView listView;
    private ArrayList<SwipeLayout> swipeLayouts;
    private UserInfo.DataBean userInfo;
    /**
     * One adapter instance serves the whole activity and is the one createAdapter hands out.
     */
    SingleTypeAdapter<MsgListInfo.DataBean.ResponseBean.ItemsBean> msgAdapter = new MsgCenterAdapter(this, this,
            R.layout.item_lv_msg);


    @Override
    protected int getCustomLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void initBeforeAdapter() {
        swipeLayouts = new ArrayList<SwipeLayout>();
        setTitleBar("消息", false);
        listView = (ListView) findViewById(R.id.swipe_target);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);

        initListener();
    }

    public void initListener() {
        initData();
        listView.setOnItemClickListener(new MsgListItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        userInfo = AppPreferences.getInstance().getUserInfo();
        if (userInfo != null) {
            // post puts the refresh on the UI queue, so it runs after onResume returns rather than
            // inside it.
            swipeLayout.post(new MsgRefreshRunnable(this));
        }
    }

    /**
     * userInfo must have been set by onResume before this runs, since its userId is read for the
     * request.
     */
    private void loadMessages(int page) {
        showLoading();
        HttpClient.get().url("customer/message/query/")
                .addParam("userId", userInfo.userId)
                .addParam("pageNo", page + "").addParam("pageSize", "10")
                .addParam("custIdNo", getIntent().getStringExtra("CustomerId"))
                .build().execute(new MsgListCallback(this, MsgListInfo.class));
    }

    @Override
    protected void loadPage(int page) {
        loadMessages(page);
    }

    @Override
    public SingleTypeAdapter<MsgListInfo.DataBean.ResponseBean.ItemsBean> createAdapter() {
        return msgAdapter;
    }


    /**
     * Sends contentFlag "D" to the ureaded endpoint. MsgDeleteCallback handles the result.
     */
    void deleteMessage(final MsgListInfo.DataBean.ResponseBean.ItemsBean bean) {
        HttpClient.post().url("rest/message/ureaded/").addParam("id", bean.id + "").addParam("contentFlag", "D").build().execute(new MsgDeleteCallback(this, BaseResponseInfo.class, bean));
    }

    /**
     * Sends contentFlag "Y" with MsgDetailCallback. The same endpoint as deleteMessage is used, with
     * a different flag.
     */
    void markReadAndOpen(final MsgListInfo.DataBean.ResponseBean.ItemsBean bean) {
        HttpClient.post().url("rest/message/ureaded/").addParam("id", bean.id + "").addParam("contentFlag", "Y").build().execute(new MsgDetailCallback(this, BaseResponseInfo.class, bean));
    }

    final String formatTime(String time) {
        // Null, and strings shorter than 14 characters, give an empty string instead of reaching
        // substring.
        if (TextUtils.isEmpty(time) || time.length() < 14) {
            return "";
        }
        // Fixed positions give year, month, day, hour, minute and second: "12345678901234" becomes
        // "1234-56-78 90:12:34", and characters past the 14th are dropped.
        return String.format("%s-%s-%s %s:%s:%s", time.substring(0, 4), time.substring(4, 6), time.substring(6, 8),
                time.substring(8, 10), time.substring(10, 12), time.substring(12, 14));
    }

}
