package com.obsavia.mycheagent.util;

// Logging is disabled: every overload is a no-op.
public class AppLogger {

    /**
     * Callers can log freely, since nothing is written.
     */
    public static void log(String tag, Object... msg) {
    }

    public static void log(String msg) {
    }

    public static void log(String tag, String msg) {
    }

}
