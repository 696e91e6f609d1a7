/*
 * A TextView whose constructors each call applyPrimaryFont after the superclass constructor,
 * giving it the engagement_regular.ttf font from the app's assets and the text color from the
 * darktheme1 color resource.
 */
package com.renlenia.ssd.CustomView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renlenia.ssd.R;

public class CustomTextViewColorPrimary extends TextView {

    public CustomTextViewColorPrimary(Context context) {
        super(context);
        applyPrimaryFont();
    }

    public CustomTextViewColorPrimary(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyPrimaryFont();
    }

    public CustomTextViewColorPrimary(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyPrimaryFont();
    }

    public final void applyPrimaryFont() {
        // Both the font and the color are skipped in the layout editor preview, so previews show
        // the XML or default styling.
        if (!isInEditMode()) {
            Typeface defaultTypeface = Typeface.createFromAsset(getContext().getAssets(), "engagement_regular.ttf");
            setTypeface(defaultTypeface, Typeface.NORMAL);
            // This runs after the superclass has read the XML attributes, so it replaces any
            // textColor set in the layout.
            setTextColor(getResources().getColor(R.color.darktheme1));
        }
    }
}
