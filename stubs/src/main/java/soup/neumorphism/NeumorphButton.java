// Small replacement for the soup.neumorphism library's button, which no registry serves here.
// Written from the app's callers: layouts hold it and the code finds it, shows or hides it and
// sets its click listener, so it is a plain button.
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class NeumorphButton extends Button {
    public NeumorphButton(Context context) {
        super(context);
    }

    public NeumorphButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NeumorphButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
