/*
 * Starts the package's launch activity from its launch intent, waits on the main looper until the
 * full preview has an image, then prints the screen's title, activity class and a summary of its
 * views and saves a picture of the whole window. previewShown and print both walk the view tree
 * depth-first, and both treat the Gallery as one unit without looking at its thumbnails.
 */
package com.callenia.wallpaper.fishdulalwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: does what Android does when a user taps the app's icon (the host's part), then prints
 * what the screen shows and writes target/launch.png. Run it with: mvn -B test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class is taken from the manifest's launch component, so this follows
        // whatever screen the manifest declares as the start.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        // the preview is decoded off the UI thread: let the main looper run until it is shown
        for (int i = 0; i < 100 && !previewShown(root); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("Screen: " + activity.getTitle() + " (" + activity.getLocalClassName() + ")");
        print(root);
        // The decor view already has its size from setup, so the bitmap matches the window, and
        // drawing it captures everything on screen.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the window: target/launch.png");
    }

    /**
     * Returns true at the first ImageView outside the Gallery that has a drawable; the Gallery and
     * its thumbnails are skipped, so only the full preview counts.
     */
    private static boolean previewShown(View view) {
        if (view instanceof ImageView && !(view.getParent() instanceof Gallery))
            return ((ImageView) view).getDrawable() != null;
        if (view instanceof ViewGroup && !(view instanceof Gallery))
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (previewShown(((ViewGroup) view).getChildAt(i)))
                    return true;
        return false;
    }

    /**
     * A Gallery is summed up by its item count and selected position without visiting its
     * children; buttons print their text, image views whether they hold a drawable, other groups
     * are walked and any other view prints nothing.
     */
    private static void print(View view) {
        if (view instanceof Gallery) {
            Gallery gallery = (Gallery) view;
            System.out.println("Wallpapers: " + gallery.getCount() + ", selected: " + gallery.getSelectedItemPosition());
        } else if (view instanceof Button) {
            System.out.println("Button: " + ((Button) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println("Preview shown: " + (((ImageView) view).getDrawable() != null));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
        }
    }
}
