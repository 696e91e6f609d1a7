/*
 * A TextView whose constructors each call applyWhiteFont after the superclass constructor, giving
 * it the engagement_regular.ttf font from the app's assets and the text color from the white color
 * resource.
 */
package com.renlenia.ssd.CustomView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renlenia.ssd.R;

public class CustomTextViewWhite extends TextView {

    public CustomTextViewWhite(Context context) {
        super(context);
        applyWhiteFont();
    }

    public CustomTextViewWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyWhiteFont();
    }

    public CustomTextViewWhite(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyWhiteFont();
    }

    public final void applyWhiteFont() {
        if (!isInEditMode()) {
            // This uses the same font file as CustomTextViewColorPrimary; the two differ only in
            // the color resource applied.
            Typeface defaultTypeface = Typeface.createFromAsset(getContext().getAssets(), "engagement_regular.ttf");
            setTypeface(defaultTypeface, Typeface.NORMAL);
            // This is set after the XML attributes have been read, so it replaces any textColor
            // given in the layout.
            setTextColor(getResources().getColor(R.color.white));
        }
    }
}
