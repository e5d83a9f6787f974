package com.mg.overseas.moduleres;

public final class R {
    private R() {
        // empty
    }

    public static final class color {
        private color() {
            // empty
        }

        public static final int azure = 2131099705;
        public static final int black = 2131099712;
        public static final int black_2c = 2131099713;
        public static final int chocolate = 2131099733;
        public static final int colorAccent = 2131099734;
        public static final int colorPrimary = 2131099735;
        public static final int colorPrimaryDark = 2131099736;
        public static final int colorPrimaryLight = 2131099737;
        public static final int dark_orange = 2131099767;
        public static final int fire_red = 2131099822;
        public static final int gold = 2131099825;
        public static final int grey_8a = 2131099826;
        public static final int grey_bf = 2131099827;
        public static final int grey_cd = 2131099828;
        public static final int grey_db = 2131099829;
        public static final int grey_e6 = 2131099830;
        public static final int grey_f8 = 2131099831;
        public static final int grey_fa = 2131099832;
        public static final int grey_fe = 2131099833;
        public static final int hot_pink = 2131099836;
        public static final int ic_launcher_background = 2131099837;
        public static final int iconFillColor = 2131099838;
        public static final int iconMaskColor = 2131099839;
        public static final int iconMaskStrokeColor = 2131099840;
        public static final int iconStrokeColor = 2131099841;
        public static final int light_green = 2131099846;
        public static final int medium_blue = 2131100506;
        public static final int navajo_white = 2131100562;
        public static final int orange = 2131100566;
        public static final int primary = 2131100574;
        public static final int purple_200 = 2131100584;
        public static final int purple_500 = 2131100585;
        public static final int purple_700 = 2131100586;
        public static final int sprint_green = 2131100593;
        public static final int teal_200 = 2131100600;
        public static final int teal_700 = 2131100601;
        public static final int transparent = 2131100604;
        public static final int white = 2131100640;
        public static final int yellow = 2131100641;
    }

    public static final class drawable {
        private drawable() {
            // empty
        }

        public static final int ad_cancel_button = 2131230850;
        public static final int ad_rounded_button = 2131230851;
        public static final int ad_rounded_flag = 2131230852;
        public static final int ad_rounded_small_button = 2131230853;
        public static final int arrow_left = 2131230906;
        public static final int arrow_right = 2131230907;
        public static final int award = 2131230910;
        public static final int bg_reading_out_ad = 2131230911;
        public static final int common_back = 2131230967;
        public static final int fuli = 2131231073;
        public static final int fuli_bg1 = 2131231074;
        public static final int fuli_bg2 = 2131231075;
        public static final int fuli_highlight = 2131231076;
        public static final int fuli_icon = 2131231077;
        public static final int fuli_top_bg = 2131231078;
        public static final int fuli_top_bg2 = 2131231079;
        public static final int fuli_top_complete = 2131231080;
        public static final int fuli_top_vip = 2131231081;
        public static final int gift_box = 2131231082;
        public static final int home_bookcase_normal = 2131231087;
        public static final int home_bookcase_pressed = 2131231088;
        public static final int home_classify_normal = 2131231089;
        public static final int home_classify_pressed = 2131231090;
        public static final int home_history = 2131231091;
        public static final int home_hot_sale = 2131231092;
        public static final int home_like = 2131231093;
        public static final int home_more_arrow = 2131231094;
        public static final int home_normal = 2131231095;
        public static final int home_paihang_1 = 2131231096;
        public static final int home_paihang_2 = 2131231097;
        public static final int home_paihang_3 = 2131231098;
        public static final int home_pressed = 2131231099;
        public static final int home_user_normal = 2131231100;
        public static final int home_user_pressed = 2131231101;
        public static final int horizontal_progressbar = 2131231102;
        public static final int ic_launcher = 2131231115;
        public static final int ic_launcher_foreground = 2131231116;
        public static final int icon_about = 2131231125;
        public static final int icon_account = 2131231126;
        public static final int icon_account_close = 2131231127;
        public static final int icon_account_management = 2131231128;
        public static final int icon_after = 2131231129;
        public static final int icon_base_right = 2131231131;
        public static final int icon_before = 2131231132;
        public static final int icon_bese_no_net = 2131231133;
        public static final int icon_check = 2131231134;
        public static final int icon_chongzhi_jilu = 2131231593;
        public static final int icon_coin = 2131231135;
        public static final int icon_collect_close = 2131231136;
        public static final int icon_collect_ok = 2131231137;
        public static final int icon_content_report_select = 2131231138;
        public static final int icon_content_report_un_select = 2131231139;
        public static final int icon_correct_normal = 2131231140;
        public static final int icon_correct_press = 2131231141;
        public static final int icon_detail_check = 2131231142;
        public static final int icon_down = 2131231143;
        public static final int icon_edit_eye = 2131231144;
        public static final int icon_edit_hide = 2131231145;
        public static final int icon_facebook = 2131231146;
        public static final int icon_font_more = 2131231147;
        public static final int icon_gift = 2131231148;
        public static final int icon_gold_coin = 2131231149;
        public static final int icon_google = 2131231150;
        public static final int icon_guess_empty = 2131231151;
        public static final int icon_history_delete = 2131231152;
        public static final int icon_home_ad_close = 2131231153;
        public static final int icon_huozeng_jilu = 2131231594;
        public static final int icon_integral = 2131231154;
        public static final int icon_jifen = 2131231155;
        public static final int icon_jifen2 = 2131231156;
        public static final int icon_like = 2131231157;
        public static final int icon_mine_account = 2131231158;
        public static final int icon_mine_feedback = 2131231159;
        public static final int icon_mine_more = 2131231160;
        public static final int icon_mine_setting = 2131231161;
        public static final int icon_mine_teenager = 2131231162;
        public static final int icon_mine_top_bg = 2131231163;
        public static final int icon_mine_top_bg2 = 2131231164;
        public static final int icon_mine_vip = 2131231165;
        public static final int icon_ok_normal = 2131231166;
        public static final int icon_ok_press = 2131231167;
        public static final int icon_open_vip_chendi = 2131231168;
        public static final int icon_open_vip_discount_bg = 2131231169;
        public static final int icon_padlock2 = 2131231170;
        public static final int icon_pay_coin = 2131231171;
        public static final int icon_pop = 2131231172;
        public static final int icon_purchased = 2131231173;
        public static final int icon_purchased_works = 2131231174;
        public static final int icon_reading_info = 2131231175;
        public static final int icon_setting = 2131231176;
        public static final int icon_super_like = 2131231177;
        public static final int icon_tip_confirm = 2131231178;
        public static final int icon_un_check = 2131231179;
        public static final int icon_un_super_like = 2131231180;
        public static final int icon_unlike = 2131231181;
        public static final int icon_up = 2131231182;
        public static final int icon_user_cancellation = 2131231183;
        public static final int icon_user_email = 2131231184;
        public static final int icon_user_id = 2131231185;
        public static final int icon_user_password = 2131231186;
        public static final int icon_user_right = 2131231187;
        public static final int icon_vip = 2131231188;
        public static final int icon_vip_bg = 2131231189;
        public static final int icon_wallet = 2131231190;
        public static final int icon_welfare_center = 2131231191;
        public static final int icon_wish = 2131231192;
        public static final int icon_xiaofei_jilu = 2131231595;
        public static final int icon_zidong_gouamai = 2131231596;
        public static final int image_error = 2131231202;
        public static final int image_placeholder = 2131231203;
        public static final int image_placeholder_header = 2131231204;
        public static final int image_placeholder_reading = 2131231205;
        public static final int logo_v3 = 2131231211;
        public static final int ranking_no1 = 2131231458;
        public static final int ranking_no2 = 2131231459;
        public static final int ranking_no3 = 2131231460;
        public static final int reading_comic_list = 2131231461;
        public static final int reading_location = 2131231462;
        public static final int scrollbar = 2131231463;
        public static final int seach_close = 2131231464;
        public static final int seach_close2 = 2131231465;
        public static final int seach_image = 2131231466;
        public static final int seach_paper = 2131231467;
        public static final int search = 2131231468;
        public static final int search_circle_deletel = 2131231469;
        public static final int search_empty = 2131231470;
        public static final int search_gray = 2131231471;
        public static final int unlock_dialog_bt_bg = 2131231592;
    }

    public static final class id {
        private id() {
            // empty
        }

        public static final int ad_container = 2131361863;
        public static final int ad_options_view = 2131361867;
        public static final int advertiser_textView = 2131361873;
        public static final int body_text_view = 2131361923;
        public static final int cta_button = 2131362004;
        public static final int icon_image_view = 2131362162;
        public static final int llayout_ad_hint = 2131362206;
        public static final int llayout_des = 2131362207;
        public static final int media_view_container = 2131362426;
        public static final int star_rating_view = 2131362638;
        public static final int text_btn = 2131362681;
        public static final int text_hint = 2131362682;
        public static final int title_text_view = 2131362699;
    }

    public static final class layout {
        private layout() {
            // empty
        }

        public static final int reading_native_ad = 2131558653;
        public static final int reading_native_ad_container = 2131558654;
        public static final int reading_native_small_ad = 2131558655;
        public static final int reading_native_small_ad_2 = 2131558656;
    }

    public static final class mipmap {
        private mipmap() {
            // empty
        }

        public static final int ic_launcher = 2131755009;
        public static final int ic_launcher_round = 2131755010;
    }

    public static final class string {
        private string() {
            // empty
        }

        public static final int about_app = 2131951644;
        public static final int account = 2131951645;
        public static final int account_cancellation_agreement = 2131951646;
        public static final int account_manager = 2131951647;
        public static final int ad_cancel_but = 2131951648;
        public static final int ad_cancel_hint = 2131951649;
        public static final int ad_cancel_vip_but = 2131951650;
        public static final int ad_cancel_vip_hint = 2131951651;
        public static final int ad_loading = 2131951652;
        public static final int ad_loading_fail = 2131951653;
        public static final int ad_test = 2131951654;
        public static final int all_select = 2131951655;
        public static final int bookshelf = 2131951672;
        public static final int cancel = 2131951695;
        public static final int cancellation_tip_content = 2131951696;
        public static final int cancellation_tip_title = 2131951697;
        public static final int children_privacy_agreement = 2131951701;
        public static final int children_privacy_agreement_title = 2131951702;
        public static final int classify = 2131951703;
        public static final int clear_cache = 2131951704;
        public static final int close = 2131951706;
        public static final int close_an_account = 2131951707;
        public static final int close_an_account_agreement = 2131951708;
        public static final int collect = 2131951712;
        public static final int collect_dialog_cancel = 2131951713;
        public static final int collect_dialog_collect = 2131951714;
        public static final int collect_dialog_content = 2131951715;
        public static final int collect_dialog_title = 2131951716;
        public static final int collect_list_empty_text = 2131951717;
        public static final int collect_list_empty_text_history = 2131951718;
        public static final int collect_list_empty_title = 2131951719;
        public static final int collected = 2131951720;
        public static final int comic_app_name = 2131951751;
        public static final int comic_classify_hot = 2131951752;
        public static final int comic_classify_new = 2131951753;
        public static final int content_report = 2131951773;
        public static final int custom_edit_hint = 2131951778;
        public static final int dark_pattern = 2131951779;
        public static final int debug_url = 2131951780;
        public static final int default_notification_channel_id = 2131951782;
        public static final int delete = 2131951786;
        public static final int edit = 2131951807;
        public static final int error_no_net_title = 2131951810;
        public static final int exit = 2131951811;
        public static final int exit_account = 2131951812;
        public static final int facebook_app_id = 2131951870;
        public static final int facebook_client_token = 2131951871;
        public static final int fb_login_protocol_scheme = 2131951875;
        public static final int feed_back_empty_toast = 2131951877;
        public static final int feedback_bottom_tip = 2131951878;
        public static final int feedback_content = 2131951879;
        public static final int feedback_content_hilt = 2131951880;
        public static final int feedback_content_submit = 2131951881;
        public static final int feedback_type_1 = 2131951883;
        public static final int feedback_type_2 = 2131951884;
        public static final int feedback_type_3 = 2131951885;
        public static final int feedback_type_4 = 2131951886;
        public static final int feedback_type_5 = 2131951887;
        public static final int feedback_type_6 = 2131951888;
        public static final int finish = 2131951889;
        public static final int following_system = 2131951890;
        public static final int forget_password = 2131951891;
        public static final int forget_password_ = 2131951892;
        public static final int guess_page_no_search = 2131951899;
        public static final int guess_page_what_you_like = 2131951900;
        public static final int history = 2131951902;
        public static final int history_list = 2131951903;
        public static final int home = 2131951904;
        public static final int home_feedback_content_hilt = 2131951905;
        public static final int home_more = 2131951906;
        public static final int home_search_hilt = 2131951907;
        public static final int ignore_ad_btn = 2131951909;
        public static final int ignore_ad_local_content = 2131951910;
        public static final int ignore_ad_net_content = 2131951911;
        public static final int ignore_ad_title = 2131951912;
        public static final int ignore_vpn = 2131951913;
        public static final int input_code_hint = 2131951916;
        public static final int input_code_tip = 2131951917;
        public static final int input_code_title = 2131951918;
        public static final int input_email_hint = 2131951919;
        public static final int input_password = 2131951920;
        public static final int input_password_hint = 2131951921;
        public static final int last_day_look = 2131951923;
        public static final int last_day_look_today = 2131951924;
        public static final int last_day_look_yesterday = 2131951925;
        public static final int loading_error = 2131951930;
        public static final int loading_title = 2131951931;
        public static final int log_out_of_account = 2131951932;
        public static final int log_out_of_account_success = 2131951933;
        public static final int log_out_of_account_success_tip = 2131951934;
        public static final int log_switch = 2131951935;
        public static final int login = 2131951936;
        public static final int login_and_register = 2131951937;
        public static final int login_privacy_agreement = 2131951938;
        public static final int login_register_bt = 2131951939;
        public static final int mine_feedback = 2131952090;
        public static final int mine_login_tip = 2131952091;
        public static final int mine_setting = 2131952092;
        public static final int mine_version_number = 2131952093;
        public static final int most_hot = 2131952094;
        public static final int most_new = 2131952095;
        public static final int not_open = 2131952166;
        public static final int open_immediately = 2131952180;
        public static final int open_vip = 2131952181;
        public static final int or = 2131952182;
        public static final int page_empty_title = 2131952183;
        public static final int password_error = 2131952184;
        public static final int pay_fail = 2131952190;
        public static final int pay_success = 2131952191;
        public static final int please_enter_four_independent_password = 2131952192;
        public static final int privacy_policy = 2131952194;
        public static final int profile = 2131952195;
        public static final int ranking_title = 2131952199;
        public static final int re_watch = 2131952200;
        public static final int read = 2131952201;
        public static final int read_count = 2131952202;
        public static final int read_first_chapter_tip = 2131952203;
        public static final int read_last_chapter_tip = 2131952204;
        public static final int read_next_chapter = 2131952205;
        public static final int read_previous_chapter = 2131952206;
        public static final int reading_next_chapter = 2131952207;
        public static final int reading_next_chapter_no = 2131952208;
        public static final int reading_previous_chapter = 2131952209;
        public static final int recommend_for_you_title = 2131952210;
        public static final int refresh = 2131952211;
        public static final int register = 2131952212;
        public static final int renew = 2131952213;
        public static final int reset_password = 2131952214;
        public static final int reset_the_password = 2131952215;
        public static final int search_history_title = 2131952223;
        public static final int search_hot_title = 2131952224;
        public static final int send_code = 2131952230;
        public static final int server_client_id = 2131952231;
        public static final int setting = 2131952232;
        public static final int setting_password = 2131952233;
        public static final int submit_success = 2131952242;
        public static final int submit_tip1 = 2131952243;
        public static final int submit_tip2 = 2131952244;
        public static final int submit_tip3 = 2131952245;
        public static final int sure = 2131952247;
        public static final int teenager_act_close = 2131952250;
        public static final int teenager_act_open = 2131952251;
        public static final int teenager_act_open_success = 2131952252;
        public static final int teenager_act_tip_content = 2131952253;
        public static final int teenager_act_title = 2131952254;
        public static final int teenager_open_ing = 2131952255;
        public static final int teenager_tip_22_6 = 2131952256;
        public static final int teenager_tip_dialog_content = 2131952257;
        public static final int teenager_tip_dialog_left = 2131952258;
        public static final int teenager_tip_dialog_right = 2131952259;
        public static final int teenager_tip_dialog_title = 2131952260;
        public static final int teenager_tip_time_out = 2131952261;
        public static final int the_account_is_currently_deregistered = 2131952263;
        public static final int title = 2131952264;
        public static final int uncollect = 2131952432;
        public static final int user_agreement = 2131952434;
        public static final int user_id = 2131952435;
        public static final int user_setting = 2131952436;
        public static final int validate_password = 2131952439;
        public static final int watch = 2131952441;
        public static final int welfare_center = 2131952443;
    }

    public static final class style {
        private style() {
            // empty
        }

        public static final int AdFlag = 2132017153;
    }
}
