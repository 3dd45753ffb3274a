/*
 * Holds the integer resource identifiers for the rings game's drawables, view id, layout and
 * strings, grouped in nested holder classes so code can refer to them as R.drawable.x, R.id.x and
 * so on when asking Android for a resource.
 */
package com.oblatro.lines.game.rings;

public final class R {
    /**
     * Private constructors here and in each nested class stop instantiation, so only the static
     * fields are meant to be used.
     */
    private R() {}

    /**
     * These fields are plain static ints and are not final, so they are not compile-time constants
     * and cannot serve as switch case labels.
     */
    public static final class drawable {
        public static int img_game_logo_rings = 2131232261;
        public static int img_ring_blue = 2131232290;
        public static int img_ring_green = 2131232291;
        public static int img_ring_hook = 2131232292;
        public static int img_ring_hook_120 = 2131232293;
        public static int img_ring_hook_180 = 2131232294;
        public static int img_ring_hook_240 = 2131232295;
        public static int img_ring_hook_300 = 2131232296;
        public static int img_ring_hook_60 = 2131232297;
        public static int img_ring_orange = 2131232298;
        public static int img_ring_pink = 2131232299;
        public static int img_ring_red = 2131232300;
        public static int img_ring_tapped = 2131232301;
        public static int img_ring_torq = 2131232302;
        public static int img_ring_tropic = 2131232303;
        public static int img_ring_violet = 2131232304;
        public static int img_ring_yellow = 2131232305;

        private drawable() {}
    }

    public static final class id {
        public static int puzzle_view = 2131362970;

        private id() {}
    }

    public static final class layout {
        public static int fragment_rings_gameplay = 2131558581;

        private layout() {}
    }

    public static final class string {
        public static int rings_game_name = 2131886731;
        public static int rings_hint = 2131886732;

        private string() {}
    }
}
