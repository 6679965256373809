/*
 * Tests marriott, the prompt screen that setting a wallpaper opens: its texts and button layout,
 * the ads it shows and preloads when a published record fills lords31, lords32 and karate, whether
 * it stays or finishes on resume according to the "fireplaces" marker, and where its two buttons
 * lead. Each test launches first, then opens the prompt through prompt; relaunchWith changes the
 * settings by publishing a newer remote record and launching again. Counters such as "sets",
 * "macworld" and "spindle" in the "surveyors" preferences decide the layout and the primary
 * button's path.
 */
package com.callenia.wallpaper.fishdulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class PromptTest extends AppCase {
    /** Sets the selected wallpaper, which opens the prompt screen. */
    ActivityController<marriott> prompt() {
        teen activity = launched.get();
        activity.findViewById(R.id.nirmal).performClick();
        return follow(activity, marriott.class);
    }

    /** Publishes the cached record with these slots for the prompt's two ads, then launches again. */
    void relaunchWith(String lords31, String lords32, String karate) {
        AdConfig config = cached();
        config.lords31 = lords31;
        config.lords32 = lords32;
        config.karate = karate;
        publish(config, prefs().getLong("pray", 0) + 1);
        launch();
    }

    static String text(marriott screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void promptShowsItsTextsAndTheRatingPath() {
        launch();
        marriott screen = prompt().get();
        assertEquals(pref("population"), text(screen, R.id.chest));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.worse).getVisibility());
        assertEquals(pref("indo"), text(screen, R.id.limited));
        assertEquals(pref("redmond"), text(screen, R.id.seniors));
        assertEquals(pref("phantom"), text(screen, R.id.harinarayan));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.harinarayan).getVisibility());
        // a second wallpaper set passes holdem: one centred button
        screen = prompt().get();
        assertEquals(View.GONE, screen.findViewById(R.id.harinarayan).getVisibility());
        // With the second button gone, the primary button drops its right alignment and is centred
        // in its parent; the "macworld" counter records that case once.
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.seniors).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs().getLong("macworld", 0));
        // The close button finishes the prompt.
        screen.findViewById(R.id.aussie).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void promptAdGatesShowAndPreloadThenTheScreenStaysAfterTheAd() {
        launch();
        relaunchWith(slot("tack", "unit-prompt", 0), slot("tack", "unit-prompt-b", 0), pref("cartoons"));
        ActivityController<marriott> controller = prompt();
        marriott screen = controller.get();
        assertEquals(List.of("show unit-prompt"), shown("AdMob"));
        assertEquals(pref("leone"), text(screen, R.id.chest));
        assertEquals(View.GONE, screen.findViewById(R.id.worse).getVisibility());
        assertTrue(AdHelper.isAdReady(screen));
        // back from the ad (marker bass, key hawaii): the screen stays and keeps its preloaded ad
        assertEquals(pref("bass"), pref("fireplaces"));
        // Pausing and resuming stands for coming back from the ad; the marker moves from "bass" to
        // "erase" and the screen stays.
        controller.pause().resume();
        assertFalse(screen.isFinishing());
        assertEquals(pref("erase"), pref("fireplaces"));
    }

    @Test
    public void resumeStaysOnItsOwnMarkersAndFinishesOnOthers() {
        launch();
        for (String marker : new String[]{pref("erase"), pref("subhash"), pref("ways")}) {
            ActivityController<marriott> controller = prompt();
            prefs().edit().putString("fireplaces", marker).apply();
            controller.pause().resume();
            assertEquals(marker, marker.equals(pref("ways")), controller.get().isFinishing());
        }
    }

    @Test
    public void primaryButtonRatesInTheStoreAppOrOnTheWeb() {
        launch();
        marriott screen = prompt().get();
        screen.findViewById(R.id.seniors).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse(pref("expiration") + screen.getPackageName()), web.getData());
        assertEquals(1, prefs().getLong("spindle", 0));

        prefs().edit().putLong("spindle", 0).apply();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.packageName = pref("owens");
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = pref("owens");
        Uri market = Uri.parse(pref("chang") + screen.getPackageName());
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, market), store);
        screen = prompt().get();
        screen.findViewById(R.id.seniors).performClick();
        Intent app = shadowOf(screen).getNextStartedActivity();
        assertEquals(market, app.getData());
        assertEquals(pref("owens"), app.getComponent().getPackageName());
    }

    @Test
    public void primaryButtonOpensThePromotionWithItsFlags() {
        launch();
        relaunchWith("", "", pref("publ"));
        prefs().edit().putLong("spindle", 1).apply();
        marriott screen = prompt().get();
        screen.findViewById(R.id.seniors).performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse(pref("bloom") + pref("offensive")), link.getData());
        int flags = Integer.parseInt(pref("bhargyaraj"));
        assertEquals(flags, link.getFlags() & flags);
        assertEquals(pref("ways"), pref("fireplaces"));
    }

    @Test
    public void primaryButtonOtherwiseOpensKeithOnThePromotion() {
        launch();
        prefs().edit().putLong("spindle", 1).apply();
        marriott screen = prompt().get();
        screen.findViewById(R.id.seniors).performClick();
        keith page = follow(screen, keith.class).get();
        WebView view = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(pref("bloom") + pref("offensive"), shadowOf(view).getLastLoadedUrl());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void secondaryButtonShowsThePreloadedAdOrFinishes() {
        launch();
        relaunchWith("", slot("tack", "unit-prompt-b", 0), pref("cartoons"));
        ActivityController<marriott> controller = prompt();
        controller.get().findViewById(R.id.harinarayan).performClick();
        assertEquals(List.of("show unit-prompt-b"), shown("AdMob"));
        assertFalse(controller.get().isFinishing());
        // back from that ad (marker bass, key stair): the screen finishes
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());

        relaunchWith("", "", pref("cartoons"));
        marriott screen = prompt().get();
        screen.findViewById(R.id.harinarayan).performClick();
        assertTrue(screen.isFinishing());
    }
}
