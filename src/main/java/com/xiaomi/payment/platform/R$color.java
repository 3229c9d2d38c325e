/*
 * Maps color resource names to int identifiers in the form of the Android generated R color class.
 * It has no methods and no state beyond its constants. Each field is a public static final int set
 * to a literal, so javac treats it as a compile-time constant and copies the number into every
 * class that reads it. Fields are listed in alphabetical order of name, not by value, so
 * numerically adjacent identifiers can sit far apart in the listing.
 */
package com.xiaomi.payment.platform;

/**
 * Declared final so no subclass can add or shadow entries. It has no instance fields or methods,
 * so an instance holds nothing, and every lookup goes through a static field by name.
 */
public final class R$color
{
  /**
   * The four hfb entries hold consecutive values, 2131427540 to 2131427543, each one more than the
   * field above. These are compile-time constants, so a class compiled against them keeps the old
   * numbers until it is itself recompiled. A value changed here alone leaves such callers out of
   * step.
   */
  public static final int hfb_black = 2131427540;
  public static final int hfb_gray = 2131427541;
  public static final int hfb_green = 2131427542;
  public static final int hfb_red = 2131427543;
  /**
   * The mibi run continues straight on from hfb: hfb_red is 2131427543 and this first mibi entry
   * is 2131427544. The three action bar title names differ only in the suffix dark, disabled_dark
   * or white. Nothing in the class links them, so code that chooses one by theme or enabled state
   * must name each field itself.
   */
  public static final int mibi_action_bar_title_text_color_dark = 2131427544;
  public static final int mibi_action_bar_title_text_color_disabled_dark = 2131427545;
  public static final int mibi_action_bar_title_text_color_white = 2131427546;
  public static final int mibi_color_home_grid_item_pressed = 2131427547;
  public static final int mibi_color_home_grid_line = 2131427548;
  /**
   * A suffix such as alpha_10 here, or alpha_30, alpha_60 and alpha_80 further down, is only part
   * of the name. Each such field is a separate constant whose value simply follows the run,
   * 2131427549 in this case.
   */
  public static final int mibi_divider_line_alpha_10 = 2131427549;
  public static final int mibi_giftcard_background_color = 2131427550;
  public static final int mibi_hyperlink_text_color = 2131427551;
  public static final int mibi_lock_pattern_header_color = 2131427552;
  public static final int mibi_lockpattern_footer_text_color = 2131427553;
  public static final int mibi_lockpattern_header_text_color = 2131427554;
  /**
   * This value breaks the run: the field above holds 2131427554 and the one below holds
   * 2131427555, while this one holds 2131427916. Because the listing is sorted by name, a field's
   * position says nothing about its value. No identifier can be derived from another by adding an
   * offset.
   */
  public static final int mibi_primary_color = 2131427916;
  public static final int mibi_shadow_color_black_alpha_30 = 2131427555;
  public static final int mibi_text_color_black = 2131427556;
  public static final int mibi_text_color_black_alpha_30 = 2131427557;
  public static final int mibi_text_color_black_alpha_60 = 2131427558;
  public static final int mibi_text_color_black_alpha_80 = 2131427559;
  public static final int mibi_text_color_counter_pay_succeed = 2131427560;
  public static final int mibi_text_color_dark_gray = 2131427561;
  public static final int mibi_text_color_giftcard_define_detail = 2131427562;
  public static final int mibi_text_color_giftcard_define_title = 2131427563;
  public static final int mibi_text_color_giftcard_detail_mibi = 2131427564;
  public static final int mibi_text_color_giftcard_detail_unit = 2131427565;
  /**
   * These entries use a lower range below the main mibi run, which starts at 2131427540. Four
   * giftcard item entries take 2131427328 to 2131427331: activity, available, expired_time and
   * unit. mibi_text_color_white takes 2131427332.
   */
  public static final int mibi_text_color_giftcard_item_activity = 2131427328;
  public static final int mibi_text_color_giftcard_item_available = 2131427329;
  /**
   * The expired and frozen entries sit back in the main run (2131427566 and 2131427567), unlike
   * the activity, available, expired_time and unit names around them. The giftcard item group
   * therefore spans two separate ranges.
   */
  public static final int mibi_text_color_giftcard_item_expired = 2131427566;
  public static final int mibi_text_color_giftcard_item_expired_time = 2131427330;
  public static final int mibi_text_color_giftcard_item_frozen = 2131427567;
  public static final int mibi_text_color_giftcard_item_market_giftcard_expired = 2131427568;
  public static final int mibi_text_color_giftcard_item_market_giftcard_not_expired = 2131427569;
  public static final int mibi_text_color_giftcard_item_unit = 2131427331;
  public static final int mibi_text_color_giftcard_noCard = 2131427570;
  public static final int mibi_text_color_gray = 2131427571;
  public static final int mibi_text_color_grid_label = 2131427572;
  public static final int mibi_text_color_grid_sublabel = 2131427573;
  public static final int mibi_text_color_home_grid_item_summary = 2131427574;
  public static final int mibi_text_color_home_grid_item_title = 2131427575;
  public static final int mibi_text_color_milicenter_frozon_grey = 2131427576;
  public static final int mibi_text_color_milicenter_frozon_red = 2131427577;
  public static final int mibi_text_color_milicenter_header = 2131427578;
  public static final int mibi_text_color_orange = 2131427579;
  public static final int mibi_text_color_payment_general = 2131427580;
  public static final int mibi_text_color_payment_get_sms_code = 2131427581;
  public static final int mibi_text_color_payment_gray = 2131427582;
  public static final int mibi_text_color_payment_red = 2131427583;
  public static final int mibi_text_color_prompt_button = 2131427584;
  public static final int mibi_text_color_prompt_title = 2131427585;
  public static final int mibi_text_color_record_consume_fee = 2131427586;
  public static final int mibi_text_color_record_detail_consume_order = 2131427587;
  public static final int mibi_text_color_record_detail_recharge_order = 2131427588;
  public static final int mibi_text_color_record_recharge_fee = 2131427589;
  public static final int mibi_text_color_red = 2131427590;
  public static final int mibi_text_color_web_error = 2131427591;
  /**
   * This field takes 2131427332 from the low range. The two white alpha variants after it,
   * 2131427592 and 2131427593, close the main mibi run, so the highest main-run value belongs to
   * the last mibi field in the listing.
   */
  public static final int mibi_text_color_white = 2131427332;
  public static final int mibi_text_color_white_alpha_60 = 2131427592;
  public static final int mibi_text_color_white_alpha_90 = 2131427593;
  /**
   * The v6 entries start a separate run at 2131427694, leaving a gap after the last mibi value,
   * 2131427593. From here on, most names come as a _dark and a _light field that differ only in
   * that suffix. Renaming or removing one side of such a pair breaks every reference compiled
   * against it.
   */
  public static final int v6_action_bar_subtitle_text_dark = 2131427694;
  public static final int v6_action_bar_subtitle_text_light = 2131427695;
  /**
   * These tab colors set a pattern that recurs through the rest of the class: a state word
   * (disable, normal, pressed, selected) crossed with dark and light. That gives eight fields
   * here, with consecutive values 2131427696 to 2131427703.
   */
  public static final int v6_action_bar_tab_text_color_disable_dark = 2131427696;
  public static final int v6_action_bar_tab_text_color_disable_light = 2131427697;
  public static final int v6_action_bar_tab_text_color_normal_dark = 2131427698;
  public static final int v6_action_bar_tab_text_color_normal_light = 2131427699;
  public static final int v6_action_bar_tab_text_color_pressed_dark = 2131427700;
  public static final int v6_action_bar_tab_text_color_pressed_light = 2131427701;
  public static final int v6_action_bar_tab_text_color_selected_dark = 2131427702;
  public static final int v6_action_bar_tab_text_color_selected_light = 2131427703;
  /**
   * This name drops both the state word and the word color, and its value comes from the highest
   * range in the class, which starts at 2131427916 with mibi_primary_color. Here it is 2131427932,
   * and v6_action_bar_title_text_light below is 2131427933.
   */
  public static final int v6_action_bar_tab_text_light = 2131427932;
  /**
   * The title group has only four fields in the main run: dark, disabled_dark, disabled_light and
   * light. It has no pressed or selected variants, followed by one high-range name.
   */
  public static final int v6_action_bar_title_text_color_dark = 2131427704;
  public static final int v6_action_bar_title_text_color_disabled_dark = 2131427705;
  public static final int v6_action_bar_title_text_color_disabled_light = 2131427706;
  public static final int v6_action_bar_title_text_color_light = 2131427707;
  public static final int v6_action_bar_title_text_light = 2131427933;
  /**
   * The same eight-field state-by-theme layout as the tab group, 2131427708 to 2131427715,
   * followed by v6_action_button_text_light at 2131427934.
   */
  public static final int v6_action_button_text_color_disable_dark = 2131427708;
  public static final int v6_action_button_text_color_disable_light = 2131427709;
  public static final int v6_action_button_text_color_normal_dark = 2131427710;
  public static final int v6_action_button_text_color_normal_light = 2131427711;
  public static final int v6_action_button_text_color_pressed_dark = 2131427712;
  public static final int v6_action_button_text_color_pressed_light = 2131427713;
  public static final int v6_action_button_text_color_selected_dark = 2131427714;
  public static final int v6_action_button_text_color_selected_light = 2131427715;
  public static final int v6_action_button_text_light = 2131427934;
  /**
   * The action mode buttons repeat the eight-field layout, 2131427716 to 2131427723, plus
   * 2131427935 for the name without a state word.
   */
  public static final int v6_action_mode_button_text_color_disable_dark = 2131427716;
  public static final int v6_action_mode_button_text_color_disable_light = 2131427717;
  public static final int v6_action_mode_button_text_color_normal_dark = 2131427718;
  public static final int v6_action_mode_button_text_color_normal_light = 2131427719;
  public static final int v6_action_mode_button_text_color_pressed_dark = 2131427720;
  public static final int v6_action_mode_button_text_color_pressed_light = 2131427721;
  public static final int v6_action_mode_button_text_color_selected_dark = 2131427722;
  public static final int v6_action_mode_button_text_color_selected_light = 2131427723;
  public static final int v6_action_mode_button_text_light = 2131427935;
  /**
   * This group has only the disable, normal and pressed states, so six fields, 2131427724 to
   * 2131427729, then 2131427936. Code expecting a selected variant here will find none.
   */
  public static final int v6_action_mode_title_button_text_color_disable_dark = 2131427724;
  public static final int v6_action_mode_title_button_text_color_disable_light = 2131427725;
  public static final int v6_action_mode_title_button_text_color_normal_dark = 2131427726;
  public static final int v6_action_mode_title_button_text_color_normal_light = 2131427727;
  public static final int v6_action_mode_title_button_text_color_pressed_dark = 2131427728;
  public static final int v6_action_mode_title_button_text_color_pressed_light = 2131427729;
  public static final int v6_action_mode_title_button_text_light = 2131427936;
  /**
   * The default title button group mirrors the one above: six fields, 2131427730 to 2131427735,
   * and 2131427937.
   */
  public static final int v6_action_mode_title_default_button_text_color_disable_dark = 2131427730;
  public static final int v6_action_mode_title_default_button_text_color_disable_light = 2131427731;
  public static final int v6_action_mode_title_default_button_text_color_normal_dark = 2131427732;
  public static final int v6_action_mode_title_default_button_text_color_normal_light = 2131427733;
  public static final int v6_action_mode_title_default_button_text_color_pressed_dark = 2131427734;
  public static final int v6_action_mode_title_default_button_text_color_pressed_light = 2131427735;
  public static final int v6_action_mode_title_default_button_text_light = 2131427937;
  public static final int v6_action_mode_title_text_color_dark = 2131427736;
  public static final int v6_action_mode_title_text_color_light = 2131427737;
  public static final int v6_activated_text_dark = 2131427738;
  public static final int v6_activated_text_light = 2131427739;
  /**
   * Only activated_text_color and text_color have a _dark twin; highlight and overlay do not. The
   * indexer names therefore do not follow a strict dark and light scheme.
   */
  public static final int v6_alphabet_indexer_activated_text_color = 2131427740;
  public static final int v6_alphabet_indexer_activated_text_color_dark = 2131427741;
  public static final int v6_alphabet_indexer_highlight_text_color = 2131427742;
  public static final int v6_alphabet_indexer_overlay_text_color = 2131427743;
  public static final int v6_alphabet_indexer_text_color = 2131427744;
  public static final int v6_alphabet_indexer_text_color_dark = 2131427745;
  public static final int v6_arrow_popup_window_dim_color = 2131427746;
  public static final int v6_background_dark = 2131427747;
  public static final int v6_background_light = 2131427748;
  public static final int v6_black = 2131427749;
  public static final int v6_blank_page_button_text_color_dark = 2131427750;
  public static final int v6_blank_page_button_text_color_light = 2131427751;
  public static final int v6_blank_page_text_color_dark = 2131427752;
  public static final int v6_blank_page_text_color_light = 2131427753;
  /**
   * For each of dark and light there is a base, a _disabled and an _inverse field, six values from
   * 2131427754 to 2131427759. The dim_foreground group below repeats the same layout at 2131427777
   * to 2131427782.
   */
  public static final int v6_bright_foreground_dark = 2131427754;
  public static final int v6_bright_foreground_dark_disabled = 2131427755;
  public static final int v6_bright_foreground_dark_inverse = 2131427756;
  public static final int v6_bright_foreground_light = 2131427757;
  public static final int v6_bright_foreground_light_disabled = 2131427758;
  public static final int v6_bright_foreground_light_inverse = 2131427759;
  /**
   * The button text colors span three ranges. v6_button_text_color_light takes 2131427334 from the
   * low range, the only v6 field there. Its positive and warning variants take 2131427938 and
   * 2131427939 from the high range. The negative, disabled and normal variants stay in the main v6
   * run.
   */
  public static final int v6_button_text_color_dark = 2131427760;
  public static final int v6_button_text_color_disabled_light_positive = 2131427761;
  public static final int v6_button_text_color_disabled_light_warning = 2131427762;
  public static final int v6_button_text_color_light = 2131427334;
  public static final int v6_button_text_color_light_negative = 2131427763;
  public static final int v6_button_text_color_light_positive = 2131427938;
  public static final int v6_button_text_color_light_warning = 2131427939;
  public static final int v6_button_text_color_normal_light_positive = 2131427764;
  public static final int v6_button_text_color_normal_light_warning = 2131427765;
  public static final int v6_button_text_light = 2131427940;
  /**
   * Both checkable button names fall in the high range, 2131427941 and 2131427942, with no
   * main-run state fields beside them.
   */
  public static final int v6_checkable_btn_text_color_stable_light = 2131427941;
  public static final int v6_checkable_btn_text_light = 2131427942;
  public static final int v6_checked_disabled_text_light = 2131427766;
  public static final int v6_checked_text_dark = 2131427767;
  public static final int v6_checked_text_light = 2131427768;
  public static final int v6_content_mask = 2131427769;
  public static final int v6_content_mask_navigation = 2131427770;
  /**
   * Dialog list text has light variants only, for disabled, normal and pressed (2131427771 to
   * 2131427773). Two high-range names follow: light at 2131427943 and light_single_choice at
   * 2131427944.
   */
  public static final int v6_dialog_list_text_color_disabled_light = 2131427771;
  public static final int v6_dialog_list_text_color_normal_light = 2131427772;
  public static final int v6_dialog_list_text_color_pressed_light = 2131427773;
  public static final int v6_dialog_list_text_light = 2131427943;
  public static final int v6_dialog_list_text_light_single_choice = 2131427944;
  public static final int v6_dialog_message_text_color_dark = 2131427774;
  public static final int v6_dialog_message_text_color_light = 2131427775;
  public static final int v6_dialog_title_text_color = 2131427776;
  public static final int v6_dim_foreground_dark = 2131427777;
  public static final int v6_dim_foreground_dark_disabled = 2131427778;
  public static final int v6_dim_foreground_dark_inverse = 2131427779;
  public static final int v6_dim_foreground_light = 2131427780;
  public static final int v6_dim_foreground_light_disabled = 2131427781;
  public static final int v6_dim_foreground_light_inverse = 2131427782;
  public static final int v6_disabled_text_dark = 2131427783;
  public static final int v6_disabled_text_light = 2131427784;
  /**
   * Same three-state, light-only layout as the dialog list: 2131427785 to 2131427787, plus
   * 2131427945.
   */
  public static final int v6_dropdown_popup_list_text_color_disabled_light = 2131427785;
  public static final int v6_dropdown_popup_list_text_color_normal_light = 2131427786;
  public static final int v6_dropdown_popup_list_text_color_pressed_light = 2131427787;
  public static final int v6_dropdown_popup_list_text_light = 2131427945;
  /**
   * The edit menu list uses the full six fields, three states by two themes, 2131427788 to
   * 2131427793, plus 2131427946.
   */
  public static final int v6_edit_menu_list_text_color_disabled_dark = 2131427788;
  public static final int v6_edit_menu_list_text_color_disabled_light = 2131427789;
  public static final int v6_edit_menu_list_text_color_normal_dark = 2131427790;
  public static final int v6_edit_menu_list_text_color_normal_light = 2131427791;
  public static final int v6_edit_menu_list_text_color_pressed_dark = 2131427792;
  public static final int v6_edit_menu_list_text_color_pressed_light = 2131427793;
  public static final int v6_edit_menu_list_text_light = 2131427946;
  /**
   * Here the suffix order is reversed: disabled comes after the theme word (dark_disabled),
   * whereas other groups put the state first (disable_dark). A search by name must allow for both
   * orders.
   */
  public static final int v6_edit_text_color_dark = 2131427794;
  public static final int v6_edit_text_color_dark_disabled = 2131427795;
  public static final int v6_edit_text_color_light = 2131427796;
  public static final int v6_edit_text_color_light_disabled = 2131427797;
  public static final int v6_edit_text_light = 2131427947;
  public static final int v6_edit_text_search_color_dark = 2131427798;
  public static final int v6_edit_text_search_color_light = 2131427799;
  public static final int v6_edit_text_search_hint_color_dark = 2131427800;
  public static final int v6_edit_text_search_hint_color_light = 2131427801;
  /**
   * The guide popup background exists only for light, while paint and text each have dark and
   * light.
   */
  public static final int v6_guide_popup_background_light = 2131427802;
  public static final int v6_guide_popup_paint_dark = 2131427803;
  public static final int v6_guide_popup_paint_light = 2131427804;
  public static final int v6_guide_popup_text_dark = 2131427805;
  public static final int v6_guide_popup_text_light = 2131427806;
  public static final int v6_highlighted_text_dark = 2131427807;
  public static final int v6_highlighted_text_light = 2131427808;
  public static final int v6_hint_edit_text_color_dark = 2131427809;
  public static final int v6_hint_edit_text_color_light = 2131427810;
  public static final int v6_hint_foreground_dark = 2131427811;
  public static final int v6_hint_foreground_light = 2131427812;
  /**
   * Six immersion text fields, 2131427813 to 2131427818, then 2131427948. The window background
   * entry after them returns to the main run at 2131427819.
   */
  public static final int v6_immersion_text_color_disable_dark = 2131427813;
  public static final int v6_immersion_text_color_disable_light = 2131427814;
  public static final int v6_immersion_text_color_normal_dark = 2131427815;
  public static final int v6_immersion_text_color_normal_light = 2131427816;
  public static final int v6_immersion_text_color_pressed_dark = 2131427817;
  public static final int v6_immersion_text_color_pressed_light = 2131427818;
  public static final int v6_immersion_text_light = 2131427948;
  public static final int v6_immersion_window_background_light = 2131427819;
  public static final int v6_link_text_dark = 2131427820;
  public static final int v6_link_text_light = 2131427821;
  /**
   * Secondary list text has six fields, 2131427822 to 2131427827, and one high-range name,
   * 2131427949. Plain list text below repeats this at 2131427828 to 2131427833 and has three
   * high-range names, 2131427950 to 2131427952.
   */
  public static final int v6_list_secondary_text_color_disable_dark = 2131427822;
  public static final int v6_list_secondary_text_color_disable_light = 2131427823;
  public static final int v6_list_secondary_text_color_normal_dark = 2131427824;
  public static final int v6_list_secondary_text_color_normal_light = 2131427825;
  public static final int v6_list_secondary_text_color_pressed_dark = 2131427826;
  public static final int v6_list_secondary_text_color_pressed_light = 2131427827;
  public static final int v6_list_secondary_text_light = 2131427949;
  public static final int v6_list_text_color_disable_dark = 2131427828;
  public static final int v6_list_text_color_disable_light = 2131427829;
  public static final int v6_list_text_color_normal_dark = 2131427830;
  public static final int v6_list_text_color_normal_light = 2131427831;
  public static final int v6_list_text_color_pressed_dark = 2131427832;
  public static final int v6_list_text_color_pressed_light = 2131427833;
  public static final int v6_list_text_light = 2131427950;
  public static final int v6_list_text_light_dialog_single_choice = 2131427951;
  public static final int v6_list_text_light_single_choice = 2131427952;
  public static final int v6_list_view_item_group_header_text_dark = 2131427834;
  public static final int v6_list_view_item_group_header_text_light = 2131427835;
  /**
   * Menu list text has the same six-field layout, 2131427836 to 2131427841, plus 2131427953.
   */
  public static final int v6_menu_list_text_color_disabled_dark = 2131427836;
  public static final int v6_menu_list_text_color_disabled_light = 2131427837;
  public static final int v6_menu_list_text_color_normal_dark = 2131427838;
  public static final int v6_menu_list_text_color_normal_light = 2131427839;
  public static final int v6_menu_list_text_color_pressed_dark = 2131427840;
  public static final int v6_menu_list_text_color_pressed_light = 2131427841;
  public static final int v6_menu_list_text_light = 2131427953;
  /**
   * All four normal_text fields sit in the high range, 2131427954 to 2131427957, with no main-run
   * state fields. The primary_text, secondary_text and tertiary_text groups further down follow
   * the same rule.
   */
  public static final int v6_normal_text_dark = 2131427954;
  public static final int v6_normal_text_dark_nodisable = 2131427955;
  public static final int v6_normal_text_light = 2131427956;
  public static final int v6_normal_text_light_nodisable = 2131427957;
  /**
   * The three number picker entries carry no theme suffix, so one field serves where other groups
   * have a dark and a light pair.
   */
  public static final int v6_numberpicker_highlight_text = 2131427842;
  public static final int v6_numberpicker_hint_text = 2131427843;
  public static final int v6_numberpicker_label = 2131427844;
  /**
   * Preference colors are light only. The primary and secondary groups each have disable, plain
   * and pressed fields, with no word normal, and a high-range name: 2131427958 and 2131427959.
   */
  public static final int v6_preference_category_text_color_light = 2131427845;
  public static final int v6_preference_primary_text_color_disable_light = 2131427846;
  public static final int v6_preference_primary_text_color_light = 2131427847;
  public static final int v6_preference_primary_text_color_pressed_light = 2131427848;
  public static final int v6_preference_primary_text_light = 2131427958;
  public static final int v6_preference_secondary_text_color_disable_light = 2131427849;
  public static final int v6_preference_secondary_text_color_light = 2131427850;
  public static final int v6_preference_secondary_text_color_pressed_light = 2131427851;
  public static final int v6_preference_secondary_text_light = 2131427959;
  public static final int v6_pressed_text_dark = 2131427852;
  public static final int v6_pressed_text_light = 2131427853;
  public static final int v6_primary_text_dark = 2131427960;
  public static final int v6_primary_text_dark_nodisable = 2131427961;
  public static final int v6_primary_text_light = 2131427962;
  public static final int v6_primary_text_light_nodisable = 2131427963;
  public static final int v6_progress_percent_color = 2131427854;
  /**
   * Secondary tabs have dark, disabled_dark, disabled_light and light in the main run, then
   * 2131427964.
   */
  public static final int v6_secondary_tab_text_color_dark = 2131427855;
  public static final int v6_secondary_tab_text_color_disabled_dark = 2131427856;
  public static final int v6_secondary_tab_text_color_disabled_light = 2131427857;
  public static final int v6_secondary_tab_text_color_light = 2131427858;
  public static final int v6_secondary_tab_text_light = 2131427964;
  public static final int v6_secondary_text_dark = 2131427965;
  public static final int v6_secondary_text_dark_nodisable = 2131427966;
  public static final int v6_secondary_text_light = 2131427967;
  public static final int v6_secondary_text_light_nodisable = 2131427968;
  public static final int v6_selected_text_dark = 2131427859;
  public static final int v6_selected_text_light = 2131427860;
  /**
   * In these spinner names the state word ends the name and no theme suffix appears. The plain
   * button text and edit item label take high-range values (2131427969, 2131427970), while their
   * normal and pressed forms stay in the main run.
   */
  public static final int v6_spinner_dropdown_button_text = 2131427969;
  public static final int v6_spinner_dropdown_button_text_normal = 2131427861;
  public static final int v6_spinner_dropdown_button_text_pressed = 2131427862;
  public static final int v6_spinner_dropdown_selector_text_color = 2131427863;
  public static final int v6_spinner_edit_item_label = 2131427970;
  public static final int v6_spinner_edit_item_label_normal = 2131427864;
  public static final int v6_spinner_edit_item_label_pressed = 2131427865;
  /**
   * Spinner list text again uses six fields, 2131427866 to 2131427871, plus 2131427971.
   */
  public static final int v6_spinner_list_text_color_disabled_dark = 2131427866;
  public static final int v6_spinner_list_text_color_disabled_light = 2131427867;
  public static final int v6_spinner_list_text_color_normal_dark = 2131427868;
  public static final int v6_spinner_list_text_color_normal_light = 2131427869;
  public static final int v6_spinner_list_text_color_pressed_dark = 2131427870;
  public static final int v6_spinner_list_text_color_pressed_light = 2131427871;
  public static final int v6_spinner_list_text_light = 2131427971;
  public static final int v6_suggestion_highlight_text_dark = 2131427872;
  public static final int v6_suggestion_highlight_text_light = 2131427873;
  public static final int v6_tertiary_text_dark = 2131427972;
  public static final int v6_tertiary_text_light = 2131427973;
  /**
   * These three close the main v6 run at 2131427874 to 2131427876, so that run spans 2131427694 to
   * 2131427876 across the listing.
   */
  public static final int v6_transparent = 2131427874;
  public static final int v6_white = 2131427875;
  public static final int v6_word_photo_color = 2131427876;
}
