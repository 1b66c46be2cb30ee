/*
 * Stand-in for the ID-card scanner SDK's settings store (device), which no registry serves.
 * Settings live in the app's "SdkSettings" preferences.
 */
package com.example.administrator.idcard.wintone.passport.sdk.utils;

import android.content.Context;

public final class SdkSettings {

    private SdkSettings() {
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences("SdkSettings", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }
}
