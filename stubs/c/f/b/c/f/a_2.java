// Stand-in for Google Play services IObjectWrapper (obfuscated name): a binder interface.
package c.f.b.c.f;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {

    /** Stub */
    abstract class a_3 {
        /** asInterface: the binder's local wrapper, or one around the binder; null for no binder. */
        public static a_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return local instanceof a_2 ? (a_2) local : () -> binder;
        }
    }
}
