package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Method;

/**
 * Makes typefaces from the platform's hidden android.graphics.FontFamily through reflection;
 * subclasses find the Typeface method that builds one from font families.
 */
public abstract class TypefaceCreatorBase {
    public final Class<?> fontFamilyClass;
    public final Method createMethod;

    public TypefaceCreatorBase() {
        Class<?> fontFamily;
        Method create;
        try {
            fontFamily = Class.forName("android.graphics.FontFamily");
            create = findCreateMethod(fontFamily);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            fontFamily = null;
            create = null;
        }
        this.fontFamilyClass = fontFamily;
        this.createMethod = create;
    }

    /**
     * The typeface made of the one font family given.
     */
    public abstract Typeface createTypeface(Object fontFamily);

    public abstract Method findCreateMethod(Class<?> fontFamily) throws NoSuchMethodException;
}
