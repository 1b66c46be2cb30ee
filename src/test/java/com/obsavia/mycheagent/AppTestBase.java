/*
 * Base for Robolectric tests that drive the app's screens against an in-process HTTP server.
 * Before each test it clears process-wide static state, starts a new server and saves its URL as
 * the app's base URL; after each test it shuts the server down. Results of requests arrive on the
 * main looper, so waitFor and screen idle that looper before views are read. The other helpers
 * start screens as the host would, read and click views by their shown text, fill in the ID-card
 * scanner, provide a media store, and rewrite HTTP answers through the client that HttpClient
 * holds.
 */
package com.obsavia.mycheagent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.administrator.idcard.wintone.passportreader.sdk.CameraActivity;
import com.obsavia.mycheagent.application.AppPreferences;
import com.obsavia.mycheagent.application.MyApplication;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.login.bean.LoginInfo;
import com.obsavia.mycheagent.login.bean.UserInfo;
import com.obsavia.mycheagent.util.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import standin.server.StandInServer;

/**
 * Runs the app under Robolectric against the stand-in server, as a fresh process each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * A new server for each test. Subclasses read its URL, its stored records and its request
     * count.
     */
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Runs before prefs() is first used in the test, so the base URL below is saved into
        // preferences whose static fields have just been cleared.
        resetStatics();
        server = new StandInServer();
        server.start();
        prefs().saveBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected static AppPreferences prefs() {
        return AppPreferences.getInstance();
    }

    /** Static state lives as long as the process: a new test starts it again. */
    private static void resetStatics() throws Exception {
        // For each listed class, every non-final static field gets a default by type: an empty
        // string for String, false for boolean, 0 for int, and null for any other type. Nothing a
        // previous test stored there carries over.
        for (Class<?> c : new Class<?>[]{AppPreferences.class,
                com.obsavia.mycheagent.old_utils_widget.WorkInfo.class,
                com.obsavia.mycheagent.config.AgentApkAddress.class}) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Static finals are skipped, since reflection cannot reassign them this way.
                if (!Modifier.isStatic(m) || Modifier.isFinal(m)) {
                    continue;
                }
                f.setAccessible(true);
                Class<?> t = f.getType();
                f.set(null, t == String.class ? "" : t == boolean.class ? false : t == int.class ? 0 : null);
            }
        }
        MyApplication.locationClient = null;
        // Otherwise the previous test's screens would still be on the app's own activity stack.
        MyApplication.activityStack.clear();
        // ButterKnife ignores clicks until a main-thread task enables them again.
        Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    protected static void idle() {
        // Runs every main-looper task that is due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; results of requests arrive there. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Up to 1000 rounds of idling plus a 10 ms sleep, so at least ten seconds pass before the
        // test fails. The sleep gives request threads time to post their results to the looper.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the activity to start another screen and returns that intent. */
    protected static Intent nextStarted(Activity activity) {
        // A one-element array lets the lambda hand out the intent it read. getNextStartedActivity
        // takes the intent off Robolectric's queue, so each started intent can be read only once.
        Intent[] next = new Intent[1];
        waitFor("a started activity", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen that the activity asked for, as the host does. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = nextStarted(from);
        assertNotNull(intent.getComponent());
        // Compared by class name, because the intent names its target only through its component.
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " but started " + intent.getComponent().getClassName());
        }
        // Launches with the very intent the activity sent, so its extras reach the new screen.
        return launch(expected, intent);
    }

    /** The texts that a view tree shows. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with all of its children, so only shown
        // text is collected.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. The texts come out depth first, in child order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The text of the latest toast, or null. */
    protected static String toast() {
        // Reads the first text in the toast's view, so the toast's view must hold at least one
        // text.
        return ShadowToast.getLatestToast() == null ? null : texts(ShadowToast.getLatestToast().getView()).get(0);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The view and all views below it. */
    private static List<View> tree(View root) {
        // The root comes first, then each child's subtree in turn, depth first.
        List<View> out = new ArrayList<>(List.of(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(tree(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** Clicks every view in the tree that shows exactly this text. */
    protected static void click(View root, String text) {
        // Every matching view is clicked, not only the first, so a text shown twice gets two
        // clicks.
        for (View v : tree(root)) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
            }
        }
    }

    /** Types the card's name and number into the scanner screen that the activity opened, and confirms. */
    protected static void scanIdCard(Activity from, String name, String number) {
        CameraActivity scanner = follow(from, CameraActivity.class);
        View root = scanner.getWindow().getDecorView();
        typeHinted(root, "姓名", name);
        typeHinted(root, "公民身份号码", number);
        click(root, "确认");
        // Robolectric does not carry results between activities built separately, so the scanner's
        // result code and data are handed back by hand, keyed on the scanner's own start intent.
        shadowOf(from).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(),
                shadowOf(scanner).getResultIntent());
    }

    private static void typeHinted(View root, String hint, String text) {
        for (View v : tree(root)) {
            // String.valueOf turns a missing hint into the text "null", so a field without a hint
            // never matches.
            if (v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint()))) {
                ((EditText) v).setText(text);
            }
        }
    }

    protected static void click(android.app.Dialog dialog, String text) {
        click(dialog.getWindow().getDecorView(), text);
    }

    protected static List<String> screen(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Logs in through the server's own token and user-info requests and saves what the login
     * screens save. type: 1 company, 2 staff.
     */
    protected void login(String phone, String password, int type) throws Exception {
        OkHttpClient client = new OkHttpClient();
        // The server's user type runs the other way from the app's: app type 1 (company) sends
        // "2", and any other type sends "1".
        String userType = type == 1 ? "2" : "1";
        // Uses its own OkHttp client rather than the app's HttpClient, so an interceptor installed
        // by answerEmpty does not touch the login requests.
        String body = client.newCall(new Request.Builder().url(server.baseUrl() + "oauth/token")
                .post(new FormBody.Builder().add("username", phone).add("password", password)
                        .add("userType", userType).build()).build()).execute().body().string();
        String token = JsonUtils.fromJson(body, LoginInfo.class).token;
        // The token from the first answer authorizes this second request as a bearer token.
        String info = client.newCall(new Request.Builder().url(server.baseUrl() + "rest/queryUserInfo/")
                .header("Authorization", "Bearer " + token).post(new FormBody.Builder().build()).build())
                .execute().body().string();
        prefs().saveType(type);
        prefs().saveToken(token);
        prefs().saveUserInfo(JsonUtils.fromJson(info, UserInfo.class).data);
    }

    /**
     * The phone's media store, which Robolectric lacks: with targetSdk 22 the camera's file://
     * output is scanned through it, and the album's picture is looked up in it.
     */
    public static class MediaHost extends ContentProvider {
        /**
         * Static, so it keeps its value until something sets it again. Each query answers one row
         * holding this value.
         */
        public static String picture;
        @Override public boolean onCreate() { return true; }
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            // Whatever the method, the call answers with a file URI for the path passed in arg,
            // under EXTRA_STREAM.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new java.io.File(arg)));
            return out;
        }
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(columns);
            // The row has a single value, so a query must ask for exactly one column for
            // MatrixCursor to accept the row.
            c.addRow(new Object[]{picture});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    protected static void mediaStore() {
        // Registers MediaHost under the media store's authority, so resolver calls to MediaStore
        // URIs reach it.
        Robolectric.setupContentProvider(MediaHost.class, MediaStore.AUTHORITY);
    }

    /** Requests to the paths get an empty answer, which parses to null; with none, all pass. */
    protected static void answerEmpty(String... paths) {
        // Installs a client that answers the listed paths itself, with a 200 and an empty body,
        // and passes every other request on. Paths are compared without their leading slash: a
        // request to /a/b/ matches "a/b/".
        HttpClient.setClient(new OkHttpClient.Builder().addInterceptor(chain ->
                List.of(paths).contains(chain.request().url().encodedPath().substring(1))
                        ? new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                                .code(200).message("OK").body(ResponseBody.create(null, "")).build()
                        : chain.proceed(chain.request())).build());
    }

    /** A load-more that fails, since nothing listens at the address, then one that reaches the server. */
    protected void loadMoreAfterAFailure(SwipeToLoadLayout swipe) {
        // Nothing listens on port 1 of the local host, so the next load-more request fails to
        // connect.
        prefs().saveBaseUrl("http://127.0.0.1:1/");
        swipe.setLoadingMore(true);
        // The layout leaves its loading state once the failed request has returned. Only then is
        // the real base URL put back for the second try.
        waitFor("the failed next page", () -> !swipe.isLoadingMore());
        prefs().saveBaseUrl(server.baseUrl());
        // The caller waits for the outcome of this second load.
        swipe.setLoadingMore(true);
    }
}
