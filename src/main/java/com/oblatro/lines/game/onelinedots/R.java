package com.oblatro.lines.game.onelinedots;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_restart_2 = 2131231671;
        public static int ic_undo_2 = 2131231692;
        public static int img_game_logo_one_line_dots = 2131232373;
        public static int img_game_preview_one_line_dots = 2131232390;
    }

    public static final class id {
        private id() {
        }

        public static int puzzle_view = 2131363089;
        public static int puzzle_view_b = 2131363090;
        public static int restart_button = 2131363112;
        public static int undo_button = 2131363374;
    }

    public static final class layout {
        private layout() {
        }

        public static int fragment_one_line_dots_gameplay = 2131558681;
    }

    public static final class string {
        private string() {
        }

        public static int one_line_dots_game_name = 2131886707;
        public static int one_line_dots_hint = 2131886708;
    }
}
