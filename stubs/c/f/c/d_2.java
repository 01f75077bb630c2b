// Stand-in for FirebaseApp (obfuscated name): initialising keeps the application context.
package c.f.c;

import android.content.Context;

public class d_2 {

    private static d_2 instance;

    public Context a_5;

    public static d_2 a(Context context) {
        if (instance == null) {
            instance = new d_2();
        }
        instance.a_5 = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return instance;
    }

    public static d_2 f() {
        return instance;
    }

    public void a() {
    }
}
