package com.obsavia.mycheagent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric against the stand-in server (started by AppTestBase, which also
 * points baseUrl at it): the manifest's launcher activity, twice, and each screen it reaches with
 * the texts shown. Run: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
public class AppLauncher extends AppTestBase {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A targetSdk 22 app gets the permissions it asks for when it is installed.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        System.out.println("stand-in server " + server.baseUrl() + ", application " + app.getClass().getSimpleName());
        // The second pass runs on what the first saved, since statics and preferences are reset
        // only before each test.
        for (String start : new String[]{"first start", "next start"}) {
            System.out.println("-- " + start);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Follows the screens the app starts, one after another, until a screen starts none.
            while (intent != null) {
                Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                // Waits for quiet first, so the texts include what the requests loaded.
                intent = quiet(screen);
                List<String> texts = screen(screen);
                System.out.println(screen.getClass().getSimpleName() + ": " + (texts.isEmpty() ? "(no text)" : String.join(" | ", texts)));
            }
        }
        System.out.println("requests served: " + server.requestCount());
    }

    /** Idles until the server has had no request for a while; returns the screen asked for, if any. */
    private Intent quiet(Activity activity) throws InterruptedException {
        int count = -1;
        // still counts rounds in a row without a new request; 25 rounds of at least 20 ms must
        // pass, and any request starts the count again.
        for (int still = 0; still < 25; still = count == server.requestCount() ? still + 1 : 0) {
            count = server.requestCount();
            idle();
            Thread.sleep(20);
        }
        // Only the first screen started is followed.
        return shadowOf(activity).getNextStartedActivity();
    }
}
