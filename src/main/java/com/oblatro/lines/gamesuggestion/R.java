package com.oblatro.lines.gamesuggestion;

public final class R {
    private R() {}

    public static final class drawable {
        public static int bg_suggestion_game = 2131231077;
        public static int bg_suggestion_game_logo = 2131231078;
        public static int bg_try_demo_discount_bg = 2131231085;

        private drawable() {}
    }

    public static final class id {
        public static int close_image_view = 2131362126;
        public static int description_text_view = 2131362195;
        public static int game_price_text_view = 2131362387;
        public static int game_title_text_view = 2131362391;
        public static int lock_image_view = 2131362681;
        public static int logo_image_view = 2131362686;
        public static int purchase_game_constraint_layout = 2131363086;
        public static int root_constraint_layout = 2131363145;
        public static int start_game_color_press_panel_view = 2131363248;
        public static int start_game_group = 2131363249;
        public static int start_game_text_view = 2131363250;
        public static int suggestions_recycler_view = 2131363263;
        public static int title_text_view = 2131363324;

        private id() {}
    }

    public static final class layout {
        public static int fragment_dialog_game_suggestion = 2131558656;
        public static int item_game_suggestion = 2131558718;

        private layout() {}
    }

    public static final class string {
        public static int more_games_for_brain_gains = 2131886638;
        public static int try_it = 2131886789;
        public static int try_new_games_to_get_more_fun_and_improve_your_brain_skills = 2131886790;

        private string() {}
    }
}
