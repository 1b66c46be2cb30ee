package com.obsavia.mycheagent.framework.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Base of every request callback. parseNetworkResponse runs in the background; the hooks run
 * on the main thread.
 */
public abstract class Callback<T> {

    /**
     * Runs off the main thread; anything thrown is passed to onError.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public void onError(Call call, Exception e, int id) {
    }

    /**
     * Called on the main thread only after parsing succeeds, never together with onError.
     */
    public void onResponse(T response, int id) {
    }

    /**
     * progress is a fraction from 0 to 1.
     */
    public void onProgress(float progress, long total, int id) {
    }
}
