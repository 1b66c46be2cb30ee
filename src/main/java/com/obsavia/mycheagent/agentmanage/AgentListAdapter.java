/*
 * Binds agent rows for ManageAgentAcitivity. Each bind looks up the row's views and stores them in
 * fields on the activity. It fills them with the row's ID number, name and phone, then shows or
 * hides the edit icon according to the activity's editMode flag. The edit icon opens the amend
 * screen for the bound position through AgentEditClickListener.
 */
package com.obsavia.mycheagent.agentmanage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.adapter.SingleTypeAdapter;
import com.obsavia.mycheagent.framework.adapter.ViewHolder;
import com.obsavia.mycheagent.model.AgentInfoBean;

class AgentListAdapter extends SingleTypeAdapter<AgentInfoBean.DataBean.ResponseBean.RetListBean> {
    final ManageAgentAcitivity activity;

    AgentListAdapter(ManageAgentAcitivity manageAgentAcitivity, Context context, int layoutResId) {
        super(context, layoutResId);
        this.activity = manageAgentAcitivity;
    }

    /**
     * Writes the looked-up views into the activity's fields on every bind, so after a binding pass
     * those fields point at the most recently bound row only.
     */
    @Override
    protected void convert(ViewHolder viewHolder, AgentInfoBean.DataBean.ResponseBean.RetListBean retListBean) {
        this.activity.agentNameTextView = (TextView) viewHolder.findViewById(R.id.tv_item_agent_name);
        this.activity.agentIdNoTextView = (TextView) viewHolder.findViewById(R.id.tv_item_agent_idNo);
        this.activity.agentMobileTextView = (TextView) viewHolder.findViewById(R.id.tv_item_agent_mobile);
        this.activity.agentPicImageView = (ImageView) viewHolder.findViewById(R.id.iv_agent_pic);
        this.activity.editImageView = (ImageView) viewHolder.findViewById(R.id.iv_agent_edit);
        int position = viewHolder.getPosition();
        this.activity.agentIdNoTextView.setText(retListBean.getEmployeesIdno());
        this.activity.agentNameTextView.setText(retListBean.getEmployeesName());
        this.activity.agentMobileTextView.setText(retListBean.getEmployeesPhone());
        // editMode is read at bind time, so a change shows only on rows bound after it.
        if (this.activity.editMode) {
            this.activity.editImageView.setVisibility(View.VISIBLE);
        } else {
            this.activity.editImageView.setVisibility(View.GONE);
        }
        // A new listener is made on each bind to carry the current position. setOnClickListener
        // replaces any listener left from an earlier bind of this view.
        this.activity.editImageView.setOnClickListener(new AgentEditClickListener(this, position));
    }
}
