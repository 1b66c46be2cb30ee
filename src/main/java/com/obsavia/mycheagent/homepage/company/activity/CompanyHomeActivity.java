/*
 * Company home screen: a pager holds three fragments (home, orders, mine) beside a bottom tab bar,
 * with a tap-through beginner guide overlay on top. Tab selection and page changes each go to
 * their own listener class, and the home fragment gets CompanyHomePageSelectListener. On resume
 * the app version is checked unless the static WorkInfo.updateChecked is set. showUpdateDialog
 * sets that flag, so later resumes skip the check.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.application.ActivityNavigator;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.homepage.agent.fragment.AgentOrderFragment;
import com.obsavia.mycheagent.homepage.company.fragment.CompanyHomeFragment;
import com.obsavia.mycheagent.homepage.company.fragment.CompanyMineFragment;
import com.obsavia.mycheagent.model.AppUpdateInfo;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;
import com.obsavia.mycheagent.widget.NoTouchViewPager;
import com.obsavia.mycheagent.widget.TabEntity;

import java.util.ArrayList;

/**
 * 委托人首页模块
 */

public class CompanyHomeActivity extends BaseActivity {

    @BindView(R.id.tab) CommonTabLayout mTab;
    @BindView(R.id.container) NoTouchViewPager mViewPager;
    @BindView(R.id.iv_agentGui) ImageView mAgentGui;
    /**
     * Tracks the guide image on show, starting at 1. Taps move it to 2 and 3 for the later images,
     * and any value above 3 hides the overlay and saves the guide as finished.
     */
    private int guideStep = 1;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The arrays titles, selectedIcons and unselectedIcons are indexed together by the tab loop,
     * which walks titles.length entries, so they must be the same length.
     */
    private String[] titles = { "首页", "订单", "我的" };

    private int[] unselectedIcons = { R.drawable.firstpage_home_false, R.drawable.firstpage_order_false,
            R.drawable.firstpage_my_false };
    private int[] selectedIcons = { R.drawable.firstpage_home_true, R.drawable.firstpage_order_true,
            R.drawable.firstpage_my_true };

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_home;
    }

    @Override
    public void initView() {
        // With three pages, a limit of 3 keeps every fragment alive while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        CompanyHomeFragment homeFragment = new CompanyHomeFragment();
        homeFragment.setListener(new CompanyHomePageSelectListener(this));
        fragments.add(homeFragment);
        fragments.add(new AgentOrderFragment());
        fragments.add(new CompanyMineFragment());
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], selectedIcons[i], unselectedIcons[i]));
        }
        mViewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        mTab.setTabData(tabEntities);
        mTab.setOnTabSelectListener(new CompanyHomeTabListener(this));
        mViewPager.setOnPageChangeListener(new CompanyHomePageChangeListener(this));
    }

    @Override
    protected void initData() {
        refreshGuide();
    }

    @OnClick(R.id.iv_agentGui)
    public void onClick() {
        // Starting from 1, the first tap gives 2 and the second image, and the second tap gives 3
        // and the third image. The third tap gives 4, which hides the overlay and saves the guide
        // as finished.
        guideStep++;
        if (2 == guideStep) {
            mAgentGui.setImageResource(R.drawable.gui_ctwo);
        } else if (3 == guideStep) {
            mAgentGui.setImageResource(R.drawable.gui_cthree);
        } else {
            if (guideStep > 3) {
                mAgentGui.setVisibility(View.GONE);
                app.saveFinishGuide(true);
            }
        }
    }

    /**
     * 是否显示新手指南
     */
    public void refreshGuide() {
        // The first guide image shows only while the app has not stored the guide as finished.
        if (app.isFinishGuide()) {
            mAgentGui.setVisibility(View.GONE);
        } else {
            mAgentGui.setImageResource(R.drawable.gui_one);
            mAgentGui.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ViewPager当前页面
     * @return current page index.
     */
    public int getCurrentPage() {
        return mViewPager.getCurrentItem();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This flag is static shared state, so once showUpdateDialog has run, no later resume
        // checks again.
        if (!WorkInfo.updateChecked) {
            ActivityNavigator.checkVersionUpdate(updateCallback);
        }
    }

    /**
     * Serves fragments by position from the activity's list, and takes page titles from the same
     * titles array.
     */
    private class HomePagerAdapter extends FragmentPagerAdapter {
        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Field initializers run at construction, so this callback exists before onResume first uses
     * it.
     */
    private JsonCallback<AppUpdateInfo> updateCallback = new AppUpdateCallback(this, AppUpdateInfo.class);

    /**
     * A "Y" flag shows a dialog whose second button exits. An "N" flag shows one with a later
     * option, unless an update was already postponed. Any other flag shows nothing, and
     * updateChecked is set in every case.
     */
    void showUpdateDialog(String updateFlag, String version) {
        WorkInfo.updateChecked = true;
        if ("Y".equals(updateFlag)) {
            showConfirmDialog("发现新版本", "立即更新", "退出", new ExitDialogListener(this));
        } else if ("N".equals(updateFlag) && !WorkInfo.updatePostponed) {
            showConfirmDialog("发现新版本", "立即更新", "稍后再说", new UpdateLaterDialogListener(this));
        }
    }
}
