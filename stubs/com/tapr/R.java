// Stand-in for TapResearch's library R class: as in a merged app, its ids are the app's own.
package com.tapr;

public final class R {

    public static final class id {
        public static final int icon = com.mjs.smartearn.R.id.icon;
    }
}
