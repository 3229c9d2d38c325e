/*
 * Declares a flat table of int constants, each named for a color entry, for other code to read by
 * name through static fields; there are no methods and no instance state. Each field is static
 * final with a literal initializer, which makes it a compile-time constant, so the Java compiler
 * copies the number into every class that reads it. A changed value therefore reaches a caller
 * only after that caller is recompiled. Every value starts with 0x7f0b, and fields are sorted by
 * name, not by number.
 */
package braneto.v6;

/**
 * The class is final, so it cannot be subclassed; no constructor is declared, so the compiler
 * supplies a public no-argument one, but an instance holds nothing because every member is static.
 */
public final class R$color {
	/**
	 * Dark and light variants of one name sort next to each other and take consecutive values,
	 * with the dark one lower, as in 0x7f0b016e here and 0x7f0b016f on the next line.
	 */
	public static final int v6_action_bar_subtitle_text_dark = 0x7f0b016e;
	public static final int v6_action_bar_subtitle_text_light = 0x7f0b016f;
	/**
	 * The disable, normal, pressed and selected variants, each in dark and light, fill eight
	 * consecutive values, 0x7f0b0170 through 0x7f0b0177.
	 */
	public static final int v6_action_bar_tab_text_color_disable_dark = 0x7f0b0170;
	public static final int v6_action_bar_tab_text_color_disable_light = 0x7f0b0171;
	public static final int v6_action_bar_tab_text_color_normal_dark = 0x7f0b0172;
	public static final int v6_action_bar_tab_text_color_normal_light = 0x7f0b0173;
	public static final int v6_action_bar_tab_text_color_pressed_dark = 0x7f0b0174;
	public static final int v6_action_bar_tab_text_color_pressed_light = 0x7f0b0175;
	public static final int v6_action_bar_tab_text_color_selected_dark = 0x7f0b0176;
	public static final int v6_action_bar_tab_text_color_selected_light = 0x7f0b0177;
	/**
	 * This value jumps out of the surrounding sequence: the selected light entry above is
	 * 0x7f0b0177 and the title color entry below is 0x7f0b0178, yet this one is 0x7f0b025c, the
	 * first value of a second run that ends at 0x7f0b0285.
	 */
	public static final int v6_action_bar_tab_text_light = 0x7f0b025c;
	public static final int v6_action_bar_title_text_color_dark = 0x7f0b0178;
	public static final int v6_action_bar_title_text_color_disabled_dark = 0x7f0b0179;
	public static final int v6_action_bar_title_text_color_disabled_light = 0x7f0b017a;
	public static final int v6_action_bar_title_text_color_light = 0x7f0b017b;
	/**
	 * 0x7f0b025d follows 0x7f0b025c from the tab entry, so the second run also keeps name order,
	 * interleaved in the file with the first run.
	 */
	public static final int v6_action_bar_title_text_light = 0x7f0b025d;
	public static final int v6_action_button_text_color_disable_dark = 0x7f0b017c;
	public static final int v6_action_button_text_color_disable_light = 0x7f0b017d;
	public static final int v6_action_button_text_color_normal_dark = 0x7f0b017e;
	public static final int v6_action_button_text_color_normal_light = 0x7f0b017f;
	public static final int v6_action_button_text_color_pressed_dark = 0x7f0b0180;
	public static final int v6_action_button_text_color_pressed_light = 0x7f0b0181;
	public static final int v6_action_button_text_color_selected_dark = 0x7f0b0182;
	public static final int v6_action_button_text_color_selected_light = 0x7f0b0183;
	/**
	 * Entries whose names end in plain _light or _text without a state word mostly take values
	 * from the second run, here 0x7f0b025e.
	 */
	public static final int v6_action_button_text_light = 0x7f0b025e;
	public static final int v6_action_mode_button_text_color_disable_dark = 0x7f0b0184;
	public static final int v6_action_mode_button_text_color_disable_light = 0x7f0b0185;
	public static final int v6_action_mode_button_text_color_normal_dark = 0x7f0b0186;
	public static final int v6_action_mode_button_text_color_normal_light = 0x7f0b0187;
	public static final int v6_action_mode_button_text_color_pressed_dark = 0x7f0b0188;
	public static final int v6_action_mode_button_text_color_pressed_light = 0x7f0b0189;
	public static final int v6_action_mode_button_text_color_selected_dark = 0x7f0b018a;
	public static final int v6_action_mode_button_text_color_selected_light = 0x7f0b018b;
	public static final int v6_action_mode_button_text_light = 0x7f0b025f;
	/**
	 * This set has disable, normal and pressed variants but no selected one, so its block is six
	 * values, 0x7f0b018c through 0x7f0b0191, instead of eight.
	 */
	public static final int v6_action_mode_title_button_text_color_disable_dark = 0x7f0b018c;
	public static final int v6_action_mode_title_button_text_color_disable_light = 0x7f0b018d;
	public static final int v6_action_mode_title_button_text_color_normal_dark = 0x7f0b018e;
	public static final int v6_action_mode_title_button_text_color_normal_light = 0x7f0b018f;
	public static final int v6_action_mode_title_button_text_color_pressed_dark = 0x7f0b0190;
	public static final int v6_action_mode_title_button_text_color_pressed_light = 0x7f0b0191;
	public static final int v6_action_mode_title_button_text_light = 0x7f0b0260;
	/**
	 * The default button set likewise has three states times two variants, taking 0x7f0b0192
	 * through 0x7f0b0197.
	 */
	public static final int v6_action_mode_title_default_button_text_color_disable_dark = 0x7f0b0192;
	public static final int v6_action_mode_title_default_button_text_color_disable_light = 0x7f0b0193;
	public static final int v6_action_mode_title_default_button_text_color_normal_dark = 0x7f0b0194;
	public static final int v6_action_mode_title_default_button_text_color_normal_light = 0x7f0b0195;
	public static final int v6_action_mode_title_default_button_text_color_pressed_dark = 0x7f0b0196;
	public static final int v6_action_mode_title_default_button_text_color_pressed_light = 0x7f0b0197;
	public static final int v6_action_mode_title_default_button_text_light = 0x7f0b0261;
	/**
	 * With only a dark and a light variant, this title text color takes just two values,
	 * 0x7f0b0198 and 0x7f0b0199.
	 */
	public static final int v6_action_mode_title_text_color_dark = 0x7f0b0198;
	public static final int v6_action_mode_title_text_color_light = 0x7f0b0199;
	public static final int v6_activated_text_dark = 0x7f0b019a;
	public static final int v6_activated_text_light = 0x7f0b019b;
	/**
	 * Names here do not all come in dark and light pairs; entries with no theme suffix, such as
	 * 0x7f0b019c and 0x7f0b019e through 0x7f0b01a0, still take their slot in the main run in name
	 * order.
	 */
	public static final int v6_alphabet_indexer_activated_text_color = 0x7f0b019c;
	public static final int v6_alphabet_indexer_activated_text_color_dark = 0x7f0b019d;
	public static final int v6_alphabet_indexer_highlight_text_color = 0x7f0b019e;
	public static final int v6_alphabet_indexer_overlay_text_color = 0x7f0b019f;
	public static final int v6_alphabet_indexer_text_color = 0x7f0b01a0;
	public static final int v6_alphabet_indexer_text_color_dark = 0x7f0b01a1;
	/**
	 * Names with no text or state part still take the next number in the main run, 0x7f0b01a2.
	 */
	public static final int v6_arrow_popup_window_dim_color = 0x7f0b01a2;
	public static final int v6_background_dark = 0x7f0b01a3;
	public static final int v6_background_light = 0x7f0b01a4;
	public static final int v6_black = 0x7f0b01a5;
	public static final int v6_blank_page_button_text_color_dark = 0x7f0b01a6;
	public static final int v6_blank_page_button_text_color_light = 0x7f0b01a7;
	public static final int v6_blank_page_text_color_dark = 0x7f0b01a8;
	public static final int v6_blank_page_text_color_light = 0x7f0b01a9;
	public static final int v6_bright_foreground_dark = 0x7f0b01aa;
	public static final int v6_bright_foreground_dark_disabled = 0x7f0b01ab;
	public static final int v6_bright_foreground_dark_inverse = 0x7f0b01ac;
	public static final int v6_bright_foreground_light = 0x7f0b01ad;
	public static final int v6_bright_foreground_light_disabled = 0x7f0b01ae;
	public static final int v6_bright_foreground_light_inverse = 0x7f0b01af;
	public static final int v6_button_text_color_dark = 0x7f0b01b0;
	/**
	 * Neighbors by name can come from three places: 0x7f0b01b0 through 0x7f0b01b2 in the main run,
	 * 0x7f0b0006 on the line below, 0x7f0b01b3, then 0x7f0b0262 and 0x7f0b0263 from the second
	 * run, then back to 0x7f0b01b4.
	 */
	public static final int v6_button_text_color_disabled_light_positive = 0x7f0b01b1;
	public static final int v6_button_text_color_disabled_light_warning = 0x7f0b01b2;
	/**
	 * 0x7f0b0006 is the only value below 0x7f0b016e; it lies outside both runs.
	 */
	public static final int v6_button_text_color_light = 0x7f0b0006;
	public static final int v6_button_text_color_light_negative = 0x7f0b01b3;
	public static final int v6_button_text_color_light_positive = 0x7f0b0262;
	public static final int v6_button_text_color_light_warning = 0x7f0b0263;
	public static final int v6_button_text_color_normal_light_positive = 0x7f0b01b4;
	public static final int v6_button_text_color_normal_light_warning = 0x7f0b01b5;
	public static final int v6_button_text_light = 0x7f0b0264;
	/**
	 * Although its name contains "color", this entry takes a second-run value, 0x7f0b0265, so the
	 * name alone does not tell which run a value comes from.
	 */
	public static final int v6_checkable_btn_text_color_stable_light = 0x7f0b0265;
	public static final int v6_checkable_btn_text_light = 0x7f0b0266;
	public static final int v6_checked_disabled_text_light = 0x7f0b01b6;
	public static final int v6_checked_text_dark = 0x7f0b01b7;
	public static final int v6_checked_text_light = 0x7f0b01b8;
	/**
	 * These two mask entries take the main-run values 0x7f0b01b9 and 0x7f0b01ba.
	 */
	public static final int v6_content_mask = 0x7f0b01b9;
	public static final int v6_content_mask_navigation = 0x7f0b01ba;
	public static final int v6_dialog_list_text_color_disabled_light = 0x7f0b01bb;
	public static final int v6_dialog_list_text_color_normal_light = 0x7f0b01bc;
	public static final int v6_dialog_list_text_color_pressed_light = 0x7f0b01bd;
	/**
	 * The base list entry and its single-choice variant take adjacent second-run values,
	 * 0x7f0b0267 and 0x7f0b0268.
	 */
	public static final int v6_dialog_list_text_light = 0x7f0b0267;
	public static final int v6_dialog_list_text_light_single_choice = 0x7f0b0268;
	public static final int v6_dialog_message_text_color_dark = 0x7f0b01be;
	public static final int v6_dialog_message_text_color_light = 0x7f0b01bf;
	public static final int v6_dialog_title_text_color = 0x7f0b01c0;
	public static final int v6_dim_foreground_dark = 0x7f0b01c1;
	public static final int v6_dim_foreground_dark_disabled = 0x7f0b01c2;
	public static final int v6_dim_foreground_dark_inverse = 0x7f0b01c3;
	public static final int v6_dim_foreground_light = 0x7f0b01c4;
	public static final int v6_dim_foreground_light_disabled = 0x7f0b01c5;
	public static final int v6_dim_foreground_light_inverse = 0x7f0b01c6;
	public static final int v6_disabled_text_dark = 0x7f0b01c7;
	public static final int v6_disabled_text_light = 0x7f0b01c8;
	/**
	 * This set is light only, so disabled, normal and pressed take three values, 0x7f0b01c9
	 * through 0x7f0b01cb.
	 */
	public static final int v6_dropdown_popup_list_text_color_disabled_light = 0x7f0b01c9;
	public static final int v6_dropdown_popup_list_text_color_normal_light = 0x7f0b01ca;
	public static final int v6_dropdown_popup_list_text_color_pressed_light = 0x7f0b01cb;
	public static final int v6_dropdown_popup_list_text_light = 0x7f0b0269;
	public static final int v6_edit_menu_list_text_color_disabled_dark = 0x7f0b01cc;
	public static final int v6_edit_menu_list_text_color_disabled_light = 0x7f0b01cd;
	public static final int v6_edit_menu_list_text_color_normal_dark = 0x7f0b01ce;
	public static final int v6_edit_menu_list_text_color_normal_light = 0x7f0b01cf;
	public static final int v6_edit_menu_list_text_color_pressed_dark = 0x7f0b01d0;
	public static final int v6_edit_menu_list_text_color_pressed_light = 0x7f0b01d1;
	public static final int v6_edit_menu_list_text_light = 0x7f0b026a;
	/**
	 * The disabled forms sort after their base names, so the dark pair is 0x7f0b01d2 and
	 * 0x7f0b01d3, then the light pair is 0x7f0b01d4 and 0x7f0b01d5.
	 */
	public static final int v6_edit_text_color_dark = 0x7f0b01d2;
	public static final int v6_edit_text_color_dark_disabled = 0x7f0b01d3;
	public static final int v6_edit_text_color_light = 0x7f0b01d4;
	public static final int v6_edit_text_color_light_disabled = 0x7f0b01d5;
	public static final int v6_edit_text_light = 0x7f0b026b;
	public static final int v6_edit_text_search_color_dark = 0x7f0b01d6;
	public static final int v6_edit_text_search_color_light = 0x7f0b01d7;
	public static final int v6_edit_text_search_hint_color_dark = 0x7f0b01d8;
	public static final int v6_edit_text_search_hint_color_light = 0x7f0b01d9;
	public static final int v6_guide_popup_background_light = 0x7f0b01da;
	public static final int v6_guide_popup_paint_dark = 0x7f0b01db;
	public static final int v6_guide_popup_paint_light = 0x7f0b01dc;
	public static final int v6_guide_popup_text_dark = 0x7f0b01dd;
	public static final int v6_guide_popup_text_light = 0x7f0b01de;
	public static final int v6_highlighted_text_dark = 0x7f0b01df;
	public static final int v6_highlighted_text_light = 0x7f0b01e0;
	public static final int v6_hint_edit_text_color_dark = 0x7f0b01e1;
	public static final int v6_hint_edit_text_color_light = 0x7f0b01e2;
	public static final int v6_hint_foreground_dark = 0x7f0b01e3;
	public static final int v6_hint_foreground_light = 0x7f0b01e4;
	/**
	 * Another six-value block, 0x7f0b01e5 through 0x7f0b01ea, with no selected variant.
	 */
	public static final int v6_immersion_text_color_disable_dark = 0x7f0b01e5;
	public static final int v6_immersion_text_color_disable_light = 0x7f0b01e6;
	public static final int v6_immersion_text_color_normal_dark = 0x7f0b01e7;
	public static final int v6_immersion_text_color_normal_light = 0x7f0b01e8;
	public static final int v6_immersion_text_color_pressed_dark = 0x7f0b01e9;
	public static final int v6_immersion_text_color_pressed_light = 0x7f0b01ea;
	public static final int v6_immersion_text_light = 0x7f0b026c;
	public static final int v6_immersion_window_background_light = 0x7f0b01eb;
	public static final int v6_link_text_dark = 0x7f0b01ec;
	public static final int v6_link_text_light = 0x7f0b01ed;
	public static final int v6_list_secondary_text_color_disable_dark = 0x7f0b01ee;
	public static final int v6_list_secondary_text_color_disable_light = 0x7f0b01ef;
	public static final int v6_list_secondary_text_color_normal_dark = 0x7f0b01f0;
	public static final int v6_list_secondary_text_color_normal_light = 0x7f0b01f1;
	public static final int v6_list_secondary_text_color_pressed_dark = 0x7f0b01f2;
	public static final int v6_list_secondary_text_color_pressed_light = 0x7f0b01f3;
	public static final int v6_list_secondary_text_light = 0x7f0b026d;
	public static final int v6_list_text_color_disable_dark = 0x7f0b01f4;
	public static final int v6_list_text_color_disable_light = 0x7f0b01f5;
	public static final int v6_list_text_color_normal_dark = 0x7f0b01f6;
	public static final int v6_list_text_color_normal_light = 0x7f0b01f7;
	public static final int v6_list_text_color_pressed_dark = 0x7f0b01f8;
	public static final int v6_list_text_color_pressed_light = 0x7f0b01f9;
	/**
	 * Three list names in a row take consecutive second-run values, 0x7f0b026e through 0x7f0b0270.
	 */
	public static final int v6_list_text_light = 0x7f0b026e;
	public static final int v6_list_text_light_dialog_single_choice = 0x7f0b026f;
	public static final int v6_list_text_light_single_choice = 0x7f0b0270;
	public static final int v6_list_view_item_group_header_text_dark = 0x7f0b01fa;
	public static final int v6_list_view_item_group_header_text_light = 0x7f0b01fb;
	public static final int v6_menu_list_text_color_disabled_dark = 0x7f0b01fc;
	public static final int v6_menu_list_text_color_disabled_light = 0x7f0b01fd;
	public static final int v6_menu_list_text_color_normal_dark = 0x7f0b01fe;
	public static final int v6_menu_list_text_color_normal_light = 0x7f0b01ff;
	public static final int v6_menu_list_text_color_pressed_dark = 0x7f0b0200;
	public static final int v6_menu_list_text_color_pressed_light = 0x7f0b0201;
	public static final int v6_menu_list_text_light = 0x7f0b0271;
	/**
	 * The four normal-text fields, two of them nodisable variants, take second-run values
	 * 0x7f0b0272 through 0x7f0b0275.
	 */
	public static final int v6_normal_text_dark = 0x7f0b0272;
	public static final int v6_normal_text_dark_nodisable = 0x7f0b0273;
	public static final int v6_normal_text_light = 0x7f0b0274;
	public static final int v6_normal_text_light_nodisable = 0x7f0b0275;
	public static final int v6_numberpicker_highlight_text = 0x7f0b0202;
	public static final int v6_numberpicker_hint_text = 0x7f0b0203;
	public static final int v6_numberpicker_label = 0x7f0b0204;
	/**
	 * The preference entries exist only in light form; the primary set is 0x7f0b0206 through
	 * 0x7f0b0208, and its aggregate name takes 0x7f0b0276.
	 */
	public static final int v6_preference_category_text_color_light = 0x7f0b0205;
	public static final int v6_preference_primary_text_color_disable_light = 0x7f0b0206;
	public static final int v6_preference_primary_text_color_light = 0x7f0b0207;
	public static final int v6_preference_primary_text_color_pressed_light = 0x7f0b0208;
	public static final int v6_preference_primary_text_light = 0x7f0b0276;
	public static final int v6_preference_secondary_text_color_disable_light = 0x7f0b0209;
	public static final int v6_preference_secondary_text_color_light = 0x7f0b020a;
	public static final int v6_preference_secondary_text_color_pressed_light = 0x7f0b020b;
	public static final int v6_preference_secondary_text_light = 0x7f0b0277;
	public static final int v6_pressed_text_dark = 0x7f0b020c;
	public static final int v6_pressed_text_light = 0x7f0b020d;
	/**
	 * Four consecutive second-run values, 0x7f0b0278 through 0x7f0b027b.
	 */
	public static final int v6_primary_text_dark = 0x7f0b0278;
	public static final int v6_primary_text_dark_nodisable = 0x7f0b0279;
	public static final int v6_primary_text_light = 0x7f0b027a;
	public static final int v6_primary_text_light_nodisable = 0x7f0b027b;
	public static final int v6_progress_percent_color = 0x7f0b020e;
	public static final int v6_secondary_tab_text_color_dark = 0x7f0b020f;
	public static final int v6_secondary_tab_text_color_disabled_dark = 0x7f0b0210;
	public static final int v6_secondary_tab_text_color_disabled_light = 0x7f0b0211;
	public static final int v6_secondary_tab_text_color_light = 0x7f0b0212;
	public static final int v6_secondary_tab_text_light = 0x7f0b027c;
	public static final int v6_secondary_text_dark = 0x7f0b027d;
	public static final int v6_secondary_text_dark_nodisable = 0x7f0b027e;
	public static final int v6_secondary_text_light = 0x7f0b027f;
	public static final int v6_secondary_text_light_nodisable = 0x7f0b0280;
	public static final int v6_selected_text_dark = 0x7f0b0213;
	public static final int v6_selected_text_light = 0x7f0b0214;
	/**
	 * The spinner dropdown base name takes second-run 0x7f0b0281, while its normal and pressed
	 * entries below take main-run 0x7f0b0215 and 0x7f0b0216.
	 */
	public static final int v6_spinner_dropdown_button_text = 0x7f0b0281;
	public static final int v6_spinner_dropdown_button_text_normal = 0x7f0b0215;
	public static final int v6_spinner_dropdown_button_text_pressed = 0x7f0b0216;
	public static final int v6_spinner_dropdown_selector_text_color = 0x7f0b0217;
	public static final int v6_spinner_edit_item_label = 0x7f0b0282;
	public static final int v6_spinner_edit_item_label_normal = 0x7f0b0218;
	public static final int v6_spinner_edit_item_label_pressed = 0x7f0b0219;
	/**
	 * A full dark and light set over disabled, normal and pressed: six values, 0x7f0b021a through
	 * 0x7f0b021f.
	 */
	public static final int v6_spinner_list_text_color_disabled_dark = 0x7f0b021a;
	public static final int v6_spinner_list_text_color_disabled_light = 0x7f0b021b;
	public static final int v6_spinner_list_text_color_normal_dark = 0x7f0b021c;
	public static final int v6_spinner_list_text_color_normal_light = 0x7f0b021d;
	public static final int v6_spinner_list_text_color_pressed_dark = 0x7f0b021e;
	public static final int v6_spinner_list_text_color_pressed_light = 0x7f0b021f;
	public static final int v6_spinner_list_text_light = 0x7f0b0283;
	public static final int v6_suggestion_highlight_text_dark = 0x7f0b0220;
	public static final int v6_suggestion_highlight_text_light = 0x7f0b0221;
	public static final int v6_tertiary_text_dark = 0x7f0b0284;
	/**
	 * 0x7f0b0285 is the highest value in the class and closes the second run.
	 */
	public static final int v6_tertiary_text_light = 0x7f0b0285;
	/**
	 * The last three fields close the main run at 0x7f0b0224. Counting gives 183 fields filling
	 * 0x7f0b016e through 0x7f0b0224 without a gap, 42 filling 0x7f0b025c through 0x7f0b0285, and
	 * one at 0x7f0b0006. All 226 values therefore differ. A new field given a number inside either
	 * run would share it with an existing one.
	 */
	public static final int v6_transparent = 0x7f0b0222;
	public static final int v6_white = 0x7f0b0223;
	public static final int v6_word_photo_color = 0x7f0b0224;
}
