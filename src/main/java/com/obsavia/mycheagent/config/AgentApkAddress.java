package com.obsavia.mycheagent.config;

/**
 * The value lives in a static field, so every new process starts again from "".
 */
public class AgentApkAddress {

    /**
     * Download address of the app's APK, taken from the dictionary's mycApkAddress; "" until a
     * dictionary is loaded.
     */
    public static String agentApkUrl = "";
}
