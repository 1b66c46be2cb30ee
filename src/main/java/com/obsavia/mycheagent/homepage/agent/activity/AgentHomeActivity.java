/*
 * Runs the agent's home screen: a bottom tab bar and a four-page pager kept on the same index, a
 * guide overlay the user taps through, and an app-update prompt. initView builds one tab entry per
 * index from the three parallel arrays, attaches the adapter to the still empty fragment list and
 * links tab bar and pager both ways through TabSelectListener and PageChangeListener. initData
 * then fills the fragment list and notifies the adapter; it uses pagerAdapter, which only initView
 * creates, so initView has to run first. onResume starts an update check while
 * WorkInfo.updateChecked is false, and showUpdateDialog sets that flag.
 */
package com.obsavia.mycheagent.homepage.agent.activity;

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
import com.obsavia.mycheagent.homepage.agent.fragment.AgentHomepageFragment;
import com.obsavia.mycheagent.homepage.agent.fragment.AgentMineFragment;
import com.obsavia.mycheagent.homepage.agent.fragment.AgentOrderFragment;
import com.obsavia.mycheagent.homepage.agent.fragment.AgentPrecontractFragment;
import com.obsavia.mycheagent.model.AppUpdateInfo;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;
import com.obsavia.mycheagent.widget.NoTouchViewPager;
import com.obsavia.mycheagent.widget.TabEntity;

import java.util.ArrayList;

public class AgentHomeActivity extends BaseActivity {

    /**
     * Package-visible so that TabSelectListener and PageChangeListener in this package can drive
     * them.
     */
    @BindView(R.id.tab)
    CommonTabLayout mTab;
    @BindView(R.id.container)
    NoTouchViewPager mViewPager;

    @BindView(R.id.iv_agentGui)
    ImageView mAgentGui;

    private HomePagerAdapter pagerAdapter;

    /**
     * Guide page now shown; it starts at 1 to match gui_one from updateGuideVisibility.
     */
    private int currentStep = 1;


    /**
     * The pager index equals the tab index, so 0 is the first tab and 3 the last.
     */
    public int getCurrentPage(){
        return mViewPager.getCurrentItem();
    }

    /**
     * Empty until initData runs; the adapter reads this list live, so its count is 0 before that
     * and 4 after.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The three arrays are read by the same index i in initView, so they must have equal length
     * and the same order as the fragments added in initData; an icon array shorter than tabTitles
     * throws ArrayIndexOutOfBoundsException.
     */
    private String[] tabTitles = {"首页", "预约评车", "订单", "我的"};
    private int[] unselectedIcons = {R.drawable.firstpage_home_false, R.drawable.firstpage_precontract_false, R.drawable.firstpage_order_false, R.drawable.firstpage_my_false};
    private int[] selectedIcons = {R.drawable.firstpage_home_true, R.drawable.firstpage_precontract_true, R.drawable.firstpage_order_true, R.drawable.firstpage_my_true};
    private ArrayList<CustomTabEntity> tabItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_home;
    }

    @Override
    public void initView() {

        // A limit of 4 covers the three pages beside the current one, so every fragment stays
        // created when tabs change.
        mViewPager.setOffscreenPageLimit(4);

        for (int i = 0; i < tabTitles.length; i++) {
            tabItems.add(new TabEntity(tabTitles[i], selectedIcons[i], unselectedIcons[i]));
        }
        pagerAdapter = new HomePagerAdapter(this.getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTab.setTabData(tabItems);
        // Tab taps move the pager and pager changes move the tab, so either control keeps the
        // other on the same index.
        mTab.setOnTabSelectListener(new TabSelectListener(this));
        mViewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        WorkInfo.init();
        // The check is skipped once updateChecked is true, and showUpdateDialog sets it true for
        // any answer.
        if (!WorkInfo.updateChecked) {
            ActivityNavigator.checkVersionUpdate(updateCallback);
        }
    }

    /**
     * getItem hands back the instances already in fragments rather than creating new ones, and
     * titles come from the same tabTitles array as the tab bar.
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
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    private JsonCallback<AppUpdateInfo> updateCallback = new AgentHomeUpdateCallback(this, AppUpdateInfo.class);


    /**
     * isForce "Y" shows a dialog whose second choice exits; "N" shows one with a postpone choice,
     * but only if WorkInfo.updatePostponed is false; any other value, null included, shows
     * nothing, yet the check still counts as done.
     */
    void showUpdateDialog(final String isForce, final String version) {
        WorkInfo.updateChecked = true;
        if ("Y".equals(isForce)) {
            showConfirmDialog("发现新版本", "立即更新", "退出", new AgentHomeExitListener(this));
        } else if ("N".equals(isForce) && !WorkInfo.updatePostponed) {
            showConfirmDialog("发现新版本", "立即更新", "稍后再说", new AgentHomeUpdateLaterListener(this));
        }
    }

    @Override
    protected void initData() {
        // This order must match the tab arrays: index 0 home, 1 precontract, 2 order, 3 mine.
        fragments.add(new AgentHomepageFragment());
        fragments.add(new AgentPrecontractFragment());
        fragments.add(new AgentOrderFragment());
        fragments.add(new AgentMineFragment());
        // The adapter was attached in initView while the list was empty, so it must be told the
        // count went from 0 to 4.
        pagerAdapter.notifyDataSetChanged();
        updateGuideVisibility();
    }

    // Each tap advances the guide overlay; after the last page it is hidden and remembered
    @OnClick(R.id.iv_agentGui)
    public void onClick() {
        // Traced from 1: the first tap gives 2 and shows gui_two, the second gives 3 and shows
        // gui_three, the third gives 4, hides the overlay and saves the finished flag so
        // updateGuideVisibility keeps it hidden from then on.
        currentStep += 1;
        if (2 == currentStep) {
            mAgentGui.setImageResource(R.drawable.gui_two);
        } else if (3 == currentStep) {
            mAgentGui.setImageResource(R.drawable.gui_three);
        } else if (currentStep > 3) {
            mAgentGui.setVisibility(View.GONE);
            app.saveFinishGuide(true);
        }
    }

    public void updateGuideVisibility() {
        // Reads the flag that onClick saves after the last guide page.
        boolean shouldHideGuide = app.isFinishGuide();
        if (shouldHideGuide) {
            mAgentGui.setVisibility(View.GONE);
        } else {
            mAgentGui.setImageResource(R.drawable.gui_one);
            mAgentGui.setVisibility(View.VISIBLE);
        }
    }
}
