/* Small working replacement of the Firebase Realtime Database (not served here): a "/"-separated path into a shared in-process JSON tree. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    /**
     * A single static tree in memory stands in for the database, unlike Firebase, which syncs with
     * a server and caches per app.
     */
    private static final JsonObject ROOT = new JsonObject();

    private final String path;

    DatabaseReference(String path) {
        this.path = path == null ? "" : path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path + "/" + name);
    }

    public void setValue(Object value) {
        JsonElement tree = value == null ? null : new Gson().toJsonTree(value);
        if (tree != null && tree.isJsonNull()) {
            tree = null;
        }
        List<String> keys = segments(path);
        synchronized (ROOT) {
            if (keys.isEmpty()) {
                clear(ROOT);
                if (tree != null && tree.isJsonObject()) {
                    for (String key : tree.getAsJsonObject().keySet()) {
                        ROOT.add(key, tree.getAsJsonObject().get(key));
                    }
                }
                return;
            }
            if (tree == null) {
                remove(ROOT, keys, 0);
                return;
            }
            JsonObject parent = ROOT;
            for (int i = 0; i < keys.size() - 1; i++) {
                JsonElement next = parent.get(keys.get(i));
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    parent.add(keys.get(i), next);
                }
                parent = next.getAsJsonObject();
            }
            parent.add(keys.get(keys.size() - 1), tree);
        }
    }

    /**
     * The node is deep-copied under the lock and posted to the main looper. onCancelled is never
     * called here, whereas Firebase cancels reads, for example when permission is denied.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        JsonElement node = ROOT;
        synchronized (ROOT) {
            for (String key : segments(path)) {
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            }
            node = node == null ? null : node.deepCopy();
        }
        final DataSnapshot snapshot = new DataSnapshot(node);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDataChange(snapshot);
                }
            }
        });
    }

    private static List<String> segments(String path) {
        List<String> keys = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                keys.add(part);
            }
        }
        return keys;
    }

    /* Removes keys[index..] below parent; drops objects left empty, as Firebase does. */
    private static void remove(JsonObject parent, List<String> keys, int index) {
        String key = keys.get(index);
        if (index == keys.size() - 1) {
            parent.remove(key);
            return;
        }
        JsonElement next = parent.get(key);
        if (next == null || !next.isJsonObject()) {
            return;
        }
        remove(next.getAsJsonObject(), keys, index + 1);
        if (next.getAsJsonObject().size() == 0) {
            parent.remove(key);
        }
    }

    private static void clear(JsonObject object) {
        for (String key : new ArrayList<>(object.keySet())) {
            object.remove(key);
        }
    }
}
