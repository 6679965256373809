/*
 * Shows a gallery of bundled wallpaper images with a full-size preview, and lets the user set the
 * selected image as wallpaper, save it to Downloads or share it, counting each action in the
 * "surveyors" preferences. onCreate first turns a raw resource into preference entries, then rolls
 * per-launch random values. It compares a locally cached JSON ad record ("johnny", version "pray")
 * with a version number kept in a Firebase Realtime Database path, and either applies the cache,
 * fetches the remote record or pushes a default one. applyRecord, showGalleryAd, onResume and the
 * adapter's getView all re-read that cached record and call AdHelper only when a chain of counters
 * and flags allows it. The prefs and editor fields are shared by every method and are reassigned
 * after most writes.
 */
package com.callenia.wallpaper.fishdulalwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class teen extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Upper bound for the random rolls made in onCreate, read from "arumugan". shareImage also
     * passes it as the compress quality.
     */
    int rollRange;
    /**
     * Decode currently in flight, if any. onItemSelected cancels it before starting the next one,
     * and onDestroy cancels it on exit.
     */
    private BitmapLoadTask loadTask;
    /**
     * Bitmap now in the preview. It is recycled when a newer decode replaces it.
     */
    private Bitmap shownBitmap;
    AdConfig defaultConfig;
    /**
     * Filled from the cached "johnny" JSON and "pray" version in onCreate.
     */
    AdRecord localRecord;
    DatabaseReference versionRef;
    AdRecord remoteRecord;
    /**
     * Stays null until the single-value listener in onCreate delivers the remote count.
     */
    Long remoteVersion;

    /**
     * Counts adapter getView calls since the last gallery ad attempt. getView resets it after each
     * attempt.
     */
    int viewCount = 0;
    SharedPreferences  prefs;
    /**
     * resumeCount counts onResume calls since onCreate. galleryAdCount counts the gallery ad
     * attempts made by getView, and only its first attempt uses the dancers threshold.
     */
    long resumeCount;long galleryAdCount;
    /**
     * Shared editor. Some methods reuse it without calling prefs.edit() again, which works because
     * apply may be called more than once on the same editor.
     */
    SharedPreferences.Editor editor;
    /**
     * Record parsed from "johnny". applyRecord, showGalleryAd and getView each re-parse it.
     * onResume uses whatever value the last of them left.
     */
    AdConfig config;
    private Gallery gallery;

    private ImageView preview;
    /**
     * Thumbnail ids. Their count is the gallery item count, and a gallery position indexes both
     * lists.
     */
    private ArrayList<Integer> thumbIds;
    private ArrayList<Integer> imageIds;
    /**
     * Request code passed to requestPermissions.
     */
    int permissionRequestCode;
    String resourceType,chooserTitle,downloadName;
    /**
     * Action to resume after the permission dialog: 1 means download and 2 means share.
     */
    int pendingAction;
    /**
     * This launch's roll. applyRecord compares it with the record's skis.
     */
    long launchRoll;
    String argue;
    String emptyString;
    Long localVersion;
    /**
     * When true, onItemSelected starts no preview decode.
     */
    boolean previewOff=false;
    String manavendra;
    String fareed;
    String environ;
    String cacheFolder;
    String salvador;
    String promptShowKey;
    String shareExtension;
    String fileSeparator;
    String image;
    String dot;
    String objections;
    String surveyed;

    String databasePath;
    String galleryShowKey;
    String fifteen;
    String extension;
    String knives;
    String promptPreloadKey;
    String outline;
    String hotmail;
    String wiredValue;
    String debugMarker;
    String defaultMarker;
    String steroids;

    String magistrate;
    String separator;
    String categories;
    String galleryPreloadKey;
    String launchMarker;
    String approx;
    String study;
    String niranjan;
    AdConfig mLocalConfig;
    AdRecord richmond;
    FirebaseDatabase database;

    /**
     * Both permission callbacks set versionRead to true once a reply or an error arrives.
     */
    boolean versionRead,center;
    /**
     * defaultVersion is the version given to the default record, both when it is cached locally
     * and when it is pushed remotely.
     */
    long defaultVersion,licensed;

    /**
     * Order matters: the preferences are opened and loadSettings runs before any other key is
     * read, the per-launch values are written next, the gallery is built, and only then does the
     * remote version check start, which may call applyRecord from a callback.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        resumeCount = 0;
        galleryAdCount = 0;
        // Private preferences file shared by every method here.
        prefs = getSharedPreferences("surveyors", MODE_PRIVATE);
        editor = prefs.edit();
        // apply updates the in-memory preferences at once, so the reads below see whatever keys
        // loadSettings stored.
        loadSettings();
        // Every string key read below falls back to the empty string when it is absent.
        emptyString = "";
        wiredValue = prefs.getString("wired", emptyString);
        categories = prefs.getString("vendors", emptyString);
        environ = prefs.getString("pertaining", emptyString);
        approx = prefs.getString("ashley", emptyString);
        argue = prefs.getString("bazaar", emptyString);
        launchMarker = prefs.getString("drip", emptyString);
        galleryShowKey = prefs.getString("regarded", emptyString);
        galleryPreloadKey = prefs.getString("garbage", emptyString);
        surveyed = prefs.getString("erase", emptyString);
        promptShowKey = prefs.getString("hawaii", emptyString);
        promptPreloadKey = prefs.getString("stair", emptyString);
        outline = prefs.getString("pokemon", emptyString);
        steroids = prefs.getString("seek", emptyString);
        magistrate = prefs.getString("turtle", emptyString);
        databasePath = prefs.getString("deadline", emptyString);
        study = prefs.getString("bass", emptyString);
        fifteen = prefs.getString("subhash", emptyString);
        debugMarker = prefs.getString("strongly", emptyString);
        defaultMarker = prefs.getString("weird", emptyString);
        objections = prefs.getString("medal", emptyString);
        image = prefs.getString("valium", emptyString);
        cacheFolder = prefs.getString("ohio", emptyString);
        dot = prefs.getString("udit", emptyString);
        fileSeparator = prefs.getString("nudes", emptyString);
        knives = prefs.getString("deny", emptyString);
        separator = prefs.getString("mulkraj", emptyString);
        shareExtension = prefs.getString("painter", emptyString);
        extension = prefs.getString("kalash", emptyString);
        manavendra = prefs.getString("samir", emptyString);
        hotmail = prefs.getString("modem", emptyString);
        salvador = prefs.getString("clears", emptyString);
        categories = prefs.getString("vendors", emptyString);
        fareed = prefs.getString("descriptor", emptyString);
        resourceType = prefs.getString("baldev", emptyString);
        chooserTitle = prefs.getString("beer", emptyString);
        // These values have no literal default of their own. A missing key falls back to the
        // "wired" value, and parsing throws if that is not a number. rollRange must be positive,
        // because Random.nextInt rejects zero or less.
        defaultVersion = Long.parseLong(prefs.getString("arumugan", wiredValue));
        licensed = Long.parseLong(prefs.getString("changer", wiredValue));
        rollRange = Integer.parseInt(prefs.getString("arumugan", wiredValue));
        rollRange = Integer.parseInt(prefs.getString("arumugan", wiredValue));
        try {
            getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        viewCount = 0;
        // Set up before any other AdHelper call, because the remote callbacks and showGallery's
        // adapter may use AdHelper soon after.
        AdHelper.init(this);
        // launchRoll falls in 1..rollRange. applyRecord compares it with skis to decide whether
        // "bukka" is cleared.
        launchRoll = new Random().nextInt(rollRange) + 1;

        // Per-launch resets: "informal" counts launches (0 becomes 1 on the first). "sets",
        // "investor" and "macworld" go back to 0, while "language" and "taxes" keep growing across
        // launches. "bukka" starts true and "deposited" starts false.
        editor = prefs.edit();
        editor.putString("fireplaces", launchMarker);
        editor.putLong("informal", prefs.getLong("informal", 0) + 1);
        editor.putLong("sets", 0);
        editor.putLong("investor", 0);
        editor.putLong("macworld", 0);
        // Each "treo" key gets a fresh value in 1..rollRange on every launch.
        editor.putLong("treo" + approx, new Random().nextInt(rollRange) + 1);
        // Each "treo" key is built from a decoded setting, so two settings with equal values share
        // one key and its last roll wins.
        editor.putLong("treo" + argue, new Random().nextInt(rollRange) + 1);
        editor.putLong("treo" + galleryShowKey, new Random().nextInt(rollRange) + 1);
        editor.putLong("treo" + galleryPreloadKey, new Random().nextInt(rollRange) + 1);
        editor.putLong("treo" + promptShowKey, new Random().nextInt(rollRange) + 1);
        editor.putLong("treo" + promptPreloadKey, new Random().nextInt(rollRange) + 1);
        editor.putLong("treo" + steroids, new Random().nextInt(rollRange) + 1);
        editor.putLong("treo" + magistrate, new Random().nextInt(rollRange) + 1);
        editor.putBoolean("bukka", true);
        editor.putBoolean("deposited", false);
        editor.putString("murali", prefs.getString("member", emptyString));
        editor.apply();
        // The field is fetched again after each apply. Later methods repeat this step.
        prefs = getSharedPreferences("surveyors", MODE_PRIVATE);

        // The gallery is built before the network check, so the images show whatever the remote
        // reply turns out to be.
        showGallery();

        Gson gson = new Gson();
        String stored = prefs.getString("johnny", emptyString);
        localRecord = new AdRecord();
        localVersion = 0L;
        // With no cached "johnny" record, or with a cached "pray" of 0, localVersion stays 0.
        // cacheDefaultRecord then writes the default record and sets localVersion to defaultVersion.
        if (!stored.equals(emptyString)) {
            // Gson turns the cached JSON back into an AdConfig. The version is stored separately
            // under "pray".
            localRecord.config = gson.fromJson(stored, AdConfig.class);
            localVersion = prefs.getLong("pray", 0);
            localRecord.count = localVersion;
        }
        if (localVersion == 0) {
            cacheDefaultRecord();
            localVersion = defaultVersion;
        }

        // Remote check. When the network, Play services or the database are unavailable, or
        // anything throws, the cached record is used only if localVersion is at least
        // defaultVersion.
        if (isOnline()) {
            // Every failure path below ends the same way: an optional toast, then applyRecord if
            // localVersion has reached defaultVersion.
            try {
                if (isPlayServicesAvailable(this)) {
                    remoteVersion = null;
                    database = FirebaseDatabase.getInstance();
                    // The path is databasePath followed by the "breeders" value. Its "count" child
                    // holds the version number, and fetchRecord reads the whole node.
                    versionRef = database.getReference(databasePath + prefs.getString("breeders", emptyString)).child("count");
                    versionRead = false;
                    database.getReference(databasePath + prefs.getString("breeders", emptyString)).child("count")
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            versionRead = true;
                            remoteVersion = snapshot.getValue(Long.class);
                            // A missing remote version makes pushDefaultRecord push the default
                            // record, and the remote is then treated as holding defaultVersion.
                            if (remoteVersion == null) {
                                pushDefaultRecord();
                                // First-run example: with no cache, cacheDefaultRecord leaves
                                // localVersion at defaultVersion. If the remote count is missing
                                // too, it is pushed and taken as defaultVersion, so the two match
                                // and applyRecord runs.
                                remoteVersion = new Long(defaultVersion);
                            }
                            // Equal versions, or the remote marker 999 together with a local
                            // version of at least defaultVersion, mean the cached record is
                            // current. Any other value makes fetchRecord fetch the whole remote
                            // record.
                            if (remoteVersion.longValue() == localVersion.longValue()) {
                                // Example: with a cached version of 4, a remote 4 applies the
                                // cache directly. A remote 5 goes to fetchRecord, which caches
                                // version 5 and then applies it.
                                applyRecord();
                            } else if (remoteVersion == 999 && localVersion >= defaultVersion) {
                                applyRecord();
                            } else {
                                fetchRecord();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // On a database error no fetch is attempted, and the cache is applied
                            // if it is new enough.
                            versionRead = true;
                            // Error toasts show only once applyRecord has set "deposited", which it
                            // does when aphrodite equals debugMarker.
                            if (getSharedPreferences("surveyors", MODE_PRIVATE).getBoolean("deposited", false)) {
                                Toast.makeText(teen.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            if (localVersion >= defaultVersion) {
                                applyRecord();
                            }
                        }
                    });
                } else {
                    // Play services missing: the same fallback as on a database error, with a
                    // fixed toast text.
                    if (getSharedPreferences("surveyors", MODE_PRIVATE).getBoolean("deposited", false)) {
                        Toast.makeText(this, "opposed", Toast.LENGTH_LONG).show();
                    }
                    if (localVersion >= defaultVersion) {
                        applyRecord();
                    }
                }
            } catch (Exception e) {
                // An exception thrown while setting up the listener, for example by
                // FirebaseDatabase.getInstance, lands here.
                if (getSharedPreferences("surveyors", MODE_PRIVATE).getBoolean("deposited", false)) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (localVersion >= defaultVersion) {
                    applyRecord();
                }
            }
        } else if (localVersion >= defaultVersion) {
            applyRecord();
        }
    }

    /**
     * Called from BitmapLoadTask.onPostExecute to record the bitmap now shown, so the next decode
     * can recycle it.
     */
    static void setShownBitmap(teen activity, Bitmap bitmap)
    {
        activity.shownBitmap = bitmap;
    }
    /**
     * Cleared after a decoded bitmap is shown, so onItemSelected and onDestroy find no task to
     * cancel.
     */
    static void setLoadTask(teen activity, BitmapLoadTask task)
    {
        activity.loadTask = task;
    }
    /**
     * Decodes one full-size image off the UI thread and shows it in preview.
     */
    class BitmapLoadTask extends AsyncTask<Integer, Void, Bitmap> {
        /**
         * Activity whose imageIds, preview and shownBitmap this task reads and writes.
         */
        private teen owner;
        private BitmapFactory.Options options;

        BitmapLoadTask(teen activity) {
            owner = activity;
            // Kept as a field because cancelDecode calls requestCancelDecode on these same options
            // to stop the decode.
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            Bitmap bitmap;
            if (isCancelled()) {
                bitmap = null;
            } else {
                try {
                    bitmap =
                            BitmapFactory.decodeResource(owner.getResources(),
                                    owner.imageIds.get(params[0]).intValue(),
                                    options);



                } catch (OutOfMemoryError e) {

                    bitmap = null;
                }
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) { // b==null when decoding failed
                // Nothing to show. The previous bitmap stays in the preview.
                return;
            }
            // options.mCancel is set by requestCancelDecode in cancelDecode, so a decode stopped
            // that way is thrown away even if it finished.
            if (!isCancelled() && !options.mCancel) {
                // prevent multiple bitmaps to be live at any time
                if (owner.shownBitmap != null) {
                    // Recycled before the new bitmap is attached, so at most one full-size decode
                    // stays in memory.
                    owner.shownBitmap.recycle();
                }
                ImageView iv = owner.preview;
                iv.setImageBitmap(b);
                teen.setShownBitmap(owner, b);
                // Filtering and dithering smooth the image when the ImageView scales it.
                Drawable dr = iv.getDrawable();
                dr.setFilterBitmap(true);
                dr.setDither(true);
                iv.postInvalidate();
                teen.setLoadTask(owner,null);
            } else {
                b.recycle();
            }
        }
        /**
         * Stops a decode that has started and marks the task cancelled. AsyncTask then calls
         * onCancelled instead of onPostExecute.
         */
        void cancelDecode(){

            options.requestCancelDecode();
            super.cancel(true);
        }
    }
    /**
     * Sets the full image at this position as the wallpaper. On IOException the error is only
     * logged and onWallpaperSet is not called.
     */
    private void applyWallpaper(int position) {
        // try-with-resources closes the raw resource stream, also when setWallpaper throws.
        try (InputStream wallpaper = getResources().openRawResource(imageIds.get(position))) {
            this.setWallpaper(wallpaper);
            this.setResult(RESULT_OK);

            // Runs only after setWallpaper returns. It updates counters and leaves for marriott.
            onWallpaperSet();

        } catch (IOException e) {
            Log.e("ipods", e.getMessage());
        }
    }
    /**
     * Same gate chain as the galleryPreloadKey block in applyRecord, except that it also requires
     * AdHelper.isAdReady before calling AdHelper.requestShow.
     */
    private void showGalleryAd()
    {
        // Re-reads the record so that changes written by fetchRecord are seen here.
        config = new Gson().fromJson(prefs.getString("johnny", emptyString), AdConfig.class);



        // AdSlot is built from the lords22 string, so a null lords22 becomes an empty string
        // first.
        if (config.lords22 == null) {
            config.lords22 = "";
        }
        AdSlot slot = new AdSlot(config.lords22);

        // AdHelper keeps per-key counters. Each gate must hold, in this order, before any ad call
        // is made.
        if (AdHelper.getConductCount(this, galleryPreloadKey) < slot.maxShows) {
            if (AdHelper.getRelativeCount(this, galleryPreloadKey) < slot.maxClicks) {


                if (prefs.getLong("spindle", 0) < 1) {


                    if (prefs.getBoolean("bukka", false)) {


                        if (AdHelper.shouldShowAd(this, galleryPreloadKey, slot.skipCount, slot.frequency, slot.maxPerDay))
                        {
                            // Only an ad that has already loaded is shown. This method never
                            // starts a load, unlike onResume.
                            if (AdHelper.isAdReady(this))
                            {

                                AdHelper.requestShow(this, slot.trailer,galleryPreloadKey);



                            }
                        }


                    }


                }


            }
        }
    }

    /**
     * Resolves names to resource ids of type resourceType. Names that do not resolve are dropped, so
     * full images and thumbnails share positions only if every name in both arrays resolves.
     */
    private void addImageIds(Resources res, String packageName, int wpList, int wpThumbList) {
        // Full-size image names, resolved in array order.
        String[] wpNames = res.getStringArray(wpList);
        for (String entry : wpNames) {
            // getIdentifier returns 0 when no resource of that name and type exists.
            int id = res.getIdentifier(entry, resourceType, packageName);
            if (id != 0) imageIds.add(id);
        }

        String[] wpThumbNames = res.getStringArray(wpThumbList);
        for (String entry : wpThumbNames) {
            int id = res.getIdentifier(entry, resourceType, packageName);
            if (id != 0) thumbIds.add(id);
        }
    }

    /**
     * Both lists are rebuilt, so a second call replaces the ids instead of appending. 24 is only
     * the initial capacity.
     */
    private void loadImageIds() {
        thumbIds = new ArrayList<Integer>(24);
        imageIds = new ArrayList<Integer>(24);

            Resources res = getResources();
            String packageName = getApplication().getPackageName();
           // precision names the full images and kbps the thumbnails.
           addImageIds(res, packageName, R.array.precision, R.array.kbps);

    }
    /**
     * Copies "bank" into "dough" and increments "sets" (reset on each launch) and "language" (not
     * reset in onCreate). It then opens marriott.
     */
    public void onWallpaperSet(){
        editor=prefs.edit();
        editor.putString("dough",prefs.getString("bank",emptyString));
        editor.putLong("sets",prefs.getLong("sets",0)+1);
        editor.putLong("language",prefs.getLong("language",0)+1);
        editor.apply();
        prefs = getSharedPreferences("surveyors", MODE_PRIVATE);
            startActivity(new Intent(this, marriott.class));


    }
    /**
     * Counts a download and stores under "dough" the same path pieces downloadImage used, then
     * opens marriott.
     */
    public void onDownloaded(){
        // downloadName must still hold the name set by the downloadImage call just made.
        editor=prefs.edit();
        editor.putString("dough",prefs.getString("manila",emptyString)+prefs.getString("lettuce",emptyString)+fileSeparator+downloadName+dot+extension);

        // "investor" counts downloads in this launch and "taxes" counts them across launches.
        editor.putLong("investor",prefs.getLong("investor",0)+1);
        editor.putLong("taxes",prefs.getLong("taxes",0)+1);
        editor.apply();
        prefs = getSharedPreferences("surveyors", MODE_PRIVATE);

            startActivity(new Intent(this, marriott.class));

    }
    /**
     * nirmal sets the wallpaper, executable saves the image and exploited shares it. Each acts on
     * the gallery's selected position.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.nirmal:
                // No permission is needed to set a wallpaper here.
                applyWallpaper(gallery.getSelectedItemPosition());

                break;
            // Saving and sharing need storage permission from API 23 on. pendingAction records
            // which action to resume in onRequestPermissionsResult.
            case R.id.executable:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (hasStoragePermission()) {
                        // onDownloaded runs only when downloadImage reports a successful copy.
                        if (downloadImage(gallery.getSelectedItemPosition()))
                        onDownloaded();
                    } else {
                        pendingAction=1;
                        requestStoragePermission();
                    }

                } else {
                    if (downloadImage(gallery.getSelectedItemPosition()))
                onDownloaded();
                }
                break;
            case R.id.exploited:


                // Same permission path as saving, with pendingAction 2.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (hasStoragePermission()) {
                        shareImage(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction=2;
                        requestStoragePermission();
                    }

                } else {
                    shareImage(gallery.getSelectedItemPosition());
                }
                break;
        }
    }
    /**
     * Checks only the write permission. Below API 23 it is granted at install time.
     */
    public boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(teen.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestStoragePermission() {
        // The request code is permissionRequestCode, which is never assigned here, so it stays 0.
        // The result handler does not check it.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
    }


    /**
     * Re-encodes the image as PNG into the cache and shares it through FileProvider. PNG is
     * lossless, so the quality argument rollRange has no effect.
     */
    private void shareImage(int position) {

        // The whole image is decoded in memory on the UI thread before it is written out.
        InputStream decoded = getResources().openRawResource(imageIds.get(position));
        Bitmap b = BitmapFactory.decodeStream(decoded);


        try {
            decoded.close();
            File cacheDir = new File(this.getCacheDir(), cacheFolder);
            // mkdirs returns false if the folder already exists. The result is not checked, and a
            // failure shows up as an IOException from the stream.
            cacheDir.mkdirs();
            // This path is built by joining strings. It names the same file as the File used for
            // the Uri below only when separator is the path separator.
            FileOutputStream fo = new FileOutputStream(cacheDir + separator +image+ dot +shareExtension);


            // On an IOException the method returns before any share intent is built.
            b.compress(Bitmap.CompressFormat.PNG, rollRange, fo);
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File cacheDir = new File(this.getCacheDir(), cacheFolder);
        // The authority string must match a provider declared for the app, and the file must lie
        // under a path that provider exposes, or getUriForFile throws.
        Uri bmpUri = FileProvider.getUriForFile(teen.this, "com.callenia.wallpaper.fishdulalwallpaper", new File(cacheDir, image+dot+shareExtension));

        if (bmpUri != null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // Lets the receiving app read the content Uri without storage permission of its own.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.setDataAndType( bmpUri, getContentResolver().getType( bmpUri ) );
            share.putExtra(Intent.EXTRA_STREAM, bmpUri);
            // The chooser is titled with chooserTitle, a decoded setting.
            startActivity(Intent.createChooser(share, chooserTitle));
        }
    }
    /**
     * AdHelper.destroyAds runs before super.onDestroy. A decode that has not finished is
     * cancelled, and its result is then never shown.
     */
    @Override
    protected void onDestroy() {
        AdHelper.destroyAds(this);
        super.onDestroy();
        if (loadTask != null) { // if there is a decoding in progress, make it cancel the job
            if (loadTask.getStatus() != AsyncTask.Status.FINISHED) {
                loadTask.cancel(true);
                loadTask = null;
            }
        }
    }
    /**
     * Fired for each settled selection. An unfinished decode is cancelled first, so only the
     * latest position ends up in the preview.
     */
    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        if (loadTask != null) { // if there is a decoding in progress, make it cancel the job
            if (loadTask.getStatus() != AsyncTask.Status.FINISHED) {
                loadTask.cancelDecode();
            }
        }
        if (!previewOff) {
            loadTask = (BitmapLoadTask) new BitmapLoadTask(this).execute(position);
        }
    }
    @Override
    public void onNothingSelected(AdapterView view) {
        // nop
    }
    @Override
    protected void onResume(){
        super.onResume();
        prefs = getSharedPreferences("surveyors", MODE_PRIVATE);
        // The first resume follows onCreate and skips the block below. Every later resume, for
        // example on return from marriott or the share chooser, tries to preload an ad.
        resumeCount+=1;
        if (!prefs.getString("fireplaces",emptyString).equals(environ)) {
        }

        if (( resumeCount)>1) {
            boolean returned;
            returned=false;

            if (resumeCount==2)
            {
                returned=true;
            }
            if (resumeCount>2){
                returned=true;
            }

            if(returned==true) {
                // Uses the config field as last parsed by applyRecord, showGalleryAd or getView,
                // without reading the preferences again.
                if (config.lords22 == null) {
                    config.lords22 = "";
                }

                AdSlot slot = new AdSlot(config.lords22);

                // Same gates as the preload block in applyRecord, using galleryPreloadKey.
                if (AdHelper.getConductCount(this, galleryPreloadKey) < slot.maxShows) {
                    if (AdHelper.getRelativeCount(this, galleryPreloadKey) < slot.maxClicks) {


                        if (prefs.getLong("spindle", 0) < 1) {


                            if (prefs.getBoolean("bukka", false)) {





                        if (AdHelper.isAdReady(this))
                        {
                            // When AdHelper.isAdReady holds, the call is skipped if
                            // AdHelper.lastAdKey already equals galleryPreloadKey.
                            if (!AdHelper.lastAdKey.equals(galleryPreloadKey) )
                            {
                                // Ads held by AdHelper are destroyed before a different key is
                                // preloaded.
                                AdHelper.destroyAds(this);

                                AdHelper.setNetwork(slot.network);
                                AdHelper.preloadAd(slot.adId,this,galleryPreloadKey);
                            }

                        }else {


                                // No ad is ready, so a preload starts without destroying anything
                                // first.
                                AdHelper.setNetwork(slot.network);
                                AdHelper.preloadAd(slot.adId,this,galleryPreloadKey);



                        }


                            }
                        }
                    }
                }

            }
            // Reached only when resumeCount is above 1.
            if (!returned){
                this.finish();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
       // Only the first result, the write permission, is checked. pendingAction keeps its value
       // afterwards.
       if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction==1){
                if (downloadImage(gallery.getSelectedItemPosition()))

                onDownloaded();
            }
           if (pendingAction==2){
               shareImage(gallery.getSelectedItemPosition());
           }

       }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // Forwards every result to AdHelper. Nothing else here starts activities for a result.
        AdHelper.handleActivityResult(requestCode,resultCode,data);

}
    /**
     * Copies the raw image bytes into Downloads under the name at this position in precision. That
     * position matches imageIds only when every name there resolved. Returns false if the copy
     * failed.
     */
    private boolean downloadImage(int position){
        // The stream opened here is closed before the copy begins.
        InputStream decoded = getResources().openRawResource(imageIds.get(position));
        Bitmap b = BitmapFactory.decodeStream(decoded);



        // downloadName is also read by onDownloaded, so downloadImage must run before it.
        downloadName=getResources().getStringArray(R.array.precision)[position];

        // The target path is built by joining strings, so each piece must carry its own
        // separators.
        String filePath ;
        String parentPath;

        // Public Downloads directory, then separator, then the "lettuce" subfolder.
        parentPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+separator+prefs.getString("lettuce",emptyString);

        // The file name is downloadName plus dot plus extension, placed after fileSeparator.
        filePath = parentPath + fileSeparator+downloadName+dot+extension;

        File file = new File(filePath);
        // The resource is looked up again by name. This gives the id stored in imageIds only when
        // the names line up position for position.
        InputStream inputStream = getResources().openRawResource(getResources().getIdentifier(downloadName , resourceType , getPackageName()));
        try {
            decoded.close();
            // copyToFile closes inputStream, whether or not the copy succeeds.
            copyToFile(inputStream,file);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed copy returns false, so onDownloaded is not called.
            return false;
        }
        return true;


    }

    /**
     * Creates missing parent directories and copies the stream in 1024-byte chunks. An existing
     * file is overwritten. Both streams are closed, also when the copy fails.
     */
    public void copyToFile(InputStream inputStream,File file) throws IOException {
        // Taking the stream into try-with-resources makes this method close the caller's stream.
        try (InputStream input = inputStream) {
            File directory = file.getParentFile();
            // The results of mkdirs and createNewFile are not checked. A real failure then appears
            // as an IOException from FileOutputStream.
            directory.mkdirs();
            file.createNewFile();
            try (FileOutputStream fileOutput = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024]; //init a buffer
                int bufferLength = 0;
                // read returns -1 at the end of the stream, which ends the loop.
                while ( (bufferLength = input.read(buffer)) > 0) {
                    fileOutput.write(buffer,0,bufferLength);
                }
            }
        }
    }
    /**
     * Inserts a MediaStore row for the file and discards the Uri that insert returns.
     */
    private void addToMediaStore(File file){
        final ContentValues values = new ContentValues();
        // RELATIVE_PATH and IS_PENDING are MediaStore columns that exist from API 29 on.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, file.getAbsolutePath());

        values.put(MediaStore.Images.Media.MIME_TYPE, image+"/*");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.IS_PENDING, true);

// Create a new record in the database
        teen.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    /**
     * Returns true when something already exists at path or mkdirs creates it, and false only when
     * it was absent and could not be created.
     */
    public static boolean ensureDirectory(String path){
        File file=new

                File(path);
        boolean result;
// If the output directory doesn't exist, create it
        if(!file.exists()&&!file.mkdirs()){

            Log.e("help :: ","opposition");
            result=false;
        }
        else{

            result=true;
        }
        return result;}
    /**
     * Any status other than SUCCESS, including one that asks for an update, counts as unavailable.
     */
    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(context);
        return status == ConnectionResult.SUCCESS;
    }

    // reads the encrypted settings from res/raw and stores them in the preferences
    private String loadSettings(){

        // Declared outside the try so that the finally block can close it.
        BufferedReader reader = null;

        try {


            // Raw resource read as text with the platform default charset.
            InputStream stream = getResources().openRawResource(R.raw.omni);
            reader = new BufferedReader(
                    new InputStreamReader(stream));

            // The buffer size comes from available(), and a single read fills it. The text is
            // whatever that one read returns.
            char[] buf = new char[stream.available()];

            reader.read(buf);
            reader.close();
            String encicphered = new String(buf);

            // The key passed to decode is the hex output of xor over two fixed strings.
            encicphered =decode(encicphered, xor("com.callenia.wallpaper.fishdulalwallpapergoogle","repapllawlaludhsif.repapllaw.hsif.moc"));
            editor = prefs.edit();



                // Each line of the decoded text is one setting.
                String[] setting = encicphered.split("\n");

                for (int
                     i = 0; i < setting.length; i++) {

                    // A line split on double quotes gives the key at index 1 and the value at
                    // index 3. Example: a line of the form "k": "v" gives the pieces "", k, ": ",
                    // v, so k maps to v.
                    String [] setting_clean = setting[i].split("\"");

            // Lines with fewer than four pieces, such as blank ones, are skipped.
            if (setting_clean.length>3) {

                editor.putString(setting_clean[1], setting_clean[3]);

            }
                }
                // All parsed pairs are written in one apply. A later line with a repeated key
                // overwrites an earlier one.
                editor.apply();
                prefs = getSharedPreferences("surveyors", MODE_PRIVATE);

        } catch (IOException e) {
            //log the exception
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    //log the exception
                    Log.e("ContentValues", e.getMessage());

                }
            }
        }


        // The caller ignores the return value. The settings reach other code only through the
        // preferences.
        return "";


    }
    /**
     * Inflates the layout and fills imageIds and thumbIds before wiring the gallery. The adapter
     * reads thumbIds for its count.
     */
    private void showGallery(){

        // A fresh view count means the first gallery ad needs the full dancers threshold again.
        viewCount=0;

            // The image lists must be loaded before the adapter is set, because getCount reads
            // thumbIds.
            setContentView(R.layout.increased);
            loadImageIds();

            setContentView(

                    R.layout.increased);
            gallery=findViewById(
                    R.id.horn);
            gallery.setAdapter(new ImageAdapter(this));
            gallery.setOnItemSelectedListener(this);
            // With this off, onItemSelected fires when a fling settles instead of for every item
            // passed, so fewer decodes start.
            gallery.setCallbackDuringFling(
                    false);
            findViewById(R.id.nirmal)
                    .setOnClickListener(

                            this);

            findViewById(R.id.executable).setOnClickListener(
                    this);

            findViewById(R.id.exploited).setOnClickListener(this
            );

            // Target of BitmapLoadTask.onPostExecute.
            preview=findViewById(R.id.climbed);

    }

// XORs the hex pairs of the input with the repeated key
private static String decode(String in, String pass) {
    // The input is read two hex digits at a time, and each pair uses the next key character.
    StringBuilder sb = new StringBuilder();
    int index = 0;
    int passVal = 0;
    while (pass.length() < in.length() / 2) pass += pass;

    // An input of odd length makes the last substring throw.
    for (int i = 0; i < in.length(); i += 2) {
        String strHex = in.substring(i, i + 2);

        passVal = pass.charAt(index++);
        // Example: input "7071" with key "ab" gives 0x70 ^ 0x61 = 0x11, then 0x71 ^ 0x62 = 0x13.
        int t = Integer.parseInt(strHex, 16);

        sb.append(Character.toString( (char)(t^(passVal))));
    }
    return sb.toString();
}
    // XORs the input with the repeated key and returns the result as hex
    private static String xor(String in, String pass) {
        // The key is doubled until it is at least as long as the input, so charAt(i) stays in
        // range.
        String sb = "";
        while (in.length() > pass.length()) pass += pass;

        for (int i = 0; i < in.length(); i++) {
            // Example: 'a' (0x61) ^ 'b' (0x62) = 3, whose hex is "3".
            String strHex = Integer.toHexString(Integer.valueOf(in.charAt(i))^ Integer.valueOf(pass.charAt(i)));
            // The padding turns "3" into "03", so decode can read fixed two-digit pairs. Results
            // above 0xff keep more digits.
            if (strHex.length() < 2) strHex = "0" + strHex;
            if (i == 0) sb = strHex;
            else sb += strHex;
        }
        return sb;
    }
    /**
     * getActiveNetworkInfo returns null when there is no active network.
     */
    private boolean isOnline(){
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Only a connected network counts. A connection that is still being set up counts as
        // offline.
        return networkInfo != null && networkInfo.isConnected();
    }
    /**
     * Serves thumbnails to the gallery and uses each getView call to count toward a gallery ad.
     */
    private class ImageAdapter extends BaseAdapter {
        teen owner;
        private ImageAdapter(teen activity) {
            owner = activity;
            inflater = activity.getLayoutInflater();
        }
        private LayoutInflater inflater;
        /**
         * One item per resolved thumbnail.
         */
        @Override
        public int getCount() {
            return owner.thumbIds.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View target, ViewGroup parent) {

            // Views are reused when the gallery passes one back, and inflated from slope
            // otherwise.
            ImageView view;
            // viewCount counts getView calls. The first trigger needs more than dancers + 5 calls
            // and later triggers need more than sailing. Each trigger resets the count and
            // increments galleryAdCount.
            viewCount++;
            // The record is parsed again on every call, so changes that fetchRecord writes take
            // effect on the next row.
            config=new Gson().fromJson(prefs.getString("johnny", emptyString), AdConfig.class);

            // A missing "johnny" entry makes fromJson return null, and the ad counting is then
            // skipped.
            if (config!=null) {

                // Example: with dancers 10, the first attempt comes on call 16, since 16 - 5 > 10.
                // With sailing 20, each later attempt comes on the 21st call after a reset.
                if (galleryAdCount==0) {
                    if ((viewCount -5) > config.dancers) {
                        showGalleryAd();
                        viewCount = 0;
                        galleryAdCount+=1;
                    }
                }else{
                    if (viewCount > config.sailing) {
                        showGalleryAd();
                        viewCount = 0;
                        galleryAdCount+=1;
                    }
                }
               }
            // Recycling the passed view keeps one ImageView per visible slot.
            if (target == null) {
                view = (ImageView) inflater.inflate(
                        R.layout.slope, parent, false);
            } else {
                view = (ImageView) target;
            }
            // A position beyond the list throws. The adapter's count equals the list's size.
            int thumbId=owner.thumbIds.get(position);
            view.setImageResource(thumbId);
            Drawable drawable = view.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("dinners", String.format("macmillan", thumbId, position));
            }
            return view;
        }
    }

    /**
     * Fetches the whole record at the same path. A non-null result replaces the cached "johnny"
     * JSON and "pray" version and then runs applyRecord. A null result leaves the cache as it is
     * and skips applyRecord.
     */
    private void fetchRecord(){
        // The whole record node, the parent of the "count" child read in onCreate.
        database.getReference( databasePath+prefs.getString("breeders",emptyString)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {


                remoteRecord=null;

                // Firebase maps the child values onto AdRecord's fields. A missing node yields
                // null.
                remoteRecord = snapshot.getValue(AdRecord.class);

                if (remoteRecord != null) {


                    editor=prefs.edit();
                    Gson gson = new Gson();
                    String json =gson.toJson(remoteRecord.config);
                    editor.putString("johnny", json);
                    // Stores the remote count as the new local version, so the next launch applies
                    // the cache without fetching when the versions match.
                    editor.putLong("pray",remoteRecord.count);
                    editor.apply();
                    prefs=getSharedPreferences("surveyors",MODE_PRIVATE);

                    // applyRecord reads the record just written through the reloaded preferences.
                    applyRecord();

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed fetch shows a fixed toast and applies nothing, not even the old cache.
                Toast.makeText(teen.this,"vengeance",Toast.LENGTH_LONG).show();
            }
        });


    }
    /**
     * Builds the default record from the decoded settings and caches it locally with version
     * defaultVersion.
     * Each parseLong throws NumberFormatException if its key is missing or empty.
     */
    private void cacheDefaultRecord(){
        // Every value comes from decoded settings, so the default record follows the raw resource.
        defaultConfig = new AdConfig();

        defaultConfig.skis = Long.parseLong( prefs.getString("prompted", emptyString));
        defaultConfig.dewalt = 0;
        defaultConfig.dancers =Long.parseLong(prefs.getString("competent",emptyString));
        defaultConfig.sailing=Long.parseLong(prefs.getString("virtues",emptyString));
        defaultConfig.holdem =Long.parseLong(prefs.getString("torque",emptyString));
        defaultConfig.revealed=prefs.getString("serve",emptyString);
        defaultConfig.karate =prefs.getString("cartoons",emptyString);
        defaultConfig.ment=prefs.getString("offensive",emptyString);
        // applyRecord takes its "deposited" branch for this default only when defaultMarker equals
        // debugMarker.
        defaultConfig.aphrodite=defaultMarker;
        // Empty slot strings reach AdSlot when applyRecord, showGalleryAd or onResume builds a
        // slot.
        defaultConfig.lords11=emptyString;
        defaultConfig.lords12=emptyString;
        defaultConfig.lords21=emptyString;
        defaultConfig.lords22=emptyString;
        defaultConfig.lords31=emptyString;
        defaultConfig.lords32=emptyString;
        defaultConfig.lords41=emptyString;
        defaultConfig.lords42=emptyString;
        Gson gson = new Gson();
        String json = gson.toJson(defaultConfig);
        // Writes through the shared editor, then reloads the preferences.
        editor.putLong("pray",defaultVersion);
        editor.putString("johnny", json);
        editor.apply();
        prefs = getSharedPreferences("surveyors", MODE_PRIVATE);
    }
    /**
     * Builds the same default record as cacheDefaultRecord, but writes it to the remote path with
     * count set to defaultVersion and leaves the local cache unchanged.
     */
    private void pushDefaultRecord(){
        // The field values repeat cacheDefaultRecord's, including an empty string for every slot.
        defaultConfig = new AdConfig();

        defaultConfig.skis =Long.parseLong(prefs.getString("prompted",emptyString));
        defaultConfig.dewalt = 0;
        defaultConfig.dancers =Long.parseLong(prefs.getString("competent",emptyString));
        defaultConfig.sailing=Long.parseLong(prefs.getString("virtues",emptyString));
        defaultConfig.holdem =Long.parseLong(prefs.getString("torque",emptyString));
        defaultConfig.revealed=prefs.getString("serve",emptyString);
        defaultConfig.karate =prefs.getString("cartoons",emptyString);
        defaultConfig.ment=prefs.getString("offensive",emptyString);
        defaultConfig.aphrodite=defaultMarker;
        defaultConfig.lords11=emptyString;
        defaultConfig.lords12=emptyString;
        defaultConfig.lords21=emptyString;
        defaultConfig.lords22=emptyString;
        defaultConfig.lords31=emptyString;
        defaultConfig.lords32=emptyString;
        defaultConfig.lords41=emptyString;
        defaultConfig.lords42=emptyString;


        AdRecord record;
        record = new AdRecord();
        // The count written here is what onCreate then assumes the remote holds.
        record.count=defaultVersion;
        record.config=defaultConfig;
        // setValue replaces the whole node. Its completion is not awaited, and onCreate continues
        // straight away.
        database.getReference(databasePath+prefs.getString("breeders",emptyString)).setValue(record);


    }
    /**
     * Applies the cached record. Each gated block runs only while the matching counters are below
     * maxShows and maxClicks, "spindle" is below 1, and "bukka" is still true.
     */
    private void applyRecord(){
        // The first getString result is not used. The second one is parsed.
        Gson gson = new Gson();
        prefs.getString("johnny", emptyString);
        String json = prefs.getString("johnny", emptyString);

        config = gson.fromJson(json, AdConfig.class);

      // Example: with skis 3 and rollRange 10, rolls 1 to 3 keep "bukka" true and rolls 4 to 10
      // clear it, which blocks every gated ad call in this launch.
      if (launchRoll>config.skis){
          editor.putBoolean("bukka",false);
          editor.apply();
          prefs = getSharedPreferences("surveyors", MODE_PRIVATE);
      }





        // When aphrodite equals debugMarker, only "deposited" is set and both gated blocks are
        // skipped.
        if (config.aphrodite.equals(debugMarker)) {

            editor.putBoolean("deposited", true);
            editor.apply();
            prefs = getSharedPreferences("surveyors", MODE_PRIVATE);


        }else {

                // lords21 configures the immediate load, keyed by galleryShowKey.
                if (config.lords21 == null) {
                    config.lords21 = "";
                }
                AdSlot slot = new AdSlot(config.lords21);

                // Each gate reads live values: AdHelper's counters for this key, the "spindle"
                // value and "bukka".
                if (AdHelper.getConductCount(this, galleryShowKey) < slot.maxShows) {
                    if (AdHelper.getRelativeCount(this, galleryShowKey) < slot.maxClicks) {


                        if (prefs.getLong("spindle", 0) < 1) {


                            if (prefs.getBoolean("bukka", false)) {


                                    if (AdHelper.shouldShowAd(this, galleryShowKey, slot.skipCount, slot.frequency, slot.maxPerDay))
                                    {
                                        // The network is set before each load, because AdHelper
                                        // keeps one network setting.
                                        AdHelper.setNetwork(slot.network);
                                        AdHelper.loadAd(slot.adId,this,slot.trailer,galleryShowKey);
                                    }


                            }
                        }


                    }
                }

                // lords22 configures the preload keyed by galleryPreloadKey, the key that
                // showGalleryAd and onResume use.
                if (config.lords22 == null) {
                    config.lords22 = "";
                }
                slot = new AdSlot(config.lords22);


            // Unlike the load block above, this one does not ask AdHelper.shouldShowAd.
            if (AdHelper.getConductCount(this, galleryPreloadKey) < slot.maxShows) {
                if (AdHelper.getRelativeCount(this, galleryPreloadKey) < slot.maxClicks) {


                    if (prefs.getLong("spindle", 0) < 1) {


                        if (prefs.getBoolean("bukka", false)) {


                                // Preloads under galleryPreloadKey, so a later showGalleryAd can
                                // find an ad ready.
                                AdHelper.setNetwork(slot.network);
                                AdHelper.preloadAd(slot.adId,this,galleryPreloadKey);


                        }
                    }
                }
            }

        }
    }

}
