/*
 * Holds named int constants for use as identifiers elsewhere. All of them are compile-time
 * constants except coordinatorLayoutStyle. That field is assigned in the static initializer, so
 * other classes read it at run time after this class is initialized, instead of having the value
 * inlined.
 */
package unnamed;

public final class LayoutAttrs {
    public static final int alpha = 2130968623;

    public static final int coordinatorLayoutStyle;

    public static final int font = 2130969046;

    public static final int fontProviderAuthority = 2130969048;

    public static final int fontProviderCerts = 2130969049;

    public static final int fontProviderFetchStrategy = 2130969050;

    public static final int fontProviderFetchTimeout = 2130969051;

    public static final int fontProviderPackage = 2130969052;

    public static final int fontProviderQuery = 2130969053;

    public static final int fontStyle = 2130969054;


    public static final int fontVariationSettings = 2130969055;

    public static final int fontWeight = 2130969056;

    public static final int keylines = 2130969219;

    public static final int layout_anchor = 2130969234;

    public static final int layout_anchorGravity = 2130969235;

    public static final int layout_behavior = 2130969236;

    public static final int layout_dodgeInsetEdges = 2130969281;

    public static final int layout_insetEdge = 2130969290;

    public static final int layout_keyline = 2130969291;

    public static final int statusBarBackground = 2130969746;

    public static final int ttcIndex = 2130969928;

    static {
        // Assigning the value here rather than at the declaration keeps this field out of constant
        // inlining in other classes.
        coordinatorLayoutStyle = 2130968879;
    }
}
