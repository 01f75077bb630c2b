// Stand-in for Firebase Realtime Database's Repo: the in-memory tree of the app's process (maps and plain values),
// its writes, and the watches that listeners keep on it; listeners are called on the main looper.
package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public final class Repo {

    /** Something that looks at the tree at path() and is told when anything related to it was written. */
    public interface Watch {
        Path path();

        void changed();

        /** The listener it calls. */
        Object listener();
    }

    /** Children sort by key: keys that are whole numbers first, by number, then the rest by text. */
    private static final Comparator<String> KEY_ORDER = (x, y) -> {
        Integer ix = wholeNumber(x);
        Integer iy = wholeNumber(y);
        if (ix != null && iy != null) {
            return ix.compareTo(iy);
        }
        if (ix != null || iy != null) {
            return ix != null ? -1 : 1;
        }
        return x.compareTo(y);
    };
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new SecureRandom();
    private static long lastPushTime;

    private Object root;
    private final List<Watch> watches = new ArrayList<>();

    private static Integer wholeNumber(String key) {
        try {
            int n = Integer.parseInt(key);
            return String.valueOf(n).equals(key) ? n : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Map<String, Object> newMap() {
        return new TreeMap<>(KEY_ORDER);
    }

    /** A new key that sorts after every key made before it: the time, then random characters. */
    public static synchronized String pushKey() {
        long time = Math.max(System.currentTimeMillis(), lastPushTime + 1);
        lastPushTime = time;
        char[] key = new char[20];
        for (int i = 8; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        for (int i = 9; i < key.length; i++) {
            key[i] = PUSH_CHARS.charAt(RANDOM.nextInt(64));
        }
        return new String(key);
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The value at path inside value, or null. */
    public static Object valueAt(Object value, Path path) {
        for (String key : path.keys) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = newMap();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            copy.put((String) e.getKey(), copy(e.getValue()));
        }
        return copy;
    }

    /** node with value put at keys[i..]; empty maps are dropped, as a null value removes. */
    @SuppressWarnings("unchecked")
    private static Object with(Object node, List<String> keys, int i, Object value) {
        if (i == keys.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : newMap();
        Object child = with(map.get(keys.get(i)), keys, i + 1, value);
        if (child == null) {
            map.remove(keys.get(i));
        } else {
            map.put(keys.get(i), child);
        }
        return map.isEmpty() ? null : map;
    }

    /** Runs the write at once. */
    public void scheduleNow(Runnable runnable) {
        runnable.run();
    }

    /** A copy of the value at path, or null. */
    public synchronized Object get(Path path) {
        return copy(valueAt(root, path));
    }

    /** Stores a plain value (see CustomClassMapper c) at path; null removes it. */
    public void set(Path path, Object plain) {
        synchronized (this) {
            root = with(root, path.keys, 0, plain);
        }
        changed(path);
    }

    /** Stores each plain value at its path below path. */
    public void update(Path path, Map<String, Object> children) {
        synchronized (this) {
            for (Map.Entry<String, Object> e : children.entrySet()) {
                root = with(root, path.child(e.getKey()).keys, 0, e.getValue());
            }
        }
        changed(path);
    }

    /** Keeps the watch and lets it look at the tree now. */
    public void watch(Watch watch) {
        synchronized (this) {
            watches.add(watch);
        }
        watch.changed();
    }

    /** Drops the watches that call listener. */
    public synchronized void unwatch(Object listener) {
        watches.removeIf(watch -> watch.listener() == listener);
    }

    private void changed(Path path) {
        List<Watch> all;
        synchronized (this) {
            all = new ArrayList<>(watches);
        }
        for (Watch watch : all) {
            if (watch.path().related(path)) {
                watch.changed();
            }
        }
    }
}
