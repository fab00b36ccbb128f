/*
 * Two final classes in this package map names to fixed int identifiers, with no methods or
 * instance state; this one holds dimension entries. Each field is a static final int with a
 * constant initializer, so javac inlines the value into every class that reads it. Editing a
 * number here changes nothing in already-compiled callers until they are recompiled too. Every
 * value in this class is distinct, and all lie between 2131034872 and 2131035014.
 */
package app.resource;

/**
 * No constructor is declared, so Java supplies a default public one, but an instance would hold no
 * fields. All access goes through the static constants.
 */
public final class DimenResourceIds {
    /**
     * Values in this first run rise by one per line, from 2131034872 to 2131034880. Code that
     * compares or stores these ints sees no two names share a value.
     */
    public static final int abc_action_bar_content_inset_material = 2131034872;
    public static final int abc_action_bar_content_inset_with_nav = 2131034873;
    public static final int abc_action_bar_default_height_material = 2131034874;
    public static final int abc_action_bar_default_padding_end_material = 2131034875;
    public static final int abc_action_bar_default_padding_start_material = 2131034876;
    public static final int abc_action_bar_elevation_material = 2131034877;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131034878;
    public static final int abc_action_bar_overflow_padding_end_material = 2131034879;
    public static final int abc_action_bar_overflow_padding_start_material = 2131034880;
    /**
     * The step from 2131034880 to 2131034883 skips two numbers. They are not unused: the two
     * stacked-bar constants declared after the text-size group hold 2131034881 and 2131034882.
     */
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131034883;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131034884;
    public static final int abc_action_button_min_height_material = 2131034885;
    public static final int abc_action_button_min_width_material = 2131034886;
    public static final int abc_action_button_min_width_overflow_material = 2131034887;
    /**
     * From here the run is again unbroken up to the last text-size entry, so each of these names
     * sits exactly one above the previous line's value.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131034888;
    public static final int abc_alert_dialog_button_dimen = 2131034889;
    public static final int abc_button_inset_horizontal_material = 2131034890;
    public static final int abc_button_inset_vertical_material = 2131034891;
    public static final int abc_button_padding_horizontal_material = 2131034892;
    public static final int abc_button_padding_vertical_material = 2131034893;
    public static final int abc_cascading_menus_min_smallest_width = 2131034894;
    public static final int abc_config_prefDialogWidth = 2131034895;
    public static final int abc_control_corner_material = 2131034896;
    public static final int abc_control_inset_material = 2131034897;
    public static final int abc_control_padding_material = 2131034898;
    public static final int abc_dialog_corner_radius_material = 2131034899;
    public static final int abc_dialog_fixed_height_major = 2131034900;
    public static final int abc_dialog_fixed_height_minor = 2131034901;
    public static final int abc_dialog_fixed_width_major = 2131034902;
    public static final int abc_dialog_fixed_width_minor = 2131034903;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131034904;
    public static final int abc_dialog_list_padding_top_no_title = 2131034905;
    public static final int abc_dialog_min_width_major = 2131034906;
    public static final int abc_dialog_min_width_minor = 2131034907;
    public static final int abc_dialog_padding_material = 2131034908;
    public static final int abc_dialog_padding_top_material = 2131034909;
    public static final int abc_dialog_title_divider_material = 2131034910;
    /**
     * Each dark/light alpha pair takes adjacent values, for example 2131034911 and 2131034912.
     * Swapping the two names would silently swap which number callers receive, and the compiler
     * would not object.
     */
    public static final int abc_disabled_alpha_material_dark = 2131034911;
    public static final int abc_disabled_alpha_material_light = 2131034912;
    public static final int abc_dropdownitem_icon_width = 2131034913;
    public static final int abc_dropdownitem_text_padding_left = 2131034914;
    public static final int abc_dropdownitem_text_padding_right = 2131034915;
    public static final int abc_edit_text_inset_bottom_material = 2131034916;
    public static final int abc_edit_text_inset_horizontal_material = 2131034917;
    public static final int abc_edit_text_inset_top_material = 2131034918;
    public static final int abc_floating_window_z = 2131034919;
    public static final int abc_list_item_height_large_material = 2131034920;
    public static final int abc_list_item_height_material = 2131034921;
    public static final int abc_list_item_height_small_material = 2131034922;
    public static final int abc_list_item_padding_horizontal_material = 2131034923;
    public static final int abc_panel_menu_list_width = 2131034924;
    public static final int abc_progress_bar_height_material = 2131034925;
    public static final int abc_search_view_preferred_height = 2131034926;
    public static final int abc_search_view_preferred_width = 2131034927;
    public static final int abc_seekbar_track_background_height_material = 2131034928;
    public static final int abc_seekbar_track_progress_height_material = 2131034929;
    public static final int abc_select_dialog_padding_start_material = 2131034930;
    public static final int abc_switch_padding = 2131034931;
    /**
     * Eighteen text-size constants take the consecutive values 2131034932 through 2131034949
     * (2131034949 − 2131034932 + 1 = 18).
     */
    public static final int abc_text_size_body_1_material = 2131034932;
    public static final int abc_text_size_body_2_material = 2131034933;
    public static final int abc_text_size_button_material = 2131034934;
    public static final int abc_text_size_caption_material = 2131034935;
    public static final int abc_text_size_display_1_material = 2131034936;
    public static final int abc_text_size_display_2_material = 2131034937;
    public static final int abc_text_size_display_3_material = 2131034938;
    public static final int abc_text_size_display_4_material = 2131034939;
    public static final int abc_text_size_headline_material = 2131034940;
    public static final int abc_text_size_large_material = 2131034941;
    public static final int abc_text_size_medium_material = 2131034942;
    public static final int abc_text_size_menu_header_material = 2131034943;
    public static final int abc_text_size_menu_material = 2131034944;
    public static final int abc_text_size_small_material = 2131034945;
    public static final int abc_text_size_subhead_material = 2131034946;
    public static final int abc_text_size_subtitle_material_toolbar = 2131034947;
    public static final int abc_text_size_title_material = 2131034948;
    public static final int abc_text_size_title_material_toolbar = 2131034949;
    /**
     * Declared out of numeric order: 2131034881 and 2131034882 fill the hole between overflow
     * padding start (2131034880) and subtitle bottom margin (2131034883). Sorting these fields by
     * value therefore gives a different order than reading them top to bottom.
     */
    public static final int abc_action_bar_stacked_max_height = 2131034881;
    public static final int abc_action_bar_stacked_tab_max_width = 2131034882;
    /**
     * The compat group starts at 2131034955, so the five values 2131034950 to 2131034954 are
     * assigned to no name in this class. A reverse lookup from int to name finds nothing for them.
     */
    public static final int compat_button_inset_horizontal_material = 2131034955;
    public static final int compat_button_inset_vertical_material = 2131034956;
    public static final int compat_button_padding_horizontal_material = 2131034957;
    public static final int compat_button_padding_vertical_material = 2131034958;
    public static final int compat_control_corner_material = 2131034959;
    public static final int compat_notification_large_icon_max_height = 2131034960;
    public static final int compat_notification_large_icon_max_width = 2131034961;
    /**
     * These two continue directly after the compat group's last value, 2131034961, with no gap.
     */
    public static final int disabled_alpha_material_dark = 2131034962;
    public static final int disabled_alpha_material_light = 2131034963;
    /**
     * The highlight and hint groups jump to 2131034977, leaving the thirteen values 2131034964 to
     * 2131034976 without a name here. They then run consecutively through 2131034983.
     */
    public static final int highlight_alpha_material_colored = 2131034977;
    public static final int highlight_alpha_material_dark = 2131034978;
    public static final int highlight_alpha_material_light = 2131034979;
    public static final int hint_alpha_material_dark = 2131034980;
    public static final int hint_alpha_material_light = 2131034981;
    public static final int hint_pressed_alpha_material_dark = 2131034982;
    public static final int hint_pressed_alpha_material_light = 2131034983;
    /**
     * Fifteen notification constants run without a gap from 2131034987 to 2131035001 (2131035001 −
     * 2131034987 + 1 = 15).
     */
    public static final int notification_action_icon_size = 2131034987;
    public static final int notification_action_text_size = 2131034988;
    public static final int notification_big_circle_margin = 2131034989;
    public static final int notification_content_margin_start = 2131034990;
    public static final int notification_large_icon_height = 2131034991;
    public static final int notification_large_icon_width = 2131034992;
    public static final int notification_main_column_padding_top = 2131034993;
    public static final int notification_media_narrow_margin = 2131034994;
    public static final int notification_right_icon_size = 2131034995;
    public static final int notification_right_side_padding_top = 2131034996;
    public static final int notification_small_icon_background_padding = 2131034997;
    public static final int notification_small_icon_size_as_large = 2131034998;
    public static final int notification_subtext_size = 2131034999;
    public static final int notification_top_pad = 2131035000;
    public static final int notification_top_pad_large_text = 2131035001;
    /**
     * The eight tooltip constants take 2131035007 through 2131035014. The last one is the largest
     * value in the class, and values 2131035002 to 2131035006 before this group go unused.
     */
    public static final int tooltip_corner_radius = 2131035007;
    public static final int tooltip_horizontal_padding = 2131035008;
    public static final int tooltip_margin = 2131035009;
    public static final int tooltip_precise_anchor_extra_offset = 2131035010;
    public static final int tooltip_precise_anchor_threshold = 2131035011;
    public static final int tooltip_vertical_padding = 2131035012;
    public static final int tooltip_y_offset_non_touch = 2131035013;
    public static final int tooltip_y_offset_touch = 2131035014;
}
