package com.quanotix.gtavicecity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    static void tick(MainActivity activity) {
        ShadowLog.clear();
        activity.myTimerTask.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuTickShowsAdWhenResumedNothingWhenPausedAndStopsWhenDestroyed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        tick(activity);
        assertEquals("shown interstitial-ad-unit", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());

        controller.pause();
        tick(activity);
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

        controller.stop().destroy();
        tick(activity);
        assertThrows(IllegalStateException.class, () -> activity.timer.schedule(new TimerTask() {
            public void run() {
            }
        }, 1000));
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
        menu.get().timer.cancel();

        GtavcViewActivity cheats = GtavcViewActivityTest.open("xbox");
        cheats.onBackPressed();
        assertTrue(cheats.isFinishing());
    }
}
