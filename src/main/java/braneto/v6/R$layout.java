/*
 * Declares fifty compile-time int constants, one per named layout, each holding a distinct value.
 * The class has no state or methods, so callers only read these fields. Because they are static
 * final primitives set from literals, the compiler inlines their values into calling code, so
 * changing a value here needs those callers recompiled too.
 */
package braneto.v6;

/**
 * Final and made only of static members, so it is never subclassed and never needs an instance.
 * Values rise by exactly one per field in declaration order.
 */
public final class R$layout {
	/**
	 * Lowest value in the run. Each later field adds one, so the last field is 49 higher, at
	 * 2130903585, which matches fifty fields.
	 */
	public static final int v6_action_bar_expanded_menu_layout = 2130903536;

	public static final int v6_action_bar_home = 2130903537;

	public static final int v6_action_bar_immersion = 2130903538;

	public static final int v6_action_bar_list_menu_item_layout = 2130903539;

	public static final int v6_action_bar_tab = 2130903540;

	public static final int v6_action_bar_tabbar = 2130903541;

	public static final int v6_action_bar_title_item = 2130903542;

	public static final int v6_action_bar_view_list_nav_layout = 2130903543;

	public static final int v6_action_menu_item_layout = 2130903544;

	public static final int v6_action_menu_layout = 2130903545;

	public static final int v6_action_mode_title_item = 2130903546;

	public static final int v6_alert_dialog = 2130903547;

	public static final int v6_alert_dialog_progress = 2130903548;

	public static final int v6_arrow_popup_view = 2130903549;

	public static final int v6_drop_down_popup_list = 2130903550;

	public static final int v6_edit_dialog = 2130903551;

	public static final int v6_edit_mode_title = 2130903552;

	public static final int v6_expanded_menu_layout = 2130903553;

	public static final int v6_guide_popup_text_view = 2130903554;

	public static final int v6_guide_popup_view = 2130903555;

	/**
	 * The values stay pairwise distinct, which any switch over these fields relies on, since
	 * duplicate case labels would not compile.
	 */
	public static final int v6_license_activity = 2130903556;

	public static final int v6_list_immersion_header = 2130903557;

	public static final int v6_list_menu_item_checkbox = 2130903558;

	public static final int v6_list_menu_item_icon = 2130903559;

	public static final int v6_list_menu_item_layout = 2130903560;

	public static final int v6_list_menu_item_radio = 2130903561;

	public static final int v6_overflow_popup_menu_item_layout = 2130903562;

	public static final int v6_popup_menu_item_layout = 2130903563;

	public static final int v6_preference = 2130903564;

	public static final int v6_preference_button = 2130903565;

	public static final int v6_preference_category = 2130903566;

	public static final int v6_preference_child = 2130903567;

	public static final int v6_preference_dialog_edittext = 2130903568;

	public static final int v6_preference_information = 2130903569;

	public static final int v6_preference_list_content = 2130903570;

	public static final int v6_preference_radiobutton = 2130903571;

	public static final int v6_preference_ringtone = 2130903572;

	public static final int v6_preference_widget_animated = 2130903573;

	public static final int v6_preference_widget_checkbox = 2130903574;

	public static final int v6_progress_dialog = 2130903575;

	public static final int v6_screen_action_bar = 2130903576;

	public static final int v6_screen_action_bar_movable = 2130903577;

	public static final int v6_screen_simple = 2130903578;

	public static final int v6_select_dialog = 2130903579;

	public static final int v6_select_dialog_item = 2130903580;

	public static final int v6_select_dialog_multichoice = 2130903581;

	public static final int v6_select_dialog_singlechoice = 2130903582;

	public static final int v6_select_dropdown_popup_singlechoice = 2130903583;

	public static final int v6_simple_arrow_popup_item = 2130903584;

	/**
	 * Highest value in the run. An entry added after it would take 2130903586 to keep the run
	 * contiguous and free of collisions with the fields above.
	 */
	public static final int v6_simple_spinner_dropdown_item = 2130903585;
}
