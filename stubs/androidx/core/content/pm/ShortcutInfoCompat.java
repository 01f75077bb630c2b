// Stand-in for AndroidX ShortcutInfoCompat: a launcher shortcut (id, intent, short label, icon) and its Builder.
package androidx.core.content.pm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;

import androidx.core.graphics.drawable.IconCompat;

public class ShortcutInfoCompat {
    final Context context;
    final String id;
    Intent intent;
    CharSequence shortLabel;
    IconCompat icon;

    private ShortcutInfoCompat(Context context, String id) {
        this.context = context;
        this.id = id;
    }

    ShortcutInfo toShortcutInfo() {
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, id).setIntent(intent).setShortLabel(shortLabel);
        if (icon != null) builder.setIcon(icon.toIcon());
        return builder.build();
    }

    /** The launcher broadcast that adds this shortcut before Android 8. */
    Intent toInstallIntent() {
        Intent install = new Intent(ShortcutManagerCompat.ACTION_INSTALL_SHORTCUT)
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent)
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, shortLabel.toString());
        if (icon != null) install.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon.toIconResource());
        return install;
    }

    public static class Builder {
        private final ShortcutInfoCompat info;

        public Builder(Context context, String id) {
            info = new ShortcutInfoCompat(context, id);
        }

        public Builder setIntent(Intent intent) {
            info.intent = intent;
            return this;
        }

        public Builder setShortLabel(CharSequence shortLabel) {
            info.shortLabel = shortLabel;
            return this;
        }

        public Builder setIcon(IconCompat icon) {
            info.icon = icon;
            return this;
        }

        public ShortcutInfoCompat build() {
            if (info.shortLabel == null || info.shortLabel.length() == 0) throw new IllegalArgumentException("Shortcut must have a non-empty label");
            if (info.intent == null) throw new IllegalArgumentException("Shortcut must have an intent");
            return info;
        }
    }
}
