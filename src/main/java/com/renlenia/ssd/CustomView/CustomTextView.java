/*
 * A TextView whose constructors each run applyDefaultFont after the superclass has applied any XML
 * attributes, so every instance shows sansregular.ttf from the app's assets without the layout
 * setting a font.
 */
package com.renlenia.ssd.CustomView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
        applyDefaultFont();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaultFont();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyDefaultFont();
    }

    public final void applyDefaultFont() {
        // isInEditMode is true in the layout editor preview, so the font load is skipped there and
        // the platform default font is shown.
        if (!isInEditMode()) {
            // A new Typeface is built from the asset file on each construction; nothing is cached
            // between instances.
            Typeface defaultTypeface = Typeface.createFromAsset(getContext().getAssets(), "sansregular.ttf");
            setTypeface(defaultTypeface, Typeface.NORMAL);
        }
    }
}
