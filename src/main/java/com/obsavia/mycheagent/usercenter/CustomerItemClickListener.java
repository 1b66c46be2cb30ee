/*
 * Opens the message center for the tapped customer, passing that customer's ID number under the
 * "CustomerId" extra.
 */
package com.obsavia.mycheagent.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obsavia.mycheagent.model.MsgListCustomerInfo.DataBean.ResponseBean.CustomersBean;

class CustomerItemClickListener implements AdapterView.OnItemClickListener {
    final MsgCustomerActivity activity;

    CustomerItemClickListener(MsgCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the activity's customer adapter directly, so that adapter must be
        // the one backing this list view.
        CustomersBean customersBean = activity.customerAdapter.getItem(position);
        Intent intent = new Intent(activity, MsgCenterActivity.class);
        intent.putExtra("CustomerId", customersBean.custIdNo);
        activity.startActivity(intent);
    }
}
