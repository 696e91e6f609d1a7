/*
 * Holds integer resource IDs for dimension values used by compat buttons and notification layouts.
 * Most fields are constant initializers, which the compiler copies into every class that reads
 * them. The two large-icon fields are set in a static block instead. Because of that they are not
 * compile-time constants: readers load them at run time, and they cannot appear in switch case
 * labels or annotation values.
 */
package unnamed;

public final class DimenRes {

    public static final int compat_button_inset_horizontal_material = 0x7f07006a;
    public static final int compat_button_inset_vertical_material = 0x7f07006b;
    public static final int compat_button_padding_horizontal_material = 0x7f07006c;
    public static final int compat_button_padding_vertical_material = 0x7f07006d;
    public static final int compat_control_corner_material = 0x7f07006e;

    static {
        // Java allows plain assignment to a static final field in an initializer placed above the
        // field's declaration, but reading it there would not compile.
        compat_notification_large_icon_max_height = 0x7f07006f;
        compat_notification_large_icon_max_width = 0x7f070070;
    }

    public static final int compat_notification_large_icon_max_height;
    public static final int compat_notification_large_icon_max_width;
    public static final int notification_action_icon_size = 0x7f070214;
    public static final int notification_action_text_size = 0x7f070215;
    public static final int notification_big_circle_margin = 0x7f070216;
    public static final int notification_content_margin_start = 0x7f070218;
    public static final int notification_large_icon_height = 0x7f070219;
    public static final int notification_large_icon_width = 0x7f07021a;
    public static final int notification_main_column_padding_top = 0x7f07021b;
    public static final int notification_media_narrow_margin = 0x7f07021c;
    public static final int notification_right_icon_size = 0x7f07021d;
    public static final int notification_right_side_padding_top = 0x7f07021e;
    public static final int notification_small_icon_background_padding = 0x7f07021f;
    public static final int notification_small_icon_size_as_large = 0x7f070220;
    public static final int notification_subtext_size = 0x7f070221;
    public static final int notification_top_pad = 0x7f070222;
    public static final int notification_top_pad_large_text = 0x7f070223;
}
