/*
 * Opens SearchOrderActivity from CommonOrderActivity on a click, using the activity's own activity
 * field as the Intent's context; the clicked view is not read.
 */
package com.obsavia.mycheagent.main_order.activity;

import android.content.Intent;
import android.view.View;

class OpenSearchClickListener implements View.OnClickListener {
    final CommonOrderActivity activity;

    OpenSearchClickListener(CommonOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity.activity, SearchOrderActivity.class));
    }
}
