/*
 * Click listener that finishes the given activity; BaseActivity.setTitleBar attaches it to the
 * back view.
 */
package com.obsavia.mycheagent.framework.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final BaseActivity activity;

  BackClickListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
