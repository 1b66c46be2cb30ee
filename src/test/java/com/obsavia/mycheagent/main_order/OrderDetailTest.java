/*
 * Exercises the order detail screen against the test server's orders. It covers the step timeline
 * of an early order and of a later one, the dial dialog behind each phone number, a step whose
 * photo is removed, and cancelling. Orders are picked from the server's list by customer name and
 * opened through their appNo extra. confirmedCall checks the dialog text and the ACTION_CALL
 * intent that follows.
 */
package com.obsavia.mycheagent.main_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.obsavia.mycheagent.AppTestBase;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.main_order.activity.OderDetailActivity;
import com.obsavia.mycheagent.model.CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean;
import com.obsavia.mycheagent.util.ImageFileUtils;
import com.obsavia.mycheagent.util.JsonUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

public class OrderDetailTest extends AppTestBase {

    @Test
    public void detailShowsTheStepsCancelsAndCalls() throws Exception {
        login("13900000001", "abc12345", 2);
        // The dictionary is read from the bundled asset into prefs, so the detail screen has one
        // without running the splash.
        prefs().saveCommonConfig(JsonUtils.fromJson(ImageFileUtils.readAssetAsString(RuntimeEnvironment.getApplication(), "liuyishou.txt"),
                DictionaryJsonBean.class));

        OderDetailActivity firstTrial = open("陈静");
        ListView steps = firstTrial.findViewById(R.id.commpany_order_detail_listview);
        // The first-trial order has a single step, and its phone row dials the service number
        // shown in the dialog.
        waitFor("the step", () -> steps.getChildCount() == 1);
        steps.getChildAt(0).findViewById(R.id.commpany_order_detail_tel_number_txt).performClick();
        assertEquals("tel:400-810-5678", confirmedCall(firstTrial, "400-810-5678"));

        OderDetailActivity detail = open("周杰");
        Map<String, Object> order = server.findOrder(detail.getIntent().getStringExtra("appNo"));
        ListView timeline = detail.findViewById(R.id.commpany_order_detail_listview);
        // The later order has eleven steps. The first row shows entry 10 of the order's list,
        // which is why that entry loses its photo below.
        waitFor("the steps", () -> timeline.getCount() == 11);
        assertTrue(screen(detail).containsAll(List.of("周杰", (String) order.get("appNo"), "抵押，保险", "抵押登记办理中", "联系人：王建国")));
        timeline.getChildAt(0).findViewById(R.id.tv_personPhone).performClick();
        assertEquals("tel:13700000001", confirmedCall(detail, "13700000001"));
        ((Map<?, ?>) ((List<?>) order.get("list")).get(10)).remove("commissionerIcon");
        // Reloading by appNo rereads the changed server map, so the first row must drop its photo
        // rather than keep the old one.
        detail.loadOrderDetail((String) order.get("appNo"));
        waitFor("the step without a photo", () -> ((ImageView) timeline.getChildAt(0).findViewById(R.id.commpany_order_detail_icon_img)).getDrawable() == null);

        detail.findViewById(R.id.commpany_order_detail_button_tv).performClick();
        // Confirming the dialog makes the server set invalidFlag to C1 and finishes the screen.
        click(ShadowDialog.getLatestDialog(), "确定");
        waitFor("the cancelled order", () -> "C1".equals(order.get("invalidFlag")) && detail.isFinishing());
    }

    private OderDetailActivity open(String customer) {
        // findFirst().get() throws when no order has this customer, which fails the test at once.
        Object appNo = server.orders().stream().filter(o -> customer.equals(o.get("appName"))).findFirst().get().get("appNo");
        return launch(OderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OderDetailActivity.class)
                .putExtra("appNo", (String) appNo));
    }

    /** Confirms the dial dialog that shows the number and returns the number the call went to. */
    private static String confirmedCall(Activity activity, String number) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(number));
        // Pressing the dial button is what starts the call, so nextStarted reads the intent it
        // fired. The returned data is "tel:" followed by the number.
        click(dialog, "拨打");
        Intent call = nextStarted(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getDataString();
    }

}
