package com.oblatro.lines.game.sequence;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_slab_success = 2131231680;
        public static int ic_slab_tap = 2131231681;
        public static int img_game_logo_sequence = 2131232377;
        public static int rune_0 = 2131232745;
        public static int rune_1 = 2131232746;
        public static int rune_2 = 2131232747;
        public static int rune_3 = 2131232748;
        public static int rune_4 = 2131232749;
        public static int rune_5 = 2131232750;
        public static int rune_6 = 2131232751;
        public static int rune_7 = 2131232752;
        public static int rune_8 = 2131232753;
        public static int star = 2131232755;
    }

    public static final class id {
        private id() {
        }

        public static int puzzle_view = 2131363089;
        public static int rune_sequence_view = 2131363149;
    }

    public static final class layout {
        private layout() {
        }

        public static int fragment_sequence_gameplay = 2131558686;
    }

    public static final class string {
        private string() {
        }

        public static int sequence_game_name = 2131886760;
        public static int sequence_hint = 2131886761;
    }
}
