/*
 * Supplies the guide's pages to a ViewPager: one page per entry of guidePages, each a new
 * ImageView whose background is that entry's drawable resource, added to the container when
 * created and removed when destroyed.
 */
package com.obsavia.mycheagent.splash;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity guideActivity;


    GuidePagerAdapter(GuideActivity activity){
        guideActivity = activity;
    }



    @Override
    public int getCount() {
        return guideActivity.guidePages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself, so identity decides the
        // match.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(guideActivity);
        imageView.setBackgroundResource(guideActivity.guidePages[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }
}
