package com.oblatro.lines.lines3;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_timer = 2131231287;
        public static int lines_3_demo_preview_1 = 2131231412;
        public static int lines_3_demo_preview_2 = 2131231413;
        public static int lines_3_demo_preview_3 = 2131231414;
        public static int lines_3_demo_preview_4 = 2131231415;
        public static int lines_3_demo_preview_5 = 2131231416;

        private drawable() {}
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
        public static int cvTimerHolder = 2131362146;
        public static int fader_view = 2131362286;
        public static int feedback_fade_view = 2131362290;
        public static int feedback_image_view = 2131362291;
        public static int feedback_reward_text_view = 2131362292;
        public static int got_it_color_press_panel_view = 2131362327;
        public static int header_panel_view = 2131362342;
        public static int icon_image_view = 2131362355;
        public static int info_constraint_layout = 2131362374;
        public static int info_image_view = 2131362375;
        public static int info_text_view = 2131362376;
        public static int ivTimer = 2131362395;
        public static int level_complete_fader_view = 2131362409;
        public static int level_complete_navigation_constraint_layout = 2131362410;
        public static int level_complete_stars_animation_view = 2131362411;
        public static int level_complete_text_view = 2131362412;
        public static int level_container = 2131362413;
        public static int level_progress_view = 2131362414;
        public static int level_selector_banner_view = 2131362415;
        public static int levels_recycler_view = 2131362416;
        public static int lock_image_view = 2131362425;
        public static int moves_counter = 2131362476;
        public static int name_text_view = 2131362512;
        public static int navigation_constraint_layout = 2131362534;
        public static int next_level_color_press_panel_view = 2131362544;
        public static int next_level_image_view = 2131362545;
        public static int next_level_text_view = 2131362546;
        public static int next_panel_view = 2131362547;
        public static int next_puzzle_button = 2131362548;
        public static int next_text_view = 2131362549;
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
        public static int skip_preview = 2131362706;
        public static int skip_preview_panel = 2131362707;
        public static int tcvMovesCount = 2131362784;
        public static int tcvTimer = 2131362785;
        public static int timer_countdown_view = 2131362813;
        public static int tip_button = 2131362817;
        public static int tip_time = 2131362818;
        public static int tip_timer = 2131362819;
        public static int tip_timer_panel = 2131362820;
        public static int title_text_view = 2131362824;
        public static int tutorial_step_view = 2131363118;
        public static int tvMovesCount = 2131363119;
        public static int tvMovesCountText = 2131363120;
        public static int tvPlus = 2131363121;
        public static int tvRemember = 2131363122;
        public static int tvSec = 2131363123;
        public static int tvTime = 2131363124;

        private id() {}
    }

    public static final class layout {
        public static int fragment_dialog_lines_3_how_to_play = 2131558504;
        public static int fragment_lines_3_level = 2131558530;
        public static int fragment_lines_3_level_selector = 2131558531;
        public static int fragment_lines_3_puzzle = 2131558532;
        public static int fragment_lines_3_puzzle_selector = 2131558533;
        public static int fragment_lines_3_tutorial = 2131558534;
        public static int item_lines_3_level = 2131558584;
        public static int item_lines_3_puzzle = 2131558585;
        public static int view_moves_count = 2131558791;
        public static int view_timer = 2131558793;

        private layout() {}
    }

    public static final class string {
        public static int lines_3_moves_count = 2131886340;
        public static int lines_3_name = 2131886341;
        public static int lines_3_next = 2131886342;
        public static int lines_3_remember_figure = 2131886343;
        public static int lines_3_start_drawing = 2131886344;
        public static int lines_3_tutorial_1 = 2131886345;
        public static int lines_3_tutorial_2 = 2131886346;
        public static int lines_3_tutorial_3 = 2131886347;

        private string() {}
    }
}
