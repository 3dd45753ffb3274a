package com.oblatro.lines.game.lines1;

public final class R {
    private R() {}

    public static final class drawable {
        public static int img_game_logo_lines_1 = 0x7f08066f;
        public static int img_game_preview_lines_1 = 0x7f080680;

        private drawable() {}
    }

    public static final class id {
        public static int puzzle_view = 0x7f0a0511;

        private id() {}
    }

    public static final class layout {
        public static int fragment_lines_1_gameplay = 0x7f0d0113;

        private layout() {}
    }

    public static final class string {
        public static int lines_1_game_name = 0x7f1201aa;
        public static int lines_1_hint = 0x7f1201ab;

        private string() {}
    }
}
