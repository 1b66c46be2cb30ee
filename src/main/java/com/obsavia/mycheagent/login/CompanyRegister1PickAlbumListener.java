/*
 * Starts picking the licence photo from the album with request code 1104. The tapped position
 * argument is ignored.
 */
package com.obsavia.mycheagent.login;

import com.obsavia.mycheagent.application.ActivityNavigator;
import com.obsavia.mycheagent.widget.ActionSheetDialog;

class CompanyRegister1PickAlbumListener implements ActionSheetDialog.ItemClickListener {
    final CompanyRegister1Activity activity;
    CompanyRegister1PickAlbumListener(CompanyRegister1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        ActivityNavigator.pickImage(activity,1104);
    }
}
