/*
 * Exposes a Drawable's alpha as an animatable Integer property named "drawableAlphaCompat"; get
 * and set read and write the drawable's own alpha, and ALPHA_COMPAT is one shared instance.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public class AlphaProperty extends Property<Drawable, Integer> {
    public static final Property<Drawable, Integer> ALPHA_COMPAT = new AlphaProperty();
    public final WeakHashMap<Drawable, Integer> alphaMap = new WeakHashMap<>();

    public AlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }

    @Override
    public Integer get(Drawable drawable) {
        return drawable.getAlpha();
    }

    @Override
    public void set(Drawable drawable, Integer num) {
        // Unboxing means a null value throws here.
        drawable.setAlpha(num.intValue());
    }
}
