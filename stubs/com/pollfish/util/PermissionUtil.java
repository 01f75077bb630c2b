// Stand-in for a Pollfish helper: whether the app declares the INTERNET permission.
package com.pollfish.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtil {

    public static boolean hasInternetPermission(Context context) {
        return context.getPackageManager().checkPermission(Manifest.permission.INTERNET, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
    }
}
