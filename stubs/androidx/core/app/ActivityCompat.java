// Stand-in for AndroidX ActivityCompat: requestPermissions(activity, permissions, code) asks for runtime permissions;
// the answer arrives in the activity's onRequestPermissionsResult.
package androidx.core.app;

import android.app.Activity;
import android.os.Build;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Below API 23 nothing reaches onRequestPermissionsResult here, whereas AndroidX posts it
        // with the current grant state of each permission.
        if (Build.VERSION.SDK_INT >= 23) activity.requestPermissions(permissions, requestCode);
    }
}
