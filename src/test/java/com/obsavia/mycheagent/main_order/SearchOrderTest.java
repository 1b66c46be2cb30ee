/*
 * Drives the order search screen against the test server through four cases. An empty search shows
 * the no-data view. A customer name finds one order, whose next page is empty. An order with an
 * empty node shows an empty progress bar. An order can be found by its number. The server's order
 * maps are changed in place before each search, so the results reflect them.
 */
package com.obsavia.mycheagent.main_order;

import static com.obsavia.mycheagent.main_order.OrderTabTest.customers;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obsavia.mycheagent.AppTestBase;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.main_order.activity.SearchOrderActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class SearchOrderTest extends AppTestBase {

    @Test
    public void searchFindsAnOrderByCustomerNameOrNumber() throws Exception {
        login("13900000001", "abc12345", 2);
        SearchOrderActivity search = launch(SearchOrderActivity.class);
        ListView list = search.findViewById(R.id.swipe_target);
        View button = search.findViewById(R.id.tv_search);
        EditText keyword = search.findViewById(R.id.et_search);

        View noData = search.findViewById(R.id.iv_no_data);
        // A search with no keyword shows the no-data image and hides the list.
        button.performClick();
        waitFor("the empty view", () -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        keyword.setText("杨帆");
        button.performClick();
        waitFor("the order of 杨帆", () -> list.getCount() == 1);
        assertEquals(View.GONE, noData.getVisibility());
        SwipeToLoadLayout swipe = search.findViewById(R.id.swipeToLoadLayout);
        swipe.setLoadingMore(true);
        // Load-more on the one-order result finds nothing further, and the spinner must still
        // stop.
        waitFor("the empty next page", () -> !swipe.isLoadingMore());
        // With the keyword cleared, load-more must still stop its spinner.
        keyword.setText("");
        swipe.setLoadingMore(true);
        waitFor("the spinner of an empty keyword to stop", () -> !swipe.isLoadingMore());

        order("黄丽").put("appNode", "");
        keyword.setText("黄丽");
        button.performClick();
        waitFor("the order of 黄丽", () -> customers(list).equals(List.of("黄丽")));
        // The empty appNode set above gives this order's bar zero progress.
        waitFor("an empty bar", () -> ((ProgressBar) list.getChildAt(0).findViewById(R.id.progressBar1)).getProgress() == 0);

        Map<String, Object> cancelled = order("胡斌");
        // This order has no node and is found by its appNo rather than its name.
        cancelled.remove("appNode");
        keyword.setText((String) cancelled.get("appNo"));
        button.performClick();
        waitFor("the order of 胡斌 by its number", () -> customers(list).equals(List.of("胡斌")));
    }

    private Map<String, Object> order(String customer) {
        // Changes made to the returned map show in later searches, and the test above relies on
        // that.
        return server.orders().stream().filter(o -> customer.equals(o.get("appName"))).findFirst().get();
    }
}
