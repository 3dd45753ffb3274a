/*
 * Holds integer resource identifiers for the purchase package, grouped into nested classes by
 * resource kind: drawable, id, layout, string and style. Each class is a namespace of static int
 * fields with a private constructor, so none of them is ever instantiated. The fields are not
 * final, so they are not compile-time constants. Code that reads them gets the value at run time
 * rather than having it inlined, and the fields cannot serve as switch case labels.
 */
package com.oblatro.lines.purchase;

public final class R {
    /**
     * The private constructor blocks instantiation, so R is used only for access to its nested
     * classes.
     */
    private R() {}

    /**
     * These are drawable identifiers, for use with any API taking a drawable resource id, such as
     * setting an image on an ImageView.
     */
    public static final class drawable {
        private drawable() {}

        /**
         * Each field holds an opaque handle, and code refers to it by name, as in
         * R.drawable.ads_free, never by its number.
         */
        public static int ads_free = 2131230826;
        public static int bg_ads_free = 2131230962;
        public static int bg_balance = 2131230963;
        public static int bg_best_deal = 2131230964;
        public static int bg_best_deal_dialog = 2131230965;
        public static int bg_best_deal_root = 2131230966;
        public static int bg_coin_pack_dialog = 2131230983;
        public static int bg_coin_product = 2131230984;
        public static int bg_coin_shop_header = 2131230985;
        public static int bg_dialog_coin_shop = 2131230995;
        public static int bg_hints = 2131231004;
        public static int bg_popular = 2131231020;
        public static int bg_price = 2131231021;
        public static int bg_price_white = 2131231022;
        public static int bg_watch_ad = 2131231054;
        public static int coin_shop_header = 2131231072;
        public static int coins_shop_dialog_header = 2131231073;
        public static int ic_infinite = 2131231251;
        public static int ic_unlock_all_chest = 2131231292;
    }

    /**
     * These are view identifiers. A view lookup by id, such as ViewBindings.findChildViewById,
     * matches them against ids in inflated layouts. Resources.getResourceName turns one back into
     * its name.
     */
    public static final class id {
        private id() {}

        public static int ads_free_text_view = 2131361879;
        public static int balance_constraint_layout = 2131361978;
        public static int balance_text_view = 2131361979;
        public static int balance_title_text_view = 2131361980;
        public static int bg_header_image_view = 2131361996;
        public static int close_image_view = 2131362100;
        public static int coin_image_view = 2131362103;
        public static int coins_count_text_view = 2131362108;
        public static int coins_description_text_view = 2131362109;
        public static int coins_image_view = 2131362110;
        public static int content_constraint_layout = 2131362134;
        public static int deal_duplicate_text_view = 2131362150;
        public static int deal_text_view = 2131362151;
        public static int divider_view = 2131362197;
        public static int header_constraint_layout = 2131362339;
        public static int header_image_view = 2131362341;
        public static int hints_text_view = 2131362347;
        public static int plus_ads_text_view = 2131362594;
        public static int plus_hints_text_view = 2131362595;
        public static int price_text_view = 2131362604;
        public static int products_recycler_view = 2131362613;
        public static int root_constraint_layout = 2131362665;
        public static int unlock_all_games_layout = 2131363132;
        public static int unlock_color_press_panel_view = 2131363134;
        public static int unlock_image_view = 2131363138;
        public static int unlock_text_view = 2131363139;
    }

    /**
     * These are layout identifiers, the kind LayoutInflater.inflate takes as its first argument.
     */
    public static final class layout {
        private layout() {}

        public static int fragment_coin_shop = 2131558492;
        public static int fragment_dialog_coin_shop = 2131558498;
        public static int item_ads_free = 2131558559;
        public static int item_coin_pack = 2131558564;
        public static int item_dialog_ads_free = 2131558567;
        public static int item_dialog_coin_pack = 2131558568;
        public static int item_dialog_rewarded = 2131558569;
        public static int item_rewarded = 2131558589;
        public static int layout_unlock_all_games = 2131558595;
        public static int layout_unlock_all_games_dialog = 2131558596;
    }

    /**
     * These are string identifiers, resolved to text through Context or Resources getString.
     */
    public static final class string {
        private string() {}

        public static int free = 2131886320;
        public static int watch = 2131886640;
    }

    /**
     * These are style identifiers, usable wherever an API takes a style or theme resource id.
     */
    public static final class style {
        private style() {}

        public static int CoinShopAnimation_Window = 2131951926;
        public static int CoinShopTheme = 2131951927;
    }
}
