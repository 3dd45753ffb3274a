/*
 * Holds integer resource ids for the true-order game, grouped by resource kind into nested classes
 * for view ids, layouts, strings and drawables. Code passes these ints to the Android resource and
 * view APIs to find views, inflate the layout, read strings and load images. The outer and nested
 * classes have private constructors, so they serve only as namespaces for static fields.
 */
package com.oblatro.lines.game.trueorder;

public final class R {

    private R() {
    }

    public static final class id {

        /**
         * These fields are static but not final, so they are not compile-time constants: they
         * cannot be used as switch case labels, and every read takes the field's current value at
         * run time.
         */
        public static int check_color_press_panel_view = 2131362088;
        public static int check_text_view = 2131362090;

        public static int sorting_constraint_layout = 2131363086;
        public static int sorting_image_view = 2131363087;
        public static int sorting_text_view = 2131363088;

        /**
         * The sequence gameplay binding reads its puzzle_view id from
         * com.oblatro.lines.game.sequence.R, not from this class.
         */
        public static int puzzle_view = 2131362970;

        private id() {
        }

    }

    public static final class layout {

        public static int fragment_true_order_gameplay = 2131558585;

        private layout() {
        }

    }

    public static final class string {

        public static int true_order_game_name = 2131886776;
        public static int true_order_hint = 2131886777;

        private string() {
        }

    }

    public static final class drawable {

        public static int img_game_logo_true_order = 2131232265;

        /**
         * The ids in each numbered drawable family do not follow the numeric suffix: ic_diagram
         * covers 0 to 14, and ic_diagram_2 is 2131231443 while ic_diagram_10 is 2131231438, so the
         * n-th image cannot be reached by adding n to the ic_diagram_0 id and has to be looked up
         * through the named fields.
         */
        public static int ic_diagram_0 = 2131231436;
        public static int ic_diagram_1 = 2131231437;
        public static int ic_diagram_2 = 2131231443;
        public static int ic_diagram_3 = 2131231444;
        public static int ic_diagram_4 = 2131231445;
        public static int ic_diagram_5 = 2131231446;
        public static int ic_diagram_6 = 2131231447;
        public static int ic_diagram_7 = 2131231448;
        public static int ic_diagram_8 = 2131231449;
        public static int ic_diagram_9 = 2131231450;
        public static int ic_diagram_10 = 2131231438;
        public static int ic_diagram_11 = 2131231439;
        public static int ic_diagram_12 = 2131231440;
        public static int ic_diagram_13 = 2131231441;
        public static int ic_diagram_14 = 2131231442;
        /**
         * ic_fraction covers 0 to 21, 22 images, with the same out-of-order ids: ic_fraction_1 is
         * 2131231458, ic_fraction_10 is 2131231459, and ic_fraction_2 is 2131231469.
         */
        public static int ic_fraction_0 = 2131231457;
        public static int ic_fraction_1 = 2131231458;
        public static int ic_fraction_2 = 2131231469;
        public static int ic_fraction_3 = 2131231472;
        public static int ic_fraction_4 = 2131231473;
        public static int ic_fraction_5 = 2131231474;
        public static int ic_fraction_6 = 2131231475;
        public static int ic_fraction_7 = 2131231476;
        public static int ic_fraction_8 = 2131231477;
        public static int ic_fraction_9 = 2131231478;
        public static int ic_fraction_10 = 2131231459;
        public static int ic_fraction_11 = 2131231460;
        public static int ic_fraction_12 = 2131231461;
        public static int ic_fraction_13 = 2131231462;
        public static int ic_fraction_14 = 2131231463;
        public static int ic_fraction_15 = 2131231464;
        public static int ic_fraction_16 = 2131231465;
        public static int ic_fraction_17 = 2131231466;
        public static int ic_fraction_18 = 2131231467;
        public static int ic_fraction_19 = 2131231468;
        public static int ic_fraction_20 = 2131231470;
        public static int ic_fraction_21 = 2131231471;
        /**
         * ic_money covers 0 to 12, 13 images; ic_money_10 to ic_money_12 (2131231498 to
         * 2131231500) fall between ic_money_1 (2131231497) and ic_money_2 (2131231501).
         */
        public static int ic_money_0 = 2131231496;
        public static int ic_money_1 = 2131231497;
        public static int ic_money_2 = 2131231501;
        public static int ic_money_3 = 2131231502;
        public static int ic_money_4 = 2131231503;
        public static int ic_money_5 = 2131231504;
        public static int ic_money_6 = 2131231505;
        public static int ic_money_7 = 2131231506;
        public static int ic_money_8 = 2131231507;
        public static int ic_money_9 = 2131231508;
        public static int ic_money_10 = 2131231498;
        public static int ic_money_11 = 2131231499;
        public static int ic_money_12 = 2131231500;
        /**
         * ic_percent covers 0 to 11; ic_percent_10 and ic_percent_11 (2131231528, 2131231529) fall
         * between ic_percent_1 (2131231527) and ic_percent_2 (2131231530).
         */
        public static int ic_percent_0 = 2131231526;
        public static int ic_percent_1 = 2131231527;
        public static int ic_percent_2 = 2131231530;
        public static int ic_percent_3 = 2131231531;
        public static int ic_percent_4 = 2131231532;
        public static int ic_percent_5 = 2131231533;
        public static int ic_percent_6 = 2131231534;
        public static int ic_percent_7 = 2131231535;
        public static int ic_percent_8 = 2131231536;
        public static int ic_percent_9 = 2131231537;
        public static int ic_percent_10 = 2131231528;
        public static int ic_percent_11 = 2131231529;
        /**
         * ic_pyramid covers 0 to 18, 19 images, with ic_pyramid_10 to ic_pyramid_18 numbered
         * between ic_pyramid_1 (2131231548) and ic_pyramid_2 (2131231558).
         */
        public static int ic_pyramid_0 = 2131231547;
        public static int ic_pyramid_1 = 2131231548;
        public static int ic_pyramid_2 = 2131231558;
        public static int ic_pyramid_3 = 2131231559;
        public static int ic_pyramid_4 = 2131231560;
        public static int ic_pyramid_5 = 2131231561;
        public static int ic_pyramid_6 = 2131231562;
        public static int ic_pyramid_7 = 2131231563;
        public static int ic_pyramid_8 = 2131231564;
        public static int ic_pyramid_9 = 2131231565;
        public static int ic_pyramid_10 = 2131231549;
        public static int ic_pyramid_11 = 2131231550;
        public static int ic_pyramid_12 = 2131231551;
        public static int ic_pyramid_13 = 2131231552;
        public static int ic_pyramid_14 = 2131231553;
        public static int ic_pyramid_15 = 2131231554;
        public static int ic_pyramid_16 = 2131231555;
        public static int ic_pyramid_17 = 2131231556;
        public static int ic_pyramid_18 = 2131231557;

        public static int ic_sort_biggest = 2131231580;
        public static int ic_sort_smallest = 2131231581;

        public static int drag_n_drop = 2131231210;

        private drawable() {
        }

    }

}
