/*
 * Maps each Material Components animation resource name to an integer resource id: one constant
 * per animator, interpolator or motion spec. The values run consecutively in declaration order and
 * are meant only as opaque ids passed to resource lookups, never as quantities. They must agree
 * with the ids the packaged resources use. Editing one here would point its lookup at another
 * resource or at none.
 */
package unnamed;

public final class MaterialAnimationResources {
    public static final int design_appbar_state_list_animator = 2130837508;
    public static final int design_fab_hide_motion_spec = 2130837509;
    public static final int design_fab_show_motion_spec = 2130837510;
    public static final int linear_indeterminate_line1_head_interpolator = 2130837511;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130837512;
    public static final int linear_indeterminate_line2_head_interpolator = 2130837513;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130837514;
    public static final int mtrl_btn_state_list_anim = 2130837515;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837516;
    public static final int mtrl_card_state_list_anim = 2130837517;
    public static final int mtrl_chip_state_list_anim = 2130837518;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837519;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837520;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837521;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837522;
    public static final int mtrl_extended_fab_state_list_animator = 2130837523;
    public static final int mtrl_fab_hide_motion_spec = 2130837524;
    public static final int mtrl_fab_show_motion_spec = 2130837525;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837526;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837527;
}
