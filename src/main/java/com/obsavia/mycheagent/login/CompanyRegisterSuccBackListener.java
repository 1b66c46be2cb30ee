/*
 * Makes a click on its view act like the system back action in CompanyRegisterSuccActivity, by
 * calling onBackPressed rather than finishing directly.
 */
package com.obsavia.mycheagent.login;

import android.view.View;

class CompanyRegisterSuccBackListener implements View.OnClickListener {
    final CompanyRegisterSuccActivity activity;

    CompanyRegisterSuccBackListener(CompanyRegisterSuccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
