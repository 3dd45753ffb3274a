package com.oblatro.lines.dailyreward;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int bg_claim_reward = 2131231002;

    public static int bg_coins_count = 2131231011;

    public static int bg_coins_count_final = 2131231012;

    public static int bg_coins_count_granted = 2131231013;

    public static int bg_reward_content = 2131231062;

    public static int bg_reward_final = 2131231063;

    public static int bg_reward_granted = 2131231064;

    public static int bg_reward_highlighted = 2131231065;

    public static int bg_reward_regular = 2131231066;

    public static int ic_check_mark_white = 2131231421;

    public static int img_header_lines = 2131232284;

    private drawable() {
    }
  }

  public static final class id {
    public static int bottom_divider_view = 2131362031;

    public static int claim_reward_constraint_layout = 2131362103;

    public static int claim_reward_text_view = 2131362104;

    public static int close_image_view = 2131362120;

    public static int coins_amount_background_view = 2131362129;

    public static int coins_amount_image_view = 2131362130;

    public static int coins_amount_text_view = 2131362131;

    public static int day_number_text_view = 2131362181;

    public static int header_constraint_layout = 2131362394;

    public static int multiply_reward_constraint_layout = 2131362838;

    public static int multiply_reward_image_view = 2131362839;

    public static int multiply_reward_text_view = 2131362840;

    public static int reward_background_view = 2131363005;

    public static int reward_image_view = 2131363008;

    public static int rewards_recycler_view = 2131363015;

    public static int subtitle_text_view = 2131363143;

    public static int top_divider_view = 2131363214;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_dialog_daily_reward = 2131558549;

    public static int item_daily_reward_final = 2131558604;

    public static int item_daily_reward_regular = 2131558605;

    private layout() {
    }
  }

  public static final class style {
    public static int DailyRewardAnimation_Window = 2131951937;

    public static int DailyRewardTheme = 2131951938;

    private style() {
    }
  }
}
