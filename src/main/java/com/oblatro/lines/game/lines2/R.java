package com.oblatro.lines.game.lines2;

public final class R {
    private R() {}

    public static final class drawable {
        public static int img_game_logo_lines_2 = 0x7f080670;

        private drawable() {}
    }

    public static final class id {
        public static int puzzle_view = 0x7f0a0511;

        private id() {}
    }

    public static final class layout {
        public static int fragment_lines_2_gameplay = 0x7f0d0114;

        private layout() {}
    }

    public static final class string {
        public static int draw_the_line_to_connect_the_dots_lines_can_t_cross = 0x7f12010a;
        public static int lines_2_game_name = 0x7f1201ac;
        public static int lines_2_hint = 0x7f1201ad;

        private string() {}
    }
}
