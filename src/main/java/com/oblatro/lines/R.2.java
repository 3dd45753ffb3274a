/*
 * Holds int identifiers for the app's resources in the form of Android's standard R class, split
 * into nested classes by resource kind: colors, dimensions, drawables, view ids, layouts, launcher
 * icons, strings, styles and XML files. Every class here, outer and nested, is final, has a
 * private constructor and has only static fields, so it serves purely as a namespace. The fields
 * are public static but not final, so they are not compile-time constants. Each use reads the
 * field at run time, and none can be a case label in a switch statement.
 */
package com.oblatro.lines;

/**
 * Callers reach an entry through two levels, as in R.layout.fragment_home, so a name only has to
 * be unique within its own nested class.
 */
public final class R {

	/**
	 * Private so R cannot be instantiated; it carries no instance state, and each nested class
	 * below has its own private constructor for the same reason.
	 */
	private R() {
	}

	/**
	 * Color entries: one for the launcher icon background and four named after palette shades.
	 */
	public static final class color {
		/**
		 * Shares the ic_launcher stem with the mipmap entries but sits in color, so it is a
		 * separate field with its own value.
		 */
		public static int ic_launcher_background = 2131099870;
		public static int purple_500 = 2131100446;
		public static int purple_700 = 2131100447;
		public static int teal_200 = 2131100462;
		public static int teal_700 = 2131100463;

		private color() {
		}
	}

	/**
	 * Dimension entries: two with the rate_app prefix and five with the young_loopad prefix,
	 * covering margins, a title text size and maximum message widths.
	 */
	public static final class dimen {
		public static int rate_app_message_max_width = 2131166168;
		public static int rate_app_title_text_size = 2131166169;
		public static int young_loopad_action_button_horizontal_margin = 2131166207;
		public static int young_loopad_action_button_margin_top = 2131166208;
		public static int young_loopad_cancel_button_vertical_margin = 2131166209;
		public static int young_loopad_margin_top = 2131166210;
		public static int young_loopad_message_max_width = 2131166211;

		private dimen() {
		}
	}

	/**
	 * Drawable entries, listed in name order: bg_ backgrounds, gradient_ fills, ic_ icons, img_
	 * images, one selector and one other. Paired icons such as ic_sound_on and ic_sound_off, or
	 * ic_home and ic_home_lock, are separate fields, so switching between them means picking a
	 * different field rather than changing a state.
	 */
	public static final class drawable {
		public static int bg_card_total_progress = 2131230989;
		public static int bg_challenge_button = 2131230990;
		public static int bg_challenge_start = 2131230996;
		public static int bg_challenge_timer = 2131230999;
		public static int bg_close_ripple = 2131231005;
		public static int bg_coins = 2131231010;
		public static int bg_coming_soon_orange = 2131231016;
		public static int bg_dialog_manage_subscription = 2131231020;
		public static int bg_gray_oval_button = 2131231035;
		public static int bg_group_logic = 2131231040;
		public static int bg_group_relaxation = 2131231041;
		public static int bg_home_card_coin = 2131231043;
		public static int bg_home_card_game = 2131231044;
		public static int bg_more_games_coming_soon = 2131231048;
		public static int bg_no_connection_dialog = 2131231053;
		public static int bg_oval_outline = 2131231054;
		public static int bg_try_demo_discount = 2131231090;
		public static int bg_try_it = 2131231092;
		public static int gradient_coming_soon = 2131231378;
		public static int gradient_unlock_all_games = 2131231379;
		public static int ic_challenge = 2131231413;
		public static int ic_challenge_locked = 2131231416;
		public static int ic_challenge_mode = 2131231417;
		public static int ic_classic_mode = 2131231422;
		public static int ic_close = 2131231424;
		public static int ic_game_controller = 2131231479;
		public static int ic_home = 2131231483;
		public static int ic_home_lock = 2131231484;
		public static int ic_lines_2_mode = 2131231490;
		public static int ic_lines_3_mode = 2131231491;
		public static int ic_music_note = 2131231514;
		public static int ic_no_connection = 2131231517;
		public static int ic_notification = 2131231518;
		public static int ic_profile = 2131231541;
		public static int ic_settings = 2131231572;
		public static int ic_settings_2 = 2131231573;
		public static int ic_smiling_face = 2131231579;
		public static int ic_sound_off = 2131231582;
		public static int ic_sound_on = 2131231583;
		public static int ic_web_to_web_subscription = 2131231594;
		public static int img_challenge_brain = 2131232238;
		public static int img_challenge_head = 2131232240;
		public static int img_level_complete_stars = 2131232285;
		public static int img_rate_app_logo = 2131232288;
		public static int img_splash_logo = 2131232306;
		public static int selector_navigation_color = 2131232638;
		public static int subscription_pen = 2131232640;

		private drawable() {
		}
	}

	/**
	 * Id entries, each named for the widget type it ends with, such as text view, button,
	 * constraint layout or guideline. The logic, math, memory and multi_tasking progress entries
	 * each come as a set of three: a constraint layout, a guideline and a text view. The
	 * total_progress set has a label text view in place of the guideline.
	 */
	public static final class id {
		public static int add_coins_button = 2131361880;
		public static int animation_view = 2131361951;
		public static int back_frame_layout = 2131361992;
		public static int background_fader_view = 2131361995;
		public static int bottom_app_bar = 2131362030;
		public static int bottom_frame_layout = 2131362032;
		public static int bottom_navigation_view = 2131362033;
		public static int brain_image_view = 2131362041;
		public static int cancel_button = 2131362064;
		public static int cancel_constraint_layout = 2131362065;
		public static int cancel_reveal_image_view = 2131362066;
		public static int cancel_text_view = 2131362067;
		public static int cards_recycler_view = 2131362068;
		public static int claim_constraint_layout = 2131362101;
		public static int claim_offer_color_press_panel_view = 2131362102;
		public static int close_image_view = 2131362120;
		public static int coin_balance_text_view = 2131362123;
		public static int coin_image_view = 2131362127;
		public static int coming_soon_description_text_view = 2131362149;
		public static int coming_soon_title_text_view = 2131362150;
		public static int container = 2131362156;
		public static int content_web_view = 2131362162;
		public static int continue_button = 2131362164;
		public static int description_text_view = 2131362190;
		/**
		 * Shares the dev_console stem with a layout entry and a string entry; they are three
		 * distinct fields in different classes with different values.
		 */
		public static int dev_console_constraint_layout = 2131362197;
		public static int earn_coin_image_view = 2131362245;
		public static int earn_coins_constraint_layout = 2131362246;
		public static int feedback_reward_text_view = 2131362329;
		public static int go_back_button = 2131362382;
		public static int header_panel_view = 2131362396;
		public static int header_title_text_view = 2131362398;
		public static int home_fragment_container_view = 2131362405;
		public static int label_1_text_view = 2131362522;
		public static int label_2_text_view = 2131362523;
		public static int level_complete_stars_animation_view = 2131362550;
		public static int logic_progress_constraint_layout = 2131362570;
		public static int logic_progress_guideline = 2131362571;
		public static int logic_progress_text_view = 2131362572;
		public static int logo_image_view = 2131362574;
		public static int manage_subscription_constraint_layout = 2131362578;
		public static int math_progress_constraint_layout = 2131362601;
		public static int math_progress_guideline = 2131362602;
		public static int math_progress_text_view = 2131362603;
		public static int memory_progress_constraint_layout = 2131362786;
		public static int memory_progress_guideline = 2131362787;
		public static int memory_progress_text_view = 2131362788;
		public static int message_text_view = 2131362792;
		public static int multi_tasking_progress_constraint_layout = 2131362834;
		public static int multi_tasking_progress_guideline = 2131362835;
		public static int multi_tasking_progress_text_view = 2131362836;
		public static int my_progress_label_text_view = 2131362841;
		public static int no_internet_constraint_layout = 2131362890;
		public static int no_internet_image_view = 2131362891;
		public static int offer_group = 2131362900;
		public static int offer_rewarded_image_view = 2131362901;
		public static int offer_subtitle_text_view = 2131362902;
		public static int offer_title_text_view = 2131362903;
		public static int ok_button = 2131362904;
		public static int open_library_text_view = 2131362911;
		public static int play_other_games_color_press_panel_view = 2131362940;
		public static int preloader_frame_layout = 2131362946;
		public static int preloader_lottie_animation_view = 2131362947;
		public static int privacy_constraint_layout = 2131362951;
		public static int progress_bar = 2131362959;
		public static int rate_color_press_panel_view = 2131362976;
		public static int rate_message_linear_layout = 2131362977;
		public static int rate_us_constraint_layout = 2131362978;
		public static int reward_constraint_layout = 2131363007;
		public static int reward_text_view = 2131363009;
		public static int root_constraint_layout = 2131363024;
		public static int settings_frame_layout = 2131363056;
		public static int small_coin_image_view = 2131363078;
		public static int solve_all_puzzles_button = 2131363085;
		public static int start_constraint_layout = 2131363129;
		public static int start_text_view = 2131363133;
		public static int subtitle_text_view = 2131363143;
		public static int support_constraint_layout = 2131363146;
		public static int terms_of_use_constraint_layout = 2131363165;
		public static int title_text_view = 2131363206;
		public static int top_margin_view = 2131363215;
		public static int total_progress_constraint_layout = 2131363217;
		public static int total_progress_label_text_view = 2131363218;
		public static int total_progress_text_view = 2131363219;
		public static int trigger_daily_reward_button = 2131363232;
		public static int try_again_button = 2131363233;
		public static int try_again_color_press_panel_view = 2131363234;
		public static int unlock_all_puzzles_button = 2131363550;
		public static int unlock_games_button = 2131363552;
		public static int unsubscribe_button = 2131363555;
		public static int workout_streak_label_text_view = 2131363590;
		public static int workout_streak_text_view = 2131363591;

		private id() {
		}
	}

	/**
	 * Layout entries: one activity, fragment_ screens, ten fragment_dialog_ dialogs and four
	 * item_home_card_ entries. The cancel-subscription flow alone has three dialog layouts: the
	 * prompt, a failure result and a success result.
	 */
	public static final class layout {
		public static int activity_main = 2131558430;
		public static int fragment_coming_soon = 2131558541;
		public static int fragment_dev_console = 2131558542;
		public static int fragment_dialog_cancel_subscription = 2131558543;
		public static int fragment_dialog_cancel_subscription_failure = 2131558544;
		public static int fragment_dialog_cancel_subscription_success = 2131558545;
		public static int fragment_dialog_coins_added_feedback = 2131558548;
		public static int fragment_dialog_earn_coins = 2131558550;
		public static int fragment_dialog_manage_subscription = 2131558554;
		public static int fragment_dialog_no_connection = 2131558555;
		public static int fragment_dialog_preloader = 2131558556;
		public static int fragment_dialog_progress = 2131558557;
		public static int fragment_dialog_rate_app = 2131558560;
		public static int fragment_home = 2131558567;
		public static int fragment_home_library = 2131558568;
		public static int fragment_home_profile = 2131558569;
		public static int fragment_settings = 2131558583;
		public static int fragment_splash = 2131558584;
		public static int fragment_web_view = 2131558586;
		public static int item_home_card_challenge = 2131558611;
		public static int item_home_card_coins_balance = 2131558612;
		public static int item_home_card_game = 2131558613;
		public static int item_home_card_group_header = 2131558614;

		private layout() {
		}
	}

	/**
	 * Launcher icon entries: the plain icon, its foreground layer and a round variant.
	 */
	public static final class mipmap {
		public static int ic_launcher = 2131689472;
		public static int ic_launcher_foreground = 2131689473;
		public static int ic_launcher_round = 2131689474;

		private mipmap() {
		}
	}

	/**
	 * String entries. Most are named after their text in lower snake case, and the longest spell
	 * out a whole sentence, so changing a text's resource name changes its field name and every
	 * reference to it. Others, such as project_id and default_web_client_id, name identifiers and
	 * keys rather than display text.
	 */
	public static final class string {
		public static int ad_mob_app_id = 2131886110;
		public static int all_games = 2131886165;
		public static int app_name = 2131886179;
		public static int brain_is_full = 2131886244;
		public static int brainup = 2131886245;
		public static int cancel = 2131886252;
		public static int cancel_subscription = 2131886253;
		public static int cancellation_failed = 2131886254;
		public static int challenge = 2131886255;
		public static int check_your_internet_connection_and_then_try_again = 2131886260;
		public static int claim = 2131886262;
		public static int com_google_firebase_crashlytics_mapping_file_id = 2131886270;
		public static int coming_soon = 2131886294;
		public static int coming_soon_description = 2131886295;
		public static int coming_soon_play_other_games = 2131886296;
		public static int coming_soon_title = 2131886297;
		public static int continue_playing = 2131886320;
		public static int default_web_client_id = 2131886324;
		/**
		 * Same stem as the dev_console layout and the dev_console_constraint_layout id, but a
		 * string entry with its own value.
		 */
		public static int dev_console = 2131886327;
		public static int do_you_want_to_cancel_your_subscription = 2131886336;
		public static int draw_to_save = 2131886343;
		public static int facebook_app_id = 2131886428;
		public static int facebook_client_token = 2131886429;
		public static int free_coin = 2131886444;
		public static int free_game = 2131886445;
		public static int games = 2131886451;
		public static int gcm_defaultSenderId = 2131886452;
		public static int go_back = 2131886454;
		public static int google_api_key = 2131886455;
		public static int google_app_id = 2131886456;
		public static int google_crash_reporting_api_key = 2131886457;
		public static int google_storage_bucket = 2131886458;
		public static int home = 2131886461;
		public static int leave_a_review = 2131886486;
		public static int lines_is_so_young = 2131886500;
		public static int lines_recently_appeared_in_the_play_store_and_needs_few_nice_reviews_it_motivates_us_to_make_it_better = 2131886501;
		public static int loading_short_video = 2131886503;
		public static int locked = 2131886504;
		public static int logic = 2131886505;
		public static int make_it_x2 = 2131886528;
		public static int manage_subscription = 2131886529;
		public static int math = 2131886551;
		public static int memory = 2131886586;
		public static int most_popular = 2131886621;
		public static int multi_tasking = 2131886659;
		public static int my_progress = 2131886660;
		public static int next_challenge_in = 2131886666;
		public static int next_try_after = 2131886668;
		public static int no_i_don_t_care = 2131886670;
		public static int no_internet = 2131886671;
		public static int not_enough_coins = 2131886672;
		public static int ooops = 2131886689;
		public static int please_check_your_connection_and_try_again_later = 2131886705;
		public static int premium_subscription_is_active = 2131886707;
		public static int profile = 2131886710;
		public static int project_id = 2131886711;
		public static int purchase_error = 2131886715;
		public static int rate_us = 2131886720;
		public static int relaxation = 2131886722;
		public static int settings = 2131886746;
		public static int shop = 2131886747;
		public static int slow_or_no_internet_connection_please_check_your_network_and_then_try_again = 2131886757;
		public static int start = 2131886759;
		public static int support = 2131886762;
		public static int take_a_daily_challenge = 2131886764;
		public static int test_yourself_and_get_coins = 2131886767;
		public static int total_progress = 2131886774;
		public static int try_again = 2131886778;
		public static int unsubscribe = 2131886936;
		public static int workout_streak = 2131886942;
		public static int you_have_access_to_all_games_unlimited_hints_and_ad_free_experience = 2131886952;
		public static int you_ll_no_longer_have_access_to_all_games_unlimited_hints_and_ad_free_experience = 2131886955;
		public static int your_subscription_has_been_successfully_cancelled = 2131886958;

		private string() {
		}
	}

	/**
	 * Style entries. Six dialogs each have a pair made of a Theme and a matching Animation_Window
	 * entry: CancelSubscription, CoinsFeedback, EarnCoins, NoConnection, Preloader and Progress.
	 * CancelSubscription also has a ShapeAppearance entry.
	 */
	public static final class style {
		public static int AppBottomSheetDialogTheme = 2131951626;
		public static int AppModalStyle = 2131951660;
		public static int CancelSubscriptionAnimation_Window = 2131951924;
		public static int CancelSubscriptionShapeAppearance = 2131951925;
		public static int CancelSubscriptionTheme = 2131951926;
		public static int CoinsFeedbackAnimation_Window = 2131951935;
		public static int CoinsFeedbackTheme = 2131951936;
		public static int EarnCoinsAnimation_Window = 2131951947;
		public static int EarnCoinsTheme = 2131951948;
		public static int NoConnectionAnimation_Window = 2131952040;
		public static int NoConnectionTheme = 2131952041;
		public static int PreloaderAnimation_Window = 2131952058;
		public static int PreloaderTheme = 2131952059;
		public static int ProgressAnimation_Window = 2131952061;
		public static int ProgressTheme = 2131952062;
		public static int ThemeOverlay_AppTheme_BottomNavigationView = 2131952387;
		public static int Theme_Lines = 2131952304;

		private style() {
		}
	}

	/**
	 * XML resource entries, by name: backup rules, data extraction rules and a network security
	 * configuration.
	 */
	public static final class xml {
		public static int backup_rules = 2132082690;
		public static int data_extraction_rules = 2132082691;
		public static int network_security_config = 2132082694;

		private xml() {
		}
	}
}
