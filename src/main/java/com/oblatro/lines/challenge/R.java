package com.oblatro.lines.challenge;

public final class R {
    private R() {}

    public static final class drawable {
        public static int bg_beige_outline_button_16dp = 2131230981;
        public static int bg_beige_oval = 2131230982;
        public static int bg_bonus = 2131230986;
        public static int bg_challenge_fader = 2131230991;
        public static int bg_challenge_header_intro = 2131230992;
        public static int bg_challenge_home_card_game = 2131230993;
        public static int bg_challenge_pattern = 2131230994;
        public static int bg_challenge_quit_dialog = 2131230995;
        public static int bg_challenge_stats_entity_selected = 2131230997;
        public static int bg_challenge_stats_entity_unselected = 2131230998;
        public static int bg_dialog_gameplay_pause = 2131231019;
        public static int bg_freeze = 2131231029;
        public static int bg_game_score_background = 2131231033;
        public static int bg_purple_outline_button_16dp = 2131231059;
        public static int bg_red_outline_button_16dp = 2131231061;
        public static int bg_shuffle_button = 2131231075;
        public static int bg_skip_button = 2131231077;
        public static int bg_speedometer_left = 2131231078;
        public static int bg_speedometer_medium = 2131231079;
        public static int bg_speedometer_right = 2131231080;
        public static int bg_success_gradient = 2131231081;
        public static int bg_tooltip = 2131231087;
        public static int ic_bulb_filled = 2131231410;
        public static int ic_crowd = 2131231433;
        public static int ic_needle = 2131231515;
        public static int ic_sand_clock = 2131231571;
        public static int ic_speedometer_left = 2131231584;
        public static int ic_speedometer_middle = 2131231585;
        public static int ic_speedometer_right = 2131231586;
        public static int img_challenge_failure = 2131232239;
        public static int img_challenge_success = 2131232242;
        public static int img_user_child = 2131232308;
        public static int img_user_developer = 2131232309;
        public static int img_user_professor = 2131232310;
        public static int img_user_scientist = 2131232311;
        public static int img_user_witch = 2131232312;

        private drawable() {}
    }

    public static final class id {
        public static int added_points_text_view = 2131361881;
        public static int background_fader_view = 2131361995;
        public static int banner_constraint_layout = 2131362008;
        public static int banner_image_view = 2131362011;
        public static int banner_view = 2131362013;
        public static int bonus_linear_layout = 2131362027;
        public static int bonus_title_text_view = 2131362028;
        public static int cards_recycler_view = 2131362068;
        public static int challenge_banner_view = 2131362081;
        public static int challenge_locked_constraint_layout = 2131362082;
        public static int challenge_locked_label_text_view = 2131362083;
        public static int challenge_locked_timer_text_view = 2131362084;
        public static int challenge_speedometer_view = 2131362086;
        public static int challenge_stats_view = 2131362087;
        public static int close_frame_layout = 2131362119;
        public static int coin_balance_text_view = 2131362123;
        public static int coin_bonus_constraint_layout = 2131362124;
        public static int coin_bonus_text_view = 2131362125;
        public static int coin_image_view = 2131362127;
        public static int coin_shop_button = 2131362128;
        public static int container_frame_layout = 2131362158;
        public static int continue_button = 2131362164;
        public static int continue_color_press_panel_view = 2131362165;
        public static int continue_constraint_layout = 2131362166;
        public static int crowd_image_view = 2131362173;
        public static int description_text_view = 2131362190;
        public static int dice_1_image_view = 2131362200;
        public static int dice_2_image_view = 2131362201;
        public static int entity_image_view = 2131362266;
        public static int entity_recycler_view = 2131362267;
        public static int entity_text_view = 2131362268;
        public static int freeze_constraint_layout = 2131362348;
        public static int freeze_image_view = 2131362349;
        public static int game_score_label_text_view = 2131362370;
        public static int game_score_text_view = 2131362371;
        public static int gameplay_container_a_frame_layout = 2131362373;
        public static int gameplay_container_b_frame_layout = 2131362374;
        public static int gameplay_timer_view = 2131362375;
        public static int genre_text_view = 2131362377;
        public static int header_panel_view = 2131362396;
        public static int hint_text_view = 2131362401;
        public static int keep_on_tooltip_text_view = 2131362520;
        public static int leave_challenge_constraint_layout = 2131362537;
        public static int leave_challenge_text_view = 2131362538;
        public static int logo_image_view = 2131362574;
        public static int message_text_view = 2131362792;
        public static int name_text_view = 2131362842;
        public static int navigation_constraint_layout = 2131362865;
        public static int next_game_color_press_panel_view = 2131362877;
        public static int next_game_compact_color_press_panel_view = 2131362878;
        public static int next_game_compact_constraint_layout = 2131362879;
        public static int next_game_constraint_layout = 2131362880;
        public static int next_game_text_view = 2131362881;
        public static int next_puzzle_button = 2131362885;
        public static int outperform_constraint_layout = 2131362914;
        public static int outperform_percent_description_text_view = 2131362915;
        public static int outperform_percent_text_view = 2131362916;
        public static int pause_bonus_constraint_layout = 2131362932;
        public static int pause_bonus_text_view = 2131362933;
        public static int pause_game_button = 2131362934;
        public static int quit_button = 2131362973;
        public static int replay_constraint_layout = 2131362985;
        public static int replay_image_view = 2131362986;
        public static int replay_text_view = 2131362987;
        public static int restart_game_constraint_layout = 2131362993;
        public static int restart_game_image_view = 2131362994;
        public static int restart_game_text_view = 2131362995;
        public static int score_frame_layout = 2131363034;
        public static int score_text_view = 2131363035;
        public static int shuffle_frame_layout = 2131363065;
        public static int start_challenge_text_view = 2131363127;
        public static int start_color_press_panel_view = 2131363128;
        public static int start_constraint_layout = 2131363129;
        public static int tip_bonus_constraint_layout = 2131363200;
        public static int tip_bonus_text_view = 2131363201;
        public static int tip_button = 2131363202;
        public static int title_text_view = 2131363206;
        public static int todo_text_view = 2131363210;
        public static int total_today_text_view = 2131363220;
        public static int tutorial_title_text_view = 2131363529;
        public static int view_divider_1 = 2131363568;
        public static int view_divider_2 = 2131363569;

        private id() {}
    }

    public static final class layout {
        public static int fragment_challenge = 2131558532;
        public static int fragment_challenge_gameplay = 2131558536;
        public static int fragment_challenge_home = 2131558537;
        public static int fragment_dialog_close_challenge = 2131558546;
        public static int fragment_dialog_gameplay_pause = 2131558553;
        public static int fragment_game_result = 2131558566;
        public static int item_challenge_home_card_game = 2131558597;
        public static int item_challenge_home_card_header_intro = 2131558598;
        public static int item_challenge_home_card_header_statistic = 2131558599;
        public static int item_challenge_home_card_header_today_games = 2131558600;
        public static int item_challenge_home_card_shuffle = 2131558601;
        public static int item_challenge_stats_entity = 2131558602;

        private layout() {}
    }

    public static final class string {
        public static int back_to_home = 2131886216;
        public static int challenge = 2131886255;
        public static int compare_your_brain_to_others = 2131886316;
        public static int continue_challenge = 2131886319;
        public static int continue_playing = 2131886320;
        public static int done = 2131886339;
        public static int earn_coins_with_challenge = 2131886365;
        public static int failed = 2131886430;
        public static int find_out_by_passing_challenge_5_times = 2131886439;
        public static int finish = 2131886440;
        public static int game_score = 2131886449;
        public static int how_does_your_brain_compare_to_others = 2131886462;
        public static int leave_challenge = 2131886487;
        public static int next_challenge_in = 2131886666;
        public static int next_game = 2131886667;
        public static int outperform_today = 2131886691;
        public static int play_new_games_in = 2131886702;
        public static int quit = 2131886718;
        public static int quit_challenge = 2131886719;
        public static int replay = 2131886727;
        public static int restart_the_game = 2131886729;
        public static int skip = 2131886752;
        public static int start_challenge = 2131886760;
        public static int today_s_games = 2131886773;
        public static int total_today = 2131886775;
        public static int try_again = 2131886778;
        public static int tutorial = 2131886931;
        public static int well_done = 2131886941;
        public static int yeah = 2131886948;
        public static int you_have_limited_time_to_complete_each_figure = 2131886953;
        public static int you_will_loose_all_current_progress_and_today_s_challenge_score = 2131886956;

        private string() {}
    }

    public static final class style {
        public static int ChallengeQuitAnimation_Window = 2131951930;
        public static int ChallengeQuitTheme = 2131951931;
        public static int GameplayPauseAnimation_Window = 2131951982;
        public static int GameplayPauseTheme = 2131951983;

        private style() {}
    }
}
