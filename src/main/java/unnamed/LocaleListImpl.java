package unnamed;

/**
 * An ordered list of locales behind LocaleListCompat; two are equal when they hold the same
 * locales in the same order.
 */
public interface LocaleListImpl {
}
