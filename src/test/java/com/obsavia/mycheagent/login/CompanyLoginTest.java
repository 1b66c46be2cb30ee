/*
 * Tests login and company registration against the test server: the phone check that switches
 * LoginActivity between login and register modes, password login into the company home, and the
 * captcha and SMS steps. It also covers both register screens with the licence photo and ID scan,
 * and the success page that leads back to login. Photos are real JPEG files the test writes and
 * hands back through receiveResult, as a camera or gallery would. Many steps wait on activity
 * fields such as the mode, the tokens and the button's enabled state, and idle() calls keep
 * consecutive clicks from being dropped by the click debouncer.
 */
package com.obsavia.mycheagent.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.obsavia.mycheagent.AppTestBase;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.homepage.company.activity.CompanyHomeActivity;
import com.obsavia.mycheagent.login.bean.CompanyRegisterBean;
import com.obsavia.mycheagent.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class CompanyLoginTest extends AppTestBase {

    /**
     * The phone must be unknown to the server, since registerForm waits for register mode with it.
     */
    private static final String PHONE = "13800000077";

    @Before
    public void registerMediaStore() {
        // Runs mediaStore() before each test; the gallery picks in the register tests rely on it.
        mediaStore();
    }

    private static void photo(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 64x48 bitmap is compressed to JPEG at quality 90, and try-with-resources closes
            // the file before the app reads it.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Taps a row of the licence photo sheet and returns what it started. */
    private Intent sheet(CompanyRegister1Activity a, String row) {
        // Idling first lets the previous click's debounce pass, so the tap on the licence image is
        // not swallowed.
        idle();
        a.ivCameraLicense.performClick();
        ArrayList<View> rows = new ArrayList<>();
        // Rows are found by their text in the sheet dialog, and the first match is tapped.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, row, View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /** The register form of LoginActivity, with the captcha loaded. */
    private LoginActivity registerForm() {
        LoginActivity a = launch(LoginActivity.class);
        type(a, R.id.et_phone, PHONE);
        // Register mode alone is not enough: the captcha token must be loaded before sendSms types
        // its code.
        waitFor("register mode", () -> a.loginMode == 1 && a.imgToken != null);
        return a;
    }

    private void sendSms(LoginActivity a) {
        // The server's last captcha code is the right answer to the captcha currently shown.
        type(a, R.id.et_imgcode, server.lastCaptchaCode());
        a.tvSmscode.performClick();
        waitFor("the SMS code", () -> a.smsToken != null);
    }

    /** Job 6: a registered phone switches to login mode, an unknown one to register mode with a captcha. */
    @Test
    public void phoneCheckSwitchesMode() {
        LoginActivity a = launch(LoginActivity.class);
        type(a, R.id.et_phone, "13800000001");
        waitFor("login mode", () -> "登录".contentEquals(a.tvTitle.getText()));
        // In login mode the SMS code row is hidden; register mode shows it again below.
        assertEquals(View.GONE, a.rlSmscode.getVisibility());
        type(a, R.id.et_phone, PHONE);
        waitFor("register mode and a captcha", () -> a.loginMode == 1 && a.imgToken != null);
        assertEquals("注册", a.tvDo.getText().toString());
        assertEquals(View.VISIBLE, a.rlSmscode.getVisibility());
    }

    /** Job 7: token, then user info, then the company home; a wrong password stays on the form. */
    @Test
    public void loginReachesCompanyHome() {
        LoginActivity a = launch(LoginActivity.class);
        type(a, R.id.et_phone, "13800000001");
        waitFor("login mode", () -> a.loginMode == 0 && "登录".contentEquals(a.tvTitle.getText()));
        type(a, R.id.et_pwd, "wrong1234");
        // The token endpoint answers empty first, and the button becoming enabled again shows that
        // this request ended.
        answerEmpty("oauth/token");
        a.tvDo.performClick();
        waitFor("the empty answer", () -> a.tvDo.isEnabled());
        answerEmpty();
        int before = server.requestCount();
        a.tvDo.performClick();
        // The wrong password then reaches the server, which the growing request count shows, and
        // no token is saved.
        waitFor("the refused login", () -> a.tvDo.isEnabled() && server.requestCount() > before);
        assertFalse(prefs().hasToken());

        type(a, R.id.et_pwd, "abc12345");
        a.tvDo.performClick();
        follow(a, CompanyHomeActivity.class);
        assertEquals("北京顺达汽车销售有限公司", prefs().getUserInfo().companyName);
        // The login screen finishes once the company home has started.
        assertTrue(a.isFinishing());
    }

    /** Job 8: captcha, SMS code, both register steps, the success page, then login as the new company. */
    @Test
    public void registrationEndsOnSuccessPageAndCanLogIn() throws Exception {
        // The splash fills prefs with the service outlets and the dictionary, and the outlet
        // picked on step 2 comes from them.
        launch(SplashActivity.class);
        waitFor("outlets and dictionary", () -> prefs().getServiceLocations() != null && prefs().getCommonConfig() != null);
        LoginActivity login = registerForm();
        sendSms(login);
        type(login, R.id.et_smscode, server.lastSmsCode(PHONE));
        type(login, R.id.et_pwd, "pass1234");
        login.tvDo.performClick();

        CompanyRegister1Activity step1 = follow(login, CompanyRegister1Activity.class);
        type(step1, R.id.et_name, "北京新达汽车有限公司");
        Intent camera = sheet(step1, "拍照");
        // The photo is written to the activity's own licence file before the result arrives with
        // no data intent, as a camera writing to an output file would.
        photo(step1.licenseFile);
        shadowOf(step1).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor("the upload", () -> step1.licenseImgId != null);
        step1.tvDo.performClick();

        CompanyRegister2Activity step2 = follow(step1, CompanyRegister2Activity.class);
        step2.ivCameraIdcard.performClick();
        scanIdCard(step2, "陈刚", "110101198001010015");
        idle(); // the click debouncer lets the next click through
        step2.rlWebsite.performClick();
        // Confirming the outlet dialog without changing it keeps its default row, which the next
        // assertion names.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("北京朝阳服务网点", step2.tvWebsit.getText().toString());
        step2.tvDo.performClick();

        CompanyRegisterSuccActivity succ = follow(step2, CompanyRegisterSuccActivity.class);
        assertTrue(screen(succ).contains("地址：北京市朝阳区建国路88号1203室"));
        // The server's record for this phone holds the scanned name and ID and the chosen outlet's
        // service id.
        var user = server.users().get(PHONE);
        assertEquals("陈刚 110101198001010015", user.get("name") + " " + user.get("idNo"));
        assertEquals("BJ001", user.get("serviceId"));

        // Back to the login screen (singleTask): the same form, now in login mode for the new company.
        succ.onBackPressed();
        // The back press starts the login screen again, and since it is singleTask the existing
        // instance receives the intent through onNewIntent.
        login.onNewIntent(nextStarted(succ));
        // The form already holds the new phone and password, so the button is ready without any
        // typing.
        waitFor("login mode", () -> login.loginMode == 0 && login.tvDo.isEnabled());
        login.tvDo.performClick();
        follow(login, CompanyHomeActivity.class);
        assertEquals("北京新达汽车有限公司", prefs().getUserInfo().companyName);
    }

    /** A wrong captcha loads a new one and sends no SMS; a wrong SMS code or a weak password stays on the form. */
    @Test
    public void wrongCodesAndWeakPasswordStayOnForm() {
        LoginActivity a = registerForm();
        String first = a.imgToken;
        type(a, R.id.et_imgcode, "x");
        a.tvSmscode.performClick();
        // A new token shows that the captcha reloaded, and the null SMS code shows that no SMS was
        // sent.
        waitFor("a new captcha", () -> !first.equals(a.imgToken) && a.tvSmscode.isEnabled());
        assertNull(server.lastSmsCode(PHONE));

        sendSms(a);
        type(a, R.id.et_smscode, "x");
        type(a, R.id.et_pwd, "pass1234");
        int before = server.requestCount();
        a.tvDo.performClick();
        // The wrong SMS code is sent to the server and refused, so the form stays open.
        waitFor("the refused code", () -> server.requestCount() > before && a.tvDo.isEnabled());
        assertNull(shadowOf(a).getNextStartedActivity());

        type(a, R.id.et_smscode, server.lastSmsCode(PHONE));
        // Eight digits with no letters break the rule named in the toast.
        type(a, R.id.et_pwd, "12345678");
        a.tvDo.performClick();
        waitFor("the password rule", () -> "请输入8-20数字和字母混合的密码".equals(toast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** Each register step names the field it still needs; the ID field swaps its camera and clear icons. */
    @Test
    public void registerStepsCheckTheirFields() throws Exception {
        CompanyRegisterBean bean = new CompanyRegisterBean();
        bean.farenPhone = PHONE;
        bean.passWord = "pass1234";
        // The bean carries the phone and password the login form would pass on, so step 1 can
        // start directly.
        CompanyRegister1Activity step1 = launch(CompanyRegister1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyRegister1Activity.class).putExtra("companyRegisterBean", bean));
        step1.tvDo.performClick();
        assertEquals("请拍照上传营业执照", toast());
        // A pick from a provider that gives no cursor is dropped.
        shadowOf(step1).receiveResult(sheet(step1, "从相册中选择"), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.example.gallery/picture/6")));
        // A pick whose provider gives no cursor leaves no upload id.
        assertNull(step1.licenseImgId);
        // MediaHost.picture points at a cache file the test writes, and the media store URI below
        // is expected to resolve to it.
        MediaHost.picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg").getPath();
        photo(new File(MediaHost.picture));
        shadowOf(step1).receiveResult(sheet(step1, "从相册中选择"), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        waitFor("the album upload", () -> step1.licenseImgId != null);
        idle();
        step1.tvDo.performClick();
        assertEquals("请输入公司名称", toast());

        type(step1, R.id.et_name, "北京新达汽车有限公司");
        idle();
        step1.tvDo.performClick();
        CompanyRegister2Activity step2 = follow(step1, CompanyRegister2Activity.class);
        step2.tvDo.performClick();
        assertEquals("请输入法人代表姓名", toast());
        type(step2, R.id.et_name, "陈刚");
        // The button stays disabled until both the name and the ID are filled.
        assertFalse(step2.tvDo.isEnabled());
        type(step2, R.id.et_idcard, "110101198001010015");
        assertTrue(step2.tvDo.isEnabled());
        assertEquals(View.VISIBLE, step2.xIdcard.getVisibility());
        idle();
        // The clear icon empties the ID, so the next click asks for it again.
        step2.xIdcard.performClick();
        idle();
        step2.tvDo.performClick();
        assertEquals("请输入身份证号", toast());
    }
}
