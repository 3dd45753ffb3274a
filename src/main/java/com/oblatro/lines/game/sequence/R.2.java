/*
 * Holds the integer resource handles that the sequence game's code uses to refer to its images,
 * two view ids, one layout and two strings. Each kind of resource has its own nested holder class,
 * following the Android R-class convention. Every class here has a private constructor and only
 * static fields, so no instance is ever made.
 */
package com.oblatro.lines.game.sequence;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_slab_success = 2131231577;
        public static int ic_slab_tap = 2131231578;
        public static int img_game_logo_sequence = 2131232263;
        /**
         * Rune images exist here only for the suffixes 0 to 8.
         */
        public static int rune_0 = 2131232629;
        public static int rune_1 = 2131232630;
        public static int rune_2 = 2131232631;
        public static int rune_3 = 2131232632;
        public static int rune_4 = 2131232633;
        public static int rune_5 = 2131232634;
        public static int rune_6 = 2131232635;
        public static int rune_7 = 2131232636;
        public static int rune_8 = 2131232637;
        public static int star = 2131232639;

        private drawable() {
        }
    }

    public static final class id {
        public static int puzzle_view = 2131362970;
        public static int rune_sequence_view = 2131363028;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_sequence_gameplay = 2131558582;

        private layout() {
        }
    }

    public static final class string {
        public static int sequence_game_name = 2131886744;
        public static int sequence_hint = 2131886745;

        private string() {
        }
    }
}
