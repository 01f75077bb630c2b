// Stand-in for Firebase Realtime Database's DatabaseReference (obfuscated name): writes, children, push keys and
// transactions on the in-memory tree.
package c.f.c.m;

import c.f.b.c.m.e0;
import c.f.b.c.m.i_2;
import c.f.c.m.z.Path;
import c.f.c.m.z.Repo;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

public class g_2 extends Query {

    /** CompletionListener */
    public interface a_2 {
    }

    protected g_2(Repo repo, Path path) {
        super(repo, path, null, null);
    }

    /** setValue: stores a map, string, number, boolean or model object (null removes). */
    public i_2<Void> a(Object value) {
        a_5.set(b, c.f.c.m.z.b1.q.a_2.c(value));
        e0<Void> task = new e0<>();
        task.setResult(null);
        return task;
    }

    /** push */
    public g_2 c() {
        return c(Repo.pushKey());
    }

    /** child */
    public g_2 c(String path) {
        if (path == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        return new DatabaseReference(a_5, b.child(path));
    }

    /** getKey */
    public String b() {
        return b.key();
    }

    /** runTransaction: runs the handler on the current value, stores its result, then calls its completion. */
    public void a(t handler) {
        DatabaseError error = null;
        boolean committed = false;
        DataSnapshot snapshot;
        synchronized (a_5) {
            try {
                u result = handler.a(new m(a_5.get(b)));
                if (result != null && result.success) {
                    a_5.set(b, result.node.getValue());
                    committed = true;
                }
            } catch (RuntimeException e) {
                error = new DatabaseError("The transaction handler threw " + e);
            }
            snapshot = new DataSnapshot(a_5.get(b));
        }
        DatabaseError failure = error;
        boolean done = committed;
        Repo.post(() -> handler.a(failure, done, snapshot));
    }
}
