/*
 * Holds the integer resource ids this package uses for drawables, view ids, layouts, strings and
 * styles, grouped into nested classes by resource type. The fields are static but not final, so
 * they are not compile-time constants. They cannot serve as switch case labels, and they are read
 * at run time rather than inlined into callers. Every class here has a private constructor, so
 * none can be instantiated.
 */
package com.oblatro.lines.game.purchase;

public final class R {
  private R() {}

  public static final class drawable {
    public static int bg_claim_game = 2131231001;

    public static int bg_dialog_with_margin = 2131231022;

    private drawable() {}
  }

  /**
   * View ids, passed to lookups such as findViewById or ViewBindings.findChildViewById to locate a
   * view inside an inflated layout.
   */
  public static final class id {
    public static int close_image_view = 2131362120;

    public static int description_text_view = 2131362190;

    public static int earn_coins_constraint_layout = 2131362246;

    public static int earn_coins_image_view = 2131362247;

    public static int earn_coins_text_view = 2131362248;

    public static int game_card_view = 2131362356;

    public static int game_logo_image_view = 2131362366;

    public static int game_price_text_view = 2131362368;

    public static int game_title_text_view = 2131362372;

    public static int lock_image_view = 2131362569;

    public static int purchase_game_constraint_layout = 2131362967;

    public static int title_text_view = 2131363206;

    private id() {}
  }

  public static final class layout {
    public static int fragment_dialog_purchase_game = 2131558558;

    public static int fragment_dialog_unlock_game = 2131558561;

    private layout() {}
  }

  public static final class string {
    public static int claim_now_description = 2131886264;

    public static int demo_finished = 2131886326;

    public static int earn_coins_description = 2131886364;

    public static int locked = 2131886504;

    public static int new_content = 2131886664;

    public static int unlock = 2131886933;

    public static int unlock_full_game = 2131886934;

    public static int unlock_now_description = 2131886935;

    private string() {}
  }

  public static final class style {
    public static int PurchaseGameAnimation_Window = 2131952063;

    public static int PurchaseGameTheme = 2131952064;

    private style() {}
  }
}
