package com.oblatro.lines.game.calculation;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int ic_calculation_slab_fail = 2131231516;
        public static int ic_calculation_slab_success = 2131231517;
        public static int img_game_logo_calculation = 2131232363;

        private drawable() {
        }
    }

    public static final class id {
        public static int puzzle_view = 2131363089;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_calculation_gameplay = 2131558635;

        private layout() {
        }
    }

    public static final class string {
        public static int calculation_game_name = 2131886246;
        public static int calculation_hint = 2131886247;
        public static int calculation_tutorial = 2131886248;

        private string() {
        }
    }
}
