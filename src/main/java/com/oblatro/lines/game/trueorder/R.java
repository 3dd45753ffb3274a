package com.oblatro.lines.game.trueorder;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int drag_n_drop = 2131231288;
        public static int ic_diagram_0 = 2131231541;
        public static int ic_diagram_1 = 2131231542;
        public static int ic_diagram_10 = 2131231543;
        public static int ic_diagram_11 = 2131231544;
        public static int ic_diagram_12 = 2131231545;
        public static int ic_diagram_13 = 2131231546;
        public static int ic_diagram_14 = 2131231547;
        public static int ic_diagram_2 = 2131231548;
        public static int ic_diagram_3 = 2131231549;
        public static int ic_diagram_4 = 2131231550;
        public static int ic_diagram_5 = 2131231551;
        public static int ic_diagram_6 = 2131231552;
        public static int ic_diagram_7 = 2131231553;
        public static int ic_diagram_8 = 2131231554;
        public static int ic_diagram_9 = 2131231555;
        public static int ic_fraction_0 = 2131231562;
        public static int ic_fraction_1 = 2131231563;
        public static int ic_fraction_10 = 2131231564;
        public static int ic_fraction_11 = 2131231565;
        public static int ic_fraction_12 = 2131231566;
        public static int ic_fraction_13 = 2131231567;
        public static int ic_fraction_14 = 2131231568;
        public static int ic_fraction_15 = 2131231569;
        public static int ic_fraction_16 = 2131231570;
        public static int ic_fraction_17 = 2131231571;
        public static int ic_fraction_18 = 2131231572;
        public static int ic_fraction_19 = 2131231573;
        public static int ic_fraction_2 = 2131231574;
        public static int ic_fraction_20 = 2131231575;
        public static int ic_fraction_21 = 2131231576;
        public static int ic_fraction_3 = 2131231577;
        public static int ic_fraction_4 = 2131231578;
        public static int ic_fraction_5 = 2131231579;
        public static int ic_fraction_6 = 2131231580;
        public static int ic_fraction_7 = 2131231581;
        public static int ic_fraction_8 = 2131231582;
        public static int ic_fraction_9 = 2131231583;
        public static int ic_money_0 = 2131231600;
        public static int ic_money_1 = 2131231601;
        public static int ic_money_10 = 2131231602;
        public static int ic_money_11 = 2131231603;
        public static int ic_money_12 = 2131231604;
        public static int ic_money_2 = 2131231605;
        public static int ic_money_3 = 2131231606;
        public static int ic_money_4 = 2131231607;
        public static int ic_money_5 = 2131231608;
        public static int ic_money_6 = 2131231609;
        public static int ic_money_7 = 2131231610;
        public static int ic_money_8 = 2131231611;
        public static int ic_money_9 = 2131231612;
        public static int ic_percent_0 = 2131231629;
        public static int ic_percent_1 = 2131231630;
        public static int ic_percent_10 = 2131231631;
        public static int ic_percent_11 = 2131231632;
        public static int ic_percent_2 = 2131231633;
        public static int ic_percent_3 = 2131231634;
        public static int ic_percent_4 = 2131231635;
        public static int ic_percent_5 = 2131231636;
        public static int ic_percent_6 = 2131231637;
        public static int ic_percent_7 = 2131231638;
        public static int ic_percent_8 = 2131231639;
        public static int ic_percent_9 = 2131231640;
        public static int ic_pyramid_0 = 2131231650;
        public static int ic_pyramid_1 = 2131231651;
        public static int ic_pyramid_10 = 2131231652;
        public static int ic_pyramid_11 = 2131231653;
        public static int ic_pyramid_12 = 2131231654;
        public static int ic_pyramid_13 = 2131231655;
        public static int ic_pyramid_14 = 2131231656;
        public static int ic_pyramid_15 = 2131231657;
        public static int ic_pyramid_16 = 2131231658;
        public static int ic_pyramid_17 = 2131231659;
        public static int ic_pyramid_18 = 2131231660;
        public static int ic_pyramid_2 = 2131231661;
        public static int ic_pyramid_3 = 2131231662;
        public static int ic_pyramid_4 = 2131231663;
        public static int ic_pyramid_5 = 2131231664;
        public static int ic_pyramid_6 = 2131231665;
        public static int ic_pyramid_7 = 2131231666;
        public static int ic_pyramid_8 = 2131231667;
        public static int ic_pyramid_9 = 2131231668;
        public static int ic_sort_biggest = 2131231683;
        public static int ic_sort_smallest = 2131231684;
        public static int img_game_logo_true_order = 2131232379;
    }

    public static final class id {
        private id() {
        }

        public static int check_color_press_panel_view = 2131362090;
        public static int check_text_view = 2131362092;
        public static int puzzle_view = 2131363089;
        public static int sorting_constraint_layout = 2131363204;
        public static int sorting_image_view = 2131363205;
        public static int sorting_text_view = 2131363206;
    }

    public static final class layout {
        private layout() {
        }

        public static int fragment_true_order_gameplay = 2131558689;
    }

    public static final class string {
        private string() {
        }

        public static int true_order_game_name = 2131886786;
        public static int true_order_hint = 2131886787;
    }
}
