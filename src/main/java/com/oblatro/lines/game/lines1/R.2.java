/*
 * Holds the lines1 game's integer handles for its logo and preview images, its puzzle view id, its
 * gameplay layout, and its name and hint text.
 */
package com.oblatro.lines.game.lines1;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int img_game_logo_lines_1 = 2131232253;
        public static int img_game_preview_lines_1 = 2131232270;

        private drawable() {
        }
    }

    public static final class id {
        /**
         * Shares the value 2131362970 with the face-swap game's puzzle_view entry.
         */
        public static int puzzle_view = 2131362970;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_lines_1_gameplay = 2131558571;

        private layout() {
        }
    }

    public static final class string {
        public static int lines_1_game_name = 2131886490;
        public static int lines_1_hint = 2131886491;

        private string() {
        }
    }
}
