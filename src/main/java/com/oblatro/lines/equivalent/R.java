package com.oblatro.lines.equivalent;

public final class R {

    private R() {
    }


    public static final class drawable {
        private drawable() {
        }

        public static int equivalent_demo_preview_1 = 2131231128;

        public static int equivalent_demo_preview_2 = 2131231129;

        public static int equivalent_demo_preview_3 = 2131231130;

        public static int equivalent_demo_preview_4 = 2131231131;

        public static int equivalent_demo_preview_5 = 2131231132;

        public static int ic_equivalent_slab_fail = 2131231248;

        public static int ic_equivalent_slab_success = 2131231249;

        public static int icon_10_1 = 2131231294;

        public static int icon_10_2 = 2131231295;

        public static int icon_10_3 = 2131231296;

        public static int icon_10_4 = 2131231297;

        public static int icon_10_5 = 2131231298;

        public static int icon_10_6 = 2131231299;

        public static int icon_11_1 = 2131231300;

        public static int icon_11_2 = 2131231301;

        public static int icon_11_3 = 2131231302;

        public static int icon_12_1 = 2131231303;

        public static int icon_12_2 = 2131231304;

        public static int icon_12_3 = 2131231305;

        public static int icon_12_4 = 2131231306;

        public static int icon_12_5 = 2131231307;

        public static int icon_12_6 = 2131231308;

        public static int icon_12_7 = 2131231309;

        public static int icon_12_8 = 2131231310;

        public static int icon_12_9 = 2131231311;

        public static int icon_13_1 = 2131231312;

        public static int icon_13_2 = 2131231313;

        public static int icon_13_3 = 2131231314;

        public static int icon_13_4 = 2131231315;

        public static int icon_13_5 = 2131231316;

        public static int icon_13_6 = 2131231317;

        public static int icon_13_7 = 2131231318;

        public static int icon_13_8 = 2131231319;

        public static int icon_13_9 = 2131231320;

        public static int icon_1_1 = 2131231321;

        public static int icon_1_2 = 2131231322;

        public static int icon_1_3 = 2131231323;

        public static int icon_1_4 = 2131231324;

        public static int icon_1_5 = 2131231325;

        public static int icon_1_6 = 2131231326;

        public static int icon_2_1 = 2131231327;

        public static int icon_2_2 = 2131231328;

        public static int icon_2_3 = 2131231329;

        public static int icon_2_4 = 2131231330;

        public static int icon_3_1 = 2131231331;

        public static int icon_3_2 = 2131231332;

        public static int icon_3_3 = 2131231333;

        public static int icon_3_4 = 2131231334;

        public static int icon_3_5 = 2131231335;

        public static int icon_4_1 = 2131231336;

        public static int icon_4_10 = 2131231337;

        public static int icon_4_2 = 2131231338;

        public static int icon_4_3 = 2131231339;

        public static int icon_4_4 = 2131231340;

        public static int icon_4_5 = 2131231341;

        public static int icon_4_6 = 2131231342;

        public static int icon_4_7 = 2131231343;

        public static int icon_4_8 = 2131231344;

        public static int icon_4_9 = 2131231345;

        public static int icon_5_1 = 2131231346;

        public static int icon_5_2 = 2131231347;

        public static int icon_5_3 = 2131231348;

        public static int icon_6_1 = 2131231349;

        public static int icon_6_10 = 2131231350;

        public static int icon_6_2 = 2131231351;

        public static int icon_6_3 = 2131231352;

        public static int icon_6_4 = 2131231353;

        public static int icon_6_5 = 2131231354;

        public static int icon_6_6 = 2131231355;

        public static int icon_6_7 = 2131231356;

        public static int icon_6_8 = 2131231357;

        public static int icon_6_9 = 2131231358;

        public static int icon_7_1 = 2131231359;

        public static int icon_7_10 = 2131231360;

        public static int icon_7_2 = 2131231361;

        public static int icon_7_3 = 2131231362;

        public static int icon_7_4 = 2131231363;

        public static int icon_7_5 = 2131231364;

        public static int icon_7_6 = 2131231365;

        public static int icon_7_7 = 2131231366;

        public static int icon_7_8 = 2131231367;

        public static int icon_7_9 = 2131231368;

        public static int icon_8_1 = 2131231369;

        public static int icon_8_2 = 2131231370;

        public static int icon_8_3 = 2131231371;

        public static int icon_9_1 = 2131231372;

        public static int icon_9_2 = 2131231373;

        public static int icon_9_3 = 2131231374;

        public static int icon_9_4 = 2131231375;

        public static int icon_9_5 = 2131231376;

        public static int icon_9_6 = 2131231377;

        public static int icon_9_7 = 2131231378;
    }

    public static final class id {
        private id() {
        }

        public static int ad_button = 2131361868;

        public static int back_frame_layout = 2131361971;

        public static int background_color_press_panel_view = 2131361972;

        public static int banner_constraint_layout = 2131361985;

        public static int banner_image_view = 2131361988;

        public static int check_mark_image_view = 2131362044;

        public static int coin_balance_text_view = 2131362102;

        public static int coin_image_view = 2131362103;

        public static int color_press_panel_view = 2131362112;

        public static int fader_view = 2131362286;

        public static int feedback_fade_view = 2131362290;

        public static int feedback_image_view = 2131362291;

        public static int feedback_reward_text_view = 2131362292;

        public static int game_container = 2131362316;

        public static int got_it_color_press_panel_view = 2131362327;

        public static int header_panel_view = 2131362342;

        public static int hint_text_view = 2131362346;

        public static int icon_image_view = 2131362355;

        public static int info_constraint_layout = 2131362374;

        public static int info_image_view = 2131362375;

        public static int info_text_view = 2131362376;

        public static int level_complete_fader_view = 2131362409;

        public static int level_complete_navigation_constraint_layout = 2131362410;

        public static int level_complete_stars_animation_view = 2131362411;

        public static int level_complete_text_view = 2131362412;

        public static int level_progress_view = 2131362414;

        public static int level_selector_banner_view = 2131362415;

        public static int levels_recycler_view = 2131362416;

        public static int lock_image_view = 2131362425;

        public static int name_text_view = 2131362512;

        public static int navigation_constraint_layout = 2131362534;

        public static int next_level_color_press_panel_view = 2131362544;

        public static int next_level_image_view = 2131362545;

        public static int next_level_text_view = 2131362546;

        public static int next_puzzle_button = 2131362548;

        public static int number_text_view = 2131362561;

        public static int open_library_text_view = 2131362568;

        public static int previous_puzzle_button = 2131362602;

        public static int progress_linear_layout = 2131362619;

        public static int progress_text_view = 2131362620;

        public static int puzzle_banner_view = 2131362624;

        public static int puzzle_selector_banner_view = 2131362626;

        public static int puzzle_view = 2131362627;

        public static int puzzles_recycler_view = 2131362628;

        public static int restart_level_color_press_panel_view = 2131362645;

        public static int restart_level_image_view = 2131362646;

        public static int root_constraint_layout = 2131362665;

        public static int tip_button = 2131362817;

        public static int title_text_view = 2131362824;
    }

    public static final class layout {
        private layout() {
        }

        public static int fragment_equivalent = 2131558517;

        public static int fragment_equivalent_how_to_play_dialog = 2131558518;

        public static int fragment_equivalent_level_selector = 2131558519;

        public static int fragment_equivalent_puzzle = 2131558520;

        public static int fragment_equivalent_puzzle_selector = 2131558521;

        public static int item_equivalent_level = 2131558572;

        public static int item_equivalent_puzzle = 2131558573;
    }

    public static final class string {
        private string() {
        }

        public static int equivalent_name = 2131886255;

        public static int equivalent_tutorial = 2131886256;
    }
}
