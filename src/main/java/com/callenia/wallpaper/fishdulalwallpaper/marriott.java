/*
 * Shows a prompt screen whose texts, button labels, thresholds and counters all come from the
 * "surveyors" preferences. It decides in onCreate whether to call AdHelper's routines and whether
 * to show the rating bar, using AdSlot objects built from strings in the AdConfig object parsed
 * from the "johnny" JSON. The primary and secondary buttons, and onResume, either open another
 * screen, call AdHelper again or finish. The "fireplaces" key is shared state: it is reset to
 * savedMarker on create, on destroy and after each later resume, and LaunchListener writes
 * linkMarker to it before leaving, so onResume can tell how control came back. The persisted
 * counters "spindle" and "macworld" only grow, and they close the rating path for good once
 * spindle reaches 1 or macworld reaches 5.
 */
package com.callenia.wallpaper.fishdulalwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class marriott extends Activity {
    /**
     * Each of these is loaded in onCreate from a preference key, most from the key with the same
     * name; blank is always empty, and vendors also serves as the default for intentFlags.
     */
    String vendors, storePackage, linkMarker, realtor, blank, udit, promptPreloadKey, promotionUrl, kalash, boiler, deny, mulkraj, painter, webStoreUrl, storeUrl, promptShowKey, totalKey, publ, descriptor, leadInMarker, valium, medal, adMarker;
    Button primaryButton, secondaryButton;
    private InterstitialAd interstitialAd;
    /**
     * The named counters mirror preference longs; resumeCount counts onResume calls for this
     * instance only and starts at zero in onCreate.
     */
    long sets, investor, language, taxes, informal, macworld, resumeCount, spindle;
    int intentFlags;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    AdConfig settingsHolder;
    /**
     * Holds the "erase" value captured at creation; it is written back to "fireplaces" so onResume
     * can see whether something else was stored there meanwhile.
     */
    String savedMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        settingsHolder = new AdConfig();
        prefs = getSharedPreferences("surveyors", MODE_PRIVATE);
        savedMarker = prefs.getString("erase", "");
        promptShowKey = prefs.getString("hawaii", "");
        promptPreloadKey = prefs.getString("stair", "");
        leadInMarker = prefs.getString("subhash", "");
        adMarker = prefs.getString("bass", "");
        linkMarker = prefs.getString("ways", "");
        totalKey = prefs.getString("averages", "");
        boiler = prefs.getString("boiler", "");

        publ = prefs.getString("publ", "");
        storePackage = prefs.getString("owens", "");
        blank = "";
        medal = prefs.getString("medal", "");
        valium = prefs.getString("valium", "");
        udit = prefs.getString("udit", "");
        deny = prefs.getString("deny", "");
        mulkraj = prefs.getString("mulkraj", "");
        painter = prefs.getString("painter", "");
        kalash = prefs.getString("kalash", "");
        storeUrl = prefs.getString("chang", "");
        webStoreUrl = prefs.getString("expiration", "");
        promotionUrl = prefs.getString("bloom", "");
        realtor = prefs.getString("realtor", "");
        vendors = prefs.getString("vendors", "");
        descriptor = prefs.getString("descriptor", "");
        // The "bhargyaraj" string, or vendors when that key is absent, must parse as a decimal
        // int; the result is added to the intent LaunchListener starts.
        intentFlags = Integer.parseInt(prefs.getString("bhargyaraj", vendors));
        // Sets the baseline that onResume compares against when the user returns from another
        // screen.
        getSharedPreferences("surveyors", MODE_PRIVATE).edit().putString("fireplaces", savedMarker).apply();
        Gson gson = new Gson();
        AdConfig config = gson.fromJson(prefs.getString("johnny", ""), AdConfig.class);
        sets = prefs.getLong("sets", 0);
        investor = prefs.getLong("investor", 0);
        language = prefs.getLong("language", 0);
        taxes = prefs.getLong("taxes", 0);
        informal = prefs.getLong("informal", 0);
        spindle = prefs.getLong("spindle", 0);
        macworld = prefs.getLong("macworld", 0);
        setContentView(R.layout.ahilan);
        primaryButton = findViewById(R.id.seniors);
        primaryButton.setText(prefs.getString("redmond", ""));
        secondaryButton = findViewById(R.id.harinarayan);
        secondaryButton.setText(prefs.getString("phantom", ""));
        primaryButton.setOnClickListener(new LaunchListener(this));
        secondaryButton.setOnClickListener(new ActionListener(this));
        Button backButton = findViewById(R.id.aussie);
        RatingBar rate = findViewById(R.id.worse);

        // The rating bar starts hidden and becomes visible only in the branch below where
        // AdHelper.getConductCount for totalKey is zero.
        rate.setVisibility(View.GONE);
        backButton.setOnClickListener(new BackListener(this));
        if (config.lords31 == null) {
            config.lords31 = "";
        }
        AdHelper.init(this);
        final AdSlot showSlot = new AdSlot(config.lords31);
        boolean showAd = false;
        if (AdHelper.getConductCount(marriott.this, promptShowKey) < showSlot.maxShows && AdHelper.getRelativeCount(marriott.this, promptShowKey) < showSlot.maxClicks && prefs.getLong("spindle", 0) < 1 && prefs.getBoolean("bukka", false)) {
            if (AdHelper.shouldShowAd(marriott.this, promptShowKey, showSlot.skipCount, showSlot.frequency, showSlot.maxPerDay)) {
                showAd = true;
            }
        }
        // The rating path needs no AdHelper call chosen above, spindle still zero and macworld
        // under 5, so it is offered at most five times; for example, macworld 4 shows it, and the
        // increment below makes it 5, which closes this branch next time.
        if (AdHelper.getConductCount(marriott.this, totalKey) == 0 && !showAd && spindle < 1 && macworld < 5) {
            TextView title = findViewById(R.id.chest);
            title.setText(prefs.getString("population", ""));
            rate.setVisibility(View.VISIBLE);
            // Re-parses the JSON, so config from here on is the fresh object, and lords32 on
            // it needs its own null default.
            config = gson.fromJson(prefs.getString("johnny", ""), AdConfig.class);
            if (config.lords32 == null) {
                config.lords32 = "";
            }
            // The AdSlot object is built and then dropped; only its constructor runs.
            new AdSlot(config.lords32);
            // Either ("bukka" off or getConductCount zero, sets plus investor above holdem, and revealed
            // equal to descriptor), or (language plus taxes above 15 and sets plus investor above
            // 1); for example, language 10, taxes 6, sets 1 and investor 1 give 16 and 2, so this
            // holds.
            if (((!prefs.getBoolean("bukka", false) || AdHelper.getConductCount(marriott.this, totalKey) == 0) && sets + investor > config.holdem && config.revealed.equals(descriptor)) || (language + taxes > 15 && sets + investor > 1)) {
                findViewById(R.id.harinarayan).setVisibility(View.GONE);
                final Button singleButton = findViewById(R.id.seniors);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) singleButton.getLayoutParams();
                // Passing 0 removes the right-edge rule, so CENTER_IN_PARENT alone places the now
                // single primary button.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                singleButton.setLayoutParams(layoutParams);
                editor = prefs.edit();
                // The stored value is incremented, not the field, and the field is bumped
                // separately, so both stay equal to the stored count.
                editor.putLong("macworld", prefs.getLong("macworld", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("surveyors", MODE_PRIVATE);
                macworld = macworld + 1;
            }
        } else {
            ((TextView) findViewById(R.id.chest)).setText(prefs.getString("leone", ""));
        }
        ((TextView) findViewById(R.id.limited)).setText(prefs.getString("indo", ""));
        ((TextView) findViewById(R.id.wilmington)).setText(prefs.getString("dough", ""));
        if (showAd) {
            AdHelper.setNetwork(showSlot.network);
            AdHelper.loadAd(showSlot.adId, marriott.this, showSlot.trailer, promptShowKey);
        }
        if (config.lords32 == null) {
            config.lords32 = "";
        }
        AdSlot preloadSlot = new AdSlot(config.lords32);
        // This is the same gate as above but for promptPreloadKey and without shouldShowAd, and it
        // runs whether or not the rating path was taken.
        if (AdHelper.getConductCount(marriott.this, promptPreloadKey) < preloadSlot.maxShows && AdHelper.getRelativeCount(marriott.this, promptPreloadKey) < preloadSlot.maxClicks && prefs.getLong("spindle", 0) < 1 && prefs.getBoolean("bukka", false)) {
            AdHelper.setNetwork(preloadSlot.network);
            AdHelper.preloadAd(preloadSlot.adId, marriott.this, promptPreloadKey);
        }
    }

    @Override
    protected void onDestroy() {
        // Restores the baseline so a stale value written by LaunchListener does not outlive this
        // screen.
        getSharedPreferences("surveyors", MODE_PRIVATE).edit().putString("fireplaces", savedMarker).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume always follows onCreate, so only the second and later ones count as
        // returning from elsewhere.
        resumeCount += 1;
        if (resumeCount > 1) {
            boolean continueOps = false;
            if (resumeCount > 1) {
                // leadInMarker and savedMarker always continue; adMarker continues only when
                // AdHelper.conductKey equals promptShowKey; any other stored value, such as
                // linkMarker when it matches none of these, leads to finish.
                if (getSharedPreferences("surveyors", MODE_PRIVATE).getString("fireplaces", "").equals(leadInMarker)) {
                    continueOps = true;

                } else if (getSharedPreferences("surveyors", MODE_PRIVATE).getString("fireplaces", "").equals(adMarker)) {
                    if (AdHelper.conductKey.equals(promptShowKey)) {
                        continueOps = true;
                    } else if (AdHelper.conductKey.equals(promptPreloadKey)) {
                    }
                } else if (getSharedPreferences("surveyors", MODE_PRIVATE).getString("fireplaces", "").equals(savedMarker)) {
                    continueOps = true;
                }
                if (continueOps) {

                    Gson gson = new Gson();
                    AdConfig config = gson.fromJson(prefs.getString("johnny", ""), AdConfig.class);
                    if (config.lords32 == null) {
                        config.lords32 = "";
                    }
                    final AdSlot preloadSlot = new AdSlot(config.lords32);
                    if (AdHelper.getConductCount(marriott.this, promptPreloadKey) < preloadSlot.maxShows && AdHelper.getRelativeCount(marriott.this, promptPreloadKey) < preloadSlot.maxClicks && prefs.getLong("spindle", 0) < 1 && prefs.getBoolean("bukka", false)) {
                        // When isAdReady is true and lastAdKey already equals promptPreloadKey,
                        // nothing runs; otherwise destroyAds runs first and then the same two calls
                        // as in the branch without isAdReady.
                        if (AdHelper.isAdReady(marriott.this)) {
                            if (AdHelper.lastAdKey.equals(promptPreloadKey)) {

                            } else {
                                AdHelper.destroyAds(this);
                                AdHelper.setNetwork(preloadSlot.network);
                                AdHelper.preloadAd(preloadSlot.adId, marriott.this, promptPreloadKey);
                            }
                        } else {
                            AdHelper.setNetwork(preloadSlot.network);
                            AdHelper.preloadAd(preloadSlot.adId, marriott.this, promptPreloadKey);
                        }
                    }
                }
                // Both branches restore the baseline so the next resume starts from savedMarker;
                // only the failing case closes the screen.
                if (!continueOps) {
                    getSharedPreferences("surveyors", MODE_PRIVATE).edit().putString("fireplaces", savedMarker).apply();
                    finish();

                } else {
                    getSharedPreferences("surveyors", MODE_PRIVATE).edit().putString("fireplaces", savedMarker).apply();

                }

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes only to AdHelper.handleActivityResult; super is not called.
        AdHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Bound to the aussie button; it just closes the screen.
     */
    class BackListener implements View.OnClickListener {
        final marriott activity;

        BackListener(marriott activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /**
     * Builds an ACTION_VIEW intent for storeUrl plus the package name and looks for a resolving
     * activity whose package equals storePackage; if one exists it is started directly, otherwise
     * an intent for webStoreUrl plus the package name is started. A failed start throws
     * ActivityNotFoundException to the caller.
     */
    public void openStore(final Context context, final String packageName) {
        final String url = storeUrl + packageName;
        final Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        boolean goMarket = false;
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(i, 0);
        // Prefer the configured app package; otherwise fall back to the second URL prefix
        for (ResolveInfo info : infos) {
            if (info.activityInfo.applicationInfo.packageName.equals(storePackage)) {
                goMarket = true;
                ActivityInfo activity = info.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                // Runs the chosen component in its own task, resetting that task if needed and
                // clearing activities above it.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                i.setComponent(name);
                context.startActivity(i);
                // Only the first matching resolver is used.
                break;
            }
        }
        if (goMarket == false) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webStoreUrl + packageName)));
        }
    }

    /**
     * Bound to the secondary button; the screen finishes on every path except when isAdReady is
     * true, where requestShow handles promptPreloadKey instead.
     */
    class ActionListener implements View.OnClickListener {
        final marriott activity;

        ActionListener(marriott activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Gson gson = new Gson();
            // The JSON is re-read on each click, so preference changes made after onCreate take
            // effect here.
            AdConfig config = gson.fromJson(prefs.getString("johnny", ""), AdConfig.class);
            if (config.lords32 == null) {
                config.lords32 = "";
            }

            final AdSlot preloadSlot = new AdSlot(config.lords32);
            if (AdHelper.getConductCount(marriott.this, promptPreloadKey) < preloadSlot.maxShows && AdHelper.getRelativeCount(marriott.this, promptPreloadKey) < preloadSlot.maxClicks && prefs.getLong("spindle", 0) < 1 && prefs.getBoolean("bukka", false) && AdHelper.shouldShowAd(marriott.this, promptPreloadKey, preloadSlot.skipCount, preloadSlot.frequency, preloadSlot.maxPerDay)) {
                if (AdHelper.isAdReady(marriott.this)) {
                    AdHelper.requestShow(marriott.this, preloadSlot.trailer, promptPreloadKey);
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();

            }
        }
    }


    class LaunchListener implements View.OnClickListener {
        /**
         * Parsed once when the listener is built, so later changes to "johnny" are not seen by
         * clicks.
         */
        AdConfig settings;
        final marriott activity;

        LaunchListener(marriott activity) {
            this.activity = activity;
            Gson gson = new Gson();
            settings = gson.fromJson(prefs.getString("johnny", ""), AdConfig.class);
        }

        @Override
        public void onClick(View v) {
            // The same gate as the rating branch in onCreate, minus the AdHelper check; after a
            // successful openStore call spindle becomes at least 1, so later clicks fall through to
            // the other branches.
            if (AdHelper.getConductCount(activity, totalKey) == 0 && activity.spindle < 1 && activity.macworld < 5) {
                try {
                    openStore(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    activity.editor.putLong("spindle", 1 + activity.prefs.getLong("spindle", 0));
                    activity.editor.apply();
                    activity.prefs = getSharedPreferences("surveyors", MODE_PRIVATE);
                    activity.spindle = activity.spindle + 1;
                } catch (ActivityNotFoundException e) {
                    activity.finish();
                }
            } else if ((activity.sets + activity.investor) % 2 == 0 && settings.karate.toLowerCase().equals(boiler) || settings.karate.toLowerCase().equals(publ)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(promotionUrl + (activity.prefs.getString("offensive", ""))));
                intent.addFlags(intentFlags);
                try {
                    // Stores linkMarker before leaving so that, on return, onResume compares it
                    // with leadInMarker, adMarker and savedMarker.
                    getSharedPreferences("surveyors", MODE_PRIVATE).edit().putString("fireplaces", linkMarker).apply();
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    activity.finish();
                }
            } else {
                // In every other case the keith activity is opened and this screen stays.
                activity.startActivity(new Intent(activity, keith.class));
            }


        }
    }


}
