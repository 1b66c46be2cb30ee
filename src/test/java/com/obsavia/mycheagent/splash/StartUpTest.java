package com.obsavia.mycheagent.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import com.obsavia.mycheagent.AppTestBase;
import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.application.ActivityNavigator;
import com.obsavia.mycheagent.config.AgentApkAddress;
import com.obsavia.mycheagent.framework.dialog.ProgressDialog;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.homepage.agent.activity.AgentHomeActivity;
import com.obsavia.mycheagent.homepage.company.activity.CompanyHomeActivity;
import com.obsavia.mycheagent.login.LoginActivity;
import com.obsavia.mycheagent.login.LoginActivityForAgent;
import com.obsavia.mycheagent.model.CommonConfigInfo;
import com.obsavia.mycheagent.util.ImageFileUtils;
import com.obsavia.mycheagent.util.JsonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipFile;

import okhttp3.OkHttpClient;

public class StartUpTest extends AppTestBase {

    /** Job 1: a first start reaches the guide, with the server's data saved; the next start the entrance. */
    @Test
    public void firstStartReachesGuideAndNextStartTheEntrance() {
        // Without this the splash stops at the permission dialog.
        grantLocation();
        SplashActivity splash = launch(SplashActivity.class);
        follow(splash, GuideActivity.class);
        assertTrue(splash.isFinishing());
        // The data is saved after the guide has started, so it must be waited for.
        waitFor("dictionary, cities and outlets", () -> prefs().getCommonConfig() != null
                && prefs().getCityList() != null && prefs().getServiceLocations() != null);
        // The APK address is built on the server's base URL.
        assertEquals(server.baseUrl() + "download/GmCarAgent.apk", AgentApkAddress.agentApkUrl);
        assertEquals(4, prefs().getServiceLocations().retList.size());
        // Both flags false: dictionary and cities came from the server, not the assets.
        assertFalse(prefs().isReadFromLocal() || prefs().isCityFromLocal());
        follow(launch(SplashActivity.class), EntranceSelectActivity.class);
    }

    /** Job 2: a forced update shows its dialog; confirming downloads the APK and goes nowhere else. */
    @Test
    public void forcedUpdateDownloadsTheApk() throws IOException {
        // A version above the running 1.0.0, with "Y" marking it forced, so the dialog offers only
        // 退出 and 立即更新.
        server.setCurrentVersion("2.0.0", "Y");
        // The download needs mounted storage. Otherwise it closes with the 未检测到sd卡 toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        grantLocation();
        SplashActivity splash = launch(SplashActivity.class);
        // The APK address is waited for as well, since confirming before it is known closes the
        // download with a toast.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && AgentApkAddress.agentApkUrl.startsWith(server.baseUrl()));
        assertEquals(List.of("发现新版本", "退出", "立即更新"), texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        click(ShadowDialog.getLatestDialog(), "立即更新");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        waitFor("the download", () -> !progress.isShowing());
        // The saved file must open as a zip holding a manifest.
        try (ZipFile apk = new ZipFile(new File(Environment.getExternalStorageDirectory(), "GmCarAgent.apk"))) {
            assertNotNull(apk.getEntry("AndroidManifest.xml"));
        }
        // A forced update never moves the splash on.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** An optional update put off goes on, and a restarted splash does not ask again. */
    @Test
    public void optionalUpdateLaterGoesOn() {
        // "N" marks the update optional, which adds 稍后再说.
        server.setCurrentVersion("2.0.0", "N");
        grantLocation();
        SplashActivity splash = launch(SplashActivity.class);
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog asked = ShadowDialog.getLatestDialog();
        click(asked, "稍后再说");
        assertStarted(GuideActivity.class, splash);
        assertStarted(GuideActivity.class, launch(SplashActivity.class));
        // The restarted splash showed no new dialog, so the old one is still the latest.
        assertSame(asked, ShadowDialog.getLatestDialog());
    }

    /** Without the location permission the splash asks; "later" still goes on, with no location. */
    @Test
    public void noLocationStillContinues() {
        // Location is not granted here, so the splash asks for it first.
        SplashActivity splash = launch(SplashActivity.class);
        waitFor("the permission dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("缺少定位权限，请在设置中开启定位权限", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));
        click(ShadowDialog.getLatestDialog(), "下次再说");
        assertStarted(GuideActivity.class, splash);
        assertNull(prefs().getLocation());
    }

    /** "Settings" opens the system settings; back on the splash, startup goes on. */
    @Test
    public void settingsChoiceGoesOnWhenBack() {
        // The controller is kept so the test can drive the return from settings through the
        // lifecycle.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor("the permission dialog", () -> ShadowDialog.getLatestDialog() != null);
        click(ShadowDialog.getLatestDialog(), "设置");
        assertEquals(Settings.ACTION_SETTINGS, nextStarted(splash.get()).getAction());
        // Coming back from settings runs restart, start and resume, and startup goes on from
        // there.
        splash.pause().stop().restart().start().resume();
        assertStarted(GuideActivity.class, splash.get());
    }

    /** A failed dictionary request loads the asset; the next start replaces it with the server's. */
    @Test
    public void dictionaryFailureFallsBackToTheAsset() {
        grantLocation();
        // The asset goes through the same JSON round trip, so it compares with the saved config by
        // one serialization.
        String asset = JsonUtils.toJson(JsonUtils.fromJson(ImageFileUtils.readAssetAsString(RuntimeEnvironment.getApplication(),
                "liuyishou.txt"), CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean.class));
        // Only the dictionary request fails, and the splash still moves on.
        nextStarted(startFailing("dictionary/query/"));
        waitFor("the asset dictionary", () -> prefs().isReadFromLocal());
        assertEquals(asset, JsonUtils.toJson(prefs().getCommonConfig()));
        // Nothing fails here, but a fresh client replaces the failing one.
        startFailing();
        waitFor("the server's dictionary", () -> !prefs().isReadFromLocal());
        assertTrue(AgentApkAddress.agentApkUrl.startsWith(server.baseUrl()));
    }

    /** Failed config version and update requests: both assets, and the splash stays; the next start asks the server. */
    @Test
    public void configFailureFallsBackToBothAssets() {
        grantLocation();
        // Both the config version and the update check fail. The update check failing keeps the
        // splash on screen.
        SplashActivity splash = startFailing("configFile/version/", "version/forceUpdate/query/");
        waitFor("the toast and the assets", () -> toast() != null && prefs().isReadFromLocal() && prefs().isCityFromLocal());
        assertEquals("服务器异常，请稍后重试!", toast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        nextStarted(startFailing());
        waitFor("the server's data", () -> !prefs().isReadFromLocal() && !prefs().isCityFromLocal());
        assertNotNull(prefs().getConfigVersion());
        // An empty answer to the config version falls back to both assets as a failure does.
        answerEmpty("configFile/version/");
        launch(SplashActivity.class);
        waitFor("both assets again", () -> prefs().isReadFromLocal() && prefs().isCityFromLocal());
    }

    /** A running version name with a space matches the server's version without it: no update is offered. */
    @Test
    public void versionNameWithASpaceMatches() {
        // The trailing space must be ignored in the version comparison, or an update would be
        // offered.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.0.0 ";
        grantLocation();
        assertStarted(GuideActivity.class, launch(SplashActivity.class));
    }

    /** An update answer with no version is a failed check: the toast, and the splash stays. */
    @Test
    public void updateAnswerWithoutVersionStays() {
        // A null version counts as a failed check, not as "no update".
        server.setCurrentVersion(null, "N");
        grantLocation();
        SplashActivity splash = launch(SplashActivity.class);
        waitFor("the toast", () -> toast() != null);
        assertEquals("服务器异常，请稍后重试!", toast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** With no storage, or before the APK address is known, the download closes its dialog with a toast. */
    @Test
    public void downloadWithoutStorageOrAddressClosesItsDialog() {
        EntranceSelectActivity entrance = launch(EntranceSelectActivity.class);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // No splash has run in this test, so the first call fails on storage and the second on the
        // unknown address.
        ActivityNavigator.downloadApk(entrance);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("未检测到sd卡", toast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityNavigator.downloadApk(entrance);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("没有成功下载字典信息", toast());
    }

    /** Job 3: three pages; the button shows on the last one and leads to the entrance. */
    @Test
    public void guideLeadsToTheEntrance() {
        GuideActivity guide = launch(GuideActivity.class);
        // Three pages, with the button hidden until the last.
        assertEquals(3, guide.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, guide.tvDo.getVisibility());
        // Index 2 is the last page, with no animation, so the button shows at once.
        guide.viewPager.setCurrentItem(2, false);
        assertEquals(List.of("立即体验"), screen(guide));
        guide.tvDo.performClick();
        assertStarted(EntranceSelectActivity.class, guide);
        assertTrue(guide.isFinishing());
    }

    /** Job 4: each button saves the type and opens its login; with a saved token the matching home opens. */
    @Test
    public void entranceOpensEachLoginOrTheSavedHome() throws Exception {
        EntranceSelectActivity entrance = launch(EntranceSelectActivity.class);
        entrance.mCompany.performClick();
        assertStarted(LoginActivity.class, entrance);
        // Type 1 is the company, and 2 is the agent.
        assertEquals(1, prefs().getType());
        entrance.mPerson.performClick();
        assertStarted(LoginActivityForAgent.class, entrance);
        assertEquals(2, prefs().getType());
        // With a saved token the entrance skips the login and opens the home matching the type.
        login("13800000001", "abc12345", 1);
        assertStarted(CompanyHomeActivity.class, launch(EntranceSelectActivity.class));
        login("13900000001", "abc12345", 2);
        entrance = launch(EntranceSelectActivity.class);
        assertStarted(AgentHomeActivity.class, entrance);
        assertTrue(entrance.isFinishing());
    }

    /** Job 5: the server screen saves the chosen URL, clears the old data and restarts the splash. */
    @Test
    public void selectServerSavesTheUrl() throws Exception {
        login("13800000001", "abc12345", 1);
        SelectUrlActivity select = launch(SelectUrlActivity.class);
        assertTrue(screen(select).contains("当前应用版本: 1.0.0"));
        // Only saved: the restarted splash is not launched, so nothing is asked of this address.
        select.findViewById(R.id.https_Btn).performClick();
        assertEquals("https://server.example/api/", prefs().getBaseUrl());
        // Choosing a server drops the token of the old one.
        assertFalse(prefs().hasToken());
        assertStarted(SplashActivity.class, select);
        assertTrue(select.isFinishing());
    }

    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Starts the splash with requests to the paths failing as with no network. */
    private static SplashActivity startFailing(String... paths) {
        // The client replaces the one all later requests use, so a later start in the same test
        // still goes through this interceptor.
        HttpClient.setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // The encoded path starts with "/", which is dropped so the paths are given as
            // "dictionary/query/". The whole path must match.
            if (List.of(paths).contains(chain.request().url().encodedPath().substring(1))) {
                // An IOException here reaches the app as a request with no answer.
                throw new IOException("no answer");
            }
            return chain.proceed(chain.request());
        }).build());
        return launch(SplashActivity.class);
    }

    private static void assertStarted(Class<? extends Activity> expected, Activity from) {
        // Only the class name of the next started component is compared.
        assertEquals(expected.getName(), nextStarted(from).getComponent().getClassName());
    }

}
