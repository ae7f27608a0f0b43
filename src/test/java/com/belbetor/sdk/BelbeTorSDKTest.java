/*
 * Runs the real GameActivity under Robolectric and checks what reached the game by reading log
 * lines: the listener's copies under the GameActivity tag and the channel's under SDKAPI. Each
 * test builds the activity first, so the SDK singleton gets a new listener and new plugins, and
 * the first result logged is init's.
 */
package com.belbetor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import com.belbetor.sdk.example.GameActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The app's lifecycle, SDK init, the activity's lifecycle, anti-addiction and support queries. */
@RunWith(RobolectricTestRunner.class)
public class BelbeTorSDKTest {

    /**
     * Collects the message text of every logged line for a tag, oldest first.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Keeps only the listener's onResult lines; the SDK's own copy is logged under BelbeTorSDK's
     * tag, so a dropped result leaves this list unchanged.
     */
    private static List<String> results() {
        List<String> results = new ArrayList<>();
        for (String msg : logs("GameActivity")) {
            if (msg.startsWith("onResult")) {
                results.add(msg);
            }
        }
        return results;
    }

    @Test
    public void appLifecycleReachesSdkInMainProcessOnly() {
        BelbeTorApplication app = (BelbeTorApplication) RuntimeEnvironment.getApplication();
        // The test expects the application Robolectric created to have loaded the params file
        // before any activity exists.
        assertEquals("1024", BelbeTorSDK.getInstance().getSDKParams().getString("59you_gameid"));
        Robolectric.buildActivity(GameActivity.class).setup();

        // A process record with this pid but the name package:push makes the main-process check
        // fail, so onTerminate is expected to keep the listener, and result 7 still arrives as the
        // second result after init's.
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":push", android.os.Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(other));
        app.onTerminate();
        BelbeTorSDK.getInstance().onResult(7, "still listening");
        assertEquals("onResult: 7 still listening", results().get(1));

        // Renaming the same record to the package makes it the main process; onTerminate then
        // clears the listener, result 8 is dropped and the count stays at two.
        other.processName = app.getPackageName();
        app.onTerminate();
        BelbeTorSDK.getInstance().onResult(8, "dropped");
        assertEquals(2, results().size());
    }

    @Test
    public void initCreatesPluginsAndReportsSuccess() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertSame(game, BelbeTorSDK.getInstance().getContext());
        assertTrue(BelbeTorSDK.getInstance().getUser() instanceof WJYouProxyUser);
        assertTrue(BelbeTorSDK.getInstance().getPay() instanceof WJYouProxyPay);
        assertEquals(Collections.singletonList("onResult: 1 init success."), results());
    }

    @Test
    public void initWithEmptyKeyFailsAndRegistersNoCallback() {
        Robolectric.buildActivity(GameActivity.class).create();
        // Clears whatever create registered, so any channel log after onStart below could come
        // only from the second initSDK.
        BelbeTorSDK.getInstance().setActivityCallback(null);
        Properties params = new Properties();
        params.setProperty("59you_gameid", "1024");
        params.setProperty("59you_paykey", "p");
        // The params lack a game key, so initSDK is expected to report code 2; the first result is
        // still the one from create's own init.
        WJYouProxySDK.getInstance().initSDK(new BelbeTorSDKParams(params));
        assertEquals("onResult: 2 init faild.-1.gameKey is empty", results().get(1));

        ShadowLog.clear();
        BelbeTorSDK.getInstance().onStart();
        // No SDKAPI line means the failed init registered no activity callback.
        assertTrue(logs("SDKAPI").isEmpty());
    }

    @Test
    public void activityLifecycleReachesChannel() {
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        // Walks a full second cycle; the channel's log must list each step once and in order, with
        // onRestart before the second onStart.
        game.pause().stop().restart().resume().pause().stop().destroy();
        assertEquals(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
                "onResume", "onPause", "onStop", "onDestroy"), logs("SDKAPI"));
    }

    @Test
    public void antiAddictionIsReportedOpen() {
        Robolectric.buildActivity(GameActivity.class).setup();
        WJYouProxySDK.getInstance().queryAntiAddiction();
        assertTrue(logs("GameActivity").contains("onPreventAddictionResult: true"));
    }

    @Test
    public void supportQueries() {
        Robolectric.buildActivity(GameActivity.class).setup();
        BelbeTorUserAdapter user = BelbeTorSDK.getInstance().getUser();
        for (String method : new String[] {"login", "logout", "switchLogin", "exit", "submitExtraData"}) {
            assertTrue(method, user.isSupportMethod(method));
        }
        // The user plugin answers only for its five methods; queryAntiAddiction, although
        // WJYouProxySDK has it, is not one of them.
        assertFalse(user.isSupportMethod("queryAntiAddiction"));
        assertTrue(BelbeTorSDK.getInstance().getPay().isSupportMethod("pay"));
    }
}
