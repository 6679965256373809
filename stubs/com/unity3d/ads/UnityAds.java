/* Stand-in for the Unity Ads SDK's UnityAds (no game server here): placements asked about become ready on initialize, show() only logs. */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, SHOW_ERROR }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    /**
     * Asking records the placement, which the real SDK does not do; initialize later readies only
     * the placements asked about so far.
     */
    public static synchronized boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    /**
     * The activity and testMode are ignored. Only placements already passed to isReady or show
     * become ready, unlike Unity Ads, which readies the placements configured for the game.
     */
    public static synchronized void initialize(Activity activity, String gameId, final IUnityAdsListener adsListener, boolean testMode) {
        listener = adsListener;
        Handler main = new Handler(Looper.getMainLooper());
        if (gameId == null || gameId.isEmpty()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (adsListener != null) {
                        adsListener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "Game id is empty");
                    }
                }
            });
            return;
        }
        final List<String> askedSoFar = new ArrayList<>(asked);
        main.post(new Runnable() {
            @Override
            public void run() {
                for (String placementId : makeReady(askedSoFar)) {
                    if (adsListener != null) {
                        adsListener.onUnityAdsReady(placementId);
                    }
                }
            }
        });
    }

    /**
     * Nothing is displayed: start and a COMPLETED finish are reported at once, whereas Unity Ads
     * finishes only when the ad is closed.
     */
    public static void show(Activity activity, String placementId) {
        boolean isReady;
        IUnityAdsListener current;
        synchronized (UnityAds.class) {
            asked.add(placementId);
            isReady = ready.contains(placementId);
            current = listener;
        }
        if (!isReady) {
            if (current != null) {
                current.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
            }
            return;
        }
        Log.i("UnityAds", "show " + placementId);
        if (current != null) {
            current.onUnityAdsStart(placementId);
            current.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }

    /* Marks the given placements as ready; returns those that were not ready before. */
    private static synchronized List<String> makeReady(List<String> placementIds) {
        List<String> newlyReady = new ArrayList<>();
        for (String placementId : placementIds) {
            if (ready.add(placementId)) {
                newlyReady.add(placementId);
            }
        }
        return newlyReady;
    }
}
