// Stand-in for Firebase Dynamic Links' implementation (obfuscated FirebaseDynamicLinksImpl): a_5 makes short links.
package c.f.c.o.e;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApi;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public class e_2 extends FirebaseDynamicLinks {

    public final GoogleApi a_5 = new GoogleApi();

    /** Checks that a link's parameters name a long link or a domain for one. */
    public static void a(Bundle parameters) {
        if (parameters.getParcelable("dynamicLink") == null && parameters.getString("domainUriPrefix") == null) {
            throw new IllegalArgumentException("A dynamic link needs a long link or a domain URI prefix.");
        }
    }
}
