// Stand-in for Firebase Dynamic Links (obfuscated FirebaseDynamicLinks). The pending link of an opened app is its
// Intent's data: the deep link is the data's "link" query parameter when it has one (a dynamic link), else the data
// itself; an Intent without data has none (a null result).
package c.f.c.o;

import android.content.Intent;
import android.net.Uri;

import c.f.b.c.m.e0;
import c.f.b.c.m.i_2;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

public abstract class b_2 {

    private static FirebaseDynamicLinksImpl instance;

    /** getInstance */
    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new FirebaseDynamicLinksImpl();
        }
        return instance;
    }

    /** getDynamicLink */
    public i_2<c_2> a(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        e0<c_2> task = new e0<>();
        if (data == null) {
            task.setResult(null);
        } else {
            String link = data.isHierarchical() ? data.getQueryParameter("link") : null;
            task.setResult(new c_2(new DynamicLinkData(link != null ? link : data.toString())));
        }
        return task;
    }
}
