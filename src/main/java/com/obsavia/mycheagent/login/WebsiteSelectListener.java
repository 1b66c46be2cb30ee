/*
 * Applies a choice from the website picker: it shows the picked text in tvWebsit and takes the
 * matching service number from the activity's serviceNoMap.
 */
package com.obsavia.mycheagent.login;

import com.obsavia.mycheagent.util.PickerDialogs;

class WebsiteSelectListener implements PickerDialogs.OnPickedListener {
    final CompanyRegister2Activity activity;

    WebsiteSelectListener(CompanyRegister2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(String text) {
        this.activity.tvWebsit.setText(text);
        // A text missing from serviceNoMap sets serviceNo to null.
        this.activity.serviceNo = activity.serviceNoMap.get(text);
    }
}
