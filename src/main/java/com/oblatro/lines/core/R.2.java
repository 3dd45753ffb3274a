/*
 * Holds the integer resource ids for this module's animations, attributes, colors, dimensions,
 * drawables, fonts, view ids, layouts, strings and styles, with one nested holder class per
 * resource kind. Other code passes these ints to platform lookups, as the binding classes below do
 * with layout and id values when they inflate and search views. The styleable group ties custom
 * view attributes together: each int array lists attribute ids, and each index field beside it
 * gives a position in that array for reading a value from obtained attributes. Every holder has
 * only static members and a private constructor, so none is ever instantiated.
 */
package com.oblatro.lines.core;

/**
 * The fields are plain static ints, not final constants, so they cannot be used as case labels in
 * a switch statement and are read at run time wherever they are used.
 */
public final class R {
  private R() {}

  /**
   * Animation resource ids, to be passed wherever an animation resource is expected; each value is
   * an id, not a loaded animation.
   */
  public static final class anim {
    public static int anim_in = 2130771980;

    public static int fade_in = 2130771997;

    public static int fade_out = 2130771998;

    public static int slide_in_up = 2130772003;

    public static int slide_out_down = 2130772004;

    private anim() {}
  }

  /**
   * Custom attribute ids; the same values appear again inside the styleable arrays, so an index
   * field only reads the right attribute while its array keeps these values in the same positions.
   */
  public static final class attr {
    /**
     * Same value as entry 0 of styleable.ColorPressPanelView, which
     * ColorPressPanelView_bottomLeftRadius reads.
     */
    public static int bottomLeftRadius = 2130968730;

    public static int bottomRightRadius = 2130968732;

    /**
     * Same value as entry 0 of styleable.NavigationPriceButton, read through
     * NavigationPriceButton_coinsBackground.
     */
    public static int coinsBackground = 2130968839;

    public static int cornerRadius = 2130968940;

    public static int icon = 2130969160;

    public static int iconBackground = 2130969161;

    /**
     * Same value as entry 3 of styleable.ColorPressPanelView, the slot read through
     * ColorPressPanelView_mainColor.
     */
    public static int mainColor = 2130969348;

    public static int shadowColor = 2130969560;

    public static int shadowDy = 2130969561;

    public static int topLeftRadius = 2130969795;

    public static int topRightRadius = 2130969796;

    private attr() {}
  }

  /**
   * Color resource ids; by name, the color_scheme_1_* and demo_* groups each have background,
   * figure, main and shadow members, and a value must still be resolved through the resources to
   * get a color.
   */
  public static final class color {
    public static int black = 2131099711;

    public static int color_bg = 2131099729;

    public static int color_bg_2 = 2131099730;

    public static int color_error = 2131099731;

    public static int color_scheme_1_bg1 = 2131099732;

    public static int color_scheme_1_bg2 = 2131099733;

    public static int color_scheme_1_figure = 2131099734;

    public static int color_scheme_1_main = 2131099735;

    public static int color_scheme_1_shadow = 2131099736;

    public static int color_success = 2131099737;

    public static int demo_bg_1 = 2131099766;

    public static int demo_bg_2 = 2131099767;

    public static int demo_figure = 2131099768;

    public static int demo_main = 2131099769;

    public static int demo_shadow = 2131099770;

    public static int primary_green = 2131100316;

    public static int purple_200 = 2131100323;

    public static int purple_500 = 2131100324;

    public static int purple_700 = 2131100325;

    public static int teal_200 = 2131100342;

    public static int teal_700 = 2131100343;

    public static int white = 2131100403;

    private color() {}
  }

  /**
   * Dimension resource ids for header, navigation button and proceed sizes; resolving one through
   * the resources gives a size for the current screen density, not a fixed pixel count.
   */
  public static final class dimen {
    public static int header_height = 2131165507;

    public static int header_shadow_height = 2131165508;

    public static int navigation_button_height = 2131165912;

    public static int navigation_button_margin_horizontal = 2131165913;

    public static int navigation_button_price_height = 2131165914;

    public static int navigation_button_size = 2131165915;

    public static int navigation_button_width = 2131165916;

    public static int proceed_height = 2131165935;

    public static int proceed_margin_bottom = 2131165936;

    public static int proceed_side_margin = 2131165937;

    public static int proceed_text_size = 2131165938;

    private dimen() {}
  }

  /**
   * Drawable resource ids for backgrounds, icons and feedback images; they are ids only, and a
   * view or the resources must load the image from them.
   */
  public static final class drawable {
    public static int banner_placeholder = 2131230959;

    public static int bg_ad_button = 2131230960;

    public static int bg_ad_orange = 2131230961;

    public static int bg_challenge_button_fader = 2131230971;

    public static int bg_close_green_ripple = 2131230981;

    public static int bg_coins_gradient = 2131230990;

    public static int bg_coins_root = 2131230991;

    public static int bg_dialog = 2131230994;

    public static int bg_dialog_rate_app = 2131230996;

    public static int bg_figures_pattern_colors = 2131230997;

    public static int bg_figures_pattern_monochrome = 2131230998;

    public static int bg_green_button_12dp = 2131231000;

    public static int bg_group_memory = 2131231002;

    public static int bg_horizontal_gradient_orange = 2131231006;

    public static int bg_infinity_gradient = 2131231007;

    public static int bg_navigation_button = 2131231012;

    public static int bg_puzzle_hint = 2131231025;

    public static int bg_ripple = 2131231031;

    public static int bg_round_outline_10dp = 2131231032;

    public static int bg_round_outline_12dp = 2131231033;

    public static int bg_round_outline_16dp = 2131231034;

    public static int bg_round_outline_20dp = 2131231035;

    public static int bg_round_outline_31dp = 2131231036;

    public static int bg_round_outline_6dp = 2131231037;

    public static int bg_round_outline_8dp = 2131231038;

    public static int bg_tip_button = 2131231045;

    public static int bg_tip_orange = 2131231046;

    public static int bg_transparent_button_12dp = 2131231047;

    public static int bg_tutorial_info = 2131231052;

    public static int bg_tutorial_info_demo = 2131231053;

    public static int bg_white_round_panel_8dp = 2131231055;

    public static int ic_arrow_navigation_left = 2131231217;

    public static int ic_arrow_navigation_right = 2131231218;

    public static int ic_arrow_right = 2131231219;

    public static int ic_back_arrow = 2131231221;

    public static int ic_blub = 2131231222;

    public static int ic_check_green_on_white = 2131231231;

    public static int ic_check_mark = 2131231232;

    public static int ic_close = 2131231237;

    public static int ic_coin = 2131231238;

    public static int ic_coin_success = 2131231239;

    public static int ic_coins_best_deal_pack = 2131231240;

    public static int ic_coins_biggest_pack = 2131231241;

    public static int ic_coins_medium_pack = 2131231242;

    public static int ic_coins_mini_pack = 2131231243;

    public static int ic_coins_small_pack = 2131231244;

    public static int ic_earn_coins = 2131231247;

    public static int ic_infinity = 2131231252;

    public static int ic_lock = 2131231257;

    public static int ic_next_puzzle = 2131231267;

    public static int ic_notification = 2131231269;

    public static int ic_play = 2131231270;

    public static int ic_play_puzzle = 2131231271;

    public static int ic_prev_puzzle = 2131231272;

    public static int ic_puzzle_tip = 2131231274;

    public static int ic_restart = 2131231275;

    public static int ic_right_shevron = 2131231276;

    public static int ic_star = 2131231286;

    public static int ic_tutorial_info = 2131231289;

    public static int ic_tutorial_info_2 = 2131231290;

    public static int ic_video = 2131231293;

    public static int img_feedback_failure = 2131231384;

    public static int img_feedback_success = 2131231385;

    public static int img_feedback_timeout = 2131231386;

    private drawable() {}
  }

  /**
   * Fourteen font resource ids for one family: seven weights, each with an upright and an italic
   * member, where nunito_sans_regular pairs with nunito_sans_italic.
   */
  public static final class font {
    public static int nunito_sans_black = 2131296256;

    public static int nunito_sans_black_italic = 2131296257;

    public static int nunito_sans_bold = 2131296258;

    public static int nunito_sans_bold_italic = 2131296259;

    public static int nunito_sans_extra_bold = 2131296260;

    public static int nunito_sans_extra_bold_italic = 2131296261;

    public static int nunito_sans_extra_light = 2131296262;

    public static int nunito_sans_extra_light_italic = 2131296263;

    public static int nunito_sans_italic = 2131296264;

    public static int nunito_sans_light = 2131296265;

    public static int nunito_sans_light_italic = 2131296266;

    public static int nunito_sans_regular = 2131296267;

    public static int nunito_sans_semi_bold = 2131296268;

    public static int nunito_sans_semi_bold_italic = 2131296269;

    private font() {}
  }

  /**
   * View ids; the binding classes search layouts for a subset of these, and when one is absent
   * they turn the id back into its resource name for the error message.
   */
  public static final class id {
    public static int back_frame_layout = 2131361971;

    public static int badge_background_1_view = 2131361976;

    public static int badge_background_2_view = 2131361977;

    public static int banner_constraint_layout = 2131361985;

    public static int banner_image_view = 2131361988;

    public static int button_image_view = 2131362020;

    public static int center_guideline = 2131362034;

    public static int coin_balance_text_view = 2131362102;

    public static int coin_image_view = 2131362103;

    public static int coins_constraint_layout = 2131362107;

    public static int color_press_panel_view = 2131362112;

    public static int demo_banner_view = 2131362157;

    public static int feedback_fade_view = 2131362290;

    public static int feedback_image_view = 2131362291;

    public static int feedback_reward_text_view = 2131362292;

    public static int game_price_image_view = 2131362319;

    public static int game_price_text_view = 2131362320;

    public static int header_panel_view = 2131362342;

    public static int infinity_background_1_view = 2131362369;

    public static int infinity_background_2_view = 2131362370;

    public static int infinity_constraint_layout = 2131362371;

    public static int infinity_image_view = 2131362372;

    public static int levels_recycler_view = 2131362416;

    public static int name_text_view = 2131362512;

    public static int play_or_lock_image_view = 2131362592;

    public static int preview_image_view = 2131362601;

    public static int price_text_view = 2131362604;

    public static int title_text_view = 2131362824;

    public static int unlock_game_constraint_layout = 2131363135;

    public static int unlock_game_text_view = 2131363136;

    private id() {}
  }

  /**
   * Layout resource ids; fragment_demo, item_puzzle_demo and item_unlock_game are inflated by the
   * three binding classes below.
   */
  public static final class layout {
    public static int fragment_demo = 2131558494;

    public static int item_puzzle_demo = 2131558588;

    public static int item_unlock_game = 2131558594;

    public static int view_navigation_button = 2131558792;

    private layout() {}
  }

  /**
   * String resource ids, resolved to text for the current configuration when read through the
   * resources.
   */
  public static final class string {
    public static int got_it = 2131886329;

    public static int how_to_play = 2131886332;

    public static int memory = 2131886396;

    public static int next = 2131886442;

    public static int privacy_policy = 2131886464;

    public static int terms_of_use = 2131886497;

    private string() {}
  }

  /**
   * Style resource ids, each applying a whole set of attribute values to a view at once.
   */
  public static final class style {
    public static int AdButton = 2131951616;

    public static int NextButton = 2131952010;

    public static int PreviousButton = 2131952029;

    public static int TipButton = 2131952445;

    private style() {}
  }

  /**
   * Attribute groups for two custom views: each int[] is passed when reading styled attributes,
   * and the result is read with the matching Name_attribute field, which is a position in that
   * array, not an attribute id.
   */
  public static final class styleable {
    /**
     * Eight attribute ids in ascending order; entry k is read through the index field whose value
     * is k, so index 3 selects 2130969348, the same value as attr.mainColor.
     */
    public static int[] ColorPressPanelView = {
      2130968730, 2130968732, 2130968940, 2130969348, 2130969560, 2130969561, 2130969795,
      2130969796
    };

    /**
     * Positions 0 to 7 below follow the array's order entry by entry, so reordering the array
     * without renumbering these would read the wrong attribute.
     */
    public static int ColorPressPanelView_bottomLeftRadius = 0;

    public static int ColorPressPanelView_bottomRightRadius = 1;

    /**
     * cornerRadius sits at index 2, between the bottom and top corner entries, because it is the
     * third entry in the array above.
     */
    public static int ColorPressPanelView_cornerRadius = 2;

    public static int ColorPressPanelView_mainColor = 3;

    public static int ColorPressPanelView_shadowColor = 4;

    /**
     * Index 5 holds 2130969561, the value of attr.shadowDy, one above shadowColor at index 4.
     */
    public static int ColorPressPanelView_shadowDy = 5;

    public static int ColorPressPanelView_topLeftRadius = 6;

    public static int ColorPressPanelView_topRightRadius = 7;

    /**
     * Three attribute ids in ascending order, matching coinsBackground, icon and iconBackground at
     * indices 0, 1 and 2 below.
     */
    public static int[] NavigationPriceButton = { 2130968839, 2130969160, 2130969161 };

    public static int NavigationPriceButton_coinsBackground = 0;

    public static int NavigationPriceButton_icon = 1;

    /**
     * Last valid index for this group; the array holds three entries, so any index above 2 would
     * fall outside it.
     */
    public static int NavigationPriceButton_iconBackground = 2;

    private styleable() {}
  }
}
