/*
 * Gives each listed name its own fixed int value, laid out like an Android generated R class for
 * the string resource type. Other code can then write R$string.app_name instead of a raw number.
 * The class has no methods, no instance state and no required call order; it is read only through
 * its static fields. Fields are declared in alphabetical order of name. Their values form two
 * separate ascending runs, one starting at 2131230932 and one at 2131233881, so source order and
 * numeric order differ in several places.
 */
package com.xiaomi.payment.platform;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one; an instance would carry nothing, because every member is static. The
 * dollar sign is an ordinary identifier character here, so this is a top-level class whose name is
 * literally R$string, and a field reference is written as R$string.app_name.
 */
public final class R$string {
    /**
     * Every field here is public static final int and set from a literal, which makes it a
     * compile-time constant. javac copies the value into each class that reads it, so a class
     * compiled against an earlier value keeps that value until it is itself recompiled. These
     * constants are also legal as switch case labels. At 2131230932 this is the smallest value in
     * the class. The next value up, 2131230933, belongs to mibi, not to any of the hfb_ fields
     * declared in between.
     */
    public static final int app_name = 2131230932;
    /**
     * The 22 hfb_ fields take 2131233881 through 2131233902, each one above the field before it,
     * so hfb_app_name plus 21 gives hfb_succ_service_phone_tip. These values sit far above the
     * mibi_ fields that follow in the file: hfb_app_name exceeds mibi_web_login_waiting
     * (2131231217) by 2664. A range test from app_name up to mibi_web_login_waiting therefore
     * includes no hfb_ value, even though every hfb_ field is declared inside that stretch of the
     * file.
     */
    public static final int hfb_app_name = 2131233881;
    public static final int hfb_complete = 2131233882;
    public static final int hfb_confirm = 2131233883;
    public static final int hfb_confirm_code = 2131233884;
    /**
     * hfb_customer_service_phone (2131233885) and hfb_customer_service_phone_number (2131233886)
     * are separate constants, one apart. Both are plain ints, so passing one where the other is
     * meant still compiles. Only the name keeps them apart, and the compiler does not check it.
     */
    public static final int hfb_customer_service_phone = 2131233885;
    public static final int hfb_customer_service_phone_number = 2131233886;
    public static final int hfb_fail_hint = 2131233887;
    public static final int hfb_get_confirm_code = 2131233888;
    public static final int hfb_goods_name = 2131233889;
    public static final int hfb_goods_name_content = 2131233890;
    public static final int hfb_instruct = 2131233891;
    public static final int hfb_main_title = 2131233892;
    public static final int hfb_order_price = 2131233893;
    public static final int hfb_pay_by_phone = 2131233894;
    public static final int hfb_retry_query = 2131233895;
    public static final int hfb_retry_receive = 2131233896;
    public static final int hfb_return = 2131233897;
    /**
     * The two step fields are adjacent, at 2131233898 and 2131233899. That adjacency comes only
     * from their alphabetical place between hfb_return and hfb_succ_label. Neither value is
     * derived from the digit in its name.
     */
    public static final int hfb_step_2 = 2131233898;
    public static final int hfb_step_3 = 2131233899;
    public static final int hfb_succ_label = 2131233900;
    public static final int hfb_succ_result = 2131233901;
    public static final int hfb_succ_service_phone_tip = 2131233902;
    /**
     * mibi starts an unbroken run of 285 fields, from 2131230933 up to mibi_web_login_waiting at
     * 2131231217. Each field is exactly one above the field declared before it. Subtracting
     * 2131230933 gives a field's position in the run. For example, mibi_btn_agree is 2131230941,
     * which is offset 8. That offset reflects only alphabetical position and carries no other
     * meaning.
     */
    public static final int mibi = 2131230933;
    /**
     * mibi_app_name (2131230934) and app_name (2131230932) are two apart, with mibi between them.
     * hfb_app_name (2131233881) is a third distinct value. So the three names ending in app_name
     * cannot stand in for one another.
     */
    public static final int mibi_app_name = 2131230934;
    public static final int mibi_balance_payment_title = 2131230935;
    public static final int mibi_balance_title = 2131230936;
    public static final int mibi_bill_delete_dialog_title = 2131230937;
    public static final int mibi_bill_delete_message = 2131230938;
    public static final int mibi_bill_menu_delete_item = 2131230939;
    public static final int mibi_bill_record_empty = 2131230940;
    /**
     * The 13 mibi_btn_ fields span 2131230941 to 2131230953, and the 12 mibi_button_ fields span
     * 2131230954 to 2131230965. Because btn sorts before button letter by letter, the two groups
     * never interleave. The last mibi_btn_ value is exactly one below the first mibi_button_
     * value.
     */
    public static final int mibi_btn_agree = 2131230941;
    public static final int mibi_btn_back = 2131230942;
    public static final int mibi_btn_count_down_auto = 2131230943;
    public static final int mibi_btn_finish = 2131230944;
    public static final int mibi_btn_mili_center_recharge = 2131230945;
    public static final int mibi_btn_net_connection_retry = 2131230946;
    public static final int mibi_btn_next = 2131230947;
    public static final int mibi_btn_prev = 2131230948;
    public static final int mibi_btn_query = 2131230949;
    public static final int mibi_btn_recharge_confirm = 2131230950;
    public static final int mibi_btn_recharge_large = 2131230951;
    public static final int mibi_btn_recharge_other = 2131230952;
    public static final int mibi_btn_recharge_success_quick = 2131230953;
    public static final int mibi_button_bind_phone = 2131230954;
    public static final int mibi_button_call = 2131230955;
    public static final int mibi_button_call_frozen_service = 2131230956;
    public static final int mibi_button_cancel = 2131230957;
    public static final int mibi_button_confirm = 2131230958;
    public static final int mibi_button_count_down_finish = 2131230959;
    public static final int mibi_button_count_down_reget = 2131230960;
    public static final int mibi_button_custom_service_phone = 2131230961;
    public static final int mibi_button_next = 2131230962;
    public static final int mibi_button_pay = 2131230963;
    public static final int mibi_button_reget = 2131230964;
    public static final int mibi_button_retry = 2131230965;
    /**
     * mibi_cancel (2131230966) is a different constant from mibi_button_cancel (2131230957), nine
     * below it. Likewise, mibi_btn_next (2131230947) and mibi_button_next (2131230962) differ by
     * 15. Picking between such near-matching names changes which int the caller passes.
     */
    public static final int mibi_cancel = 2131230966;
    public static final int mibi_change_security_lock = 2131230967;
    public static final int mibi_colon = 2131230968;
    public static final int mibi_denomination_mibi_unit = 2131230969;
    public static final int mibi_denomination_money_unit = 2131230970;
    public static final int mibi_description = 2131230971;
    /**
     * The 18 mibi_detail_ fields run from 2131230972 to 2131230989. Alphabetical order alone
     * splits them by their second word: six consume fields (2131230972 to 2131230977), five
     * giftcard fields (2131230978 to 2131230982), one pay field (2131230983) and six recharge
     * fields (2131230984 to 2131230989).
     */
    public static final int mibi_detail_consume_account = 2131230972;
    public static final int mibi_detail_consume_amount = 2131230973;
    public static final int mibi_detail_consume_name = 2131230974;
    public static final int mibi_detail_consume_order = 2131230975;
    public static final int mibi_detail_consume_time = 2131230976;
    public static final int mibi_detail_consume_title = 2131230977;
    public static final int mibi_detail_giftcard_activity = 2131230978;
    public static final int mibi_detail_giftcard_expired_time = 2131230979;
    public static final int mibi_detail_giftcard_theme = 2131230980;
    public static final int mibi_detail_giftcard_title = 2131230981;
    public static final int mibi_detail_giftcard_total = 2131230982;
    public static final int mibi_detail_pay_account = 2131230983;
    public static final int mibi_detail_recharge_account = 2131230984;
    public static final int mibi_detail_recharge_amount = 2131230985;
    public static final int mibi_detail_recharge_method = 2131230986;
    public static final int mibi_detail_recharge_order = 2131230987;
    public static final int mibi_detail_recharge_time = 2131230988;
    public static final int mibi_detail_recharge_title = 2131230989;
    public static final int mibi_direct_pay_group_title = 2131230990;
    public static final int mibi_direct_pay_novalid_method = 2131230991;
    public static final int mibi_direct_payment_title = 2131230992;
    public static final int mibi_enter_failed = 2131230993;
    /**
     * The 23 mibi_error_ fields cover 2131230994 to 2131231016. The three mibi_error_frozen_
     * fields sit together at 2131231001 to 2131231003. mibi_frozen, mibi_frozen_prim and
     * mibi_frozen_sub are at 2131231022 to 2131231024 instead. Names that share a word are not
     * necessarily numeric neighbours.
     */
    public static final int mibi_error_account_changed_summary = 2131230994;
    public static final int mibi_error_account_changed_title = 2131230995;
    public static final int mibi_error_account_throtting = 2131230996;
    public static final int mibi_error_auth_summary = 2131230997;
    public static final int mibi_error_cert_date_summary = 2131230998;
    public static final int mibi_error_common_summary = 2131230999;
    public static final int mibi_error_expired_summary = 2131231000;
    public static final int mibi_error_frozen_service_num = 2131231001;
    public static final int mibi_error_frozen_service_time = 2131231002;
    public static final int mibi_error_frozen_summary = 2131231003;
    public static final int mibi_error_has_bought_summary = 2131231004;
    public static final int mibi_error_illegal_order_summary = 2131231005;
    public static final int mibi_error_invalid_device = 2131231006;
    public static final int mibi_error_mili_summary = 2131231007;
    public static final int mibi_error_network_summary = 2131231008;
    public static final int mibi_error_pay_result_uncertain = 2131231009;
    public static final int mibi_error_recharge_process_fail = 2131231010;
    public static final int mibi_error_recharge_result_fail = 2131231011;
    public static final int mibi_error_recharge_result_uncertain = 2131231012;
    public static final int mibi_error_recharge_success_pay_fail = 2131231013;
    public static final int mibi_error_server_summary = 2131231014;
    public static final int mibi_error_user_id_mismatch_summary = 2131231015;
    public static final int mibi_error_web_summary = 2131231016;
    public static final int mibi_fee = 2131231017;
    public static final int mibi_forget_password = 2131231018;
    /**
     * These three format fields are consecutive, at 2131231019 to 2131231021. They are unrelated
     * to the v6_fmt_ fields further down, whose low-run values start at 2131231534.
     */
    public static final int mibi_format_bill_date = 2131231019;
    public static final int mibi_format_date = 2131231020;
    public static final int mibi_format_time = 2131231021;
    public static final int mibi_frozen = 2131231022;
    public static final int mibi_frozen_prim = 2131231023;
    public static final int mibi_frozen_sub = 2131231024;
    public static final int mibi_get_phone_format_error = 2131231025;
    public static final int mibi_get_phone_num_prefix = 2131231026;
    public static final int mibi_get_phone_num_summary = 2131231027;
    public static final int mibi_get_phone_num_title = 2131231028;
    public static final int mibi_get_phone_sms_prompt = 2131231029;
    /**
     * The 14 mibi_giftcard_ fields hold 2131231030 to 2131231043.
     * mibi_giftcard_payment_with_append (2131231039) and mibi_partner_giftcard_payment_with_append
     * (2131231106) differ by 67, because the extra word partner moves the second one into the p
     * part of the alphabet.
     */
    public static final int mibi_giftcard_acitivity_and_denomination = 2131231030;
    public static final int mibi_giftcard_define_detail = 2131231031;
    public static final int mibi_giftcard_denom = 2131231032;
    public static final int mibi_giftcard_denom_available = 2131231033;
    public static final int mibi_giftcard_denom_frozen = 2131231034;
    public static final int mibi_giftcard_empty = 2131231035;
    public static final int mibi_giftcard_has_expired = 2131231036;
    public static final int mibi_giftcard_hint = 2131231037;
    public static final int mibi_giftcard_payment = 2131231038;
    public static final int mibi_giftcard_payment_with_append = 2131231039;
    public static final int mibi_giftcard_record = 2131231040;
    public static final int mibi_giftcard_title = 2131231041;
    public static final int mibi_giftcard_will_expire = 2131231042;
    public static final int mibi_giftcard_with_num = 2131231043;
    public static final int mibi_illegal_intent = 2131231044;
    public static final int mibi_is_what = 2131231045;
    public static final int mibi_label_balance = 2131231046;
    public static final int mibi_label_giftcard = 2131231047;
    public static final int mibi_label_pay_remain = 2131231048;
    public static final int mibi_license_message = 2131231049;
    public static final int mibi_license_message_span = 2131231050;
    public static final int mibi_license_title = 2131231051;
    public static final int mibi_list_item_bottom_hint = 2131231052;
    /**
     * Three mibi_lockpassword_ fields (2131231053 to 2131231055) come before sixteen
     * mibi_lockpattern_ fields (2131231056 to 2131231071).
     * mibi_lockscreen_forgot_pattern_button_text follows at 2131231072. The two
     * too_many_failed_confirmation_attempts fields are 2131231068 for footer and 2131231069 for
     * header; footer comes first only because f sorts before h.
     */
    public static final int mibi_lockpassword_choose_your_pattern_header = 2131231053;
    public static final int mibi_lockpassword_confirm_your_pattern_header = 2131231054;
    public static final int mibi_lockpassword_input_your_pattern_header = 2131231055;
    public static final int mibi_lockpattern_confirm_button_text = 2131231056;
    public static final int mibi_lockpattern_continue_button_text = 2131231057;
    public static final int mibi_lockpattern_need_to_confirm = 2131231058;
    public static final int mibi_lockpattern_need_to_confirm_wrong = 2131231059;
    public static final int mibi_lockpattern_need_to_unlock_wrong = 2131231060;
    public static final int mibi_lockpattern_pattern_confirmed_header = 2131231061;
    public static final int mibi_lockpattern_pattern_entered_header = 2131231062;
    public static final int mibi_lockpattern_recording_incorrect_too_short = 2131231063;
    public static final int mibi_lockpattern_recording_inprogress = 2131231064;
    public static final int mibi_lockpattern_recording_intro_header = 2131231065;
    public static final int mibi_lockpattern_retry_text = 2131231066;
    public static final int mibi_lockpattern_settings_help_how_to_record = 2131231067;
    public static final int mibi_lockpattern_too_many_failed_confirmation_attempts_footer = 2131231068;
    public static final int mibi_lockpattern_too_many_failed_confirmation_attempts_header = 2131231069;
    public static final int mibi_lockpattern_tutorial_cancel_label = 2131231070;
    public static final int mibi_lockpattern_tutorial_continue_label = 2131231071;
    public static final int mibi_lockscreen_forgot_pattern_button_text = 2131231072;
    public static final int mibi_login = 2131231073;
    /**
     * mibi_memu_refresh (2131231074) sorts just before the three mibi_menu_ fields (2131231075 to
     * 2131231077), because comparing memu with menu letter by letter puts m before n. It is
     * therefore not part of that three-field run.
     */
    public static final int mibi_memu_refresh = 2131231074;
    public static final int mibi_menu_lock = 2131231075;
    public static final int mibi_menu_qa = 2131231076;
    public static final int mibi_menu_shotcut = 2131231077;
    public static final int mibi_mili_center = 2131231078;
    public static final int mibi_milicenter_title = 2131231079;
    public static final int mibi_mipay_error = 2131231080;
    /**
     * The 24 mibi_msg_ fields occupy 2131231081 to 2131231104. The picker hint suffixes mix digits
     * and letters, and values follow plain string order. So mibi_msg_picker_hint_2_1 (2131231087)
     * comes before 2_a (2131231088) and 2_b (2131231089), since digits sort before lowercase
     * letters.
     */
    public static final int mibi_msg_denomination_type = 2131231081;
    public static final int mibi_msg_error = 2131231082;
    public static final int mibi_msg_order_hint_1_1 = 2131231083;
    public static final int mibi_msg_order_hint_1_2 = 2131231084;
    public static final int mibi_msg_picker_hint_1_1 = 2131231085;
    public static final int mibi_msg_picker_hint_1_2 = 2131231086;
    public static final int mibi_msg_picker_hint_2_1 = 2131231087;
    public static final int mibi_msg_picker_hint_2_a = 2131231088;
    public static final int mibi_msg_picker_hint_2_b = 2131231089;
    public static final int mibi_msg_picker_hint_3_1 = 2131231090;
    public static final int mibi_msg_picker_hint_3_2 = 2131231091;
    public static final int mibi_msg_send_no_net_error = 2131231092;
    public static final int mibi_msg_send_no_sim_error = 2131231093;
    public static final int mibi_msg_send_parameter_error = 2131231094;
    public static final int mibi_msg_send_send_fail_error = 2131231095;
    /**
     * The four telecom order fields alternate a value and its _label form: denom 2131231096,
     * denom_label 2131231097, goods 2131231098, goods_label 2131231099. The base name sorts first
     * because it is a prefix of the _label name.
     */
    public static final int mibi_msg_telecom_order_denom = 2131231096;
    public static final int mibi_msg_telecom_order_denom_label = 2131231097;
    public static final int mibi_msg_telecom_order_goods = 2131231098;
    public static final int mibi_msg_telecom_order_goods_label = 2131231099;
    public static final int mibi_msg_telecom_picker_hint_1_1 = 2131231100;
    public static final int mibi_msg_telecom_picker_hint_1_2 = 2131231101;
    public static final int mibi_msg_telecom_picker_hint_2_1 = 2131231102;
    public static final int mibi_msg_telecom_picker_hint_2_2 = 2131231103;
    public static final int mibi_msg_telecom_sending = 2131231104;
    public static final int mibi_other_denomiantion = 2131231105;
    public static final int mibi_partner_giftcard_payment_with_append = 2131231106;
    public static final int mibi_password_error = 2131231107;
    public static final int mibi_password_forget = 2131231108;
    public static final int mibi_password_hint = 2131231109;
    public static final int mibi_password_prompt = 2131231110;
    public static final int mibi_pay_notification = 2131231111;
    public static final int mibi_payment_recharge_group_title = 2131231112;
    public static final int mibi_payment_success_label = 2131231113;
    public static final int mibi_payment_success_title = 2131231114;
    public static final int mibi_payment_with_login_title = 2131231115;
    /**
     * The seven mibi_paytool_ fields are 2131231116 to 2131231122. The three whose next word is
     * error or msp (2131231117 to 2131231119) fall between mibi_paytool_alipay and
     * mibi_paytool_paypal purely by spelling.
     */
    public static final int mibi_paytool_alipay = 2131231116;
    public static final int mibi_paytool_error_install = 2131231117;
    public static final int mibi_paytool_error_msp = 2131231118;
    public static final int mibi_paytool_msp_not_installed = 2131231119;
    public static final int mibi_paytool_paypal = 2131231120;
    public static final int mibi_paytool_tenpay = 2131231121;
    public static final int mibi_paytool_weixin = 2131231122;
    /**
     * The 17 mibi_prepaid_ fields span 2131231123 to 2131231139. The five error fields are
     * 2131231126 to 2131231130. The picker hints follow the same digit-before-letter rule as the
     * mibi_msg_ hints: 2_1 is 2131231135, 2_2_a is 2131231136 and 2_2_b is 2131231137.
     */
    public static final int mibi_prepaid_card_order_info = 2131231123;
    public static final int mibi_prepaid_carriers_picker_hint = 2131231124;
    public static final int mibi_prepaid_edit_limit = 2131231125;
    public static final int mibi_prepaid_error_card_length = 2131231126;
    public static final int mibi_prepaid_error_card_number = 2131231127;
    public static final int mibi_prepaid_error_carrier = 2131231128;
    public static final int mibi_prepaid_error_denomination = 2131231129;
    public static final int mibi_prepaid_error_password = 2131231130;
    public static final int mibi_prepaid_number_edit_hint = 2131231131;
    public static final int mibi_prepaid_password_edit_hint = 2131231132;
    public static final int mibi_prepaid_picker_hint_1_1 = 2131231133;
    public static final int mibi_prepaid_picker_hint_1_2 = 2131231134;
    public static final int mibi_prepaid_picker_hint_2_1 = 2131231135;
    public static final int mibi_prepaid_picker_hint_2_2_a = 2131231136;
    public static final int mibi_prepaid_picker_hint_2_2_b = 2131231137;
    public static final int mibi_prepaid_picker_title_default = 2131231138;
    public static final int mibi_prepaid_picker_title_selected = 2131231139;
    public static final int mibi_process_expired = 2131231140;
    /**
     * The 23 mibi_progress_ fields fill 2131231141 to 2131231163. There are four summary/title
     * pairs: error_pay, error_recharge, success_pay and success_recharge. In each pair the summary
     * field comes first and the title is that value plus one, for example 2131231143 and
     * 2131231144 for error_pay.
     */
    public static final int mibi_progress_creating = 2131231141;
    public static final int mibi_progress_downloading = 2131231142;
    public static final int mibi_progress_error_pay_summary = 2131231143;
    public static final int mibi_progress_error_pay_title = 2131231144;
    public static final int mibi_progress_error_recharge_summary = 2131231145;
    public static final int mibi_progress_error_recharge_title = 2131231146;
    public static final int mibi_progress_loading = 2131231147;
    public static final int mibi_progress_mipay_creating = 2131231148;
    public static final int mibi_progress_msg_creating = 2131231149;
    public static final int mibi_progress_paytool_creating = 2131231150;
    public static final int mibi_progress_paytool_installing = 2131231151;
    public static final int mibi_progress_prepaid_creating = 2131231152;
    public static final int mibi_progress_querying = 2131231153;
    public static final int mibi_progress_submit_hint = 2131231154;
    public static final int mibi_progress_submit_recharge_summary = 2131231155;
    public static final int mibi_progress_submit_title = 2131231156;
    public static final int mibi_progress_success_pay_summary = 2131231157;
    public static final int mibi_progress_success_pay_title = 2131231158;
    public static final int mibi_progress_success_recharge_summary = 2131231159;
    public static final int mibi_progress_success_recharge_title = 2131231160;
    public static final int mibi_progress_voucher_creating = 2131231161;
    public static final int mibi_progress_warning_check_with_contact = 2131231162;
    public static final int mibi_progress_warning_waiting = 2131231163;
    public static final int mibi_prompt_info_button_hint = 2131231164;
    public static final int mibi_prompt_info_button_text = 2131231165;
    public static final int mibi_prompt_info_for_first_use = 2131231166;
    public static final int mibi_prompt_info_title = 2131231167;
    /**
     * The 12 mibi_recharge_ fields occupy 2131231168 to 2131231179. The four
     * mibi_recharge_value_money variants are the last four values, in this order: base,
     * special_unit, with_tip, with_tip_special_unit (2131231176 to 2131231179).
     */
    public static final int mibi_recharge_grid_error_denomination = 2131231168;
    public static final int mibi_recharge_grid_item_more = 2131231169;
    public static final int mibi_recharge_grid_mibi_picker_hint = 2131231170;
    public static final int mibi_recharge_grid_money_picker_hint = 2131231171;
    public static final int mibi_recharge_mibi_title = 2131231172;
    public static final int mibi_recharge_notification = 2131231173;
    public static final int mibi_recharge_novalid_method = 2131231174;
    public static final int mibi_recharge_other = 2131231175;
    public static final int mibi_recharge_value_money = 2131231176;
    public static final int mibi_recharge_value_money_special_unit = 2131231177;
    public static final int mibi_recharge_value_money_with_tip = 2131231178;
    public static final int mibi_recharge_value_money_with_tip_special_unit = 2131231179;
    public static final int mibi_scan_prompt_number = 2131231180;
    public static final int mibi_scan_prompt_password = 2131231181;
    public static final int mibi_scan_prompt_voucher = 2131231182;
    public static final int mibi_search = 2131231183;
    public static final int mibi_security_setting = 2131231184;
    public static final int mibi_shurtcut_create_success = 2131231185;
    public static final int mibi_sms_code_empty = 2131231186;
    public static final int mibi_sms_code_error = 2131231187;
    public static final int mibi_sms_code_hint = 2131231188;
    public static final int mibi_string_with_bracket = 2131231189;
    public static final int mibi_summary_bind_phone = 2131231190;
    public static final int mibi_summary_custom_service_phone = 2131231191;
    public static final int mibi_summary_lockpattern = 2131231192;
    public static final int mibi_summary_sms_code = 2131231193;
    public static final int mibi_tianyi_create_order = 2131231194;
    /**
     * The 14 mibi_title_ fields run from 2131231195 to 2131231208. The two nopassword fields are
     * adjacent (2131231203, 2131231204), and so are the two password fields (2131231205,
     * 2131231206).
     */
    public static final int mibi_title_bill_record = 2131231195;
    public static final int mibi_title_bind_phone = 2131231196;
    public static final int mibi_title_change_lockpattern = 2131231197;
    public static final int mibi_title_custom_service_phone = 2131231198;
    public static final int mibi_title_discounts = 2131231199;
    public static final int mibi_title_gesture = 2131231200;
    public static final int mibi_title_lockpattern = 2131231201;
    public static final int mibi_title_mili_center = 2131231202;
    public static final int mibi_title_nopassword = 2131231203;
    public static final int mibi_title_nopassword_dialog = 2131231204;
    public static final int mibi_title_password = 2131231205;
    public static final int mibi_title_password_threshold = 2131231206;
    public static final int mibi_title_sms_code = 2131231207;
    public static final int mibi_title_visible_pattern = 2131231208;
    public static final int mibi_unit = 2131231209;
    public static final int mibi_unit_value = 2131231210;
    public static final int mibi_voucher_card_text = 2131231211;
    public static final int mibi_voucher_error_password = 2131231212;
    public static final int mibi_voucher_input_password_prompt = 2131231213;
    /**
     * The four mibi_web_login fields end the mibi_ run at 2131231214 to 2131231217.
     * mibi_web_login_waiting, at 2131231217, is the largest value in the low run before the v6_
     * fields start.
     */
    public static final int mibi_web_login = 2131231214;
    public static final int mibi_web_login_app_description = 2131231215;
    public static final int mibi_web_login_description = 2131231216;
    public static final int mibi_web_login_waiting = 2131231217;
    /**
     * The v6_ fields start here at 2131231222, five above mibi_web_login_waiting. There are 584
     * v6_ fields in all. 539 of them form an unbroken one-step run from 2131231222 to v6_yesterday
     * at 2131231760. The other 45 take 2131233966 to 2131234010: the numbered v6_chinese_day_
     * fields, v6_chinese_month, the v6_error_ fields, v6_fmt_chinese_date, the two
     * sendSmsNoConfirmation fields and the v6_size_ fields.
     */
    public static final int v6_abc_action_bar_home_description = 2131231222;
    public static final int v6_abc_action_bar_up_description = 2131231223;
    public static final int v6_action_mode_deselect_all = 2131231224;
    public static final int v6_action_mode_select_all = 2131231225;
    public static final int v6_action_mode_title_empty = 2131231226;
    public static final int v6_activate = 2131231227;
    public static final int v6_activate_fail_notification_title = 2131231228;
    public static final int v6_activating = 2131231229;
    public static final int v6_address = 2131231230;
    public static final int v6_afternoon = 2131231231;
    public static final int v6_am = 2131231232;
    public static final int v6_app_name_which_call = 2131231233;
    public static final int v6_app_version_which_call = 2131231234;
    public static final int v6_birthday = 2131231235;
    public static final int v6_check_phone_error_title = 2131231236;
    public static final int v6_check_phone_io_error = 2131231237;
    /**
     * The 30 numbered v6_chinese_day_ fields take 2131233966 to 2131233995 in string order, not
     * numeric order. v6_chinese_day_10 is 2131233967, right after day_1, while v6_chinese_day_2 is
     * 2131233977 and v6_chinese_day_9 is 2131233995. An expression like 2131233965 + n gives the
     * right field only for n equal to 1.
     */
    public static final int v6_chinese_day_1 = 2131233966;
    public static final int v6_chinese_day_10 = 2131233967;
    public static final int v6_chinese_day_11 = 2131233968;
    public static final int v6_chinese_day_12 = 2131233969;
    public static final int v6_chinese_day_13 = 2131233970;
    public static final int v6_chinese_day_14 = 2131233971;
    public static final int v6_chinese_day_15 = 2131233972;
    public static final int v6_chinese_day_16 = 2131233973;
    public static final int v6_chinese_day_17 = 2131233974;
    public static final int v6_chinese_day_18 = 2131233975;
    public static final int v6_chinese_day_19 = 2131233976;
    public static final int v6_chinese_day_2 = 2131233977;
    public static final int v6_chinese_day_20 = 2131233978;
    public static final int v6_chinese_day_21 = 2131233979;
    public static final int v6_chinese_day_22 = 2131233980;
    public static final int v6_chinese_day_23 = 2131233981;
    public static final int v6_chinese_day_24 = 2131233982;
    public static final int v6_chinese_day_25 = 2131233983;
    public static final int v6_chinese_day_26 = 2131233984;
    public static final int v6_chinese_day_27 = 2131233985;
    public static final int v6_chinese_day_28 = 2131233986;
    public static final int v6_chinese_day_29 = 2131233987;
    public static final int v6_chinese_day_3 = 2131233988;
    public static final int v6_chinese_day_30 = 2131233989;
    public static final int v6_chinese_day_4 = 2131233990;
    public static final int v6_chinese_day_5 = 2131233991;
    public static final int v6_chinese_day_6 = 2131233992;
    public static final int v6_chinese_day_7 = 2131233993;
    public static final int v6_chinese_day_8 = 2131233994;
    public static final int v6_chinese_day_9 = 2131233995;
    /**
     * v6_chinese_day_elementary is 2131231238, exactly one above v6_check_phone_io_error
     * (2131231237). The low run continues across the 30 numbered day fields declared between them,
     * because those fields hold high-run values.
     */
    public static final int v6_chinese_day_elementary = 2131231238;
    /**
     * The 13 v6_chinese_digit_ fields are numbered alphabetically from 2131231239 to 2131231251,
     * not by the digit in the name. eight comes first, and zero is last at 2131231251.
     * v6_chinese_digit_one is 2131231243, so no simple offset maps a number to its field.
     */
    public static final int v6_chinese_digit_eight = 2131231239;
    public static final int v6_chinese_digit_five = 2131231240;
    public static final int v6_chinese_digit_four = 2131231241;
    public static final int v6_chinese_digit_nine = 2131231242;
    public static final int v6_chinese_digit_one = 2131231243;
    public static final int v6_chinese_digit_seven = 2131231244;
    public static final int v6_chinese_digit_six = 2131231245;
    public static final int v6_chinese_digit_ten = 2131231246;
    public static final int v6_chinese_digit_thirty = 2131231247;
    public static final int v6_chinese_digit_three = 2131231248;
    public static final int v6_chinese_digit_twenty = 2131231249;
    public static final int v6_chinese_digit_two = 2131231250;
    public static final int v6_chinese_digit_zero = 2131231251;
    public static final int v6_chinese_leap = 2131231252;
    /**
     * v6_chinese_month is in the high run at 2131233996, one above v6_chinese_day_9. The fields on
     * either side of it stay in the low run: v6_chinese_leap is 2131231252 and
     * v6_chinese_month_april is 2131231253.
     */
    public static final int v6_chinese_month = 2131233996;
    /**
     * The 12 v6_chinese_month_ fields take 2131231253 to 2131231264 in alphabetical order of the
     * suffix. For example, v6_chinese_month_february (2131231256) is one below
     * v6_chinese_month_january (2131231257). Getting a field for a month number needs an explicit
     * lookup, not arithmetic.
     */
    public static final int v6_chinese_month_april = 2131231253;
    public static final int v6_chinese_month_august = 2131231254;
    public static final int v6_chinese_month_december = 2131231255;
    public static final int v6_chinese_month_february = 2131231256;
    public static final int v6_chinese_month_january = 2131231257;
    public static final int v6_chinese_month_july = 2131231258;
    public static final int v6_chinese_month_june = 2131231259;
    public static final int v6_chinese_month_march = 2131231260;
    public static final int v6_chinese_month_may = 2131231261;
    public static final int v6_chinese_month_november = 2131231262;
    public static final int v6_chinese_month_october = 2131231263;
    public static final int v6_chinese_month_september = 2131231264;
    /**
     * The 12 v6_chinese_symbol_animals_ fields hold 2131231265 to 2131231276, again in
     * alphabetical order of the suffix, from chicken up to tiger.
     */
    public static final int v6_chinese_symbol_animals_chicken = 2131231265;
    public static final int v6_chinese_symbol_animals_cow = 2131231266;
    public static final int v6_chinese_symbol_animals_dog = 2131231267;
    public static final int v6_chinese_symbol_animals_dragon = 2131231268;
    public static final int v6_chinese_symbol_animals_horse = 2131231269;
    public static final int v6_chinese_symbol_animals_monkey = 2131231270;
    public static final int v6_chinese_symbol_animals_mouse = 2131231271;
    public static final int v6_chinese_symbol_animals_pig = 2131231272;
    public static final int v6_chinese_symbol_animals_rabbit = 2131231273;
    public static final int v6_chinese_symbol_animals_sheep = 2131231274;
    public static final int v6_chinese_symbol_animals_snake = 2131231275;
    public static final int v6_chinese_symbol_animals_tiger = 2131231276;
    public static final int v6_close = 2131231277;
    public static final int v6_copyright = 2131231278;
    /**
     * v6_country_name_ac is 2131231279 and v6_country_name_zw is 2131231508. These 230 fields have
     * no gap, so a field's offset from 2131231279 equals its alphabetical rank among these
     * suffixes. Suffixes that join several parts with underscores, such as gp_bl_mf, re_yt, ru_kz
     * and us_ca, are still each a single constant.
     */
    public static final int v6_country_name_ac = 2131231279;
    public static final int v6_country_name_ad = 2131231280;
    public static final int v6_country_name_ae = 2131231281;
    public static final int v6_country_name_af = 2131231282;
    public static final int v6_country_name_ag = 2131231283;
    public static final int v6_country_name_ai = 2131231284;
    public static final int v6_country_name_al = 2131231285;
    public static final int v6_country_name_am = 2131231286;
    public static final int v6_country_name_an = 2131231287;
    public static final int v6_country_name_ao = 2131231288;
    public static final int v6_country_name_ar = 2131231289;
    public static final int v6_country_name_as = 2131231290;
    public static final int v6_country_name_at = 2131231291;
    public static final int v6_country_name_au = 2131231292;
    public static final int v6_country_name_aw = 2131231293;
    public static final int v6_country_name_az = 2131231294;
    public static final int v6_country_name_ba = 2131231295;
    public static final int v6_country_name_bb = 2131231296;
    public static final int v6_country_name_bd = 2131231297;
    public static final int v6_country_name_be = 2131231298;
    public static final int v6_country_name_bf = 2131231299;
    public static final int v6_country_name_bg = 2131231300;
    public static final int v6_country_name_bh = 2131231301;
    public static final int v6_country_name_bi = 2131231302;
    public static final int v6_country_name_bj = 2131231303;
    public static final int v6_country_name_bm = 2131231304;
    public static final int v6_country_name_bn = 2131231305;
    public static final int v6_country_name_bo = 2131231306;
    public static final int v6_country_name_br = 2131231307;
    public static final int v6_country_name_bs = 2131231308;
    public static final int v6_country_name_bt = 2131231309;
    public static final int v6_country_name_bw = 2131231310;
    public static final int v6_country_name_by = 2131231311;
    public static final int v6_country_name_bz = 2131231312;
    public static final int v6_country_name_cd = 2131231313;
    public static final int v6_country_name_cf = 2131231314;
    public static final int v6_country_name_cg = 2131231315;
    public static final int v6_country_name_ch = 2131231316;
    public static final int v6_country_name_ci = 2131231317;
    public static final int v6_country_name_ck = 2131231318;
    public static final int v6_country_name_cl = 2131231319;
    public static final int v6_country_name_cm = 2131231320;
    public static final int v6_country_name_cn = 2131231321;
    public static final int v6_country_name_co = 2131231322;
    public static final int v6_country_name_cr = 2131231323;
    public static final int v6_country_name_cu = 2131231324;
    public static final int v6_country_name_cv = 2131231325;
    public static final int v6_country_name_cy = 2131231326;
    public static final int v6_country_name_cz = 2131231327;
    public static final int v6_country_name_de = 2131231328;
    public static final int v6_country_name_dj = 2131231329;
    public static final int v6_country_name_dk = 2131231330;
    public static final int v6_country_name_dm = 2131231331;
    public static final int v6_country_name_do = 2131231332;
    public static final int v6_country_name_dz = 2131231333;
    public static final int v6_country_name_ec = 2131231334;
    public static final int v6_country_name_ee = 2131231335;
    public static final int v6_country_name_eg = 2131231336;
    public static final int v6_country_name_er = 2131231337;
    public static final int v6_country_name_es = 2131231338;
    public static final int v6_country_name_et = 2131231339;
    public static final int v6_country_name_fi = 2131231340;
    public static final int v6_country_name_fj = 2131231341;
    public static final int v6_country_name_fk = 2131231342;
    public static final int v6_country_name_fm = 2131231343;
    public static final int v6_country_name_fo = 2131231344;
    public static final int v6_country_name_fr = 2131231345;
    public static final int v6_country_name_ga = 2131231346;
    public static final int v6_country_name_gd = 2131231347;
    public static final int v6_country_name_ge = 2131231348;
    public static final int v6_country_name_gf = 2131231349;
    public static final int v6_country_name_gg = 2131231350;
    public static final int v6_country_name_gh = 2131231351;
    public static final int v6_country_name_gi = 2131231352;
    public static final int v6_country_name_gl = 2131231353;
    public static final int v6_country_name_gm = 2131231354;
    public static final int v6_country_name_gn = 2131231355;
    public static final int v6_country_name_gp_bl_mf = 2131231356;
    public static final int v6_country_name_gq = 2131231357;
    public static final int v6_country_name_gr = 2131231358;
    public static final int v6_country_name_gt = 2131231359;
    public static final int v6_country_name_gu = 2131231360;
    public static final int v6_country_name_gw = 2131231361;
    public static final int v6_country_name_gy = 2131231362;
    public static final int v6_country_name_hk = 2131231363;
    public static final int v6_country_name_hn = 2131231364;
    public static final int v6_country_name_hr = 2131231365;
    public static final int v6_country_name_ht = 2131231366;
    public static final int v6_country_name_hu = 2131231367;
    public static final int v6_country_name_id = 2131231368;
    public static final int v6_country_name_ie = 2131231369;
    public static final int v6_country_name_il = 2131231370;
    public static final int v6_country_name_im = 2131231371;
    public static final int v6_country_name_in = 2131231372;
    public static final int v6_country_name_io = 2131231373;
    public static final int v6_country_name_iq = 2131231374;
    public static final int v6_country_name_ir = 2131231375;
    public static final int v6_country_name_is = 2131231376;
    public static final int v6_country_name_it = 2131231377;
    public static final int v6_country_name_je = 2131231378;
    public static final int v6_country_name_jm = 2131231379;
    public static final int v6_country_name_jo = 2131231380;
    public static final int v6_country_name_jp = 2131231381;
    public static final int v6_country_name_ke = 2131231382;
    public static final int v6_country_name_kg = 2131231383;
    public static final int v6_country_name_kh = 2131231384;
    public static final int v6_country_name_ki = 2131231385;
    public static final int v6_country_name_km = 2131231386;
    public static final int v6_country_name_kn = 2131231387;
    public static final int v6_country_name_kp = 2131231388;
    public static final int v6_country_name_kr = 2131231389;
    public static final int v6_country_name_kw = 2131231390;
    public static final int v6_country_name_ky = 2131231391;
    public static final int v6_country_name_la = 2131231392;
    public static final int v6_country_name_lb = 2131231393;
    public static final int v6_country_name_lc = 2131231394;
    public static final int v6_country_name_li = 2131231395;
    public static final int v6_country_name_lk = 2131231396;
    public static final int v6_country_name_lr = 2131231397;
    public static final int v6_country_name_ls = 2131231398;
    public static final int v6_country_name_lt = 2131231399;
    public static final int v6_country_name_lu = 2131231400;
    public static final int v6_country_name_lv = 2131231401;
    public static final int v6_country_name_ly = 2131231402;
    public static final int v6_country_name_ma = 2131231403;
    public static final int v6_country_name_mc = 2131231404;
    public static final int v6_country_name_md = 2131231405;
    public static final int v6_country_name_me = 2131231406;
    public static final int v6_country_name_mg = 2131231407;
    public static final int v6_country_name_mh = 2131231408;
    public static final int v6_country_name_mk = 2131231409;
    public static final int v6_country_name_ml = 2131231410;
    public static final int v6_country_name_mm = 2131231411;
    public static final int v6_country_name_mn = 2131231412;
    public static final int v6_country_name_mo = 2131231413;
    public static final int v6_country_name_mp = 2131231414;
    public static final int v6_country_name_mq = 2131231415;
    public static final int v6_country_name_mr = 2131231416;
    public static final int v6_country_name_ms = 2131231417;
    public static final int v6_country_name_mt = 2131231418;
    public static final int v6_country_name_mu = 2131231419;
    public static final int v6_country_name_mv = 2131231420;
    public static final int v6_country_name_mw = 2131231421;
    public static final int v6_country_name_mx = 2131231422;
    public static final int v6_country_name_my = 2131231423;
    public static final int v6_country_name_mz = 2131231424;
    public static final int v6_country_name_na = 2131231425;
    public static final int v6_country_name_nc = 2131231426;
    public static final int v6_country_name_ne = 2131231427;
    public static final int v6_country_name_ng = 2131231428;
    public static final int v6_country_name_ni = 2131231429;
    public static final int v6_country_name_nl = 2131231430;
    public static final int v6_country_name_no = 2131231431;
    public static final int v6_country_name_np = 2131231432;
    public static final int v6_country_name_nr = 2131231433;
    public static final int v6_country_name_nu = 2131231434;
    public static final int v6_country_name_nz = 2131231435;
    public static final int v6_country_name_om = 2131231436;
    public static final int v6_country_name_pa = 2131231437;
    public static final int v6_country_name_pe = 2131231438;
    public static final int v6_country_name_pf = 2131231439;
    public static final int v6_country_name_pg = 2131231440;
    public static final int v6_country_name_ph = 2131231441;
    public static final int v6_country_name_pk = 2131231442;
    public static final int v6_country_name_pl = 2131231443;
    public static final int v6_country_name_pm = 2131231444;
    public static final int v6_country_name_pr = 2131231445;
    public static final int v6_country_name_ps = 2131231446;
    public static final int v6_country_name_pt = 2131231447;
    public static final int v6_country_name_pw = 2131231448;
    public static final int v6_country_name_py = 2131231449;
    public static final int v6_country_name_qa = 2131231450;
    public static final int v6_country_name_re_yt = 2131231451;
    public static final int v6_country_name_ro = 2131231452;
    public static final int v6_country_name_rs = 2131231453;
    public static final int v6_country_name_ru_kz = 2131231454;
    public static final int v6_country_name_rw = 2131231455;
    public static final int v6_country_name_sa = 2131231456;
    public static final int v6_country_name_sb = 2131231457;
    public static final int v6_country_name_sc = 2131231458;
    public static final int v6_country_name_sd = 2131231459;
    public static final int v6_country_name_se = 2131231460;
    public static final int v6_country_name_sg = 2131231461;
    public static final int v6_country_name_sh = 2131231462;
    public static final int v6_country_name_si = 2131231463;
    public static final int v6_country_name_sk = 2131231464;
    public static final int v6_country_name_sl = 2131231465;
    public static final int v6_country_name_sm = 2131231466;
    public static final int v6_country_name_sn = 2131231467;
    public static final int v6_country_name_so = 2131231468;
    public static final int v6_country_name_sr = 2131231469;
    public static final int v6_country_name_st = 2131231470;
    public static final int v6_country_name_sv = 2131231471;
    public static final int v6_country_name_sx = 2131231472;
    public static final int v6_country_name_sy = 2131231473;
    public static final int v6_country_name_sz = 2131231474;
    public static final int v6_country_name_tc = 2131231475;
    public static final int v6_country_name_td = 2131231476;
    public static final int v6_country_name_tg = 2131231477;
    public static final int v6_country_name_th = 2131231478;
    public static final int v6_country_name_tj = 2131231479;
    public static final int v6_country_name_tk = 2131231480;
    public static final int v6_country_name_tl = 2131231481;
    public static final int v6_country_name_tm = 2131231482;
    public static final int v6_country_name_tn = 2131231483;
    public static final int v6_country_name_to = 2131231484;
    public static final int v6_country_name_tr = 2131231485;
    public static final int v6_country_name_tt = 2131231486;
    public static final int v6_country_name_tv = 2131231487;
    public static final int v6_country_name_tw = 2131231488;
    public static final int v6_country_name_tz = 2131231489;
    public static final int v6_country_name_ua = 2131231490;
    public static final int v6_country_name_ug = 2131231491;
    public static final int v6_country_name_uk = 2131231492;
    public static final int v6_country_name_us_ca = 2131231493;
    public static final int v6_country_name_uy = 2131231494;
    public static final int v6_country_name_uz = 2131231495;
    public static final int v6_country_name_va = 2131231496;
    public static final int v6_country_name_vc = 2131231497;
    public static final int v6_country_name_ve = 2131231498;
    public static final int v6_country_name_vg = 2131231499;
    public static final int v6_country_name_vi = 2131231500;
    public static final int v6_country_name_vn = 2131231501;
    public static final int v6_country_name_vu = 2131231502;
    public static final int v6_country_name_wf = 2131231503;
    public static final int v6_country_name_ws = 2131231504;
    public static final int v6_country_name_ye = 2131231505;
    public static final int v6_country_name_za = 2131231506;
    public static final int v6_country_name_zm = 2131231507;
    public static final int v6_country_name_zw = 2131231508;
    /**
     * The six date and time picker fields from here fill 2131231509 to 2131231514.
     * v6_time_picker_dialog_title and its two labels sit far away at 2131231744 to 2131231746,
     * because time sorts much later than date.
     */
    public static final int v6_date_picker_dialog_title = 2131231509;
    public static final int v6_date_picker_label_day = 2131231510;
    public static final int v6_date_picker_label_month = 2131231511;
    public static final int v6_date_picker_label_year = 2131231512;
    public static final int v6_date_time_done = 2131231513;
    public static final int v6_date_time_picker_dialog_title = 2131231514;
    public static final int v6_deselect_all = 2131231515;
    public static final int v6_early_morning = 2131231516;
    /**
     * The 12 v6_earthly_branches_ fields hold 2131231517 to 2131231528 in alphabetical order of
     * the suffix, from chen to zi.
     */
    public static final int v6_earthly_branches_chen = 2131231517;
    public static final int v6_earthly_branches_chou = 2131231518;
    public static final int v6_earthly_branches_hai = 2131231519;
    public static final int v6_earthly_branches_mao = 2131231520;
    public static final int v6_earthly_branches_shen = 2131231521;
    public static final int v6_earthly_branches_si = 2131231522;
    public static final int v6_earthly_branches_wei = 2131231523;
    public static final int v6_earthly_branches_wu = 2131231524;
    public static final int v6_earthly_branches_xu = 2131231525;
    public static final int v6_earthly_branches_yin = 2131231526;
    public static final int v6_earthly_branches_you = 2131231527;
    public static final int v6_earthly_branches_zi = 2131231528;
    public static final int v6_email = 2131231529;
    public static final int v6_empty = 2131231530;
    public static final int v6_eras_ad = 2131231531;
    public static final int v6_eras_bc = 2131231532;
    /**
     * The four v6_error_ fields are in the high run, at 2131233997 to 2131234000. Their neighbours
     * in the file stay in the low run and are consecutive: v6_eras_bc is 2131231532 and v6_evening
     * is 2131231533.
     */
    public static final int v6_error_forbidden = 2131233997;
    public static final int v6_error_not_acceptable = 2131233998;
    public static final int v6_error_title = 2131233999;
    public static final int v6_error_unauthorized = 2131234000;
    public static final int v6_evening = 2131231533;
    /**
     * v6_fmt_chinese_date is the only v6_fmt_ field in the high run, at 2131234001. The other 51
     * v6_fmt_ fields are consecutive from 2131231534 to 2131231584.
     */
    public static final int v6_fmt_chinese_date = 2131234001;
    public static final int v6_fmt_date = 2131231534;
    public static final int v6_fmt_date_day = 2131231535;
    public static final int v6_fmt_date_long_month = 2131231536;
    public static final int v6_fmt_date_long_month_day = 2131231537;
    public static final int v6_fmt_date_long_year_month = 2131231538;
    public static final int v6_fmt_date_long_year_month_day = 2131231539;
    public static final int v6_fmt_date_numeric_day = 2131231540;
    public static final int v6_fmt_date_numeric_month = 2131231541;
    public static final int v6_fmt_date_numeric_month_day = 2131231542;
    public static final int v6_fmt_date_numeric_year = 2131231543;
    public static final int v6_fmt_date_numeric_year_month = 2131231544;
    public static final int v6_fmt_date_numeric_year_month_day = 2131231545;
    public static final int v6_fmt_date_short_month = 2131231546;
    public static final int v6_fmt_date_short_month_day = 2131231547;
    public static final int v6_fmt_date_short_year_month = 2131231548;
    public static final int v6_fmt_date_short_year_month_day = 2131231549;
    public static final int v6_fmt_date_time = 2131231550;
    public static final int v6_fmt_date_time_timezone = 2131231551;
    public static final int v6_fmt_date_timezone = 2131231552;
    public static final int v6_fmt_date_year = 2131231553;
    public static final int v6_fmt_time = 2131231554;
    /**
     * The _pm variants are not a fixed offset from their base field. v6_fmt_time_12hour_minute_pm
     * is its base plus one (2131231557 against 2131231556). v6_fmt_time_12hour_minute_second_pm is
     * its base plus three (2131231561 against 2131231558), because the two millis fields sort
     * between them.
     */
    public static final int v6_fmt_time_12hour = 2131231555;
    public static final int v6_fmt_time_12hour_minute = 2131231556;
    public static final int v6_fmt_time_12hour_minute_pm = 2131231557;
    public static final int v6_fmt_time_12hour_minute_second = 2131231558;
    public static final int v6_fmt_time_12hour_minute_second_millis = 2131231559;
    public static final int v6_fmt_time_12hour_minute_second_millis_pm = 2131231560;
    public static final int v6_fmt_time_12hour_minute_second_pm = 2131231561;
    public static final int v6_fmt_time_12hour_pm = 2131231562;
    public static final int v6_fmt_time_24hour = 2131231563;
    public static final int v6_fmt_time_24hour_minute = 2131231564;
    public static final int v6_fmt_time_24hour_minute_second = 2131231565;
    public static final int v6_fmt_time_24hour_minute_second_millis = 2131231566;
    public static final int v6_fmt_time_millis = 2131231567;
    public static final int v6_fmt_time_minute = 2131231568;
    public static final int v6_fmt_time_minute_second = 2131231569;
    public static final int v6_fmt_time_minute_second_millis = 2131231570;
    public static final int v6_fmt_time_second = 2131231571;
    public static final int v6_fmt_time_second_millis = 2131231572;
    public static final int v6_fmt_time_timezone = 2131231573;
    public static final int v6_fmt_timezone = 2131231574;
    public static final int v6_fmt_weekday = 2131231575;
    public static final int v6_fmt_weekday_date = 2131231576;
    public static final int v6_fmt_weekday_date_time = 2131231577;
    public static final int v6_fmt_weekday_date_time_timezone = 2131231578;
    public static final int v6_fmt_weekday_date_timezone = 2131231579;
    public static final int v6_fmt_weekday_long = 2131231580;
    public static final int v6_fmt_weekday_short = 2131231581;
    public static final int v6_fmt_weekday_time = 2131231582;
    public static final int v6_fmt_weekday_time_timezone = 2131231583;
    public static final int v6_fmt_weekday_timezone = 2131231584;
    /**
     * Each weekday has three consecutive fields: plain, _short and _shortest. For example,
     * v6_friday is 2131231585 and v6_friday_shortest is 2131231587. The days themselves are spread
     * out alphabetically, so v6_monday (2131231604) is 19 above v6_friday.
     */
    public static final int v6_friday = 2131231585;
    public static final int v6_friday_short = 2131231586;
    public static final int v6_friday_shortest = 2131231587;
    /**
     * The 10 v6_heavenly_stems_ fields take 2131231588 to 2131231597 in alphabetical order of the
     * suffix, from bing to yi.
     */
    public static final int v6_heavenly_stems_bing = 2131231588;
    public static final int v6_heavenly_stems_ding = 2131231589;
    public static final int v6_heavenly_stems_geng = 2131231590;
    public static final int v6_heavenly_stems_gui = 2131231591;
    public static final int v6_heavenly_stems_ji = 2131231592;
    public static final int v6_heavenly_stems_jia = 2131231593;
    public static final int v6_heavenly_stems_ren = 2131231594;
    public static final int v6_heavenly_stems_wu = 2131231595;
    public static final int v6_heavenly_stems_xin = 2131231596;
    public static final int v6_heavenly_stems_yi = 2131231597;
    public static final int v6_im = 2131231598;
    public static final int v6_label = 2131231599;
    public static final int v6_license_host_unreachable = 2131231600;
    public static final int v6_loading = 2131231601;
    public static final int v6_mibi_license = 2131231602;
    public static final int v6_midnight = 2131231603;
    public static final int v6_monday = 2131231604;
    public static final int v6_monday_short = 2131231605;
    public static final int v6_monday_shortest = 2131231606;
    /**
     * The 36 v6_month_ fields are twelve triples of plain, _short and _shortest, spanning
     * 2131231607 to 2131231642. Months are in alphabetical order, so v6_month_february
     * (2131231616) is three below v6_month_january (2131231619).
     */
    public static final int v6_month_april = 2131231607;
    public static final int v6_month_april_short = 2131231608;
    public static final int v6_month_april_shortest = 2131231609;
    public static final int v6_month_august = 2131231610;
    public static final int v6_month_august_short = 2131231611;
    public static final int v6_month_august_shortest = 2131231612;
    public static final int v6_month_december = 2131231613;
    public static final int v6_month_december_short = 2131231614;
    public static final int v6_month_december_shortest = 2131231615;
    public static final int v6_month_february = 2131231616;
    public static final int v6_month_february_short = 2131231617;
    public static final int v6_month_february_shortest = 2131231618;
    public static final int v6_month_january = 2131231619;
    public static final int v6_month_january_short = 2131231620;
    public static final int v6_month_january_shortest = 2131231621;
    public static final int v6_month_july = 2131231622;
    public static final int v6_month_july_short = 2131231623;
    public static final int v6_month_july_shortest = 2131231624;
    public static final int v6_month_june = 2131231625;
    public static final int v6_month_june_short = 2131231626;
    public static final int v6_month_june_shortest = 2131231627;
    public static final int v6_month_march = 2131231628;
    public static final int v6_month_march_short = 2131231629;
    public static final int v6_month_march_shortest = 2131231630;
    public static final int v6_month_may = 2131231631;
    public static final int v6_month_may_short = 2131231632;
    public static final int v6_month_may_shortest = 2131231633;
    public static final int v6_month_november = 2131231634;
    public static final int v6_month_november_short = 2131231635;
    public static final int v6_month_november_shortest = 2131231636;
    public static final int v6_month_october = 2131231637;
    public static final int v6_month_october_short = 2131231638;
    public static final int v6_month_october_shortest = 2131231639;
    public static final int v6_month_september = 2131231640;
    public static final int v6_month_september_short = 2131231641;
    public static final int v6_month_september_shortest = 2131231642;
    public static final int v6_more = 2131231643;
    public static final int v6_morning = 2131231644;
    public static final int v6_name = 2131231645;
    public static final int v6_nickname = 2131231646;
    public static final int v6_night = 2131231647;
    public static final int v6_no_sim = 2131231648;
    public static final int v6_noon = 2131231649;
    public static final int v6_note = 2131231650;
    public static final int v6_organization = 2131231651;
    public static final int v6_perm_payment_dspt = 2131231652;
    public static final int v6_perm_payment_lab = 2131231653;
    /**
     * The two sendSmsNoConfirmation fields are in the high run, at 2131234002 and 2131234003.
     * v6_phone (2131231654) is therefore exactly one above v6_perm_payment_lab (2131231653), even
     * though these two fields are declared between them.
     */
    public static final int v6_permdesc_sendSmsNoConfirmation = 2131234002;
    public static final int v6_permlab_sendSmsNoConfirmation = 2131234003;
    public static final int v6_phone = 2131231654;
    public static final int v6_pm = 2131231655;
    public static final int v6_policy_name = 2131231656;
    public static final int v6_privacy_policy = 2131231657;
    public static final int v6_saturday = 2131231658;
    public static final int v6_saturday_short = 2131231659;
    public static final int v6_saturday_shortest = 2131231660;
    public static final int v6_select_all = 2131231661;
    public static final int v6_select_item = 2131231662;
    public static final int v6_send = 2131231663;
    public static final int v6_send_sms_for_sync_notice = 2131231664;
    public static final int v6_send_sms_for_sync_title = 2131231665;
    public static final int v6_sim_changed_reactivate_int_notice = 2131231666;
    public static final int v6_sim_changed_reactivate_notice = 2131231667;
    public static final int v6_sim_in_airplane_mode = 2131231668;
    public static final int v6_sim_locked = 2131231669;
    public static final int v6_sim_not_ready = 2131231670;
    public static final int v6_sim_unavailable = 2131231671;
    public static final int v6_sip_phone = 2131231672;
    /**
     * The seven v6_size_ fields hold 2131234004 to 2131234010 in alphabetical order: byte, giga,
     * kilo, mega, peta, suffix, tera. This is not order of magnitude, and v6_size_suffix
     * (2131234009) sits between peta and tera. v6_solar_term_autumn_begins (2131231673) continues
     * the low run directly after v6_sip_phone (2131231672).
     */
    public static final int v6_size_byte = 2131234004;
    public static final int v6_size_giga_byte = 2131234005;
    public static final int v6_size_kilo_byte = 2131234006;
    public static final int v6_size_mega_byte = 2131234007;
    public static final int v6_size_peta_byte = 2131234008;
    public static final int v6_size_suffix = 2131234009;
    public static final int v6_size_tera_byte = 2131234010;
    /**
     * The 24 v6_solar_term_ fields occupy 2131231673 to 2131231696 in alphabetical order of the
     * suffix.
     */
    public static final int v6_solar_term_autumn_begins = 2131231673;
    public static final int v6_solar_term_autumn_equinox = 2131231674;
    public static final int v6_solar_term_clear_and_bright = 2131231675;
    public static final int v6_solar_term_cold_dews = 2131231676;
    public static final int v6_solar_term_grain_buds = 2131231677;
    public static final int v6_solar_term_grain_in_ear = 2131231678;
    public static final int v6_solar_term_grain_rain = 2131231679;
    public static final int v6_solar_term_great_cold = 2131231680;
    public static final int v6_solar_term_great_heat = 2131231681;
    public static final int v6_solar_term_heavy_snow = 2131231682;
    public static final int v6_solar_term_hoar_frost_falls = 2131231683;
    public static final int v6_solar_term_insects_awaken = 2131231684;
    public static final int v6_solar_term_light_snow = 2131231685;
    public static final int v6_solar_term_slight_cold = 2131231686;
    public static final int v6_solar_term_slight_heat = 2131231687;
    public static final int v6_solar_term_spring_begins = 2131231688;
    public static final int v6_solar_term_stopping_the_heat = 2131231689;
    public static final int v6_solar_term_summer_begins = 2131231690;
    public static final int v6_solar_term_summer_solstice = 2131231691;
    public static final int v6_solar_term_the_rains = 2131231692;
    public static final int v6_solar_term_vernal_equinox = 2131231693;
    public static final int v6_solar_term_white_dews = 2131231694;
    public static final int v6_solar_term_winter_begins = 2131231695;
    public static final int v6_solar_term_winter_solstice = 2131231696;
    public static final int v6_sunday = 2131231697;
    public static final int v6_sunday_short = 2131231698;
    public static final int v6_sunday_shortest = 2131231699;
    public static final int v6_sync_one_time_sync = 2131231700;
    /**
     * The 40 v6_the_ fields take 2131231701 to 2131231740 alphabetically. The ordinal-like day
     * names are out of numeric order: v6_the_fifth_day is 2131231713, v6_the_forth_day 2131231715,
     * v6_the_second_day 2131231729, v6_the_seventh_day 2131231730, v6_the_sixth_day 2131231731 and
     * v6_the_third_day 2131231735.
     */
    public static final int v6_the_anniversary_of_lifting_martial_law = 2131231701;
    public static final int v6_the_anti_aggression_day = 2131231702;
    public static final int v6_the_arbor_day = 2131231703;
    public static final int v6_the_armed_forces_day = 2131231704;
    public static final int v6_the_armys_day = 2131231705;
    public static final int v6_the_childrens_day = 2131231706;
    public static final int v6_the_chinese_youth_day = 2131231707;
    public static final int v6_the_christmas_day = 2131231708;
    public static final int v6_the_double_ninth_festival = 2131231709;
    public static final int v6_the_dragon_boat_festival = 2131231710;
    public static final int v6_the_easter_day = 2131231711;
    public static final int v6_the_eve_of_the_spring_festival = 2131231712;
    public static final int v6_the_fifth_day = 2131231713;
    public static final int v6_the_fools_day = 2131231714;
    public static final int v6_the_forth_day = 2131231715;
    public static final int v6_the_hksar_establishment_day = 2131231716;
    public static final int v6_the_international_womens_day = 2131231717;
    public static final int v6_the_laba_festival = 2131231718;
    public static final int v6_the_labour_day = 2131231719;
    public static final int v6_the_lantern_festival = 2131231720;
    public static final int v6_the_mid_autumn_festival = 2131231721;
    public static final int v6_the_national_day = 2131231722;
    public static final int v6_the_national_father_day = 2131231723;
    public static final int v6_the_new_years_day = 2131231724;
    public static final int v6_the_night_of_sevens = 2131231725;
    public static final int v6_the_partys_day = 2131231726;
    public static final int v6_the_peace_day = 2131231727;
    public static final int v6_the_retrocession_day = 2131231728;
    public static final int v6_the_second_day = 2131231729;
    public static final int v6_the_seventh_day = 2131231730;
    public static final int v6_the_sixth_day = 2131231731;
    public static final int v6_the_spirit_festival = 2131231732;
    public static final int v6_the_spring_festival = 2131231733;
    public static final int v6_the_teachers_day = 2131231734;
    public static final int v6_the_third_day = 2131231735;
    public static final int v6_the_tw_childrens_day = 2131231736;
    public static final int v6_the_tw_youth_day = 2131231737;
    public static final int v6_the_united_nations_day = 2131231738;
    public static final int v6_the_valentines_day = 2131231739;
    public static final int v6_the_water_lantern_festival = 2131231740;
    public static final int v6_thursday = 2131231741;
    public static final int v6_thursday_short = 2131231742;
    public static final int v6_thursday_shortest = 2131231743;
    public static final int v6_time_picker_dialog_title = 2131231744;
    public static final int v6_time_picker_label_hour = 2131231745;
    public static final int v6_time_picker_label_minute = 2131231746;
    /**
     * v6_today and v6_tomorrow are adjacent (2131231747, 2131231748). v6_yesterday, at 2131231760,
     * is twelve above v6_tomorrow.
     */
    public static final int v6_today = 2131231747;
    public static final int v6_tomorrow = 2131231748;
    public static final int v6_tuesday = 2131231749;
    public static final int v6_tuesday_short = 2131231750;
    public static final int v6_tuesday_shortest = 2131231751;
    public static final int v6_user_agreement = 2131231752;
    public static final int v6_user_manual = 2131231753;
    public static final int v6_web_sso_login_fail = 2131231754;
    public static final int v6_web_sso_login_message = 2131231755;
    public static final int v6_website = 2131231756;
    public static final int v6_wednesday = 2131231757;
    public static final int v6_wednesday_short = 2131231758;
    public static final int v6_wednesday_shortest = 2131231759;
    /**
     * v6_yesterday is the last field and the largest value in the low run. It closes the unbroken
     * span that began at v6_abc_action_bar_home_description, 539 values earlier. The largest value
     * in the whole class is v6_size_tera_byte at 2131234010.
     */
    public static final int v6_yesterday = 2131231760;

}
