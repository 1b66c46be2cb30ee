/*
 * Checks the car management list against the four cars the test server starts with. The rows are
 * grouped under brand headers, checked rows are deleted in batches until the empty view shows, and
 * a choose mode hands the tapped car back through WorkInfo and closes the screen. Rows are only
 * touched after a wait on the list's child count, because clicks need laid-out row views.
 */
package com.obsavia.mycheagent.homepage.company;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.obsavia.mycheagent.AppTestBase;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.homepage.company.activity.CarManageActivity;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

@Config(qualifiers = "h800dp")
public class CarManageTest extends AppTestBase {

    @Test
    public void listGroupedByBrandAndDeleteSeveral() throws Exception {
        login("13800000001", "abc12345", 1);
        CarManageActivity a = launch(CarManageActivity.class);
        ListView list = a.findViewById(R.id.commpany_mine_carmanage_listview);
        // Four cars give four rows. The expected texts show each brand's name once, on the first
        // row of its group, so the first brand's two cars share one header.
        waitFor("the cars", () -> list.getChildCount() == 4);
        assertEquals(List.of("奥迪", "奥迪A4L", "2023款 40 TFSI 时尚动感型", "奥迪Q5L", "2023款 40 TFSI 荣享进取型",
                "大众", "帕萨特", "2023款 330TSI 精英版", "丰田", "凯美瑞", "2023款 2.0G 豪华版"), texts(list));

        a.findViewById(R.id.title_bar_right).performClick();
        screen(a);
        // Rows 1 and 2 are the first brand's second car and the second brand's car. After the
        // title button is clicked, the add button sends the delete for all checked rows at once.
        check(list, 1);
        check(list, 2);
        a.findViewById(R.id.commpany_mine_carmanage_add_text).performClick();
        waitFor("the delete", () -> list.getChildCount() == 2);
        // Only the unchecked cars remain on the server, in their original order.
        assertEquals(List.of("10101", "50101"), server.cars().stream().map(c -> c.get("styleId")).collect(Collectors.toList()));
        assertEquals(List.of("奥迪", "奥迪A4L", "2023款 40 TFSI 时尚动感型", "丰田", "凯美瑞", "2023款 2.0G 豪华版"), texts(list));

        // deleting the last cars empties the list and shows the empty view
        check(list, 0);
        check(list, 1);
        a.findViewById(R.id.commpany_mine_carmanage_add_text).performClick();
        // Removing the last two rows leaves the adapter empty, and the wait is for the empty view
        // to become visible.
        waitFor("the empty view", () -> a.findViewById(R.id.car_query_empty_view).getVisibility() == View.VISIBLE);
        assertTrue(server.cars().isEmpty());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void chooseModeHandsTheCarBack() throws Exception {
        login("13900000001", "abc12345", 2);
        CarManageActivity a = launch(CarManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarManageActivity.class).putExtra("choose", true));
        ListView list = a.findViewById(R.id.commpany_mine_carmanage_listview);
        waitFor("the cars", () -> list.getChildCount() == 4);
        assertTrue(screen(a).contains("选择车型"));
        // Row 1 is the first brand's second car, so its names are the ones expected in WorkInfo.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(a.isFinishing());
        // The WorkInfo fields are static, so they still hold the chosen car after the activity
        // finishes.
        assertEquals("奥迪", WorkInfo.brandName);
        assertEquals("奥迪Q5L", WorkInfo.seriesName);
        assertEquals("2023款 40 TFSI 荣享进取型", WorkInfo.styleName);
    }

    /**
     * Clicks the checkbox inside the given row, which marks that car for the next delete.
     */
    private static void check(ListView list, int row) {
        list.getChildAt(row).findViewById(R.id.commpany_mine_carmanage_checkbox).performClick();
    }
}
