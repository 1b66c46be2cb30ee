/*
 * Tests the message screens against the test server: the customer list, a customer's messages, the
 * detail page, swipe-to-delete, paging and the entry from the company home screen. Each test seeds
 * data through server, opens a screen and uses the list helper to wait for the expected row count.
 * It then compares the screen's text with the server's state. Two tests keep maps the server
 * returns and later check for changes to those maps or to the server's lists.
 */
package com.obsavia.mycheagent.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.obsavia.mycheagent.AppTestBase;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.homepage.company.activity.CompanyHomeActivity;
import com.obsavia.mycheagent.widget.swipe.SwipeLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class MessagesTest extends AppTestBase {

    /**
     * An 18-character ID number; the customer row shows it masked, keeping the first 7 and last 4
     * characters with 7 asterisks between.
     */
    private static final String ID = "110101199001011234";

    private static ListView list(Activity activity, int rows) {
        ListView lv = activity.findViewById(R.id.swipe_target);
        // Waits until the adapter holds exactly rows items and at least one child is laid out,
        // because callers read getChildAt(0); an empty list can never satisfy this, so the
        // emptied-list check waits on the count alone.
        waitFor(rows + " rows", () -> lv.getAdapter().getCount() == rows && lv.getChildCount() > 0);
        return lv;
    }

    private int customersOf(String userId) {
        // Calling equals on userId means a customer without a userId entry is skipped instead of
        // throwing; the paging test expects to see this count in full.
        return (int) server.customers().stream().filter(c -> userId.equals(c.get("userId"))).count();
    }

    private String agentId() throws Exception {
        login("13900000001", "abc12345", 2);
        return prefs().getUserInfo().userId;
    }

    /** Customers, then their messages; opening one marks it read on the server and shows its text. */
    @Test
    public void openingAMessageMarksItReadAndShowsIt() throws Exception {
        // The returned map is read again after the screens run, so marking the message read on the
        // server has to change this same object.
        Map<String, Object> m = server.addMessage(agentId(), "张三", ID, "您的申请已受理");
        MsgCustomerActivity customers = launch(MsgCustomerActivity.class);
        ListView lv = list(customers, 10);
        assertTrue(texts(lv.getChildAt(0)).containsAll(List.of("张三", "1101011*******1234")));
        lv.performItemClick(lv.getChildAt(0), 0, 0);

        MsgCenterActivity center = follow(customers, MsgCenterActivity.class);
        lv = list(center, 1);
        assertTrue(texts(lv.getChildAt(0)).contains("您的申请已受理"));
        lv.performItemClick(lv.getChildAt(0), 0, 0);

        MsgDetailsActivity details = follow(center, MsgDetailsActivity.class);
        assertEquals("Y", m.get("isRead"));
        // contentDt holds 14 digits that the details screen shows split up, so 12345678901234 must
        // appear as 1234-56-78 90:12:34.
        String t = (String) m.get("contentDt");
        assertTrue(screen(details).containsAll(List.of("您的申请已受理",
                t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6, 8) + " " + t.substring(8, 10) + ":"
                        + t.substring(10, 12) + ":" + t.substring(12, 14))));
    }

    /**
     * Swiping a row shows its delete button, which deletes the message on the server and drops the row;
     * a refresh that finds no message left clears the list.
     */
    @Test
    public void deletingAMessageRemovesIt() throws Exception {
        String userId = agentId();
        Map<String, Object> first = server.addMessage(userId, "张三", ID, "第一条");
        Map<String, Object> m = server.addMessage(userId, "张三", ID, "第二条");
        MsgCenterActivity center = launch(MsgCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MsgCenterActivity.class)
                        .putExtra("CustomerId", ID));
        ListView lv = list(center, 2);
        SwipeLayout row = (SwipeLayout) lv.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        // A left drag at the row's middle height: down at x 400, moves to 300 and then 100, up at
        // 100. That is a 300-pixel swipe, with every event sharing one timestamp.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            row.dispatchTouchEvent(MotionEvent.obtain(now, now, (int) e[0], e[1], y, 0));
        }
        View delete = row.findViewById(R.id.tv_delete);
        assertEquals(delete.getWidth(), row.getScrollX());
        delete.performClick();

        list(center, 1);
        assertFalse(server.messages().contains(m));
        assertFalse(texts(lv).contains("第二条"));
        assertTrue(texts(lv).contains("第一条"));

        server.messages().remove(first);
        // In the stub layout, setRefreshing(true) calls the screen's refresh listener at once, so
        // the reload sees a server with no messages left.
        center.swipeLayout.setRefreshing(true);
        waitFor("the emptied list", () -> lv.getAdapter().getCount() == 0);
    }

    /** Load-more asks for the next page; past the last page the list stays and says there is no more. */
    @Test
    public void pagingPastTheLastPage() throws Exception {
        int all = customersOf(agentId());
        // Between 11 and 20 customers means two pages of 10. With 15, for example, the first load
        // shows 10, the next shows 15, and a third finds nothing.
        assertTrue(all > 10 && all <= 20);
        MsgCustomerActivity customers = launch(MsgCustomerActivity.class);
        list(customers, 10);
        customers.swipeLayout.setLoadingMore(true);
        list(customers, all);
        ShadowToast.reset();
        // This call reaches the listener only if the screen set loadingMore back to false after
        // the last load, because the stub setter ignores a value equal to the current one.
        customers.swipeLayout.setLoadingMore(true);
        waitFor("the toast", () -> "没有更多数据了".equals(toast()));
        assertEquals(all, customers.customerAdapter.getCount());
    }

    /** The company mine tab's message row opens all of the user's messages, for every customer. */
    @Test
    public void companyMessageRowListsAllMessages() throws Exception {
        server.addCompany("13800000009", "abc12345", "王五", "110101198001010011", "空车行");
        login("13800000009", "abc12345", 1);
        server.addMessage(prefs().getUserInfo().userId, "张三", ID, "第一条");
        server.addMessage(prefs().getUserInfo().userId, "李四", "110101199202022345", "第二条");
        CompanyHomeActivity home = launch(CompanyHomeActivity.class);
        waitFor("the mine tab", () -> home.findViewById(R.id.rl_message) != null);
        home.findViewById(R.id.rl_message).performClick();
        ListView lv = list(follow(home, MsgCenterActivity.class), 2);
        assertTrue(texts(lv).containsAll(List.of("第一条", "第二条")));
    }
}
