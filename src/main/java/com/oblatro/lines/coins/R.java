package com.oblatro.lines.coins;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_coins_best_deal_pack = 2131231428;

    public static int ic_coins_biggest_pack = 2131231429;

    public static int ic_coins_medium_pack = 2131231430;

    public static int ic_coins_mini_pack = 2131231431;

    public static int ic_coins_small_pack = 2131231432;

    private drawable() {
    }
  }
}
