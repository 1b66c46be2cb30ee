package com.obsavia.mycheagent.splash;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obsavia.mycheagent.AppTestBase;
import com.obsavia.mycheagent.application.MyApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SplashStartTest extends AppTestBase {

    /** The manifest's launcher starts with MyApplication and reaches its first requests. */
    @Test
    public void launcherStartsWithTheApplication() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        launch(SplashActivity.class, launch);
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        waitFor("the config version request", () -> server.requestCount() > 0);
    }
}
