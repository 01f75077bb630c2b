// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (obfuscated name): a holds the link.
package c.f.c.o;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public class c_2 {

    public final DynamicLinkData a;

    public c_2(DynamicLinkData data) {
        a = data;
    }
}
