/*
 * Declares int constants, each named for a dimension entry, as a flat static table; like the color
 * table, every field is a compile-time constant that the compiler copies into readers, so callers
 * must be recompiled to see a changed value. Every value starts with 0x7f09, so none equals a
 * value in the 0x7f0b color table. Fields are sorted by name, and their values come from several
 * separate runs.
 */
package braneto.v6;

/**
 * Final with only static members, so nothing depends on creating an instance.
 */
public final class R$dimen {
	/**
	 * 0x7f0900a7 starts the first run, which ends at 0x7f0900b8 on the last line of the class; its
	 * 18 values have no gap and are spread across the file.
	 */
	public static final int v6_action_bar_default_height = 0x7f0900a7;
	/**
	 * 0x7f0900c2 starts the largest run, 0x7f0900c2 through 0x7f090106, which has 69 values; it
	 * continues at 0x7f090109 through 0x7f090110. No field here uses 0x7f090107 or 0x7f090108.
	 */
	public static final int v6_action_bar_stacked_tab_max_width = 0x7f0900c2;
	public static final int v6_action_bar_subtitle_bottom_margin = 0x7f0900c3;
	public static final int v6_action_bar_subtitle_top_margin = 0x7f0900c4;
	/**
	 * 0x7f09021c starts the third run, which ends at 0x7f09022c, the highest value in the class.
	 */
	public static final int v6_action_bar_tab_layout_width = 0x7f09021c;
	public static final int v6_action_bar_tab_text_size = 0x7f0900a8;
	public static final int v6_action_button_drawable_padding = 0x7f0900c5;
	public static final int v6_action_mode_immersion_more_margin_right = 0x7f09021d;
	/**
	 * This entry takes 0x7f090109, the first value after the unused 0x7f090107 and 0x7f090108.
	 */
	public static final int v6_actionbar_progressbar_horizontal_padding = 0x7f090109;
	public static final int v6_alert_dialog_title_min_height = 0x7f0900c6;
	public static final int v6_alphabet_indexer_overlay_offset = 0x7f0900c7;
	public static final int v6_alphabet_indexer_overlay_padding_top = 0x7f0900c8;
	public static final int v6_alphabet_indexer_overlay_text_size = 0x7f0900c9;
	public static final int v6_alphabet_indexer_text_size = 0x7f0900ca;
	public static final int v6_arrow_popup_window_list_max_height = 0x7f0900cb;
	public static final int v6_arrow_popup_window_min_border = 0x7f0900cc;
	public static final int v6_button_text_size = 0x7f0900cd;
	public static final int v6_checkbox_padding_left = 0x7f09021e;
	/**
	 * The camel-case part of this name is used as it stands; the field sorts among the others by
	 * plain character order.
	 */
	public static final int v6_config_prefDialogWidth = 0x7f0900ce;
	public static final int v6_contact_photo_width = 0x7f0900cf;
	public static final int v6_date_picker_dialog_marginBottom = 0x7f09021f;
	public static final int v6_dialog_checkbox_horizontal_padding = 0x7f0900d0;
	public static final int v6_dialog_checkbox_vertical_padding = 0x7f0900d1;
	public static final int v6_dialog_custom_horizontal_padding = 0x7f0900d2;
	public static final int v6_dialog_custom_vertical_padding = 0x7f0900d3;
	/**
	 * Each fixed dialog size comes in two forms with unrelated numbers: the base takes a first-run
	 * value (0x7f0900a9 here), and its _small partner on the next line takes a third-run value
	 * (0x7f090220), so the members of a pair are not numeric neighbors.
	 */
	public static final int v6_dialog_fixed_height_major = 0x7f0900a9;
	public static final int v6_dialog_fixed_height_major_small = 0x7f090220;
	public static final int v6_dialog_fixed_height_minor = 0x7f0900aa;
	public static final int v6_dialog_fixed_height_minor_small = 0x7f090221;
	public static final int v6_dialog_fixed_width_major = 0x7f0900ab;
	public static final int v6_dialog_fixed_width_major_small = 0x7f090222;
	public static final int v6_dialog_fixed_width_minor = 0x7f0900ac;
	public static final int v6_dialog_fixed_width_minor_small = 0x7f090223;
	public static final int v6_dialog_max_height_major = 0x7f0900ad;
	public static final int v6_dialog_max_height_minor = 0x7f0900ae;
	public static final int v6_dialog_max_width_major = 0x7f0900af;
	public static final int v6_dialog_max_width_minor = 0x7f0900b0;
	public static final int v6_dialog_message_horizontal_padding = 0x7f0900d4;
	public static final int v6_dialog_message_vertical_padding = 0x7f0900d5;
	public static final int v6_dialog_min_width_major = 0x7f0900b1;
	public static final int v6_dialog_min_width_minor = 0x7f0900b2;
	/**
	 * The title paddings take 0x7f09010a and 0x7f09010b from the tail of the middle run, while the
	 * nearby message paddings above use 0x7f0900d4 and 0x7f0900d5.
	 */
	public static final int v6_dialog_title_horizontal_padding = 0x7f09010a;
	public static final int v6_dialog_title_vertical_padding = 0x7f09010b;
	public static final int v6_guide_popup_horizontal_padding = 0x7f090224;
	public static final int v6_guide_popup_line_length = 0x7f09010c;
	public static final int v6_guide_popup_start_point_radius = 0x7f09010d;
	public static final int v6_guide_popup_text_radius = 0x7f09010e;
	public static final int v6_guide_popup_text_size = 0x7f09010f;
	public static final int v6_guide_popup_vertical_padding = 0x7f090225;
	public static final int v6_guide_popup_window_min_height = 0x7f0900d6;
	public static final int v6_guide_popup_window_min_width = 0x7f0900d7;
	public static final int v6_guide_popup_window_padding = 0x7f0900d8;
	public static final int v6_immersion_list_padding_bottom = 0x7f090226;
	public static final int v6_immersion_menu_window_width = 0x7f090227;
	public static final int v6_landscape_navigation_width = 0x7f0900d9;
	public static final int v6_large_text_size = 0x7f0900da;
	public static final int v6_license_activity_padding = 0x7f090228;
	public static final int v6_list_preferred_item_height = 0x7f0900b3;
	public static final int v6_list_preferred_item_height_large = 0x7f0900b4;
	public static final int v6_list_preferred_item_height_small = 0x7f0900b5;
	public static final int v6_list_preferred_item_padding_left = 0x7f0900db;
	public static final int v6_list_preferred_item_padding_right = 0x7f0900dc;
	public static final int v6_listview_horizontal_padding = 0x7f0900dd;
	public static final int v6_navigation_divider_width = 0x7f0900de;
	public static final int v6_normal_text_size = 0x7f0900df;
	public static final int v6_numberpicker_label_padding = 0x7f0900e0;
	public static final int v6_numberpicker_label_text_size = 0x7f0900e1;
	public static final int v6_numberpicker_text_size_highlight = 0x7f0900e2;
	public static final int v6_numberpicker_text_size_hint = 0x7f0900e3;
	public static final int v6_portrait_navigation_width = 0x7f0900e4;
	public static final int v6_preference_button_margin_top = 0x7f090229;
	public static final int v6_preference_category_item_padding_side = 0x7f0900e5;
	public static final int v6_preference_child_padding_side = 0x7f0900e6;
	public static final int v6_preference_custom_widget_margin_right = 0x7f0900e7;
	public static final int v6_preference_dialog_edittext_margin = 0x7f0900e8;
	public static final int v6_preference_dialog_edittext_padding_side = 0x7f0900e9;
	public static final int v6_preference_dialog_edittext_padding_top = 0x7f0900ea;
	public static final int v6_preference_fragment_padding_bottom = 0x7f0900eb;
	public static final int v6_preference_fragment_padding_side = 0x7f0900ec;
	public static final int v6_preference_horizontal_extra_padding = 0x7f0900ed;
	/**
	 * preference_icon_minWidth (0x7f0900ee) and preference_icon_min_width (0x7f09022b) are
	 * separate fields with different values, so code that reads one does not get the other's
	 * number.
	 */
	public static final int v6_preference_icon_max_height = 0x7f09022a;
	public static final int v6_preference_icon_minWidth = 0x7f0900ee;
	public static final int v6_preference_icon_min_width = 0x7f09022b;
	public static final int v6_preference_icon_padding_side = 0x7f0900ef;
	public static final int v6_preference_item_padding_bottom = 0x7f0900f0;
	public static final int v6_preference_item_padding_inner = 0x7f0900f1;
	public static final int v6_preference_item_padding_side = 0x7f0900f2;
	/**
	 * The _zero entry is its own field with its own value, 0x7f0900f3, distinct from the base item
	 * padding at 0x7f0900f2.
	 */
	public static final int v6_preference_item_padding_side_zero = 0x7f0900f3;
	public static final int v6_preference_item_padding_top = 0x7f0900f4;
	public static final int v6_preference_screen_padding_bottom = 0x7f0900f5;
	public static final int v6_preference_value_padding_bottom = 0x7f0900f6;
	public static final int v6_preference_value_padding_top = 0x7f0900f7;
	public static final int v6_preference_widget_width = 0x7f0900f8;
	public static final int v6_progressbar_horizontal_height = 0x7f0900f9;
	public static final int v6_progressbar_horizontal_indeterminate_height = 0x7f0900fa;
	public static final int v6_progressbar_horizontal_small_height = 0x7f0900fb;
	/**
	 * 0x7f090110 is the top of the middle run, although its name neighbors use 0x7f0900fb and
	 * 0x7f0900fc.
	 */
	public static final int v6_progressbar_horizontal_top_padding = 0x7f090110;
	public static final int v6_progressbar_size = 0x7f0900fc;
	public static final int v6_progressbar_size_small = 0x7f0900fd;
	public static final int v6_ratingbar_size = 0x7f0900fe;
	public static final int v6_ratingbar_size_indicator = 0x7f0900ff;
	public static final int v6_ratingbar_size_large = 0x7f090100;
	public static final int v6_ratingbar_size_small = 0x7f090101;
	public static final int v6_screenshot_blur_radius = 0x7f09022c;
	public static final int v6_secondary_text_size = 0x7f090102;
	public static final int v6_seekbar_height = 0x7f090103;
	public static final int v6_small_text_size = 0x7f090104;
	public static final int v6_spinner_dropdown_selector_padding = 0x7f090105;
	/**
	 * The file ends with 0x7f0900b6 through 0x7f0900b8, the top of the first run. In all, 18 + 69
	 * + 8 + 17 gives 112 fields with distinct values.
	 */
	public static final int v6_split_action_bar_default_height = 0x7f0900b6;
	public static final int v6_split_action_bar_overlay_height = 0x7f090106;
	public static final int v6_tab_bar_height = 0x7f0900b7;
	public static final int v6_tab_bar_text_size = 0x7f0900b8;
}
