/*
 * Binds each customer to a swipe row, showing the name, a masked ID number and a read or unread
 * icon state. SingleTypeAdapter supplies the list and the item layout, and calls convert once for
 * each bound row with that row's holder and item.
 */
package com.obsavia.mycheagent.usercenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.adapter.SingleTypeAdapter;
import com.obsavia.mycheagent.framework.adapter.ViewHolder;
import com.obsavia.mycheagent.model.MsgListCustomerInfo.DataBean.ResponseBean.CustomersBean;
import com.obsavia.mycheagent.widget.swipe.SwipeLayout;

class CustomerAdapter extends SingleTypeAdapter<CustomersBean> {
    final MsgCustomerActivity activity;

    CustomerAdapter(MsgCustomerActivity activity, Context context, int layoutResId) {
        super(context, layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, CustomersBean item) {
        SwipeLayout swipe = (SwipeLayout) holder.findViewById(R.id.swipe_layout);
        TextView tvCustomerName = (TextView) holder.findViewById(R.id.tv_msg_name);
        TextView tvCustomerIdNo = (TextView) holder.findViewById(R.id.tv_msg_ssID);
        ImageView iv_cus = (ImageView) holder.findViewById(R.id.iv_cus);
        String custIdNoStr = "";
        // Swiping is switched off on each bind, so no row can be dragged open.
        swipe.setSwipeEnabled(false);
        // Both branches set the icon state because holders are reused: unread rows get a disabled
        // icon and read rows an enabled one.
        if (item.unRead) {
            iv_cus.setEnabled(false);
        } else {
            iv_cus.setEnabled(true);
        }
        // The ID stays empty unless the name and the ID are both present and the ID is longer than
        // 7 characters; "ABCDEFGHIJKLMNOPQR" becomes "ABCDEFG*******OPQR".
        if (!TextUtils.isEmpty(item.custName) && !TextUtils.isEmpty(item.custIdNo)) {
            // Show only the first 7 and the last 4 characters of the ID number
            if (item.custIdNo.length() > 7) {
                custIdNoStr = item.custIdNo.substring(0, 7) + "*******";
                custIdNoStr = custIdNoStr + item.custIdNo.substring(item.custIdNo.length() - 4);
            }
        }
        // Both texts are set on every bind, so a reused row never keeps the previous customer's text.
        tvCustomerName.setText(item.custName);
        tvCustomerIdNo.setText(custIdNoStr);
    }
}
