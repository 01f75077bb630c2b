// Stand-in for AndroidX NotificationCompat.BigPictureStyle (obfuscated name): d = the picture.
package b.i.e;

import android.app.Notification;
import android.graphics.Bitmap;

public class g_2 extends j {
    public Bitmap d;

    @Override
    Notification.Style toFramework() {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle().bigPicture(d);
        if (b != null) style.setBigContentTitle(b);
        if (c) style.setSummaryText(null);
        return style;
    }
}
