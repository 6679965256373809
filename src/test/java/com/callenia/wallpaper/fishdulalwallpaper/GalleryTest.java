/*
 * Tests teen's wallpaper screen: the gallery filled from R.array.precision, decoding the full
 * preview of the selected image, setting the wallpaper, downloading it into Downloads, the storage
 * permission flow and sharing through a chooser. The colour constants are the centre pixels of the
 * test images, and each check samples a bitmap's centre with pixel. Setting and downloading both
 * open the marriott prompt, which the tests reach through follow. The counters that launch,
 * setting and downloading keep are read back from the "surveyors" preferences.
 */
package com.callenia.wallpaper.fishdulalwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class GalleryTest extends AppCase {
    /**
     * Centre colours of the wallpapers at positions 0, 1 and 2; position 0 is the one selected at
     * launch.
     */
    static final int SEA = 0xff1e5aa8, CORAL = 0xffd94a3c, KELP = 0xff2e8b3a;
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static int pixel(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Where a download lands: a folder named by the "lettuce" preference inside the public
     * Downloads directory, holding <name>.png.
     */
    File downloaded(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), pref("lettuce") + "/" + name + ".png");
    }

    /**
     * Launch sets the "sets" counter back to 0 and raises "informal" by one, 2 to 3, and writes
     * network names such as "tack". The gallery has one item for each entry of R.array.precision,
     * four here, and its thumbnails are 64 pixels wide.
     */
    @Test
    public void launchReadsSettingsResetsCountersAndShowsEveryWallpaper() {
        prefs().edit().putLong("sets", 4).putLong("informal", 2).apply();
        teen activity = launch();
        assertEquals("admob", pref("tack"));
        assertEquals(0, prefs().getLong("sets", -1));
        assertEquals(3, prefs().getLong("informal", 0));
        Gallery gallery = activity.findViewById(R.id.horn);
        assertEquals(activity.getResources().getStringArray(R.array.precision).length, gallery.getCount());
        assertEquals(4, gallery.getCount());
        ImageView thumbnail = (ImageView) gallery.getAdapter().getView(3, null, gallery);
        assertEquals(64, thumbnail.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void selectionShowsItsFullImageAndCancelsTheUnfinishedDecode() {
        final List<Runnable> decodes = new ArrayList<>();
        // Decode tasks are queued here instead of run, so the test controls the order in which
        // they finish.
        ShadowPausedAsyncTask.overrideExecutor(decodes::add);
        teen activity = launch();
        ((Gallery) activity.findViewById(R.id.horn)).setSelection(2);
        idle();
        // the later decodes finish first; the cancelled ones must not replace them
        for (int i = decodes.size() - 1; i >= 0; i--)
            decodes.get(i).run();
        idle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.climbed)).getDrawable()).getBitmap();
        assertEquals(240, shown.getWidth());
        assertEquals(KELP, pixel(shown));
    }

    @Test
    public void setWallpaperSetsTheSelectedImageAndOpensThePrompt() {
        teen activity = launch();
        // No selection is made, so position 0 becomes the system wallpaper, "sets" counts 1, and
        // the prompt shows the "bank" text.
        activity.findViewById(R.id.nirmal).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(SEA, pixel(wallpaper));
        assertEquals(1, prefs().getLong("sets", 0));
        marriott prompt = follow(activity, marriott.class).get();
        assertEquals(pref("bank"), ((TextView) prompt.findViewById(R.id.wilmington)).getText().toString());
    }

    @Test
    public void downloadCopiesTheImageIntoDownloadsAndThePromptShowsThePath() throws Exception {
        // The permission is granted before launch, so the click writes the file at once without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        teen activity = launch();
        activity.findViewById(R.id.executable).performClick();
        // Removes the first download's prompt from the queue, so follow later finds the second
        // one.
        shadowOf(activity).getNextStartedActivity();
        // a second download of the same wallpaper replaces the file rather than adding to it
        activity.findViewById(R.id.executable).performClick();
        try (InputStream image = activity.getResources().openRawResource(R.drawable.wp_sea)) {
            // The bytes equal the raw resource, so the image is copied as it is and not
            // re-encoded; a second write that appended would not match.
            assertArrayEquals(image.readAllBytes(), Files.readAllBytes(downloaded("wp_sea").toPath()));
        }
        // Both downloads are counted under "investor".
        assertEquals(2, prefs().getLong("investor", 0));
        marriott prompt = follow(activity, marriott.class).get();
        String path = ((TextView) prompt.findViewById(R.id.wilmington)).getText().toString();
        // The prompt shows the saved file's path, which ends with the folder name and wp_sea.png.
        assertTrue(path, path.endsWith(pref("lettuce") + "/wp_sea.png"));
    }

    @Test
    public void downloadThatCannotBeWrittenIsNotCountedAndOpensNoPrompt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        teen activity = launch();
        // a plain file stands where the app's folder in Downloads belongs
        File folder = downloaded("wp_sea").getParentFile();
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        activity.findViewById(R.id.executable).performClick();
        assertEquals(0, prefs().getLong("investor", 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storagePermissionIsAskedThenRefusedOrGranted() {
        teen activity = launch();
        activity.findViewById(R.id.executable).performClick();
        assertEquals(STORAGE[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Throws away whatever the click started, so the later null check sees only what the
        // permission result starts.
        shadowOf(activity).getNextStartedActivity();
        assertFalse(downloaded("wp_sea").exists());
        activity.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(downloaded("wp_sea").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(downloaded("wp_sea").exists());
        follow(activity, marriott.class);
    }

    @Test
    public void shareSendsAPngThroughTheFileProviderInAChooser() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        teen activity = launch();
        ((Gallery) activity.findViewById(R.id.horn)).setSelection(1);
        idle();
        activity.findViewById(R.id.exploited).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertEquals(activity.getPackageName(), image.getAuthority());
        assertEquals("image/png", send.getType());
        File file = new File(new File(activity.getCacheDir(), pref("ohio")), pref("valium") + pref("udit") + pref("painter"));
        byte[] png = Files.readAllBytes(file.toPath());
        assertEquals(CORAL, pixel(BitmapFactory.decodeByteArray(png, 0, png.length)));
    }
}
