package com.oblatro.lines;

/** @noinspection ALL*/
public final class R {

    public static final class color {

        public static int ic_launcher_background = 0x7f0600e3;

        public static int purple_500 = 0x7f060322;

        public static int purple_700 = 0x7f060323;

        public static int teal_200 = 0x7f060332;

        public static int teal_700 = 0x7f060333;

        private color() {
        }
    }

    public static final class dimen {

        public static int rate_app_message_max_width = 0x7f0703e6;

        public static int rate_app_title_text_size = 0x7f0703e7;

        public static int young_loopad_action_button_horizontal_margin = 0x7f07040d;

        public static int young_loopad_action_button_margin_top = 0x7f07040e;

        public static int young_loopad_cancel_button_vertical_margin = 0x7f07040f;

        public static int young_loopad_margin_top = 0x7f070410;

        public static int young_loopad_message_max_width = 0x7f070411;

        private dimen() {
        }
    }

    public static final class drawable {

        public static int bg_card_total_progress = 0x7f08010c;

        public static int bg_challenge_button = 0x7f08010d;

        public static int bg_challenge_start = 0x7f080113;

        public static int bg_challenge_timer = 0x7f080116;

        public static int bg_close_ripple = 0x7f08011b;

        public static int bg_coins = 0x7f080120;

        public static int bg_coming_soon_orange = 0x7f080126;

        public static int bg_dialog_manage_subscription = 0x7f08012a;

        public static int bg_gray_oval_button = 0x7f080139;

        public static int bg_group_logic = 0x7f08013b;

        public static int bg_group_relaxation = 0x7f08013c;

        public static int bg_home_card_coin = 0x7f08013e;

        public static int bg_home_card_game = 0x7f08013f;

        public static int bg_more_games_coming_soon = 0x7f080143;

        public static int bg_no_connection_dialog = 0x7f080148;

        public static int bg_oval_outline = 0x7f080149;

        public static int bg_try_demo_discount = 0x7f08016c;

        public static int bg_try_it = 0x7f08016e;

        public static int gradient_coming_soon = 0x7f0802eb;

        public static int gradient_unlock_all_games = 0x7f0802ec;

        public static int ic_challenge = 0x7f08031e;

        public static int ic_challenge_locked = 0x7f080321;

        public static int ic_challenge_mode = 0x7f080322;

        public static int ic_classic_mode = 0x7f080327;

        public static int ic_close = 0x7f080329;

        public static int ic_game_controller = 0x7f080360;

        public static int ic_home = 0x7f080364;

        public static int ic_home_lock = 0x7f080365;

        public static int ic_lines_2_mode = 0x7f08036a;

        public static int ic_lines_3_mode = 0x7f08036b;

        public static int ic_music_note = 0x7f080382;

        public static int ic_no_connection = 0x7f080385;

        public static int ic_notification = 0x7f080386;

        public static int ic_profile = 0x7f08039c;

        public static int ic_settings = 0x7f0803bb;

        public static int ic_settings_2 = 0x7f0803bc;

        public static int ic_smiling_face = 0x7f0803c2;

        public static int ic_sound_off = 0x7f0803c5;

        public static int ic_sound_on = 0x7f0803c6;

        public static int ic_web_to_web_subscription = 0x7f0803d1;

        public static int img_challenge_brain = 0x7f080660;

        public static int img_challenge_head = 0x7f080662;

        public static int img_level_complete_stars = 0x7f08068f;

        public static int img_rate_app_logo = 0x7f080692;

        public static int img_splash_logo = 0x7f0806a4;

        public static int selector_navigation_color = 0x7f0807f2;

        public static int subscription_pen = 0x7f0807f4;

        private drawable() {
        }
    }

    public static final class id {

        public static int add_coins_button = 0x7f0a0052;

        public static int animation_view = 0x7f0a0096;

        public static int back_frame_layout = 0x7f0a00be;

        public static int background_fader_view = 0x7f0a00c1;

        public static int bottom_app_bar = 0x7f0a00ed;

        public static int bottom_frame_layout = 0x7f0a00ef;

        public static int bottom_navigation_view = 0x7f0a00f0;

        public static int brain_image_view = 0x7f0a00f8;

        public static int cancel_button = 0x7f0a0112;

        public static int cancel_constraint_layout = 0x7f0a0113;

        public static int cancel_reveal_image_view = 0x7f0a0114;

        public static int cancel_text_view = 0x7f0a0115;

        public static int cards_recycler_view = 0x7f0a0116;

        public static int claim_constraint_layout = 0x7f0a0137;

        public static int claim_offer_color_press_panel_view = 0x7f0a0138;

        public static int close_image_view = 0x7f0a014e;

        public static int coin_balance_text_view = 0x7f0a0151;

        public static int coin_image_view = 0x7f0a0155;

        public static int coming_soon_description_text_view = 0x7f0a016b;

        public static int coming_soon_title_text_view = 0x7f0a016c;

        public static int container = 0x7f0a0172;

        public static int content_web_view = 0x7f0a0179;

        public static int continue_button = 0x7f0a017b;

        public static int description_text_view = 0x7f0a0193;

        public static int dev_console_constraint_layout = 0x7f0a019a;

        public static int earn_coin_image_view = 0x7f0a01cb;

        public static int earn_coins_constraint_layout = 0x7f0a01cc;

        public static int feedback_reward_text_view = 0x7f0a0227;

        public static int go_back_button = 0x7f0a0261;

        public static int header_panel_view = 0x7f0a026f;

        public static int header_title_text_view = 0x7f0a0271;

        public static int home_fragment_container_view = 0x7f0a0278;

        public static int label_1_text_view = 0x7f0a0348;

        public static int label_2_text_view = 0x7f0a0349;

        public static int level_complete_stars_animation_view = 0x7f0a0364;

        public static int logic_progress_constraint_layout = 0x7f0a037a;

        public static int logic_progress_guideline = 0x7f0a037b;

        public static int logic_progress_text_view = 0x7f0a037c;

        public static int logo_image_view = 0x7f0a037e;

        public static int manage_subscription_constraint_layout = 0x7f0a0380;

        public static int math_progress_constraint_layout = 0x7f0a0397;

        public static int math_progress_guideline = 0x7f0a0398;

        public static int math_progress_text_view = 0x7f0a0399;

        public static int memory_progress_constraint_layout = 0x7f0a0456;

        public static int memory_progress_guideline = 0x7f0a0457;

        public static int memory_progress_text_view = 0x7f0a0458;

        public static int message_text_view = 0x7f0a045c;

        public static int multi_tasking_progress_constraint_layout = 0x7f0a0485;

        public static int multi_tasking_progress_guideline = 0x7f0a0486;

        public static int multi_tasking_progress_text_view = 0x7f0a0487;

        public static int my_progress_label_text_view = 0x7f0a048c;

        public static int no_internet_constraint_layout = 0x7f0a04c0;

        public static int no_internet_image_view = 0x7f0a04c1;

        public static int offer_group = 0x7f0a04ca;

        public static int offer_rewarded_image_view = 0x7f0a04cb;

        public static int offer_subtitle_text_view = 0x7f0a04cc;

        public static int offer_title_text_view = 0x7f0a04cd;

        public static int ok_button = 0x7f0a04d1;

        public static int open_library_text_view = 0x7f0a04d8;

        public static int play_other_games_color_press_panel_view = 0x7f0a04f2;

        public static int preloader_frame_layout = 0x7f0a04f8;

        public static int preloader_lottie_animation_view = 0x7f0a04f9;

        public static int privacy_constraint_layout = 0x7f0a04fe;

        public static int progress_bar = 0x7f0a0506;

        public static int rate_color_press_panel_view = 0x7f0a0518;

        public static int rate_message_linear_layout = 0x7f0a0519;

        public static int rate_us_constraint_layout = 0x7f0a051a;

        public static int reward_constraint_layout = 0x7f0a0538;

        public static int reward_text_view = 0x7f0a053a;

        public static int root_constraint_layout = 0x7f0a0549;

        public static int settings_frame_layout = 0x7f0a0568;

        public static int small_coin_image_view = 0x7f0a057c;

        public static int solve_all_puzzles_button = 0x7f0a0583;

        public static int start_constraint_layout = 0x7f0a05af;

        public static int start_text_view = 0x7f0a05b3;

        public static int subtitle_text_view = 0x7f0a05be;

        public static int support_constraint_layout = 0x7f0a05c1;

        public static int terms_of_use_constraint_layout = 0x7f0a05d3;

        public static int title_text_view = 0x7f0a05fc;

        public static int top_margin_view = 0x7f0a0607;

        public static int total_progress_constraint_layout = 0x7f0a0609;

        public static int total_progress_label_text_view = 0x7f0a060a;

        public static int total_progress_text_view = 0x7f0a060b;

        public static int trigger_daily_reward_button = 0x7f0a0618;

        public static int try_again_button = 0x7f0a0619;

        public static int try_again_color_press_panel_view = 0x7f0a061a;

        public static int unlock_all_puzzles_button = 0x7f0a0636;

        public static int unlock_games_button = 0x7f0a0638;

        public static int unsubscribe_button = 0x7f0a063b;

        public static int workout_streak_label_text_view = 0x7f0a066b;

        public static int workout_streak_text_view = 0x7f0a066c;

        private id() {
        }
    }

    public static final class layout {

        public static int activity_main = 0x7f0d001d;

        public static int fragment_coming_soon = 0x7f0d00f5;

        public static int fragment_dev_console = 0x7f0d00f6;

        public static int fragment_dialog_cancel_subscription = 0x7f0d00f7;

        public static int fragment_dialog_cancel_subscription_failure = 0x7f0d00f8;

        public static int fragment_dialog_cancel_subscription_success = 0x7f0d00f9;

        public static int fragment_dialog_coins_added_feedback = 0x7f0d00fc;

        public static int fragment_dialog_earn_coins = 0x7f0d00fe;

        public static int fragment_dialog_manage_subscription = 0x7f0d0102;

        public static int fragment_dialog_no_connection = 0x7f0d0103;

        public static int fragment_dialog_preloader = 0x7f0d0104;

        public static int fragment_dialog_progress = 0x7f0d0105;

        public static int fragment_dialog_rate_app = 0x7f0d0108;

        public static int fragment_home = 0x7f0d010f;

        public static int fragment_home_library = 0x7f0d0110;

        public static int fragment_home_profile = 0x7f0d0111;

        public static int fragment_settings = 0x7f0d011f;

        public static int fragment_splash = 0x7f0d0120;

        public static int fragment_web_view = 0x7f0d0122;

        public static int item_home_card_challenge = 0x7f0d013f;

        public static int item_home_card_coins_balance = 0x7f0d0140;

        public static int item_home_card_game = 0x7f0d0141;

        public static int item_home_card_group_header = 0x7f0d0142;

        private layout() {
        }
    }

    public static final class mipmap {

        public static int ic_launcher = 0x7f0f0000;

        public static int ic_launcher_foreground = 0x7f0f0001;

        public static int ic_launcher_round = 0x7f0f0002;

        private mipmap() {
        }
    }

    public static final class string {

        public static int ad_mob_app_id = 0x7f12001d;

        public static int all_games = 0x7f120058;

        public static int app_name = 0x7f120067;

        public static int brain_is_full = 0x7f1200a4;

        public static int brainup = 0x7f1200a5;

        public static int cancel = 0x7f1200ac;

        public static int cancel_subscription = 0x7f1200ad;

        public static int cancellation_failed = 0x7f1200ae;

        public static int challenge = 0x7f1200af;

        public static int check_your_internet_connection_and_then_try_again = 0x7f1200b4;

        public static int claim = 0x7f1200b6;

        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f1200bd;

        public static int coming_soon = 0x7f1200d5;

        public static int coming_soon_description = 0x7f1200d6;

        public static int coming_soon_play_other_games = 0x7f1200d7;

        public static int coming_soon_title = 0x7f1200d8;

        public static int continue_playing = 0x7f1200f0;

        public static int default_web_client_id = 0x7f1200f4;

        public static int dev_console = 0x7f1200f7;

        public static int do_you_want_to_cancel_your_subscription = 0x7f120103;

        public static int draw_to_save = 0x7f12010b;

        public static int facebook_app_id = 0x7f120160;

        public static int facebook_client_token = 0x7f120161;

        public static int free_coin = 0x7f120173;

        public static int free_game = 0x7f120174;

        public static int games = 0x7f12017a;

        public static int gcm_defaultSenderId = 0x7f12017b;

        public static int go_back = 0x7f12017c;

        public static int google_api_key = 0x7f12017d;

        public static int google_app_id = 0x7f12017e;

        public static int google_crash_reporting_api_key = 0x7f12017f;

        public static int google_storage_bucket = 0x7f120180;

        public static int home = 0x7f120185;

        public static int leave_a_review = 0x7f1201a6;

        public static int lines_is_so_young = 0x7f1201b4;

        public static int lines_recently_appeared_in_the_play_store_and_needs_few_nice_reviews_it_motivates_us_to_make_it_better = 0x7f1201b5;

        public static int loading_short_video = 0x7f1201b6;

        public static int locked = 0x7f1201b7;

        public static int logic = 0x7f1201ba;

        public static int make_it_x2 = 0x7f1201d1;

        public static int manage_subscription = 0x7f1201d2;

        public static int math = 0x7f1201e8;

        public static int memory = 0x7f12020c;

        public static int most_popular = 0x7f120230;

        public static int multi_tasking = 0x7f120256;

        public static int my_progress = 0x7f120257;

        public static int next_challenge_in = 0x7f12025d;

        public static int next_try_after = 0x7f12025f;

        public static int no_i_don_t_care = 0x7f120261;

        public static int no_internet = 0x7f120262;

        public static int not_enough_coins = 0x7f120264;

        public static int ooops = 0x7f120276;

        public static int please_check_your_connection_and_try_again_later = 0x7f120286;

        public static int premium_subscription_is_active = 0x7f120287;

        public static int profile = 0x7f12028a;

        public static int project_id = 0x7f12028b;

        public static int purchase_error = 0x7f12028d;

        public static int rate_us = 0x7f120292;

        public static int relaxation = 0x7f120293;

        public static int settings = 0x7f1202aa;

        public static int shop = 0x7f1202ab;

        public static int slow_or_no_internet_connection_please_check_your_network_and_then_try_again = 0x7f1202ae;

        public static int start = 0x7f1202b0;

        public static int support = 0x7f1202b3;

        public static int take_a_daily_challenge = 0x7f1202b6;

        public static int test_yourself_and_get_coins = 0x7f1202ba;

        public static int total_progress = 0x7f1202c0;

        public static int try_again = 0x7f1202c4;

        public static int unsubscribe = 0x7f120364;

        public static int workout_streak = 0x7f12036a;

        public static int you_have_access_to_all_games_unlimited_hints_and_ad_free_experience = 0x7f120371;

        public static int you_ll_no_longer_have_access_to_all_games_unlimited_hints_and_ad_free_experience = 0x7f120374;

        public static int your_subscription_has_been_successfully_cancelled = 0x7f120377;

        private string() {
        }
    }

    public static final class style {

        public static int AppBottomSheetDialogTheme = 0x7f13000a;

        public static int AppModalStyle = 0x7f13002c;

        public static int CancelSubscriptionAnimation_Window = 0x7f130134;

        public static int CancelSubscriptionShapeAppearance = 0x7f130135;

        public static int CancelSubscriptionTheme = 0x7f130136;

        public static int CoinsFeedbackAnimation_Window = 0x7f13013f;

        public static int CoinsFeedbackTheme = 0x7f130140;

        public static int EarnCoinsAnimation_Window = 0x7f130152;

        public static int EarnCoinsTheme = 0x7f130153;

        public static int NoConnectionAnimation_Window = 0x7f1301ad;

        public static int NoConnectionTheme = 0x7f1301ae;

        public static int PreloaderAnimation_Window = 0x7f1301bf;

        public static int PreloaderTheme = 0x7f1301c0;

        public static int ProgressAnimation_Window = 0x7f1301c2;

        public static int ProgressTheme = 0x7f1301c3;

        public static int ThemeOverlay_AppTheme_BottomNavigationView = 0x7f130307;

        public static int Theme_Lines = 0x7f1302b4;

        private style() {
        }
    }

    public static final class xml {

        public static int backup_rules = 0x7f150003;

        public static int data_extraction_rules = 0x7f150005;

        public static int network_security_config = 0x7f15000a;

        private xml() {
        }
    }

    private R() {
    }
}
