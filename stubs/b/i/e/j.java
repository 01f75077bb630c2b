// Stand-in for AndroidX NotificationCompat.Style (obfuscated name; the code never names it): expanded-view settings,
// b = big content title, c = summary line set (to no text).
package b.i.e;

import android.app.Notification;

public abstract class j {
    public CharSequence b;
    public boolean c;

    abstract Notification.Style toFramework();
}
