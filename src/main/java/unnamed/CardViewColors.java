/*
 * Four fixed int constants named for CardView background and shadow colors; nothing else is
 * declared here.
 */
package unnamed;

public final class CardViewColors {
    public static final int cardview_dark_background = 2131099741;
    public static final int cardview_light_background = 2131099742;
    public static final int cardview_shadow_end_color = 2131099743;
    public static final int cardview_shadow_start_color = 2131099744;
}
