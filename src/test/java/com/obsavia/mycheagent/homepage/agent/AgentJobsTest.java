/*
 * Tests the agent's home screen, the short-term loan application form and the mine tab against the
 * test server, as a logged-in agent. Each test first puts data on the server and in preferences,
 * then launches screens, acts on their views, and waits on the main looper for request results.
 * form() logs in and fetches a new application number into WorkInfo.appNo before opening the form,
 * as starting an application does. loadConfig stores the dictionary and city tree, pick() confirms
 * the latest picker, and idle(ms) moves the looper clock so delayed tasks run.
 */
package com.obsavia.mycheagent.homepage.agent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obsavia.mycheagent.AppTestBase;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.homepage.agent.activity.*;
import com.obsavia.mycheagent.homepage.company.activity.CarManageActivity;
import com.obsavia.mycheagent.main_order.activity.OderDetailActivity;
import com.obsavia.mycheagent.model.*;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;
import com.obsavia.mycheagent.util.JsonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Jobs 27-32 as a logged-in agent. */
public class AgentJobsTest extends AppTestBase {

    /** Tabs move the pager; the guide goes after three taps for good; the update prompt comes once. */
    @Test
    public void homeTabsGuideAndOneUpdatePrompt() throws Exception {
        // App type 2 logs in as an agent, which sends user type "1" to the server.
        login("13900000001", "abc12345", 2);
        // The server now reports a newer version, so the home screen shows an update prompt.
        server.setCurrentVersion("2.0.0", "Y");
        ActivityController<AgentHomeActivity> home = Robolectric.buildActivity(AgentHomeActivity.class).setup();
        AgentHomeActivity a = home.get();
        waitFor("the update prompt", () -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("发现新版本"));
        ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(3).performClick();
        assertEquals(3, ((ViewPager) a.findViewById(R.id.container)).getCurrentItem());
        View guide = a.findViewById(R.id.iv_agentGui);
        // Each of the three taps must still find the guide showing; after the third it is gone.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, guide.getVisibility());
            guide.performClick();
            // Moves the clock 200 ms so any delayed step of the guide runs before the next check.
            idle(200);
        }
        assertEquals(View.GONE, guide.getVisibility());
        int requests = server.requestCount();
        // Resuming refetches the figures. After at least two new requests and a short wait, the
        // latest dialog must still be the first prompt, so no second prompt appeared.
        home.pause().resume();
        waitFor("the figures again", () -> server.requestCount() >= requests + 2);
        idle(200);
        assertSame(prompt, ShadowDialog.getLatestDialog());
        // A fresh home screen also hides the guide, so its dismissal outlasts the one activity.
        assertEquals(View.GONE, launch(AgentHomeActivity.class).findViewById(R.id.iv_agentGui).getVisibility());
    }

    /** The figures count the agent's orders by stage, the badge shows unread messages, a tile opens its list. */
    @Test
    public void homeFiguresFromTheAgentsOrders() throws Exception {
        login("13900000001", "abc12345", 2);
        // One more order for this agent, so that one figure reaches the count awaited below.
        server.addOrder("13900000001", "郑爽", "110101199001010011", "25", "D1");
        AgentHomeActivity a = launch(AgentHomeActivity.class);
        waitFor("the figures", () -> screen(a).contains("终审2笔"));
        assertTrue(screen(a).containsAll(List.of("初审3笔", "抵押1笔", "已放款3笔")));
        ImageView badge = a.findViewById(R.id.perison_homepage_message);
        // The badge is checked by the drawable resource it was created from.
        waitFor("the badge", () -> shadowOf(badge.getDrawable()).getCreatedFromResId() == R.drawable.icon_has_newmsg);
        a.findViewById(R.id.ll_agent_finalTrial).performClick();
        // The tile starts a list screen and passes the stage's title as an extra.
        assertEquals("终审", nextStarted(a).getStringExtra("title"));
    }

    /** The teaser page; "start an application" gets an application number and opens the form. */
    @Test
    public void precontractTeaserAndStart() throws Exception {
        login("13900000001", "abc12345", 2);
        AgentHomeActivity a = launch(AgentHomeActivity.class);
        a.findViewById(R.id.person_fragment_precontract_shortloan).performClick();
        assertTrue(screen(follow(a, ResultActivity.class)).containsAll(List.of("短期周转", "更多精彩敬请期待")));
        a.findViewById(R.id.person_fragment_precontract_second2).performClick();
        follow(a, ShortLoanActivity.class);
        // Starting an application fetched a number beginning with AP and stored it where the form
        // reads it.
        assertTrue(WorkInfo.appNo.startsWith("AP"));
    }

    /** ID scan, outlet picker and an uploaded work photo fill the page; the risk check passes, the car page follows. */
    @Test
    public void personalPagePassesTheRiskCheck() throws Exception {
        ActivityController<ShortLoanActivity> form = form();
        ShortLoanActivity a = form.get();
        a.findViewById(R.id.identity_card_camera).performClick();
        // Fills the name and ID number through the scanner screen and hands its result back to the
        // form.
        scanIdCard(a, "郑爽", "110101199001010011");
        type(a, R.id.phone_data, "13600000020");
        type(a, R.id.income, "12000");
        a.findViewById(R.id.server_location).performClick();
        // The outlets are saved into preferences first; the picker can offer them only after that.
        waitFor("the outlets", () -> prefs().getServiceLocations() != null);
        a.findViewById(R.id.net_name).performClick();
        pick();
        assertEquals("北京朝阳服务网点", text(a, R.id.net_name));
        // Submitting without work information is refused with a toast.
        a.findViewById(R.id.agent_persion_info_next).performClick();
        assertEquals("请选择工作信息", toast());

        a.findViewById(R.id.short_work_information).performClick();
        // Built from the intent the form started, so the work screen gets the same extras.
        ActivityController<WorkInformationActivity> workScreen = Robolectric.buildActivity(WorkInformationActivity.class, nextStarted(a)).setup();
        WorkInformationActivity work = workScreen.get();
        // Registered before the photo is taken, since the camera output is scanned through the
        // media store.
        mediaStore();
        work.findViewById(R.id.work_information_imag2).performClick();
        Intent camera = takePhoto(work);
        work = workScreen.recreate().get(); // the screen is recreated while the camera is open
        // The result is keyed on the camera's own intent, so the recreated screen matches it to
        // its photo request.
        shadowOf(work).receiveResult(camera, Activity.RESULT_OK, new Intent());
        waitFor("the upload", () -> "图片上传成功".equals(toast()));
        // Exactly one file reached the server.
        assertEquals(1, server.files().size());
        work.findViewById(R.id.agent_work_info_text).performClick();
        assertTrue(work.isFinishing());
        // Resuming the form lets it show the work information chosen on the other screen.
        form.pause().resume();
        assertEquals("工牌", text(a, R.id.work_info_text));
        a.findViewById(R.id.agent_persion_info_next).performClick();
        // Passing the risk check moves the pager to the car page at index 1.
        waitFor("the car page", () -> ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem() == 1);
        assertEquals("BJ001", WorkInfo.applicantInfo.getString("netpoint"));
    }

    /** A work photo whose upload fails says so. */
    @Test
    public void failedWorkPhotoUploadIsReported() throws Exception {
        WorkInformationActivity work = launch(WorkInformationActivity.class);
        mediaStore();
        Intent camera = takePhoto(work);
        // The server is shut before the result arrives, so the upload request cannot succeed.
        server.shutdown();
        shadowOf(work).receiveResult(camera, Activity.RESULT_OK, new Intent());
        waitFor("the failure", () -> "图片上传失败".equals(toast()));
    }

    /** A customer with an application in progress fails the risk check, and the page stays. */
    @Test
    public void personalPageStaysOnAFailedRiskCheck() throws Exception {
        ShortLoanActivity a = form().get();
        type(a, R.id.name, "陈静");
        type(a, R.id.identity_card_text_content, "310104198706110069");
        type(a, R.id.phone_data, "13600000001");
        type(a, R.id.income, "9000");
        type(a, R.id.net_name, "北京海淀服务网点");
        // Sets a work photo path directly, so that nothing but the risk check decides the outcome.
        WorkInfo.workInfoPhotoPath = "/sdcard/card.JPEG";
        int requests = server.requestCount();
        a.findViewById(R.id.agent_persion_info_next).performClick();
        // Waits for the risk-check request, then 300 ms more for its answer to be handled.
        waitFor("the risk check", () -> server.requestCount() > requests);
        idle(300);
        assertEquals(0, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
        // A failed check leaves no applicant data stored.
        assertNull(WorkInfo.applicantInfo);
    }

    /** The pickers and a chosen car fill the page; submit stores the order and opens its detail. */
    @Test
    public void carPageSubmitsTheApplication() throws Exception {
        loadConfig();
        ActivityController<ShortLoanActivity> form = form();
        ShortLoanActivity a = form.get();
        // Fills applicantInfo with the fields the personal page stores after a passed check, so
        // the car page can be tested on its own.
        WorkInfo.applicantInfo = new Bundle();
        String[] saved = {"name", "郑爽", "ssid", "110101199001010011", "phone", "13600000020", "income", "12000", "netpoint", "BJ001", "workInfo", "W2"};
        // saved holds key and value in pairs: index i is a key and i+1 its value.
        for (int i = 0; i < saved.length; i += 2) {
            WorkInfo.applicantInfo.putString(saved[i], saved[i + 1]);
        }
        // Goes straight to the car page at index 1.
        a.setCurrentPage(1);
        a.findViewById(R.id.car_information_commit).performClick();
        assertEquals("请选择车型", toast());

        a.findViewById(R.id.tv_car_choose).performClick();
        ListView list = follow(a, CarManageActivity.class).findViewById(R.id.commpany_mine_carmanage_listview);
        waitFor("the company's cars", () -> list.getAdapter().getCount() > 0);
        String style = ((CarQueryInfo.DataBean.ResponseBean) list.getAdapter().getItem(0)).styleName;
        // Choosing the first car returns to the form, and the resumed form shows that car's style
        // name.
        list.performItemClick(null, 0, 0);
        form.pause().resume();
        assertEquals(style, text(a, R.id.tv_car_choose));
        a.findViewById(R.id.tv_car_firstTime_up).performClick();
        pick();
        // The date picker's preselected choice is today.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(a, R.id.tv_car_firstTime_up));
        for (int id : new int[]{R.id.tv_car_Location, R.id.tv_carId_location, R.id.tv_car_condition, R.id.tv_car_outlook, R.id.tv_car_inner}) {
            a.findViewById(id).performClick();
            pick();
            // Confirming each picker replaces its placeholder with a choice.
            assertNotEquals("请选择", text(a, id));
        }
        type(a, R.id.edit_first_money, "6");
        type(a, R.id.edit_long, "3");
        type(a, R.id.tv_car_color, "白色");
        type(a, R.id.edit_money_car, "28");
        String appNo = WorkInfo.appNo;
        a.findViewById(R.id.car_information_commit).performClick();
        Intent detail = nextStarted(a);
        assertEquals(OderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(appNo, detail.getStringExtra("appNo"));
        Map<String, Object> order = server.findOrder(appNo);
        assertEquals(style, order.get("vehicleModel"));
        // The order stores only the first character of the picked condition text.
        assertEquals(text(a, R.id.tv_car_condition).substring(0, 1), ((Map<?, ?>) order.get("application")).get("vehicleCondition"));
        assertEquals("W2", ((Map<?, ?>) order.get("application")).get("workProofType"));
    }

    /** The mine tab shows the user, opens its three web pages, and confirms before calling the service line. */
    @Test
    public void mineTabPagesAndServiceCall() throws Exception {
        login("13900000001", "abc12345", 2);
        loadConfig();
        AgentHomeActivity a = launch(AgentHomeActivity.class);
        assertTrue(screen(a).containsAll(List.of("李娜", "13900000001", "客服电话： 400-810-5678")));
        int[] rows = {R.id.rl_mine_information_order, R.id.rl_mine_handle_process, R.id.rl_mine_add_instruction};
        String[] pages = {"资料清单", "materials", "办理流程", "process", "常见问题", "faq"};
        for (int i = 0; i < 3; i++) {
            a.findViewById(rows[i]).performClick();
            Intent web = nextStarted(a);
            // pages holds each row's title and file name in pairs: row i reads entries 2i and
            // 2i+1, so row 1 reads entries 2 and 3.
            assertEquals(pages[2 * i], web.getStringExtra("title"));
            assertEquals(server.baseUrl() + "h5/" + pages[2 * i + 1] + ".html", web.getStringExtra("url"));
            // Lets delayed main-thread tasks run before the next row is clicked.
            idle(1000);
        }
        a.findViewById(R.id.tv_MainServicePhone).performClick();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(confirm).contains("请联系客服\n400-810-5678"));
        click(confirm, "拨打");
        // The dial intent carries the number without its dashes.
        assertEquals("tel:4008105678", nextStarted(a).getDataString());
    }

    /** With one web page and no service line in the config, the mine tab's rows and phone label open nothing. */
    @Test
    public void mineTabWithAShortConfigOpensNothing() throws Exception {
        login("13900000001", "abc12345", 2);
        loadConfig();
        CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean config = prefs().getCommonConfig();
        // Keeps only the first web page, so the later rows have no page to open.
        config.MYCheH5Pages = config.MYCheH5Pages.subList(0, 1);
        // Drops the service-line entry by its code, so there is no number to call.
        config.evaluateCarConfigInfo.removeIf(e -> "customerServiceLine".equals(e.code));
        prefs().saveCommonConfig(config);
        AgentHomeActivity a = launch(AgentHomeActivity.class);
        for (int id : new int[]{R.id.rl_mine_information_order, R.id.rl_mine_handle_process, R.id.rl_mine_add_instruction, R.id.tv_MainServicePhone}) {
            a.findViewById(id).performClick();
            idle(1000);
        }
        // The start queue is empty, so none of the clicks opened a screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        // No dialog that offers to dial was ever shown.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> texts(d.getWindow().getDecorView()).contains("拨打")));
    }

    /** Takes a photo on the work screen: the camera writes a small JPEG to the file it was given. */
    private static Intent takePhoto(WorkInformationActivity work) throws Exception {
        work.findViewById(R.id.take_photo).performClick();
        Intent camera = shadowOf(work).getNextStartedActivity();
        // The camera intent names its output file URI under EXTRA_OUTPUT. A 64×48 JPEG at quality
        // 90 is written to that file, as a camera would.
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return camera;
    }

    /** The form as "start an application" opens it: a logged-in agent with a new application number. */
    private ActivityController<ShortLoanActivity> form() throws Exception {
        login("13900000001", "abc12345", 2);
        // Fetches a number straight from the server with the saved token, and stores it where the
        // form reads it.
        WorkInfo.appNo = JsonUtils.fromJson(get("get/appNo/"), AppNoInfo.class).data.response.appNo;
        return Robolectric.buildActivity(ShortLoanActivity.class).setup();
    }

    /** The dictionary and the city tree, stored as the splash screen does. */
    private void loadConfig() throws Exception {
        // The dictionary holds the web pages, the service line and the picker choices that the
        // tests rely on.
        prefs().saveCommonConfig(JsonUtils.fromJson(get("dictionary/query/"), CommonConfigInfo.class).data.response.dictionaryJson);
        prefs().saveCityList(JsonUtils.fromJson(get("all/cities/"), MyCityInfo.class).data.response);
    }

    private String get(String path) throws Exception {
        // A plain GET that sends the saved token as a bearer token and returns the body as text.
        return new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", "Bearer " + prefs().getToken("")).build()).execute().body().string();
    }

    /** Confirms the shown picker at its first choice. */
    private static void pick() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle(0) runs the tasks the click posted without moving the clock.
        idle(0);
    }

    private static void idle(long ms) {
        // Moves the main looper's clock forward by ms, running every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

}
