// Small replacement for the tommykw TagView library's view, which no registry serves here.
// Written from its only caller, the app's copy of the library's tag click listener
// (unnamed.TagClickListener): the view holds the listener that a tap on a tag reaches.
package com.github.tommykw.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TagView extends FrameLayout {
    public interface OnTagClickListener {
        void onTagClick(Object item);
    }

    /** Told of taps on a tag; null when nobody listens. */
    public OnTagClickListener tagClickListener;

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
