/*
 * Runs the app through repeated launches against the in-process Firebase stub to check how the
 * remote ad record is versioned, fetched, cached and applied. Each test edits the cached AdConfig
 * and publishes it with a version count. It then launches again and checks preferences, the cached
 * record and the "show <unit>" lines that the AdMob stub logs. Order matters: each assertion
 * depends on what earlier launches in the same test cached and stored.
 */
package com.callenia.wallpaper.fishdulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Gallery;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class RemoteSettingsTest extends AppCase {
    @Test
    public void changedRecordIsFetchedCachedAndApplied() {
        // The first launch leaves a cached record in place, which the test then edits and
        // republishes.
        launch();
        AdConfig config = cached();
        config.lords21 = slot("tack", "unit-gallery", 0);
        // Count 5 differs from the version cached so far, so the next launch fetches this record
        // and stores 5 under "pray".
        publish(config, 5);
        launch();
        assertEquals(5, prefs().getLong("pray", 0));
        assertEquals(config.lords21, cached().lords21);
        // A single show of the new unit proves the fetched record, not the old one, drove that
        // same launch.
        assertEquals(List.of("show unit-gallery"), shown("AdMob"));
    }

    @Test
    public void versionCheckTakesEachBranch() {
        launch();
        // none: the default record is pushed as version defaultVersion
        AdRecord remote = readRemote();
        assertEquals(Long.parseLong(pref("arumugan")), remote.count);
        assertEquals(pref("johnny"), new Gson().toJson(remote.config));
        // equal: nothing is fetched and nothing pushed again
        remote.config.ment = "changed";
        remote().setValue(remote);
        launch();
        assertEquals("changed", readRemote().config.ment);
        assertEquals(pref("offensive"), cached().ment);
        // 999 keeps the cached record
        remote.count = 999;
        remote().setValue(remote);
        launch();
        assertEquals(pref("offensive"), cached().ment);
        // other: fetched
        remote.count = 7;
        remote.config.lords21 = slot("tack", "unit-cached", 0);
        remote().setValue(remote);
        launch();
        assertEquals("changed", cached().ment);
        // offline: the cached record is used
        remote.count = 8;
        remote.config.ment = "unseen";
        remote().setValue(remote);
        // Clearing the active network makes the next launch offline, so count 8 and "unseen" must
        // not reach the cache.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        launch();
        assertEquals(7, prefs().getLong("pray", 0));
        assertEquals("changed", cached().ment);
        // One show comes from the count-7 launch and one from the offline launch, which uses the
        // cached unit.
        assertEquals(List.of("show unit-cached", "show unit-cached"), shown("AdMob"));
    }

    @Test
    public void galleryAdsLoadPreloadAndShowByTheRecord() {
        launch();
        AdConfig config = cached();
        config.lords21 = slot("tack", "unit-show", 0);
        config.lords22 = slot("tack", "unit-preload", 0);
        config.dancers = 0;
        config.sailing = 0;
        publish(config, 5);
        teen activity = launch();
        assertEquals(List.of("show unit-show"), shown("AdMob"));
        assertTrue(AdHelper.isAdReady(activity));
        // enough gallery rows show the preloaded ad
        Gallery gallery = activity.findViewById(R.id.horn);
        // Seven calls cycle through positions 0,1,2,3,0,1,2, which is enough rows for the app to
        // show the preloaded unit.
        for (int i = 0; i < 7; i++)
            gallery.getAdapter().getView(i % 4, null, gallery);
        assertEquals(List.of("show unit-show", "show unit-preload"), shown("AdMob"));
        // the shown ad is used up, so the next return to the gallery preloads again
        InterstitialAd before = AdHelper.adMobAdB;
        launched.pause().resume();
        idle();
        assertNotSame(before, AdHelper.adMobAdB);
        assertEquals(pref("garbage"), AdHelper.lastAdKey);
        assertTrue(AdHelper.isAdReady(activity));
    }

    @Test
    public void launchRollAndDebugRecordStopGalleryAds() {
        launch();
        AdConfig config = cached();
        config.lords21 = slot("tack", "unit-show", 0);
        config.skis = 0;
        publish(config, 5);
        launch();
        // The preference is read with a default of true, so the assertion passes only if the
        // launch wrote false.
        assertFalse(prefs().getBoolean("bukka", true));
        config.skis = 5;
        config.aphrodite = pref("strongly");
        publish(config, 6);
        launch();
        // The preference is read with a default of false, so true proves that this launch wrote
        // it.
        assertTrue(prefs().getBoolean("deposited", false));
        // Shows accumulate across a test's launches, so an empty list means no launch here showed
        // unit-show.
        assertTrue(shown("AdMob").isEmpty());
    }
}
