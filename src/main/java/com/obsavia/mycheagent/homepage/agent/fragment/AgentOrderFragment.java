/*
 * Builds the order screen: a title bar whose right-hand button opens order search, and a tab strip
 * over a ViewPager holding five order-list pages. initData creates the pages, then attaches
 * OrderPagerAdapter and opens the last page. Four of the pages get a status filter and the fifth
 * gets none. The adapter reads pages and their count from fragmentList and titles from pageTitles
 * by the same index, so the two must stay in the same order. setUserVisibleHint passes visibility
 * on to whichever page the pager currently shows.
 */
package com.obsavia.mycheagent.homepage.agent.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.Fragment.BaseFragment;
import com.obsavia.mycheagent.homepage.agent.activity.AgentHomeActivity;
import com.obsavia.mycheagent.homepage.company.activity.CompanyHomeActivity;
import com.obsavia.mycheagent.main_order.activity.SearchOrderActivity;
import com.obsavia.mycheagent.main_order.fragment.CommonOrderListFrag;
import com.obsavia.mycheagent.util.AppLogger;

import java.util.ArrayList;

public class AgentOrderFragment extends BaseFragment {

	@BindView(R.id.title_bar_title)
	TextView mTitleBarTitle;
	@BindView(R.id.title_bar_back)
	ImageView mTitleBarBack;
	@BindView(R.id.title_bar_right)
	TextView mTitleBarRight;
	@BindView(R.id.tab)
	SlidingTabLayout mTab;
	private CompanyHomeActivity companyHomeActivity;
	private AgentHomeActivity agentHomeActivity;
	@BindView(R.id.id_page_vp)
	ViewPager idPageVp;

	private ArrayList<Fragment> fragmentList = new ArrayList<>();

	/**
	 * Titles by page index. getCount comes from fragmentList, so a page added there without a
	 * title here makes getPageTitle throw ArrayIndexOutOfBoundsException.
	 */
	private final String[] pageTitles = new String[]{"初审", "评车", "终审", "放款", "全部"};

	private CommonOrderListFrag initialAuditFrag;
	private CommonOrderListFrag vehicleEvalFrag;
	private CommonOrderListFrag finalAuditFrag;
	private CommonOrderListFrag loanFrag;
	private CommonOrderListFrag allOrderFrag;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_agent_order;
	}

	@Override
	protected void initView() {

	}

	@Override
	public void initData(Bundle savedInstanceState) {
		mTitleBarRight.setOnClickListener(this);

		mTitleBarTitle.setText("订单");
		mTitleBarBack.setImageResource(R.drawable.icon_back);

		mTitleBarRight.setVisibility(View.VISIBLE);

		Drawable drawable = activity.getResources().getDrawable(R.drawable.search_big);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		mTitleBarRight.setCompoundDrawables(drawable, null, null, null);
		mTitleBarBack.setVisibility(View.GONE);

		// Emptied first so a repeated initData does not append a second set of five pages and push
		// getCount past the five titles.
		fragmentList.clear();

		initialAuditFrag = new CommonOrderListFrag();
		initialAuditFrag.setStatusFilter("T");

		vehicleEvalFrag = new CommonOrderListFrag();
		vehicleEvalFrag.setStatusFilter("S");

		finalAuditFrag = new CommonOrderListFrag();
		finalAuditFrag.setStatusFilter("D");

		loanFrag = new CommonOrderListFrag();
		loanFrag.setStatusFilter("P");

		// Left without a status filter; it is the fifth page, shown under the last title.
		allOrderFrag = new CommonOrderListFrag();

		fragmentList.add(initialAuditFrag);
		fragmentList.add(vehicleEvalFrag);
		fragmentList.add(finalAuditFrag);
		fragmentList.add(loanFrag);
		fragmentList.add(allOrderFrag);

		AppLogger.log("idPageVp" + idPageVp + "act--" + agentHomeActivity);
		// A user type of 2 casts the host to AgentHomeActivity and any other type casts it to
		// CompanyHomeActivity, so the host must match or the cast throws. Both branches attach the
		// same adapter on the child fragment manager, which keeps the pages owned by this
		// fragment.
		if(2 == userSessionCache.getType()){
            agentHomeActivity = (AgentHomeActivity) activity;
            idPageVp.setAdapter(new OrderPagerAdapter(getChildFragmentManager()));
        }else{
            companyHomeActivity = (CompanyHomeActivity) activity;
            idPageVp.setAdapter(new OrderPagerAdapter(getChildFragmentManager()));
        }
		// Linked after the adapter is set, because the tab strip takes its tabs and titles from
		// the adapter.
		mTab.setViewPager(idPageVp);
		// Index 4 is allOrderFrag, the unfiltered page.
		idPageVp.setCurrentItem(4);
	}

	/**
	 * Only the title bar's right button registers this listener, so every click arriving here
	 * opens search.
	 */
	@Override
	public void onViewClick(View view) {
		//搜索按钮
		activity.startActivity(new Intent(activity, SearchOrderActivity.class));
	}

	/**
	 * The pages load only while the order tab shows, so selecting the tab loads the page it shows.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The null check covers calls that arrive before the views are bound, when there is no
		// pager to ask for its current page.
		if (isVisibleToUser && idPageVp != null) {
			fragmentList.get(idPageVp.getCurrentItem()).setUserVisibleHint(true);
		}
	}

	/**
	 * Serves pages straight from fragmentList and titles from pageTitles, so the adapter holds no
	 * state of its own.
	 */
	private class OrderPagerAdapter extends FragmentPagerAdapter {

		public OrderPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return fragmentList.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return pageTitles[position];
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}
	}
}
