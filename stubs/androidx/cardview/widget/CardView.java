// Stand-in for AndroidX CardView: a FrameLayout on a rounded, raised card (app:cardBackgroundColor,
// app:cardCornerRadius, app:cardElevation where the app declares those attributes).
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        GradientDrawable card = new GradientDrawable();
        TypedArray color = attr(attrs, "cardBackgroundColor");
        // Without the attribute the card is always white here, where AndroidX picks a light or
        // dark default from the theme's background colour.
        card.setColor(color == null ? Color.WHITE : color.getColor(0, Color.WHITE));
        TypedArray radius = attr(attrs, "cardCornerRadius");
        card.setCornerRadius(radius == null ? 2 * dp : radius.getDimension(0, 2 * dp));
        TypedArray elevation = attr(attrs, "cardElevation");
        setElevation(elevation == null ? 2 * dp : elevation.getDimension(0, 2 * dp));
        for (TypedArray array : new TypedArray[]{color, radius, elevation}) if (array != null) array.recycle();
        setBackground(card);
        setClipToOutline(true);
    }

    /** The attribute's value from the layout, or null when the layout does not set it. */
    private TypedArray attr(AttributeSet attrs, String name) {
        Context context = getContext();
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) return null;
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{id});
        if (array.hasValue(0)) return array;
        array.recycle();
        return null;
    }
}
