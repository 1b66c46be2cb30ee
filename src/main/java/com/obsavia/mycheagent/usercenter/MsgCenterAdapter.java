/*
 * Fills one message row: the read flag sets the icon's enabled state, the timestamp is formatted
 * through the activity, the text is shown, and the row's delete button gets a listener bound to
 * that item.
 */
package com.obsavia.mycheagent.usercenter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.adapter.SingleTypeAdapter;
import com.obsavia.mycheagent.framework.adapter.ViewHolder;
import com.obsavia.mycheagent.model.MsgListInfo;
import com.obsavia.mycheagent.widget.swipe.SwipeLayout;

class MsgCenterAdapter extends SingleTypeAdapter<MsgListInfo.DataBean.ResponseBean.ItemsBean> {
    final MsgCenterActivity msgCenterActivity;

    MsgCenterAdapter(MsgCenterActivity activity, Context context, int layout) {
        super(context, layout);
        msgCenterActivity = activity;
    }

    @Override
    protected void convert(ViewHolder helper, final MsgListInfo.DataBean.ResponseBean.ItemsBean item) {
        // The row's root view must be a SwipeLayout, or this cast throws.
        SwipeLayout swipeLayout = (SwipeLayout) helper.getConvertView();
        TextView tv_msg_type = (TextView) helper.findViewById(R.id.tv_msg_type);
        ImageView iv_msg = (ImageView) helper.findViewById(R.id.iv_msg);
        TextView tv_msg_time = (TextView) helper.findViewById(R.id.tv_msg_time);
        TextView tv_msg_des = (TextView) helper.findViewById(R.id.tv_msg_des);

        TextView tv_delete = (TextView) helper.findViewById(R.id.tv_delete);
        // Only "N" disables the icon; any other value, null included, enables it, and both
        // branches set it so a reused row keeps no earlier state.
        if ("N".equals(item.isRead)) {
            iv_msg.setEnabled(false);
        } else {
            iv_msg.setEnabled(true);
        }
        tv_msg_time.setText(msgCenterActivity.formatTime(item.contentDt));
        tv_msg_des.setText(item.content);
        tv_delete.setOnClickListener(new MsgDeleteClickListener(this, item));
    }
}
