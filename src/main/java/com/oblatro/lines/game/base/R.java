package com.oblatro.lines.game.base;

public final class R {

    private R() {
    }

    public static final class color {
        public static int challenge_preview_color = 2131099741;

        private color() {
        }
    }

    public static final class dimen {
        public static int game_description_game_name_margin_top = 2131165542;
        public static int game_description_game_name_text_size = 2131165543;
        public static int game_description_item_margin_horizontal = 2131165544;
        public static int game_description_item_margin_top = 2131165545;
        public static int game_description_item_size = 2131165546;
        public static int game_description_item_text_size = 2131165547;
        public static int game_description_logo_height = 2131165548;
        public static int game_description_top_item_margin_top = 2131165549;
        public static int next_button_bottom_margin = 2131166160;
        public static int next_button_height = 2131166161;
        public static int next_button_horizontal_margin = 2131166162;
        public static int next_button_text_size = 2131166163;

        private dimen() {
        }
    }

    public static final class layout {
        public static int fragment_challenge_game_description = 2131558637;
        public static int fragment_dialog_puzzle_feedback = 2131558663;
        public static int fragment_game = 2131558669;
        public static int fragment_level_selector = 2131558674;
        public static int fragment_puzzle = 2131558683;
        public static int fragment_puzzle_selector = 2131558684;
        public static int item_level = 2131558723;
        public static int item_puzzle = 2131558724;

        private layout() {
        }
    }

    public static final class id {
        public static int ad_button = 2131361864;
        public static int back_frame_layout = 2131361982;
        public static int background_color_press_panel_view = 2131361984;
        public static int banner_constraint_layout = 2131361999;
        public static int banner_image_view = 2131362002;
        public static int brain_frame_layout = 2131362039;
        public static int close_frame_layout = 2131362125;
        public static int coin_balance_text_view = 2131362129;
        public static int coin_image_view = 2131362133;
        public static int color_press_panel_view = 2131362144;
        public static int dice_1_image_view = 2131362204;
        public static int dice_2_image_view = 2131362205;
        public static int feedback_image_view = 2131362341;
        public static int game_container = 2131362376;
        public static int game_description_item_1_image_view = 2131362377;
        public static int game_description_item_1_text_view = 2131362378;
        public static int game_description_item_2_image_view = 2131362379;
        public static int game_description_item_2_text_view = 2131362380;
        public static int game_description_item_3_image_view = 2131362381;
        public static int game_description_item_3_text_view = 2131362382;
        public static int game_genre_frame_layout = 2131362383;
        public static int game_genre_text_view = 2131362384;
        public static int game_logo_image_view = 2131362385;
        public static int game_name_text_view = 2131362386;
        public static int gameplay_container_a_frame_layout = 2131362392;
        public static int gameplay_container_b_frame_layout = 2131362393;
        public static int header_panel_view = 2131362415;
        public static int hint_text_view = 2131362419;
        public static int icon_image_view = 2131362482;
        public static int label_text_view = 2131362634;
        public static int level_complete_blur_oval_view = 2131362654;
        public static int level_complete_brain_frame_layout = 2131362655;
        public static int level_complete_brain_view = 2131362656;
        public static int level_complete_fader_view = 2131362657;
        public static int level_complete_linear_layout = 2131362658;
        public static int level_complete_navigation_constraint_layout = 2131362659;
        public static int level_complete_text_view = 2131362661;
        public static int level_progress_view = 2131362662;
        public static int level_selector_banner_view = 2131362663;
        public static int levels_recycler_view = 2131362664;
        public static int lock_image_view = 2131362681;
        public static int name_text_view = 2131362957;
        public static int navigation_constraint_layout = 2131362982;
        public static int neuroplasticity_progress_linear_layout = 2131362985;
        public static int neuroplasticity_progress_text_view = 2131362986;
        public static int next_level_color_press_panel_view = 2131363000;
        public static int next_level_image_view = 2131363001;
        public static int next_level_text_view = 2131363002;
        public static int next_puzzle_button = 2131363003;
        public static int number_text_view = 2131363016;
        public static int previous_puzzle_button = 2131363066;
        public static int progress_brain_view = 2131363079;
        public static int progress_linear_layout = 2131363082;
        public static int progress_text_view = 2131363083;
        public static int puzzle_banner_view = 2131363087;
        public static int puzzle_selector_banner_view = 2131363088;
        public static int puzzles_recycler_view = 2131363091;
        public static int restart_level_color_press_panel_view = 2131363118;
        public static int restart_level_image_view = 2131363119;
        public static int rewarded_image_view = 2131363133;
        public static int root_constraint_layout = 2131363145;
        public static int shuffle_frame_layout = 2131363185;
        public static int shuffle_text_view = 2131363186;
        public static int shuffle_tooltip_view = 2131363187;
        public static int start_challenge_text_view = 2131363245;
        public static int start_color_press_panel_view = 2131363246;
        public static int start_constraint_layout = 2131363247;
        public static int tip_button = 2131363320;
        public static int title_text_view = 2131363324;
        public static int tutorial_complete_image_view = 2131363357;

        private id() {
        }
    }

    public static final class string {
        public static int all_levels_completed = 2131886169;
        public static int boost_the_ability_to_unravel_puzzle_with_multiple_connected_variables = 2131886241;
        public static int develop_flexible_thinking_to_find_a_new_best_solution_to_a_problem = 2131886328;
        public static int develop_strategic_and_spatial_thinking_to_foresee_the_right_path = 2131886329;
        public static int develop_the_ability_to_focus_and_spot_unusual_details = 2131886330;
        public static int develop_the_ability_to_navigate_in_space_and_plan_your_path = 2131886331;
        public static int develop_the_ability_to_swiftly_react_to_the_challenging_situations = 2131886332;
        public static int develops_the_ability_to_convert_and_sort_values_by_condition = 2131886333;
        public static int did_you_know_chewing_gum_can_boost_short_term_memory = 2131886334;
        public static int did_you_know_human_brain_is_estimated_to_be_able_to_store_300_years_worth_of_television = 2131886335;
        public static int don_t_tire_your_brain = 2131886342;
        public static int drawing_is_proven_to_be_relaxing_and_can_reduce_stress = 2131886350;
        public static int enhance_the_ability_to_recall_visual_information = 2131886371;
        public static int enhance_your_associative_thinking_and_create_new_ones = 2131886372;
        public static int fun_fact_human_brain_can_process_information_within_13_milliseconds = 2131886453;
        public static int fun_fact_the_number_zero_was_invented_in_ancient_India = 2131886454;
        public static int human_brain_works_like_a_vast_network_of_ideas_connected_to_each_other = 2131886474;
        public static int human_brains_are_still_more_efficient_in_some_types_of_puzzles_than_a_computer = 2131886475;
        public static int increase_the_volume_of_different_elements_you_can_keep_in_mind = 2131886488;
        public static int increase_your_logic_skills_and_brain_neuroplasticity = 2131886489;
        public static int increase_your_math_skills_and_brain_neuroplasticity = 2131886490;
        public static int increase_your_memory_skills_and_brain_neuroplasticity = 2131886491;
        public static int increase_your_problem_solving_skills_and_brain_neuroplasticity = 2131886492;
        public static int it_is_very_hard_to_fake_the_muscle_movements_around_the_eyes_and_thus_fake_smile = 2131886497;
        public static int learn_to_calculate_quickly_and_solve_math_problems_in_mind = 2131886501;
        public static int line_puzzles_were_used_to_teach_children_the_principles_of_calligraphy_in_ancient_china = 2131886505;
        public static int logic = 2131886522;
        public static int long_focus_on_a_single_task_can_exhaust_your_brain_play_diverse_mind_games_to_boost_your_brain_stamina = 2131886523;
        public static int master_the_skill_of_performing_tasks_with_many_variables = 2131886547;
        public static int math = 2131886568;
        public static int memory = 2131886604;
        public static int most_mathematical_symbols_weren_t_invented_until_the_16th_century_and_were_written_in_words = 2131886639;
        public static int our_memory_has_three_basic_functions_encoding_storing_and_retrieving_information = 2131886711;
        public static int play_now = 2131886725;
        public static int problem_solving = 2131886729;
        public static int quantum_computers_could_revolutionise_sorting_with_exponentially_faster_sorting = 2131886734;
        public static int quickly_compare_fractions_percentages_and_chart_in_mind = 2131886735;
        public static int ring_puzzles_have_been_used_in_educational_settings_to_teach_concepts_of_geometry = 2131886744;
        public static int shuffle_the_games = 2131886764;
        public static int start = 2131886768;
        public static int switch_focus_to_other_games = 2131886772;
        public static int the_italian_term_per_cento_meaning_for_a_hundred_eventually_became_sign = 2131886779;
        public static int the_oldest_recorded_labyrinth_is_minoan_maze_around_1200_b_c = 2131886780;
        public static int time_is_up = 2131886781;
        public static int unlock = 2131886945;

        private string() {
        }
    }

    public static final class drawable {
        public static int bg_close_game_description = 2131231001;
        public static int bg_game_genre_blue = 2131231028;
        public static int bg_game_genre_purple = 2131231029;
        public static int bg_neuroplasticity_cooldown_game = 2131231045;
        public static int bg_neuroplasticity_cooldown_warning = 2131231046;
        public static int bg_neuroplasticity_progress = 2131231047;
        public static int bg_shuffle_games = 2131231071;
        public static int ic_blue_brain_up = 2131231511;
        public static int ic_blue_curved_timeline = 2131231512;
        public static int ic_blue_diamond = 2131231513;
        public static int ic_blue_moon_sun = 2131231514;
        public static int ic_deep_purple_brain_up = 2131231540;
        public static int ic_dice_1 = 2131231556;
        public static int ic_dice_2 = 2131231557;
        public static int ic_fact_light_bulb = 2131231561;
        public static int ic_green_face_frame = 2131231585;
        public static int ic_hand_drawing_digit = 2131231586;
        public static int ic_orange_brain_up = 2131231623;
        public static int ic_orange_head_orbits = 2131231624;
        public static int ic_orange_head_path = 2131231625;
        public static int ic_orange_head_pattern = 2131231626;
        public static int ic_paint_puzzle_fact = 2131231627;
        public static int ic_pink_order = 2131231641;
        public static int ic_play_now = 2131231643;
        public static int ic_purple_arithmetic = 2131231645;
        public static int ic_purple_brain_up = 2131231646;
        public static int ic_purple_compass = 2131231647;
        public static int ic_purple_equivalent_percent = 2131231648;
        public static int ic_purple_head_pattern = 2131231649;
        public static int ic_question_marks = 2131231669;
        public static int ic_rings = 2131231673;
        public static int ic_shevron_down = 2131231677;
        public static int ic_unlock_game = 2131231694;
        public static int ic_violet_lightning = 2131231696;
        public static int img_feedback_failure = 2131232359;
        public static int img_feedback_success = 2131232360;
        public static int img_feedback_timeout = 2131232361;
        public static int img_feedback_timeout_challenge_onboarding = 2131232362;
        public static int img_game_logo_stub = 2131232378;
        public static int img_game_preview_calculation = 2131232380;
        public static int img_game_preview_drawing_calculation = 2131232381;
        public static int img_game_preview_equivalent = 2131232382;
        public static int img_game_preview_fake_face = 2131232383;
        public static int img_game_preview_lines_2 = 2131232385;
        public static int img_game_preview_lines_3 = 2131232386;
        public static int img_game_preview_maze_man = 2131232387;
        public static int img_game_preview_memory_eclipse = 2131232388;
        public static int img_game_preview_odd_one_out = 2131232389;
        public static int img_game_preview_paint_puzzle = 2131232391;
        public static int img_game_preview_rings = 2131232392;
        public static int img_game_preview_save_dude = 2131232393;
        public static int img_game_preview_sequence = 2131232394;
        public static int img_game_preview_true_order = 2131232395;
        public static int img_puzzle_offer_tag = 2131232400;
        public static int img_tutorial_result = 2131232421;

        private drawable() {
        }
    }

    public static final class style {
        public static int PuzzleFeedbackAnimation_Window = 2131952070;
        public static int PuzzleFeedbackTheme = 2131952071;

        private style() {
        }
    }
}
