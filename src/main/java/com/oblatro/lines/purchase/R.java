package com.oblatro.lines.purchase;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ads_free = 2131230831;
        public static int bg_ads_free = 2131230977;
        public static int bg_balance = 2131230979;
        public static int bg_best_deal = 2131230982;
        public static int bg_best_deal_dialog = 2131230983;
        public static int bg_best_deal_root = 2131230984;
        public static int bg_coin_pack_dialog = 2131231004;
        public static int bg_coin_product = 2131231005;
        public static int bg_coin_shop_header = 2131231007;
        public static int bg_dialog_coin_shop = 2131231016;
        public static int bg_hints = 2131231037;
        public static int bg_popular = 2131231051;
        public static int bg_price = 2131231052;
        public static int bg_price_white = 2131231053;
        public static int bg_watch_ad = 2131231087;
        public static int coin_shop_header = 2131231226;
        public static int coins_shop_dialog_header = 2131231227;
        public static int ic_infinite = 2131231591;
        public static int ic_unlock_all_chest = 2131231693;

        private drawable() {}
    }

    public static final class id {
        public static int ads_free_text_view = 2131361879;
        public static int balance_constraint_layout = 2131361991;
        public static int balance_text_view = 2131361992;
        public static int balance_title_text_view = 2131361993;
        public static int bg_header_image_view = 2131362011;
        public static int close_image_view = 2131362126;
        public static int coin_image_view = 2131362133;
        public static int coins_count_text_view = 2131362140;
        public static int coins_description_text_view = 2131362141;
        public static int coins_image_view = 2131362142;
        public static int content_constraint_layout = 2131362167;
        public static int deal_duplicate_text_view = 2131362186;
        public static int deal_text_view = 2131362187;
        public static int divider_view = 2131362231;
        public static int header_constraint_layout = 2131362413;
        public static int header_image_view = 2131362414;
        public static int hints_text_view = 2131362420;
        public static int plus_ads_text_view = 2131363059;
        public static int plus_hints_text_view = 2131363060;
        public static int price_text_view = 2131363068;
        public static int products_recycler_view = 2131363077;
        public static int root_constraint_layout = 2131363145;
        public static int unlock_all_games_layout = 2131363381;
        public static int unlock_color_press_panel_view = 2131363383;
        public static int unlock_image_view = 2131363385;
        public static int unlock_text_view = 2131363386;

        private id() {}
    }

    public static final class layout {
        public static int fragment_coin_shop = 2131558644;
        public static int fragment_dialog_coin_shop = 2131558651;
        public static int item_ads_free = 2131558704;
        public static int item_coin_pack = 2131558711;
        public static int item_dialog_ads_free = 2131558714;
        public static int item_dialog_coin_pack = 2131558715;
        public static int item_dialog_rewarded = 2131558716;
        public static int item_rewarded = 2131558725;
        public static int layout_unlock_all_games = 2131558726;
        public static int layout_unlock_all_games_dialog = 2131558727;

        private layout() {}
    }

    public static final class string {
        public static int free = 2131886450;
        public static int watch = 2131886951;

        private string() {}
    }

    public static final class style {
        public static int CoinShopAnimation_Window = 2131951932;
        public static int CoinShopTheme = 2131951934;

        private style() {}
    }
}
