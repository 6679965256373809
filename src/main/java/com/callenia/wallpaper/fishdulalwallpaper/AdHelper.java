/*
 * Loads, counts and shows interstitial ads from one of three networks: AdMob, Facebook Audience
 * Network or Unity Ads. The network is chosen by comparing the name given to setNetwork with names
 * that init reads from the "surveyors" preferences. All state is static and shared, so init and
 * setNetwork must run before the load and show methods. loadAd fetches an ad and shows it as soon
 * as it arrives, while preloadAd fills the B slots for requestShow to show later, either at once
 * or after an intermediate activity returns RESULT_OK to handleActivityResult. Daily "conducts"
 * counters grow when a show is made, and "relatives" counters grow on clicks, leaving the app or a
 * Unity ad finishing.
 */
package com.callenia.wallpaper.fishdulalwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class AdHelper
{
	/**
	 * Activity from the last loadAd or preloadAd. The ad callbacks and showLoadedAd use it, and
	 * isAdReady and requestShow compare its class name with the caller's.
	 */
	private static Activity currentActivity = null;
	/**
	 * Activity given to requestShow; destroyAds clears it when that same instance is destroyed.
	 */
	private static Activity pendingActivity = null;
	/**
	 * Request code for the intermediate activity, read in init and matched again in
	 * handleActivityResult.
	 */
	private static int requestCode;
	private static Context toastContext = null;
	/**
	 * Set true by showAfterLoad and false by requestShow. showLoadedAd uses it to pick the ad from
	 * loadAd (true) or the one from preloadAd (false).
	 */
	private static boolean autoShow = false;
	/**
	 * Null until requestShow runs, yet isAdReady and showLoadedAd also use it for their toasts.
	 */
	private static Context applicationContext = null;
	private static String emptyString;
	/**
	 * Key used to build "relatives" counter names in the callbacks of the ad from loadAd; adKeyB
	 * below serves the ad from preloadAd.
	 */
	public static String adKey = null;
	public static String adKeyB = null;
	public static String conductKey = null;
	/**
	 * Removed from the java.sql.Date text, so yyyy-mm-dd becomes the eight digits yyyymmdd in
	 * every daily counter name.
	 */
	private static String dateSeparator;

	/**
	 * Number of loadAd and preloadAd calls made so far; isAdReady reports nothing ready while it
	 * is zero.
	 */
	private static int requestCount = 0;
	/**
	 * Lowercased name from setNetwork, compared with the three stored names below, so a stored
	 * name with capitals never matches.
	 */
	private static String network = null;
	/**
	 * Also guards init, which reads preferences only while this is null; an empty stored value
	 * still counts as initialised.
	 */
	private static String facebookNetwork = null;
		
	private static String adMobNetwork = null;
	private static String unityNetwork = null;
	/**
	 * Reassigned by nearly every method and read inside the ad callbacks, so a callback uses
	 * whichever handle was fetched last.
	 */
	private static SharedPreferences prefs = null;
	public static String lastAdKey = null;
	/**
	 * Appended to AdMob error codes and Facebook error messages in logs and toasts.
	 */
	private static String errorSuffix;
	private static String wiredValue;
	private static AdRequest adRequest = null;
	/**
	 * AdMob ad from loadAd; adMobAdB below holds the one from preloadAd.
	 */
	public static InterstitialAd adMobAd = null;
	public static InterstitialAd adMobAdB = null;

	/**
	 * Parsed from loadAd's adId; the B pair below comes from preloadAd.
	 */
	public static String unityGameId = "";
	public static String unityPlacementId = "";

	private static com.facebook.ads.InterstitialAd facebookAd = null;
	private static com.facebook.ads.InterstitialAd facebookAdB = null;

	public static String unityGameIdB = "";
	public static String unityPlacementIdB = "";

	/**
	 * Lowercases the name, so a null argument throws here. An unset network makes the load and
	 * show methods throw inside their try blocks and end in their catch branches.
	 */
	public static void setNetwork(String networkName)
	{
		network = networkName.toLowerCase();
	}

	/**
	 * Reads the network names, error suffix and request code from the "surveyors" preferences once
	 * per process; later calls do nothing because facebookNetwork is no longer null.
	 */
	public static void init(Activity activity)
	{
		if (facebookNetwork == null)
		{
			prefs = activity.getSharedPreferences("surveyors", Context.MODE_PRIVATE);
			requestCount = 0;
			emptyString = "";
			errorSuffix = prefs.getString("medal", emptyString);
			wiredValue = prefs.getString("wired", emptyString);
			facebookNetwork = prefs.getString("postgresql", emptyString);
			adMobNetwork = prefs.getString("tack", emptyString);
			unityNetwork = prefs.getString("written", emptyString);
			// The "wired" value is only the fallback text. Whichever text is used must be a
			// decimal integer, or parseInt throws and init stops before dateSeparator is set.
			requestCode = Integer.parseInt(prefs.getString("colon", wiredValue));
			dateSeparator = "-";
		}
	}

	/**
	 * Returns today's "conducts" count for the key, the counter that requestShow and showAfterLoad
	 * increase, or 0 if none was stored today. It needs init first, because String.replace throws
	 * on the null dateSeparator and emptyString.
	 */
	public static long getConductCount(Activity activity, String conductKey)
	{
		// For key home the name is "conducts", then today's eight date digits, then "home", so
		// every key starts again from 0 each day.
		String data = "conducts" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + conductKey;
		prefs = activity.getSharedPreferences("surveyors", Context.MODE_PRIVATE);
		return prefs.getLong(data, 0);
	}

	/**
	 * Same as getConductCount, but for the "relatives" counter that the click, leave-app and Unity
	 * finish callbacks increase.
	 */
	public static long getRelativeCount(Activity activity, String key)
	{
		String data = "relatives" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + key;
		prefs = activity.getSharedPreferences("surveyors", Context.MODE_PRIVATE);
		return prefs.getLong(data, 0);
	}

	// Counts one more request for the key; an ad is due after skipCount requests, on every
	// frequency-th request, while the stored "treo" count stays below maxPerDay.
	public static Boolean shouldShowAd(Activity activity, String key, Long skipCount, Long frequency, Long maxPerDay)
	{
		// The "nursery" total is saved before the check, so every call counts whether or not an ad
		// turns out to be due.
		prefs = activity.getSharedPreferences("surveyors", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		String data = "nursery" + key;
		Long totalCount = prefs.getLong(data, 0);
		totalCount++;
		editor.putLong(data, totalCount);
		editor.apply();

		prefs = activity.getSharedPreferences("surveyors", Context.MODE_PRIVATE);

		data = "treo" + key;
		// Only read here; no method in this class writes "treo", so it stays 0 unless it is set
		// elsewhere.
		Long todayCount = prefs.getLong(data, 0);

		// With skipCount 2 and frequency 3, totals 3, 6 and 9 give 0, 3 and 6 and show, while
		// totals 1, 2, 4 and 5 do not. A frequency of 0 throws ArithmeticException once the total
		// passes skipCount.
		Long countSinceStart = totalCount - skipCount - 1;

		if (totalCount > skipCount && countSinceStart % frequency == 0 && todayCount < maxPerDay)
		{
			return true;
		}
		else
			return false;

	}

	/**
	 * Starts loading an ad from the chosen network and shows it when it arrives. AdMob goes
	 * through showAfterLoad, which counts the show and may open the intermediate activity for a
	 * nonzero trailerId, while Facebook calls show directly. Unity shows once its placement
	 * reports ready. adKey and lastAdKey take conductKey before loading, so the callbacks count
	 * under it.
	 */
	public static void loadAd(String adId, Activity activity, final Long trailerId, final String conductKey)
	{
		prefs = activity.getSharedPreferences("surveyors", Context.MODE_PRIVATE);

		try
		{
			currentActivity = activity;
			toastContext = activity;
			adKey = conductKey;
			lastAdKey = conductKey;

			requestCount++;

			// Each call replaces adMobAd, so only the newest AdMob ad can still be shown.
			if (network.equals(adMobNetwork))
			{
				adMobAd = new InterstitialAd(activity);
				adMobAd.setAdUnitId(adId);
				adRequest = new AdRequest.Builder().build();

				adMobAd.setAdListener(new AdListener()
				{
					@Override
					public void onAdLoaded()
					{
						// Skips the show if destroyAds cleared adMobAd while the ad was loading.
						if (adMobAd != null)
							showAfterLoad(currentActivity, trailerId, conductKey);
					}

					@Override
					public void onAdFailedToLoad(int i)
					{
						System.out.println(i + errorSuffix);
						// The "deposited" preference gates every toast in this class; without it
						// errors are only printed or logged.
						if (prefs.getBoolean("deposited", false))
							Toast.makeText(toastContext, i + errorSuffix, Toast.LENGTH_LONG).show();
					}

					@Override
					public void onAdOpened()
					{
					}

					@Override
					public void onAdLeftApplication()
					{
						SharedPreferences.Editor editor = prefs.edit();
						// Reads adKey when the callback fires, so a later loadAd with another key
						// moves this count to that key.
						String data = "relatives" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + adKey;
						Long val = prefs.getLong(data, 0) + 1;
						editor.putLong(data, val);

						// A second counter, named after the "averages" preference value, adds up
						// across all keys for the day.
						String avg = "relatives" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("averages", emptyString);
						val = prefs.getLong(avg, 0) + 1;
						editor.putLong(avg, val);

						editor.apply();
						prefs = currentActivity.getSharedPreferences("surveyors", Context.MODE_PRIVATE);
					}

					@Override
					public void onAdClosed()
					{
					}
				});

				adMobAd.loadAd(adRequest);
			}
			else if (network.equals(facebookNetwork))
			{
				facebookAd = new com.facebook.ads.InterstitialAd(activity, adId);
				facebookAd.setAdListener(new InterstitialAdListener()
				{
					@Override
					public void onError(Ad ad, AdError adError)
					{
						System.out.println(adError.getErrorMessage());
						if (prefs.getBoolean("deposited", false))
							Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
					}

					@Override
					public void onAdLoaded(Ad ad)
					{
						// Facebook ads are shown straight away without showAfterLoad, so this path
						// makes no "conducts" count.
						if (facebookAd != null)
							facebookAd.show();
					}

					@Override
					public void onAdClicked(Ad ad)
					{
						SharedPreferences.Editor editor = prefs.edit();
						String data = "relatives" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + adKey;
						Long val = prefs.getLong(data, 0) + 1;
						editor.putLong(data, val);

						String avg = "relatives" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("averages", emptyString);
						val = prefs.getLong(avg, 0) + 1;
						editor.putLong(avg, val);

						editor.apply();
						prefs = currentActivity.getSharedPreferences("surveyors", Context.MODE_PRIVATE);
					}

					@Override
					public void onLoggingImpression(Ad ad)
					{
					}

					@Override
					public void onInterstitialDisplayed(Ad ad)
					{

					}

					@Override
					public void onInterstitialDismissed(Ad ad)
					{

					}

				});
				facebookAd.loadAd();
			}
			else if (network.equals(unityNetwork))
			{
				// expected as "gameId#placementId"
				String[] adIds = adId.split("#");

				unityGameId = emptyString;
				unityPlacementId = emptyString;

				// Any other number of parts leaves both ids empty and only toasts the "ruhan"
				// message.
				if (adIds.length == 2)
				{
					unityGameId = adIds[0];
					unityPlacementId = adIds[1];

					// initialize runs only when the placement is not ready, so a placement that is
					// already ready is neither shown nor given a listener here.
					if (!UnityAds.isReady(unityPlacementId))
					{
						UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener()
						{
							@Override
							public void onUnityAdsReady(String s)
							{
								// Ready events for other placements are ignored.
								if (s.equals(unityPlacementId))
									UnityAds.show(currentActivity, unityPlacementId);
							}

							@Override
							public void onUnityAdsStart(String s)
							{

							}

							@Override
							public void onUnityAdsFinish(String s, UnityAds.FinishState finishState)
							{
								// COMPLETED and ERROR both add to the "relatives" counters;
								// SKIPPED adds nothing.
								if (finishState == UnityAds.FinishState.COMPLETED)
								{
									SharedPreferences.Editor editor = prefs.edit();
									String data = "relatives" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + adKey;
									Long val = prefs.getLong(data, 0) + 1;
									editor.putLong(data, val);

									String avg = "relatives" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("averages", emptyString);
									val = prefs.getLong(avg, 0) + 1;
									editor.putLong(avg, val);

									editor.apply();
									prefs = currentActivity.getSharedPreferences("surveyors", Context.MODE_PRIVATE);
								}
								else if (finishState == UnityAds.FinishState.SKIPPED)
								{

								}
								else if (finishState == UnityAds.FinishState.ERROR)
								{
									SharedPreferences.Editor editor = prefs.edit();
									String data = "relatives" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + adKey;
									Long val = prefs.getLong(data, 0) + 1;
									editor.putLong(data, val);

									String avg = "relatives" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("averages", emptyString);
									val = prefs.getLong(avg, 0) + 1;
									editor.putLong(avg, val);

									editor.apply();
									prefs = currentActivity.getSharedPreferences("surveyors", Context.MODE_PRIVATE);
								}
							}

							@Override
							public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s)
							{
								System.out.println(s);
								if (prefs.getBoolean("deposited", false))
									Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();

							}
						}, prefs.getBoolean("deposited", false));
					}
				}
				else if (prefs.getBoolean("deposited", false))
					Toast.makeText(toastContext, prefs.getString("ruhan", emptyString), Toast.LENGTH_LONG).show();

			}

		}
		catch (Exception ex)
		{
			// Any exception in loading, including one from a null network, ends here with a print
			// and an optional toast.
			System.out.println(ex.getMessage());
			if (prefs.getBoolean("deposited", false))
				Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Loads an ad into the B slots without showing it, for requestShow to show later through
	 * showLoadedAd. Like loadAd, it counts the request and sets lastAdKey, but it stores
	 * conductKey in adKeyB. Its load callbacks only log and toast errors, while clicks and leaving
	 * the app add to the "relatives" counters under adKeyB.
	 */
	public static void preloadAd(String adId, Activity activity, final String conductKey)
	{
		prefs = activity.getSharedPreferences("surveyors", Context.MODE_PRIVATE);

		try
		{
			currentActivity = activity;
			toastContext = activity;
			adKeyB = conductKey;
			lastAdKey = conductKey;
			requestCount++;

			// An unknown network name falls through every branch to the "ruhan" toast after the
			// Unity branch.
			if (network.equals(adMobNetwork))
			{
				adMobAdB = new InterstitialAd(activity);
				adMobAdB.setAdUnitId(adId);
				adRequest = new AdRequest.Builder().build();

				adMobAdB.setAdListener(new AdListener()
				{
					@Override
					public void onAdLoaded()
					{
					}

					@Override
					public void onAdFailedToLoad(int i)
					{
						Log.e("dealing", i + errorSuffix);
						if (prefs.getBoolean("deposited", false))
							Toast.makeText(toastContext, i + errorSuffix, Toast.LENGTH_LONG).show();
					}

					@Override
					public void onAdOpened()
					{
					}

					@Override
					public void onAdClosed()
					{
					}

					@Override
					public void onAdLeftApplication()
					{
						SharedPreferences.Editor editor = prefs.edit();
						String data = "relatives" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + adKeyB;
						Long val = prefs.getLong(data, 0) + 1;
						editor.putLong(data, val);

						String avg = "relatives" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("averages", emptyString);
						val = prefs.getLong(avg, 0) + 1;
						editor.putLong(avg, val);

						editor.apply();
						prefs = currentActivity.getSharedPreferences("surveyors", Context.MODE_PRIVATE);
					}
				});

				// Reuses the shared adRequest field, which is rebuilt just above.
				adMobAdB.loadAd(adRequest);

			}
			else if (network.equals(facebookNetwork))
			{
				facebookAdB = new com.facebook.ads.InterstitialAd(activity, adId);
				facebookAdB.setAdListener(new InterstitialAdListener()
				{
					@Override
					public void onError(Ad ad, AdError adError)
					{
						Log.e("dealing", adError.getErrorMessage() + errorSuffix);
						if (prefs.getBoolean("deposited", false))
							Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
					}

					@Override
					public void onAdLoaded(Ad ad)
					{
					}

					@Override
					public void onAdClicked(Ad ad)
					{
						SharedPreferences.Editor editor = prefs.edit();
						String data = "relatives" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + adKeyB;
						Long val = prefs.getLong(data, 0) + 1;
						editor.putLong(data, val);

						String avg = "relatives" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("averages", emptyString);
						val = prefs.getLong(avg, 0) + 1;
						editor.putLong(avg, val);

						editor.apply();
						prefs = currentActivity.getSharedPreferences("surveyors", Context.MODE_PRIVATE);
					}

					@Override
					public void onLoggingImpression(Ad ad)
					{
					}

					@Override
					public void onInterstitialDisplayed(Ad ad)
					{

					}

					@Override
					public void onInterstitialDismissed(Ad ad)
					{

					}

				});
				facebookAdB.loadAd();

			}

			else if (network.equals(unityNetwork))
			{
				// expected as "gameId#placementId"
				String[] adIds = adId.split("#");

				unityGameIdB = emptyString;
				unityPlacementIdB = emptyString;

				if (adIds.length == 2)
				{
					unityGameIdB = adIds[0];
					unityPlacementIdB = adIds[1];

					if (!UnityAds.isReady(unityPlacementIdB))
					{
						UnityAds.initialize(currentActivity, unityGameIdB, new IUnityAdsListener()
						{
							// Does nothing on ready, so the placement is shown only when
							// showLoadedAd calls UnityAds.show.
							@Override
							public void onUnityAdsReady(String s)
							{
							}

							@Override
							public void onUnityAdsStart(String s)
							{
							}

							@Override
							public void onUnityAdsFinish(String s, UnityAds.FinishState finishState)
							{
								if (finishState == UnityAds.FinishState.COMPLETED)
								{
									SharedPreferences.Editor editor = prefs.edit();
									String data = "relatives" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + adKey;
									Long val = prefs.getLong(data, 0) + 1;
									editor.putLong(data, val);

									String avg = "relatives" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("averages", emptyString);
									val = prefs.getLong(avg, 0) + 1;
									editor.putLong(avg, val);

									editor.apply();
									prefs = currentActivity.getSharedPreferences("surveyors", Context.MODE_PRIVATE);
								}
								else if (finishState == UnityAds.FinishState.SKIPPED)
								{

								}
								else if (finishState == UnityAds.FinishState.ERROR)
								{
									SharedPreferences.Editor editor = prefs.edit();
									String data = "relatives" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + adKey;
									Long val = prefs.getLong(data, 0) + 1;
									editor.putLong(data, val);

									String avg = "relatives" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("averages", emptyString);
									val = prefs.getLong(avg, 0) + 1;
									editor.putLong(avg, val);

									editor.apply();
									prefs = currentActivity.getSharedPreferences("surveyors", Context.MODE_PRIVATE);
								}
							}

							@Override
							public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s)
							{
								System.out.println(s);
								if (prefs.getBoolean("deposited", false))
									Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
							}
						}, prefs.getBoolean("deposited", false));
					}
				}
			}

			else if (prefs.getBoolean("deposited", false))
				Toast.makeText(toastContext, toastContext.getSharedPreferences("surveyors", Context.MODE_PRIVATE).getString("ruhan", emptyString), Toast.LENGTH_LONG).show();

		}
		catch (Exception ex)
		{
			System.out.println(ex.getMessage());
			Log.e("dealing", ex.getMessage() + errorSuffix);
			if (prefs.getBoolean("deposited", false))
				Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Reports whether the B ad can be shown to this activity. The answer is false unless the
	 * caller has the same class as the activity of the last load call and at least one load was
	 * made. It is then true only if the B ad reports loaded or the B Unity placement is ready. An
	 * unknown network or an exception also ends in false.
	 */
	public static boolean isAdReady(Activity activity)
	{
		if (currentActivity == null)
			return false;

		if (activity == null)
			return false;

		prefs = activity.getSharedPreferences("surveyors", Context.MODE_PRIVATE);

		String oldClass = currentActivity.getLocalClassName();
		String newClass = activity.getLocalClassName();
		// Class names are compared rather than instances, so a recreated activity of the same
		// screen still counts as a match.
		if (oldClass.equals(newClass))
		{
			try
			{
				if (requestCount == 0)
					return false;

				if (network.equals(adMobNetwork))
				{
					if (adMobAdB == null)
						return false;

					return (adMobAdB.isLoaded());
				}
				else if (network.equals(facebookNetwork))
				{
					if (facebookAdB == null)
						return false;

					return (facebookAdB.isAdLoaded());
				}

				else if (network.equals(unityNetwork))
				{
					unityGameId = emptyString;
					unityPlacementId = emptyString;

					return UnityAds.isReady(unityPlacementIdB);
				}

				else if (prefs.getBoolean("deposited", false))
					Toast.makeText(applicationContext, prefs.getString("ruhan", emptyString), Toast.LENGTH_LONG).show();

			}
			catch (Exception exv)
			{
				Log.e("dealing", exv.getMessage() + errorSuffix);
				if (prefs.getBoolean("deposited", false))
					Toast.makeText(applicationContext, exv.getMessage(), Toast.LENGTH_LONG).show();
			}
		}

		return false;
	}

	/**
	 * Shows the preloaded ad at the caller's request. If the caller's class differs from the last
	 * load call's activity, it only toasts "columbia". Otherwise it records conductKey and
	 * increases today's "conducts" counters. It then starts growers with trailerId and waits for
	 * handleActivityResult, or shows at once when trailerId is 0.
	 */
	public static void requestShow(Activity activity, long trailerId, String conductKey)
	{
		prefs = activity.getSharedPreferences("surveyors", Context.MODE_PRIVATE);
		// False makes showLoadedAd pick the B ad from preloadAd.
		autoShow = false;

		try
		{
			pendingActivity = activity;
			applicationContext = pendingActivity.getApplicationContext();

			String pendingClass = pendingActivity.getLocalClassName();
			// currentActivity is null until a load call has run; the NullPointerException that
			// follows is caught below.
			String currentClass = currentActivity.getLocalClassName();

			if (!currentClass.equals(pendingClass))
			{
				if (prefs.getBoolean("deposited", false))
					Toast.makeText(applicationContext, prefs.getString("columbia", emptyString), Toast.LENGTH_LONG).show();

				return;
			}

			else
			{
				AdHelper.conductKey = conductKey;
			}

			SharedPreferences.Editor editor = prefs.edit();
			String data = "conducts" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + conductKey;

			Long val = prefs.getLong(data, 0) + 1;
			editor.putLong(data, val);

			// Same day total across keys as in the "relatives" callbacks, here for "conducts".
			String avg = "conducts" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("averages", emptyString);
			val = prefs.getLong(avg, 0) + 1;
			editor.putLong(avg, val);

			editor.apply();
			prefs = activity.getSharedPreferences("surveyors", Context.MODE_PRIVATE);

			if (trailerId != 0)
			{
				Intent intent = new Intent(applicationContext, growers.class);
				intent.putExtra("trailers", trailerId);
				intent.putExtra("murali", prefs.getString("murali", emptyString));
				// Uses the request code that handleActivityResult checks, so the ad shows only if
				// growers finishes with RESULT_OK.
				pendingActivity.startActivityForResult(intent, requestCode);
			}
			else
				showLoadedAd();

		}
		catch (Exception exv)
		{
			Log.e("dealing", exv.getMessage() + errorSuffix);
			if (prefs.getBoolean("deposited", false))
				Toast.makeText(applicationContext, exv.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Called from loadAd's AdMob load callback. It sets autoShow so showLoadedAd uses the ad from
	 * loadAd, records conductKey and increases today's "conducts" counters. It then shows at once
	 * or after growers returns. Unlike requestShow, it does not compare activity classes.
	 */
	public static void showAfterLoad(Activity activity, long trailerId, String conductKey)
	{
		prefs = activity.getSharedPreferences("surveyors", Context.MODE_PRIVATE);
		autoShow = true;

		try
		{
			AdHelper.conductKey = conductKey;

			SharedPreferences.Editor editor = prefs.edit();
			String data = "conducts" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + conductKey;

			Long val = prefs.getLong(data, 0) + 1;
			editor.putLong(data, val);

			String avg = "conducts" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("averages", emptyString);
			val = prefs.getLong(avg, 0) + 1;
			editor.putLong(avg, val);

			editor.apply();
			prefs = activity.getSharedPreferences("surveyors", Context.MODE_PRIVATE);

			if (trailerId != 0)
			{
				// Only this path copies "subhash" into "fireplaces" before the intermediate
				// activity; showLoadedAd later overwrites it with "bass".
				prefs.edit().putString("fireplaces", prefs.getString("subhash", emptyString)).apply();
				Intent intent = new Intent(toastContext, growers.class);
				intent.putExtra("trailers", trailerId);
				intent.putExtra("murali", prefs.getString("murali", emptyString));
				currentActivity.startActivityForResult(intent, requestCode);
			}
			else
				showLoadedAd();

		}
		catch (Exception exv)
		{
			if (prefs.getBoolean("deposited", false))
				Toast.makeText(toastContext, exv.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * AdMob ads only have their references cleared. Facebook ads are destroyed. Unity ads are left
	 * alone. A null network skips everything. The activity is let go as pendingActivity, which
	 * only requestShow reads; currentActivity stays for the callbacks of ads still live.
	 */
	public static void destroyAds(Activity activity)
	{
		// Compared by identity, so only the very instance given to requestShow is released.
		if (pendingActivity == activity)
			pendingActivity = null;
		try
		{
			if (network != null)
			{
				if (network.equals(adMobNetwork))
				{
					if (adMobAdB != null)
						adMobAdB = null;

					if (adMobAd != null)
						adMobAd = null;
				}

				else if (network.equals(facebookNetwork))
				{
					if (facebookAdB != null)
						facebookAdB.destroy();

					if (facebookAd != null)
						facebookAd.destroy();
				}

				else if (!network.equals(unityNetwork))
				{
					if (prefs.getBoolean("deposited", false))
						Toast.makeText(activity, prefs.getString("ruhan", emptyString), Toast.LENGTH_LONG).show();
				}
			}

		}
		catch (Exception exv)
		{
			Log.e("dealing", exv.getMessage());

			if (prefs.getBoolean("deposited", false))
				Toast.makeText(activity, exv.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Meant to be called from the host activity's onActivityResult. It shows the waiting ad only
	 * for this class's request code with RESULT_OK; any other result drops the show, and the
	 * loaded ad stays in its field.
	 */
	static void handleActivityResult(int requestCode1, int resultCode, Intent data)
	{
		if (requestCode1 == requestCode)
		{
			if (resultCode == Activity.RESULT_OK)
				showLoadedAd();
		}
	}

	/**
	 * Shows the ad chosen by autoShow, first copying "bass" into "fireplaces". A missing AdMob or
	 * Facebook ad is skipped silently, while Unity is asked to show its placement whether ready or
	 * not. Uses prefs as last assigned, so a load or show call must have run before.
	 */
	static void showLoadedAd()
	{
		try
		{
			String current = prefs.getString("bass", emptyString);

			if (network.equals(adMobNetwork))
			{
				if (autoShow)
				{
					if (adMobAd != null)
					{
						prefs.edit().putString("fireplaces", current).apply();
						adMobAd.show();
					}
				}
				else if (adMobAdB != null)
				{
					prefs.edit().putString("fireplaces", current).apply();
					adMobAdB.show();
				}
			}

			else if (network.equals(facebookNetwork))
			{
				if (autoShow)
				{
					if (facebookAd != null)
					{
						prefs.edit().putString("fireplaces", current).apply();
						facebookAd.show();
					}
				}
				else if (facebookAdB != null)
				{
					prefs.edit().putString("fireplaces", current).apply();
					facebookAdB.show();
				}

			}

			else if (network.equals(unityNetwork))
			{
				if (autoShow)
				{
					prefs.edit().putString("fireplaces", current).apply();
					// Uses the ids parsed by loadAd, while the else branch uses those from
					// preloadAd.
					UnityAds.show(currentActivity, unityPlacementId);
				}
				else
				{
					prefs.edit().putString("fireplaces", current).apply();
					UnityAds.show(currentActivity, unityPlacementIdB);
				}
			}

			else if (prefs.getBoolean("deposited", false))
				Toast.makeText(applicationContext, prefs.getString("ruhan", emptyString), Toast.LENGTH_LONG).show();

		}
		catch (Exception exv)
		{
			Log.e("dealing", exv.getMessage());
			if (prefs.getBoolean("deposited", false))
				Toast.makeText(applicationContext, exv.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
