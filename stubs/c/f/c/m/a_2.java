// Stand-in for Firebase Realtime Database's DataSnapshot (obfuscated name): a copy of the value at a place.
package c.f.c.m;

import c.f.c.m.z.IndexedNode;
import c.f.c.m.z.Node;
import c.f.c.m.z.Path;
import c.f.c.m.z.Repo;

import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class a_2 {

    public final IndexedNode a;

    protected a_2(Object value) {
        a = new IndexedNode(new Node(value));
    }

    /** exists */
    public boolean a() {
        return c() != null;
    }

    /** child */
    public a_2 a(String path) {
        return new DataSnapshot(Repo.valueAt(c(), new Path(path)));
    }

    /** getValue(Class) */
    public <T> T a(Class<T> type) {
        return c.f.c.m.z.b1.q.a_2.a(c(), type);
    }

    /** getChildren, in key order */
    public Iterable<? extends a_2> b() {
        return children();
    }

    protected List<DataSnapshot> children() {
        List<DataSnapshot> children = new ArrayList<>();
        if (c() instanceof Map) {
            for (Object value : ((Map<?, ?>) c()).values()) {
                children.add(new DataSnapshot(value));
            }
        }
        return children;
    }

    /** getValue */
    public Object c() {
        return a.a_5.getValue();
    }
}
