/*
 * Passes a tap on the message list to MsgCenterActivity.markReadAndOpen, with the message at the
 * tapped position.
 */
package com.obsavia.mycheagent.usercenter;

import android.view.View;
import android.widget.AdapterView;

import com.obsavia.mycheagent.model.MsgListInfo;

class MsgListItemClickListener implements AdapterView.OnItemClickListener {
    final MsgCenterActivity activity;

    MsgListItemClickListener(MsgCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assumes position is in range, since no header view is added.
        MsgListInfo.DataBean.ResponseBean.ItemsBean item = activity.msgAdapter.getItem(position);
        activity.markReadAndOpen(item);
    }
}
