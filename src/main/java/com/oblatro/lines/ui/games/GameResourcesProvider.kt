/*
 * Maps a game type string to the resources the games UI draws for it: a small logo drawable, a
 * large preview drawable, and a three-entry list of icon and text pairs. Each lookup is a Kotlin
 * when over the same twenty string keys whose values GameTypes defines, so a caller can pass a
 * GameTypes constant straight in and get matching results from all three. No lookup reads or
 * writes fields, so the results depend only on the key, and calls may come in any order. Unknown
 * keys give 0 from both image lookups and an empty list from the facts lookup, never an exception.
 */
package com.oblatro.lines.ui.games

import com.oblatro.lines.config.remote.RemoteConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameResourcesProvider @Inject constructor(
    private val remoteConfig: RemoteConfig
) {
    /**
     * Returns the drawable id of the small game logo by delegating to the v2 table, so whatever
     * that table holds is what every caller of this public method sees. The result is either a
     * generated R.drawable constant or 0. On Android, 0 is Resources.ID_NULL and names no
     * resource, so a caller has to test for it before loading an image from the id. Example:
     * "RINGS" returns R.drawable.img_game_logo_rings_v2, while "rings" returns 0 because matching
     * is case-sensitive, and so does any key that is not one of the twenty listed.
     */
    fun getGameLogoResId(gameType: String): Int {
        // Every call resolves through the v2 logo table. The facts tables name
        // com.oblatro.lines.ui.R in full, while both logo tables resolve the unqualified R.
        return getGameLogoVariant2ResId(gameType)
    }

    /**
     * Private, so the only way in is getGameLogoResId; keeping this table behind that one
     * delegating call means the logo set callers receive is decided in a single line. The return
     * type is a plain Int rather than a nullable type, which is why absence is signalled with 0
     * instead of null. It is also why the compiler cannot force callers to handle the missing
     * case; they have to remember the 0 check themselves.
     */
    private fun getGameLogoVariant2ResId(gameType: String): Int {
        // Kotlin's when on a String compares with equals, so a key must match exactly, including
        // case and underscores, and leading or trailing spaces also miss. The branch keys are the
        // values of the GameTypes constants, not their names: GameTypes.LINES_1 holds
        // "CLASSIC_LINES", so it lands on the CLASSIC_LINES branch and yields
        // img_game_logo_lines_1_v2. A new game needs a branch here, in getLargeGameLogoResId and
        // in getGameFactList. Without those branches it gets 0, 0 and an empty list, so it shows
        // no logo, no preview and no facts.
        return when (gameType) {
            "MEMORY_ECLIPSE" -> R.drawable.img_game_logo_memory_eclipse_v2
            "CHEMICAL_SORT" -> R.drawable.img_game_logo_chemical_sort_v2
            "ODD_ONE_OUT" -> R.drawable.img_game_logo_odd_one_out_v2
            "SAVE_DUDE" -> R.drawable.img_game_logo_save_dude_v2
            "WORD_FIELD" -> R.drawable.img_game_logo_word_field_v2
            "FAKE_FACE" -> R.drawable.img_game_logo_fake_face_v2
            "CLASSIC_LINES" -> R.drawable.img_game_logo_lines_1_v2
            "EQUIVALENT" -> R.drawable.img_game_logo_equivalent_v2
            "ONE_LINE_DOTS" -> R.drawable.img_game_logo_one_line_dots
            "RINGS" -> R.drawable.img_game_logo_rings_v2
            "TRUE_ORDER" -> R.drawable.img_game_logo_true_order_v2
            "WORD_CIRCLE" -> R.drawable.img_game_logo_word_circle_v2
            "LINES_2" -> R.drawable.img_game_logo_lines_2_v2
            "LINES_3" -> R.drawable.img_game_logo_lines_3_v2
            "CALCULATION" -> R.drawable.img_game_logo_calculation_v2
            "MAZE_MAN" -> R.drawable.img_game_logo_maze_man_v2
            "PAINT_PUZZLE" -> R.drawable.img_game_logo_paint_puzzle_v2
            "SPACE_CLEANER" -> R.drawable.img_game_logo_space_cleaner_v2
            "DRAWING_CALCULATION" -> R.drawable.img_game_logo_drawing_calculation_v2
            "SEQUENCE" -> R.drawable.img_game_logo_sequence_v2
            else -> 0
        }
    }

    /**
     * Returns the large preview drawable for a game from a second, independent table of
     * img_game_preview_ resources. It is keyed by the same twenty strings and falls back to 0 just
     * like the small logo. It is public and answers directly, without a delegating wrapper, so
     * changes to the logo table have no effect here. The two tables are kept in step only by hand:
     * a key added to one but not the other gives a logo with no preview, or the reverse. Example:
     * "LINES_3" yields R.drawable.img_game_preview_lines_3, and an empty string yields 0.
     */
    fun getLargeGameLogoResId(gameType: String): Int {
        // Branch keys are distinct, so the order of the branches never changes which one matches.
        // Equality is String equals, so case, underscores and surrounding spaces all count. Each
        // right-hand side is a field of the generated R class, so renaming or deleting a preview
        // image makes this file fail to compile rather than return a bad id at run time. Since the
        // method never returns null, a missing preview reaches callers only as 0, which they must
        // treat as no image.
        return when (gameType) {
            "MEMORY_ECLIPSE" -> R.drawable.img_game_preview_memory_eclipse
            "CHEMICAL_SORT" -> R.drawable.img_game_preview_chemical_sort
            "ODD_ONE_OUT" -> R.drawable.img_game_preview_odd_one_out
            "SAVE_DUDE" -> R.drawable.img_game_preview_save_dude
            "WORD_FIELD" -> R.drawable.img_game_preview_word_field
            "FAKE_FACE" -> R.drawable.img_game_preview_fake_face
            "CLASSIC_LINES" -> R.drawable.img_game_preview_lines_1
            "EQUIVALENT" -> R.drawable.img_game_preview_equivalent
            "ONE_LINE_DOTS" -> R.drawable.img_game_preview_one_line_dots
            "RINGS" -> R.drawable.img_game_preview_rings
            "TRUE_ORDER" -> R.drawable.img_game_preview_true_order
            "WORD_CIRCLE" -> R.drawable.img_game_preview_word_circle
            "LINES_2" -> R.drawable.img_game_preview_lines_2
            "LINES_3" -> R.drawable.img_game_preview_lines_3
            "CALCULATION" -> R.drawable.img_game_preview_calculation
            "MAZE_MAN" -> R.drawable.img_game_preview_maze_man
            "PAINT_PUZZLE" -> R.drawable.img_game_preview_paint_puzzle
            "SPACE_CLEANER" -> R.drawable.img_game_preview_space_cleaner
            "DRAWING_CALCULATION" -> R.drawable.img_game_preview_drawing_calculation
            "SEQUENCE" -> R.drawable.img_game_preview_sequence
            else -> 0
        }
    }

    /**
     * Builds the facts list for one game; every one of the twenty known keys yields exactly three
     * GameFact entries. Each entry pairs a drawable id (iconRes) with a string id (factTextRes),
     * both taken from com.oblatro.lines.ui.R. The positions follow a fixed pattern. The first
     * entry varies by game. The second always pairs a *_brain_up icon with an
     * increase_your_..._skills_and_brain_neuroplasticity text. The third always uses the
     * ic_fact_light_bulb icon. A caller that renders by position can rely on that length and order
     * for every known key, while an unknown key returns emptyList(), so nothing is shown and
     * nothing throws.
     */
    fun getGameFactList(gameType: String): List<GameFact> {
        // Each branch calls listOf, which builds a new read-only List of new GameFact objects on
        // every call, so two calls never return the same instance and callers cannot change the
        // table through the List type. Several branches hold equal entries written out separately.
        // CHEMICAL_SORT, WORD_FIELD, WORD_CIRCLE and CALCULATION share one set, CLASSIC_LINES and
        // ONE_LINE_DOTS share another, and MAZE_MAN and SPACE_CLEANER share a third. Editing one
        // branch changes only that game, so a change meant for a whole group must be repeated in
        // each branch. DRAWING_CALCULATION reuses the calculation text but has its own icon and
        // trivia.
        return when (gameType) {
            "MEMORY_ECLIPSE" -> listOf(
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_orange_head_pattern,
                    factTextRes = com.oblatro.lines.ui.R.string.enhance_the_ability_to_recall_visual_information
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_orange_brain_up,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_your_memory_skills_and_brain_neuroplasticity
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_fact_light_bulb,
                    factTextRes = com.oblatro.lines.ui.R.string.did_you_know_chewing_gum_can_boost_short_term_memory
                )
            )
            "CHEMICAL_SORT" -> listOf(
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_purple_arithmetic,
                    factTextRes = com.oblatro.lines.ui.R.string.learn_to_calculate_quickly_and_solve_math_problems_in_mind
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_purple_brain_up,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_your_math_skills_and_brain_neuroplasticity
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_fact_light_bulb,
                    factTextRes = com.oblatro.lines.ui.R.string.most_mathematical_symbols_weren_t_invented_until_the_16th_century_and_were_written_in_words
                )
            )
            "ODD_ONE_OUT" -> listOf(
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_blue_moon_sun,
                    factTextRes = com.oblatro.lines.ui.R.string.enhance_your_associative_thinking_and_create_new_ones
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_blue_brain_up,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_your_logic_skills_and_brain_neuroplasticity
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_fact_light_bulb,
                    factTextRes = com.oblatro.lines.ui.R.string.human_brain_works_like_a_vast_network_of_ideas_connected_to_each_other
                )
            )
            "SAVE_DUDE" -> listOf(
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_question_marks,
                    factTextRes = com.oblatro.lines.ui.R.string.develop_the_ability_to_swiftly_react_to_the_challenging_situations
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_blue_brain_up,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_your_logic_skills_and_brain_neuroplasticity
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_fact_light_bulb,
                    factTextRes = com.oblatro.lines.ui.R.string.fun_fact_human_brain_can_process_information_within_13_milliseconds
                )
            )
            "WORD_FIELD" -> listOf(
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_purple_arithmetic,
                    factTextRes = com.oblatro.lines.ui.R.string.learn_to_calculate_quickly_and_solve_math_problems_in_mind
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_purple_brain_up,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_your_math_skills_and_brain_neuroplasticity
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_fact_light_bulb,
                    factTextRes = com.oblatro.lines.ui.R.string.most_mathematical_symbols_weren_t_invented_until_the_16th_century_and_were_written_in_words
                )
            )
            "FAKE_FACE" -> listOf(
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_green_face_frame,
                    factTextRes = com.oblatro.lines.ui.R.string.develop_the_ability_to_focus_and_spot_unusual_details
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_deep_purple_brain_up,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_your_problem_solving_skills_and_brain_neuroplasticity
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_fact_light_bulb,
                    factTextRes = com.oblatro.lines.ui.R.string.it_is_very_hard_to_fake_the_muscle_movements_around_the_eyes_and_thus_fake_smile
                )
            )
            "CLASSIC_LINES" -> listOf(
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_blue_diamond,
                    factTextRes = com.oblatro.lines.ui.R.string.develop_flexible_thinking_to_find_a_new_best_solution_to_a_problem
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_blue_brain_up,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_your_logic_skills_and_brain_neuroplasticity
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_fact_light_bulb,
                    factTextRes = com.oblatro.lines.ui.R.string.drawing_is_proven_to_be_relaxing_and_can_reduce_stress
                )
            )
            "EQUIVALENT" -> listOf(
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_purple_equivalent_percent,
                    factTextRes = com.oblatro.lines.ui.R.string.quickly_compare_fractions_percentages_and_chart_in_mind
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_purple_brain_up,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_your_math_skills_and_brain_neuroplasticity
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_fact_light_bulb,
                    factTextRes = com.oblatro.lines.ui.R.string.the_italian_term_per_cento_meaning_for_a_hundred_eventually_became_sign
                )
            )
            "ONE_LINE_DOTS" -> listOf(
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_blue_diamond,
                    factTextRes = com.oblatro.lines.ui.R.string.develop_flexible_thinking_to_find_a_new_best_solution_to_a_problem
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_blue_brain_up,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_your_logic_skills_and_brain_neuroplasticity
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_fact_light_bulb,
                    factTextRes = com.oblatro.lines.ui.R.string.drawing_is_proven_to_be_relaxing_and_can_reduce_stress
                )
            )
            "RINGS" -> listOf(
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_rings,
                    factTextRes = com.oblatro.lines.ui.R.string.boost_the_ability_to_unravel_puzzle_with_multiple_connected_variables
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_purple_brain_up,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_your_problem_solving_skills_and_brain_neuroplasticity
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_fact_light_bulb,
                    factTextRes = com.oblatro.lines.ui.R.string.ring_puzzles_have_been_used_in_educational_settings_to_teach_concepts_of_geometry
                )
            )
            "TRUE_ORDER" -> listOf(
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_pink_order,
                    factTextRes = com.oblatro.lines.ui.R.string.develops_the_ability_to_convert_and_sort_values_by_condition
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_purple_brain_up,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_your_math_skills_and_brain_neuroplasticity
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_fact_light_bulb,
                    factTextRes = com.oblatro.lines.ui.R.string.quantum_computers_could_revolutionise_sorting_with_exponentially_faster_sorting
                )
            )
            "WORD_CIRCLE" -> listOf(
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_purple_arithmetic,
                    factTextRes = com.oblatro.lines.ui.R.string.learn_to_calculate_quickly_and_solve_math_problems_in_mind
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_purple_brain_up,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_your_math_skills_and_brain_neuroplasticity
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_fact_light_bulb,
                    factTextRes = com.oblatro.lines.ui.R.string.most_mathematical_symbols_weren_t_invented_until_the_16th_century_and_were_written_in_words
                )
            )
            "LINES_2" -> listOf(
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_blue_curved_timeline,
                    factTextRes = com.oblatro.lines.ui.R.string.master_the_skill_of_performing_tasks_with_many_variables
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_deep_purple_brain_up,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_your_problem_solving_skills_and_brain_neuroplasticity
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_fact_light_bulb,
                    factTextRes = com.oblatro.lines.ui.R.string.line_puzzles_were_used_to_teach_children_the_principles_of_calligraphy_in_ancient_china
                )
            )
            "LINES_3" -> listOf(
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_orange_head_path,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_the_volume_of_different_elements_you_can_keep_in_mind
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_orange_brain_up,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_your_memory_skills_and_brain_neuroplasticity
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_fact_light_bulb,
                    factTextRes = com.oblatro.lines.ui.R.string.our_memory_has_three_basic_functions_encoding_storing_and_retrieving_information
                )
            )
            "CALCULATION" -> listOf(
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_purple_arithmetic,
                    factTextRes = com.oblatro.lines.ui.R.string.learn_to_calculate_quickly_and_solve_math_problems_in_mind
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_purple_brain_up,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_your_math_skills_and_brain_neuroplasticity
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_fact_light_bulb,
                    factTextRes = com.oblatro.lines.ui.R.string.most_mathematical_symbols_weren_t_invented_until_the_16th_century_and_were_written_in_words
                )
            )
            "MAZE_MAN" -> listOf(
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_purple_compass,
                    factTextRes = com.oblatro.lines.ui.R.string.develop_the_ability_to_navigate_in_space_and_plan_your_path
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_deep_purple_brain_up,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_your_problem_solving_skills_and_brain_neuroplasticity
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_fact_light_bulb,
                    factTextRes = com.oblatro.lines.ui.R.string.the_oldest_recorded_labyrinth_is_minoan_maze_around_1200_b_c
                )
            )
            "PAINT_PUZZLE" -> listOf(
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_paint_puzzle_fact,
                    factTextRes = com.oblatro.lines.ui.R.string.develop_strategic_and_spatial_thinking_to_foresee_the_right_path
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_deep_purple_brain_up,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_your_problem_solving_skills_and_brain_neuroplasticity
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_fact_light_bulb,
                    factTextRes = com.oblatro.lines.ui.R.string.human_brains_are_still_more_efficient_in_some_types_of_puzzles_than_a_computer
                )
            )
            "SPACE_CLEANER" -> listOf(
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_purple_compass,
                    factTextRes = com.oblatro.lines.ui.R.string.develop_the_ability_to_navigate_in_space_and_plan_your_path
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_deep_purple_brain_up,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_your_problem_solving_skills_and_brain_neuroplasticity
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_fact_light_bulb,
                    factTextRes = com.oblatro.lines.ui.R.string.the_oldest_recorded_labyrinth_is_minoan_maze_around_1200_b_c
                )
            )
            "DRAWING_CALCULATION" -> listOf(
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_hand_drawing_digit,
                    factTextRes = com.oblatro.lines.ui.R.string.learn_to_calculate_quickly_and_solve_math_problems_in_mind
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_purple_brain_up,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_your_math_skills_and_brain_neuroplasticity
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_fact_light_bulb,
                    factTextRes = com.oblatro.lines.ui.R.string.fun_fact_the_number_zero_was_invented_in_ancient_India
                )
            )
            "SEQUENCE" -> listOf(
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_orange_head_orbits,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_the_volume_of_different_elements_you_can_keep_in_mind
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_orange_brain_up,
                    factTextRes = com.oblatro.lines.ui.R.string.increase_your_memory_skills_and_brain_neuroplasticity
                ),
                GameFact(
                    iconRes = com.oblatro.lines.ui.R.drawable.ic_fact_light_bulb,
                    factTextRes = com.oblatro.lines.ui.R.string.did_you_know_human_brain_is_estimated_to_be_able_to_store_300_years_worth_of_television
                )
            )
            else -> emptyList()
        }
    }
}
