package unnamed;

import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;

public class FragmentFactoryBase {

    /**
     * Shared by all callers and never pruned. A failed lookup throws before put, so it is retried
     * on the next call.
     */
    public static final SimpleArrayMap<String, Class<?>> classCache = new SimpleArrayMap<>();

    /**
     * Gets the Fragment class for name out of cache or dynamically loads it using the given {@link
     * ClassLoader}.
     *
     * @see FragmentFactoryBase#isFragmentClass(ClassLoader, String)
     * @param classLoader the {@link ClassLoader} to use to load the {@link Fragment} class.
     * @param className name of the {@link Fragment} class.
     * @return Class referenced by the fragment class name.
     * @throws ClassNotFoundException If the {@link Fragment} could not be found.
     */
    public static Class<?> loadFragmentClass(
            ClassLoader classLoader, String className)
            throws ClassNotFoundException {
        // Keyed by name only, not by loader. The first loader to resolve a name decides the class
        // returned to later callers with other loaders.
        Class<?> clazz = classCache.getOrDefault(className, null);
        if (clazz == null) {
            // initialize false loads the class without running its static initializers.
            clazz = Class.forName(className, false, classLoader);
            classCache.put(className, clazz);
        }
        return clazz;
    }

    /**
     * Returns {@code true} if the given name is a {@link Fragment} class.
     *
     * @param classLoader the {@link ClassLoader} to use to load the {@link Fragment} class.
     * @param className name of the {@link Fragment} class.
     * @see FragmentFactoryBase#loadFragmentClass(ClassLoader, String)
     * @return {@code true} is the class name is a subclass of {@link Fragment}.
     */
    public static boolean isFragmentClass(
            ClassLoader classLoader, String className) {
        try {
            Class<?> clazz = loadFragmentClass(classLoader, className);
            // A class that loads but is not a Fragment gives false, the same result as a missing
            // class.
            return Fragment.class.isAssignableFrom(clazz);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Load the class by name using the classloader and down cast to a Fragment
     *
     * @see FragmentFactoryBase#loadFragmentClass(ClassLoader, String)
     */
    public static Class<? extends Fragment> loadFragmentSubclass(
            ClassLoader classLoader, String className) {
        try {
            // Lookup failures are rethrown as Fragment.InstantiationException, with the class name
            // in the message and the original exception kept as the cause.
            return (Class<? extends Fragment>) loadFragmentClass(classLoader, className);
        } catch (ClassNotFoundException e) {
            throw new Fragment.InstantiationException(MiscUtils.concatThreeStringsPlain("Unable to instantiate fragment ",
                    className, ": make sure class name exists"), e);
        } catch (ClassCastException e) {
            throw new Fragment.InstantiationException(MiscUtils.concatThreeStringsPlain("Unable to instantiate fragment ",
                    className,
                    ": make sure class is a valid subclass of Fragment"), e);
        }
    }

    public Fragment instantiate(ClassLoader classLoader, String className) {
        throw null;
    }
}
