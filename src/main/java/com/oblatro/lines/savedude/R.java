package com.oblatro.lines.savedude;

public final class R {

    public static final class string {
        public static int draw_the_line_to_avoid_danger = 2131886249;
        public static int save_the_dude = 2131886478;
        public static int save_the_dude_name = 2131886479;

        private string() {
        }
    }

    public static final class layout {
        public static int fragment_save_dude = 2131558547;
        public static int fragment_save_dude_game = 2131558548;
        public static int fragment_save_dude_level_selector = 2131558549;
        public static int fragment_save_dude_puzzle = 2131558550;
        public static int fragment_save_dude_puzzle_selector = 2131558551;
        public static int item_save_dude_level = 2131558590;
        public static int item_save_dude_puzzle = 2131558591;

        private layout() {
        }
    }

    public static final class id {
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
        public static int game_fragment_container_view = 2131362317;
        public static int header_panel_view = 2131362342;
        public static int hint_text_view = 2131362346;
        public static int icon_image_view = 2131362355;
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
        public static int previous_puzzle_button = 2131362602;
        public static int progress_linear_layout = 2131362619;
        public static int progress_text_view = 2131362620;
        public static int puzzle_banner_view = 2131362624;
        public static int puzzle_selector_banner_view = 2131362626;
        public static int puzzles_recycler_view = 2131362628;
        public static int restart_color_press_panel_view = 2131362643;
        public static int restart_image_view = 2131362644;
        public static int root_constraint_layout = 2131362665;
        public static int title_text_view = 2131362824;

        private id() {
        }
    }

    private R() {
    }
}
