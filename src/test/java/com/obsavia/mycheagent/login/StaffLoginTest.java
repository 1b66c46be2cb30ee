/*
 * Covers the staff login screen. Typing a phone there triggers a server check that sets a mode and
 * the submit button's label: login, register, or mode 2, where submit stays disabled. The form
 * helper types the password first and then the phone, and waits for a fresh request plus the
 * expected label, so each test starts from an answered check. The tests then follow a login to the
 * agent home and a registration through an ID-card scan.
 */
package com.obsavia.mycheagent.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.obsavia.mycheagent.AppTestBase;
import com.obsavia.mycheagent.homepage.agent.activity.AgentHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StaffLoginTest extends AppTestBase {

    /** Types the phone and password and waits until the phone check answered with the given label. */
    private LoginActivityForAgent form(String phone, String pwd, String label) {
        LoginActivityForAgent a = launch(LoginActivityForAgent.class);
        a.pwdInput.setText(pwd);
        int before = server.requestCount();
        a.phoneInput.setText(phone);
        // Requiring a request made after the phone was typed keeps a label shown before the check
        // from passing the wait.
        waitFor(label, () -> server.requestCount() > before && label.contentEquals(a.submitButton.getText()));
        return a;
    }

    /** Job 9: a registered phone logs in, a listed one registers, a blocked one can do neither. */
    @Test
    public void phoneCheckModes() {
        LoginActivityForAgent a = form("13900000003", "abc12345", "注册/登录");
        // Mode 2 leaves the button disabled, so the click below must start nothing and send no
        // request.
        assertEquals(2, a.mode);
        assertFalse(a.submitButton.isEnabled());
        int before = server.requestCount();
        a.submitButton.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(before, server.requestCount());

        // Retyping the phone on the same screen reruns the check, so the mode can switch between
        // login and register.
        a.phoneInput.setText("13900000001");
        waitFor("login mode", () -> a.mode == 0 && "登录".contentEquals(a.submitButton.getText()));
        assertTrue(a.submitButton.isEnabled());
        a.phoneInput.setText("13900000002");
        waitFor("register mode", () -> a.mode == 1 && "注册".contentEquals(a.submitButton.getText()));
        assertTrue(a.submitButton.isEnabled());
    }

    /** Job 10: token, user info, then the agent home. */
    @Test
    public void loginReachesAgentHome() {
        LoginActivityForAgent a = form("13900000001", "abc12345", "登录");
        // The token request gets an empty answer. The button coming back enabled shows the screen
        // recovered and can be tried again.
        answerEmpty("oauth/token");
        a.submitButton.performClick();
        waitFor("the empty answer", () -> a.submitButton.isEnabled());
        answerEmpty();
        // The second click reaches the agent home, so the empty answer left nothing stuck.
        a.submitButton.performClick();
        assertEquals(AgentHomeActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(prefs().hasToken());
        // The stored user info carries the name the server holds for this phone.
        assertEquals("李娜", prefs().getUserInfo().name);
        assertTrue(a.isFinishing());
    }

    /** Job 11: the password rule, the scanned name and ID, then registered and logged in. */
    @Test
    public void registrationEndsLoggedIn() {
        // "12345678" has digits only, so the password rule refuses it with a toast and no screen
        // is started.
        LoginActivityForAgent a = form("13900000002", "12345678", "注册");
        a.submitButton.performClick();
        assertEquals("请输入8-20数字和字母混合的密码", texts(ShadowToast.getLatestToast().getView()).get(0));
        assertNull(shadowOf(a).getNextStartedActivity());

        a.pwdInput.setText("wq123456");
        a.submitButton.performClick();
        AgentRegisterActivity r = follow(a, AgentRegisterActivity.class);
        // The register button stays disabled until both name and ID are filled, and the scan fills
        // both.
        assertFalse(r.tvDo.isEnabled());
        r.ivCameraIdcard.performClick();
        scanIdCard(r, "王强", "110101199207080043");
        assertEquals("王强", r.etName.getText().toString());
        assertEquals("110101199207080043", r.etIdcard.getText().toString());
        assertTrue(r.tvDo.isEnabled());
        idle();
        r.tvDo.performClick();
        assertEquals(AgentHomeActivity.class.getName(), nextStarted(r).getComponent().getClassName());
        assertTrue(prefs().hasToken());
        assertEquals("13900000002", prefs().getUserInfo().username);
        // The password typed on the login screen is the one registered, so it is carried through
        // to AgentRegisterActivity.
        assertEquals("wq123456", server.users().get("13900000002").get("password"));
    }
}
