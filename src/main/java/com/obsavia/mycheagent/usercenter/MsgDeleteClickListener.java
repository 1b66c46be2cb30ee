package com.obsavia.mycheagent.usercenter;

import android.view.View;

import com.obsavia.mycheagent.model.MsgListInfo;

/**
 * A plain OnClickListener without debouncing, so each tap calls deleteMessage again with the same
 * item.
 */
class MsgDeleteClickListener implements View.OnClickListener {
    final MsgCenterAdapter adapter;
    final MsgListInfo.DataBean.ResponseBean.ItemsBean item;

    MsgDeleteClickListener(MsgCenterAdapter adapter, MsgListInfo.DataBean.ResponseBean.ItemsBean item) {
        // The item is fixed at construction, so the click deletes the row this listener was built
        // for.
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Delegates to the activity's deleteMessage, so the click and the item it was built with
        // are handled there, not in the adapter.
        adapter.msgCenterActivity.deleteMessage(item);
    }
}
