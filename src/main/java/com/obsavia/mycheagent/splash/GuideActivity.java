/*
 * Guide screen, which SplashActivity opens on first launch. initView records the guide as
 * unfinished and first launch as done, then gives the ViewPager a GuidePagerAdapter and a
 * page-change listener. It also gives tvDo a click listener. The adapter and both listeners all
 * receive this activity.
 */
package com.obsavia.mycheagent.splash;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_do)
    TextView tvDo;
    int[] guidePages =
            {
                    R.drawable.guide_page1,
                    R.drawable.guide_page2,
                    R.drawable.guide_page3,
            };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        app.saveFinishGuide(false);
        // Only the first launch shows the guide.
        app.saveFirstLaunch(false);
        initViewPager();
    }

    private void initViewPager() {
        GuidePagerAdapter adapter = new GuidePagerAdapter(this);
        viewPager.setAdapter(adapter);
        // setOnPageChangeListener holds a single listener, so setting another later would replace
        // this one.
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
        tvDo.setOnClickListener(new GuideNextClickListener(this));
    }

    @Override
    protected void initData() {


    }


}
