// Stand-in for AndroidX NotificationCompat.Builder (obfuscated name): collects a notification's settings and a()
// builds a framework Notification (on the given channel from Android 8). O holds icon/when/vibrate, C the colour,
// D the visibility, f the content intent; a(boolean) auto-cancel, a(int) defaults, a(Bitmap) large icon, a(Uri) sound,
// a(CharSequence) ticker, b(..) text, c(..) title, a(style) style; d(..) shortens long texts.
package b.i.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

public class i_2 {
    private static final int MAX_TEXT = 5 * 1024;
    public Notification O = new Notification();
    public PendingIntent f;
    public int C;
    public int D;
    private final Context context;
    private final String channelId;
    private boolean autoCancel;
    private int defaults;
    private Bitmap largeIcon;
    private Uri sound;
    private CharSequence ticker;
    private CharSequence text;
    private CharSequence title;
    private j style;

    public i_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence d(CharSequence text) {
        return text != null && text.length() > MAX_TEXT ? text.subSequence(0, MAX_TEXT) : text;
    }

    public i_2 a(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public i_2 a(int defaults) {
        this.defaults = defaults;
        return this;
    }

    public i_2 a(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public i_2 a(Uri sound) {
        this.sound = sound;
        return this;
    }

    public i_2 a(CharSequence ticker) {
        this.ticker = d(ticker);
        return this;
    }

    public i_2 b(CharSequence text) {
        this.text = d(text);
        return this;
    }

    public i_2 c(CharSequence title) {
        this.title = d(title);
        return this;
    }

    public i_2 a(j style) {
        this.style = style;
        return this;
    }

    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setSmallIcon(O.icon).setWhen(O.when).setContentTitle(title).setContentText(text).setTicker(ticker)
                .setContentIntent(f).setAutoCancel(autoCancel).setDefaults(defaults).setLargeIcon(largeIcon)
                .setColor(C).setVisibility(D);
        if (O.vibrate != null) builder.setVibrate(O.vibrate);
        if (sound != null) builder.setSound(sound);
        if (style != null) builder.setStyle(style.toFramework());
        return builder.build();
    }
}
