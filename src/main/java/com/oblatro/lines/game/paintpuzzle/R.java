package com.oblatro.lines.game.paintpuzzle;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_button_round = 2131230987;
        public static int ic_restart = 2131231670;
        public static int img_game_logo_paint_puzzle = 2131232374;
        public static int paintball_0 = 2131232734;
        public static int paintball_1 = 2131232735;
        public static int paintball_10 = 2131232736;
        public static int paintball_2 = 2131232737;
        public static int paintball_3 = 2131232738;
        public static int paintball_4 = 2131232739;
        public static int paintball_5 = 2131232740;
        public static int paintball_6 = 2131232741;
        public static int paintball_7 = 2131232742;
        public static int paintball_8 = 2131232743;
        public static int paintball_9 = 2131232744;
    }

    public static final class id {
        private id() {
        }

        public static int puzzle_view = 2131363089;
        public static int restart_constraint_layout = 2131363113;
        public static int restart_image_view = 2131363117;
        public static int restart_text_view = 2131363120;
    }

    public static final class layout {
        private layout() {
        }

        public static int fragment_paint_puzzle_gameplay = 2131558682;
    }

    public static final class string {
        private string() {
        }

        public static int paint_puzzle_game_name = 2131886713;
        public static int paint_puzzle_hint = 2131886714;
        public static int restart = 2131886742;
    }
}
