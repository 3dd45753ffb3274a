package com.oblatro.lines.gamediscount;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_discount_big = 2131231021;
        public static int bg_discount_game = 2131231022;
        public static int bg_discount_game_logo = 2131231023;
        public static int bg_discount_small = 2131231024;
    }

    public static final class id {
        private id() {
        }

        public static int claim_color_press_panel_view = 2131362102;
        public static int close_image_view = 2131362126;
        public static int description_text_view = 2131362195;
        public static int game_title_text_view = 2131362391;
        public static int games_recycler_view = 2131362395;
        public static int logo_image_view = 2131362686;
        public static int new_price_text_view = 2131362993;
        public static int old_price_text_view = 2131363026;
        public static int root_constraint_layout = 2131363145;
        public static int sale_text_view = 2131363150;
        public static int title_text_view = 2131363324;
    }

    public static final class layout {
        private layout() {
        }

        public static int fragment_dialog_game_discount = 2131558655;
        public static int item_game_discount = 2131558717;
    }

    public static final class string {
        private string() {
        }

        public static int huge_sales_for_brain_games = 2131886473;
        public static int try_new_games_with_huge_discount_to_get_more_fun = 2131886791;
    }
}
