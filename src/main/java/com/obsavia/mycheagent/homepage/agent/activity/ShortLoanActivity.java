/*
 * Runs a two-page form in one pager: page 0 holds PersonalInfoFragment and page 1
 * CarInformationFragment. Every step of setup happens in initData, which sets the title bar,
 * builds the adapter over the two fragments, opens page 0 and hides the car title line to match
 * it. Page changes go to ShortLoanPageListener, and setCurrentPage is the public way to move
 * between the pages.
 */
package com.obsavia.mycheagent.homepage.agent.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.homepage.agent.fragment.CarInformationFragment;
import com.obsavia.mycheagent.homepage.agent.fragment.PersonalInfoFragment;
import com.obsavia.mycheagent.old_utils_widget.FragmentListPagerAdapter;
import com.obsavia.mycheagent.widget.NoTouchViewPager;

import java.util.ArrayList;

public class ShortLoanActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    NoTouchViewPager viewpager;
    @BindView(R.id.title2_text)
    TextView car_tilte_line;
    @BindView(R.id.viewpager_title2)
    RelativeLayout car_title;
    @BindView(R.id.title1_text)
    TextView persion_tilte_line;
    @BindView(R.id.viewpager_title1)
    RelativeLayout persion_title;

    @BindView(R.id.title_bar_title)
    TextView mTitleBarTitle;
    @BindView(R.id.title_bar_back)
    ImageView mTitleBarBack;
    @BindView(R.id.title_bar_right)
    TextView mTitleBarRight;

    /**
     * Package-visible, like the bound views, so classes in this package can reach it.
     */
    FragmentListPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.person_shortloan_shortloan_fragment_layout;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void initData() {
        mTitleBarTitle.setText("预约报单");
        mTitleBarBack.setOnClickListener(new ShortLoanBackListener(this));
        mTitleBarRight.setVisibility(View.GONE);

        // List order defines the page indices: 0 is personal info, 1 is car information.
        fragments = new ArrayList<>();
        fragments.add(new PersonalInfoFragment());
        fragments.add(new CarInformationFragment());

        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new FragmentListPagerAdapter(fm, fragments);
        viewpager.setAdapter(pagerAdapter);
        // Starting on page 0 is why only the car title line is hidden below.
        viewpager.setCurrentItem(0);


        car_tilte_line.setVisibility(View.GONE);
        // ShortLoanPageListener receives this activity, so it can reach the title views and the
        // pager.
        viewpager.setOnPageChangeListener(new ShortLoanPageListener(this));

    }


    /**
     * Pass 0 for the personal page or 1 for the car page.
     */
    public void setCurrentPage(int pageIndex){
        viewpager.setCurrentItem(pageIndex);
    }
}
