// Stand-in for AndroidX CustomTabsIntent (obfuscated name): the browser Intent a and its start options b;
// a(context, url) opens the url with them.
package b.d.b;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class a_2 {
    public final Intent a;
    public final Bundle b;

    public a_2(Intent intent, Bundle startAnimationBundle) {
        a = intent;
        b = startAnimationBundle;
    }

    public void a(Context context, Uri url) {
        a.setData(url);
        context.startActivity(a, b);
    }
}
