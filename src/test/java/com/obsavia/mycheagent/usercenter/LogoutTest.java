/*
 * Runs the settings screen's exit flow end to end: log in, click the exit row, confirm in the
 * dialog, then check the stored session and which screens finish.
 */
package com.obsavia.mycheagent.usercenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obsavia.mycheagent.AppTestBase;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.splash.EntranceSelectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class LogoutTest extends AppTestBase {

    /** Job 14: confirming the logout clears the token and the user, then shows the entrance. */
    @Test
    public void logoutShowsEntrance() throws Exception {
        login("13900000001", "abc12345", 2);
        SettingActivity s = launch(SettingActivity.class);
        s.findViewById(R.id.rl_safe_exit).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("确定退出当前应用"));
        ArrayList<View> confirm = new ArrayList<>();
        dialog.findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        // The dialog's message also contains 确定, and findViewsWithText matches any view whose text
        // contains the string, so the list holds the message as well; the last match is taken as
        // the confirm button.
        confirm.get(confirm.size() - 1).performClick();
        assertFalse(prefs().hasToken());
        assertNull(prefs().getUserInfo());
        EntranceSelectActivity e = follow(s, EntranceSelectActivity.class);
        assertFalse(e.isFinishing());
        assertTrue(s.isFinishing());
    }
}
