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
    int spas;
    private BitmapLoadTask briefs;
    private Bitmap blocker;
    AdConfig chandler;
    AdRecord fourth;
    DatabaseReference badminton;
    AdRecord citizen;
    Long inlet;

    int affected = 0;
    SharedPreferences  padmesh;
    long mattresses;long evelyn;
    SharedPreferences.Editor isis;
    AdConfig harishankar;
    private Gallery damian;

    private ImageView boudhayan;
    private ArrayList<Integer> dynamics;
    private ArrayList<Integer> hunt;
    int anamitra;
    String rajat,catalan,gallery;
    int manifesto;
    long campbell;
    String argue;
    String absurd;
    Long parker;
    boolean eminent=false;
    String manavendra;
    String fareed;
    String environ;
    String extract;
    String salvador;
    String champ;
    String retailers;
    String tires;
    String jyestha;
    String believing;
    String objections;
    String surveyed;

    String walden;
    String retriever;
    String fifteen;
    String marlboro;
    String knives;
    String molecule;
    String outline;
    String hotmail;
    String audited;
    String expat;
    String maximum;
    String steroids;

    String magistrate;
    String national;
    String categories;
    String winme;
    String musicians;
    String approx;
    String study;
    String niranjan;
    AdConfig mLocalConfig;
    AdRecord richmond;
    FirebaseDatabase radios;

    boolean chakshu,center;
    long ties,licensed;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mattresses = 0;
        evelyn = 0;
        padmesh = getSharedPreferences("surveyors", MODE_PRIVATE);
        isis = padmesh.edit();
        palanisami();
        absurd = "";
        audited = padmesh.getString("wired", absurd);
        categories = padmesh.getString("vendors", absurd);
        environ = padmesh.getString("pertaining", absurd);
        approx = padmesh.getString("ashley", absurd);
        argue = padmesh.getString("bazaar", absurd);
        musicians = padmesh.getString("drip", absurd);
        retriever = padmesh.getString("regarded", absurd);
        winme = padmesh.getString("garbage", absurd);
        surveyed = padmesh.getString("erase", absurd);
        champ = padmesh.getString("hawaii", absurd);
        molecule = padmesh.getString("stair", absurd);
        outline = padmesh.getString("pokemon", absurd);
        steroids = padmesh.getString("seek", absurd);
        magistrate = padmesh.getString("turtle", absurd);
        walden = padmesh.getString("deadline", absurd);
        study = padmesh.getString("bass", absurd);
        fifteen = padmesh.getString("subhash", absurd);
        expat = padmesh.getString("strongly", absurd);
        maximum = padmesh.getString("weird", absurd);
        objections = padmesh.getString("medal", absurd);
        jyestha = padmesh.getString("valium", absurd);
        extract = padmesh.getString("ohio", absurd);
        believing = padmesh.getString("udit", absurd);
        tires = padmesh.getString("nudes", absurd);
        knives = padmesh.getString("deny", absurd);
        national = padmesh.getString("mulkraj", absurd);
        retailers = padmesh.getString("painter", absurd);
        marlboro = padmesh.getString("kalash", absurd);
        manavendra = padmesh.getString("samir", absurd);
        hotmail = padmesh.getString("modem", absurd);
        salvador = padmesh.getString("clears", absurd);
        categories = padmesh.getString("vendors", absurd);
        fareed = padmesh.getString("descriptor", absurd);
        rajat = padmesh.getString("baldev", absurd);
        catalan = padmesh.getString("beer", absurd);
        // These values have no literal default of their own. A missing key falls back to the
        // "wired" value, and parsing throws if that is not a number. spas must be positive,
        // because Random.nextInt rejects zero or less.
        ties = Long.parseLong(padmesh.getString("arumugan", audited));
        licensed = Long.parseLong(padmesh.getString("changer", audited));
        spas = Integer.parseInt(padmesh.getString("arumugan", audited));
        spas = Integer.parseInt(padmesh.getString("arumugan", audited));
        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        affected = 0;
        AdHelper.init(this);
        // campbell falls in 1..spas. passengers compares it with skis to decide whether "bukka" is
        // cleared.
        campbell = new Random().nextInt(spas) + 1;

        isis = padmesh.edit();
        isis.putString("fireplaces", musicians);
        isis.putLong("informal", padmesh.getLong("informal", 0) + 1);
        isis.putLong("sets", 0);
        isis.putLong("investor", 0);
        isis.putLong("macworld", 0);
        // Each "treo" key gets a fresh value in 1..spas on every launch.
        isis.putLong("treo" + approx, new Random().nextInt(spas) + 1);
        isis.putLong("treo" + argue, new Random().nextInt(spas) + 1);
        isis.putLong("treo" + retriever, new Random().nextInt(spas) + 1);
        isis.putLong("treo" + winme, new Random().nextInt(spas) + 1);
        isis.putLong("treo" + champ, new Random().nextInt(spas) + 1);
        isis.putLong("treo" + molecule, new Random().nextInt(spas) + 1);
        isis.putLong("treo" + steroids, new Random().nextInt(spas) + 1);
        isis.putLong("treo" + magistrate, new Random().nextInt(spas) + 1);
        isis.putBoolean("bukka", true);
        isis.putBoolean("deposited", false);
        isis.putString("murali", padmesh.getString("member", absurd));
        isis.apply();
        padmesh = getSharedPreferences("surveyors", MODE_PRIVATE);

        risen();

        Gson gson = new Gson();
        String stored = padmesh.getString("johnny", absurd);
        fourth = new AdRecord();
        parker = 0L;
        // With no cached "johnny" record, or with a cached "pray" of 0, parker stays 0. indicators
        // then writes the default record and sets parker to ties.
        if (!stored.equals(absurd)) {
            fourth.config = gson.fromJson(stored, AdConfig.class);
            parker = padmesh.getLong("pray", 0);
            fourth.count = parker;
        }
        if (parker == 0) {
            indicators();
            parker = ties;
        }

        // Remote check. When the network, Play services or the database are unavailable, or
        // anything throws, the cached record is used only if its version parker is at least ties.
        if (churchill()) {
            try {
                if (proquest(this)) {
                    inlet = null;
                    radios = FirebaseDatabase.getInstance();
                    badminton = radios.getReference(walden + padmesh.getString("breeders", absurd)).child("count");
                    chakshu = false;
                    radios.getReference(walden + padmesh.getString("breeders", absurd)).child("count")
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            chakshu = true;
                            inlet = snapshot.getValue(Long.class);
                            // A missing remote version makes gave push the default record, and the
                            // remote is then treated as holding version ties.
                            if (inlet == null) {
                                gave();
                                inlet = new Long(ties);
                            }
                            // Equal versions, or the remote marker 999 together with a local
                            // version of at least ties, mean the cached record is current. Any
                            // other value makes edits fetch the whole remote record.
                            if (inlet.longValue() == parker.longValue()) {
                                passengers();
                            } else if (inlet == 999 && parker >= ties) {
                                passengers();
                            } else {
                                edits();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            chakshu = true;
                            // Error toasts show only once passengers has set "deposited", which it
                            // does when aphrodite equals expat.
                            if (getSharedPreferences("surveyors", MODE_PRIVATE).getBoolean("deposited", false)) {
                                Toast.makeText(teen.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            if (parker >= ties) {
                                passengers();
                            }
                        }
                    });
                } else {
                    if (getSharedPreferences("surveyors", MODE_PRIVATE).getBoolean("deposited", false)) {
                        Toast.makeText(this, "opposed", Toast.LENGTH_LONG).show();
                    }
                    if (parker >= ties) {
                        passengers();
                    }
                }
            } catch (Exception e) {
                if (getSharedPreferences("surveyors", MODE_PRIVATE).getBoolean("deposited", false)) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (parker >= ties) {
                    passengers();
                }
            }
        } else if (parker >= ties) {
            passengers();
        }
    }

    static void setBlocker(teen activity, Bitmap bitmap)
    {
        activity.blocker = bitmap;
    }
    static void setBriefs(teen activity, BitmapLoadTask task)
    {
        activity.briefs = task;
    }
    /**
     * Decodes one full-size image off the UI thread and shows it in boudhayan.
     */
    class BitmapLoadTask extends AsyncTask<Integer, Void, Bitmap> {
        private teen owner;
        private BitmapFactory.Options recon;

        BitmapLoadTask(teen activity) {
            owner = activity;
            recon = new BitmapFactory.Options();
            recon.inDither = false;
            recon.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            Bitmap bitmap;
            // A task cancelled before it starts returns null, which onPostExecute ignores.
            if (isCancelled()) {
                bitmap = null;
            } else {
                try {
                    bitmap =
                            BitmapFactory.decodeResource(owner.getResources(),
                                    owner.hunt.get(params[0]).intValue(),
                                    recon);



                } catch (OutOfMemoryError e) {

                    bitmap = null;
                }
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) { // b==null when decoding failed
                return;
            }
            // recon.mCancel is set by requestCancelDecode in intra, so a decode stopped that way
            // is thrown away even if it finished.
            if (!isCancelled() && !recon.mCancel) {
                // prevent multiple bitmaps to be live at any time
                if (owner.blocker != null) {
                    owner.blocker.recycle();
                }
                ImageView iv = owner.boudhayan;
                iv.setImageBitmap(b);
                teen.setBlocker(owner, b);
                Drawable dr = iv.getDrawable();
                dr.setFilterBitmap(true);
                dr.setDither(true);
                iv.postInvalidate();
                teen.setBriefs(owner,null);
            } else {
                b.recycle();
            }
        }
        /**
         * Stops both the native decode and the task, so a quick scroll does not queue full
         * decodes.
         */
        void intra(){

            recon.requestCancelDecode();
            super.cancel(true);
        }
    }
    /**
     * Sets the full image at this position as the wallpaper. On IOException the error is only
     * logged and dominant is not called.
     */
    private void delivered(int position) {
        try (InputStream wallpaper = getResources().openRawResource(hunt.get(position))) {
            this.setWallpaper(wallpaper);
            this.setResult(RESULT_OK);

            dominant();

        } catch (IOException e) {
            Log.e("ipods", e.getMessage());
        }
    }
    /**
     * Same gate chain as the winme block in passengers, except that it also requires AdHelper.isAdReady
     * before calling AdHelper.requestShow.
     */
    private void parrot()
    {
        harishankar = new Gson().fromJson(padmesh.getString("johnny", absurd), AdConfig.class);

        AdConfig ichiro=harishankar;


        if (ichiro.lords22 == null) {
            ichiro.lords22 = "";
        }
        AdSlot chase = new AdSlot(ichiro.lords22);

        if (AdHelper.getConductCount(this, winme) < chase.maxShows) {
            if (AdHelper.getRelativeCount(this, winme) < chase.maxClicks) {


                if (padmesh.getLong("spindle", 0) < 1) {


                    if (padmesh.getBoolean("bukka", false)) {


                        if (AdHelper.shouldShowAd(this, winme, chase.skipCount, chase.frequency, chase.maxPerDay))
                        {
                            if (AdHelper.isAdReady(this))
                            {

                                AdHelper.requestShow(this, chase.trailer,winme);



                            }
                        }


                    }


                }


            }
        }
    }

    /**
     * Resolves names to resource ids of type rajat. Names that do not resolve are dropped, so full
     * images and thumbnails share positions only if every name in both arrays resolves.
     */
    private void shelton(Resources res, String packageName, int wpList, int wpThumbList) {
        String[] wpNames = res.getStringArray(wpList);
        for (String entry : wpNames) {
            int id = res.getIdentifier(entry, rajat, packageName);
            if (id != 0) hunt.add(id);
        }

        String[] wpThumbNames = res.getStringArray(wpThumbList);
        for (String entry : wpThumbNames) {
            int id = res.getIdentifier(entry, rajat, packageName);
            if (id != 0) dynamics.add(id);
        }
    }

    private void humble() {
        // 24 is only the starting capacity. The lists grow with the arrays.
        dynamics = new ArrayList<Integer>(24);
        hunt = new ArrayList<Integer>(24);

            Resources res = getResources();
            String packageName = getApplication().getPackageName();
           shelton(res, packageName, R.array.precision, R.array.kbps);

    }
    /**
     * Counts a wallpaper set and then opens marriott. apply writes asynchronously, and the re-read
     * picks up the in-memory values.
     */
    public void dominant(){
        isis=padmesh.edit();
        isis.putString("dough",padmesh.getString("bank",absurd));
        isis.putLong("sets",padmesh.getLong("sets",0)+1);
        isis.putLong("language",padmesh.getLong("language",0)+1);
        isis.apply();
        padmesh = getSharedPreferences("surveyors", MODE_PRIVATE);
            startActivity(new Intent(this, marriott.class));


    }
    /**
     * Counts a download and stores under "dough" the same path pieces clever used, then opens
     * marriott.
     */
    public void macros(){
        isis=padmesh.edit();
        isis.putString("dough",padmesh.getString("manila",absurd)+padmesh.getString("lettuce",absurd)+tires+gallery+believing+marlboro);

        isis.putLong("investor",padmesh.getLong("investor",0)+1);
        isis.putLong("taxes",padmesh.getLong("taxes",0)+1);
        isis.apply();
        padmesh = getSharedPreferences("surveyors", MODE_PRIVATE);

            startActivity(new Intent(this, marriott.class));

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.nirmal:
                delivered(damian.getSelectedItemPosition());

                break;
            // Saving and sharing need storage permission from API 23 on. manifesto records which
            // action to resume in onRequestPermissionsResult.
            case R.id.executable:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (kimberly()) {
                        if (clever(damian.getSelectedItemPosition()))
                        macros();
                    } else {
                        manifesto=1;
                        offshore();
                    }

                } else {
                    if (clever(damian.getSelectedItemPosition()))
                macros();
                }
                break;
            case R.id.exploited:


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (kimberly()) {
                        therapies(damian.getSelectedItemPosition());
                    } else {
                        manifesto=2;
                        offshore();
                    }

                } else {
                    therapies(damian.getSelectedItemPosition());
                }
                break;
        }
    }
    public boolean kimberly() {
        int result = ContextCompat.checkSelfPermission(teen.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void offshore() {
        // The request code is anamitra, which is never assigned here, so it stays 0. The result
        // handler does not check it.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, anamitra);
    }


    /**
     * Re-encodes the image as PNG into the cache and shares it through FileProvider. PNG is
     * lossless, so the quality argument spas has no effect.
     */
    private void therapies(int position) {

        InputStream decoded = getResources().openRawResource(hunt.get(position));
        Bitmap b = BitmapFactory.decodeStream(decoded);


        try {
            decoded.close();
            File cacheDir = new File(this.getCacheDir(), extract);
            cacheDir.mkdirs();
            // This path is built by joining strings. It names the same file as the File used for
            // the Uri below only when national supplies the separator.
            FileOutputStream fo = new FileOutputStream(cacheDir + national +jyestha+ believing +retailers);


            b.compress(Bitmap.CompressFormat.PNG, spas, fo);
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File cacheDir = new File(this.getCacheDir(), extract);
        // The authority must match the FileProvider declared for this package, or getUriForFile
        // throws.
        Uri bmpUri = FileProvider.getUriForFile(teen.this, "com.callenia.wallpaper.fishdulalwallpaper", new File(cacheDir, jyestha+believing+retailers));

        if (bmpUri != null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // The receiving app gets read access only to this Uri.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.setDataAndType( bmpUri, getContentResolver().getType( bmpUri ) );
            share.putExtra(Intent.EXTRA_STREAM, bmpUri);
            startActivity(Intent.createChooser(share, catalan));
        }
    }
    @Override
    protected void onDestroy() {
        AdHelper.destroyAds(this);
        super.onDestroy();
        // An unfinished decode is cancelled so it does not touch the views after the activity is
        // gone.
        if (briefs != null) { // if there is a decoding in progress, make it cancel the job
            if (briefs.getStatus() != AsyncTask.Status.FINISHED) {
                briefs.cancel(true);
                briefs = null;
            }
        }
    }
    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Cancels any unfinished decode before starting one for the newly selected position.
        if (briefs != null) { // if there is a decoding in progress, make it cancel the job
            if (briefs.getStatus() != AsyncTask.Status.FINISHED) {
                briefs.intra();
            }
        }
        if (!eminent) {
            briefs = (BitmapLoadTask) new BitmapLoadTask(this).execute(position);
        }
    }
    @Override
    public void onNothingSelected(AdapterView view) {
        // nop
    }
    @Override
    protected void onResume(){
        super.onResume();
        padmesh = getSharedPreferences("surveyors", MODE_PRIVATE);
        mattresses+=1;
        if (!padmesh.getString("fireplaces",absurd).equals(environ)) {
        }

        // The first resume follows onCreate and is skipped. The gates below run from the second
        // resume on.
        if (( mattresses)>1) {
            boolean umesh;
            umesh=false;

            if (mattresses==2)
            {
                umesh=true;
            }
            if (mattresses>2){
                umesh=true;
            }

            if(umesh==true) {
                if (harishankar.lords22 == null) {
                    harishankar.lords22 = "";
                }

                AdSlot hermann = new AdSlot(harishankar.lords22);

                if (AdHelper.getConductCount(this, winme) < hermann.maxShows) {
                    if (AdHelper.getRelativeCount(this, winme) < hermann.maxClicks) {


                        if (padmesh.getLong("spindle", 0) < 1) {


                            if (padmesh.getBoolean("bukka", false)) {





                        if (AdHelper.isAdReady(this))
                        {
                            // When AdHelper.isAdReady holds, the call is skipped if AdHelper.lastAdKey
                            // already equals winme.
                            if (!AdHelper.lastAdKey.equals(winme) )
                            {
                                AdHelper.destroyAds(this);

                                AdHelper.setNetwork(hermann.network);
                                AdHelper.preloadAd(hermann.adId,this,winme);
                            }

                        }else {


                                AdHelper.setNetwork(hermann.network);
                                AdHelper.preloadAd(hermann.adId,this,winme);



                        }


                            }
                        }
                    }
                }

            }
            if (!umesh){
                this.finish();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
       // Only the first result, WRITE_EXTERNAL_STORAGE, decides whether the pending action runs.
       if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (manifesto==1){
                if (clever(damian.getSelectedItemPosition()))

                macros();
            }
           if (manifesto==2){
               therapies(damian.getSelectedItemPosition());
           }

       }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        AdHelper.handleActivityResult(requestCode,resultCode,data);

}
    /**
     * Copies the raw image bytes into Downloads under the name at this position in precision. That
     * position matches hunt only when every name there resolved. Returns false if the copy failed.
     */
    private boolean clever(int position){
        InputStream decoded = getResources().openRawResource(hunt.get(position));
        Bitmap b = BitmapFactory.decodeStream(decoded);



        // gallery is also read by macros, so clever must run before it.
        gallery=getResources().getStringArray(R.array.precision)[position];

        String pathSuffix;
        String dirString ;
        String parentPath;
        String imageName;
        String serverLocation;

        parentPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+national+padmesh.getString("lettuce",absurd);
        pathSuffix = tires;
        imageName = gallery;
        serverLocation = believing+marlboro;

        dirString = parentPath + pathSuffix+imageName+serverLocation;

        File fileDirectory = new File(dirString);
        // The resource is looked up again by name, so it is copied unchanged and never re-encoded.
        InputStream inputStream = getResources().openRawResource(getResources().getIdentifier(imageName , rajat , getPackageName()));
        try {
            decoded.close();
            formally(inputStream,fileDirectory);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;


    }

    /**
     * Creates missing parent directories and copies the stream in 1024-byte chunks. An existing
     * file is overwritten. Both streams are closed, also when the copy fails.
     */
    public void formally(InputStream inputStream,File fileDirectory) throws IOException {
        try (InputStream input = inputStream) {
            File directory = fileDirectory.getParentFile();
            directory.mkdirs();
            fileDirectory.createNewFile();
            try (FileOutputStream fileOutput = new FileOutputStream(fileDirectory)) {
                byte[] buffer = new byte[1024]; //init a buffer
                int bufferLength = 0;
                // read returns -1 at end of stream, which ends the loop.
                while ( (bufferLength = input.read(buffer)) > 0) {
                    fileOutput.write(buffer,0,bufferLength);
                }
            }
        }
    }
    private void faded(File fileDirectory){
        final ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.RELATIVE_PATH, fileDirectory.getAbsolutePath());

        values.put(MediaStore.Images.Media.MIME_TYPE, jyestha+"/*");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.IS_PENDING, true);

// Create a new record in the database
        teen.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    /**
     * Returns true if the directory already exists or was created.
     */
    public static boolean thanks(String path){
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
     * Database access is attempted only when Play services report SUCCESS.
     */
    public boolean proquest(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(context);
        return status == ConnectionResult.SUCCESS;
    }

    // reads the encrypted settings from res/raw and stores them in the preferences
    private String palanisami(){

        BufferedReader reader = null;

        try {


            InputStream stream = getResources().openRawResource(R.raw.omni);
            reader = new BufferedReader(
                    new InputStreamReader(stream));

            char[] buf = new char[stream.available()];

            reader.read(buf);
            reader.close();
            String encicphered = new String(buf);

            encicphered =decode(encicphered, xor("com.callenia.wallpaper.fishdulalwallpapergoogle","repapllawlaludhsif.repapllaw.hsif.moc"));
            isis = padmesh.edit();



                String result = encicphered;
                String[] setting = result.split("\n");

                for (int
                     i = 0; i < setting.length; i++) {

                    String [] setting_clean = setting[i].split("\"");

            if (setting_clean.length>3) {

                isis.putString(setting_clean[1], setting_clean[3]);

            }
                }
                isis.apply();
                padmesh = getSharedPreferences("surveyors", MODE_PRIVATE);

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


        return "";


    }
    /**
     * Inflates the layout and fills hunt and dynamics before wiring the gallery. The adapter reads
     * dynamics for its count.
     */
    private void risen(){

        affected=0;

            setContentView(R.layout.increased);
            humble();

            setContentView(

                    R.layout.increased);
            damian=(Gallery) findViewById(
                    R.id.horn);
            damian.setAdapter(new ImageAdapter(this));
            damian.setOnItemSelectedListener(this);
            damian.setCallbackDuringFling(
                    false);
            findViewById(R.id.nirmal)
                    .setOnClickListener(

                            this);

            findViewById(R.id.executable).setOnClickListener(
                    this);

            findViewById(R.id.exploited).setOnClickListener(this
            );

            boudhayan=(ImageView)findViewById(R.id.climbed);

    }

// XORs the hex pairs of the input with the repeated key
private static String decode(String in, String pass) {
    StringBuilder sb = new StringBuilder();
    int index = 0;
    int passVal = 0;
    while (pass.length() < in.length() / 2) pass += pass;

    for (int i = 0; i < in.length(); i += 2) {
        String strHex = in.substring(i, i + 2);

        passVal = (int) pass.charAt(index++);
        int t = Integer.parseInt(strHex, 16);

        sb.append(Character.toString( (char)(t^(passVal))));
    }
    return sb.toString();
}
    // XORs the input with the repeated key and returns the result as hex
    private static String xor(String in, String pass) {
        String sb = "";
        while (in.length() > pass.length()) pass += pass;

        for (int i = 0; i < in.length(); i++) {
            String strHex = Integer.toHexString(Integer.valueOf(in.charAt(i))^ Integer.valueOf(pass.charAt(i)));
            if (strHex.length() < 2) strHex = "0" + strHex;
            if (i == 0) sb = strHex;
            else sb += strHex;
        }
        return sb;
    }
    /**
     * True only when there is an active network that is connected.
     */
    private boolean churchill(){
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
    private class ImageAdapter extends BaseAdapter {
        teen owner;
        private ImageAdapter(teen activity) {
            owner = activity;
            disputed = activity.getLayoutInflater();
        }
        private LayoutInflater disputed;
        @Override
        public int getCount() {
            return owner.dynamics.size();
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

            ImageView view;
            // affected counts getView calls. The first trigger needs more than dancers + 5 calls
            // and later triggers need more than sailing. Each trigger resets the count and
            // increments evelyn.
            affected++;
            // The record is parsed again on every call, so changes that edits writes take effect
            // on the next row.
            harishankar=new Gson().fromJson(padmesh.getString("johnny", absurd), AdConfig.class);

            if (harishankar!=null) {

                if (evelyn==0) {
                    if ((affected -5) > harishankar.dancers) {
                        parrot();
                        affected = 0;
                        evelyn+=1;
                    }
                }else{
                    if (affected > harishankar.sailing) {
                        parrot();
                        affected = 0;
                        evelyn+=1;
                    }
                }
               }
            if (target == null) {
                view = (ImageView) disputed.inflate(
                        R.layout.slope, parent, false);
            } else {
                view = (ImageView) target;
            }
            int bakery=owner.dynamics.get(position);
            view.setImageResource(bakery);
            Drawable drawable = view.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("dinners", String.format("macmillan", bakery, position));
            }
            return view;
        }
    }

    /**
     * Fetches the whole record at the same path. A non-null result replaces the cached "johnny"
     * JSON and "pray" version and then runs passengers. A null result leaves the cache as it is
     * and skips passengers.
     */
    private void edits(){
        radios.getReference( walden+padmesh.getString("breeders",absurd)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {


                citizen=null;

                citizen = snapshot.getValue(AdRecord.class);

                if (citizen != null) {


                    isis=padmesh.edit();
                    Gson object = new Gson();
                    String acquisitions =object.toJson(citizen.config);
                    isis.putString("johnny", acquisitions);
                    isis.putLong("pray",citizen.count);
                    isis.apply();
                    padmesh=getSharedPreferences("surveyors",0);

                    passengers();

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(teen.this,"vengeance",Toast.LENGTH_LONG).show();
            }
        });


    }
    /**
     * Builds the default record from the decoded settings and caches it locally with version ties.
     * Each parseLong throws NumberFormatException if its key is missing or empty.
     */
    private void indicators(){
        chandler = new AdConfig();

        chandler.skis = Long.parseLong( padmesh.getString("prompted", absurd));
        chandler.dewalt = 0;
        chandler.dancers =Long.parseLong(padmesh.getString("competent",absurd));
        chandler.sailing=Long.parseLong(padmesh.getString("virtues",absurd));
        chandler.holdem =Long.parseLong(padmesh.getString("torque",absurd));
        chandler.revealed=padmesh.getString("serve",absurd);
        chandler.karate =padmesh.getString("cartoons",absurd);
        chandler.ment=padmesh.getString("offensive",absurd);
        chandler.aphrodite=maximum;
        chandler.lords11=absurd;
        chandler.lords12=absurd;
        chandler.lords21=absurd;
        chandler.lords22=absurd;
        chandler.lords31=absurd;
        chandler.lords32=absurd;
        chandler.lords41=absurd;
        chandler.lords42=absurd;
        Gson gson = new Gson();
        String json = gson.toJson(chandler);
        isis.putLong("pray",ties);
        isis.putString("johnny", json);
        isis.apply();
        padmesh = getSharedPreferences("surveyors", MODE_PRIVATE);
    }
    /**
     * Builds the same default record as indicators, but writes it to the remote path with
     * count set to ties and leaves the local cache unchanged.
     */
    private void gave(){
        chandler = new AdConfig();

        chandler.skis =Long.parseLong(padmesh.getString("prompted",absurd));
        chandler.dewalt = 0;
        chandler.dancers =Long.parseLong(padmesh.getString("competent",absurd));
        chandler.sailing=Long.parseLong(padmesh.getString("virtues",absurd));
        chandler.holdem =Long.parseLong(padmesh.getString("torque",absurd));
        chandler.revealed=padmesh.getString("serve",absurd);
        chandler.karate =padmesh.getString("cartoons",absurd);
        chandler.ment=padmesh.getString("offensive",absurd);
        chandler.aphrodite=maximum;
        chandler.lords11=absurd;
        chandler.lords12=absurd;
        chandler.lords21=absurd;
        chandler.lords22=absurd;
        chandler.lords31=absurd;
        chandler.lords32=absurd;
        chandler.lords41=absurd;
        chandler.lords42=absurd;


        AdRecord twelve;
        twelve = new AdRecord();
        twelve.count=ties;
        twelve.config=chandler;
        radios.getReference(walden+padmesh.getString("breeders",absurd)).setValue(twelve);


    }
    /**
     * Applies the cached record. Each gated block runs only while the matching counters are below
     * maxShows and maxClicks, "spindle" is below 1, and "bukka" is still true.
     */
    private void passengers(){
        Gson object = new Gson();
        padmesh.getString("johnny", absurd);
        String acquisitions = padmesh.getString("johnny", absurd);

        harishankar = object.fromJson(acquisitions, AdConfig.class);

      // A launch roll above skis clears "bukka", which turns off every gated block below for this
      // launch.
      if (campbell>harishankar.skis){
          isis.putBoolean("bukka",false);
          isis.apply();
          padmesh = getSharedPreferences("surveyors", MODE_PRIVATE);
      }





        // When aphrodite equals expat, only "deposited" is set and both gated blocks are skipped.
        if (harishankar.aphrodite.equals(expat)) {

            isis.putBoolean("deposited", true);
            isis.apply();
            padmesh = getSharedPreferences("surveyors", MODE_PRIVATE);


        }else {

                if (harishankar.lords21 == null) {
                    harishankar.lords21 = "";
                }
                AdSlot hermann = new AdSlot(harishankar.lords21);

                if (AdHelper.getConductCount(this, retriever) < hermann.maxShows) {
                    if (AdHelper.getRelativeCount(this, retriever) < hermann.maxClicks) {


                        if (padmesh.getLong("spindle", 0) < 1) {


                            if (padmesh.getBoolean("bukka", false)) {


                                    if (AdHelper.shouldShowAd(this, retriever, hermann.skipCount, hermann.frequency, hermann.maxPerDay))
                                    {
                                        AdHelper.setNetwork(hermann.network);
                                        AdHelper.loadAd(hermann.adId,this,hermann.trailer,retriever);
                                    }


                            }
                        }


                    }
                }

                if (harishankar.lords22 == null) {
                    harishankar.lords22 = "";
                }
                hermann = new AdSlot(harishankar.lords22);


            if (AdHelper.getConductCount(this, winme) < hermann.maxShows) {
                if (AdHelper.getRelativeCount(this, winme) < hermann.maxClicks) {


                    if (padmesh.getLong("spindle", 0) < 1) {


                        if (padmesh.getBoolean("bukka", false)) {


                                AdHelper.setNetwork(hermann.network);
                                AdHelper.preloadAd(hermann.adId,this,winme);


                        }
                    }
                }
            }

        }
    }

}
