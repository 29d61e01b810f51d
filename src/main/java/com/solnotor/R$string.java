/*
 * Holds 370 named int constants and no methods, so it carries no state and no behaviour. Other
 * code reads a field by name to get a fixed number, which it then passes to whatever looks that
 * number up. The values are distinct and fill every integer from 2131165184 through 2131165553
 * without a gap. Declaration order does not follow numeric order, though: a few entries sit far
 * from their numeric neighbours. Each field is a compile-time constant, so a caller compiled
 * against this class keeps the number it saw, and a renumbering here reaches callers only after
 * they are recompiled.
 */
package com.solnotor;

/**
 * Declared final so it cannot be subclassed. Nothing here needs an instance or an initialization
 * order, because each value is a literal fixed at compile time.
 */
public final class R$string {
	/**
	 * Apart from one entry further down, the uppercase-named fields run from 2131165207 to
	 * 2131165219 in step with their lines. Each keeps its own literal, so inserting an entry here
	 * shifts none of the others. For example, UMIgnore minus UMAppUpdate is 2131165211 -
	 * 2131165207 = 4, matching their four-declaration distance.
	 */
	public static final int UMAppUpdate = 2131165207;
	public static final int UMBreak_Network = 2131165208;
	public static final int UMDialog_InstallAPK = 2131165209;
	public static final int UMGprsCondition = 2131165210;
	public static final int UMIgnore = 2131165211;
	public static final int UMNewVersion = 2131165212;
	public static final int UMNotNow = 2131165213;
	public static final int UMTargetSize = 2131165214;
	public static final int UMToast_IsUpdating = 2131165215;
	/**
	 * Out of sequence with its neighbours: 2131165278 is one above umeng_fb_write_contact_title
	 * (2131165277) and one below account_asset (2131165279), while the lines around it hold
	 * 2131165215 and 2131165216. Code that assumes numeric order equals declaration order would
	 * misplace it.
	 */
	public static final int UMUpdateCheck = 2131165278;
	public static final int UMUpdateContent = 2131165216;
	public static final int UMUpdateNow = 2131165217;
	public static final int UMUpdateSize = 2131165218;
	public static final int UMUpdateTitle = 2131165219;
	/**
	 * Nineteen fields follow, 2131165184 through 2131165202, one per line with no gaps. 2131165184
	 * is the smallest value in the class, so a range over these identifiers starts here, not at
	 * the first declared field (UMAppUpdate, 2131165207).
	 */
	public static final int abc_action_bar_home_description = 2131165184;
	public static final int abc_action_bar_home_description_format = 2131165185;
	public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
	public static final int abc_action_bar_up_description = 2131165187;
	public static final int abc_action_menu_overflow_description = 2131165188;
	public static final int abc_action_mode_done = 2131165189;
	public static final int abc_activity_chooser_view_see_all = 2131165190;
	public static final int abc_activitychooserview_choose_application = 2131165191;
	public static final int abc_capital_off = 2131165192;
	public static final int abc_capital_on = 2131165193;
	public static final int abc_search_hint = 2131165194;
	public static final int abc_searchview_description_clear = 2131165195;
	public static final int abc_searchview_description_query = 2131165196;
	public static final int abc_searchview_description_search = 2131165197;
	public static final int abc_searchview_description_submit = 2131165198;
	public static final int abc_searchview_description_voice = 2131165199;
	public static final int abc_shareactionprovider_share_with = 2131165200;
	public static final int abc_shareactionprovider_share_with_application = 2131165201;
	public static final int abc_toolbar_collapse_description = 2131165202;
	/**
	 * From here the numbers rise by one per line, starting at 2131165279 (one past the
	 * out-of-place UMUpdateCheck) and ending at 2131165542 at total_income. Only four entries
	 * inside that stretch break the run and carry lower numbers, which is why it holds 264 values
	 * across 268 declarations.
	 */
	public static final int account_asset = 2131165279;
	public static final int account_balance = 2131165280;
	public static final int account_balance_yuan = 2131165281;
	public static final int account_safe = 2131165282;
	public static final int account_service = 2131165283;
	public static final int action_settings = 2131165284;
	public static final int activity_advice_button = 2131165285;
	public static final int activity_advice_input = 2131165286;
	public static final int activity_userlogin_check_pwd = 2131165287;
	public static final int activity_userlogin_input_phone = 2131165288;
	public static final int activity_userlogin_input_pwd = 2131165289;
	public static final int add_card = 2131165290;
	public static final int again_again = 2131165291;
	public static final int agree_word = 2131165292;
	/**
	 * Within this run a value can be checked against its neighbour: agree_word is 2131165292, so
	 * the next line should be 2131165292 + 1 = 2131165293, and it is. Reusing a number while
	 * adding a string would make two names stand for the same entry.
	 */
	public static final int app_name = 2131165293;
	public static final int appbar_scrolling_view_behavior = 2131165294;
	public static final int asset_total = 2131165295;
	public static final int balance_invest = 2131165296;
	public static final int balance_take = 2131165297;
	public static final int bank_limit = 2131165298;
	public static final int bank_limit_day = 2131165299;
	public static final int bank_number = 2131165300;
	public static final int bank_prompt = 2131165301;
	public static final int bank_remove = 2131165302;
	public static final int beijing = 2131165303;
	public static final int beijing_beijing = 2131165304;
	public static final int bind_bank_card = 2131165305;
	public static final int bind_bank_card_number = 2131165306;
	public static final int bind_card = 2131165307;
	public static final int bind_now = 2131165308;
	public static final int caculate_money = 2131165309;
	public static final int caishen_login = 2131165310;
	public static final int calculate_income = 2131165311;
	public static final int calculate_money = 2131165312;
	public static final int can_take_money = 2131165313;
	public static final int cancel = 2131165314;
	public static final int card_history = 2131165315;
	public static final int card_rate_sum = 2131165316;
	public static final int card_title = 2131165317;
	public static final int cards_manager = 2131165318;
	public static final int change_gesture_password = 2131165319;
	/**
	 * Like every field here this is a constant expression, so it can serve as a case label in a
	 * switch. The compiler rejects a switch that lists two fields holding the same number, and
	 * keeping every value distinct preserves that.
	 */
	public static final int character_counter_pattern = 2131165320;
	public static final int check_asset = 2131165321;
	public static final int choose_city = 2131165322;
	public static final int choose_province = 2131165323;
	public static final int commit_password = 2131165324;
	public static final int common_question = 2131165325;
	public static final int common_title = 2131165326;
	public static final int confirm = 2131165327;
	public static final int confirm_password = 2131165328;
	public static final int contact_service = 2131165329;
	/**
	 * These five fields are consecutive, 2131165330 to 2131165334, so csr_text_state_refresh minus
	 * csr_text_last_refresh is 4. That spacing holds only while no entry is inserted among them,
	 * because nothing in this class ties one value to another.
	 */
	public static final int csr_text_last_refresh = 2131165330;
	public static final int csr_text_state_complete = 2131165331;
	public static final int csr_text_state_normal = 2131165332;
	public static final int csr_text_state_ready = 2131165333;
	public static final int csr_text_state_refresh = 2131165334;
	public static final int current_asset = 2131165335;
	public static final int current_card_rate = 2131165336;
	public static final int current_day = 2131165337;
	public static final int current_description = 2131165338;
	public static final int current_event = 2131165339;
	public static final int current_list = 2131165340;
	public static final int current_middle_rate = 2131165341;
	public static final int current_money = 2131165342;
	public static final int current_money_open = 2131165343;
	public static final int current_money_word = 2131165344;
	public static final int current_rate_you = 2131165345;
	public static final int current_remain = 2131165346;
	public static final int current_time = 2131165347;
	public static final int current_total_asset = 2131165348;
	public static final int dialog_info_button2 = 2131165349;
	public static final int dialog_info_button3 = 2131165350;
	public static final int dialog_info_setting = 2131165351;
	public static final int every_income_word = 2131165352;
	public static final int every_income_word_plan = 2131165353;
	public static final int expect_income = 2131165354;
	public static final int expect_rate = 2131165355;
	public static final int failure_text = 2131165356;
	public static final int failure_word = 2131165357;
	public static final int find = 2131165358;
	public static final int float_money = 2131165359;
	public static final int float_money_good = 2131165360;
	public static final int for_income = 2131165361;
	public static final int forget_gesture = 2131165362;
	public static final int forget_password = 2131165363;
	public static final int friend_circle = 2131165364;
	public static final int future_income = 2131165365;
	public static final int future_income_time = 2131165366;
	public static final int future_income_word = 2131165367;
	public static final int get_identify_code = 2131165368;
	public static final int get_identify_login = 2131165369;
	public static final int go_bind_bank = 2131165370;
	public static final int go_invest = 2131165371;
	public static final int go_regist = 2131165372;
	public static final int go_regist_quick = 2131165373;
	public static final int go_take_money = 2131165374;
	public static final int go_to_invest = 2131165375;
	public static final int go_to_login_quick = 2131165376;
	public static final int go_use = 2131165377;
	public static final int gold_asset = 2131165378;
	public static final int gold_asset_list = 2131165379;
	public static final int gold_asset_list_you = 2131165380;
	public static final int gold_to_free = 2131165381;
	public static final int hello_blank_fragment = 2131165382;
	public static final int hello_world = 2131165383;
	public static final int holiday_time = 2131165384;
	public static final int home = 2131165385;
	public static final int identify_login = 2131165386;
	public static final int identify_number = 2131165387;
	public static final int identify_receive = 2131165388;
	public static final int in_hand = 2131165389;
	public static final int income_des = 2131165390;
	public static final int income_word = 2131165391;
	public static final int input_account = 2131165392;
	public static final int input_account_password = 2131165393;
	public static final int input_gesture = 2131165394;
	public static final int input_identify = 2131165395;
	public static final int input_identify_number = 2131165396;
	public static final int input_login = 2131165397;
	public static final int input_password = 2131165398;
	public static final int input_password_before = 2131165399;
	public static final int input_password_confirm = 2131165400;
	public static final int input_password_new = 2131165401;
	public static final int input_pic_identify = 2131165402;
	public static final int invest_date = 2131165403;
	public static final int invest_limit = 2131165404;
	public static final int invest_limit_word = 2131165405;
	public static final int invest_man = 2131165406;
	public static final int invest_money = 2131165407;
	public static final int invest_money_arrive = 2131165408;
	public static final int invest_success = 2131165409;
	public static final int invest_time = 2131165410;
	public static final int invest_word = 2131165411;
	public static final int kindly_remainder = 2131165412;
	public static final int kindly_remainder_step1 = 2131165413;
	public static final int kindly_remainder_step2 = 2131165414;
	public static final int limit_charge = 2131165415;
	public static final int limit_day_word = 2131165416;
	public static final int limit_money_des = 2131165417;
	public static final int limit_other_word = 2131165418;
	public static final int limit_password = 2131165419;
	public static final int load_again = 2131165420;
	/**
	 * The five entries starting here hold 2131165421 to 2131165425. Because each number is inlined
	 * where it is used, renaming one leaves already-compiled callers working by number, while
	 * source still using the old name stops compiling.
	 */
	public static final int lockpattern_recording_incorrect_too_short = 2131165421;
	public static final int lockscreen_access_pattern_cell_added = 2131165422;
	public static final int lockscreen_access_pattern_cleared = 2131165423;
	public static final int lockscreen_access_pattern_detected = 2131165424;
	public static final int lockscreen_access_pattern_start = 2131165425;
	public static final int login_other = 2131165426;
	public static final int login_password_manager = 2131165427;
	public static final int maizi_login = 2131165428;
	public static final int maizi_manager = 2131165429;
	public static final int maturity_asset = 2131165430;
	public static final int message_identify = 2131165431;
	public static final int money_description = 2131165432;
	public static final int money_limit_time = 2131165433;
	public static final int money_safe = 2131165434;
	public static final int money_show = 2131165435;
	public static final int money_start = 2131165436;
	public static final int my = 2131165437;
	public static final int my_account = 2131165438;
	public static final int my_setting = 2131165439;
	public static final int need_rate = 2131165440;
	public static final int new_password = 2131165441;
	public static final int new_user = 2131165442;
	public static final int next_failure = 2131165443;
	public static final int next_step = 2131165444;
	public static final int no_bank = 2131165445;
	public static final int no_content = 2131165446;
	public static final int no_gold_asset = 2131165447;
	public static final int no_income = 2131165448;
	public static final int open_bank = 2131165449;
	public static final int origin_password = 2131165450;
	public static final int password_login = 2131165451;
	public static final int password_prompt = 2131165452;
	public static final int pay_password_manager = 2131165453;
	public static final int pay_protocol = 2131165454;
	public static final int person_bind_bank = 2131165455;
	public static final int person_info = 2131165456;
	public static final int person_name = 2131165457;
	public static final int person_number = 2131165458;
	public static final int person_use = 2131165459;
	public static final int phone_number = 2131165460;
	public static final int phone_number_identify = 2131165461;
	public static final int please_take_cash = 2131165462;
	public static final int privileged_principal = 2131165463;
	public static final int privileged_principal_list = 2131165464;
	public static final int privileged_principal_word = 2131165465;
	public static final int prompt_login0 = 2131165466;
	public static final int prompt_login2 = 2131165467;
	public static final int prompt_login_step1 = 2131165468;
	public static final int prompt_login_title = 2131165469;
	public static final int protect_word = 2131165470;
	public static final int protect_word_plan = 2131165471;
	public static final int protocol_service = 2131165472;
	public static final int qq_client_inavailable = 2131165473;
	public static final int quit_login = 2131165474;
	public static final int rate_description = 2131165475;
	public static final int rate_remain_day = 2131165476;
	public static final int rate_word = 2131165477;
	public static final int repayment_method = 2131165478;
	public static final int repayment_time = 2131165479;
	public static final int repayment_work = 2131165480;
	public static final int safe_prompt = 2131165481;
	public static final int service_number = 2131165482;
	public static final int set_gesture_password = 2131165483;
	public static final int share_friend = 2131165484;
	public static final int share_my = 2131165485;
	public static final int share_to = 2131165486;
	/**
	 * 2131165487 is the last value before the first break in the main run; the next line drops
	 * back to 2131165203.
	 */
	public static final int spb_default_speed = 2131165487;
	/**
	 * Out of sequence: 2131165203 belongs to the low block, between
	 * abc_toolbar_collapse_description (2131165202) and the three fields that break the run
	 * further down (2131165204 to 2131165206). Only its name sorts here.
	 */
	public static final int status_bar_notification_info_overflow = 2131165203;
	/**
	 * The run restarts here at 2131165488, so success_complete is spb_default_speed plus one
	 * (2131165487 + 1). The out-of-place field above adds nothing to this sequence, and the
	 * line-to-value offset drops by one.
	 */
	public static final int success_complete = 2131165488;
	public static final int success_deal = 2131165489;
	public static final int success_deal_money = 2131165490;
	public static final int success_text = 2131165491;
	public static final int success_word = 2131165492;
	public static final int sum_income = 2131165493;
	public static final int sum_income_user = 2131165494;
	public static final int sum_money_user = 2131165495;
	public static final int take_cash = 2131165496;
	public static final int take_cash_arrive = 2131165497;
	public static final int take_cash_card = 2131165498;
	public static final int take_cash_fee = 2131165499;
	public static final int take_cash_fee_success = 2131165500;
	public static final int take_cash_success = 2131165501;
	public static final int take_cash_warning = 2131165502;
	public static final int take_money = 2131165503;
	public static final int take_rule = 2131165504;
	public static final int take_rule_des = 2131165505;
	/**
	 * 2131165506 is the last value before the second break. The three fields below hold 2131165204
	 * to 2131165206, and the run picks up again at 2131165507 after them.
	 */
	public static final int tb_munion_tip_download_prefix = 2131165506;
	/**
	 * These three are consecutive with each other and belong numerically to the low block, after
	 * status_bar_notification_info_overflow (2131165203) and before UMAppUpdate (2131165207).
	 * Their names sort here; their numbers do not.
	 */
	public static final int tedpermission_close = 2131165204;
	public static final int tedpermission_confirm = 2131165205;
	public static final int tedpermission_setting = 2131165206;
	/**
	 * This group resumes the main run at 2131165507, one past tb_munion_tip_download_prefix. Its
	 * 35 entries end at 2131165541, so title_activity_take_cash_success minus
	 * title_activity_about_us is 2131165541 - 2131165507 = 34.
	 */
	public static final int title_activity_about_us = 2131165507;
	public static final int title_activity_account_demand_deposit_detail = 2131165508;
	public static final int title_activity_account_income_day_detail = 2131165509;
	public static final int title_activity_account_record = 2131165510;
	public static final int title_activity_account_record_detail = 2131165511;
	public static final int title_activity_account_total_income = 2131165512;
	public static final int title_activity_account_total_money = 2131165513;
	public static final int title_activity_bank_card_list = 2131165514;
	public static final int title_activity_bind_card_detail = 2131165515;
	public static final int title_activity_bind_card_list = 2131165516;
	public static final int title_activity_bind_card_step1 = 2131165517;
	public static final int title_activity_cards = 2131165518;
	public static final int title_activity_cards_detail = 2131165519;
	public static final int title_activity_cash_reward = 2131165520;
	public static final int title_activity_contact = 2131165521;
	public static final int title_activity_credit_value = 2131165522;
	public static final int title_activity_gold_asset = 2131165523;
	public static final int title_activity_gold_asset_detail = 2131165524;
	public static final int title_activity_increase_interest = 2131165525;
	public static final int title_activity_invest = 2131165526;
	public static final int title_activity_invest_confirm = 2131165527;
	public static final int title_activity_invest_success = 2131165528;
	public static final int title_activity_new_user_plan = 2131165529;
	public static final int title_activity_notice_detail = 2131165530;
	public static final int title_activity_notice_list = 2131165531;
	public static final int title_activity_other_reward = 2131165532;
	public static final int title_activity_product_detail = 2131165533;
	public static final int title_activity_protocol = 2131165534;
	public static final int title_activity_reward_interest_detail_list = 2131165535;
	public static final int title_activity_stu_activity_web_view = 2131165536;
	public static final int title_activity_stu_credit = 2131165537;
	public static final int title_activity_sub_web_view = 2131165538;
	public static final int title_activity_sun_insurance = 2131165539;
	public static final int title_activity_take_cash = 2131165540;
	public static final int title_activity_take_cash_success = 2131165541;
	/**
	 * 2131165542 closes the main run. The next value in numeric order, 2131165543, is not on the
	 * following line; it comes after the 58 low-numbered fields declared below.
	 */
	public static final int total_income = 2131165542;

	/**
	 * The fields from here sort after total_income in declaration order but carry low numbers.
	 * These nine run 2131165220 to 2131165228, directly after UMUpdateTitle (2131165219), so the
	 * numbering here does not continue from the line above.
	 */
	public static final int cube_ptr_hours_ago = 2131165220;
    public static final int cube_ptr_last_update = 2131165221;
    public static final int cube_ptr_minutes_ago = 2131165222;
    public static final int cube_ptr_pull_down = 2131165223;
    public static final int cube_ptr_pull_down_to_refresh = 2131165224;
    public static final int cube_ptr_refresh_complete = 2131165225;
    public static final int cube_ptr_refreshing = 2131165226;
    public static final int cube_ptr_release_to_refresh = 2131165227;
    public static final int cube_ptr_seconds_ago = 2131165228;
    /**
     * These fourteen continue the low block, 2131165229 through 2131165242, one per line. Together
     * with the nine before them and the 35 after them, the values go from 2131165220 to 2131165277
     * across 58 lines without a break.
     */
    public static final int umeng_common_action_cancel = 2131165229;
    public static final int umeng_common_action_continue = 2131165230;
    public static final int umeng_common_action_info_exist = 2131165231;
    public static final int umeng_common_action_pause = 2131165232;
    public static final int umeng_common_download_failed = 2131165233;
    public static final int umeng_common_download_finish = 2131165234;
    public static final int umeng_common_download_notification_prefix = 2131165235;
    public static final int umeng_common_info_interrupt = 2131165236;
    public static final int umeng_common_network_break_alert = 2131165237;
    public static final int umeng_common_patch_finish = 2131165238;
    public static final int umeng_common_pause_notification_prefix = 2131165239;
    public static final int umeng_common_silent_download_finish = 2131165240;
    public static final int umeng_common_start_download_notification = 2131165241;
    public static final int umeng_common_start_patch_notification = 2131165242;
    /**
     * The next 35 fields take 2131165243 to 2131165277. The last of them is followed numerically
     * by UMUpdateCheck (2131165278) and then account_asset (2131165279), so no number is free
     * between this group and the main run.
     */
    public static final int umeng_fb_back = 2131165243;
    public static final int umeng_fb_change_contact_title = 2131165244;
    public static final int umeng_fb_contact_email = 2131165245;
    public static final int umeng_fb_contact_info = 2131165246;
    public static final int umeng_fb_contact_info_hint = 2131165247;
    public static final int umeng_fb_contact_key_email = 2131165248;
    public static final int umeng_fb_contact_key_other = 2131165249;
    public static final int umeng_fb_contact_key_phone = 2131165250;
    public static final int umeng_fb_contact_key_qq = 2131165251;
    public static final int umeng_fb_contact_other = 2131165252;
    public static final int umeng_fb_contact_phone = 2131165253;
    public static final int umeng_fb_contact_qq = 2131165254;
    public static final int umeng_fb_contact_save = 2131165255;
    /**
     * This is the fourteenth field counting from umeng_fb_back, so its value is 2131165243 + 13 =
     * 2131165256, which matches its literal.
     */
    public static final int umeng_fb_count_down = 2131165256;
    public static final int umeng_fb_feedback = 2131165257;
    public static final int umeng_fb_no_record_permission = 2131165258;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131165259;
    public static final int umeng_fb_notification_content_formatter_single_msg = 2131165260;
    public static final int umeng_fb_notification_ticker_text = 2131165261;
    public static final int umeng_fb_press_speech = 2131165262;
    public static final int umeng_fb_record_fail = 2131165263;
    public static final int umeng_fb_record_time_short = 2131165264;
    public static final int umeng_fb_release_cancel = 2131165265;
    public static final int umeng_fb_release_send = 2131165266;
    public static final int umeng_fb_reply_content_default = 2131165267;
    public static final int umeng_fb_send = 2131165268;
    public static final int umeng_fb_send_fail = 2131165269;
    public static final int umeng_fb_sending = 2131165270;
    public static final int umeng_fb_slide_up_cancel = 2131165271;
    public static final int umeng_fb_time_minutes_ago = 2131165272;
    public static final int umeng_fb_time_pre_year_format = 2131165273;
    public static final int umeng_fb_time_right_now = 2131165274;
    public static final int umeng_fb_time_this_year_format = 2131165275;
    public static final int umeng_fb_title = 2131165276;
    public static final int umeng_fb_write_contact_title = 2131165277;
    /**
     * Although declared right after the low block above, 2131165543 belongs to the tail of the
     * main run: it is total_income plus one (2131165542 + 1). The number one past
     * umeng_fb_write_contact_title, 2131165278, is already taken by UMUpdateCheck.
     */
    public static final int umeng_common_icon = 2131165543;
    /**
     * The remaining ten fields run 2131165544 through 2131165553, one per line, so the class ends
     * with both its last declaration and its largest value.
     */
    public static final int use_balance = 2131165544;
    public static final int use_maizi_login = 2131165545;
    public static final int used_user = 2131165546;
    public static final int version_update = 2131165547;
    public static final int weibo_oauth_regiseter = 2131165548;
    public static final int weixin_friend = 2131165549;
    public static final int where_money = 2131165550;
    public static final int work_time = 2131165551;
    public static final int wrong_gesture_word = 2131165552;
    /**
     * 2131165553 is the maximum. With 2131165184 as the minimum, the span holds 2131165553 -
     * 2131165184 + 1 = 370 integers, exactly the number of fields. Any new value inside that span
     * would therefore duplicate an existing one, and a value outside it leaves all current numbers
     * unchanged.
     */
    public static final int yuan = 2131165553;

}
