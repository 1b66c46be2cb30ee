/*
 * Checks the stage order list opened from a home dashboard, which runs through
 * CommonOrderActivity. For the company, the first-trial stage lists three orders, then pages once
 * eight more are added. For the agent, the mortgage stage lists one order until it is cancelled.
 * Refresh and load-more on the SwipeToLoadLayout reread the server's orders.
 */
package com.obsavia.mycheagent.main_order;

import static com.obsavia.mycheagent.main_order.OrderTabTest.customers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obsavia.mycheagent.AppTestBase;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.homepage.agent.activity.AgentHomeActivity;
import com.obsavia.mycheagent.homepage.company.activity.CompanyHomeActivity;
import com.obsavia.mycheagent.main_order.activity.CommonOrderActivity;

import org.junit.Test;

import java.util.List;

public class StageOrderListTest extends AppTestBase {

    @Test
    public void dashboardStageShowsTheOrdersOfThatStage() throws Exception {
        login("13800000001", "abc12345", 1);
        CompanyHomeActivity home = launch(CompanyHomeActivity.class);
        home.findViewById(R.id.ll_fristTrial).performClick();
        CommonOrderActivity stage = follow(home, CommonOrderActivity.class);
        ListView list = stage.findViewById(R.id.swipe_target);
        // The wait requires both an adapter and three rows, so an empty list before the answer
        // does not pass.
        waitFor("the first-trial orders", () -> list.getAdapter() != null && list.getCount() == 3);
        assertEquals(List.of("杨帆", "刘洋", "陈静"), customers(list));
        assertTrue(screen(stage).containsAll(List.of("初审", "杨帆")));
        for (int i = 0; i < 8; i++) {
            // Eight more first-trial orders make eleven in all: ten after the refresh and the
            // eleventh after load-more. Each gets a distinct ID that ends in its index.
            server.addOrder("13900000001", "客户" + i, "11010519900101100" + i, "10", "T1");
        }
        SwipeToLoadLayout swipe = stage.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        waitFor("the first page", () -> list.getCount() == 10);
        loadMoreAfterAFailure(swipe);
        waitFor("the next page", () -> list.getCount() == 11);

        // Logging in as the agent replaces the company session before the agent home opens.
        login("13900000001", "abc12345", 2);
        AgentHomeActivity agentHome = launch(AgentHomeActivity.class);
        agentHome.findViewById(R.id.ll_agent_diya).performClick();
        CommonOrderActivity mortgage = follow(agentHome, CommonOrderActivity.class);
        ListView mortgages = mortgage.findViewById(R.id.swipe_target);
        waitFor("the mortgage orders", () -> mortgages.getAdapter() != null && mortgages.getCount() == 1);
        assertEquals(List.of("周杰"), customers(mortgages));
        // C1 is the flag that the cancel in OrderDetailTest sets. After a refresh, the mortgage
        // list drops the order and is left empty.
        server.orders().stream().filter(o -> "周杰".equals(o.get("appName"))).findFirst().get().put("invalidFlag", "C1");
        ((SwipeToLoadLayout) mortgage.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        waitFor("the emptied list", () -> mortgages.getCount() == 0);
    }
}
