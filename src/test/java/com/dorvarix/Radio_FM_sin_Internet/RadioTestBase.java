package com.dorvarix.Radio_FM_sin_Internet;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stationserver.StationServer;

/** Starts the station server stand-in at the port the station-list setting names, and clears the app's static state. */
public abstract class RadioTestBase {
    StationServer server;

    @Before
    public void startServer() throws Exception {
        // These statics outlive a test in the same JVM, so they are reset here; otherwise one test
        // would see the previous test's stations or player.
        RadioListActivity.stationList.clear();
        RadioListActivity.stationPosition = 0;
        RadioMainActivity.multiPlayer = null;
        RadioMainActivity.isMusicPlaying = false;
        String url = RuntimeEnvironment.getApplication().getString(R.string.station_list_url);
        // The port is taken from station_list_url so the app's fixed URL reaches this server. A
        // URL without an explicit port gives -1, which InetSocketAddress rejects.
        server = new StationServer(new URL(url).getPort());
    }

    @After
    public void stopServer() {
        // A player left running is stopped, so its reading thread does not carry into the next
        // test.
        if (RadioMainActivity.multiPlayer != null) RadioMainActivity.multiPlayer.stop();
        server.stop();
    }

    /** Starts the activity that the manifest names as launcher, as the device would. */
    static Activity startLauncher() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first matching activity is used. found.get(0) throws if the manifest declares no
        // launcher.
        return Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), main).setup().get();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms each come to about ten seconds plus idle time. The condition is
        // checked after each idle, so one that is already true returns without sleeping.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("condition not reached");
    }
}
