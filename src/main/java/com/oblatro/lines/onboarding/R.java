package com.oblatro.lines.onboarding;

public final class R {
    private R() {}

    public static final class dimen {
        public static int emoji_button_bottom_margin = 2131165503;
        public static int game_result_challenge_progress_margin_top = 2131165550;
        public static int game_result_emoji_bg_size = 2131165551;
        public static int game_result_emoji_icon_size = 2131165552;
        public static int game_result_feedback_question_margin_bottom = 2131165553;
        public static int game_result_feedback_question_text_size = 2131165554;
        public static int game_result_logo_margin_top = 2131165555;
        public static int intro_center_card_corner_radius = 2131165607;
        public static int intro_center_card_height = 2131165608;
        public static int intro_center_card_margin_bottom = 2131165609;
        public static int intro_center_card_width = 2131165610;
        public static int intro_logo_fader_height = 2131165611;
        public static int intro_logo_height = 2131165612;
        public static int intro_message_1_margin_top = 2131165613;
        public static int intro_message_1_text_size = 2131165614;
        public static int intro_message_2_margin_top = 2131165615;
        public static int intro_message_2_text_size = 2131165616;
        public static int intro_side_card_corner_radius = 2131165617;
        public static int intro_side_card_height = 2131165618;
        public static int intro_side_card_margin_bottom = 2131165619;
        public static int intro_side_card_margin_horizontal = 2131165620;
        public static int intro_side_card_width = 2131165621;
        public static int result_message_bottom_margin = 2131166184;
        public static int result_message_text_size = 2131166185;
        public static int result_title_bottom_margin = 2131166186;
        public static int result_title_text_size = 2131166187;

        private dimen() {}
    }

    public static final class drawable {
        public static int bg_emoji_default = 2131231025;
        public static int bg_emoji_selected = 2131231026;
        public static int bg_game_reward = 2131231030;
        public static int bg_game_timer = 2131231032;
        public static int bg_intro_logo_gradient = 2131231042;
        public static int ic_angry_emoji = 2131231506;
        public static int ic_challenge_game_completed_star = 2131231519;
        public static int ic_challenge_game_pending_star = 2131231520;
        public static int ic_challenge_start_trophy = 2131231523;
        public static int ic_happy_emoji = 2131231587;
        public static int ic_hourglass = 2131231590;
        public static int ic_neutral_emoji = 2131231620;
        public static int img_challenge_onboarding_intro_logo = 2131232355;
        public static int img_coin_large = 2131232357;
        public static int img_gift = 2131232396;
        public static int img_gift_shadow = 2131232397;
        public static int img_radiant_glow = 2131232401;
        public static int img_ribbon = 2131232403;

        private drawable() {}
    }

    public static final class id {
        public static int angry_emoji_frame_layout = 2131361938;
        public static int angry_emoji_image_view = 2131361939;
        public static int center_content_constraint_layout = 2131362075;
        public static int challenge_progress_view = 2131362086;
        public static int coin_constraint_layout = 2131362132;
        public static int coins_coin_text_view = 2131362138;
        public static int feedback_question_text_view = 2131362342;
        public static int game_1_fragment_container_view = 2131362373;
        public static int game_2_fragment_container_view = 2131362374;
        public static int game_reward_text_view = 2131362388;
        public static int gift_image_view = 2131362399;
        public static int happy_emoji_frame_layout = 2131362410;
        public static int happy_emoji_image_view = 2131362411;
        public static int hint_text_view = 2131362419;
        public static int logo_fader_view = 2131362685;
        public static int logo_image_view = 2131362686;
        public static int message_1_text_view = 2131362906;
        public static int message_2_text_view = 2131362907;
        public static int neutral_emoji_frame_layout = 2131362987;
        public static int neutral_emoji_image_view = 2131362988;
        public static int next_color_press_panel_view = 2131362994;
        public static int next_text_view = 2131363004;
        public static int onboarding_container_frame_layout = 2131363029;
        public static int radiant_glow_image_view = 2131363094;
        public static int result_message_text_view = 2131363121;
        public static int result_title_text_view = 2131363122;
        public static int reward_coin_text_view = 2131363127;
        public static int ribbon_frame_layout = 2131363137;
        public static int ribbon_text_view = 2131363138;
        public static int start_challenge_color_press_panel_view = 2131363244;
        public static int start_challenge_text_view = 2131363245;
        public static int timer_constraint_layout = 2131363311;
        public static int timer_label_text_view = 2131363314;
        public static int timer_text_view = 2131363315;
        public static int your_reward_coin_text_view = 2131363442;

        private id() {}
    }

    public static final class layout {
        public static int fragment_challenge_game_gameplay = 2131558638;
        public static int fragment_challenge_game_result = 2131558639;
        public static int fragment_challenge_intro = 2131558642;
        public static int fragment_challenge_onboarding = 2131558643;

        private layout() {}
    }

    public static final class string {
        public static int awesome = 2131886200;
        public static int claim_reward = 2131886265;
        public static int claim_your_reward = 2131886266;
        public static int coins = 2131886268;
        public static int congratulation = 2131886317;
        public static int connect_identical_dots_to_solve_the_puzzle = 2131886318;
        public static int don_t_stop_to_level_up = 2131886341;
        public static int draw_the_answer_on_the_field_below = 2131886344;
        public static int draw_the_line_to_avoid_danger = 2131886345;
        public static int game_finished = 2131886455;
        public static int game_timer = 2131886457;
        public static int how_was_the_game = 2131886472;
        public static int keep_going_to_improve = 2131886499;
        public static int level = 2131886504;
        public static int only_percent_of_users_managed_to_successfully_pass_these_levels = 2131886709;
        public static int pass_even_more_levels_to_earn_bigger_prize = 2131886715;
        public static int play_games_and_receive_a_prize_n_coins = 2131886721;
        public static int play_games_to_collect_stars_and_get_a_reward_in_the_finals = 2131886722;
        public static int play_next_game = 2131886724;
        public static int remember_and_find_coins_position = 2131886740;
        public static int take_on_a_challenge_to_earn_a_reward = 2131886775;
        public static int timer = 2131886782;
        public static int you_are_on_the_right_track_dont_stop_going_for_a_better_results = 2131886960;
        public static int you_have_passed_all_levels_and_earned_your_reward = 2131886963;
        public static int your_reward = 2131886966;

        private string() {}
    }
}
