/*
 * Maps names to int identifiers in the range 2131165191 to 2131165402. That range does not overlap
 * the one in DimenIds, so a number from one class never equals a number from the other. Forty-five
 * fields are blank finals filled in by the static block at the end; the rest carry their value
 * inline. In declaration order the values rise strictly, so each name maps to a distinct number.
 * There are no methods: callers only read fields, and the first read of a blank field triggers the
 * static block.
 */
package app.resources;

/**
 * A final holder of static constants only; for example DrawableIds.tooltip_frame_light reads as
 * 2131165402.
 */
public final class DrawableIds {

    /**
     * Blank final and the lowest value in the class, 2131165191, set in the static block. Because
     * it is not a constant expression, readers load it at run time instead of embedding the
     * number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * Inline literal initializers make constant variables, which are copied into reading classes
     * when those are compiled. If this value is edited and a reader is not recompiled, that reader
     * still holds 2131165192.
     */
    public static final int abc_action_bar_item_background_material =
        2131165192;
    /**
     * Three consecutive blanks, set to 2131165193 through 2131165195, just below the inline
     * 2131165196 that follows.
     */
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * These two take the consecutive values 2131165196 and 2131165197; nothing in this class links
     * them beyond that numbering.
     */
    public static final int abc_btn_check_to_on_mtrl_000 =
        2131165196;
    public static final int abc_btn_check_to_on_mtrl_015 =
        2131165197;
    /**
     * Four blanks in a row, 2131165198 to 2131165201, again filling exactly the gap before the
     * inline 2131165202.
     */
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 =
        2131165202;
    public static final int abc_btn_radio_to_on_mtrl_015 =
        2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00001 =
        2131165204;
    public static final int abc_btn_switch_to_on_mtrl_00012 =
        2131165205;
    /**
     * Unlike the inline constants, blank finals such as these three (2131165206 to 2131165208)
     * cannot serve as switch case labels, because case labels need constant expressions.
     */
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material =
        2131165209;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material =
        2131165212;
    public static final int abc_ic_arrow_drop_right_black_24dp =
        2131165213;
    public static final int abc_ic_clear_material =
        2131165214;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material =
        2131165216;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material =
        2131165219;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material =
        2131165223;
    public static final int abc_ic_star_black_16dp =
        2131165224;
    public static final int abc_ic_star_black_36dp =
        2131165225;
    public static final int abc_ic_star_black_48dp =
        2131165226;
    public static final int abc_ic_star_half_black_16dp =
        2131165227;
    public static final int abc_ic_star_half_black_36dp =
        2131165228;
    public static final int abc_ic_star_half_black_48dp =
        2131165229;
    public static final int abc_ic_voice_search_api_material =
        2131165230;
    public static final int abc_item_background_holo_dark =
        2131165231;
    public static final int abc_item_background_holo_light =
        2131165232;
    public static final int abc_list_divider_material =
        2131165233;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo =
        2131165235;
    public static final int abc_list_longpressed_holo =
        2131165236;
    public static final int abc_list_pressed_holo_dark =
        2131165237;
    public static final int abc_list_pressed_holo_light =
        2131165238;
    public static final int abc_list_selector_background_transition_holo_dark =
        2131165239;
    public static final int abc_list_selector_background_transition_holo_light =
        2131165240;
    public static final int abc_list_selector_disabled_holo_dark =
        2131165241;
    public static final int abc_list_selector_disabled_holo_light =
        2131165242;
    public static final int abc_list_selector_holo_dark =
        2131165243;
    public static final int abc_list_selector_holo_light =
        2131165244;
    /**
     * The five blanks from here to abc_ratingbar_small_material take 2131165245 to 2131165249,
     * ending just below the inline 2131165250.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha =
        2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 =
        2131165251;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 =
        2131165252;
    public static final int abc_scrubber_primary_mtrl_alpha =
        2131165253;
    public static final int abc_scrubber_track_mtrl_alpha =
        2131165254;
    /**
     * The longest blank run so far starts here: eight names, 2131165255 to 2131165262, before the
     * single inline 2131165263.
     */
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha =
        2131165263;
    /**
     * Twelve more blanks follow, 2131165264 to 2131165275, the last group that the static block
     * fills.
     */
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * End of the contiguous run at 2131165276. The next name jumps to 2131165286, leaving
     * 2131165277 through 2131165285 unassigned in this class, so a value cannot be found by
     * arithmetic from a neighbour.
     */
    public static final int abc_vector_test =
        2131165276;
    public static final int btn_checkbox_checked_mtrl =
        2131165286;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation =
        2131165287;
    public static final int btn_checkbox_unchecked_mtrl =
        2131165288;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation =
        2131165289;
    public static final int btn_radio_off_mtrl =
        2131165290;
    public static final int btn_radio_off_to_on_mtrl_animation =
        2131165291;
    public static final int btn_radio_on_mtrl =
        2131165292;
    public static final int btn_radio_on_to_off_mtrl_animation =
        2131165293;
    /**
     * Another jump, from 2131165293 to 2131165386; the twelve names from here climb by one to
     * 2131165397.
     */
    public static final int notification_action_background =
        2131165386;
    public static final int notification_bg =
        2131165387;
    public static final int notification_bg_low =
        2131165388;
    public static final int notification_bg_low_normal =
        2131165389;
    public static final int notification_bg_low_pressed =
        2131165390;
    public static final int notification_bg_normal =
        2131165391;
    public static final int notification_bg_normal_pressed =
        2131165392;
    public static final int notification_icon_background =
        2131165393;
    public static final int notification_template_icon_bg =
        2131165394;
    public static final int notification_template_icon_low_bg =
        2131165395;
    public static final int notification_tile_bg =
        2131165396;
    public static final int notify_panel_notification_icon_bg =
        2131165397;
    /**
     * After a jump from 2131165397, the final pair takes 2131165401 and 2131165402, the class's
     * highest values.
     */
    public static final int tooltip_frame_dark =
        2131165401;
    public static final int tooltip_frame_light =
        2131165402;

    static {
        // Assigns each blank final exactly once when the class initializes; Java's
        // definite-assignment check rejects a missing or second assignment at compile time. The
        // lines follow declaration order, though no assignment depends on another.
        abc_ab_share_pack_mtrl_alpha = 2131165191;
        abc_btn_borderless_material = 2131165193;
        abc_btn_check_material = 2131165194;
        abc_btn_check_material_anim = 2131165195;
        abc_btn_colored_material = 2131165198;
        abc_btn_default_mtrl_shape = 2131165199;
        abc_btn_radio_material = 2131165200;
        abc_btn_radio_material_anim = 2131165201;
        abc_cab_background_internal_bg = 2131165206;
        abc_cab_background_top_material = 2131165207;
        abc_cab_background_top_mtrl_alpha = 2131165208;
        abc_dialog_material_background = 2131165210;
        abc_edit_text_material = 2131165211;
        abc_ic_commit_search_api_mtrl_alpha = 2131165215;
        abc_ic_menu_copy_mtrl_am_alpha = 2131165217;
        abc_ic_menu_cut_mtrl_alpha = 2131165218;
        abc_ic_menu_paste_mtrl_am_alpha = 2131165220;
        abc_ic_menu_selectall_mtrl_alpha = 2131165221;
        abc_ic_menu_share_mtrl_alpha = 2131165222;
        abc_list_divider_mtrl_alpha = 2131165234;
        abc_menu_hardkey_panel_mtrl_mult = 2131165245;
        abc_popup_background_mtrl_mult = 2131165246;
        abc_ratingbar_indicator_material = 2131165247;
        abc_ratingbar_material = 2131165248;
        abc_ratingbar_small_material = 2131165249;
        abc_seekbar_thumb_material = 2131165255;
        abc_seekbar_tick_mark_material = 2131165256;
        abc_seekbar_track_material = 2131165257;
        abc_spinner_mtrl_am_alpha = 2131165258;
        abc_spinner_textfield_background_material = 2131165259;
        abc_switch_thumb_material = 2131165260;
        abc_switch_track_mtrl_alpha = 2131165261;
        abc_tab_indicator_material = 2131165262;
        abc_text_cursor_material = 2131165264;
        abc_text_select_handle_left_mtrl_dark = 2131165265;
        abc_text_select_handle_left_mtrl_light = 2131165266;
        abc_text_select_handle_middle_mtrl_dark = 2131165267;
        abc_text_select_handle_middle_mtrl_light = 2131165268;
        abc_text_select_handle_right_mtrl_dark = 2131165269;
        abc_text_select_handle_right_mtrl_light = 2131165270;
        abc_textfield_activated_mtrl_alpha = 2131165271;
        abc_textfield_default_mtrl_alpha = 2131165272;
        abc_textfield_search_activated_mtrl_alpha = 2131165273;
        abc_textfield_search_default_mtrl_alpha = 2131165274;
        // The last and highest blank value, 2131165275, sits one below the inline abc_vector_test
        // at 2131165276.
        abc_textfield_search_material = 2131165275;
    }
}
