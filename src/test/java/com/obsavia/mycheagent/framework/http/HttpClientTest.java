package com.obsavia.mycheagent.framework.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.obsavia.mycheagent.AppTestBase;
import com.obsavia.mycheagent.framework.http.builder.RequestBuilder;
import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.model.BaseResponseInfo;

import org.junit.After;
import org.junit.Test;

import okhttp3.Call;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The one HTTP layer that every request of the app goes through. */
public class HttpClientTest extends AppTestBase {

    private final MockWebServer web = new MockWebServer();

    @After
    public void stopWeb() throws Exception {
        web.shutdown();
    }

    /** Collects the one hook that a request ends in, and the thread it ran on. */
    static class Result extends JsonCallback<BaseResponseInfo> {
        BaseResponseInfo response;
        Exception error;
        int calls;
        boolean onMain;

        Result() {
            super(BaseResponseInfo.class);
        }

        @Override
        public void onResponse(BaseResponseInfo r, int id) {
            response = r;
            calls++;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            error = e;
            calls++;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    private Result send(RequestBuilder request) {
        Result result = new Result();
        request.build().execute(result);
        waitFor("the callback", () -> result.calls > 0);
        return result;
    }

    @Test
    public void relativePostIsJoinedToTheBaseAndParsedOnTheMainThread() throws Exception {
        web.enqueue(new MockResponse().setBody("{\"code\":1010,\"showMsg\":\"s\"}"));
        web.start();
        prefs().saveBaseUrl(web.url("/app/").toString());
        prefs().saveToken("tk");

        Result result = send(HttpClient.post().url("register/check/").addParam("phone", "13800000001")
                .addParam("customerId", null));

        assertEquals(1010, result.response.code);
        assertEquals("s", result.response.showMsg);
        assertTrue(result.onMain);
        RecordedRequest request = web.takeRequest();
        assertEquals("/app/register/check/", request.getPath());
        assertEquals("phone=13800000001", request.getBody().readUtf8());
        assertEquals("Bearer tk", request.getHeader("Authorization"));
        assertTrue(request.getHeader("User-Agent").startsWith("Andorid#"));
    }

    @Test
    public void absoluteGetIsKeptWithItsQuery() throws Exception {
        web.enqueue(new MockResponse().setBody("{}"));
        web.start();

        send(HttpClient.get().url(web.url("/download/x.apk").toString()).addParam("v", "1"));

        RecordedRequest request = web.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/download/x.apk?v=1", request.getPath());
        assertNull(request.getHeader("Authorization"));
    }

    @Test
    public void transportStatusAndParseFailuresReachTheErrorHookOnce() throws Exception {
        web.enqueue(new MockResponse().setResponseCode(500));
        web.enqueue(new MockResponse().setBody("not json"));
        web.start();
        prefs().saveBaseUrl(web.url("/").toString());

        for (Result result : new Result[]{send(HttpClient.post().url("a/")), send(HttpClient.post().url("b/"))}) {
            assertNotNull(result.error);
            assertEquals(1, result.calls);
            assertTrue(result.onMain);
        }
        web.shutdown();
        Result refused = send(HttpClient.post().url("c/"));
        assertNotNull(refused.error);
        assertEquals(1, refused.calls);
    }
}
