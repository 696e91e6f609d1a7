/*
 * Holds the integer constants for the selected and unselected radio button colours.
 */
package unnamed;

public final class RadioButtonColors {

    public static final int radio_button_selected_color;
    public static final int radio_button_unselected_color = 2131100260;

    static {
        radio_button_selected_color = 2131100259;
    }
}
