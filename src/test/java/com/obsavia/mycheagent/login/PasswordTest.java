/*
 * Drives both password flows end to end against the test server. The first is the forgotten
 * password reached from the staff login. The second is the change of password reached from
 * settings, for both user types. Each test checks three things: the screen that opens next, the
 * password the server stores, and, where it matters, the saved token. Comparing the server's
 * request count before and after a refused form proves that the refusal happened without any
 * request.
 */
package com.obsavia.mycheagent.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.obsavia.mycheagent.AppTestBase;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.homepage.agent.activity.AgentHomeActivity;
import com.obsavia.mycheagent.usercenter.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PasswordTest extends AppTestBase {

    /** Job 12: SMS code, the password rule, the reset, then the staff login takes the new password. */
    @Test
    public void resetPasswordThenLogIn() {
        // Saves user type 2 before launching, to match the staff login that this flow starts on
        // and returns to.
        prefs().saveType(2);
        LoginActivityForAgent login = launch(LoginActivityForAgent.class);
        login.findViewById(R.id.tv_forgetpwd).performClick();
        ForgetPwdActivity f = follow(login, ForgetPwdActivity.class);
        f.etPhone.setText("13900000001");
        f.tvSmscode.performClick();
        // The SMS request answers asynchronously. The form's token turning non-null is the sign it
        // answered, and only then can the server's last code be read back.
        waitFor("the SMS code", () -> f.token != null);
        f.etName.setText("李娜");
        f.etIdcard.setText("110108199002150030");
        f.etSmscode.setText(server.lastSmsCode("13900000001"));
        f.etPwd.setText("abcdefgh");
        // The button is enabled with every field filled, so the refusal that follows comes from
        // the password rule on click. "abcdefgh" has eight characters but no digit.
        assertTrue(f.tvDo.isEnabled());
        int before = server.requestCount();
        f.tvDo.performClick();
        assertEquals("请输入8-20数字和字母混合的密码", texts(ShadowToast.getLatestToast().getView()).get(0));
        // The unchanged request count proves the password rule is checked before anything is sent.
        assertEquals(before, server.requestCount());

        f.etPwd.setText("new12345");
        idle();
        f.tvDo.performClick();
        LoginActivityForAgent again = follow(f, LoginActivityForAgent.class);
        // The server's record already holds the new password by the time the login screen opens.
        assertEquals("new12345", server.users().get("13900000001").get("password"));
        again.pwdInput.setText("new12345");
        again.phoneInput.setText("13900000001");
        // The login screen rechecks the typed phone. Mode 0 with an enabled button is the login
        // mode also tested in StaffLoginTest.
        waitFor("login mode", () -> again.mode == 0 && again.submitButton.isEnabled());
        again.submitButton.performClick();
        assertEquals(AgentHomeActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    /**
     * Logs in with the seeded password as the given type, opens settings and follows the
     * edit-password row. It fills both new-password fields alike and leaves the old password for
     * the caller.
     */
    private ModifyLoginPwdActivity modifyScreen(String phone, int type) throws Exception {
        login(phone, "abc12345", type);
        SettingActivity s = launch(SettingActivity.class);
        s.findViewById(R.id.rl_edit_LoginPassword).performClick();
        ModifyLoginPwdActivity m = follow(s, ModifyLoginPwdActivity.class);
        m.newPwdInput.setText("new12345");
        m.confirmPwdInput.setText("new12345");
        return m;
    }

    /** Job 13: a wrong old password changes nothing; the right one logs out to the login of the user's type. */
    @Test
    public void changePasswordBringsBackLogin() throws Exception {
        ModifyLoginPwdActivity m = modifyScreen("13900000001", 2);
        m.oldPwdInput.setText("wrong123");
        assertTrue(m.submitButton.isEnabled());
        int before = server.requestCount();
        m.submitButton.performClick();
        // A wrong old password still sends a request. Waiting for the count to rise, then idling,
        // lets its answer be handled before the checks below.
        waitFor("the refusal", () -> server.requestCount() > before);
        idle();
        assertFalse(m.isFinishing());
        assertTrue(prefs().hasToken());
        assertEquals("abc12345", server.users().get("13900000001").get("password"));

        m.oldPwdInput.setText("abc12345");
        m.submitButton.performClick();
        // With the right old password, the screen starts the staff login and clears the token and
        // the user info.
        assertEquals(LoginActivityForAgent.class.getName(), nextStarted(m).getComponent().getClassName());
        assertFalse(prefs().hasToken());
        assertNull(prefs().getUserInfo());
        assertEquals("new12345", server.users().get("13900000001").get("password"));

        // A type 1 user on the same screen is sent to LoginActivity instead, so the target follows
        // the logged-in type.
        ModifyLoginPwdActivity company = modifyScreen("13800000001", 1);
        company.oldPwdInput.setText("abc12345");
        company.submitButton.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(company).getComponent().getClassName());
    }
}
