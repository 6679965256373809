/*
 * Drives AdHelper across its networks, its daily counters, the shouldShowAd gate, its debug
 * toasts, the lead-in screen and AdSlot parsing. Each network's show is observed as a "show <id>"
 * message logged under that network's tag and read back through AppCase.shown. Every test first
 * launches teen, so the app has written its settings into the "surveyors" preferences that pref
 * reads. A preloaded ad becomes ready only after the main looper runs, which is why idle calls sit
 * between the calls and the checks.
 */
package com.callenia.wallpaper.fishdulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class AdHelperTest extends AppCase {
    /**
     * Returns the newest logged message, or null when nothing was logged under that tag.
     */
    static String last(List<String> messages) {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    @Test
    public void eachNetworkLoadsShowsPreloadsAndDestroys() {
        teen activity = launch();
        // Each row holds the preference key that names the network, its log tag, the id passed in
        // and the id expected in the log; for Unity "game#u-place" is logged as "u-place", so only
        // the part after '#' is shown.
        String[][] networks = {{"tack", "AdMob", "a-unit", "a-unit"}, {"postgresql", "FacebookAds", "f-unit", "f-unit"}, {"written", "UnityAds", "game#u-place", "u-place"}};
        for (String[] network : networks) {
            // The stored name is passed upper-cased here and unchanged in the other tests, so
            // setNetwork must match either case.
            AdHelper.setNetwork(pref(network[0]).toUpperCase());
            // loadAd both loads and shows: once the looper has run, the ad's show appears in the
            // log.
            AdHelper.loadAd(network[2], activity, 0L, "key");
            idle();
            assertEquals("show " + network[3], last(shown(network[1])));
            AdHelper.preloadAd(network[2] + "-b", activity, "keyb");
            // A preload reports ready only after the main looper has run the load.
            assertFalse(AdHelper.isAdReady(activity));
            idle();
            assertTrue(AdHelper.isAdReady(activity));
            AdHelper.requestShow(activity, 0, "keyb");
            assertEquals("show " + network[3] + "-b", last(shown(network[1])));
            AdHelper.destroyAds(activity);
            // After destroyAds only the Unity path still reports a ready ad; the other two report
            // none.
            assertEquals(network[1].equals("UnityAds"), AdHelper.isAdReady(activity));
        }
    }

    /**
     * Each show from loadAd adds one to the relative count under its own key and to the total
     * under the "averages" key. Each requestShow adds to the conduct count in the same two ways,
     * so requests for "key" and "other" give 1 for "key" and 2 in total.
     */
    @Test
    public void dailyCountersKeepEachKeyAndTheAveragesTotal() {
        teen activity = launch();
        AdHelper.setNetwork(pref("written"));
        AdHelper.loadAd("game#counted-place", activity, 0L, "key");
        idle();
        assertEquals(1, AdHelper.getRelativeCount(activity, "key"));
        assertEquals(1, AdHelper.getRelativeCount(activity, pref("averages")));
        AdHelper.requestShow(activity, 0, "key");
        AdHelper.requestShow(activity, 0, "other");
        assertEquals(1, AdHelper.getConductCount(activity, "key"));
        assertEquals(2, AdHelper.getConductCount(activity, pref("averages")));
    }

    /**
     * The arguments 2, 3 and 1 act as skipCount, frequency and maxPerDay: the first two calls are
     * skipped, the third is due, and then every third call after it, so calls 3 and 6 return true.
     * shouldShowAd does not raise the day's count by itself.
     */
    @Test
    public void shouldShowAdSkipsThenShowsEveryFrequencyWithinTheDailyLimit() {
        teen activity = launch();
        List<Boolean> due = new ArrayList<>();
        for (int i = 0; i < 6; i++)
            due.add(AdHelper.shouldShowAd(activity, "fresh", 2L, 3L, 1L));
        assertEquals(List.of(false, false, true, false, false, true), due);
        // The day's count for key "fresh" is kept under "treo" plus the key; setting it to the
        // limit of 1 closes the gate for every later call.
        prefs().edit().putLong("treofresh", 1).apply();
        for (int i = 0; i < 3; i++)
            assertFalse(AdHelper.shouldShowAd(activity, "fresh", 2L, 3L, 1L));
    }

    /**
     * A request made from a screen other than the one that preloaded, with the "deposited" flag
     * set, only toasts the "columbia" text: nothing is shown and no conduct is counted.
     */
    @Test
    public void requestShowFromAnotherScreenOnlyToasts() {
        teen activity = launch();
        AdHelper.setNetwork(pref("tack"));
        AdHelper.preloadAd("unit-b", activity, "key");
        idle();
        prefs().edit().putBoolean("deposited", true).apply();
        AdHelper.requestShow(Robolectric.setupActivity(keith.class), 0, "key");
        assertEquals(pref("columbia"), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AdHelper.getConductCount(activity, "key"));
        assertTrue(shown("AdMob").isEmpty());
    }

    /**
     * A load with an empty id fails. With "deposited" off there is no toast; with it on the toast
     * reads "1" followed by the "medal" string.
     */
    @Test
    public void failedLoadToastsOnlyInDebug() {
        teen activity = launch();
        AdHelper.setNetwork(pref("tack"));
        AdHelper.loadAd("", activity, 0L, "key");
        idle();
        assertNull(ShadowToast.getLatestToast());
        prefs().edit().putBoolean("deposited", true).apply();
        AdHelper.loadAd("", activity, 0L, "key");
        idle();
        assertEquals("1" + pref("medal"), ShadowToast.getTextOfLatestToast());
        assertTrue(shown("AdMob").isEmpty());
    }

    /**
     * A delay of 500 makes requestShow open growers for a result instead of showing the ad at
     * once. The ad is shown only when growers returns RESULT_OK after its full delay.
     */
    @Test
    public void leadInScreenShowsTheAdOnlyWhenItRunsOut() {
        teen activity = launch();
        AdHelper.setNetwork(pref("tack"));
        AdHelper.preloadAd("unit-b", activity, "key");
        idle();
        // left before its time: no ad
        AdHelper.requestShow(activity, 500, "key");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        ActivityController<growers> leadIn = Robolectric.buildActivity(growers.class, started.intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        leadIn.get().onBackPressed();
        // Destroying the lead-in removes its pending callback, so letting the remaining time pass
        // later cannot turn the result into RESULT_OK.
        leadIn.pause().stop().destroy();
        // The lead-in's result code is passed back to the requesting activity by hand, since the
        // test builds the activity itself.
        shadowOf(activity).receiveResult(started.intent, shadowOf(leadIn.get()).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shown("AdMob").isEmpty());
        // waited out: RESULT_OK shows the preloaded ad
        AdHelper.requestShow(activity, 500, "key");
        started = shadowOf(activity).getNextStartedActivityForResult();
        growers screen = Robolectric.buildActivity(growers.class, started.intent).setup().get();
        // The lead-in shows the "member" text that AdHelper put into the "murali" extra.
        assertEquals(pref("member"), ((TextView) screen.findViewById(R.id.murali)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(List.of("show unit-b"), shown("AdMob"));
    }

    @Test
    public void slotReadsAFullStringAndLeavesAShortOneEmpty() {
        AdSlot full = new AdSlot("3,2,1,4,10,unity,game#place,250");
        assertEquals(3, full.maxShows);
        assertEquals(2, full.maxClicks);
        assertEquals(List.of(1L, 4L, 10L, 250L), List.of(full.skipCount, full.frequency, full.maxPerDay, full.trailer));
        assertEquals("unity", full.network);
        assertEquals("game#place", full.adId);
        AdSlot empty = new AdSlot("");
        // An empty string has fewer than eight parts, so every number stays zero and both strings
        // stay empty.
        assertEquals(0, empty.maxShows + empty.maxClicks + empty.skipCount + empty.frequency + empty.maxPerDay + empty.trailer);
        assertEquals("", empty.network + empty.adId);
    }
}
