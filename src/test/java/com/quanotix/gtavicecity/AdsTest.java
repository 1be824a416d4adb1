/*
 * Checks when the menu and cheat screens show ads by driving them through Robolectric lifecycles
 * and counting what the ad stubs log under the InterstitialAd and AdView tags. tick stands in for
 * one firing of the menu's timer and clears the log first, so any count taken after it covers only
 * that tick. Teardown is judged by whether the activity's timer was cancelled.
 */
package com.quanotix.gtavicecity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Runs the timer task on the test thread instead of waiting for the Timer, then idles the main
     * looper so queued work, such as the interstitial stub's load completion, runs before the log
     * is read.
     */
    static void tick(MainActivity activity) {
        ShadowLog.clear();
        activity.myTimerTask.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A cancelled Timer refuses any further schedule.
    static void assertCancelled(Timer timer) {
        // If the timer is still live, the empty task is just scheduled, nothing is thrown and the
        // assertion fails.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            public void run() {
            }
        }, 1000));
    }

    @Test
    public void menuTickShowsAdWhenResumedNothingWhenPausedAndStopsWhenDestroyed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // While resumed, the first interstitial log must name the unit, and the single AdView
        // entry means this tick loaded the banner once.
        tick(activity);
        assertEquals("shown interstitial-ad-unit", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());

        controller.pause();
        tick(activity);
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

        controller.stop().destroy();
        tick(activity);
        assertCancelled(activity.timer);
    }

    @Test
    public void rotatingTheMenuCancelsTheOldTimer() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity old = controller.get();
        controller.recreate();
        assertCancelled(old.timer);
        controller.pause().stop().destroy();
    }

    @Test
    public void menuKeepsShowingAdsAfterBackFromCheatScreen() {
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        // Replays a forward and back navigation: the menu pauses, the cheat screen resumes, the
        // menu stops, then the menu resumes before the cheat screen is destroyed.
        menu.pause();
        Intent intent = new Intent(menu.get(), GtavcViewActivity.class).putExtra("gta", "pc");
        ActivityController<GtavcViewActivity> cheats = Robolectric.buildActivity(GtavcViewActivity.class, intent).setup();
        menu.stop();
        cheats.pause();
        menu.restart().start().resume();
        cheats.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        tick(menu.get());
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        menu.pause().stop().destroy();
    }

    @Test
    public void cheatScreenShowsInterstitialOnOpen() {
        ShadowLog.clear();
        GtavcViewActivityTest.open("pc");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void backKeyFinishesEitherScreen() {
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        menu.get().onBackPressed();
        assertTrue(menu.get().isFinishing());
        menu.pause().stop().destroy();

        GtavcViewActivity cheats = GtavcViewActivityTest.open("xbox");
        cheats.onBackPressed();
        assertTrue(cheats.isFinishing());
    }
}
