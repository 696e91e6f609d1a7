/*
 * Holds int identifiers as public static final compile-time constants. Java copies each such value
 * into every class that reads it, so changing one requires recompiling those readers. The values
 * are all distinct and rise in declaration order, so any of them can serve together as switch case
 * labels.
 */
package unnamed;

public final class CountryPickerIds {

    public static final int arrow_imv          = 0x7f0a0078;
    public static final int click_consumer_rly    = 0x7f0a00cc;
    public static final int code_tv               = 0x7f0a00d0;
    public static final int country_code_holder_rly      = 0x7f0a00e0;
    public static final int country_dialog_lv           = 0x7f0a00e1;
    public static final int country_name_tv       = 0x7f0a00e2;
    public static final int dialog_rly            = 0x7f0a00fb;
    public static final int flag_holder_lly   = 0x7f0a0135;
    public static final int flag_imv          = 0x7f0a0136;
    public static final int item_country_rly  = 0x7f0a019b;
    public static final int no_result_tv      = 0x7f0a0266;
    public static final int preference_divider_view        = 0x7f0a028b;
    public static final int search_edt           = 0x7f0a02ed;
    public static final int selected_country_tv               = 0x7f0a02fa;
    public static final int title_tv                       = 0x7f0a0365;
}
