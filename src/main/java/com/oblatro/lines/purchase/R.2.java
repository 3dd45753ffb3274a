/*
 * Holds int resource identifiers for the purchase package's views, layouts, drawables, strings and
 * styles, grouped by resource type in nested classes that cannot be instantiated. Code passes
 * these values to Android calls such as inflate or findViewById to reach the matching resource.
 */
package com.oblatro.lines.purchase;

/**
 * The fields are static but not final, so their values are not compile-time constants. They cannot
 * serve as switch case labels, and they are read at run time instead of being folded into the
 * calling code.
 */
public final class R {
  private R() {
  }

  /**
   * View ids name the widgets in the coin shop screen, the dialog and their list items.
   * findViewById only finds an id when the inflated layout contains a view with that id.
   */
  public static final class id {
    public static int ads_free_text_view = 2131361885;

    public static int balance_constraint_layout = 2131362000;

    public static int balance_text_view = 2131362001;

    public static int balance_title_text_view = 2131362002;

    public static int bg_header_image_view = 2131362020;

    public static int close_image_view = 2131362120;

    public static int coin_image_view = 2131362127;

    public static int coins_count_text_view = 2131362134;

    public static int coins_description_text_view = 2131362135;

    public static int coins_image_view = 2131362136;

    public static int content_constraint_layout = 2131362161;

    public static int deal_duplicate_text_view = 2131362182;

    public static int deal_text_view = 2131362183;

    public static int divider_view = 2131362226;

    public static int header_constraint_layout = 2131362394;

    public static int header_image_view = 2131362395;

    public static int hints_text_view = 2131362402;

    public static int plus_ads_text_view = 2131362941;

    public static int plus_hints_text_view = 2131362942;

    public static int price_text_view = 2131362950;

    public static int products_recycler_view = 2131362958;

    public static int root_constraint_layout = 2131363024;

    public static int unlock_all_games_layout = 2131363549;

    public static int unlock_color_press_panel_view = 2131363551;

    public static int unlock_image_view = 2131363553;

    public static int unlock_text_view = 2131363554;

    private id() {
    }
  }

  /**
   * Every layout here has a screen form and a dialog form: fragment_coin_shop with
   * fragment_dialog_coin_shop, and item_coin_pack, item_rewarded, item_ads_free and
   * layout_unlock_all_games each with a dialog counterpart. A change to one form of a row may need
   * the same change in its pair.
   */
  public static final class layout {
    public static int fragment_coin_shop = 2131558540;

    public static int fragment_dialog_coin_shop = 2131558547;

    public static int item_ads_free = 2131558596;

    public static int item_coin_pack = 2131558603;

    public static int item_dialog_ads_free = 2131558606;

    public static int item_dialog_coin_pack = 2131558607;

    public static int item_dialog_rewarded = 2131558608;

    public static int item_rewarded = 2131558617;

    public static int layout_unlock_all_games = 2131558618;

    public static int layout_unlock_all_games_dialog = 2131558619;

    private layout() {
    }
  }

  /**
   * Drawable ids cover backgrounds, icons and header images. Names with a dialog part, such as
   * bg_best_deal_dialog, bg_coin_pack_dialog and bg_dialog_coin_shop, mark the art used by the
   * dialog layouts.
   */
  public static final class drawable {
    public static int ads_free = 2131230830;

    public static int bg_ads_free = 2131230978;

    public static int bg_balance = 2131230980;

    public static int bg_best_deal = 2131230983;

    public static int bg_best_deal_dialog = 2131230984;

    public static int bg_best_deal_root = 2131230985;

    public static int bg_coin_pack_dialog = 2131231006;

    public static int bg_coin_product = 2131231007;

    public static int bg_coin_shop_header = 2131231009;

    public static int bg_dialog_coin_shop = 2131231018;

    public static int bg_hints = 2131231042;

    public static int bg_popular = 2131231056;

    public static int bg_price = 2131231057;

    public static int bg_price_white = 2131231058;

    public static int bg_watch_ad = 2131231093;

    public static int coin_shop_header = 2131231158;

    public static int coins_shop_dialog_header = 2131231159;

    public static int ic_infinite = 2131231486;

    public static int ic_unlock_all_chest = 2131231590;

    private drawable() {
    }
  }

  public static final class string {
    public static int free = 2131886443;

    public static int watch = 2131886939;

    private string() {
    }
  }

  public static final class style {
    public static int CoinShopAnimation_Window = 2131951932;

    public static int CoinShopTheme = 2131951934;

    private style() {
    }
  }
}
