/*
 * Holds integer resource identifiers for the challenge screens, grouped by resource kind into
 * nested id, layout, drawable, string and style classes. This lets code refer to views, layouts,
 * images, texts and themes by name. The outer class and every nested class have private
 * constructors, so they serve only as static namespaces.
 */
package com.oblatro.lines.challenge;

public final class R {

  private R() {}

  /**
   * View identifiers used to find views in the challenge layouts. The fields are public static but
   * not final. The values are therefore read at runtime instead of being inlined into calling code
   * as compile-time constants.
   */
  public static final class id {

    private id() {}

    public static int challenge_banner_view = 2131362040;
    public static int challenge_end_fader_view = 2131362041;
    public static int timer_label_text_view = 2131362814;
    public static int timer_text_view = 2131362815;
    public static int background_pattern_image_view = 2131361975;
    public static int background_fader_image_view = 2131361973;
    public static int title_text_view = 2131362824;
    public static int message_text_view = 2131362465;
    public static int start_color_press_panel_view = 2131362747;
    public static int done_color_press_panel_view = 2131362199;
    public static int header_panel_view = 2131362342;
    public static int coin_image_view = 2131362103;
    public static int outcome_text_view = 2131362570;
    public static int confetti_animation_view = 2131362127;
    public static int feedback_image_view = 2131362291;
    public static int reward_text_view = 2131362653;
    public static int success_gradient_view = 2131362763;
    public static int success_constraint_layout = 2131362762;
    public static int failure_image_view = 2131362287;
    public static int complete_navigation_constraint_layout = 2131362125;
    public static int intro_1_text_view = 2131362388;
    public static int intro_2_text_view = 2131362389;
    public static int guideline_1 = 2131362334;
    public static int quit_button = 2131362629;
    public static int skip_challenge_puzzle_constraint_layout = 2131362704;
    public static int skip_image_view = 2131362705;
    public static int progress_constraint_layout = 2131362616;
    public static int progress_guideline = 2131362617;
    public static int puzzle_view = 2131362627;
    public static int done_text_view = 2131362200;
    public static int banner_image_view = 2131361988;
    public static int continue_button = 2131362137;
    public static int close_image_view = 2131362100;
    public static int start_text_view = 2131362752;
    public static int banner_constraint_layout = 2131361985;
  }

  /**
   * Layout resources: the challenge screen layout and the quit dialog layout.
   */
  public static final class layout {

    private layout() {}

    public static int fragment_challenge = 2131558486;
    public static int fragment_dialog_challenge_quit = 2131558496;
  }

  /**
   * Image and background resources, including the success and failure result images and the
   * progress bar's background and foreground layers.
   */
  public static final class drawable {

    private drawable() {}

    public static int img_challenge_success = 2131231382;
    public static int img_challenge_failure = 2131231380;

    public static int bg_challenge_fader = 2131230972;
    public static int bg_challenge_pattern = 2131230973;
    public static int bg_challenge_quit_dialog = 2131230974;
    public static int bg_lesson_progress_background = 2131231009;
    public static int bg_lesson_progress_foreground = 2131231010;
    public static int bg_success_gradient = 2131231044;
    public static int bg_skip_button = 2131231043;
  }

  /**
   * Text resources for the challenge flow. The field names only label the strings; the displayed
   * wording lives in the string resources themselves.
   */
  public static final class string {

    private string() {}

    public static int continue_challenge = 2131886242;
    public static int back_to_home = 2131886176;
    public static int quit_challenge = 2131886468;
    public static int start_challenge = 2131886492;
    public static int well_done = 2131886641;
    public static int yeah = 2131886676;
    public static int failed = 2131886316;
    public static int try_again = 2131886501;
    public static int quit = 2131886467;
    public static int challenge = 2131886184;
    public static int done = 2131886247;
    public static int you_have_limited_time_to_complete_each_figure = 2131886678;
    public static int you_will_loose_all_current_progress_and_next_challenge_will_be_available_in_12h =
        2131886679;
    public static int next_challenge_in = 2131886443;
    public static int earn_coins_with_challenge = 2131886254;
    public static int skip = 2131886486;
  }

  /**
   * Theme and window animation styles named for the challenge quit dialog.
   */
  public static final class style {

    private style() {}

    public static int ChallengeQuitTheme = 2131951925;
    public static int ChallengeQuitAnimation_Window = 2131951924;
  }
}
