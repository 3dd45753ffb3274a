/*
 * Resource identifiers for the view package: attribute, dimension, drawable, view id, layout,
 * string and style ids, plus styleable arrays that group attribute ids for custom views. Each
 * styleable array lists ids from the attr class, and the int fields named Array_attribute give
 * that attribute's position within its array. The view ids and the layout id are the ones
 * ViewNavigationButtonBinding inflates and looks up. All fields are non-final statics.
 */
package com.oblatro.lines.view;

public final class R {

  private R() {
  }

  /**
   * Attribute ids referenced by the styleable arrays below; an attribute such as mainColor appears
   * in more than one array under the same id.
   */
  public static final class attr {

    public static int bottomColor = 0x7f04009e;

    public static int bottomLeftRadius = 0x7f0400a0;

    public static int bottomRightRadius = 0x7f0400a2;

    public static int coinsBackground = 0x7f04010e;

    public static int cornerRadius = 0x7f040174;

    public static int fillRatio = 0x7f04020a;

    public static int icon = 0x7f040253;

    public static int iconBackground = 0x7f040254;

    public static int iconTint = 0x7f04025a;

    public static int mainColor = 0x7f040310;

    public static int shadowColor = 0x7f0403fc;

    public static int shadowDy = 0x7f0403fd;

    public static int topColor = 0x7f0404e8;

    public static int topLeftRadius = 0x7f0404ea;

    public static int topRightRadius = 0x7f0404eb;

    private attr() {
    }
  }

  /**
   * Sizes for the navigation button; only the ids live here, not the sizes themselves.
   */
  public static final class dimen {

    public static int navigation_button_height = 0x7f0703bd;

    public static int navigation_button_margin_horizontal = 0x7f0703be;

    public static int navigation_button_price_height = 0x7f0703bf;

    public static int navigation_button_size = 0x7f0703c0;

    public static int navigation_button_width = 0x7f0703c1;

    private dimen() {
    }
  }

  public static final class drawable {

    public static int ads_free_dot = 0x7f08006f;

    public static int ads_free_text = 0x7f080070;

    public static int bg_ad_button = 0x7f080100;

    public static int bg_ads_free_gradient = 0x7f080103;

    public static int bg_bonus_count = 0x7f08010b;

    public static int bg_coin_shop_button = 0x7f080120;

    public static int bg_coins_gradient = 0x7f080126;

    public static int bg_coins_root = 0x7f080127;

    public static int bg_infinity_gradient = 0x7f080145;

    public static int bg_navigation_button = 0x7f080149;

    public static int bg_pause_game_button = 0x7f08014f;

    public static int bg_tip_button = 0x7f08016d;

    public static int ic_arrow_navigation_left = 0x7f0802aa;

    public static int ic_arrow_navigation_right = 0x7f0802ab;

    public static int ic_blub = 0x7f0802ad;

    public static int ic_coin = 0x7f0802c1;

    public static int ic_infinity = 0x7f0802ff;

    public static int ic_pause_game = 0x7f080325;

    public static int ic_shopping_cart = 0x7f080357;

    public static int ic_video = 0x7f080368;

    private drawable() {
    }
  }

  /**
   * Every id here is looked up, in this same order, by ViewNavigationButtonBinding.bind, which
   * throws if any of them is absent from the inflated layout.
   */
  public static final class id {

    public static int ads_free_constraint_layout = 0x7f0a005c;

    public static int badge_background_1_view = 0x7f0a00cc;

    public static int badge_background_2_view = 0x7f0a00cd;

    public static int badge_balance_background_1_view = 0x7f0a00ce;

    public static int badge_balance_background_2_view = 0x7f0a00cf;

    public static int balance_constraint_layout = 0x7f0a00d0;

    public static int balance_text_view = 0x7f0a00d1;

    public static int button_image_view = 0x7f0a010b;

    public static int center_guideline = 0x7f0a011a;

    public static int coin_balance_image_view = 0x7f0a014a;

    public static int coin_image_view = 0x7f0a014f;

    public static int coins_constraint_layout = 0x7f0a0155;

    public static int infinity_background_1_view = 0x7f0a0298;

    public static int infinity_background_2_view = 0x7f0a0299;

    public static int infinity_constraint_layout = 0x7f0a029a;

    public static int infinity_image_view = 0x7f0a029b;

    public static int price_text_view = 0x7f0a0486;

    private id() {
    }
  }

  /**
   * Inflated by ViewNavigationButtonBinding.inflate.
   */
  public static final class layout {

    public static int view_navigation_button = 0x7f0d01f0;

    private layout() {
    }
  }

  public static final class string {

    public static int want_another_game = 0x7f12035a;

    private string() {
    }
  }

  public static final class style {

    public static int AdButton = 0x7f130000;

    public static int CoinShopButton = 0x7f13013d;

    public static int NextButton = 0x7f1301a7;

    public static int PauseGameButton = 0x7f1301ab;

    public static int PreviousButton = 0x7f1301bc;

    public static int TipButton = 0x7f13035f;

    private style() {
    }
  }

  /**
   * When one of these arrays is passed to obtainStyledAttributes, the returned TypedArray keeps
   * the same order, so the index fields are read against it; an array and its index fields must
   * change together, or reads land on the wrong attribute.
   */
  public static final class styleable {

    /**
     * The ids are in ascending order in every array here; for BrainView, fillRatio (0x7f04020a)
     * sits between bottomColor and topColor, hence its index 1.
     */
    public static int[] BrainView = new int[] {
      0x7f04009e, 0x7f04020a, 0x7f0404e8
    };

    public static int BrainView_bottomColor = 0;

    public static int BrainView_fillRatio = 1;

    public static int BrainView_topColor = 2;

    /**
     * Eight attributes: four corner radii plus a general cornerRadius, the main and shadow
     * colours, and shadowDy, indexed below in ascending id order.
     */
    public static int[] ColorPressPanelView = new int[] {
      0x7f0400a0, 0x7f0400a2, 0x7f040174, 0x7f040310, 0x7f0403fc,
      0x7f0403fd, 0x7f0404ea, 0x7f0404eb
    };

    public static int ColorPressPanelView_bottomLeftRadius = 0;

    public static int ColorPressPanelView_bottomRightRadius = 1;

    public static int ColorPressPanelView_cornerRadius = 2;

    /**
     * The same mainColor attribute is index 3 here but index 0 in HeaderPanelView, because each
     * array numbers its own entries from 0.
     */
    public static int ColorPressPanelView_mainColor = 3;

    public static int ColorPressPanelView_shadowColor = 4;

    public static int ColorPressPanelView_shadowDy = 5;

    public static int ColorPressPanelView_topLeftRadius = 6;

    public static int ColorPressPanelView_topRightRadius = 7;

    public static int[] HeaderPanelView = new int[] {
      0x7f040310, 0x7f0403fc, 0x7f0403fd
    };

    public static int HeaderPanelView_mainColor = 0;

    public static int HeaderPanelView_shadowColor = 1;

    public static int HeaderPanelView_shadowDy = 2;

    /**
     * Four attributes, indexed 0 to 3 below in array order: coinsBackground, icon, iconBackground,
     * iconTint.
     */
    public static int[] NavigationPriceButton = new int[] {
      0x7f04010e, 0x7f040253, 0x7f040254, 0x7f04025a
    };

    public static int NavigationPriceButton_coinsBackground = 0;

    public static int NavigationPriceButton_icon = 1;

    public static int NavigationPriceButton_iconBackground = 2;

    public static int NavigationPriceButton_iconTint = 3;

    private styleable() {
    }
  }
}
