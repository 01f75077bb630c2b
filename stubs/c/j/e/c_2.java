// Stand-in for a Pollfish helper (obfuscated): whether the app declares the INTERNET permission.
package c.j.e;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class c_2 {

    public static boolean a(Context context) {
        return context.getPackageManager().checkPermission(Manifest.permission.INTERNET, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
    }
}
