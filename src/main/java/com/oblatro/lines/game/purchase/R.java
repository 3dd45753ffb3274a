package com.oblatro.lines.game.purchase;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_claim_game = 2131230999;
        public static int bg_dialog_with_margin = 2131231020;
    }

    public static final class id {
        private id() {
        }

        public static int close_image_view = 2131362126;
        public static int description_text_view = 2131362195;
        public static int earn_coins_constraint_layout = 2131362252;
        public static int earn_coins_image_view = 2131362253;
        public static int earn_coins_text_view = 2131362254;
        public static int game_card_view = 2131362375;
        public static int game_logo_image_view = 2131362385;
        public static int game_price_text_view = 2131362387;
        public static int game_title_text_view = 2131362391;
        public static int lock_image_view = 2131362681;
        public static int purchase_game_constraint_layout = 2131363086;
        public static int title_text_view = 2131363324;
    }

    public static final class layout {
        private layout() {
        }

        public static int fragment_dialog_purchase_game = 2131558662;
        public static int fragment_dialog_unlock_game = 2131558665;
    }

    public static final class string {
        private string() {
        }

        public static int claim_now_description = 2131886264;
        public static int demo_finished = 2131886326;
        public static int earn_coins_description = 2131886368;
        public static int locked = 2131886519;
        public static int new_content = 2131886683;
        public static int unlock = 2131886945;
        public static int unlock_full_game = 2131886946;
        public static int unlock_now_description = 2131886947;
    }

    public static final class style {
        private style() {
        }

        public static int PurchaseGameAnimation_Window = 2131952068;
        public static int PurchaseGameTheme = 2131952069;
    }
}
