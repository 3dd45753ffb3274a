package com.oblatro.lines.view;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}
        public static int bottomColor = 0x7f04009f;

        public static int bottomLeftRadius = 0x7f0400a1;

        public static int bottomRightRadius = 0x7f0400a3;

        public static int coinsBackground = 0x7f04010f;

        public static int cornerRadius = 0x7f040175;

        public static int fillRatio = 0x7f040211;

        public static int icon = 0x7f040261;

        public static int iconBackground = 0x7f040262;

        public static int iconTint = 0x7f040268;

        public static int mainColor = 0x7f04031e;

        public static int shadowColor = 0x7f04040a;

        public static int shadowDy = 0x7f04040b;

        public static int topColor = 0x7f0404f7;

        public static int topLeftRadius = 0x7f0404f9;

        public static int topRightRadius = 0x7f0404fa;
    }

    public static final class dimen {
        private dimen() {}
        public static int navigation_button_height = 0x7f0703cb;

        public static int navigation_button_margin_horizontal = 0x7f0703cc;

        public static int navigation_button_price_height = 0x7f0703cd;

        public static int navigation_button_size = 0x7f0703ce;

        public static int navigation_button_width = 0x7f0703cf;
    }

    public static final class drawable {
        private drawable() {}
        public static int ads_free_dot = 0x7f080070;

        public static int ads_free_text = 0x7f080071;

        public static int bg_ad_button = 0x7f0800ff;

        public static int bg_ads_free_gradient = 0x7f080102;

        public static int bg_bonus_count = 0x7f08010a;

        public static int bg_coin_shop_button = 0x7f08011e;

        public static int bg_coins_gradient = 0x7f080124;

        public static int bg_coins_root = 0x7f080125;

        public static int bg_infinity_gradient = 0x7f080140;

        public static int bg_navigation_button = 0x7f080144;

        public static int bg_pause_game_button = 0x7f08014a;

        public static int bg_tip_button = 0x7f080167;

        public static int ic_arrow_navigation_left = 0x7f080313;

        public static int ic_arrow_navigation_right = 0x7f080314;

        public static int ic_blub = 0x7f080316;

        public static int ic_coin = 0x7f08032a;

        public static int ic_infinity = 0x7f080368;

        public static int ic_pause_game = 0x7f08038c;

        public static int ic_shopping_cart = 0x7f0803be;

        public static int ic_video = 0x7f0803cf;
    }

    public static final class id {
        private id() {}
        public static int ads_free_constraint_layout = 0x7f0a0056;

        public static int badge_background_1_view = 0x7f0a00c3;

        public static int badge_background_2_view = 0x7f0a00c4;

        public static int badge_balance_background_1_view = 0x7f0a00c5;

        public static int badge_balance_background_2_view = 0x7f0a00c6;

        public static int balance_constraint_layout = 0x7f0a00c7;

        public static int balance_text_view = 0x7f0a00c8;

        public static int button_image_view = 0x7f0a010d;

        public static int center_guideline = 0x7f0a011c;

        public static int coin_balance_image_view = 0x7f0a0150;

        public static int coin_image_view = 0x7f0a0155;

        public static int coins_constraint_layout = 0x7f0a015b;

        public static int infinity_background_1_view = 0x7f0a02c6;

        public static int infinity_background_2_view = 0x7f0a02c7;

        public static int infinity_constraint_layout = 0x7f0a02c8;

        public static int infinity_image_view = 0x7f0a02c9;

        public static int price_text_view = 0x7f0a04fc;
    }

    public static final class layout {
        private layout() {}
        public static int view_navigation_button = 0x7f0d01f8;
    }

    public static final class string {
        private string() {}
        public static int want_another_game = 0x7f120366;
    }

    public static final class style {
        private style() {}
        public static int AdButton = 0x7f130000;

        public static int CoinShopButton = 0x7f13013d;

        public static int NextButton = 0x7f1301ac;

        public static int PauseGameButton = 0x7f1301b0;

        public static int PreviousButton = 0x7f1301c1;

        public static int TipButton = 0x7f130363;
    }

    public static final class styleable {
        private styleable() {}
        public static int[] BrainView = { 0x7f04009f, 0x7f040211, 0x7f0404f7 };

        public static int BrainView_bottomColor = 0x00000000;

        public static int BrainView_fillRatio = 0x00000001;

        public static int BrainView_topColor = 0x00000002;

        public static int[] ColorPressPanelView = { 0x7f0400a1, 0x7f0400a3, 0x7f040175, 0x7f04031e, 0x7f04040a,
                0x7f04040b, 0x7f0404f9, 0x7f0404fa };

        public static int ColorPressPanelView_bottomLeftRadius = 0x00000000;

        public static int ColorPressPanelView_bottomRightRadius = 0x00000001;

        public static int ColorPressPanelView_cornerRadius = 0x00000002;

        public static int ColorPressPanelView_mainColor = 0x00000003;

        public static int ColorPressPanelView_shadowColor = 0x00000004;

        public static int ColorPressPanelView_shadowDy = 0x00000005;

        public static int ColorPressPanelView_topLeftRadius = 0x00000006;

        public static int ColorPressPanelView_topRightRadius = 0x00000007;

        public static int[] HeaderPanelView = { 0x7f04031e, 0x7f04040a, 0x7f04040b };

        public static int HeaderPanelView_mainColor = 0x00000000;

        public static int HeaderPanelView_shadowColor = 0x00000001;

        public static int HeaderPanelView_shadowDy = 0x00000002;

        public static int[] NavigationPriceButton = { 0x7f04010f, 0x7f040261, 0x7f040262, 0x7f040268 };

        public static int NavigationPriceButton_coinsBackground = 0x00000000;

        public static int NavigationPriceButton_icon = 0x00000001;

        public static int NavigationPriceButton_iconBackground = 0x00000002;

        public static int NavigationPriceButton_iconTint = 0x00000003;
    }
}
