/*
 * Rebuilds the home page's level row from the agency rating response: icons for the levels below
 * nextLevel, then text giving the remaining diffBalance. Errors, and responses without
 * data.response, leave the row untouched.
 */
package com.obsavia.mycheagent.homepage.company.fragment;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.model.PerformanceLevelInfo;
import com.obsavia.mycheagent.util.DensityUtils;

class PerformanceLevelCallback extends JsonCallback<PerformanceLevelInfo> {
    final CompanyHomeFragment homeFragment;

    PerformanceLevelCallback(CompanyHomeFragment homeFragment, Class<PerformanceLevelInfo> aClass) {
        super(aClass);
        this.homeFragment = homeFragment;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(PerformanceLevelInfo levelInfo, int id) {
        super.onResponse(levelInfo, id);
        if (levelInfo != null && levelInfo.data != null && levelInfo.data.response != null) {
            // A single params object is shared by every icon, with a 5dp top margin converted to
            // pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = DensityUtils.dip2px(homeFragment.getActivity(), 5);
            // Old icons are removed first, so a repeat response on each resume does not stack
            // them.
            homeFragment.levelContainer.removeAllViews();
            try {
                // nextLevel minus one icons are added, so nextLevel "4" gives three icons; a
                // non-numeric value adds none.
                for (int i = 0; i < (Integer.parseInt(levelInfo.data.response.nextLevel) - 1); i++) {
                    ImageView imageView = new ImageView(homeFragment.activity);
                    imageView.setImageResource(R.drawable.commpany_mine_level);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setLayoutParams(params);
                    homeFragment.levelContainer.addView(imageView);
                }
            } catch (NumberFormatException e) {
            }
            // 存在格式错误的情况
            homeFragment.levelDiffText.setText("级，还差" + levelInfo.data.response.diffBalance + "万元");
        }
    }
}
