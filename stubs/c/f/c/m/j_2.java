// Stand-in for Firebase Realtime Database (obfuscated FirebaseDatabase): an in-memory database in the app's process.
package c.f.c.m;

public class j_2 {

    private static j_2 instance;

    public boolean persistenceEnabled;

    public static j_2 b() {
        if (instance == null) {
            instance = new j_2();
        }
        return instance;
    }

    public void a(boolean enabled) {
        persistenceEnabled = enabled;
    }
}
