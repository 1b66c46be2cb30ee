package com.obsavia.mycheagent.agentmanage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.ListViewActivity;
import com.obsavia.mycheagent.framework.adapter.SingleTypeAdapter;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.model.AgentInfoBean;
import com.obsavia.mycheagent.model.AgentInfoBean.DataBean.ResponseBean.RetListBean;

import java.util.List;

/**
 * 经纪人管理: the company's agents in pages of 10. The title-right toggles edit mode, which shows
 * each row's edit icon; the bottom text opens the add screen.
 */
public class ManageAgentAcitivity extends ListViewActivity<RetListBean> {
    /**
     * Row views, written by AgentListAdapter for the row it binds last.
     */
    TextView agentNameTextView, agentIdNoTextView, agentMobileTextView;
    ImageView agentPicImageView, editImageView;
    /**
     * editMode is flipped by the title-right. notifyDataSetChanged redraws the rows so each one
     * picks up the new mode.
     */
    boolean editMode;

    TextView mTitleBarRight;
    TextView mTvAddAgent;

    /**
     * Field initialisers run in order, so the adapter must be declared before agentList, which
     * reads its data.
     */
    AgentListAdapter agentAdapter = new AgentListAdapter(this, this, R.layout.item_lv_agent);
    /**
     * The adapter's own list, so it always holds the rows shown.
     */
    List<RetListBean> agentList = agentAdapter.data;

    @Override
    protected int getCustomLayoutId() {
        return R.layout.activity_manage_agent;
    }

    @Override
    protected void initBeforeAdapter() {
        setTitleBar("经纪人管理", true);
        mTitleBarRight.setText("编辑");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from adding or amending an agent: refresh from page 0.
        ((SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
    }

    @Override
    protected void loadPage(int page) {
        showLoading();
        HttpClient.post().url("agent/list/")
                .addParam("farenId", app.getUserInfo().farenId)
                .addParam("pageNo", page + "")
                .addParam("pageSize", "10")
                .build().execute(new ManageAgentCallback(this, AgentInfoBean.class));
    }

    @Override
    public SingleTypeAdapter<RetListBean> createAdapter() {
        return agentAdapter;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_right:
                editMode = !editMode;
                mTitleBarRight.setText(editMode ? "完成" : "编辑");
                agentAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_add_agent:
                Intent intent = new Intent(this, AddOrAmendActivity.class);
                // "addAgent" is not "amendAgent", so AddOrAmendActivity opens empty in add mode.
                intent.setType("addAgent");
                startActivity(intent);
                break;
        }
    }
}
