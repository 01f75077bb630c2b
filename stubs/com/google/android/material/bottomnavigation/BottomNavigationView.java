// Stand-in for Material BottomNavigationView: one tab per item of the menu named by app:menu (icon and title);
// a tap reports the item to the OnNavigationItemSelectedListener and marks it selected when the listener accepts it.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {
    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        PopupMenu popup = new PopupMenu(context, this);
        menu = popup.getMenu();
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) popup.inflate(attrs.getAttributeResourceValue(i, 0));
        }
        float dp = getResources().getDisplayMetrics().density;
        // Any number of items makes a tab; Material throws for more than five.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            final int index = i;
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, (int) (6 * dp), 0, (int) (6 * dp));
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(item.getIcon());
            tab.addView(icon, new LayoutParams((int) (24 * dp), (int) (24 * dp)));
            TextView title = new TextView(context);
            title.setText(item.getTitle());
            title.setTextSize(12);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(v -> {
                if (listener == null || listener.onNavigationItemSelected(item)) select(index);
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        select(0);
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // Menu items' checked flags stay unset; Material checks the selected item.
            getChildAt(i).setSelected(i == index);
            // Unselected tabs are dimmed here; Material marks the checked item through its icon
            // and text colour lists.
            getChildAt(i).setAlpha(i == index ? 1f : 0.6f);
        }
    }

    /** Tints every icon; null shows them in their own colours. */
    public void setItemIconTintList(ColorStateList tint) {
        for (int i = 0; i < getChildCount(); i++) ((ImageView) ((LinearLayout) getChildAt(i)).getChildAt(0)).setImageTintList(tint);
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
