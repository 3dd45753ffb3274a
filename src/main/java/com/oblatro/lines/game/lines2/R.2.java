/*
 * Holds the integer resource ids for the lines-2 module's logo drawable, gameplay layout,
 * puzzle_view id and three strings, grouped into nested classes by resource type.
 */
package com.oblatro.lines.game.lines2;

/**
 * Wrapper class for the application resources.
 */
public final class R {

    private R() {
    }

    public static final class drawable {

        /**
         * These fields are not final, so the ids are not compile-time constants and cannot be used
         * as switch case labels.
         */
        public static int img_game_logo_lines_2 = 2131232254;

        private drawable() {
        }
    }

    public static final class layout {

        public static int fragment_lines_2_gameplay = 2131558572;

        private layout() {
        }
    }

    public static final class id {

        public static int puzzle_view = 2131362970;

        private id() {
        }
    }

    public static final class string {

        public static int lines_2_game_name = 2131886492;

        public static int draw_the_line_to_connect_the_dots_lines_can_t_cross = 2131886342;

        public static int lines_2_hint = 2131886493;

        private string() {
        }
    }
}
