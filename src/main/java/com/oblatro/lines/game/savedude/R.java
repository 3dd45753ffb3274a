package com.oblatro.lines.game.savedude;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int img_game_logo_save_dude = 2131232376;
    }

    public static final class string {
        private string() {
        }

        public static int save_dude_game_name = 2131886754;
        public static int save_dude_hint = 2131886755;
    }
}
