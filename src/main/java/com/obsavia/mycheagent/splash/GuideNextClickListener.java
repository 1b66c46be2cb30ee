/*
 * Leaves the guide for EntranceSelectActivity when clicked; the guide then finishes, so Back from
 * the next screen does not return to it.
 */
package com.obsavia.mycheagent.splash;

import android.content.Intent;
import android.view.View;

class GuideNextClickListener implements View.OnClickListener {
    final GuideActivity guideActivity;

    GuideNextClickListener(GuideActivity activity) {
        guideActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(guideActivity, EntranceSelectActivity.class);
        guideActivity.startActivity(intent);
        guideActivity.finish();
    }

}
