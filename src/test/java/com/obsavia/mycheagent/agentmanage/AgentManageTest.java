/*
 * Tests the company's agent-management screens against the test server. The tests cover paging
 * through the agent list and switching its edit mode, adding an agent, amending an agent who
 * leaves and hands over their orders, and refusing an empty field before any request is sent. Each
 * test logs in as the seeded company through agents() and reaches the add or amend screen by
 * following the intent the list started. back() then drives the same list controller through
 * leaving and returning.
 */
package com.obsavia.mycheagent.agentmanage;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obsavia.mycheagent.AppTestBase;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.http.client.HttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

/**
 * A very tall screen lets the ListView lay out every row, so its child count equals the number of
 * rows loaded rather than the number that fit.
 */
@Config(qualifiers = "h2000dp")
public class AgentManageTest extends AppTestBase {

    /**
     * Kept between helpers so back() can drive the lifecycle of the list that agents() built.
     */
    private ActivityController<ManageAgentAcitivity> list;

    /** The company's agent list, logged in as the seed company, once its first page is shown. */
    private ManageAgentAcitivity agents(int rows) throws Exception {
        login("13800000001", "abc12345", 1);
        list = Robolectric.buildActivity(ManageAgentAcitivity.class).setup();
        ListView shown = list.get().findViewById(R.id.swipe_target);
        // Waits on laid-out rows, which on the tall screen equals the number of agents loaded.
        waitFor("the agents", () -> shown.getChildCount() == rows);
        return list.get();
    }

    /** Back on the list from another screen. */
    private ListView back() {
        // Replays leaving the screen and coming back to it; callers then wait for the reloaded
        // rows.
        list.pause().stop().restart().resume();
        return list.get().findViewById(R.id.swipe_target);
    }

    @Test
    public void listPagesThroughTheAgentsAndTogglesEditMode() throws Exception {
        String farenId = (String) server.users().get("13800000001").get("farenId");
        // Adds nine agents, numbered 4 to 12, to the company. With the three already seeded that
        // makes 12, so the first page shows 10 rows and load-more adds the last 2.
        for (int i = 4; i <= 12; i++) {
            server.addAgent(farenId, String.format("139000000%02d", i), "abc12345", "经纪人" + i, String.format("1101011990010100%02d", i));
        }
        ManageAgentAcitivity a = agents(10);
        ListView rows = a.findViewById(R.id.swipe_target);
        assertTrue(screen(a).containsAll(List.of("经纪人管理", "编辑", "添加经纪人", "李娜", "110108199002150030", "13900000001", "王强", "经纪人10")));
        assertFalse(texts(rows).contains("经纪人11"));
        ((SwipeToLoadLayout) a.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor("the second page", () -> rows.getChildCount() == 12);
        assertTrue(texts(rows).containsAll(List.of("经纪人11", "经纪人12", "13900000012")));

        // editIcons gives distinct visibilities, so a single GONE means every row's edit icon is
        // hidden.
        assertEquals(List.of(View.GONE), editIcons(a));
        // The title bar's right button switches edit mode on, and a second click switches it off.
        a.findViewById(R.id.title_bar_right).performClick();
        assertTrue(screen(a).contains("完成"));
        assertEquals(List.of(View.VISIBLE), editIcons(a));
        a.findViewById(R.id.title_bar_right).performClick();
        assertTrue(screen(a).contains("编辑"));
        assertEquals(List.of(View.GONE), editIcons(a));
    }

    @Test
    public void addedAgentIsStoredAndListed() throws Exception {
        ManageAgentAcitivity a = agents(3);
        a.findViewById(R.id.tv_add_agent).performClick();
        AddOrAmendActivity add = follow(a, AddOrAmendActivity.class);
        assertTrue(screen(add).containsAll(List.of("添加经纪人", "添加")));
        fill(add, "钱多", "110101199505050011", "13900000020");
        add.findViewById(R.id.bt_add_or_amend).performClick();
        waitFor("the add", add::isFinishing);

        Map<String, Object> agent = server.users().get("13900000020");
        assertEquals(List.of("1", "钱多", "110101199505050011", "1"), List.of(agent.get("userType"), agent.get("name"), agent.get("idNo"), agent.get("status")));
        assertEquals(server.users().get("13800000001").get("farenId"), agent.get("farenId"));
        ListView rows = back();
        waitFor("the new row", () -> rows.getChildCount() == 4 && texts(rows).containsAll(List.of("钱多", "13900000020")));
    }

    @Test
    public void amendedAgentLeavesAndHandsOverItsOrders() throws Exception {
        ManageAgentAcitivity a = agents(3);
        ListView rows = a.findViewById(R.id.swipe_target);
        // A concurrent map, because the interceptor may write from a request thread while the test
        // thread reads.
        Map<String, String> sent = new ConcurrentHashMap<>();
        // Replaces the app's client with one that copies each form field of the update request
        // into sent, then lets the request through unchanged.
        HttpClient.setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/agent/update/")) {
                FormBody form = (FormBody) chain.request().body();
                for (int i = 0; i < form.size(); i++) {
                    sent.put(form.name(i), form.value(i));
                }
            }
            return chain.proceed(chain.request());
        }).build());
        a.findViewById(R.id.title_bar_right).performClick();
        // Idles so the rows redraw with their edit icons before one is clicked.
        screen(a);
        rows.getChildAt(0).findViewById(R.id.iv_agent_edit).performClick();
        AddOrAmendActivity amend = follow(a, AddOrAmendActivity.class);
        assertTrue(screen(amend).containsAll(List.of("修改经纪人", "保存", "李娜", "110108199002150030", "13900000001")));
        // The handover picker can only offer names after the candidates have loaded.
        waitFor("the handover candidates", () -> !amend.handoverNames.isEmpty());
        ((TextView) amend.findViewById(R.id.et_agent_mobile)).setText("13900000021");
        amend.findViewById(R.id.cb_agent_quit).performClick();
        amend.findViewById(R.id.rl_agent_handover).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        screen(amend);
        assertEquals("王强", ((TextView) amend.findViewById(R.id.tv_agent_handover)).getText().toString());
        amend.findViewById(R.id.bt_add_or_amend).performClick();
        waitFor("the update", amend::isFinishing);

        // The quit check is sent as companyStatus "0", and the chosen agent goes out both by name
        // and by the server's user id for that agent.
        assertEquals(List.of("13900000021", "0", "王强", server.users().get("13900000002").get("userId")),
                List.of(sent.get("employeesPhone"), sent.get("companyStatus"), sent.get("newEmployeesName"), sent.get("newEmployeesId")));
        ListView again = back();
        waitFor("the changed row", () -> texts(again).contains("13900000021"));
    }

    @Test
    public void emptyFieldKeepsTheScreen() throws Exception {
        ManageAgentAcitivity a = agents(3);
        a.findViewById(R.id.tv_add_agent).performClick();
        AddOrAmendActivity add = follow(a, AddOrAmendActivity.class);
        // The request count before submitting. An unchanged count afterwards shows that validation
        // stopped the request.
        int requests = server.requestCount();
        fill(add, "钱多", "", "13900000020");
        add.findViewById(R.id.bt_add_or_amend).performClick();
        assertEquals("请输入身份证号", toast());
        assertEquals(requests, server.requestCount());
    }

    /** The visibilities that the rows' edit icons show. */
    private static List<Integer> editIcons(ManageAgentAcitivity a) {
        screen(a);
        ListView rows = a.findViewById(R.id.swipe_target);
        // Collects distinct visibilities across all rows, so a one-element result means every row
        // agrees.
        return IntStream.range(0, rows.getChildCount()).mapToObj(i -> rows.getChildAt(i).findViewById(R.id.iv_agent_edit).getVisibility())
                .distinct().collect(Collectors.toList());
    }

    private static void fill(AddOrAmendActivity a, String name, String idNo, String phone) {
        ((TextView) a.findViewById(R.id.et_agent_name)).setText(name);
        ((TextView) a.findViewById(R.id.et_agent_idNo)).setText(idNo);
        ((TextView) a.findViewById(R.id.et_agent_mobile)).setText(phone);
    }

}
