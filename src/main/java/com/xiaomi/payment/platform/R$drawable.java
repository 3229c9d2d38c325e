/*
 * Gives each drawable name in com.xiaomi.payment.platform a fixed int id, following the standard
 * Android R-class pattern of one public static final int per resource. Most fields get their value
 * in their own declaration. Sixteen are declared blank final and get their value in the static
 * initializer when the class is initialized. Those sixteen are therefore not compile-time
 * constants: other classes read them at run time, while the inline values can be copied into a
 * caller's bytecode when that caller is compiled. No methods are declared.
 */
package com.xiaomi.payment.platform;

/**
 * The class holds only static constants and, being final, cannot be subclassed. Each value has to
 * match the id that the resource table assigns to the same name, because Android looks up a
 * drawable by that int. Editing a number by hand without changing the table would make lookups
 * resolve to another drawable or fail. Every value in the class is distinct, so a new field needs
 * an id that no other field uses.
 */
public final class R$drawable {
    /**
     * The hfb_ group takes 2130838083 through 2130838101 with no gap: nineteen names get nineteen
     * consecutive ids, in the alphabetical order of their names. For example, hfb_btn (2130838085)
     * follows hfb_blue_btn (2130838084), and hfb_btn2 (2130838086) comes before hfb_btn_normal
     * because '2' sorts before '_'.
     */
    public static final int hfb_application = 2130838083;
    public static final int hfb_blue_btn = 2130838084;
    public static final int hfb_btn = 2130838085;
    public static final int hfb_btn2 = 2130838086;
    public static final int hfb_btn_normal = 2130838087;
    public static final int hfb_btn_normal2 = 2130838088;
    public static final int hfb_btn_pressed = 2130838089;
    public static final int hfb_btn_pressed2 = 2130838090;
    public static final int hfb_fail = 2130838091;
    public static final int hfb_info_bg = 2130838092;
    public static final int hfb_ipt_bg = 2130838093;
    public static final int hfb_logo = 2130838094;
    public static final int hfb_merdesc_info_bg = 2130838095;
    public static final int hfb_query = 2130838096;
    public static final int hfb_red_btn = 2130838097;
    public static final int hfb_step1 = 2130838098;
    public static final int hfb_step2 = 2130838099;
    public static final int hfb_step3 = 2130838100;
    public static final int hfb_succ = 2130838101;
    /**
     * The mibi_ group starts at 2130838105, three past the last hfb_ id, and runs to 2130838199;
     * the values 2130838102 to 2130838104 belong to no field in this class. The 79 inline fields
     * below leave holes in that run. Each hole is filled by one of the sixteen fields assigned in
     * the static initializer, so together they cover all 95 ids in name order.
     */
    public static final int mibi_action_bar_back_light = 2130838105;
    public static final int mibi_action_bar_back_normal_light = 2130838106;
    public static final int mibi_action_bar_back_pressed_light = 2130838107;
    public static final int mibi_arrow = 2130838108;
    public static final int mibi_arrow_right = 2130838109;
    public static final int mibi_arrow_right_disable = 2130838110;
    public static final int mibi_arrow_right_normal = 2130838111;
    public static final int mibi_arrow_right_pressed = 2130838112;
    /**
     * The two-id hole just before this value, 2130838113 and 2130838114, goes to
     * mibi_banner_default and mibi_banner_image_default, whose names sort between
     * mibi_arrow_right_pressed and this one.
     */
    public static final int mibi_btn_home_mibi_normal = 2130838115;
    public static final int mibi_btn_home_mibi_pressed = 2130838116;
    public static final int mibi_bubble = 2130838117;
    public static final int mibi_camera = 2130838118;
    /**
     * 2130838119 is skipped here because mibi_carrier_cmcc_icon takes it in the static
     * initializer. The same pattern repeats before the telecom pair, where 2130838122 is
     * mibi_carrier_telcom_icon, and before the unicom pair, where 2130838125 is
     * mibi_carrier_unicom_icon.
     */
    public static final int mibi_carrier_cmcc_icon_normal = 2130838120;
    public static final int mibi_carrier_cmcc_icon_pressed = 2130838121;
    public static final int mibi_carrier_telecom_icon_normal = 2130838123;
    public static final int mibi_carrier_telecom_icon_pressed = 2130838124;
    public static final int mibi_carrier_unicom_icon_normal = 2130838126;
    public static final int mibi_carrier_unicom_icon_pressed = 2130838127;
    public static final int mibi_common_btn = 2130838128;
    public static final int mibi_common_btn_d = 2130838129;
    public static final int mibi_common_btn_n = 2130838130;
    public static final int mibi_common_btn_p = 2130838131;
    public static final int mibi_content_empty_icon_light = 2130838132;
    public static final int mibi_counter_close = 2130838133;
    public static final int mibi_denomination_edit_bg = 2130838134;
    public static final int mibi_dialog_balance_text_bg = 2130838135;
    public static final int mibi_dialog_bg_light = 2130838136;
    public static final int mibi_dialog_start_bg_light = 2130838137;
    public static final int mibi_divider_bg = 2130838138;
    public static final int mibi_edit_text_error = 2130838139;
    public static final int mibi_giftcard_detail = 2130838140;
    /**
     * 2130838141, which lies between mibi_giftcard_detail and this field, is
     * mibi_giftcard_empty_icon from the static initializer.
     */
    public static final int mibi_giftcard_icon = 2130838142;
    public static final int mibi_giftcard_item_bg = 2130838143;
    public static final int mibi_giftcard_item_bg_normal = 2130838144;
    public static final int mibi_giftcard_item_bg_pressed = 2130838145;
    public static final int mibi_grid_view_bg = 2130838146;
    public static final int mibi_grid_view_item_bg_light = 2130838147;
    public static final int mibi_grid_view_item_bg_normal = 2130838148;
    public static final int mibi_grid_view_item_bg_pressed = 2130838149;
    public static final int mibi_grid_view_item_disable = 2130838150;
    public static final int mibi_grid_view_item_divide_line = 2130838151;
    public static final int mibi_group_first_item_bg_light = 2130838152;
    public static final int mibi_group_last_item_bg_light = 2130838153;
    public static final int mibi_group_middle_item_bg_light = 2130838154;
    public static final int mibi_group_single_item_bg_light = 2130838155;
    /**
     * The hole at 2130838156 belongs to mibi_guide_default, which sorts after
     * mibi_group_single_item_bg_light and before this field.
     */
    public static final int mibi_home_grid_item_bg = 2130838157;
    public static final int mibi_ic_dialog_mibi_recharge = 2130838158;
    /**
     * Ids jump here from 2130838158 to 2130838163. The four ids in between go to
     * mibi_ic_dialog_more_recharge, mibi_ic_error, mibi_ic_home_item_default and
     * mibi_ic_milicenter, all assigned in the static initializer, in that ascending order.
     */
    public static final int mibi_ic_milicenter_status_bar = 2130838163;
    /**
     * 2130838164 and 2130838165, skipped before this field, are mibi_ic_recharge_item_default and
     * mibi_ic_success, both of which sort before mibi_ic_warning.
     */
    public static final int mibi_ic_warning = 2130838166;
    public static final int mibi_icon_tip = 2130838167;
    public static final int mibi_last_item_bg = 2130838168;
    public static final int mibi_last_item_bg_normal = 2130838169;
    public static final int mibi_last_item_bg_pressed = 2130838170;
    public static final int mibi_list_category_item_bg = 2130838171;
    /**
     * mibi_menu_icon and mibi_menu_icon_with_tip hold 2130838172 and 2130838173, the two ids
     * skipped just before this field, because "icon" sorts ahead of "normal".
     */
    public static final int mibi_menu_normal = 2130838174;
    public static final int mibi_menu_pressed = 2130838175;
    public static final int mibi_menu_with_tip_normal = 2130838176;
    public static final int mibi_menu_with_tip_pressed = 2130838177;
    public static final int mibi_milicenter_header_arrow = 2130838178;
    public static final int mibi_milicenter_header_bg = 2130838179;
    public static final int mibi_milicenter_header_frozon_bg = 2130838180;
    public static final int mibi_msg_info_bg = 2130838181;
    public static final int mibi_payment_action_bar_bg = 2130838182;
    public static final int mibi_phone_icon = 2130838183;
    public static final int mibi_progressbar_indeterminate_bg_dark = 2130838184;
    public static final int mibi_progressbar_indeterminate_circle_dark = 2130838185;
    public static final int mibi_progressbar_indeterminate_dark = 2130838186;
    public static final int mibi_prompt_hint_pic = 2130838187;
    public static final int mibi_record_detail = 2130838188;
    public static final int mibi_search_home = 2130838189;
    public static final int mibi_service_phone_icon = 2130838190;
    public static final int mibi_single_item_bg = 2130838191;
    public static final int mibi_spinner_bg_normal_light = 2130838192;
    /**
     * 2130838193, which lies between the spinner background and this indicator, is
     * mibi_viewpager_indicator_item_bg; its name sorts ahead of the _n and _p indicator names.
     */
    public static final int mibi_viewpager_indicator_n = 2130838194;
    public static final int mibi_viewpager_indicator_p = 2130838195;
    public static final int mibi_voucher_card_bg = 2130838196;
    public static final int mibi_voucher_card_text_background = 2130838197;
    public static final int mibi_voucher_micard_logo = 2130838198;
    /**
     * The mibi_ run ends here at 2130838199. The next value in the class, 2130838877 for the first
     * v6_ field, is 678 higher, and none of the ids between them belongs to a field in this class.
     */
    public static final int mibi_wait_message_gray = 2130838199;
    /**
     * The v6_ group is entirely inline and runs from 2130838877 to 2130839141 with no hole: 265
     * fields hold 265 consecutive ids, again in name order. A field's value can therefore be
     * checked against its neighbours by adding or subtracting one.
     */
    public static final int v6_action_bar_back_light = 2130838877;
    public static final int v6_action_bar_back_normal_light = 2130838878;
    public static final int v6_action_bar_back_pressed_light = 2130838879;
    public static final int v6_action_bar_back_search_light = 2130838880;
    public static final int v6_action_bar_back_search_normal_light = 2130838881;
    public static final int v6_action_bar_back_search_pressed_light = 2130838882;
    public static final int v6_action_bar_bg_light = 2130838883;
    public static final int v6_action_bar_bg_navigation_light = 2130838884;
    public static final int v6_action_bar_embeded_tabs_bg_light = 2130838885;
    public static final int v6_action_bar_navigate_light = 2130838886;
    public static final int v6_action_bar_navigate_normal_light = 2130838887;
    public static final int v6_action_bar_navigate_pressed_light = 2130838888;
    public static final int v6_action_bar_split_bg_expanded_light = 2130838889;
    public static final int v6_action_bar_split_bg_light = 2130838890;
    public static final int v6_action_bar_split_bg_navigation_light = 2130838891;
    public static final int v6_action_bar_split_top_line_light = 2130838892;
    public static final int v6_action_bar_stack_bg_light = 2130838893;
    public static final int v6_action_bar_tab_bg_light = 2130838894;
    public static final int v6_action_bar_tab_bg_normal_light = 2130838895;
    public static final int v6_action_bar_tab_bg_pressed_light = 2130838896;
    public static final int v6_action_bar_tab_bg_selected_light = 2130838897;
    public static final int v6_action_bar_title_stack_bg_light = 2130838898;
    public static final int v6_action_button_bg_disable_light = 2130838899;
    public static final int v6_action_button_bg_light = 2130838900;
    public static final int v6_action_button_bg_normal_light = 2130838901;
    public static final int v6_action_button_bg_pressed_light = 2130838902;
    public static final int v6_action_button_bg_selected_light = 2130838903;
    public static final int v6_action_button_bg_selected_pressed_light = 2130838904;
    public static final int v6_action_button_more_disable_light = 2130838905;
    public static final int v6_action_button_more_light = 2130838906;
    public static final int v6_action_button_more_normal_light = 2130838907;
    public static final int v6_action_button_more_pressed_light = 2130838908;
    public static final int v6_action_button_more_selected_light = 2130838909;
    public static final int v6_action_mode_immersion_close_light = 2130838910;
    public static final int v6_action_mode_immersion_close_light_n = 2130838911;
    public static final int v6_action_mode_immersion_close_light_p = 2130838912;
    public static final int v6_action_mode_immersion_done_light = 2130838913;
    public static final int v6_action_mode_immersion_done_light_n = 2130838914;
    public static final int v6_action_mode_immersion_done_light_p = 2130838915;
    public static final int v6_action_mode_immersion_more_light = 2130838916;
    public static final int v6_action_mode_immersion_more_light_n = 2130838917;
    public static final int v6_action_mode_immersion_more_light_p = 2130838918;
    public static final int v6_action_mode_title_button_bg_disable_light = 2130838919;
    public static final int v6_action_mode_title_button_bg_light = 2130838920;
    public static final int v6_action_mode_title_button_bg_normal_light = 2130838921;
    public static final int v6_action_mode_title_button_bg_pressed_light = 2130838922;
    public static final int v6_alphabet_indexer_bg = 2130838923;
    public static final int v6_alphabet_indexer_overlay = 2130838924;
    public static final int v6_alphabet_indexer_text_highlight_bg = 2130838925;
    public static final int v6_arrow_popup_bg_dark = 2130838926;
    public static final int v6_arrow_popup_bg_light = 2130838927;
    public static final int v6_arrow_popup_bottom_dark = 2130838928;
    public static final int v6_arrow_popup_bottom_light = 2130838929;
    public static final int v6_arrow_popup_left_dark = 2130838930;
    public static final int v6_arrow_popup_left_light = 2130838931;
    public static final int v6_arrow_popup_right_dark = 2130838932;
    public static final int v6_arrow_popup_right_light = 2130838933;
    public static final int v6_arrow_popup_top_dark = 2130838934;
    public static final int v6_arrow_popup_top_light = 2130838935;
    public static final int v6_arrow_popup_top_with_title_light = 2130838936;
    public static final int v6_arrow_right = 2130838937;
    public static final int v6_arrow_right_disable = 2130838938;
    public static final int v6_arrow_right_normal = 2130838939;
    public static final int v6_arrow_right_pressed = 2130838940;
    public static final int v6_auto_complete_text_input_background = 2130838941;
    public static final int v6_auto_complete_text_popup_background = 2130838942;
    public static final int v6_btn_bg_dialog_first_normal_light = 2130838943;
    public static final int v6_btn_bg_dialog_first_pressed_light = 2130838944;
    public static final int v6_btn_bg_dialog_last_normal_light = 2130838945;
    public static final int v6_btn_bg_dialog_last_pressed_light = 2130838946;
    public static final int v6_btn_bg_dialog_light = 2130838947;
    public static final int v6_btn_bg_dialog_light_first = 2130838948;
    public static final int v6_btn_bg_dialog_light_last = 2130838949;
    public static final int v6_btn_bg_dialog_light_middle = 2130838950;
    public static final int v6_btn_bg_dialog_light_single = 2130838951;
    public static final int v6_btn_bg_dialog_middle_normal_light = 2130838952;
    public static final int v6_btn_bg_dialog_middle_pressed_light = 2130838953;
    public static final int v6_btn_bg_dialog_single_normal_light = 2130838954;
    public static final int v6_btn_bg_dialog_single_pressed_light = 2130838955;
    public static final int v6_btn_bg_edit_dialog_default_disable_light = 2130838956;
    public static final int v6_btn_bg_edit_dialog_default_light = 2130838957;
    public static final int v6_btn_bg_edit_dialog_default_normal_light = 2130838958;
    public static final int v6_btn_bg_edit_dialog_default_pressed_light = 2130838959;
    public static final int v6_btn_bg_edit_dialog_disable_light = 2130838960;
    public static final int v6_btn_bg_edit_dialog_light = 2130838961;
    public static final int v6_btn_bg_edit_dialog_normal_light = 2130838962;
    public static final int v6_btn_bg_edit_dialog_pressed_light = 2130838963;
    public static final int v6_btn_bg_first_normal_light = 2130838964;
    public static final int v6_btn_bg_first_pressed_light = 2130838965;
    public static final int v6_btn_bg_last_normal_light = 2130838966;
    public static final int v6_btn_bg_last_pressed_light = 2130838967;
    public static final int v6_btn_bg_light = 2130838968;
    public static final int v6_btn_bg_middle_normal_light = 2130838969;
    public static final int v6_btn_bg_middle_pressed_light = 2130838970;
    public static final int v6_btn_bg_rect_light = 2130838971;
    public static final int v6_btn_bg_rect_normal_light = 2130838972;
    public static final int v6_btn_bg_rect_pressed_light = 2130838973;
    public static final int v6_btn_bg_single_normal_light = 2130838974;
    public static final int v6_btn_bg_single_pressed_light = 2130838975;
    public static final int v6_btn_bg_warn_light = 2130838976;
    public static final int v6_btn_bg_warn_single_disable_light = 2130838977;
    public static final int v6_btn_bg_warn_single_normal_light = 2130838978;
    public static final int v6_btn_bg_warn_single_pressed_light = 2130838979;
    public static final int v6_btn_checkbox_light = 2130838980;
    public static final int v6_btn_checkbox_off_disabled_light = 2130838981;
    public static final int v6_btn_checkbox_off_normal_light = 2130838982;
    public static final int v6_btn_checkbox_on_disabled_light = 2130838983;
    public static final int v6_btn_checkbox_on_normal_light = 2130838984;
    public static final int v6_btn_comment_bg_light = 2130838985;
    public static final int v6_btn_comment_normal_light = 2130838986;
    public static final int v6_btn_comment_pressed_light = 2130838987;
    public static final int v6_btn_comment_selected_light = 2130838988;
    public static final int v6_btn_favorite_bg_light = 2130838989;
    public static final int v6_btn_favorite_disable_light = 2130838990;
    public static final int v6_btn_favorite_normal_light = 2130838991;
    public static final int v6_btn_favorite_pressed_light = 2130838992;
    public static final int v6_btn_favorite_selected_light = 2130838993;
    public static final int v6_btn_radio_light = 2130838994;
    public static final int v6_btn_radio_off_light = 2130838995;
    public static final int v6_btn_radio_on_light = 2130838996;
    public static final int v6_btn_share_bg_light = 2130838997;
    public static final int v6_btn_share_disable_light = 2130838998;
    public static final int v6_btn_share_normal_light = 2130838999;
    public static final int v6_btn_share_pressed_light = 2130839000;
    public static final int v6_btn_share_selected_light = 2130839001;
    public static final int v6_dialog_bg_light = 2130839002;
    public static final int v6_dialog_button_bar_bg = 2130839003;
    public static final int v6_dialog_title_bg_light = 2130839004;
    public static final int v6_dropdown_listview_bg_light = 2130839005;
    public static final int v6_dynamic_listview_dragging_item_shadow = 2130839006;
    public static final int v6_edit_text_bg_light = 2130839007;
    public static final int v6_edit_text_bg_single_light = 2130839008;
    public static final int v6_edit_text_bg_spinner_first_light = 2130839009;
    public static final int v6_edit_text_bg_spinner_last_light = 2130839010;
    public static final int v6_edit_text_bg_spinner_light = 2130839011;
    public static final int v6_edit_text_bg_spinner_middle_light = 2130839012;
    public static final int v6_edit_text_bg_spinner_single_light = 2130839013;
    public static final int v6_fastscroll_thumb_light = 2130839014;
    public static final int v6_guide_popup_bottom = 2130839015;
    public static final int v6_guide_popup_left = 2130839016;
    public static final int v6_guide_popup_right = 2130839017;
    public static final int v6_guide_popup_top = 2130839018;
    public static final int v6_ic_main = 2130839019;
    public static final int v6_immersion_blur_mask_light = 2130839020;
    public static final int v6_immersion_item_bg_light = 2130839021;
    public static final int v6_immersion_item_bg_normal_light = 2130839022;
    public static final int v6_immersion_item_bg_pressed_light = 2130839023;
    public static final int v6_immersion_item_single_bg_normal_light = 2130839024;
    public static final int v6_immersion_item_single_bg_pressed_light = 2130839025;
    public static final int v6_immersion_window_footer_background_light = 2130839026;
    public static final int v6_list_item_bg_dialog_light = 2130839027;
    public static final int v6_list_item_bg_dialog_single_normal_light = 2130839028;
    public static final int v6_list_item_bg_dialog_single_pressed_light = 2130839029;
    public static final int v6_list_item_bg_dropdown_popup_light = 2130839030;
    public static final int v6_list_item_bg_dropdown_popup_single_normal_light = 2130839031;
    public static final int v6_list_item_bg_dropdown_popup_single_pressed_light = 2130839032;
    public static final int v6_list_item_bg_light = 2130839033;
    public static final int v6_list_item_overstepped_light = 2130839034;
    public static final int v6_list_item_overstepped_pressed_light = 2130839035;
    public static final int v6_list_item_single_bg_activated_light = 2130839036;
    public static final int v6_list_item_single_bg_normal_light = 2130839037;
    public static final int v6_list_item_single_bg_pressed_light = 2130839038;
    public static final int v6_list_item_single_bg_selected_light = 2130839039;
    public static final int v6_list_menu_bg_dark = 2130839040;
    public static final int v6_list_menu_bg_light = 2130839041;
    public static final int v6_list_menu_item_bg_light = 2130839042;
    public static final int v6_list_menu_item_bg_single_normal_light = 2130839043;
    public static final int v6_list_menu_item_bg_single_pressed_light = 2130839044;
    public static final int v6_list_popup_item_bg_light = 2130839045;
    public static final int v6_list_popup_single_item_bg_normal_light = 2130839046;
    public static final int v6_list_popup_single_item_bg_pressed_light = 2130839047;
    public static final int v6_list_small_item_bg_light = 2130839048;
    public static final int v6_list_small_item_overstepped = 2130839049;
    public static final int v6_list_small_item_overstepped_pressed_light = 2130839050;
    public static final int v6_list_small_item_single_bg_normal_light = 2130839051;
    public static final int v6_list_small_item_single_bg_pressed_light = 2130839052;
    public static final int v6_list_small_view_item_group_header_bg_light = 2130839053;
    public static final int v6_list_view_item_group_header_bg_light = 2130839054;
    public static final int v6_loading_view_bg = 2130839055;
    public static final int v6_navigation_divider = 2130839056;
    public static final int v6_navigation_shadow = 2130839057;
    public static final int v6_popup_mask_1 = 2130839058;
    public static final int v6_popup_mask_2 = 2130839059;
    public static final int v6_popup_mask_3 = 2130839060;
    public static final int v6_popup_mask_4 = 2130839061;
    public static final int v6_preference_animate = 2130839062;
    public static final int v6_preference_animate_finish = 2130839063;
    public static final int v6_preference_category_background = 2130839064;
    public static final int v6_preference_category_background_first_no_title = 2130839065;
    public static final int v6_preference_category_background_no_title = 2130839066;
    public static final int v6_preference_item_bg = 2130839067;
    public static final int v6_preference_item_single_bg = 2130839068;
    public static final int v6_preference_rotate_animate = 2130839069;
    public static final int v6_preference_single_item_bg_activated = 2130839070;
    public static final int v6_preference_single_item_bg_normal = 2130839071;
    public static final int v6_preference_single_item_bg_pressed = 2130839072;
    public static final int v6_preference_single_item_bg_selected = 2130839073;
    public static final int v6_progressbar_horizontal = 2130839074;
    public static final int v6_progressbar_horizontal_bg = 2130839075;
    public static final int v6_progressbar_horizontal_indeterminate = 2130839076;
    /**
     * The numbered frames 1 to 5 take 2130839077 to 2130839081, one apart. They sit between the
     * plain indeterminate entry at 2130839076 and the primary entry at 2130839082.
     */
    public static final int v6_progressbar_horizontal_indeterminate1 = 2130839077;
    public static final int v6_progressbar_horizontal_indeterminate2 = 2130839078;
    public static final int v6_progressbar_horizontal_indeterminate3 = 2130839079;
    public static final int v6_progressbar_horizontal_indeterminate4 = 2130839080;
    public static final int v6_progressbar_horizontal_indeterminate5 = 2130839081;
    public static final int v6_progressbar_horizontal_primary = 2130839082;
    public static final int v6_progressbar_horizontal_secondary = 2130839083;
    public static final int v6_progressbar_horizontal_small_bg_light = 2130839084;
    public static final int v6_progressbar_horizontal_small_light = 2130839085;
    public static final int v6_progressbar_horizontal_small_primary_light = 2130839086;
    public static final int v6_progressbar_horizontal_small_secondary_light = 2130839087;
    public static final int v6_progressbar_indeterminate_bg_light = 2130839088;
    public static final int v6_progressbar_indeterminate_bg_small_light = 2130839089;
    public static final int v6_progressbar_indeterminate_circle_light = 2130839090;
    public static final int v6_progressbar_indeterminate_circle_small_light = 2130839091;
    public static final int v6_progressbar_indeterminate_light = 2130839092;
    public static final int v6_progressbar_indeterminate_small_light = 2130839093;
    public static final int v6_progressbar_progress_indeterminate_mask = 2130839094;
    public static final int v6_progressbar_progress_indeterminate_mask_small_light = 2130839095;
    public static final int v6_screen_view_arrow_left = 2130839096;
    public static final int v6_screen_view_arrow_left_gray = 2130839097;
    public static final int v6_screen_view_arrow_right = 2130839098;
    public static final int v6_screen_view_arrow_right_gray = 2130839099;
    public static final int v6_screen_view_seek_point_highlight = 2130839100;
    public static final int v6_screen_view_seek_point_normal = 2130839101;
    public static final int v6_screen_view_seek_point_selector = 2130839102;
    public static final int v6_screen_view_slide_bar = 2130839103;
    public static final int v6_screen_view_slide_bar_bg = 2130839104;
    public static final int v6_scrollbar_thumb_horizontal_light = 2130839105;
    public static final int v6_scrollbar_thumb_vertical_light = 2130839106;
    public static final int v6_settings_window_bg_light = 2130839107;
    public static final int v6_settings_window_bg_navigation_light = 2130839108;
    public static final int v6_sliding_btn_bar_off_light = 2130839109;
    public static final int v6_sliding_btn_bar_on_light = 2130839110;
    public static final int v6_sliding_btn_bg_light = 2130839111;
    public static final int v6_sliding_btn_frame_light = 2130839112;
    public static final int v6_sliding_btn_mask_light = 2130839113;
    public static final int v6_sliding_btn_slider_off_light = 2130839114;
    public static final int v6_sliding_btn_slider_off_normal_light = 2130839115;
    public static final int v6_sliding_btn_slider_off_pressed_light = 2130839116;
    public static final int v6_sliding_btn_slider_on_light = 2130839117;
    public static final int v6_sliding_btn_slider_on_normal_light = 2130839118;
    public static final int v6_sliding_btn_slider_on_pressed_light = 2130839119;
    public static final int v6_tab_bar_bg = 2130839120;
    public static final int v6_tab_bar_bg_light = 2130839121;
    public static final int v6_tab_bg_first_normal_light = 2130839122;
    public static final int v6_tab_bg_first_pressed_light = 2130839123;
    public static final int v6_tab_bg_first_selected_light = 2130839124;
    public static final int v6_tab_bg_last_normal_light = 2130839125;
    public static final int v6_tab_bg_last_pressed_light = 2130839126;
    public static final int v6_tab_bg_last_selected_light = 2130839127;
    public static final int v6_tab_bg_light = 2130839128;
    public static final int v6_tab_bg_middle_normal_light = 2130839129;
    public static final int v6_tab_bg_middle_pressed_light = 2130839130;
    public static final int v6_tab_bg_middle_selected_light = 2130839131;
    public static final int v6_tab_bg_single_normal_light = 2130839132;
    public static final int v6_tab_bg_single_pressed_light = 2130839133;
    public static final int v6_tab_bg_single_selected_light = 2130839134;
    public static final int v6_tab_indicator_light = 2130839135;
    public static final int v6_text_cursor_light = 2130839136;
    /**
     * The last five v6_ ids, ending with v6_word_photo_bg at 2130839141, are the largest values in
     * the class, because every id assigned in the static initializer lies inside the mibi_ range.
     */
    public static final int v6_window_bg_light = 2130839137;
    public static final int v6_window_bg_navigation_light = 2130839138;
    public static final int v6_window_content_mask = 2130839139;
    public static final int v6_window_content_mask_navigation = 2130839140;
    public static final int v6_word_photo_bg = 2130839141;
    /**
     * These sixteen fields are blank finals, so Java requires each one to be assigned exactly once
     * during static initialization, which the static block below does. Because their declarations
     * carry no initializer, they are not constant variables. Other classes therefore read them
     * from this class at run time instead of having the number copied in at compile time, and they
     * cannot serve as case labels in a switch.
     */
    public static final int mibi_ic_success;
    public static final int mibi_ic_error;
    public static final int mibi_ic_home_item_default;
    public static final int mibi_ic_recharge_item_default;
    public static final int mibi_menu_icon;
    public static final int mibi_menu_icon_with_tip;
    public static final int mibi_ic_dialog_more_recharge;
    public static final int mibi_guide_default;
    public static final int mibi_giftcard_empty_icon;
    public static final int mibi_carrier_telcom_icon;
    public static final int mibi_carrier_unicom_icon;
    public static final int mibi_carrier_cmcc_icon;
    public static final int mibi_viewpager_indicator_item_bg;
    public static final int mibi_banner_default;
    public static final int mibi_banner_image_default;
    public static final int mibi_ic_milicenter;

    static {
        // The assignments run once, when the class is initialized. They are ordered by name, which
        // here is also ascending by value, from 2130838113 to 2130838193. Each value falls into a
        // hole left by the inline mibi_ fields, so no id here repeats one declared above. Deleting
        // one of these lines while keeping its field would stop the class from compiling, since a
        // blank static final must be definitely assigned.
        mibi_banner_default = 2130838113;
        mibi_banner_image_default = 2130838114;
        mibi_carrier_cmcc_icon = 2130838119;
        mibi_carrier_telcom_icon = 2130838122;
        mibi_carrier_unicom_icon = 2130838125;
        mibi_giftcard_empty_icon = 2130838141;
        mibi_guide_default = 2130838156;
        mibi_ic_dialog_more_recharge = 2130838159;
        mibi_ic_error = 2130838160;
        mibi_ic_home_item_default = 2130838161;
        mibi_ic_milicenter = 2130838162;
        mibi_ic_recharge_item_default = 2130838164;
        mibi_ic_success = 2130838165;
        mibi_menu_icon = 2130838172;
        mibi_menu_icon_with_tip = 2130838173;
        mibi_viewpager_indicator_item_bg = 2130838193;
    }
}
