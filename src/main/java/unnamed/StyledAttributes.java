/*
 * Wraps a TypedArray of styled attributes together with its Context. It resolves resource
 * references through AppCompat helpers first and otherwise reads the raw typed value. Most getters
 * simply pass through to the TypedArray. Drawables, color state lists and fonts take the resource
 * ID first, so AppCompat can load them.
 */
package unnamed;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public class StyledAttributes {
    public final Context context;
    public final TypedArray typedArray;
    /**
     * Created on the first getFont call and then reused by every later one.
     */
    public TypedValue typedValue;

    /**
     * Both factories call obtainStyledAttributes on the context and wrap the resulting array.
     */
    public static StyledAttributes obtain(Context context, AttributeSet set, int[] attrs) {
        return new StyledAttributes(context, context.obtainStyledAttributes(set, attrs));
    }

    public static StyledAttributes obtain(Context context, AttributeSet set, int[] attrs,
            int defStyleAttr, int defStyleRes) {
        return new StyledAttributes(context, context.obtainStyledAttributes(set, attrs,
                defStyleAttr, defStyleRes));
    }

    public StyledAttributes(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }


    public Drawable getDrawable(int index) {
        if (typedArray.hasValue(index)) {
            // An ID of 0 means the attribute is not a resource reference, such as a literal color.
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                AppCompatDrawableManager manager = AppCompatDrawableManager.get();
                Drawable drawable;
                // The manager instance is the lock for its resource lookups
                synchronized (manager) {
                    drawable = manager.getDrawable(context, resourceId);
                }
                return drawable;
            }
        }
        // Unlike getDrawableOrDefault, this gives null for a value that is not a resource
        // reference.
        return null;
    }


    public Typeface getFont(int index, int style, FontResultCallback fontCallback) {


        final int id = typedArray.getResourceId(index, 0);
        if (id == 0) {
            return null;
        }
        // The same TypedValue instance serves every font lookup.
        if (typedValue == null) {
            typedValue = new TypedValue();
        }
        final Context context = this.context;
        final TypedValue value = typedValue;
        // A restricted context gets null instead of a loaded font.
        if (context.isRestricted()) {
            return null;
        }

        return CompatUtils.FontFileUtils.loadFont(context, id, value, style, fontCallback, null, true);

    }


    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }


    public String getString(int index) {
        return typedArray.getString(index);
    }


    public CharSequence getText(int index) {
        return typedArray.getText(index);
    }


    public boolean getBoolean(int index, boolean defValue) {
        return typedArray.getBoolean(index, defValue);
    }


    public int getColor(int index, int defValue) {
        return typedArray.getColor(index, defValue);
    }


    public ColorStateList getColorStateList(int index) {
        // A resource reference is tried through AppCompatResources first.
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList csl = AppCompatResources.getColorStateList(context, resourceId);
                if (csl != null) {
                    return csl;
                }
            }
        }
        // Reached when the attribute has no resource ID or AppCompat returned null. The TypedArray
        // then supplies the list itself, which covers a literal color value.
        return typedArray.getColorStateList(index);
    }


    public int getDimensionPixelOffset(int index, int defValue) {
        return typedArray.getDimensionPixelOffset(index, defValue);
    }


    public int getDimensionPixelSize(int index, int defValue) {
        return typedArray.getDimensionPixelSize(index, defValue);
    }


    public int getInt(int index, int defValue) {
        return typedArray.getInt(index, defValue);
    }


    public float getFloat(int index, float defValue) {
        return typedArray.getFloat(index, defValue);
    }


    public int getInteger(int index, int defValue) {
        return typedArray.getInteger(index, defValue);
    }


    /**
     * Like getDrawable, except that a value without a resource ID falls back to the TypedArray's
     * own drawable.
     */
    public Drawable getDrawableOrDefault(int index) {
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return AppCompatResources.getDrawable(context, resourceId);
            }
        }
        // For example, a plain color attribute yields the drawable built by the TypedArray.
        return typedArray.getDrawable(index);
    }


    public int getLayoutDimension(int index, int defValue) {
        return typedArray.getLayoutDimension(index, defValue);
    }


    public int getResourceId(int index, int defValue) {
        return typedArray.getResourceId(index, defValue);
    }
}
