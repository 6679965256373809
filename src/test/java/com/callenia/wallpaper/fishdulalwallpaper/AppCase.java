/*
 * Base for the app's Robolectric tests: before each test it sets AdHelper's static fields back to
 * their starting values and empties the database, so no state carries over from an earlier test.
 * launch starts teen from the package's launch intent and runs the main looper so the work it
 * posts is done before any check. The helpers read the "surveyors" preferences that the app
 * writes, follow the screen an activity started, read and publish the remote AdRecord, build
 * lordsNN slot strings and collect logged ad shows.
 */
package com.callenia.wallpaper.fishdulalwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as its launcher does; each test begins as a new process with an empty database. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppCase {
    /**
     * The controller from the latest launch; PromptTest.prompt uses it, so launch must come first.
     */
    ActivityController<teen> launched;

    @Before
    public void newProcess() throws Exception {
        // AdHelper's statics outlive each test in the same JVM: ints go back to 0, booleans to
        // false, fields whose names start with "unity" to an empty string and every other field to
        // null.
        for (Field field : AdHelper.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()))
                continue;
            field.setAccessible(true);
            Class<?> type = field.getType();
            field.set(null, type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : field.getName().startsWith("unity") ? "" : null);
        }
        // Clears the whole database from its root, so each test begins with no remote record.
        FirebaseDatabase.getInstance().getReference("").setValue(null);
    }

    teen launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launched = Robolectric.buildActivity(teen.class, intent).setup();
        // Runs what the launch posted to the main looper, such as reading the settings, before the
        // caller checks anything.
        idle();
        return launched.get();
    }

    /** Starts the screen that the activity started last, as Android would. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // Takes the next started intent off the queue, so each started screen can be followed only
        // once, in the order it was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName()))
            throw new AssertionError(type.getSimpleName() + " was not started: " + next);
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("surveyors", Context.MODE_PRIVATE);
    }

    static String pref(String key) {
        return prefs().getString(key, "");
    }

    static DatabaseReference remote() {
        // The path is joined from two strings in the preferences, so a test must launch first or
        // the reference points elsewhere.
        return FirebaseDatabase.getInstance().getReference(pref("deadline") + pref("breeders"));
    }

    static AdRecord readRemote() {
        // A one-slot array lets the listener hand back its value; idle delivers the single read,
        // and null is returned when no record arrives.
        final AdRecord[] read = new AdRecord[1];
        remote().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot.getValue(AdRecord.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return read[0];
    }

    /** The settings record that the app has cached. */
    static AdConfig cached() {
        return new Gson().fromJson(pref("johnny"), AdConfig.class);
    }

    /** Publishes a record in the database as the given version, as the app's owner does. */
    static void publish(AdConfig config, long version) {
        // The version goes in count; PromptTest passes one more than the stored "pray" value so
        // that the next launch adopts the record.
        AdRecord record = new AdRecord();
        record.config = config;
        record.count = version;
        remote().setValue(record);
    }

    /** A lordsNN string: at most 9 shows and clicks a day, an ad on every request, for this network and id. */
    static String slot(String networkKey, String id, long trailer) {
        // For example, slot("tack", "unit-prompt", 0) gives maxShows 9, maxClicks 9, skipCount 0,
        // frequency 1, maxPerDay 10, the stored network name, adId "unit-prompt" and trailer 0.
        return "9,9,0,1,10," + pref(networkKey) + "," + id + "," + trailer;
    }

    /**
     * Message texts logged under this tag, in the order they were logged.
     */
    static List<String> shown(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            messages.add(item.msg);
        return messages;
    }
}
