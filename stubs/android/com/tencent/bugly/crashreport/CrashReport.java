/*
 * Stand-in for the Bugly crash-report service, which no registry serves. It sends nothing anywhere.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
