package com.elvolia.ad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.view.ViewGroup;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.service.UMGlobalContext;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private static final String REWARD = "Cocos2dxJavascriptJavaBridge: cc.Canvas.instance.getComponent('GameScene').sendReward()";

    private ActivityController<?> controller;
    private ViewGroup container;

    // starts the app as Android does, from the manifest's launcher intent
    static ActivityController<?> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class is loaded by name from the launcher component, so the test follows
        // whatever the manifest names; the unchecked cast assumes that class is an Activity.
        Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and making it visible; idle()
        // then runs the SDK callbacks posted during onCreate, such as the first full-screen video
        // load.
        ActivityController<?> controller = Robolectric.buildActivity(start, intent).setup();
        idle();
        return controller;
    }

    @Before
    public void start() throws ClassNotFoundException {
        controller = launch();
        // The content view's first child is the engine frame, and the frame's first child is the
        // banner container, so this relies on AppActivity adding the container before anything
        // else.
        ViewGroup frame = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        container = (ViewGroup) frame.getChildAt(0);
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> log() {
        // Each entry becomes "tag: message", the same form as REWARD and the other expected
        // strings, so count() matches whole lines exactly.
        return ShadowLog.getLogs().stream().map(item -> item.tag + ": " + item.msg).collect(Collectors.toList());
    }

    private static int count(String line) {
        return Collections.frequency(log(), line);
    }

    // Umeng writes on a thread of its own, into the store of the app that it first started with
    private static boolean inUmengStore(String sql, int rows, String... args) throws InterruptedException {
        // ua.db is resolved against UMGlobalContext's app context, not RuntimeEnvironment's
        // application.
        String path = UMGlobalContext.getAppContext().getDatabasePath("ua.db").getPath();
        // Polls up to 100 times, 100 ms apart, so a store that stays short of rows for about 10 s
        // gives false.
        for (int i = 0; i < 100; i++) {
            idle();
            // Opening read-only throws SQLiteException while the file or table does not exist yet;
            // the exception is swallowed and the loop tries again.
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY)) {
                // Passes once at least rows rows match, so extra matches left from earlier writes
                // do not fail it.
                if (db.rawQuery(sql, args).getCount() >= rows) {
                    return true;
                }
            } catch (SQLiteException notYetWritten) {
            }
            Thread.sleep(100);
        }
        return false;
    }

    @Test
    public void startSetsUpUmengAdsAndAnEmptyBannerContainer() {
        assertTrue(controller.get() instanceof AppActivity);
        assertTrue(UMConfigure.getInitStatus());
        assertNotNull(AdSDK.getInstance().mttRewardvideoAd);
        // Start-up must cause exactly one full-screen load; a second load in onCreate would make
        // this 2.
        assertEquals(1, count("TTAdSdk: full-screen video loaded"));
        // The container starts empty; a banner appears only once the game asks for one.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void showRewardPlaysTheVideoThenRewardsTheScriptOnceAndLoadsTheNext() {
        // Keeps the ad about to be shown so the last check can prove that a fresh one replaced it.
        Object shown = AdSDK.getInstance().mttRewardvideoAd;
        JavaBridge.showReward();
        idle();
        assertEquals(1, count(REWARD));
        assertTrue(log().indexOf("TTAdSdk: reward video shown and closed") < log().indexOf(REWARD));
        assertNotSame(shown, AdSDK.getInstance().mttRewardvideoAd);
    }

    @Test
    public void showRewardWithoutVideoGivesNoRewardAndLoadsOne() {
        // An empty field stands for a reward video that has not loaded.
        AdSDK.getInstance().mttRewardvideoAd = null;
        JavaBridge.showReward();
        idle();
        assertEquals(1, count("请先加载激励视频: 播放失败"));
        assertEquals(0, count(REWARD));
        // Even a failed show starts a new load, which idle() delivers.
        assertNotNull(AdSDK.getInstance().mttRewardvideoAd);
    }

    @Test
    public void showFullAdShowsTheLoadedAdAndReloadsAfterItCloses() {
        JavaBridge.showFullAd();
        // runOneTask runs only the first queued task instead of draining the looper, so work
        // posted after it stays pending for the second call.
        shadowOf(getMainLooper()).runOneTask();
        // the next ad has not arrived yet: nothing is shown, one is loaded
        JavaBridge.showFullAd();
        idle();
        assertEquals(1, count("全屏广告架子啊失败: 重新加载中"));
        JavaBridge.showFullAd();
        idle();
        // Two shows in all, from the first and third calls; the second found no ad.
        assertEquals(2, count("TTAdSdk: full-screen video shown and closed"));
    }

    @Test
    public void bannerIsPlacedAndEmptiedWhenTheUserOrTheGameClosesIt() {
        JavaBridge.ctorlBannerView(true);
        // The banner's load and render arrive as posted callbacks, so idle() must run before the
        // view is in the container.
        idle();
        container.getChildAt(0).performLongClick();
        assertEquals(1, container.getChildCount());
        // A click picks a dislike reason, which must empty the container at once, without idling.
        container.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
        JavaBridge.ctorlBannerView(true);
        idle();
        assertEquals(1, container.getChildCount());
        // also no longer wanted: the user's close is not followed by a reload 12 s later
        JavaBridge.ctorlBannerView(false);
        assertEquals(0, container.getChildCount());
        // Both banners were destroyed: the one the user closed and the one the game hid.
        assertEquals(2, count("TTAdSdk: banner destroyed"));
    }

    @Test
    public void statisticsEventsLandInUmengStoreWhenTheSessionPauses() throws InterruptedException {
        JavaBridge.statisticsEvent("level_1");
        JavaBridge.statisticsEvent("level_2");
        // The events are expected to be in the store only after the pause.
        controller.pause();
        // Counts rows of __et whose __e is one of the two event ids; both must be there.
        assertTrue(inUmengStore("select __e from __et where __e in (?, ?)", 2, "level_1", "level_2"));
    }

    @Test
    public void resumeStartsAnUmengSession() throws InterruptedException {
        // Goes through AppActivity's onPause and onResume again; __sd must then hold at least one
        // row.
        controller.pause().resume();
        assertTrue(inUmengStore("select __ii from __sd", 1));
    }
}
