/*
 * Holds the integer resource identifiers for this module's two strings and one drawable, grouped
 * into nested classes that cannot be instantiated.
 */
package com.oblatro.lines.game.savedude;

public final class R {
    private R() {
    }

    public static final class string {
        public static int save_dude_game_name = 2131886740;

        public static int save_dude_hint = 2131886741;

        private string() {
        }
    }

    public static final class drawable {
        public static int img_game_logo_save_dude = 2131232262;

        private drawable() {
        }
    }
}
