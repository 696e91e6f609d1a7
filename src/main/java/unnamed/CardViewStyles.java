/*
 * Int constants named after card view styles, in base, dark and light variants.
 */
package unnamed;

public final class CardViewStyles {
    public static final int Base_CardView = 2131951633;
    public static final int CardView = 2131951860;
    public static final int CardView_Dark = 2131951861;
    public static final int CardView_Light = 2131951862;
}
