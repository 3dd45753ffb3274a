/*
 * Holds integer resource identifiers for the onboarding package, grouped into nested classes by
 * resource type: dimensions, drawables, view ids, layouts and strings. Code names a resource
 * through a field such as R.layout.fragment_onboarding_static and passes the int to Android APIs
 * that resolve it. Every field is public static but not final, so the values are read at run time
 * instead of being inlined as constants, and none of them can be used as a switch case label.
 */
package com.oblatro.lines.onboarding;

public final class R {
  /**
   * The private constructor here and in each nested class prevents instances; these classes carry
   * only static fields.
   */
  private R() {}

  /**
   * Dimension ids for the clever_1 onboarding screen: the logo and message bottom margins, the
   * message text size and the logo height on slide 5.
   */
  public static final class dimen {
    private dimen() {}

    /**
     * Fields are mutable, so assigning one would change which resource every later lookup through
     * it resolves to.
     */
    public static int clever_1_logo_margin_bottom = 2131165315;

    public static int clever_1_message_margin_bottom = 2131165316;

    public static int clever_1_message_text_size = 2131165317;

    public static int clever_1_slide_5_logo_height = 2131165318;
  }

  /**
   * Drawable ids: five slide backgrounds, border and solid proceed backgrounds, check icons in
   * empty, green and orange filled forms plus a check mark, and onboarding illustrations.
   */
  public static final class drawable {
    private drawable() {}

    public static int bg_onboarding_clever_slide_1 = 2131231014;

    public static int bg_onboarding_clever_slide_2 = 2131231015;

    public static int bg_onboarding_clever_slide_3 = 2131231016;

    public static int bg_onboarding_clever_slide_4 = 2131231017;

    public static int bg_onboarding_clever_slide_5 = 2131231018;

    public static int bg_proceed_border = 2131231023;

    public static int bg_proceed_solid = 2131231024;

    public static int ic_check_empty = 2131231228;

    public static int ic_check_filled_green = 2131231229;

    public static int ic_check_filled_orange = 2131231230;

    public static int ic_check_mark_2 = 2131231233;

    public static int img_onboarding_clever_challenge = 2131231399;

    public static int img_onboarding_clever_draw = 2131231400;

    public static int img_onboarding_clever_puzzles = 2131231401;

    public static int img_onboarding_slide_1 = 2131231402;

    public static int img_onboarding_slide_2 = 2131231403;

    public static int img_onboarding_slide_3 = 2131231404;
  }

  /**
   * View ids. Groups choice_1 to choice_7 each name the same five views (background, check image,
   * check mark image, constraint layout and text), so code that handles a choice by its number has
   * to pick all five ids from the matching group.
   */
  public static final class id {
    private id() {}

    public static int background_image_view = 2131361974;

    public static int background_pattern_image_view = 2131361975;

    public static int choice_1_background_view = 2131362052;

    public static int choice_1_check_image_view = 2131362053;

    public static int choice_1_check_mark_image_view = 2131362054;

    public static int choice_1_constraint_layout = 2131362055;

    public static int choice_1_text_view = 2131362056;

    public static int choice_2_background_view = 2131362057;

    public static int choice_2_check_image_view = 2131362058;

    public static int choice_2_check_mark_image_view = 2131362059;

    public static int choice_2_constraint_layout = 2131362060;

    public static int choice_2_text_view = 2131362061;

    public static int choice_3_background_view = 2131362062;

    public static int choice_3_check_image_view = 2131362063;

    public static int choice_3_check_mark_image_view = 2131362064;

    public static int choice_3_constraint_layout = 2131362065;

    public static int choice_3_text_view = 2131362066;

    public static int choice_4_background_view = 2131362067;

    public static int choice_4_check_image_view = 2131362068;

    public static int choice_4_check_mark_image_view = 2131362069;

    public static int choice_4_constraint_layout = 2131362070;

    public static int choice_4_text_view = 2131362071;

    public static int choice_5_background_view = 2131362072;

    public static int choice_5_check_image_view = 2131362073;

    public static int choice_5_check_mark_image_view = 2131362074;

    public static int choice_5_constraint_layout = 2131362075;

    public static int choice_5_text_view = 2131362076;

    public static int choice_6_background_view = 2131362077;

    public static int choice_6_check_image_view = 2131362078;

    public static int choice_6_check_mark_image_view = 2131362079;

    public static int choice_6_constraint_layout = 2131362080;

    public static int choice_6_text_view = 2131362081;

    public static int choice_7_background_view = 2131362082;

    public static int choice_7_check_image_view = 2131362083;

    public static int choice_7_check_mark_image_view = 2131362084;

    public static int choice_7_constraint_layout = 2131362085;

    public static int choice_7_text_view = 2131362086;

    /**
     * The remaining ids name single views such as headers, proceed and next controls, outcome
     * overlays, the puzzle view and a stars animation.
     */
    public static int feedback_image_view = 2131362291;

    public static int fragment_container_view = 2131362310;

    public static int header_panel_view = 2131362342;

    public static int info_image_view = 2131362375;

    public static int info_text_view = 2131362376;

    public static int logo_image_view = 2131362429;

    public static int message_text_view = 2131362465;

    public static int next_color_press_panel_view = 2131362542;

    public static int next_image_view = 2131362543;

    public static int next_text_view = 2131362549;

    public static int outcome_fader_view = 2131362569;

    public static int outcome_text_view = 2131362570;

    public static int proceed_background_image_view = 2131362609;

    public static int proceed_constraint_layout = 2131362610;

    public static int proceed_image_view = 2131362611;

    public static int proceed_text_view = 2131362612;

    public static int puzzle_view = 2131362627;

    public static int slide_image_view = 2131362711;

    public static int stars_animation_view = 2131362741;

    public static int title_text_view = 2131362824;
  }

  /**
   * Layout ids: one each for the classic lines and static onboarding fragments, and a clever_1
   * screen with five separate slide layouts.
   */
  public static final class layout {
    private layout() {}

    public static int fragment_onboarding_classic_lines = 2131558539;

    public static int fragment_onboarding_clever_1 = 2131558540;

    public static int fragment_onboarding_clever_1_slide_1 = 2131558541;

    public static int fragment_onboarding_clever_1_slide_2 = 2131558542;

    public static int fragment_onboarding_clever_1_slide_3 = 2131558543;

    public static int fragment_onboarding_clever_1_slide_4 = 2131558544;

    public static int fragment_onboarding_clever_1_slide_5 = 2131558545;

    public static int fragment_onboarding_static = 2131558546;
  }

  /**
   * String ids for onboarding prompts, answer choices and buttons; only the ids are kept here, and
   * the text is resolved from string resources at run time.
   */
  public static final class string {
    private string() {}

    public static int approve = 2131886175;

    public static int boost_your_iq_with_brain_teasers = 2131886177;

    public static int how_old_are_you = 2131886331;

    public static int like_it_all = 2131886338;

    public static int play_hundreds_of_unique_levels = 2131886463;

    public static int skip = 2131886486;

    public static int solve_all_200_unique_figures = 2131886488;

    public static int solve_teasers_and_boost_your_iq = 2131886489;

    public static int test_yourself_in_challenge_mode = 2131886499;

    public static int use_challenge_mode_to_test_yourself = 2131886639;

    public static int what_direction_would_you_like_to_develop_in_yourself = 2131886642;
  }
}
