// Stand-in for Firebase Realtime Database (obfuscated FirebaseDatabase): an in-memory database in the app's process.
package c.f.c.m;

import c.f.c.m.z.Path;
import c.f.c.m.z.Repo;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class j_2 {

    private final Repo repo = new Repo();

    public boolean persistenceEnabled;

    protected j_2() {
    }

    public static j_2 b() {
        return FirebaseDatabase.getInstance();
    }

    /** getReference */
    public g_2 a(String path) {
        return new DatabaseReference(repo, new Path(path));
    }

    public void a(boolean enabled) {
        persistenceEnabled = enabled;
    }
}
