/*
 * Holds integer handles for Android resources used by this module, grouped into nested classes by
 * kind: colors, dimensions, drawables, view ids, layouts, strings and styles. Callers pass these
 * values to Android APIs such as view lookup, layout inflation, color or string loading, and style
 * application, rather than using them as ordinary numbers. The outer class and every nested class
 * have private constructors, so they serve only as namespaces for static fields. The fields are
 * static but not final, so their values are read at runtime instead of being inlined, and they
 * cannot be used as case labels in a switch statement.
 */
package com.oblatro.lines.game.base;

/**
 * Outer namespace with no fields of its own; all data lives in the nested static classes below.
 */
public final class R {

    /**
     * The private constructor blocks instantiation, since every member is static and no instance
     * is ever needed.
     */
    private R() {

    }

    /**
     * Color handles; the single entry is looked up through the resource system to get the color
     * for challenge previews.
     */
    public static final class color {

        /**
         * Holds a resource id, not a color value; pass it to a color lookup to get the actual
         * color.
         */
        public static int challenge_preview_color = 0x7f060062;


        /**
         * Private, like the other nested constructors, so this class stays a pure holder of static
         * fields.
         */
        private color() {

        }

    }

    /**
     * Dimension handles for the game description screen and for the next button; the pixel size
     * comes from resolving the id against the current display, so one id can give different pixel
     * counts on different devices.
     */
    public static final class dimen {

        /**
         * The game_description entries size the game name, the logo, and the repeated description
         * items with their margins and text.
         */
        public static int game_description_game_name_margin_top = 0x7f07015b;
        public static int game_description_game_name_text_size = 0x7f07015c;
        public static int game_description_item_margin_horizontal = 0x7f07015d;
        public static int game_description_item_margin_top = 0x7f07015e;
        public static int game_description_item_size = 0x7f07015f;
        public static int game_description_item_text_size = 0x7f070160;
        public static int game_description_logo_height = 0x7f070161;
        public static int game_description_top_item_margin_top = 0x7f070162;

        /**
         * The four next_button entries form one set (bottom margin, height, horizontal margin,
         * text size); a change to that button's look may need all four.
         */
        public static int next_button_bottom_margin = 0x7f0703c2;
        public static int next_button_height = 0x7f0703c3;
        public static int next_button_horizontal_margin = 0x7f0703c4;
        public static int next_button_text_size = 0x7f0703c5;


        /**
         * Not instantiable; only the static fields above are meant to be used.
         */
        private dimen() {

        }

    }

    /**
     * Drawable handles for backgrounds, icons, feedback images and per-game preview images, each
     * resolved to a drawable by the resource system.
     */
    public static final class drawable {

        /**
         * Entries starting with bg_ are backgrounds, ic_ are icons and img_ are images, going by
         * the naming used throughout this class.
         */
        public static int bg_close_game_description = 0x7f08011b;
        public static int bg_game_genre_blue = 0x7f080136;
        public static int bg_game_genre_purple = 0x7f080137;
        public static int bg_neuroplasticity_cooldown_game = 0x7f08014a;
        public static int bg_neuroplasticity_cooldown_warning = 0x7f08014b;
        public static int bg_neuroplasticity_progress = 0x7f08014c;
        public static int bg_shuffle_games = 0x7f080164;
        public static int ic_blue_brain_up = 0x7f0802ae;
        public static int ic_blue_curved_timeline = 0x7f0802af;
        public static int ic_blue_diamond = 0x7f0802b0;
        public static int ic_blue_moon_sun = 0x7f0802b1;
        public static int ic_deep_purple_brain_up = 0x7f0802cb;
        public static int ic_dice_1 = 0x7f0802db;
        public static int ic_dice_2 = 0x7f0802dc;
        public static int ic_fact_light_bulb = 0x7f0802e0;
        public static int ic_green_face_frame = 0x7f0802f8;
        public static int ic_hand_drawing_digit = 0x7f0802f9;
        public static int ic_orange_brain_up = 0x7f080320;
        public static int ic_orange_head_orbits = 0x7f080321;
        public static int ic_orange_head_path = 0x7f080322;
        public static int ic_orange_head_pattern = 0x7f080323;
        public static int ic_paint_puzzle_fact = 0x7f080324;
        public static int ic_pink_order = 0x7f080332;
        public static int ic_play_now = 0x7f080334;
        public static int ic_purple_arithmetic = 0x7f080336;
        public static int ic_purple_brain_up = 0x7f080337;
        public static int ic_purple_compass = 0x7f080338;
        public static int ic_purple_equivalent_percent = 0x7f080339;
        public static int ic_purple_head_pattern = 0x7f08033a;
        public static int ic_question_marks = 0x7f08034e;
        public static int ic_rings = 0x7f080352;
        public static int ic_shevron_down = 0x7f080356;
        public static int ic_unlock_game = 0x7f080367;
        public static int ic_violet_lightning = 0x7f080369;
        /**
         * The feedback images cover three outcomes, failure, success and timeout, with a separate
         * timeout image for challenge onboarding.
         */
        public static int img_feedback_failure = 0x7f0805f5;
        public static int img_feedback_success = 0x7f0805f6;
        public static int img_feedback_timeout = 0x7f0805f7;
        public static int img_feedback_timeout_challenge_onboarding = 0x7f0805f8;
        public static int img_game_logo_stub = 0x7f080608;
        /**
         * Each img_game_preview entry is one game's preview image; lines has two variants,
         * suffixed _2 and _3, rather than a single entry.
         */
        public static int img_game_preview_calculation = 0x7f08060a;
        public static int img_game_preview_drawing_calculation = 0x7f08060b;
        public static int img_game_preview_equivalent = 0x7f08060c;
        public static int img_game_preview_fake_face = 0x7f08060d;
        public static int img_game_preview_lines_2 = 0x7f08060f;
        public static int img_game_preview_lines_3 = 0x7f080610;
        public static int img_game_preview_maze_man = 0x7f080611;
        public static int img_game_preview_memory_eclipse = 0x7f080612;
        public static int img_game_preview_odd_one_out = 0x7f080613;
        public static int img_game_preview_paint_puzzle = 0x7f080615;
        public static int img_game_preview_rings = 0x7f080616;
        public static int img_game_preview_save_dude = 0x7f080617;
        public static int img_game_preview_sequence = 0x7f080618;
        public static int img_game_preview_true_order = 0x7f080619;
        public static int img_puzzle_offer_tag = 0x7f08061e;
        public static int img_tutorial_result = 0x7f080633;


        /**
         * Not instantiable; drawables are reached only through these static ids.
         */
        private drawable() {

        }

    }

    /**
     * View id handles for finding views inside inflated layouts; a lookup returns a view only when
     * the layout being searched declares that id, otherwise it yields null.
     */
    public static final class id {

        public static int ad_button = 0x7f0a004f;
        public static int back_frame_layout = 0x7f0a00c8;
        public static int background_color_press_panel_view = 0x7f0a00ca;
        public static int banner_constraint_layout = 0x7f0a00d8;
        public static int banner_image_view = 0x7f0a00db;
        public static int brain_frame_layout = 0x7f0a00f8;

        public static int close_frame_layout = 0x7f0a0147;
        public static int coin_balance_text_view = 0x7f0a014b;
        public static int coin_image_view = 0x7f0a014f;
        public static int color_press_panel_view = 0x7f0a015a;

        public static int dice_1_image_view = 0x7f0a0198;
        public static int dice_2_image_view = 0x7f0a0199;

        public static int feedback_image_view = 0x7f0a0217;

        public static int game_container = 0x7f0a0235;
        /**
         * Description items 1 to 3 each pair an image view with a text view, so adding a fourth
         * item needs both ids.
         */
        public static int game_description_item_1_image_view = 0x7f0a0236;
        public static int game_description_item_1_text_view = 0x7f0a0237;
        public static int game_description_item_2_image_view = 0x7f0a0238;
        public static int game_description_item_2_text_view = 0x7f0a0239;
        public static int game_description_item_3_image_view = 0x7f0a023a;
        public static int game_description_item_3_text_view = 0x7f0a023b;
        public static int game_genre_frame_layout = 0x7f0a023c;
        public static int game_genre_text_view = 0x7f0a023d;
        public static int game_logo_image_view = 0x7f0a023e;
        public static int game_name_text_view = 0x7f0a023f;
        /**
         * Two gameplay containers, a and b, have separate ids so each can be found on its own.
         */
        public static int gameplay_container_a_frame_layout = 0x7f0a0245;
        public static int gameplay_container_b_frame_layout = 0x7f0a0246;

        public static int header_panel_view = 0x7f0a025c;
        public static int hint_text_view = 0x7f0a0261;

        public static int icon_image_view = 0x7f0a0289;

        public static int label_text_view = 0x7f0a02dc;
        /**
         * The level_complete ids name one group of views for the level-complete state, covering
         * the blur oval, brain, fader, text and navigation.
         */
        public static int level_complete_blur_oval_view = 0x7f0a02f0;
        public static int level_complete_brain_frame_layout = 0x7f0a02f1;
        public static int level_complete_brain_view = 0x7f0a02f2;
        public static int level_complete_fader_view = 0x7f0a02f3;
        public static int level_complete_linear_layout = 0x7f0a02f4;
        public static int level_complete_navigation_constraint_layout = 0x7f0a02f5;
        public static int level_complete_text_view = 0x7f0a02f7;
        public static int level_progress_view = 0x7f0a02f8;
        public static int level_selector_banner_view = 0x7f0a02f9;
        public static int levels_recycler_view = 0x7f0a02fa;
        public static int lock_image_view = 0x7f0a0309;

        public static int name_text_view = 0x7f0a041a;
        public static int navigation_constraint_layout = 0x7f0a0431;
        public static int neuroplasticity_progress_linear_layout = 0x7f0a0433;
        public static int neuroplasticity_progress_text_view = 0x7f0a0434;
        /**
         * The next_level ids and the restart_level ids further down each pair a color press panel
         * with an image or text view.
         */
        public static int next_level_color_press_panel_view = 0x7f0a0442;
        public static int next_level_image_view = 0x7f0a0443;
        public static int next_level_text_view = 0x7f0a0444;
        public static int next_puzzle_button = 0x7f0a0445;
        public static int number_text_view = 0x7f0a0452;

        public static int previous_puzzle_button = 0x7f0a0484;
        public static int progress_brain_view = 0x7f0a0490;
        public static int progress_linear_layout = 0x7f0a0493;
        public static int progress_text_view = 0x7f0a0494;
        public static int puzzle_banner_view = 0x7f0a0498;
        public static int puzzle_selector_banner_view = 0x7f0a0499;
        public static int puzzles_recycler_view = 0x7f0a049c;

        public static int restart_level_color_press_panel_view = 0x7f0a04b5;
        public static int restart_level_image_view = 0x7f0a04b6;
        public static int rewarded_image_view = 0x7f0a04c4;
        public static int root_constraint_layout = 0x7f0a04d0;

        /**
         * The three shuffle ids name a frame, its text and a tooltip.
         */
        public static int shuffle_frame_layout = 0x7f0a04f9;
        public static int shuffle_text_view = 0x7f0a04fa;
        public static int shuffle_tooltip_view = 0x7f0a04fb;
        public static int start_challenge_text_view = 0x7f0a0537;
        public static int start_color_press_panel_view = 0x7f0a0538;
        public static int start_constraint_layout = 0x7f0a0539;

        public static int tip_button = 0x7f0a0582;
        public static int title_text_view = 0x7f0a0586;
        public static int tutorial_complete_image_view = 0x7f0a06c8;


        /**
         * Not instantiable; view ids are used only as static constants.
         */
        private id() {

        }

    }

    /**
     * Layout handles passed to inflation; six name fragment layouts and two name list item
     * layouts.
     */
    public static final class layout {

        public static int fragment_challenge_game_description = 0x7f0d0085;
        public static int fragment_dialog_puzzle_feedback = 0x7f0d009f;
        public static int fragment_game = 0x7f0d00a5;
        public static int fragment_level_selector = 0x7f0d00aa;
        public static int fragment_puzzle = 0x7f0d00b3;
        public static int fragment_puzzle_selector = 0x7f0d00b4;
        /**
         * Item layouts for list rows, separate from the fragment layouts above.
         */
        public static int item_level = 0x7f0d00d7;
        public static int item_puzzle = 0x7f0d00d8;


        /**
         * Not instantiable; layouts are reached only through these static ids.
         */
        private layout() {

        }

    }

    /**
     * String handles; the shown text comes from the string resource, not from the field name, so
     * load it through the id even where the name reads like a whole sentence.
     */
    public static final class string {

        /**
         * Names are kept in alphabetical order, so short labels such as logic and math sit among
         * the long sentence-style names.
         */
        public static int all_levels_completed = 0x7f120056;
        public static int boost_the_ability_to_unravel_puzzle_with_multiple_connected_variables = 0x7f1200a1;
        public static int develop_flexible_thinking_to_find_a_new_best_solution_to_a_problem = 0x7f1200f8;
        public static int develop_strategic_and_spatial_thinking_to_foresee_the_right_path = 0x7f1200f9;
        public static int develop_the_ability_to_focus_and_spot_unusual_details = 0x7f1200fa;
        public static int develop_the_ability_to_navigate_in_space_and_plan_your_path = 0x7f1200fb;
        public static int develop_the_ability_to_swiftly_react_to_the_challenging_situations = 0x7f1200fc;
        public static int develops_the_ability_to_convert_and_sort_values_by_condition = 0x7f1200fd;
        public static int did_you_know_chewing_gum_can_boost_short_term_memory = 0x7f1200fe;
        public static int did_you_know_human_brain_is_estimated_to_be_able_to_store_300_years_worth_of_television = 0x7f1200ff;
        public static int don_t_tire_your_brain = 0x7f120102;
        public static int drawing_is_proven_to_be_relaxing_and_can_reduce_stress = 0x7f12010a;
        public static int enhance_the_ability_to_recall_visual_information = 0x7f12011f;
        public static int enhance_your_associative_thinking_and_create_new_ones = 0x7f120120;
        public static int fun_fact_human_brain_can_process_information_within_13_milliseconds = 0x7f12016e;
        public static int fun_fact_the_number_zero_was_invented_in_ancient_India = 0x7f12016f;
        public static int human_brain_works_like_a_vast_network_of_ideas_connected_to_each_other = 0x7f120182;
        public static int human_brains_are_still_more_efficient_in_some_types_of_puzzles_than_a_computer = 0x7f120183;
        public static int increase_the_volume_of_different_elements_you_can_keep_in_mind = 0x7f12018b;
        public static int increase_your_logic_skills_and_brain_neuroplasticity = 0x7f12018c;
        public static int increase_your_math_skills_and_brain_neuroplasticity = 0x7f12018d;
        public static int increase_your_memory_skills_and_brain_neuroplasticity = 0x7f12018e;
        public static int increase_your_problem_solving_skills_and_brain_neuroplasticity = 0x7f12018f;
        public static int it_is_very_hard_to_fake_the_muscle_movements_around_the_eyes_and_thus_fake_smile = 0x7f120190;
        public static int learn_to_calculate_quickly_and_solve_math_problems_in_mind = 0x7f120195;
        public static int line_puzzles_were_used_to_teach_children_the_principles_of_calligraphy_in_ancient_china = 0x7f120199;
        public static int logic = 0x7f1201a9;
        public static int long_focus_on_a_single_task_can_exhaust_your_brain_play_diverse_mind_games_to_boost_your_brain_stamina = 0x7f1201aa;
        public static int master_the_skill_of_performing_tasks_with_many_variables = 0x7f1201c2;
        public static int math = 0x7f1201d7;
        public static int memory = 0x7f1201fa;
        public static int most_mathematical_symbols_weren_t_invented_until_the_16th_century_and_were_written_in_words = 0x7f12021c;
        public static int our_memory_has_three_basic_functions_encoding_storing_and_retrieving_information = 0x7f120262;

        public static int play_now = 0x7f120270;
        public static int problem_solving = 0x7f120275;
        public static int quantum_computers_could_revolutionise_sorting_with_exponentially_faster_sorting = 0x7f12027c;
        public static int quickly_compare_fractions_percentages_and_chart_in_mind = 0x7f12027d;
        public static int ring_puzzles_have_been_used_in_educational_settings_to_teach_concepts_of_geometry = 0x7f12028a;

        public static int shuffle_the_games = 0x7f12029c;
        public static int start = 0x7f1202a7;
        public static int switch_focus_to_other_games = 0x7f1202ab;
        public static int the_italian_term_per_cento_meaning_for_a_hundred_eventually_became_sign = 0x7f1202b0;
        public static int the_oldest_recorded_labyrinth_is_minoan_maze_around_1200_b_c = 0x7f1202b1;
        /**
         * Used as a timeout message, going by its name, next to the timeout feedback images in the
         * drawable class.
         */
        public static int time_is_up = 0x7f1202b2;
        public static int unlock = 0x7f120355;


        /**
         * Not instantiable; strings are loaded only through these static ids.
         */
        private string() {

        }

    }

    /**
     * Style handles used when applying themes; both entries belong to puzzle feedback, one a theme
     * and one a window animation style.
     */
    public static final class style {

        public static int PuzzleFeedbackAnimation_Window = 0x7f1301c1;
        public static int PuzzleFeedbackTheme = 0x7f1301c2;


        /**
         * Not instantiable, like every other nested class in this holder.
         */
        private style() {

        }

    }

}
