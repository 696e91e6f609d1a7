/*
 * Builds a Typeface from one font family by calling Typeface's non-public
 * createFromFamiliesWithDefault through reflection. findCreateMethod looks the method up by its
 * array, String and two int parameters and makes it accessible. createTypeface wraps the family in
 * a one-element array and invokes the method with "sans-serif", -1 and -1.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@SuppressWarnings("PrivateApi")
public class TypefaceCreatorImpl extends TypefaceCreatorBase {

    @Override
    public Typeface createTypeface(Object fontfamily) {
        try {
            // The parameter type is an array of the runtime family class, so the array is built
            // reflectively; an Object[] would not match the method.
            Object familyArray = Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArray, 0, fontfamily);
            // A null receiver requires the method to be static. Reflection failures are rethrown
            // unchecked.
            return (Typeface) createMethod.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method findCreateMethod(Class<?> fontFamily) throws NoSuchMethodException {
        // A one-element instance supplies the array class the lookup needs.
        Class<?> arrayClass = Array.newInstance(fontFamily, 1).getClass();
        Method m = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault",
                arrayClass, String.class, int.class, int.class);
        m.setAccessible(true);
        return m;
    }

}
