package com.oblatro.lines.game.lines3;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_timer = 0x7f0803ca;
        public static int img_game_logo_lines_3 = 0x7f080671;

        private drawable() {}
    }

    public static final class id {
        public static int move_count_view = 0x7f0a0467;
        public static int puzzle_view = 0x7f0a0511;
        public static int remember_text_view = 0x7f0a0521;
        public static int time_text_view = 0x7f0a05ec;
        public static int timer_image_view = 0x7f0a05f1;
        public static int timer_view = 0x7f0a05f5;

        private id() {}
    }

    public static final class layout {
        public static int fragment_lines_3_gameplay = 0x7f0d0115;
        public static int view_timer = 0x7f0d01f9;

        private layout() {}
    }

    public static final class string {
        public static int lines_3_game_name = 0x7f1201ae;
        public static int lines_3_hint = 0x7f1201af;
        public static int lines_3_moves_count = 0x7f1201b0;
        public static int lines_3_next = 0x7f1201b1;
        public static int lines_3_remember_figure = 0x7f1201b2;
        public static int lines_3_start_drawing = 0x7f1201b3;
        public static int moves = 0x7f120231;

        private string() {}
    }
}
