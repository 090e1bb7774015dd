/*
 * Declares a fixed table of named int identifiers and nothing else: no methods run, and other code
 * reads the fields by name to get a number. Two declaration styles share one numbering. Most
 * fields carry their value in the declaration, while twelve are left blank and get their value in
 * the static block at the end. Read in declaration order, the values rise strictly from 2131099652
 * to 2131100781, so no two names here share a number. The only ordering rule is Java's own: the
 * static block runs once, at class initialization, before any blank field can be read.
 */
package app.resources;

/**
 * With only static members and a final modifier, the class serves as a namespace; for example
 * DimenIds.abc_switch_padding evaluates to 2131099711.
 */
public final class DimenIds {

    /**
     * A field initialized with a literal like this one is a constant variable, so its number is
     * copied into each reading class when that class is compiled. After a value changes here,
     * every reader must be recompiled or it keeps the old number.
     */
    public static final int abc_action_bar_content_inset_material =
        2131099652;
    public static final int abc_action_bar_content_inset_with_nav =
        2131099653;
    public static final int abc_action_bar_default_height_material =
        2131099654;
    public static final int abc_action_bar_default_padding_end_material =
        2131099655;
    public static final int abc_action_bar_default_padding_start_material =
        2131099656;
    public static final int abc_action_bar_elevation_material =
        2131099657;
    public static final int abc_action_bar_icon_vertical_padding_material =
        2131099658;
    public static final int abc_action_bar_overflow_padding_end_material =
        2131099659;
    public static final int abc_action_bar_overflow_padding_start_material =
        2131099660;
    /**
     * Blank finals such as this pair are not compile-time constants. Readers fetch the value at
     * run time, and the first such read triggers class initialization and so the static block.
     * They also cannot appear as switch case labels, which need constant expressions.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    /**
     * The blank pair above is given 2131099661 and 2131099662 in the static block. That is exactly
     * the gap between the preceding 2131099660 and this 2131099663, so the sequence runs unbroken
     * across both declaration styles.
     */
    public static final int abc_action_bar_subtitle_bottom_margin_material =
        2131099663;
    public static final int abc_action_bar_subtitle_top_margin_material =
        2131099664;
    public static final int abc_action_button_min_height_material =
        2131099665;
    public static final int abc_action_button_min_width_material =
        2131099666;
    public static final int abc_action_button_min_width_overflow_material =
        2131099667;
    public static final int abc_alert_dialog_button_bar_height =
        2131099668;
    public static final int abc_alert_dialog_button_dimen =
        2131099669;
    public static final int abc_button_inset_horizontal_material =
        2131099670;
    public static final int abc_button_inset_vertical_material =
        2131099671;
    public static final int abc_button_padding_horizontal_material =
        2131099672;
    public static final int abc_button_padding_vertical_material =
        2131099673;
    /**
     * Assigned 2131099674 and 2131099675 in the static block. Moving such a field to an inline
     * initializer with the same number makes it a compile-time constant again, which changes how
     * readers bind to it.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material =
        2131099676;
    public static final int abc_control_inset_material =
        2131099677;
    public static final int abc_control_padding_material =
        2131099678;
    public static final int abc_dialog_corner_radius_material =
        2131099679;
    public static final int abc_dialog_fixed_height_major =
        2131099680;
    public static final int abc_dialog_fixed_height_minor =
        2131099681;
    public static final int abc_dialog_fixed_width_major =
        2131099682;
    public static final int abc_dialog_fixed_width_minor =
        2131099683;
    public static final int abc_dialog_list_padding_bottom_no_buttons =
        2131099684;
    public static final int abc_dialog_list_padding_top_no_title =
        2131099685;
    public static final int abc_dialog_min_width_major =
        2131099686;
    public static final int abc_dialog_min_width_minor =
        2131099687;
    public static final int abc_dialog_padding_material =
        2131099688;
    public static final int abc_dialog_padding_top_material =
        2131099689;
    public static final int abc_dialog_title_divider_material =
        2131099690;
    public static final int abc_disabled_alpha_material_dark =
        2131099691;
    public static final int abc_disabled_alpha_material_light =
        2131099692;
    /**
     * Like every blank final here, these two must be assigned exactly once in the static block;
     * omitting or repeating the assignment is a compile error, not a runtime one.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right =
        2131099695;
    public static final int abc_edit_text_inset_bottom_material =
        2131099696;
    public static final int abc_edit_text_inset_horizontal_material =
        2131099697;
    public static final int abc_edit_text_inset_top_material =
        2131099698;
    public static final int abc_floating_window_z =
        2131099699;
    public static final int abc_list_item_height_large_material =
        2131099700;
    public static final int abc_list_item_height_material =
        2131099701;
    public static final int abc_list_item_height_small_material =
        2131099702;
    public static final int abc_list_item_padding_horizontal_material =
        2131099703;
    public static final int abc_panel_menu_list_width =
        2131099704;
    public static final int abc_progress_bar_height_material =
        2131099705;
    /**
     * Blank; set to 2131099706 and 2131099707 below, between the inline 2131099705 and 2131099708.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material =
        2131099708;
    public static final int abc_seekbar_track_progress_height_material =
        2131099709;
    public static final int abc_select_dialog_padding_start_material =
        2131099710;
    public static final int abc_switch_padding =
        2131099711;
    public static final int abc_text_size_body_1_material =
        2131099712;
    public static final int abc_text_size_body_2_material =
        2131099713;
    public static final int abc_text_size_button_material =
        2131099714;
    public static final int abc_text_size_caption_material =
        2131099715;
    public static final int abc_text_size_display_1_material =
        2131099716;
    public static final int abc_text_size_display_2_material =
        2131099717;
    public static final int abc_text_size_display_3_material =
        2131099718;
    public static final int abc_text_size_display_4_material =
        2131099719;
    public static final int abc_text_size_headline_material =
        2131099720;
    public static final int abc_text_size_large_material =
        2131099721;
    public static final int abc_text_size_medium_material =
        2131099722;
    public static final int abc_text_size_menu_header_material =
        2131099723;
    public static final int abc_text_size_menu_material =
        2131099724;
    public static final int abc_text_size_small_material =
        2131099725;
    public static final int abc_text_size_subhead_material =
        2131099726;
    public static final int abc_text_size_subtitle_material_toolbar =
        2131099727;
    public static final int abc_text_size_title_material =
        2131099728;
    public static final int abc_text_size_title_material_toolbar =
        2131099729;
    /**
     * The numbering is not contiguous across groups. After 2131099729 the next value here is
     * 2131099737, so 2131099730 through 2131099736 belong to no name in this class. A value has to
     * be looked up by name, not derived from a neighbour by adding an offset.
     */
    public static final int compat_button_inset_horizontal_material =
        2131099737;
    public static final int compat_button_inset_vertical_material =
        2131099738;
    public static final int compat_button_padding_horizontal_material =
        2131099739;
    public static final int compat_button_padding_vertical_material =
        2131099740;
    public static final int compat_control_corner_material =
        2131099741;
    public static final int compat_notification_large_icon_max_height =
        2131099742;
    public static final int compat_notification_large_icon_max_width =
        2131099743;
    /**
     * Another jump, from 2131099743 to 2131099791.
     */
    public static final int disabled_alpha_material_dark =
        2131099791;
    public static final int disabled_alpha_material_light =
        2131099792;
    /**
     * The widest jump in the class, from 2131099792 to 2131100413, which is 621 apart.
     */
    public static final int highlight_alpha_material_colored =
        2131100413;
    public static final int highlight_alpha_material_dark =
        2131100414;
    public static final int highlight_alpha_material_light =
        2131100415;
    public static final int hint_alpha_material_dark =
        2131100416;
    public static final int hint_alpha_material_light =
        2131100417;
    public static final int hint_pressed_alpha_material_dark =
        2131100418;
    public static final int hint_pressed_alpha_material_light =
        2131100419;
    /**
     * Jumps from 2131100419 to 2131100652; from here the values again climb by one through
     * 2131100666.
     */
    public static final int notification_action_icon_size =
        2131100652;
    public static final int notification_action_text_size =
        2131100653;
    public static final int notification_big_circle_margin =
        2131100654;
    public static final int notification_content_margin_start =
        2131100655;
    public static final int notification_large_icon_height =
        2131100656;
    public static final int notification_large_icon_width =
        2131100657;
    public static final int notification_main_column_padding_top =
        2131100658;
    public static final int notification_media_narrow_margin =
        2131100659;
    public static final int notification_right_icon_size =
        2131100660;
    public static final int notification_right_side_padding_top =
        2131100661;
    public static final int notification_small_icon_background_padding =
        2131100662;
    public static final int notification_small_icon_size_as_large =
        2131100663;
    public static final int notification_subtext_size =
        2131100664;
    public static final int notification_top_pad =
        2131100665;
    public static final int notification_top_pad_large_text =
        2131100666;
    /**
     * Jumps from 2131100666 to 2131100774. The last eight names then run unbroken through
     * 2131100781, mixing inline and blank fields.
     */
    public static final int tooltip_corner_radius =
        2131100774;
    public static final int tooltip_horizontal_padding =
        2131100775;
    public static final int tooltip_margin =
        2131100776;
    /**
     * Blank; set to 2131100777 and 2131100778 in the static block, between the inline 2131100776
     * and 2131100779.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding =
        2131100779;
    /**
     * Blank, and the last two declarations: 2131100780 and 2131100781, the highest values in the
     * class.
     */
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        // Runs once when the class is initialized. The assignments follow declaration order,
        // although none reads another field, so their order does not change any result. Each line
        // must target a blank final; assigning an inline-initialized field here would not compile.
        abc_action_bar_stacked_max_height = 2131099661;
        abc_action_bar_stacked_tab_max_width = 2131099662;
        abc_cascading_menus_min_smallest_width = 2131099674;
        abc_config_prefDialogWidth = 2131099675;
        abc_dropdownitem_icon_width = 2131099693;
        abc_dropdownitem_text_padding_left = 2131099694;
        abc_search_view_preferred_height = 2131099706;
        abc_search_view_preferred_width = 2131099707;
        tooltip_precise_anchor_extra_offset = 2131100777;
        tooltip_precise_anchor_threshold = 2131100778;
        tooltip_y_offset_non_touch = 2131100780;
        // Highest value in the class. Keeping any new entry above 2131100781 preserves the
        // strictly ascending order that makes a duplicated number easy to spot.
        tooltip_y_offset_touch = 2131100781;
    }
}
