package com.obsavia.mycheagent.agentmanage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.adapter.SingleTypeAdapter;
import com.obsavia.mycheagent.framework.adapter.ViewHolder;
import com.obsavia.mycheagent.model.AgentInfoBean;

/**
 * Binds one agent row. Each call overwrites the activity's view fields, so after a pass they point
 * at the last row bound.
 */
class AgentListAdapter extends SingleTypeAdapter<AgentInfoBean.DataBean.ResponseBean.RetListBean> {
    final ManageAgentAcitivity activity;

    AgentListAdapter(ManageAgentAcitivity manageAgentAcitivity, Context context, int i) {
        super(context, i);
        this.activity = manageAgentAcitivity;
    }

    @Override
    protected void convert(ViewHolder viewHolder, AgentInfoBean.DataBean.ResponseBean.RetListBean retListBean) {
        this.activity.titleTextView = (TextView) viewHolder.findViewById(R.id.tv_item_agent_name);
        this.activity.companyNameTextView = (TextView) viewHolder.findViewById(R.id.tv_item_agent_idNo);
        this.activity.subtitleTextView = (TextView) viewHolder.findViewById(R.id.tv_item_agent_mobile);
        this.activity.backImageView = (ImageView) viewHolder.findViewById(R.id.iv_agent_pic);
        this.activity.moreImageView = (ImageView) viewHolder.findViewById(R.id.iv_agent_edit);
        // The position is read at bind time and kept by the edit listener, so it has to match this
        // row's index in the adapter data.
        int position = viewHolder.getPosition();
        this.activity.companyNameTextView.setText(retListBean.getEmployeesIdno());
        this.activity.titleTextView.setText(retListBean.getEmployeesName());
        this.activity.subtitleTextView.setText(retListBean.getEmployeesPhone());
        // The edit icon shows only in edit mode, yet its listener is set either way.
        if (this.activity.editMode) {
            this.activity.moreImageView.setVisibility(View.VISIBLE);
        } else {
            this.activity.moreImageView.setVisibility(View.GONE);
        }
        this.activity.moreImageView.setOnClickListener(new AgentEditClickListener(this, position));
    }
}
