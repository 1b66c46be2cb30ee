/*
 * Checks the order tab of both home screens. The company tab pages ten orders at a time, filters
 * by stage sub-tab and opens a detail. The agent tab shows its loan orders and keeps them when a
 * refresh fails. Views are found by the tag that FragmentPagerAdapter gives its pages,
 * "android:switcher:" + pager id + ":" + position. The home pager, R.id.container, holds the order
 * fragment, and that fragment's own pager, R.id.id_page_vp, holds one list per sub-tab.
 */
package com.obsavia.mycheagent.main_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obsavia.mycheagent.AppTestBase;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.homepage.agent.activity.AgentHomeActivity;
import com.obsavia.mycheagent.homepage.company.activity.CompanyHomeActivity;
import com.obsavia.mycheagent.main_order.activity.OderDetailActivity;
import com.obsavia.mycheagent.model.OrderListBean.DataBean.ResponseBean.ListBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class OrderTabTest extends AppTestBase {

    @Test
    public void companyOrderTabListsOrdersByStatusAndLoadsNextPage() throws Exception {
        login("13800000001", "abc12345", 1);
        // This order loses its appNode before the list loads. It must still be listed, and once
        // active it must hide its state view.
        server.findOrder(customerOrder("胡斌")).remove("appNode");
        CompanyHomeActivity home = launch(CompanyHomeActivity.class);
        ((ViewGroup) home.findViewById(R.id.tab)).getChildAt(1).performClick();
        // Home page 1 is the order tab, and sub-page 4 is the all-orders list.
        ListView all = list(home, 1, 4);
        // Ten rows is one full page. After load-more, the count of eleven puts the last order at
        // index 10.
        waitFor("the first page", () -> all.getCount() == 10);
        assertTrue(texts(all).contains("胡斌"));
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) all.getParent();
        loadMoreAfterAFailure(swipe);
        waitFor("the next page", () -> all.getCount() == 11);
        assertEquals("陈静", customers(all).get(10));

        server.findOrder(customerOrder("胡斌")).put("invalidFlag", "A");
        // A refresh reloads page one with the changed flag. The first row's state view going GONE
        // is the sign that the new data arrived.
        swipe.setRefreshing(true);
        waitFor("the active order without a node", () -> all.getChildAt(0).findViewById(R.id.tv_state_1).getVisibility() == View.GONE);

        subTab(home, 1, 0); // 初审
        ListView first = list(home, 1, 0);
        waitFor("the first-trial orders", () -> first.getCount() == 3);
        // The stage list keeps the server's order, and the row at index 1 opens that customer's
        // appNo.
        assertEquals(List.of("朱婷", "刘洋", "陈静"), customers(first));
        first.getChildAt(1).performClick();
        assertEquals(customerOrder("刘洋"), follow(home, OderDetailActivity.class).getIntent().getStringExtra("appNo"));

        subTab(home, 1, 4); // back to 全部: it shows the first page again
        ListView again = list(home, 1, 4);
        // The wait is for ten rows, not the eleven loaded earlier, since the list starts from page
        // one again.
        waitFor("the first page again", () -> again.getCount() == 10);
    }

    @Test
    public void agentOrderTabListsItsOrdersAndAFailedRefreshStopsTheSpinner() throws Exception {
        login("13900000001", "abc12345", 2);
        AgentHomeActivity home = launch(AgentHomeActivity.class);
        ((ViewGroup) home.findViewById(R.id.tab)).getChildAt(2).performClick();
        subTab(home, 2, 3); // 放款
        ListView loans = list(home, 2, 3);
        waitFor("the loan orders", () -> loans.getCount() == 5);
        assertEquals(List.of("马超", "孙悦", "徐涛", "吴敏", "周杰"), customers(loans));

        // With the server shut down the refresh fails. The spinner must still stop, and the five
        // loaded rows must stay.
        server.shutdown();
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) loans.getParent();
        swipe.setRefreshing(true);
        waitFor("the spinner to stop", () -> !swipe.isRefreshing());
        assertEquals(5, loans.getCount());
    }

    /** The list of the order tab's page, as the two pagers tag their fragments. */
    private static ListView list(FragmentActivity home, int homePage, int page) {
        return orders(home, homePage).getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.id_page_vp + ":" + page)
                .getView().findViewById(R.id.swipe_target);
    }

    private static Fragment orders(FragmentActivity home, int homePage) {
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + homePage);
    }

    private static void subTab(FragmentActivity home, int homePage, int page) {
        ((ViewGroup) orders(home, homePage).getView().findViewById(R.id.tab)).getChildAt(page).performClick();
    }

    /**
     * Reads names from the adapter's items rather than the row views, so it sees every loaded
     * order, including those off screen. Other tests in this package reuse it.
     */
    static List<String> customers(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((ListBean) list.getItemAtPosition(i)).appName);
        }
        return names;
    }

    /**
     * Returns the appNo as text, and fails if no order has this customer.
     */
    private String customerOrder(String name) {
        return server.orders().stream().filter(o -> name.equals(o.get("appName"))).findFirst().get().get("appNo").toString();
    }
}
