/*
 * Maps resource names to int ids for the package com.oblatro.lines, with one nested class per
 * resource kind: colors, dimensions, drawables, view ids, layouts, menus, launcher mipmaps,
 * strings, styles and xml files. Code reads a field such as R.layout.fragment_home and passes the
 * int to a resource lookup, which returns the actual layout, text or image. No value here is the
 * resource itself. The outer class and every nested class are final with private constructors, so
 * they serve only as namespaces for static int fields.
 */
package com.oblatro.lines;

/**
 * Holds no state of its own; its ten nested classes split the ids by resource kind, and each field
 * carries the same simple name as the resource it points to, so renaming a resource means
 * switching to the new field name wherever it is read.
 */
public final class R {
  /**
   * Private, so the holder cannot be instantiated; all access goes through the static fields of
   * the nested classes.
   */
  private R() {
  }

  /**
   * Holds one color id; the int names a color resource and is not an ARGB value, so it has to be
   * resolved through the resources before it can be drawn with.
   */
  public static final class color {
    /**
     * The field is static but not final, so it is not a constant expression: callers read it at
     * run time instead of copying the number, and it cannot be used as a case label in a switch,
     * so branch on it with if and else instead.
     */
    public static int ic_launcher_background = 2131099837;

    private color() {
    }
  }

  /**
   * Dimension ids for views named rate_app and young_loopad; each int names a dimension resource,
   * not a size in pixels, so the actual size is read through the resources at run time.
   */
  public static final class dimen {
    /**
     * rate_app_message_max_width and rate_app_title_text_size have consecutive ids, 2131165939 and
     * 2131165940, but being adjacent means nothing; refer to every id by its field name.
     */
    public static int rate_app_message_max_width = 2131165939;

    public static int rate_app_title_text_size = 2131165940;

    public static int young_loopad_action_button_horizontal_margin = 2131166102;

    public static int young_loopad_action_button_margin_top = 2131166103;

    public static int young_loopad_cancel_button_vertical_margin = 2131166104;

    public static int young_loopad_margin_top = 2131166105;

    public static int young_loopad_message_max_width = 2131166106;

    private dimen() {
    }
  }

  /**
   * Drawable ids, mostly for backgrounds (bg_), icons (ic_) and images (img_); the values rise in
   * the listed order but with gaps, so no id can be computed from another by adding an offset.
   */
  public static final class drawable {
    public static int bg_card_total_progress = 2131230967;

    public static int bg_challenge_button = 2131230968;

    public static int bg_challenge_button_2 = 2131230969;

    public static int bg_challenge_button_3 = 2131230970;

    /**
     * Example of such a gap: bg_challenge_button_3 is 2131230970 and the next listed id,
     * bg_challenge_start, is 2131230975, five higher rather than one.
     */
    public static int bg_challenge_start = 2131230975;

    public static int bg_challenge_timer = 2131230976;

    public static int bg_challenge_variant_2_ellipse_1 = 2131230977;

    public static int bg_challenge_variant_2_ellipse_2 = 2131230978;

    public static int bg_claim_game = 2131230979;

    public static int bg_close_ripple = 2131230982;

    public static int bg_coins = 2131230986;

    public static int bg_coming_soon_orange = 2131230992;

    public static int bg_demo_label = 2131230993;

    public static int bg_gray_oval_button = 2131230999;

    public static int bg_group_logic = 2131231001;

    public static int bg_group_relaxation = 2131231003;

    public static int bg_home_card_coin = 2131231005;

    public static int bg_more_games_coming_soon = 2131231011;

    public static int bg_no_connection_dialog = 2131231013;

    public static int bg_oval_outline = 2131231019;

    public static int bg_sale_big = 2131231039;

    public static int bg_sale_game = 2131231040;

    public static int bg_sale_game_logo = 2131231041;

    public static int bg_sale_small = 2131231042;

    public static int bg_try_demo = 2131231048;

    public static int bg_try_demo_discount = 2131231049;

    public static int bg_try_demo_discount_bg = 2131231050;

    public static int bg_try_it = 2131231051;

    /**
     * The gradient_ ids jump from 2131231051 for bg_try_it to 2131231215, a gap of 164, another
     * case where entries next to each other in this list are not next to each other in number.
     */
    public static int gradient_coming_soon = 2131231215;

    public static int gradient_unlock_all_games = 2131231216;

    public static int ic_arrow_top = 2131231220;

    public static int ic_challenge_locked = 2131231225;

    public static int ic_challenge_mode = 2131231226;

    public static int ic_challenge_wait = 2131231227;

    public static int ic_classic_mode = 2131231235;

    public static int ic_close = 2131231237;

    public static int ic_home_lock = 2131231250;

    public static int ic_library = 2131231254;

    public static int ic_lines_2_mode = 2131231255;

    public static int ic_lines_3_mode = 2131231256;

    public static int ic_music_note = 2131231266;

    public static int ic_no_connection = 2131231268;

    public static int ic_profile = 2131231273;

    public static int ic_settings = 2131231277;

    public static int ic_settings_2 = 2131231278;

    public static int ic_shopping_cart = 2131231279;

    public static int ic_smiling_face = 2131231283;

    public static int ic_sound_off = 2131231284;

    public static int ic_sound_on = 2131231285;

    public static int img_challenge_brain = 2131231379;

    public static int img_challenge_head = 2131231381;

    public static int img_home_card_brainstorm = 2131231388;

    public static int img_home_card_calculation = 2131231389;

    public static int img_home_card_drawing_calculation = 2131231390;

    public static int img_home_card_equivalent = 2131231391;

    public static int img_home_card_lines_1 = 2131231392;

    public static int img_home_card_lines_2 = 2131231393;

    public static int img_home_card_lines_3 = 2131231394;

    public static int img_home_card_memory_eclipse = 2131231395;

    public static int img_home_card_save_dude = 2131231396;

    public static int img_home_card_sequence = 2131231397;

    public static int img_level_complete_stars = 2131231398;

    public static int img_rate_app_logo = 2131231405;

    public static int img_splash_logo = 2131231406;

    /**
     * Although its name mentions color, this id sits in the drawable class, so it has to be
     * resolved as a drawable and not through a color lookup.
     */
    public static int selector_navigation_color = 2131231484;

    public static int subscription_pen = 2131231491;

    private drawable() {
    }
  }

  /**
   * View ids, used to find a view inside an inflated layout; only the id is held here, and which
   * view it matches depends on the layout tree it is looked up in.
   */
  public static final class id {
    public static int action_library = 2131361856;

    public static int action_profile = 2131361862;

    public static int action_shop = 2131361864;

    public static int add_coins_button = 2131361876;

    public static int animation_view = 2131361941;

    public static int arrow_image_view = 2131361963;

    public static int back_frame_layout = 2131361971;

    public static int bottom_app_bar = 2131362002;

    public static int bottom_color_press_panel_view = 2131362003;

    public static int bottom_navigation_view = 2131362005;

    public static int brain_image_view = 2131362012;

    public static int cancel_button = 2131362025;

    public static int cancel_constraint_layout = 2131362026;

    public static int cancel_reveal_image_view = 2131362027;

    public static int cancel_text_view = 2131362028;

    public static int cards_recycler_view = 2131362029;

    public static int challenge_wait_image_view = 2131362042;

    public static int claim_color_press_panel_view = 2131362089;

    public static int claim_constraint_layout = 2131362090;

    public static int close_image_view = 2131362100;

    public static int coin_balance_text_view = 2131362102;

    public static int coin_image_view = 2131362103;

    public static int coming_soon_description_text_view = 2131362123;

    public static int coming_soon_title_text_view = 2131362124;

    public static int container = 2131362131;

    public static int content_web_view = 2131362135;

    public static int demo_constraint_layout = 2131362158;

    public static int demo_text_view = 2131362159;

    public static int description_text_view = 2131362161;

    public static int dev_console_constraint_layout = 2131362170;

    public static int earn_coin_image_view = 2131362214;

    public static int earn_coins_constraint_layout = 2131362215;

    public static int earn_coins_image_view = 2131362216;

    public static int earn_coins_text_view = 2131362217;

    public static int fade_view = 2131362285;

    public static int feedback_reward_text_view = 2131362292;

    public static int first_enter_constraint_layout = 2131362297;

    public static int free_games_text_view = 2131362312;

    public static int game_card_view = 2131362315;

    public static int game_logo_image_view = 2131362318;

    public static int game_price_text_view = 2131362320;

    public static int game_title_text_view = 2131362321;

    public static int games_recycler_view = 2131362322;

    public static int head_background_1_image_view = 2131362336;

    public static int head_background_2_image_view = 2131362337;

    public static int head_image_view = 2131362338;

    public static int header_panel_view = 2131362342;

    public static int header_title_text_view = 2131362344;

    public static int home_fragment_container_view = 2131362350;

    public static int label_text_view = 2131362399;

    public static int level_complete_stars_animation_view = 2131362411;

    public static int lock_image_view = 2131362425;

    /**
     * The progress ids for logic, math, memory and multi_tasking come in sets of a
     * _constraint_layout, a _guideline and a _text_view with three consecutive values, for example
     * 2131362426 to 2131362428 for logic and 2131362453 to 2131362455 for math.
     */
    public static int logic_progress_constraint_layout = 2131362426;

    public static int logic_progress_guideline = 2131362427;

    public static int logic_progress_text_view = 2131362428;

    public static int logo_image_view = 2131362429;

    public static int math_progress_constraint_layout = 2131362453;

    public static int math_progress_guideline = 2131362454;

    public static int math_progress_text_view = 2131362455;

    public static int memory_progress_constraint_layout = 2131362461;

    public static int memory_progress_guideline = 2131362462;

    public static int memory_progress_text_view = 2131362463;

    public static int message_text_view = 2131362465;

    public static int multi_tasking_progress_constraint_layout = 2131362504;

    public static int multi_tasking_progress_guideline = 2131362505;

    public static int multi_tasking_progress_text_view = 2131362506;

    public static int my_progress_label_text_view = 2131362511;

    public static int new_price_text_view = 2131362540;

    public static int next_challenge_label_text_view = 2131362541;

    public static int no_internet_constraint_layout = 2131362553;

    public static int no_internet_image_view = 2131362554;

    public static int old_price_text_view = 2131362563;

    public static int open_library_text_view = 2131362568;

    public static int play_other_games_color_press_panel_view = 2131362593;

    public static int preloader_frame_layout = 2131362599;

    public static int preloader_lottie_animation_view = 2131362600;

    public static int privacy_constraint_layout = 2131362605;

    public static int progress_bar = 2131362614;

    public static int purchase_game_constraint_layout = 2131362623;

    public static int rate_color_press_panel_view = 2131362631;

    public static int rate_message_linear_layout = 2131362632;

    public static int rate_us_constraint_layout = 2131362633;

    public static int reward_constraint_layout = 2131362651;

    public static int reward_text_view = 2131362653;

    public static int root_constraint_layout = 2131362665;

    public static int sale_text_view = 2131362669;

    public static int settings_frame_layout = 2131362693;

    public static int small_coin_image_view = 2131362714;

    public static int solve_all_puzzles_button = 2131362721;

    public static int start_challenge_text_view = 2131362746;

    public static int start_constraint_layout = 2131362748;

    public static int start_game_color_press_panel_view = 2131362749;

    public static int start_game_group = 2131362750;

    public static int start_game_text_view = 2131362751;

    public static int start_text_view = 2131362752;

    public static int subtitle_text_view = 2131362761;

    public static int suggestions_recycler_view = 2131362764;

    public static int support_constraint_layout = 2131362766;

    public static int terms_of_use_constraint_layout = 2131362786;

    public static int title_text_view = 2131362824;

    public static int total_progress_constraint_layout = 2131362832;

    public static int total_progress_label_text_view = 2131362833;

    public static int total_progress_text_view = 2131362834;

    public static int trigger_daily_reward_button = 2131362846;

    public static int try_again_button = 2131362847;

    public static int try_again_color_press_panel_view = 2131362848;

    public static int try_demo_bg_view = 2131362849;

    public static int try_demo_constraint_layout = 2131362850;

    public static int try_demo_group = 2131362851;

    public static int try_demo_image_view = 2131362852;

    public static int try_demo_text_view = 2131362853;

    public static int try_demo_view = 2131362854;

    public static int try_it_constraint_layout = 2131362855;

    public static int try_it_text_view = 2131362856;

    /**
     * The numbering jumps here from 2131362856 for try_it_text_view to 2131363133, a gap of 277,
     * so the view ids are not a dense range either.
     */
    public static int unlock_all_puzzles_button = 2131363133;

    public static int unlock_games_button = 2131363137;

    public static int workout_streak_label_text_view = 2131363172;

    public static int workout_streak_text_view = 2131363173;

    /**
     * Private for the same reason as in the other holders: the class only groups static ids.
     */
    private id() {
    }
  }

  /**
   * Layout ids for the activity, fragment and item layouts; the int selects which layout is
   * inflated, and the views inside it are then found with values from the id class.
   */
  public static final class layout {
    public static int activity_main = 2131558429;

    public static int fragment_coming_soon = 2131558493;

    public static int fragment_dev_console = 2131558495;

    public static int fragment_dialog_coins_added_feedback = 2131558499;

    public static int fragment_dialog_earn_coins = 2131558501;

    public static int fragment_dialog_game_suggestion = 2131558502;

    public static int fragment_dialog_no_connection = 2131558506;

    public static int fragment_dialog_preloader = 2131558507;

    public static int fragment_dialog_purchase_game = 2131558508;

    public static int fragment_dialog_rate_app = 2131558509;

    public static int fragment_dialog_sales = 2131558510;

    public static int fragment_dialog_unlock_game = 2131558512;

    public static int fragment_home = 2131558522;

    public static int fragment_home_library = 2131558523;

    public static int fragment_home_profile = 2131558524;

    public static int fragment_settings = 2131558556;

    public static int fragment_splash = 2131558557;

    public static int fragment_web_view = 2131558558;

    public static int item_game_sale = 2131558574;

    public static int item_game_suggestion = 2131558575;

    /**
     * The three challenge card variants have consecutive ids, 2131558576 to 2131558578; this class
     * holds no rule for choosing among them and only supplies the numbers.
     */
    public static int item_home_card_challenge_variant_1 = 2131558576;

    public static int item_home_card_challenge_variant_2 = 2131558577;

    public static int item_home_card_challenge_variant_3 = 2131558578;

    public static int item_home_card_coins_balance = 2131558579;

    public static int item_home_card_game = 2131558580;

    public static int item_home_card_group_header = 2131558581;

    private layout() {
    }
  }

  /**
   * A single menu id; it names a menu resource, not a view, and its value, 2131623936, falls
   * outside the band used by the view ids in the id class.
   */
  public static final class menu {
    public static int bottom_nav_menu = 2131623936;

    private menu() {
    }
  }

  /**
   * Launcher icon ids in three consecutive values, 2131689472 to 2131689474; as in the other
   * kinds, the int identifies the resource and not the image data.
   */
  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;

    private mipmap() {
    }
  }

  /**
   * String ids; each names a text resource and holds no text, so changing wording means editing
   * the resource, not this class, while renaming the resource renames the field.
   */
  public static final class string {
    public static int ad_mob_app_id = 2131886108;

    public static int app_name = 2131886170;

    public static int brainup = 2131886180;

    public static int cancel = 2131886183;

    public static int check_your_internet_connection_and_then_try_again = 2131886188;

    public static int claim = 2131886190;

    public static int claim_now = 2131886191;

    public static int claim_now_description = 2131886192;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886196;

    public static int coming_soon = 2131886220;

    public static int coming_soon_description = 2131886221;

    public static int coming_soon_play_other_games = 2131886222;

    public static int coming_soon_title = 2131886223;

    public static int default_web_client_id = 2131886244;

    public static int demo_finished = 2131886245;

    public static int dev_console = 2131886246;

    public static int draw_to_save = 2131886251;

    public static int earn_coins_description = 2131886253;

    public static int facebook_app_id = 2131886314;

    public static int facebook_client_token = 2131886315;

    public static int free_coin = 2131886321;

    public static int free_games = 2131886322;

    public static int gcm_defaultSenderId = 2131886323;

    public static int get_coins = 2131886324;

    public static int google_api_key = 2131886325;

    public static int google_app_id = 2131886326;

    public static int google_crash_reporting_api_key = 2131886327;

    public static int google_storage_bucket = 2131886328;

    public static int leave_a_review = 2131886336;

    public static int library = 2131886337;

    public static int lines_is_so_young = 2131886348;

    /**
     * Java puts no practical limit on identifier length, so this field keeps the full resource
     * key; the text that is shown still comes from the resource, not from the name.
     */
    public static int lines_recently_appeared_in_the_play_store_and_needs_few_nice_reviews_it_motivates_us_to_make_it_better = 2131886349;

    public static int loading_short_video = 2131886350;

    public static int locked = 2131886351;

    public static int logic = 2131886352;

    public static int math = 2131886388;

    public static int memory = 2131886396;

    public static int multi_tasking = 2131886437;

    public static int my_progress = 2131886438;

    public static int next_challenge_in = 2131886443;

    public static int next_try_after = 2131886444;

    public static int no_i_don_t_care = 2131886445;

    public static int no_internet = 2131886446;

    public static int not_enough_coins = 2131886448;

    public static int ooops = 2131886456;

    public static int play_demo = 2131886462;

    public static int profile = 2131886465;

    public static int project_id = 2131886466;

    public static int rate_us = 2131886469;

    public static int relaxation = 2131886470;

    public static int settings = 2131886484;

    public static int shop = 2131886485;

    public static int slow_or_no_internet_conncetion_please_check_your_network_and_then_try_again = 2131886487;

    public static int start = 2131886491;

    public static int support = 2131886494;

    public static int take_a_challenge = 2131886495;

    public static int take_a_daily_challenge = 2131886496;

    public static int test_yourself_and_get_coins = 2131886498;

    public static int total_progress = 2131886500;

    public static int try_again = 2131886501;

    public static int try_demo = 2131886502;

    /**
     * The numbering jumps from 2131886502 for try_demo to 2131886638 here, a gap of 136, so string
     * ids cannot be walked by counting up from one another.
     */
    public static int unlock_full_game = 2131886638;

    public static int workout_streak = 2131886643;

    private string() {
    }
  }

  /**
   * Style and theme ids, ordered by name rather than by value; each _Window entry is followed by
   * its Theme entry with the next number, for example 2131951928 and 2131951929 for the coins
   * feedback pair.
   */
  public static final class style {
    public static int AppBottomSheetDialogTheme = 2131951625;

    public static int AppModalStyle = 2131951659;

    public static int CoinsFeedbackAnimation_Window = 2131951928;

    public static int CoinsFeedbackTheme = 2131951929;

    public static int EarnCoinsAnimation_Window = 2131951939;

    public static int EarnCoinsTheme = 2131951940;

    public static int NoConnectionAnimation_Window = 2131952011;

    public static int NoConnectionTheme = 2131952012;

    public static int PreloaderAnimation_Window = 2131952027;

    public static int PreloaderTheme = 2131952028;

    public static int PurchaseGameAnimation_Window = 2131952030;

    public static int PurchaseGameTheme = 2131952031;

    /**
     * Listed before Theme_Lines because the character O sorts before the underscore, yet its
     * value, 2131952353, is higher than Theme_Lines at 2131952270; list position says nothing
     * about numeric order.
     */
    public static int ThemeOverlay_AppTheme_BottomNavigationView = 2131952353;

    public static int Theme_Lines = 2131952270;

    private style() {
    }
  }

  /**
   * Ids of the xml resources backup_rules, data_extraction_rules and network_security_config; the
   * int identifies the file, and its content is parsed through the resources when needed.
   */
  public static final class xml {
    public static int backup_rules = 2132082690;

    public static int data_extraction_rules = 2132082691;

    public static int network_security_config = 2132082693;

    /**
     * As with every other nested holder, the private constructor leaves static field access as the
     * only way to use the class.
     */
    private xml() {
    }
  }
}
