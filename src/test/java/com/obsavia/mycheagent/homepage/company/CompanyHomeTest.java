/*
 * Exercises the company home screen: its three tabs, the guide overlay that is shown once, and the
 * dashboard figures the test server computes from a newly created company's orders. It also covers
 * the tiles and rows that start other screens, the update prompt, and how the home behaves when
 * the server is down. Figures are read from the screen text, from getters on the gauge view and
 * from the server's request count, while started screens are checked through the intent each click
 * leaves. Many waits also require that no dialog is showing, so that loading dialogs have closed
 * before the assertions run.
 */
package com.obsavia.mycheagent.homepage.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsavia.mycheagent.AppTestBase;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.agentmanage.ManageAgentAcitivity;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.homepage.company.activity.CarManageActivity;
import com.obsavia.mycheagent.homepage.company.activity.CompanyHomeActivity;
import com.obsavia.mycheagent.main_order.activity.CommonOrderActivity;
import com.obsavia.mycheagent.model.CommonConfigInfo;
import com.obsavia.mycheagent.old_utils_widget.CircleView;
import com.obsavia.mycheagent.usercenter.MsgCenterActivity;
import com.obsavia.mycheagent.usercenter.MsgCustomerActivity;
import com.obsavia.mycheagent.usercenter.SettingActivity;
import com.obsavia.mycheagent.util.JsonUtils;
import com.obsavia.mycheagent.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CompanyHomeTest extends AppTestBase {

    /** A new company with one agent and one order in each stage; figures come only from these. */
    private void companyWithOrders() throws Exception {
        // The new company's farenId links the agent to it, and the orders are then created under
        // that agent's phone.
        String farenId = (String) server.addCompany("13800000009", "abc12345", "钱明", "110105198001010011", "测试汽车有限公司").get("farenId");
        server.addAgent(farenId, "13900000009", "abc12345", "孙丽", "110105199001010022");
        // Each trailing figure is 70% of the amount argument; for example, 200 gives 140.00. The
        // last argument picks the stage named in the comment.
        server.addOrder("13900000009", "甲", "110105199001010033", "10", "T2"); // 初审 7.00
        server.addOrder("13900000009", "乙", "110105199001010044", "20", "D1"); // 终审 14.00
        server.addOrder("13900000009", "丙", "110105199001010055", "50", "P2"); // 抵押 35.00
        server.addOrder("13900000009", "丁", "110105199001010066", "40", "P6"); // 待放款 28.00
        server.addOrder("13900000009", "戊", "110105199001010077", "200", "P8"); // 已放款 140.00
        // Login comes last, so the session belongs to the new company and every figure comes from
        // these five orders.
        login("13800000009", "abc12345", 1);
    }

    private static int drawableOf(ImageView v) {
        // Robolectric records the resource id a drawable was loaded from, which tells the test
        // which image the view shows.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static void tab(CompanyHomeActivity home, int index) {
        ((ViewGroup) home.findViewById(R.id.tab)).getChildAt(index).performClick();
    }

    /** Clicks the view and returns the screen it starts. */
    private static Intent open(Activity a, int id) {
        a.findViewById(id).performClick();
        return nextStarted(a);
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static List<Dialog> updateDialogs() {
        // Only the app's own dialog class counts, so other dialogs are left out. getShownDialogs
        // also keeps dismissed dialogs, so the list counts every prompt ever shown.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof com.obsavia.mycheagent.framework.dialog.Dialog)
                .collect(Collectors.toList());
    }

    private static boolean noDialogShowing() {
        // Holds only once every dialog shown so far has closed, loading dialogs included.
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }

    @Test
    public void homeShowsTabsAndTheGuideOnce() throws Exception {
        login("13800000001", "abc12345", 1);
        CompanyHomeActivity home = launch(CompanyHomeActivity.class);
        assertTrue(screen(home).containsAll(List.of("首页", "订单", "我的")));
        tab(home, 1);
        assertEquals(1, home.getCurrentPage());

        ImageView guide = home.findViewById(R.id.iv_agentGui);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // The guide opens on its first image, each click advances it one step, and the click after
        // the last step hides it.
        assertEquals(R.drawable.gui_one, drawableOf(guide));
        int[] steps = {R.drawable.gui_ctwo, R.drawable.gui_cthree};
        for (int step : steps) {
            guide.performClick();
            screen(home);
            assertEquals(step, drawableOf(guide));
        }
        guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());

        // A fresh launch keeps the guide hidden, so its dismissal outlives the activity.
        CompanyHomeActivity again = launch(CompanyHomeActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.iv_agentGui).getVisibility());
    }

    @Test
    public void dashboardShowsTheCompanysFiguresAndTilesOpenTheirScreens() throws Exception {
        companyWithOrders();
        ActivityController<CompanyHomeActivity> c = Robolectric.buildActivity(CompanyHomeActivity.class).setup();
        CompanyHomeActivity home = c.get();
        // The 140.00 loaned plus the remaining 160.00 places the next level at 300.00.
        waitFor("the figures", () -> screen(home).containsAll(List.of("已放款1笔", "级，还差160.00万元")) && noDialogShowing());
        assertTrue(screen(home).containsAll(List.of("初审1笔", "7.00(万)", "终审1笔", "14.00(万)", "抵押1笔", "35.00(万)", "140.00")));
        assertEquals("1", ((TextView) home.findViewById(R.id.commpany_sy_homepager_manager_textview)).getText().toString());
        CircleView gauge = home.findViewById(R.id.commpany_firstpage_home_circleview);
        // The gauge counts only the order waiting for payout: 40 at 70% gives 28.00.
        assertEquals(1, gauge.getLoanCount());
        assertEquals("28.00", gauge.getMoneyCount());
        ViewGroup levels = home.findViewById(R.id.commpany_home_first);
        assertEquals(2, levels.getChildCount());
        waitFor("the unread icon", () -> drawableOf(home.findViewById(R.id.company_homepage_message)) == R.drawable.icon_has_newmsg);

        // Back on the screen after more loans: the figures are fetched again, the icons not doubled.
        server.addOrder("13900000009", "己", "110105199001010088", "300", "P8");
        // Pausing and resuming triggers the refetch. The new loan adds 210.00 (70% of 300) for a
        // total of 350.00, and the expected gap of 250.00 places the next level at 600.00.
        c.pause().resume();
        waitFor("new figures", () -> screen(home).contains("级，还差250.00万元"));
        // One more level child appears, and the existing ones are not added a second time.
        assertEquals(3, levels.getChildCount());

        // Each tile, the gauge included, opens the order list with the title at the same index and
        // its own view id as the id extra.
        int[] tiles = {R.id.commpany_firstpage_home_circleview, R.id.ll_fristTrial, R.id.ll_finalTrial, R.id.ll_diya, R.id.rl_commpany_loanMoney};
        String[] titles = {"待放款", "初审", "终审", "抵押", "已放款"};
        for (int i = 0; i < tiles.length; i++) {
            Intent list = open(home, tiles[i]);
            assertEquals(CommonOrderActivity.class.getName(), target(list));
            assertEquals(titles[i], list.getStringExtra("title"));
            assertEquals(tiles[i], list.getIntExtra("id", -1));
        }
        assertEquals(ManageAgentAcitivity.class.getName(), target(open(home, R.id.rl_agentCount)));
        assertEquals(MsgCustomerActivity.class.getName(), target(open(home, R.id.company_homepage_message)));
        // The level row switches to the third tab instead of starting a screen.
        home.findViewById(R.id.rl_perLevel).performClick();
        assertEquals(2, home.getCurrentPage());
    }

    @Test
    public void mineTabShowsTheFeesAndOpensEachRow() throws Exception {
        companyWithOrders();
        // The dictionary is fetched straight from the test server and stored before launch, so it
        // is already in prefs when the home is created.
        String dictionary = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "dictionary/query/").build())
                .execute().body().string();
        prefs().saveCommonConfig(JsonUtils.fromJson(dictionary, CommonConfigInfo.class).data.response.dictionaryJson);
        CompanyHomeActivity home = launch(CompanyHomeActivity.class);
        tab(home, 2);
        assertEquals(2, home.getCurrentPage());
        // Paid: the loaned 140.00万 at 1%; pending: the 抵押 and 待放款 orders, 63.00万 at 1%.
        waitFor("the fee totals", () -> screen(home).containsAll(List.of("钱明", "13800000009", "14000", "6300")));

        Intent page = open(home, R.id.tv_feedMoney);
        assertEquals(WebViewActivity.class.getName(), target(page));
        assertEquals("返费说明", page.getStringExtra("title"));
        assertEquals(server.baseUrl() + "h5/rebate.html", page.getStringExtra("url"));
        assertEquals(ManageAgentAcitivity.class.getName(), target(open(home, R.id.rl_broker_con)));
        assertEquals(CarManageActivity.class.getName(), target(open(home, R.id.rl_car_manage)));
        assertEquals(MsgCenterActivity.class.getName(), target(open(home, R.id.rl_message)));
        assertEquals(SettingActivity.class.getName(), target(open(home, R.id.rl_setting)));
    }

    @Test
    public void updatePromptIsNotRepeatedAfterLater() throws Exception {
        server.setCurrentVersion("9.9.9", "N");
        login("13800000001", "abc12345", 1);
        ActivityController<CompanyHomeActivity> c = Robolectric.buildActivity(CompanyHomeActivity.class).setup();
        CompanyHomeActivity home = c.get();
        waitFor("the update prompt", () -> updateDialogs().size() == 1);
        Dialog prompt = updateDialogs().get(0);
        assertTrue(texts(prompt.getWindow().getDecorView()).containsAll(List.of("发现新版本", "立即更新", "稍后再说")));
        // Declining closes the prompt, and the next wait lets the first figures load with no
        // dialog left open.
        click(prompt, "稍后再说");
        assertFalse(prompt.isShowing());
        waitFor("the first figures", () -> screen(home).contains("已放款3笔") && noDialogShowing());

        int before = server.requestCount();
        c.pause().resume();
        // After resuming, the request count must grow by exactly four, and only one update prompt
        // may ever have been shown.
        waitFor("the figures again", () -> server.requestCount() >= before + 4 && noDialogShowing());
        screen(home);
        assertEquals(1, updateDialogs().size());
        assertEquals(before + 4, server.requestCount());
    }

    @Test
    public void replyWithoutAVersionPromptsNothing() throws Exception {
        server.setCurrentVersion(null, "N");
        login("13800000001", "abc12345", 1);
        AtomicBoolean answered = new AtomicBoolean();
        // The app's HTTP client is replaced by one whose listener flags the end of the version
        // call. An AtomicBoolean keeps that flag visible across threads.
        HttpClient.setClient(new OkHttpClient.Builder().eventListener(new EventListener() {
            @Override
            public void callEnd(Call call) { // after the answer's callback is posted
                if (call.request().url().encodedPath().endsWith("/version/forceUpdate/query/")) {
                    answered.set(true);
                }
            }
        }).build());
        launch(CompanyHomeActivity.class);
        waitFor("the version answer", answered::get);
        // Once the call has ended, idle() gives the posted callback its turn, so an empty list
        // means a reply without a version was ignored, not that it is still pending.
        idle();
        assertTrue(updateDialogs().isEmpty());
    }

    @Test
    public void failedRequestsLeaveTheHomeUsable() throws Exception {
        login("13800000001", "abc12345", 1);
        // With the server down every request fails, yet the home must still show a zero gauge,
        // start screens and switch tabs.
        server.shutdown();
        CompanyHomeActivity home = launch(CompanyHomeActivity.class);
        waitFor("the error", () -> ShadowToast.getLatestToast() != null
                && texts(ShadowToast.getLatestToast().getView()).contains("服务器异常，请稍后重试!") && noDialogShowing());
        assertEquals(0, ((CircleView) home.findViewById(R.id.commpany_firstpage_home_circleview)).getLoanCount());
        assertEquals(CommonOrderActivity.class.getName(), target(open(home, R.id.ll_fristTrial)));
        tab(home, 2);
        assertEquals(2, home.getCurrentPage());
    }
}
