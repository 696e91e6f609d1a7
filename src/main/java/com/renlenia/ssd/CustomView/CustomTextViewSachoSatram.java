/*
 * A TextView that, in each of its constructors, sets its typeface to kellyslab_regular.otf from
 * the app's assets, after the superclass has applied any XML attributes.
 */
package com.renlenia.ssd.CustomView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextViewSachoSatram extends TextView {

    public CustomTextViewSachoSatram(Context context) {
        super(context);
        applySachoSatramFont();
    }

    public CustomTextViewSachoSatram(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySachoSatramFont();
    }

    public CustomTextViewSachoSatram(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applySachoSatramFont();
    }

    public final void applySachoSatramFont() {
        // Skipped in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode()) {
            Typeface defaultTypeface = Typeface.createFromAsset(getContext().getAssets(), "kellyslab_regular.otf");
            // Passing Typeface.NORMAL means any textStyle attribute given in the XML is replaced
            // here.
            setTypeface(defaultTypeface, Typeface.NORMAL);
        }
    }
}
