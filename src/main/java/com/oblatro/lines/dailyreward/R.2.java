/*
 * Defines the resource ID constants of the daily reward module, grouped by resource type into
 * nested classes for drawables, view IDs, layouts and styles, so code refers to them as
 * R.drawable.bg_claim_reward, R.id.close_image_view and similar.
 */
package com.oblatro.lines.dailyreward;

public final class R {
  /**
   * The private constructor, here and in each nested class, keeps these holders from being
   * instantiated; they exist only for their static fields.
   */
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    /**
     * These fields are static but not final, so they are not compile-time constants and cannot
     * serve as case labels in a switch statement.
     */
    public static int bg_claim_reward = 0x7f080104;

    public static int bg_coins_count = 0x7f08010b;

    public static int bg_coins_count_final = 0x7f08010c;

    public static int bg_coins_count_granted = 0x7f08010d;

    public static int bg_reward_content = 0x7f080132;

    public static int bg_reward_final = 0x7f080133;

    public static int bg_reward_granted = 0x7f080134;

    public static int bg_reward_highlighted = 0x7f080135;

    public static int bg_reward_regular = 0x7f080136;

    public static int ic_check_mark_white = 0x7f080202;

    public static int img_header_lines = 0x7f08029b;
  }

  public static final class id {
    private id() {
    }

    public static int bottom_divider_view = 0x7f0a00d4;

    public static int claim_reward_constraint_layout = 0x7f0a012b;

    public static int claim_reward_text_view = 0x7f0a012c;

    public static int close_image_view = 0x7f0a0134;

    public static int coins_amount_background_view = 0x7f0a0138;

    public static int coins_amount_image_view = 0x7f0a0139;

    public static int coins_amount_text_view = 0x7f0a013a;

    public static int day_number_text_view = 0x7f0a0165;

    public static int header_constraint_layout = 0x7f0a0223;

    public static int multiply_reward_constraint_layout = 0x7f0a02cc;

    public static int multiply_reward_image_view = 0x7f0a02cd;

    public static int multiply_reward_text_view = 0x7f0a02ce;

    public static int reward_background_view = 0x7f0a035a;

    public static int reward_image_view = 0x7f0a035c;

    public static int rewards_recycler_view = 0x7f0a0362;

    public static int subtitle_text_view = 0x7f0a03c9;

    public static int top_divider_view = 0x7f0a040e;
  }

  public static final class layout {
    private layout() {
    }

    /**
     * Layout IDs are passed to LayoutInflater.inflate to build a view tree, the way
     * ViewNavigationButtonBinding uses its own layout resource.
     */
    public static int fragment_dialog_daily_reward = 0x7f0d0064;

    public static int item_daily_reward_final = 0x7f0d00a5;

    public static int item_daily_reward_regular = 0x7f0d00a6;
  }

  public static final class style {
    private style() {
    }

    public static int DailyRewardAnimation_Window = 0x7f13013a;

    public static int DailyRewardTheme = 0x7f13013b;
  }
}
