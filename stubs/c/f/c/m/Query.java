// Stand-in for Firebase Realtime Database's Query (a type the code never names): a place in the tree, optionally
// narrowed to the children whose child orderBy equals a value; listeners are called on the main looper.
package c.f.c.m;

import c.f.c.m.z.Path;
import c.f.c.m.z.Repo;

import com.google.firebase.database.DataSnapshot;

import java.util.Map;
import java.util.Objects;

public class Query {

    public final Repo a_5;
    public final Path b;
    private final String orderBy;
    private final String equalTo;

    Query(Repo repo, Path path, String orderBy, String equalTo) {
        this.a_5 = repo;
        this.b = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    /** orderByChild */
    public Query b(String child) {
        return new Query(a_5, b, child, equalTo);
    }

    /** equalTo */
    public Query a(String value) {
        return new Query(a_5, b, orderBy, value);
    }

    /** Reads the value once. */
    public v a(v listener) {
        DataSnapshot snapshot = new DataSnapshot(view());
        Repo.post(() -> listener.a(snapshot));
        return listener;
    }

    /** Listens: the value now, and again each time it changes. */
    public void b(v listener) {
        a_5.watch(new Repo.Watch() {
            private boolean delivered;
            private Object last;

            @Override
            public Path path() {
                return b;
            }

            @Override
            public Object listener() {
                return listener;
            }

            @Override
            public void changed() {
                Object now = view();
                synchronized (this) {
                    if (delivered && Objects.equals(now, last)) {
                        return;
                    }
                    delivered = true;
                    last = now;
                }
                DataSnapshot snapshot = new DataSnapshot(now);
                Repo.post(() -> listener.a(snapshot));
            }
        });
    }

    /** removeEventListener: the listener hears no more changes. */
    public void removeEventListener(v listener) {
        a_5.unwatch(listener);
    }

    private Object view() {
        Object value = a_5.get(b);
        if (equalTo == null || !(value instanceof Map)) {
            return equalTo == null ? value : null;
        }
        Map<String, Object> kept = Repo.newMap();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object key = orderBy == null ? e.getKey() : Repo.valueAt(e.getValue(), new Path(orderBy));
            if (equalTo.equals(key)) {
                kept.put((String) e.getKey(), e.getValue());
            }
        }
        return kept.isEmpty() ? null : kept;
    }
}
