// Stand-in for AndroidX ShortcutManagerCompat: asks the launcher to pin a shortcut (ShortcutManager from Android 8,
// the launcher's install-shortcut broadcast before).
package androidx.core.content.pm;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.text.TextUtils;

public class ShortcutManagerCompat {
    static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
    private static final String INSTALL_SHORTCUT_PERMISSION = "com.android.launcher.permission.INSTALL_SHORTCUT";

    public static boolean isRequestPinShortcutSupported(Context context) {
        if (Build.VERSION.SDK_INT >= 26) return context.getSystemService(ShortcutManager.class).isRequestPinShortcutSupported();
        if (context.checkCallingOrSelfPermission(INSTALL_SHORTCUT_PERMISSION) != PackageManager.PERMISSION_GRANTED) return false;
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(new Intent(ACTION_INSTALL_SHORTCUT), 0)) {
            String permission = info.activityInfo.permission;
            if (TextUtils.isEmpty(permission) || INSTALL_SHORTCUT_PERMISSION.equals(permission)) return true;
        }
        return false;
    }

    public static boolean requestPinShortcut(Context context, ShortcutInfoCompat shortcut, IntentSender callback) {
        if (Build.VERSION.SDK_INT >= 26) return context.getSystemService(ShortcutManager.class).requestPinShortcut(shortcut.toShortcutInfo(), callback);
        if (!isRequestPinShortcutSupported(context)) return false;
        // Before Android 8 the callback is never sent here; AndroidX sends an ordered broadcast
        // and fires the callback when it completes.
        context.sendBroadcast(shortcut.toInstallIntent());
        return true;
    }
}
