// Stand-in for AndroidX NotificationCompat: its Builder collects a notification's settings and build() makes a framework
// Notification (on the given channel from Android 8): notification holds icon/when/vibrate, color, visibility and
// contentIntent are set directly; limitCharSequenceLength shortens long texts. Style is the expanded view's settings
// (big content title, summary line set to no text); BigPictureStyle shows a picture.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

public class NotificationCompat {

    public static class Builder {
        private static final int MAX_TEXT = 5 * 1024;
        public Notification notification = new Notification();
        public PendingIntent contentIntent;
        public int color;
        public int visibility;
        private final Context context;
        private final String channelId;
        private boolean autoCancel;
        private int defaults;
        private Bitmap largeIcon;
        private Uri sound;
        private CharSequence ticker;
        private CharSequence text;
        private CharSequence title;
        private Style style;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public static CharSequence limitCharSequenceLength(CharSequence text) {
            return text != null && text.length() > MAX_TEXT ? text.subSequence(0, MAX_TEXT) : text;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        public Builder setDefaults(int defaults) {
            this.defaults = defaults;
            return this;
        }

        public Builder setLargeIcon(Bitmap largeIcon) {
            this.largeIcon = largeIcon;
            return this;
        }

        public Builder setSound(Uri sound) {
            this.sound = sound;
            return this;
        }

        public Builder setTicker(CharSequence ticker) {
            this.ticker = limitCharSequenceLength(ticker);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            this.text = limitCharSequenceLength(text);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            this.title = limitCharSequenceLength(title);
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                    ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
            builder.setSmallIcon(notification.icon).setWhen(notification.when).setContentTitle(title).setContentText(text).setTicker(ticker)
                    .setContentIntent(contentIntent).setAutoCancel(autoCancel).setDefaults(defaults).setLargeIcon(largeIcon)
                    .setColor(color).setVisibility(visibility);
            if (notification.vibrate != null) builder.setVibrate(notification.vibrate);
            if (sound != null) builder.setSound(sound);
            if (style != null) builder.setStyle(style.toFramework());
            return builder.build();
        }
    }

    public abstract static class Style {
        public CharSequence bigContentTitle;
        public boolean summaryTextSet;

        abstract Notification.Style toFramework();
    }

    public static class BigPictureStyle extends Style {
        public Bitmap picture;

        @Override
        Notification.Style toFramework() {
            Notification.BigPictureStyle style = new Notification.BigPictureStyle().bigPicture(picture);
            if (bigContentTitle != null) style.setBigContentTitle(bigContentTitle);
            // Only a null summary is ever passed here, since this Style keeps no summary text;
            // AndroidX passes the text given to setSummaryText.
            if (summaryTextSet) style.setSummaryText(null);
            return style;
        }
    }
}
