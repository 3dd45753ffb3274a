/*
 * Holds the integer resource ids that the onboarding screens use to look up dimensions, drawables,
 * view ids, layouts and strings, with one nested class for each resource type. Callers read the
 * static fields and pass the values to Android APIs. The binding classes here pass R.layout values
 * to LayoutInflater.inflate and R.id values to ViewBindings.findChildViewById. Neither R nor any
 * nested group can be instantiated, and none holds state beyond these fields.
 */
package com.oblatro.lines.onboarding;

/**
 * Final, with only a private constructor, so R can be neither subclassed nor created. It serves
 * purely as a namespace for the nested groups.
 */
public final class R {

    /**
     * Private and empty so that no instance of R exists; every member is reached statically.
     */
    private R() {
    }

    /**
     * Ids of dimension resources for the intro, result and emoji views; a caller turns one into a
     * size through Resources. The fields are not final, so Java does not treat them as
     * compile-time constants: they cannot be used as switch case labels, and each read goes to the
     * field at run time.
     */
    public static final class dimen {

        /**
         * Each value means nothing on its own until it is handed to an Android API that resolves
         * resources by id.
         */
        public static int emoji_button_bottom_margin = 2131165492;

        public static int game_result_challenge_progress_margin_top = 2131165539;
        public static int game_result_emoji_bg_size = 2131165540;
        public static int game_result_emoji_icon_size = 2131165541;
        public static int game_result_feedback_question_margin_bottom = 2131165542;
        public static int game_result_feedback_question_text_size = 2131165543;
        public static int game_result_logo_margin_top = 2131165544;

        public static int intro_center_card_corner_radius = 2131165596;
        public static int intro_center_card_height = 2131165597;
        public static int intro_center_card_margin_bottom = 2131165598;
        public static int intro_center_card_width = 2131165599;

        public static int intro_logo_fader_height = 2131165600;
        public static int intro_logo_height = 2131165601;

        public static int intro_message_1_margin_top = 2131165602;
        public static int intro_message_1_text_size = 2131165603;

        public static int intro_message_2_margin_top = 2131165604;
        public static int intro_message_2_text_size = 2131165605;

        public static int intro_side_card_corner_radius = 2131165606;
        public static int intro_side_card_height = 2131165607;
        public static int intro_side_card_margin_bottom = 2131165608;
        public static int intro_side_card_margin_horizontal = 2131165609;
        public static int intro_side_card_width = 2131165610;

        public static int result_message_bottom_margin = 2131166170;
        public static int result_message_text_size = 2131166171;

        public static int result_title_bottom_margin = 2131166172;
        public static int result_title_text_size = 2131166173;

        /**
         * Blocks instantiation, as in every other nested group in R.
         */
        private dimen() {
        }
    }

    /**
     * Ids of drawable resources, such as backgrounds, icons and images, that a caller can set on
     * an ImageView or as a view background.
     */
    public static final class drawable {

        public static int bg_emoji_default = 2131231027;
        public static int bg_emoji_selected = 2131231028;

        public static int bg_game_reward = 2131231032;

        public static int bg_game_timer = 2131231034;

        public static int bg_intro_logo_gradient = 2131231047;

        public static int ic_angry_emoji = 2131231401;
        public static int ic_challenge_game_completed_star = 2131231414;
        public static int ic_challenge_game_pending_star = 2131231415;
        public static int ic_challenge_start_trophy = 2131231418;
        public static int ic_happy_emoji = 2131231482;
        public static int ic_hourglass = 2131231485;
        public static int ic_neutral_emoji = 2131231516;

        public static int img_challenge_onboarding_intro_logo = 2131232241;
        public static int img_coin_large = 2131232243;
        public static int img_gift = 2131232282;
        public static int img_gift_shadow = 2131232283;
        public static int img_radiant_glow = 2131232287;
        public static int img_ribbon = 2131232289;

        /**
         * Private so that the drawable group stays static-only.
         */
        private drawable() {
        }
    }

    /**
     * View ids that the binding classes below look up in inflated layouts. When a required view is
     * absent, its field name here is what appears in the error, through Resources.getResourceName.
     */
    public static final class id {

        public static int angry_emoji_frame_layout = 2131361947;
        public static int angry_emoji_image_view = 2131361948;

        public static int center_content_constraint_layout = 2131362073;

        public static int challenge_progress_view = 2131362085;

        public static int coin_constraint_layout = 2131362126;
        public static int coins_coin_text_view = 2131362132;

        public static int feedback_question_text_view = 2131362328;

        public static int game_1_fragment_container_view = 2131362354;
        public static int game_2_fragment_container_view = 2131362355;
        public static int game_reward_text_view = 2131362369;
        public static int gift_image_view = 2131362380;

        public static int happy_emoji_frame_layout = 2131362391;
        public static int happy_emoji_image_view = 2131362392;
        public static int hint_text_view = 2131362401;

        public static int logo_fader_view = 2131362573;
        public static int logo_image_view = 2131362574;

        public static int message_1_text_view = 2131362790;
        public static int message_2_text_view = 2131362791;

        public static int neutral_emoji_frame_layout = 2131362869;
        public static int neutral_emoji_image_view = 2131362870;
        public static int next_color_press_panel_view = 2131362876;
        public static int next_text_view = 2131362886;

        public static int onboarding_container_frame_layout = 2131362908;

        public static int radiant_glow_image_view = 2131362974;
        public static int result_message_text_view = 2131363000;
        public static int result_title_text_view = 2131363001;
        public static int reward_coin_text_view = 2131363006;
        public static int ribbon_frame_layout = 2131363016;
        public static int ribbon_text_view = 2131363017;

        public static int start_challenge_color_press_panel_view = 2131363126;
        public static int start_challenge_text_view = 2131363127;

        public static int timer_constraint_layout = 2131363193;
        public static int timer_label_text_view = 2131363196;
        public static int timer_text_view = 2131363197;

        public static int your_reward_coin_text_view = 2131363598;

        /**
         * Private so that the id group stays static-only.
         */
        private id() {
        }
    }

    /**
     * Layout resource ids; each binding class below inflates exactly one of them, for example
     * FragmentChallengeIntroBinding inflates fragment_challenge_intro.
     */
    public static final class layout {

        public static int fragment_challenge_game_gameplay = 2131558534;
        public static int fragment_challenge_game_result = 2131558535;
        public static int fragment_challenge_intro = 2131558538;
        public static int fragment_challenge_onboarding = 2131558539;

        /**
         * Private so that the layout group stays static-only.
         */
        private layout() {
        }
    }

    /**
     * String resource ids for the texts on these screens; a caller resolves one through Resources
     * or Context before showing it.
     */
    public static final class string {

        public static int awesome = 2131886215;
        public static int claim_reward = 2131886265;
        public static int claim_your_reward = 2131886266;
        public static int coins = 2131886269;
        public static int congratulation = 2131886317;
        public static int connect_identical_dots_to_solve_the_puzzle = 2131886318;
        public static int don_t_stop_to_level_up = 2131886337;
        public static int draw_the_answer_on_the_field_below = 2131886340;
        public static int draw_the_line_to_avoid_danger = 2131886341;
        public static int game_finished = 2131886448;
        public static int game_timer = 2131886450;
        public static int how_was_the_game = 2131886464;
        public static int keep_going_to_improve = 2131886483;
        public static int level = 2131886488;
        public static int only_percent_of_users_managed_to_successfully_pass_these_levels = 2131886688;
        public static int pass_even_more_levels_to_earn_bigger_prize = 2131886694;
        public static int play_games_and_receive_a_prize_n_coins = 2131886700;
        public static int play_games_to_collect_stars_and_get_a_reward_in_the_finals = 2131886701;
        public static int play_next_game = 2131886703;
        public static int remember_and_find_coins_position = 2131886726;
        public static int take_on_a_challenge_to_earn_a_reward = 2131886765;
        public static int timer = 2131886771;
        public static int you_are_on_the_right_track_dont_stop_going_for_a_better_results = 2131886951;
        public static int you_have_passed_all_levels_and_earned_your_reward = 2131886954;
        public static int your_reward = 2131886957;

        /**
         * Private so that the string group stays static-only, like every other group in R.
         */
        private string() {
        }
    }
}
