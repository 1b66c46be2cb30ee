/*
 * Sets up the process once at startup. onCreate publishes the instance for static access, then
 * opens preferences and creates the image directory. It then configures a one-shot location client
 * and builds the shared OkHttp client with an SSL config from a certificate in assets plus default
 * headers. Last it starts crash reporting and initializes toasts. instance must be set before
 * AppPreferences.getInstance and getLocationClient, because both read it.
 */
package com.obsavia.mycheagent.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.obsavia.mycheagent.config.Constants;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.framework.http.https.SslFactory;
import com.obsavia.mycheagent.framework.http.interceptor.LoggingInterceptor;
import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.util.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    /**
     * Shared location client, created on the first getLocationClient call.
     */
    public static AMapLocationClient locationClient;
    public static MyApplication instance;
    public static String defaultKey = "abc123";

    public static List<Activity> activityStack = new ArrayList();
    private AppPreferences prefs;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, since getContext, AppPreferences and the location client all read
        // instance.
        instance = this;
        this.prefs = AppPreferences.getInstance();
        ensureDirectories();
        initLocation();
        initHttpClient();
        initCrashReport();
        ToastUtils.init(this);
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Levels at or above TRIM_MEMORY_UI_HIDDEN mean the UI is no longer visible, so they count
        // as entering the background. For example, level 20 triggers it and level 15 does not.
        if (level >= TRIM_MEMORY_UI_HIDDEN) {
            onAppBackground();
        }
    }

    public void onAppBackground() {
        AppLogger.log(" ===>   App Enter background Event ", new Object[0]);
    }

    private void initLocation() {
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(true);
        // One-shot mode gives a single fix per start. Mock locations are refused.
        locationOption.setOnceLocation(true);
        locationOption.setWifiActiveScan(true);
        locationOption.setMockEnable(false);
        locationOption.setInterval(2000);
        getLocationClient().setLocationOption(locationOption);
    }

    public static AMapLocationClient getLocationClient() {
        // Built from instance, so the first call must come after onCreate has set it. Later calls
        // reuse the same client.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(instance);
        }
        return locationClient;
    }

    private void initCrashReport() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    private void initHttpClient() {
        SslFactory.SslConfig sslConf = null;
        AssetManager am = this.getAssets();
        try {
            InputStream is = am.open("che.gomemyf.com.cer");
            sslConf = SslFactory.createSslConfig(null, null, is);
        } catch (IOException e) {
            e.printStackTrace();
            AppLogger.log("==========================e.printStackTrace();");
        }

        // Uses 20-second connect and read timeouts. The interceptor and hostname verifier apply to
        // every request sent through HttpClient once setClient installs this client.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(20000, TimeUnit.MILLISECONDS).readTimeout(20000, TimeUnit.MILLISECONDS)
                .addInterceptor(new LoggingInterceptor("TAG", instance))
                .hostnameVerifier(new AppHostnameVerifier(this))
                .sslSocketFactory(sslConf.sslSocketFactory, sslConf.trustManager)
                .build();
        Map<String, String> defaultHeaders = new HashMap<>();
        // The User-Agent value is the fixed prefix followed by the version name, which is empty if
        // the package lookup fails.
        defaultHeaders.put("User-Agent", "Andorid#" + getVersionName());
        HttpClient.setDefaultHeaders(defaultHeaders);
        HttpClient.setClient(okHttpClient);
    }

    public String getVersionName() {
        PackageManager packageManager = getPackageManager();
        // Stays empty when the package lookup throws.
        String versionName = "";
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public void ensureDirectories() {
        // Creates the image directory and any missing parents when it is absent, and leaves an
        // existing directory alone.
        File directory = new File(Constants.imageDir);
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }

}
