package com.oblatro.lines.core;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 2131099728;

    public static int color_bg = 2131099753;

    public static int color_bg_2 = 2131099754;

    public static int demo_main = 2131099783;

    public static int demo_shadow = 2131099784;

    public static int primary_green = 2131100439;

    public static int white = 2131100524;

    private color() {
    }
  }

  public static final class drawable {
    public static int bg_ad_orange = 2131230977;

    public static int bg_ads_free_gradient = 2131230979;

    public static int bg_close_green_ripple = 2131231004;

    public static int bg_dialog = 2131231017;

    public static int bg_dialog_rate_app = 2131231021;

    public static int bg_green_button_12dp = 2131231037;

    public static int bg_puzzle_hint = 2131231060;

    public static int bg_round_outline_10dp = 2131231068;

    public static int bg_round_outline_12dp = 2131231069;

    public static int bg_round_outline_16dp = 2131231070;

    public static int bg_round_outline_20dp = 2131231071;

    public static int bg_round_outline_31dp = 2131231072;

    public static int bg_round_outline_6dp = 2131231073;

    public static int bg_round_outline_8dp = 2131231074;

    public static int bg_tip_orange = 2131231086;

    public static int bg_transparent_button_12dp = 2131231088;

    public static int bg_try_demo = 2131231089;

    public static int bg_white_round_panel_8dp = 2131231094;

    public static int ic_back_arrow = 2131231404;

    public static int ic_check_green_on_white = 2131231419;

    public static int ic_check_mark = 2131231420;

    public static int ic_close = 2131231424;

    public static int ic_coin_success = 2131231426;

    public static int ic_coin_success_x2 = 2131231427;

    public static int ic_earn_coins = 2131231453;

    public static int ic_lock = 2131231492;

    public static int ic_play = 2131231539;

    public static int ic_restart = 2131231567;

    public static int img_banner_placeholder = 2131232237;

    private drawable() {
    }
  }

  public static final class string {
    public static int got_it = 2131886459;

    public static int how_to_play = 2131886463;

    public static int memory = 2131886586;

    public static int next = 2131886665;

    public static int privacy_policy = 2131886708;

    public static int terms_of_use = 2131886766;

    private string() {
    }
  }
}
