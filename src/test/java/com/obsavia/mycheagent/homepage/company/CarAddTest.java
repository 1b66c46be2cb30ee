/*
 * Tests the car-add flow, starting from the car management list, going through the brand and
 * series chooser and the style list, and returning to the add screen, whose submit is then checked
 * against the cars stored on the test server. The first test then edits the new car twice, once
 * unchanged and once with another style, and checks that the same server record changes while the
 * car count stays at five. Screens are chained by taking the intent each click starts and building
 * or following the next activity from it, so every click must come before the nextStarted or
 * follow that reads it. A third test checks that the chooser's letter sidebar scrolls the brand
 * list.
 */
package com.obsavia.mycheagent.homepage.company;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.obsavia.mycheagent.AppTestBase;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.homepage.company.activity.CarAddActivity;
import com.obsavia.mycheagent.homepage.company.activity.CarChooseActivity;
import com.obsavia.mycheagent.homepage.company.activity.CarManageActivity;
import com.obsavia.mycheagent.homepage.company.activity.CarStyleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class CarAddTest extends AppTestBase {

    @Test
    @Config(qualifiers = "h800dp")
    public void addThroughBrandSeriesStyleThenUpdate() throws Exception {
        login("13800000001", "abc12345", 1);
        CarManageActivity manage = launch(CarManageActivity.class);
        manage.findViewById(R.id.commpany_mine_carmanage_add_text).performClick();
        // The add screen is built through a controller rather than followed, so that pick can
        // later deliver the style list's intent to this same instance with newIntent.
        ActivityController<CarAddActivity> add = Robolectric.buildActivity(CarAddActivity.class, nextStarted(manage)).setup();
        pick(add, 1, 1, 0); // 宝马, 宝马X3
        assertTrue(screen(add.get()).containsAll(List.of("宝马", "宝马X3", "2023款 xDrive30i 领先型")));
        prefs().saveBaseUrl("http://127.0.0.1:1/"); // nothing listens there: the first submit fails
        add.get().findViewById(R.id.car_add_text).performClick();
        // Waiting for the dialog to close lets the failed request finish before the real base URL
        // is restored, so the second click is the one that reaches the server.
        waitFor("the failed submit", () -> !ShadowDialog.getLatestDialog().isShowing());
        prefs().saveBaseUrl(server.baseUrl());
        add.get().findViewById(R.id.car_add_text).performClick();
        manage = follow(add.get(), CarManageActivity.class);
        // Index 4 is the fifth car, the one just added. The later assertions read this same map,
        // so they expect the server to change this entry in place when the car is edited.
        Map<String, Object> car = server.cars().get(4);
        assertEquals(List.of("10001", "2", "202", "20201"), List.of(car.get("agentId"), car.get("brandId"), car.get("seriesId"), car.get("styleId")));

        // update it: keeping the car as it is, then picking another style
        ListView list = manage.findViewById(R.id.commpany_mine_carmanage_listview);
        // Five cars under four brands give five rows, one per car.
        waitFor("the cars", () -> list.getChildCount() == 5);
        manage.findViewById(R.id.title_bar_right).performClick();
        screen(manage);
        // Row 2 is the car added above, as the assertions on the same map afterwards show.
        list.getChildAt(2).findViewById(R.id.commpany_mine_carmanage_edit_iv).performClick();
        add = Robolectric.buildActivity(CarAddActivity.class, nextStarted(manage)).setup();
        assertTrue(screen(add.get()).containsAll(List.of("宝马", "宝马X3", "2023款 xDrive30i 领先型")));
        add.get().findViewById(R.id.car_add_text).performClick();
        follow(add.get(), CarManageActivity.class);
        // Saving without changing anything must leave the style id as it was.
        assertEquals("20201", car.get("styleId"));

        list.getChildAt(2).findViewById(R.id.commpany_mine_carmanage_edit_iv).performClick();
        add = Robolectric.buildActivity(CarAddActivity.class, nextStarted(manage)).setup();
        pick(add, 0, 0, 1); // 奥迪, 奥迪A4L, 45 TFSI
        add.get().findViewById(R.id.car_add_text).performClick();
        follow(add.get(), CarManageActivity.class);
        // The count is still five, so the second edit updated the record instead of adding a car.
        assertEquals(5, server.cars().size());
        assertEquals(List.of("1", "奥迪A4L", "10102"), List.of(car.get("brandId"), car.get("seriesName"), car.get("styleId")));
    }

    @Test
    public void submitWithoutStyleIsRefused() throws Exception {
        login("13800000001", "abc12345", 1);
        CarManageActivity manage = launch(CarManageActivity.class);
        manage.findViewById(R.id.commpany_mine_carmanage_add_text).performClick();
        CarAddActivity add = follow(manage, CarAddActivity.class);
        int requests = server.requestCount();
        add.findViewById(R.id.car_add_text).performClick();
        screen(add);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("请选择车辆品牌"));
        assertEquals(requests, server.requestCount());
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void sideBarJumpsToTheFirstBrandOfALetter() throws Exception {
        login("13800000001", "abc12345", 1);
        CarChooseActivity choose = launch(CarChooseActivity.class);
        ListView brands = choose.findViewById(R.id.car_list);
        waitFor("the brands", () -> brands.getAdapter().getCount() == 8);
        View bar = choose.findViewById(R.id.car_choose_sidebar);
        // The sidebar is treated as 27 equal slots, and 1.5/27 of its height is the middle of the
        // second slot. For an 810 px bar that gives y = 45, inside the band from 30 to 60, which
        // the test expects to be B.
        float y = bar.getHeight() * 1.5f / 27; // B
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        assertTrue(screen(choose).contains("B"));
        // After the jump, adapter position 1 is at the top of the list, which is the first brand
        // under B.
        assertEquals(1, brands.getFirstVisiblePosition());
        assertEquals("宝马", texts(brands.getChildAt(0)).get(1));
    }

    /** Picks brand, series and style rows, and returns to the add screen as its singleTask restart does. */
    private void pick(ActivityController<CarAddActivity> add, int brand, int series, int style) {
        add.get().findViewById(R.id.commpany_mine_addcar_brand_add_tv).performClick();
        CarChooseActivity choose = follow(add.get(), CarChooseActivity.class);
        ListView brands = choose.findViewById(R.id.car_list), seriesList = choose.findViewById(R.id.car_list_second);
        // performItemClick is given a child view, so the wait is for laid-out rows and not only
        // for adapter data.
        waitFor("the brands", () -> brands.getChildCount() > brand);
        brands.performItemClick(brands.getChildAt(brand), brand, brand);
        // The series list is only shown and filled after a brand has been clicked.
        waitFor("the series", () -> seriesList.isShown() && seriesList.getChildCount() > series);
        seriesList.performItemClick(seriesList.getChildAt(series), series, series);
        CarStyleActivity styles = follow(choose, CarStyleActivity.class);
        ListView styleList = styles.findViewById(R.id.car_style_listview);
        screen(styles);
        styleList.performItemClick(styleList.getChildAt(style), style, style);
        // Picking a style ends by starting the add screen again. The intent goes through newIntent
        // on the existing controller instead of creating a second add activity.
        Intent back = nextStarted(styles);
        assertEquals(CarAddActivity.class.getName(), back.getComponent().getClassName());
        add.newIntent(back);
    }
}
