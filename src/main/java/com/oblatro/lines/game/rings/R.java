package com.oblatro.lines.game.rings;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int img_game_logo_rings = 2131232375;
        public static int img_ring_blue = 2131232404;
        public static int img_ring_green = 2131232405;
        public static int img_ring_hook = 2131232406;
        public static int img_ring_hook_120 = 2131232407;
        public static int img_ring_hook_180 = 2131232408;
        public static int img_ring_hook_240 = 2131232409;
        public static int img_ring_hook_300 = 2131232410;
        public static int img_ring_hook_60 = 2131232411;
        public static int img_ring_orange = 2131232412;
        public static int img_ring_pink = 2131232413;
        public static int img_ring_red = 2131232414;
        public static int img_ring_tapped = 2131232415;
        public static int img_ring_torq = 2131232416;
        public static int img_ring_tropic = 2131232417;
        public static int img_ring_violet = 2131232418;
        public static int img_ring_yellow = 2131232419;
    }

    public static final class id {
        private id() {
        }

        public static int puzzle_view = 2131363089;
    }

    public static final class layout {
        private layout() {
        }

        public static int fragment_rings_gameplay = 2131558685;
    }

    public static final class string {
        private string() {
        }

        public static int rings_game_name = 2131886745;
        public static int rings_hint = 2131886746;
    }
}
