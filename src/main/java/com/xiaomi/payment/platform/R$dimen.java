/*
 * Holds a flat table of named int constants in two name groups, mibi_ and v6_, with no methods, no
 * instance state and no logic of its own. Callers get a value only by naming a field, so data
 * flows one way, from these literals into whatever code reads them. Every field is public static
 * final and set from an int literal, so each one is a compile-time constant that Java copies into
 * the class files of the code that references it. The class never interprets, combines or checks
 * the numbers; to it they are opaque ints.
 */
package com.xiaomi.payment.platform;

/**
 * Declared final, so it cannot be subclassed. It has no explicit constructor, so Java supplies a
 * public no-argument one, but there is no instance member to use, and every read goes through the
 * class name, as in R$dimen.mibi_divider. Because the fields are compile-time constants, a changed
 * value here does not reach callers that were already compiled. Each caller holds its own copy of
 * the number rather than a link to this field, so those callers must be recompiled as well.
 */
public final class R$dimen {
    /**
     * All values are positive and fit in an int. The largest in the class, 2131296812, is 16186835
     * below Integer.MAX_VALUE of 2147483647, so no field needs a long or a cast. Treat each value
     * as an identifier that is compared for equality. Adding to or subtracting from it is not
     * guaranteed by anything here to produce another field's value.
     */
    public static final int mibi_action_bar_extra_margin_right = 2131296291;
    public static final int mibi_android_notification_content_to_icon_length = 2131296295;
    /**
     * Field order does not follow value order. This constant is 2131296529, the line above holds
     * 2131296295 and the line below holds 2131296530. Code must not infer a constant from a
     * neighbour's position or compute it by offset. Read each one by its own name.
     */
    public static final int mibi_android_notification_layout_height = 2131296529;
    public static final int mibi_android_notification_layout_max_height = 2131296530;
    public static final int mibi_android_notification_padding_left = 2131296296;
    public static final int mibi_android_notification_padding_right = 2131296297;
    public static final int mibi_camera_result_top_margin = 2131296441;
    public static final int mibi_carrier_grid_item_min_height = 2131296298;
    public static final int mibi_detail_content_margin_top_bottom = 2131296299;
    /**
     * A short name still holds an ordinary large int, here 2131296300. What a caller receives from
     * this field is exactly the literal on this line, whatever the name might suggest about size
     * or count.
     */
    public static final int mibi_divider = 2131296300;
    public static final int mibi_edit_text_height = 2131296301;
    public static final int mibi_get_phone_num_edit_padding_left = 2131296531;
    public static final int mibi_get_phone_num_edit_part_margin_bottom = 2131296302;
    public static final int mibi_get_phone_num_margin_left = 2131296532;
    public static final int mibi_get_phone_num_margin_right = 2131296533;
    public static final int mibi_get_phone_num_margin_top = 2131296303;
    /**
     * Several giftcard names mix camelCase segments such as lineHeight, marginTop and paddingTop
     * into otherwise underscore-separated names. Java identifiers are case-sensitive and exact, so
     * references must copy the spelling shown here. For example, mibi_giftcard_define_line_height
     * does not exist in this class, and a reference to it would not compile.
     */
    public static final int mibi_giftcard_define_lineHeight = 2131296304;
    public static final int mibi_giftcard_define_marginTop = 2131296305;
    public static final int mibi_giftcard_define_paddingLeftAndRight = 2131296534;
    public static final int mibi_giftcard_define_paddingTop = 2131296306;
    public static final int mibi_giftcard_detail_available_margin_top = 2131296307;
    /**
     * These three button_package fields hold the consecutive values 2131296535, 2131296536 and
     * 2131296537, while the giftcard fields around them come from the 2131296307 to 2131296321
     * run. A shared name prefix does not place values in a shared band.
     */
    public static final int mibi_giftcard_detail_button_package_margin_bottom = 2131296535;
    public static final int mibi_giftcard_detail_button_package_margin_left = 2131296536;
    public static final int mibi_giftcard_detail_button_package_margin_right = 2131296537;
    public static final int mibi_giftcard_detail_content_margin_bottom = 2131296308;
    public static final int mibi_giftcard_detail_divider_margin_top = 2131296309;
    public static final int mibi_giftcard_detail_layout_padding_top = 2131296310;
    public static final int mibi_giftcard_detail_minheight = 2131296311;
    public static final int mibi_giftcard_detail_minwidth = 2131296312;
    public static final int mibi_giftcard_detail_table_row_margin_left = 2131296538;
    public static final int mibi_giftcard_detail_unit_margin_top = 2131296313;
    public static final int mibi_giftcard_grid_margin_top = 2131296314;
    public static final int mibi_giftcard_item_activity_margin_top = 2131296539;
    public static final int mibi_giftcard_item_describe_margin_top = 2131296315;
    public static final int mibi_giftcard_item_height = 2131296540;
    public static final int mibi_giftcard_item_horizontal_spacing = 2131296316;
    public static final int mibi_giftcard_item_margin_left = 2131296541;
    public static final int mibi_giftcard_item_margin_right = 2131296542;
    public static final int mibi_giftcard_item_padding = 2131296317;
    public static final int mibi_giftcard_item_vertical_spacing = 2131296318;
    public static final int mibi_giftcard_layout_padding_left = 2131296319;
    public static final int mibi_giftcard_layout_padding_right = 2131296320;
    public static final int mibi_giftcard_logo_marginTop = 2131296321;
    /**
     * This field and the next hold 2131296667 and 2131296668, and
     * mibi_guide_grid_item_image_width, four lines below, holds 2131296669. The lines between them
     * hold 2131296322, 2131296543 and 2131296544. Numbers that are close together do not imply
     * related names, and related names do not get adjacent numbers.
     */
    public static final int mibi_grid_item_icon_margin_left = 2131296667;
    public static final int mibi_grid_item_icon_margin_right = 2131296668;
    public static final int mibi_grid_item_min_height = 2131296322;
    public static final int mibi_grid_item_unit_padding_right = 2131296543;
    public static final int mibi_grid_item_unit_padding_top = 2131296544;
    public static final int mibi_guide_grid_item_image_width = 2131296669;
    public static final int mibi_home_banner_min_height = 2131296323;
    public static final int mibi_home_grid_gap = 2131296670;
    public static final int mibi_home_grid_icon_height = 2131296671;
    public static final int mibi_home_grid_icon_width = 2131296672;
    public static final int mibi_immersion_menu_window_width = 2131296324;
    public static final int mibi_list_category_padding_bottom = 2131296545;
    public static final int mibi_lock_pattern_header_account_margin_top = 2131296546;
    /**
     * The first field in the class, mibi_action_bar_extra_margin_right, is 2131296291. This field
     * continues with 2131296292, and mibi_lock_pattern_margin_left and _right follow at 2131296293
     * and 2131296294. A run of consecutive values can therefore cross different name prefixes, so
     * no code should step from one constant to another by incrementing.
     */
    public static final int mibi_lock_pattern_header_height = 2131296292;
    public static final int mibi_lock_pattern_header_logo_margin_top = 2131296325;
    public static final int mibi_lock_pattern_margin_left = 2131296293;
    public static final int mibi_lock_pattern_margin_right = 2131296294;
    public static final int mibi_lockpattern_footer_margin_bottom = 2131296326;
    public static final int mibi_lockpattern_header_margin_top = 2131296327;
    public static final int mibi_main_button_min_height = 2131296328;
    public static final int mibi_main_padding = 2131296329;
    public static final int mibi_mili_center_list_item_margin_bottom = 2131296547;
    public static final int mibi_mili_center_list_item_margin_right = 2131296548;
    public static final int mibi_mili_center_list_item_margin_top = 2131296549;
    public static final int mibi_mili_center_list_item_subtitle_margin_left = 2131296550;
    public static final int mibi_milicenter_gap = 2131296330;
    public static final int mibi_milicenter_giftcard_height = 2131296331;
    public static final int mibi_milicenter_guide_grid_item_padding_left_right = 2131296675;
    public static final int mibi_milicenter_guide_grid_item_padding_top_bottom = 2131296676;
    public static final int mibi_milicenter_guide_grid_padding = 2131296332;
    public static final int mibi_milicenter_guide_item_height = 2131296333;
    public static final int mibi_milicenter_header_adaptive_padding = 2131296334;
    public static final int mibi_milicenter_header_height = 2131296335;
    public static final int mibi_milicenter_header_margin_top = 2131296677;
    /**
     * Names in this block must be used exactly as written here, including every letter of every
     * segment. A reference is resolved by exact identifier at compile time, so a name that differs
     * by one letter is a different field, and it does not exist.
     */
    public static final int mibi_milicenter_header_marging = 2131296336;
    public static final int mibi_milicenter_header_padding_top = 2131296442;
    public static final int mibi_milicenter_header_recharge_marging_bottom = 2131296337;
    public static final int mibi_milicenter_header_recharge_marging_right = 2131296338;
    public static final int mibi_milicenter_home_grid_height = 2131296339;
    /**
     * These two fields sit after mibi_milicenter_home_grid_height rather than beside the other
     * milicenter entries. For static final constants, position in the class has no effect, so
     * lines can be moved or reordered without any change for callers as long as each name keeps
     * its value.
     */
    public static final int mibi_milicenter_frozon_call_button_width = 2131296673;
    public static final int mibi_milicenter_frozon_content_padding_top = 2131296674;
    public static final int mibi_min_limited_button_margin_top = 2131296551;
    public static final int mibi_min_limited_button_width = 2131296340;
    public static final int mibi_pattern_info_area_margin_left = 2131296552;
    public static final int mibi_pattern_info_area_margin_right = 2131296553;
    public static final int mibi_pattern_layout_login_margin_bottom = 2131296554;
    public static final int mibi_pattern_layout_login_margin_left = 2131296555;
    public static final int mibi_pattern_layout_login_margin_right = 2131296556;
    public static final int mibi_pattern_layout_login_margin_top = 2131296557;
    public static final int mibi_pattern_layout_margin_bottom = 2131296558;
    public static final int mibi_pattern_layout_margin_top = 2131296559;
    public static final int mibi_pattern_progressbar_height = 2131296560;
    public static final int mibi_pattern_progressbar_width = 2131296561;
    /**
     * The mibi_pay and mibi_payment names draw values from two interleaved ranges, 2131296341 to
     * 2131296366 and 2131296562 to 2131296570. The describe and error_info fields below, at
     * 2131296562 and 2131296563, sit between entries from the lower range.
     */
    public static final int mibi_pay_record_popwindow_width = 2131296341;
    public static final int mibi_payment_action_bar_height = 2131296342;
    public static final int mibi_payment_button_margin_left = 2131296343;
    public static final int mibi_payment_button_margin_right = 2131296344;
    public static final int mibi_payment_button_reget_sms_code_margin_left = 2131296345;
    public static final int mibi_payment_button_reget_sms_code_width = 2131296346;
    public static final int mibi_payment_describe_margin_left = 2131296562;
    public static final int mibi_payment_error_info_margin_top = 2131296563;
    public static final int mibi_payment_general_gap = 2131296347;
    public static final int mibi_payment_general_padding = 2131296348;
    public static final int mibi_payment_img_captcha_padding_left = 2131296564;
    public static final int mibi_payment_img_captcha_padding_right = 2131296565;
    public static final int mibi_payment_padding_bottom = 2131296349;
    public static final int mibi_payment_password_padding_left = 2131296566;
    public static final int mibi_payment_password_padding_right = 2131296567;
    public static final int mibi_payment_price_unit_gap = 2131296350;
    public static final int mibi_payment_sms_content_margin_top = 2131296351;
    public static final int mibi_payment_sms_edit_part_margin_bottom = 2131296352;
    public static final int mibi_payment_success_ad_view_marging_horizontal = 2131296353;
    public static final int mibi_payment_success_auto_count_button_marging_top = 2131296354;
    public static final int mibi_payment_success_banner_height = 2131296355;
    public static final int mibi_payment_success_button_margin_left = 2131296356;
    public static final int mibi_payment_success_button_margin_right = 2131296357;
    public static final int mibi_payment_success_button_margin_top = 2131296358;
    public static final int mibi_payment_success_corner_close_button_height_width = 2131296359;
    public static final int mibi_payment_success_corner_close_button_margin = 2131296360;
    public static final int mibi_payment_success_framelayout_padding_bottom = 2131296361;
    public static final int mibi_payment_success_height = 2131296362;
    public static final int mibi_payment_success_icon_marging_top = 2131296363;
    public static final int mibi_payment_success_linearlayout_marging_top = 2131296364;
    public static final int mibi_payment_success_padding_bottom = 2131296365;
    public static final int mibi_payment_success_text_result_margin_top = 2131296366;
    public static final int mibi_payment_verify_sms_code_error_margin_bottom = 2131296568;
    public static final int mibi_payment_verify_sms_code_margin_left = 2131296569;
    public static final int mibi_payment_verify_sms_code_margin_right = 2131296570;
    /**
     * This field and the next hold 2131296256 and 2131296257, the two lowest values in the class.
     * mibi_text_size_carrier_grid_title, further down, holds 2131296258. The smallest numbers fall
     * in the middle of the list, so the lowest value cannot be found by reading the first field.
     */
    public static final int mibi_prepaid_cardtype_carrier_title_margin_right = 2131296256;
    public static final int mibi_prepaid_cardtype_carrier_title_margin_top = 2131296257;
    public static final int mibi_prompt_info_button_margin_bottom = 2131296571;
    public static final int mibi_prompt_info_button_margin_top = 2131296572;
    public static final int mibi_prompt_info_image_margin_top = 2131296573;
    public static final int mibi_prompt_info_message_margin_top = 2131296574;
    public static final int mibi_prompt_info_padding_left = 2131296575;
    public static final int mibi_prompt_info_padding_right = 2131296576;
    public static final int mibi_prompt_info_title_margin_top = 2131296577;
    public static final int mibi_recharge_format_text_margin_left = 2131296578;
    public static final int mibi_recharge_grid_button_retry_margin_top = 2131296367;
    public static final int mibi_recharge_grid_empty_padding = 2131296368;
    public static final int mibi_recharge_grid_item_icon_height = 2131296369;
    public static final int mibi_recharge_grid_item_icon_width = 2131296370;
    public static final int mibi_recharge_grid_min_height = 2131296371;
    public static final int mibi_recharge_grid_padding_bottom = 2131296372;
    public static final int mibi_recharge_grid_padding_top = 2131296373;
    public static final int mibi_recharge_grid_progress_margin_top = 2131296579;
    public static final int mibi_recharge_grid_vertical_spacing = 2131296580;
    /**
     * These two fields hold 2131296519 and 2131296520, and the next value up, 2131296521, belongs
     * to v6_actionbar_progressbar_horizontal_padding. The mibi_ and v6_ prefixes therefore do not
     * split the numbers into separate bands. The groups can be told apart by name, not by value.
     */
    public static final int mibi_recharge_item_icon_height = 2131296519;
    public static final int mibi_recharge_item_icon_width = 2131296520;
    public static final int mibi_recharge_layout_group_gap = 2131296374;
    public static final int mibi_recharge_layout_item_gap = 2131296375;
    public static final int mibi_recharge_layout_item_gap_large = 2131296581;
    public static final int mibi_recharge_layout_padding_bottom = 2131296376;
    public static final int mibi_recharge_layout_padding_left = 2131296377;
    public static final int mibi_recharge_layout_padding_right = 2131296378;
    public static final int mibi_recharge_layout_padding_top = 2131296379;
    public static final int mibi_recharge_msg_pay_item_margin_left = 2131296582;
    public static final int mibi_recharge_msg_pay_item_margin_right = 2131296583;
    public static final int mibi_recharge_msg_pay_item_margin_top = 2131296584;
    public static final int mibi_recharge_msg_pay_progress_padding = 2131296585;
    public static final int mibi_recharge_msg_pay_wait_message_margin_bottom = 2131296586;
    public static final int mibi_recharge_progress_padding_bottom = 2131296587;
    public static final int mibi_recharge_progress_padding_left = 2131296588;
    public static final int mibi_recharge_progress_padding_right = 2131296589;
    public static final int mibi_recharge_progress_padding_top = 2131296590;
    public static final int mibi_recharge_progress_submit_title_margin_top = 2131296591;
    public static final int mibi_recharge_progress_summary_margin_top = 2131296592;
    public static final int mibi_recharge_progress_warning_margin_top = 2131296593;
    /**
     * The mibi_recharge_result fields take 2131296380 to 2131296382 for the banner and continue
     * button, then 2131296594 to 2131296601 for the padding, promotion, summary and title entries.
     * One name family can span widely separated numbers.
     */
    public static final int mibi_recharge_result_banner_margin_top = 2131296380;
    public static final int mibi_recharge_result_banner_width = 2131296381;
    public static final int mibi_recharge_result_button_continue_margin_bottom = 2131296382;
    public static final int mibi_recharge_result_padding_bottom = 2131296594;
    public static final int mibi_recharge_result_padding_left = 2131296595;
    public static final int mibi_recharge_result_padding_right = 2131296596;
    public static final int mibi_recharge_result_promotion_margin_bottom = 2131296597;
    public static final int mibi_recharge_result_promotion_padding_bottom = 2131296598;
    public static final int mibi_recharge_result_promotion_padding_top = 2131296599;
    public static final int mibi_recharge_result_summary_margin_top = 2131296600;
    public static final int mibi_recharge_result_title_margin_top = 2131296601;
    public static final int mibi_recharge_table_padding = 2131296602;
    public static final int mibi_recharge_table_row_margin_left = 2131296603;
    /**
     * The six mibi_record_detail fields run from 2131296383 to 2131296388 in the same order as
     * their names. That holds for this block only; it is not a rule of the class, as the earlier
     * blocks show.
     */
    public static final int mibi_record_detail_divider_margin_top = 2131296383;
    public static final int mibi_record_detail_layout_padding_top = 2131296384;
    public static final int mibi_record_detail_minheight = 2131296385;
    public static final int mibi_record_detail_minwidth = 2131296386;
    public static final int mibi_record_detail_orderNo_margin_top = 2131296387;
    public static final int mibi_record_detail_title_margin_top = 2131296388;
    public static final int mibi_result_sucess_default_size = 2131296678;
    /**
     * The mibi_text_size_ fields share one prefix, but their values come from separate runs:
     * 2131296389 here, 2131296258 for the carrier grid title and 2131296679 for the market
     * giftcard entry. Whatever the prefix suggests, each field holds only the int on its line, and
     * no unit appears anywhere in this class.
     */
    public static final int mibi_text_size_action_bar_button = 2131296389;
    public static final int mibi_text_size_carrier_grid_title = 2131296258;
    public static final int mibi_text_size_content_hint = 2131296390;
    public static final int mibi_text_size_denominate_grid_item_balance = 2131296391;
    public static final int mibi_text_size_denominate_grid_item_edit = 2131296392;
    public static final int mibi_text_size_denominate_grid_item_unit = 2131296393;
    public static final int mibi_text_size_detail_orderno = 2131296394;
    public static final int mibi_text_size_giftcard_define_detail = 2131296395;
    public static final int mibi_text_size_giftcard_define_title = 2131296396;
    public static final int mibi_text_size_giftcard_detail_available = 2131296397;
    public static final int mibi_text_size_giftcard_item_activity = 2131296398;
    public static final int mibi_text_size_giftcard_item_available = 2131296399;
    public static final int mibi_text_size_giftcard_item_expired_time = 2131296400;
    public static final int mibi_text_size_giftcard_item_market_giftcard = 2131296679;
    public static final int mibi_text_size_giftcard_item_market_giftcard_name_top_padding = 2131296680;
    public static final int mibi_text_size_giftcard_item_unit = 2131296401;
    public static final int mibi_text_size_grid_item_one_one_title = 2131296681;
    public static final int mibi_text_size_grid_item_two_one_summary = 2131296682;
    public static final int mibi_text_size_grid_item_two_one_title = 2131296683;
    public static final int mibi_text_size_grid_label = 2131296402;
    public static final int mibi_text_size_grid_sublabel = 2131296403;
    public static final int mibi_text_size_grid_view_edit = 2131296404;
    public static final int mibi_text_size_large = 2131296405;
    public static final int mibi_text_size_link = 2131296604;
    public static final int mibi_text_size_medium = 2131296406;
    public static final int mibi_text_size_menu_item = 2131296684;
    public static final int mibi_text_size_milicenter_balance = 2131296407;
    public static final int mibi_text_size_milicenter_frozen_prim = 2131296685;
    public static final int mibi_text_size_milicenter_frozen_small = 2131296686;
    public static final int mibi_text_size_milicenter_frozen_sub = 2131296687;
    public static final int mibi_text_size_milicenter_giftcard = 2131296408;
    public static final int mibi_text_size_more_tiny = 2131296688;
    public static final int mibi_text_size_payment_action_bar = 2131296409;
    public static final int mibi_text_size_payment_button = 2131296410;
    public static final int mibi_text_size_payment_general = 2131296411;
    public static final int mibi_text_size_payment_small = 2131296412;
    public static final int mibi_text_size_prompt_info_message = 2131296605;
    public static final int mibi_text_size_prompt_info_title = 2131296606;
    public static final int mibi_text_size_recharge = 2131296413;
    public static final int mibi_text_size_small = 2131296414;
    public static final int mibi_text_size_super_huge = 2131296415;
    public static final int mibi_text_size_tiny = 2131296416;
    public static final int mibi_text_size_ultra_huge = 2131296417;
    public static final int mibi_viewpager_indicator_bar_height = 2131296689;
    public static final int mibi_viewpager_indicator_item_interval = 2131296690;
    public static final int mibi_voucher_card_height = 2131296418;
    public static final int mibi_voucher_card_logo_margin_left = 2131296607;
    public static final int mibi_voucher_card_logo_margin_top = 2131296608;
    public static final int mibi_voucher_card_text_margin_bottom = 2131296609;
    public static final int mibi_voucher_card_text_padding_bottom = 2131296419;
    public static final int mibi_voucher_card_text_padding_top = 2131296420;
    public static final int mibi_voucher_card_width = 2131296421;
    public static final int mibi_voucher_edit_min_height = 2131296610;
    public static final int mibi_voucher_edit_padding_left = 2131296611;
    public static final int mibi_web_error_logo_marginTop = 2131296422;
    /**
     * At 2131296691 this is the highest value among the mibi_ fields. Every value above it, from
     * 2131296796 upward, belongs to the v6_ group.
     */
    public static final int mibi_web_login_process_marginTop = 2131296691;
    /**
     * The v6_ group starts here and runs to the end of the class. Its values go from 2131296423 on
     * this line up to 2131296812, and some of them, such as 2131296521 to 2131296528, fall between
     * values used by the mibi_ group.
     */
    public static final int v6_action_bar_default_height = 2131296423;
    public static final int v6_action_bar_stacked_tab_max_width = 2131296450;
    public static final int v6_action_bar_subtitle_bottom_margin = 2131296451;
    public static final int v6_action_bar_subtitle_top_margin = 2131296452;
    public static final int v6_action_bar_tab_layout_width = 2131296796;
    public static final int v6_action_bar_tab_text_size = 2131296424;
    public static final int v6_action_button_drawable_padding = 2131296453;
    public static final int v6_action_mode_immersion_more_margin_right = 2131296797;
    public static final int v6_actionbar_progressbar_horizontal_padding = 2131296521;
    public static final int v6_alert_dialog_title_min_height = 2131296454;
    public static final int v6_alphabet_indexer_overlay_offset = 2131296455;
    public static final int v6_alphabet_indexer_overlay_padding_top = 2131296456;
    public static final int v6_alphabet_indexer_overlay_text_size = 2131296457;
    public static final int v6_alphabet_indexer_text_size = 2131296458;
    public static final int v6_arrow_popup_window_list_max_height = 2131296459;
    public static final int v6_arrow_popup_window_min_border = 2131296460;
    public static final int v6_button_text_size = 2131296461;
    public static final int v6_checkbox_padding_left = 2131296798;
    public static final int v6_config_prefDialogWidth = 2131296462;
    public static final int v6_contact_photo_width = 2131296463;
    public static final int v6_date_picker_dialog_marginBottom = 2131296799;
    public static final int v6_dialog_checkbox_horizontal_padding = 2131296464;
    public static final int v6_dialog_checkbox_vertical_padding = 2131296465;
    public static final int v6_dialog_custom_horizontal_padding = 2131296466;
    public static final int v6_dialog_custom_vertical_padding = 2131296467;
    /**
     * The dialog size names come in sets that differ by one word, major versus minor, with or
     * without a trailing _small. Each variant is its own field with its own value, for example
     * 2131296425 here against 2131296800 for v6_dialog_fixed_height_major_small on the next line.
     * Picking the wrong variant still compiles, and it silently yields a different identifier.
     */
    public static final int v6_dialog_fixed_height_major = 2131296425;
    public static final int v6_dialog_fixed_height_major_small = 2131296800;
    public static final int v6_dialog_fixed_height_minor = 2131296426;
    public static final int v6_dialog_fixed_height_minor_small = 2131296801;
    public static final int v6_dialog_fixed_width_major = 2131296427;
    public static final int v6_dialog_fixed_width_major_small = 2131296802;
    public static final int v6_dialog_fixed_width_minor = 2131296428;
    public static final int v6_dialog_fixed_width_minor_small = 2131296803;
    public static final int v6_dialog_max_height_major = 2131296429;
    public static final int v6_dialog_max_height_minor = 2131296430;
    public static final int v6_dialog_max_width_major = 2131296431;
    public static final int v6_dialog_max_width_minor = 2131296432;
    public static final int v6_dialog_message_horizontal_padding = 2131296468;
    public static final int v6_dialog_message_vertical_padding = 2131296469;
    public static final int v6_dialog_min_width_major = 2131296433;
    public static final int v6_dialog_min_width_minor = 2131296434;
    public static final int v6_dialog_title_horizontal_padding = 2131296522;
    public static final int v6_dialog_title_vertical_padding = 2131296523;
    public static final int v6_guide_popup_horizontal_padding = 2131296804;
    public static final int v6_guide_popup_line_length = 2131296524;
    public static final int v6_guide_popup_start_point_radius = 2131296525;
    public static final int v6_guide_popup_text_radius = 2131296526;
    public static final int v6_guide_popup_text_size = 2131296527;
    public static final int v6_guide_popup_vertical_padding = 2131296805;
    public static final int v6_guide_popup_window_min_height = 2131296470;
    public static final int v6_guide_popup_window_min_width = 2131296471;
    public static final int v6_guide_popup_window_padding = 2131296472;
    public static final int v6_immersion_list_padding_bottom = 2131296806;
    /**
     * This name matches mibi_immersion_menu_window_width except for the prefix, yet the two hold
     * 2131296807 and 2131296324. Swapping one prefix for the other still compiles and gives the
     * other identifier, so choose the prefix deliberately.
     */
    public static final int v6_immersion_menu_window_width = 2131296807;
    public static final int v6_landscape_navigation_width = 2131296473;
    public static final int v6_large_text_size = 2131296474;
    public static final int v6_license_activity_padding = 2131296808;
    /**
     * The three list item height fields hold the consecutive values 2131296435, 2131296436 and
     * 2131296437. The plain name, _large and _small are still three separate constants that are
     * read by name.
     */
    public static final int v6_list_preferred_item_height = 2131296435;
    public static final int v6_list_preferred_item_height_large = 2131296436;
    public static final int v6_list_preferred_item_height_small = 2131296437;
    public static final int v6_list_preferred_item_padding_left = 2131296475;
    public static final int v6_list_preferred_item_padding_right = 2131296476;
    public static final int v6_listview_horizontal_padding = 2131296477;
    public static final int v6_navigation_divider_width = 2131296478;
    public static final int v6_normal_text_size = 2131296479;
    public static final int v6_numberpicker_label_padding = 2131296480;
    public static final int v6_numberpicker_label_text_size = 2131296481;
    public static final int v6_numberpicker_text_size_highlight = 2131296482;
    public static final int v6_numberpicker_text_size_hint = 2131296483;
    public static final int v6_portrait_navigation_width = 2131296484;
    public static final int v6_preference_button_margin_top = 2131296809;
    public static final int v6_preference_category_item_padding_side = 2131296485;
    public static final int v6_preference_child_padding_side = 2131296486;
    public static final int v6_preference_custom_widget_margin_right = 2131296487;
    public static final int v6_preference_dialog_edittext_margin = 2131296488;
    public static final int v6_preference_dialog_edittext_padding_side = 2131296489;
    public static final int v6_preference_dialog_edittext_padding_top = 2131296490;
    public static final int v6_preference_fragment_padding_bottom = 2131296491;
    public static final int v6_preference_fragment_padding_side = 2131296492;
    public static final int v6_preference_horizontal_extra_padding = 2131296493;
    public static final int v6_preference_icon_max_height = 2131296810;
    /**
     * This field and v6_preference_icon_minWidth, one line below, differ only in separator and
     * case, yet they hold 2131296811 and 2131296494. Both exist, so a reference to either
     * compiles, but they are not interchangeable.
     */
    public static final int v6_preference_icon_min_width = 2131296811;
    public static final int v6_preference_icon_minWidth = 2131296494;
    public static final int v6_preference_icon_padding_side = 2131296495;
    public static final int v6_preference_item_padding_bottom = 2131296496;
    public static final int v6_preference_item_padding_inner = 2131296497;
    public static final int v6_preference_item_padding_side = 2131296498;
    /**
     * The _zero suffix is part of the name only. The field holds 2131296499, so any arithmetic on
     * the field itself starts from that number, not from 0.
     */
    public static final int v6_preference_item_padding_side_zero = 2131296499;
    public static final int v6_preference_item_padding_top = 2131296500;
    public static final int v6_preference_screen_padding_bottom = 2131296501;
    public static final int v6_preference_value_padding_bottom = 2131296502;
    public static final int v6_preference_value_padding_top = 2131296503;
    public static final int v6_preference_widget_width = 2131296504;
    public static final int v6_progressbar_horizontal_height = 2131296505;
    public static final int v6_progressbar_horizontal_indeterminate_height = 2131296506;
    public static final int v6_progressbar_horizontal_small_height = 2131296507;
    public static final int v6_progressbar_horizontal_top_padding = 2131296528;
    public static final int v6_progressbar_size = 2131296508;
    public static final int v6_progressbar_size_small = 2131296509;
    public static final int v6_ratingbar_size = 2131296510;
    public static final int v6_ratingbar_size_indicator = 2131296511;
    public static final int v6_ratingbar_size_large = 2131296512;
    public static final int v6_ratingbar_size_small = 2131296513;
    /**
     * At 2131296812 this is the highest value in the class and the top of the 2131296796 to
     * 2131296812 run. All seventeen values in that run belong to v6_ fields.
     */
    public static final int v6_screenshot_blur_radius = 2131296812;
    public static final int v6_secondary_text_size = 2131296514;
    public static final int v6_seekbar_height = 2131296515;
    public static final int v6_small_text_size = 2131296516;
    public static final int v6_spinner_dropdown_selector_padding = 2131296517;
    /**
     * The two split action bar heights hold 2131296438 and 2131296518, while the tab bar fields
     * that follow hold 2131296439 and 2131296440. By value, the tab bar entries sit next to the
     * default height rather than the overlay height.
     */
    public static final int v6_split_action_bar_default_height = 2131296438;
    public static final int v6_split_action_bar_overlay_height = 2131296518;
    public static final int v6_tab_bar_height = 2131296439;
    /**
     * A new constant can be added on any line inside the braces, because position does not matter.
     * Its name must not already be used in the class, since Java rejects a duplicate field name at
     * compile time.
     */
    public static final int v6_tab_bar_text_size = 2131296440;
}
