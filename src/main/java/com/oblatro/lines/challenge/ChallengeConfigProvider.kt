/*
 * Builds a fixed five-day challenge schedule when the object is constructed and exposes it through
 * a read-only property. The init block calls buildProdConfig, which combines buildProdDayList with
 * buildPointCountAtDifficultyLevelMap. The day list is assembled from ten per-day builders: a
 * regular game list and an alternative game list for each of the five days. Each game entry pairs
 * a GameType with ten source level ids taken from small private objects, which name ranks as
 * consecutive Long values starting at 0. Nothing here reads outside state, so every instance
 * builds an equal configuration, and callers only need to read challengeConfig after injection.
 */
package com.oblatro.lines.challenge

import com.oblatro.lines.game.GameType
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Under the injector's singleton scope, the lists below are built once per scope rather than on
 * every injection. The constructor takes no dependencies, so creating the provider needs no other
 * setup.
 */
@Singleton
class ChallengeConfigProvider @Inject constructor() {

    /**
     * Anyone can read this, but only this class can assign it. The empty starting value exists
     * only because the property needs an initializer. The init block replaces it before the
     * constructor returns, so code holding an injected instance never sees the empty day list or
     * the empty point map.
     */
    var challengeConfig: ChallengeConfig = ChallengeConfig(emptyList(), emptyMap())
        private set

    /**
     * Kotlin runs property initializers and init blocks in source order. This block therefore runs
     * after the empty initializer above, and the value it assigns is the one that remains.
     */
    init {
        // Only the production builder is called. Its result is stored once, so every later read of
        // challengeConfig returns that same object and does not rebuild it.
        challengeConfig = buildProdConfig()
    }

    // Same days as the production config, but every game keeps only its first three levels.
    private fun buildDebugConfig(): ChallengeConfig {
        val simplifiedDays = buildProdDayList().map { day ->
            ChallengeConfig.Day(
                day.regularGameList.map { gameParams ->
                    ChallengeConfig.Game(
                        gameParams.gameType,
                        gameParams.sourceLevelIdList.take(3)
                    )
                },
                day.alternativeGameList.map { gameParams ->
                    ChallengeConfig.Game(
                        gameParams.gameType,
                        gameParams.sourceLevelIdList.take(3)
                    )
                }
            )
        }
        return ChallengeConfig(
            simplifiedDays,
            buildPointCountAtDifficultyLevelMap()
        )
    }

    /**
     * Combines the five-day schedule with the points map. Both come from listOf and mapOf calls
     * made on each invocation, so every call returns new, read-only collections with equal
     * contents.
     */
    private fun buildProdConfig(): ChallengeConfig {
        return ChallengeConfig(
            buildProdDayList(),
            buildPointCountAtDifficultyLevelMap()
        )
    }

    /**
     * List position gives the day: index 0 holds day 1 and index 4 holds day 5, so reordering
     * these lines reorders the schedule. Each Day takes its regular list first and its alternative
     * list second. Across all five days, no game type occurs twice among a single day's six games.
     */
    private fun buildProdDayList(): List<ChallengeConfig.Day> {
        return listOf(
            ChallengeConfig.Day(buildDay1RegularGameList(), buildDay1AlternativeGameList()),
            ChallengeConfig.Day(buildDay2RegularGameList(), buildDay2AlternativeGameList()),
            ChallengeConfig.Day(buildDay3RegularGameList(), buildDay3AlternativeGameList()),
            ChallengeConfig.Day(buildDay4RegularGameList(), buildDay4AlternativeGameList()),
            ChallengeConfig.Day(buildDay5RegularGameList(), buildDay5AlternativeGameList())
        )
    }

    /**
     * Every game list in the day builders has exactly ten level ids, the same count as the keys in
     * the points map. Within each list the ids never decrease, so the entries climb in rank from
     * first to last. Repeating an id, as NOVICE is repeated here, places the same source level at
     * two consecutive positions. On day 1, memory eclipse climbs from BEGINNER (1) to MASTER (8),
     * save dude stays between 1 and 2, and fake face rises in pairs from 1 to 5.
     */
    private fun buildDay1RegularGameList(): List<ChallengeConfig.Game> {
        return listOf(
            ChallengeConfig.Game(
                GameType.MEMORY_ECLIPSE,
                listOf(
                    MemoryEclipseLevelIds.BEGINNER,
                    MemoryEclipseLevelIds.NOVICE,
                    MemoryEclipseLevelIds.NOVICE,
                    MemoryEclipseLevelIds.STUDENT,
                    MemoryEclipseLevelIds.STUDENT,
                    MemoryEclipseLevelIds.ADEPT,
                    MemoryEclipseLevelIds.ADEPT,
                    MemoryEclipseLevelIds.SENSEI,
                    MemoryEclipseLevelIds.PROFESSOR,
                    MemoryEclipseLevelIds.MASTER
                )
            ),
            ChallengeConfig.Game(
                GameType.SAVE_DUDE,
                listOf(
                    SaveDudeLevelIds.BEGINNER,
                    SaveDudeLevelIds.BEGINNER,
                    SaveDudeLevelIds.BEGINNER,
                    SaveDudeLevelIds.BEGINNER,
                    SaveDudeLevelIds.NOVICE,
                    SaveDudeLevelIds.NOVICE,
                    SaveDudeLevelIds.NOVICE,
                    SaveDudeLevelIds.NOVICE,
                    SaveDudeLevelIds.NOVICE,
                    SaveDudeLevelIds.NOVICE
                )
            ),
            ChallengeConfig.Game(
                GameType.FAKE_FACE,
                listOf(
                    FakeFaceLevelIds.BEGINNER,
                    FakeFaceLevelIds.BEGINNER,
                    FakeFaceLevelIds.NOVICE,
                    FakeFaceLevelIds.NOVICE,
                    FakeFaceLevelIds.STUDENT,
                    FakeFaceLevelIds.STUDENT,
                    FakeFaceLevelIds.TRAINED,
                    FakeFaceLevelIds.TRAINED,
                    FakeFaceLevelIds.ADEPT,
                    FakeFaceLevelIds.ADEPT
                )
            )
        )
    }

    /**
     * The three day 1 alternatives are game types that do not appear in the day's regular list.
     * Odd one out repeats each rank twice from BEGINNER to ADEPT, giving ids 1,1,2,2,3,3,4,4,5,5.
     * Maze man has no MASTER and ends on PROFESSOR (7) twice. Classic lines stays low: three
     * BEGINNER, four NOVICE and three STUDENT ids.
     */
    private fun buildDay1AlternativeGameList(): List<ChallengeConfig.Game> {
        return listOf(
            ChallengeConfig.Game(
                GameType.ODD_ONE_OUT,
                listOf(
                    OddOneOutLevelIds.BEGINNER,
                    OddOneOutLevelIds.BEGINNER,
                    OddOneOutLevelIds.NOVICE,
                    OddOneOutLevelIds.NOVICE,
                    OddOneOutLevelIds.STUDENT,
                    OddOneOutLevelIds.STUDENT,
                    OddOneOutLevelIds.TRAINED,
                    OddOneOutLevelIds.TRAINED,
                    OddOneOutLevelIds.ADEPT,
                    OddOneOutLevelIds.ADEPT
                )
            ),
            ChallengeConfig.Game(
                GameType.MAZE_MAN,
                listOf(
                    MazeManLevelIds.BEGINNER,
                    MazeManLevelIds.BEGINNER,
                    MazeManLevelIds.NOVICE,
                    MazeManLevelIds.NOVICE,
                    MazeManLevelIds.STUDENT,
                    MazeManLevelIds.TRAINED,
                    MazeManLevelIds.ADEPT,
                    MazeManLevelIds.SENSEI,
                    MazeManLevelIds.PROFESSOR,
                    MazeManLevelIds.PROFESSOR
                )
            ),
            ChallengeConfig.Game(
                GameType.CLASSIC_LINES,
                listOf(
                    Lines1LevelIds.BEGINNER,
                    Lines1LevelIds.BEGINNER,
                    Lines1LevelIds.BEGINNER,
                    Lines1LevelIds.NOVICE,
                    Lines1LevelIds.NOVICE,
                    Lines1LevelIds.NOVICE,
                    Lines1LevelIds.NOVICE,
                    Lines1LevelIds.STUDENT,
                    Lines1LevelIds.STUDENT,
                    Lines1LevelIds.STUDENT
                )
            )
        )
    }

    private fun buildDay2RegularGameList(): List<ChallengeConfig.Game> {
        return listOf(
            ChallengeConfig.Game(
                GameType.LINES_2,
                listOf(
                    Lines2LevelIds.BEGINNER,
                    Lines2LevelIds.NOVICE,
                    Lines2LevelIds.STUDENT,
                    Lines2LevelIds.STUDENT,
                    Lines2LevelIds.TRAINED,
                    Lines2LevelIds.TRAINED,
                    Lines2LevelIds.ADEPT,
                    Lines2LevelIds.SENSEI,
                    Lines2LevelIds.PROFESSOR,
                    Lines2LevelIds.PROFESSOR
                )
            ),
            ChallengeConfig.Game(
                GameType.RINGS,
                listOf(
                    RingsLevelIds.BEGINNER,
                    RingsLevelIds.BEGINNER,
                    RingsLevelIds.BEGINNER,
                    RingsLevelIds.NOVICE,
                    RingsLevelIds.NOVICE,
                    RingsLevelIds.NOVICE,
                    RingsLevelIds.STUDENT,
                    RingsLevelIds.STUDENT,
                    RingsLevelIds.TRAINED,
                    RingsLevelIds.TRAINED
                )
            ),
            ChallengeConfig.Game(
                GameType.ODD_ONE_OUT,
                listOf(
                    OddOneOutLevelIds.NOVICE,
                    OddOneOutLevelIds.NOVICE,
                    OddOneOutLevelIds.STUDENT,
                    OddOneOutLevelIds.STUDENT,
                    OddOneOutLevelIds.TRAINED,
                    OddOneOutLevelIds.TRAINED,
                    OddOneOutLevelIds.ADEPT,
                    OddOneOutLevelIds.ADEPT,
                    OddOneOutLevelIds.SENSEI,
                    OddOneOutLevelIds.SENSEI
                )
            )
        )
    }

    private fun buildDay2AlternativeGameList(): List<ChallengeConfig.Game> {
        return listOf(
            ChallengeConfig.Game(
                GameType.LINES_3,
                listOf(
                    Lines3LevelIds.BEGINNER,
                    Lines3LevelIds.NOVICE,
                    Lines3LevelIds.STUDENT,
                    Lines3LevelIds.TRAINED,
                    Lines3LevelIds.ADEPT,
                    Lines3LevelIds.ADEPT,
                    Lines3LevelIds.SENSEI,
                    Lines3LevelIds.SENSEI,
                    Lines3LevelIds.PROFESSOR,
                    Lines3LevelIds.PROFESSOR
                )
            ),
            ChallengeConfig.Game(
                GameType.SAVE_DUDE,
                listOf(
                    SaveDudeLevelIds.BEGINNER,
                    SaveDudeLevelIds.BEGINNER,
                    SaveDudeLevelIds.NOVICE,
                    SaveDudeLevelIds.NOVICE,
                    SaveDudeLevelIds.NOVICE,
                    SaveDudeLevelIds.STUDENT,
                    SaveDudeLevelIds.STUDENT,
                    SaveDudeLevelIds.STUDENT,
                    SaveDudeLevelIds.STUDENT,
                    SaveDudeLevelIds.STUDENT
                )
            ),
            ChallengeConfig.Game(
                GameType.MEMORY_ECLIPSE,
                listOf(
                    MemoryEclipseLevelIds.NOVICE,
                    MemoryEclipseLevelIds.STUDENT,
                    MemoryEclipseLevelIds.ADEPT,
                    MemoryEclipseLevelIds.SENSEI,
                    MemoryEclipseLevelIds.SENSEI,
                    MemoryEclipseLevelIds.PROFESSOR,
                    MemoryEclipseLevelIds.PROFESSOR,
                    MemoryEclipseLevelIds.MASTER,
                    MemoryEclipseLevelIds.MASTER,
                    MemoryEclipseLevelIds.GRANDMASTER
                )
            )
        )
    }

    /**
     * Rings reaches ADEPT (5) only in its last entry, after three NOVICE and three STUDENT ids.
     * Fake face runs from NOVICE (2) to MASTER (8). Paint puzzle appears here for the first time
     * in the schedule, running from BEGINNER up to a final pair of PROFESSOR ids.
     */
    private fun buildDay3RegularGameList(): List<ChallengeConfig.Game> {
        return listOf(
            ChallengeConfig.Game(
                GameType.RINGS,
                listOf(
                    RingsLevelIds.BEGINNER,
                    RingsLevelIds.NOVICE,
                    RingsLevelIds.NOVICE,
                    RingsLevelIds.NOVICE,
                    RingsLevelIds.STUDENT,
                    RingsLevelIds.STUDENT,
                    RingsLevelIds.STUDENT,
                    RingsLevelIds.TRAINED,
                    RingsLevelIds.TRAINED,
                    RingsLevelIds.ADEPT
                )
            ),
            ChallengeConfig.Game(
                GameType.FAKE_FACE,
                listOf(
                    FakeFaceLevelIds.NOVICE,
                    FakeFaceLevelIds.STUDENT,
                    FakeFaceLevelIds.TRAINED,
                    FakeFaceLevelIds.TRAINED,
                    FakeFaceLevelIds.ADEPT,
                    FakeFaceLevelIds.SENSEI,
                    FakeFaceLevelIds.SENSEI,
                    FakeFaceLevelIds.PROFESSOR,
                    FakeFaceLevelIds.PROFESSOR,
                    FakeFaceLevelIds.MASTER
                )
            ),
            ChallengeConfig.Game(
                GameType.PAINT_PUZZLE,
                listOf(
                    PaintPuzzleLevelIds.BEGINNER,
                    PaintPuzzleLevelIds.BEGINNER,
                    PaintPuzzleLevelIds.NOVICE,
                    PaintPuzzleLevelIds.NOVICE,
                    PaintPuzzleLevelIds.STUDENT,
                    PaintPuzzleLevelIds.TRAINED,
                    PaintPuzzleLevelIds.ADEPT,
                    PaintPuzzleLevelIds.SENSEI,
                    PaintPuzzleLevelIds.PROFESSOR,
                    PaintPuzzleLevelIds.PROFESSOR
                )
            )
        )
    }

    /**
     * Save dude begins with two NOVICE ids and then holds STUDENT (3) for eight positions. No save
     * dude list in the schedule uses a rank above STUDENT, although its id object goes up to ADEPT
     * (5). Classic lines reaches PROFESSOR (7) here, compared with STUDENT (3) as its highest id
     * on day 1.
     */
    private fun buildDay3AlternativeGameList(): List<ChallengeConfig.Game> {
        return listOf(
            ChallengeConfig.Game(
                GameType.SAVE_DUDE,
                listOf(
                    SaveDudeLevelIds.NOVICE,
                    SaveDudeLevelIds.NOVICE,
                    SaveDudeLevelIds.STUDENT,
                    SaveDudeLevelIds.STUDENT,
                    SaveDudeLevelIds.STUDENT,
                    SaveDudeLevelIds.STUDENT,
                    SaveDudeLevelIds.STUDENT,
                    SaveDudeLevelIds.STUDENT,
                    SaveDudeLevelIds.STUDENT,
                    SaveDudeLevelIds.STUDENT
                )
            ),
            ChallengeConfig.Game(
                GameType.LINES_2,
                listOf(
                    Lines2LevelIds.NOVICE,
                    Lines2LevelIds.NOVICE,
                    Lines2LevelIds.STUDENT,
                    Lines2LevelIds.STUDENT,
                    Lines2LevelIds.TRAINED,
                    Lines2LevelIds.TRAINED,
                    Lines2LevelIds.ADEPT,
                    Lines2LevelIds.SENSEI,
                    Lines2LevelIds.PROFESSOR,
                    Lines2LevelIds.PROFESSOR
                )
            ),
            ChallengeConfig.Game(
                GameType.CLASSIC_LINES,
                listOf(
                    Lines1LevelIds.BEGINNER,
                    Lines1LevelIds.NOVICE,
                    Lines1LevelIds.NOVICE,
                    Lines1LevelIds.STUDENT,
                    Lines1LevelIds.STUDENT,
                    Lines1LevelIds.TRAINED,
                    Lines1LevelIds.ADEPT,
                    Lines1LevelIds.ADEPT,
                    Lines1LevelIds.SENSEI,
                    Lines1LevelIds.PROFESSOR
                )
            )
        )
    }

    private fun buildDay4RegularGameList(): List<ChallengeConfig.Game> {
        return listOf(
            ChallengeConfig.Game(
                GameType.MAZE_MAN,
                listOf(
                    MazeManLevelIds.BEGINNER,
                    MazeManLevelIds.NOVICE,
                    MazeManLevelIds.NOVICE,
                    MazeManLevelIds.STUDENT,
                    MazeManLevelIds.STUDENT,
                    MazeManLevelIds.TRAINED,
                    MazeManLevelIds.ADEPT,
                    MazeManLevelIds.SENSEI,
                    MazeManLevelIds.PROFESSOR,
                    MazeManLevelIds.PROFESSOR
                )
            ),
            ChallengeConfig.Game(
                GameType.LINES_3,
                listOf(
                    Lines3LevelIds.BEGINNER,
                    Lines3LevelIds.NOVICE,
                    Lines3LevelIds.STUDENT,
                    Lines3LevelIds.TRAINED,
                    Lines3LevelIds.ADEPT,
                    Lines3LevelIds.ADEPT,
                    Lines3LevelIds.SENSEI,
                    Lines3LevelIds.SENSEI,
                    Lines3LevelIds.PROFESSOR,
                    Lines3LevelIds.PROFESSOR
                )
            ),
            ChallengeConfig.Game(
                GameType.SEQUENCE,
                listOf(
                    SequenceLevelIds.BEGINNER,
                    SequenceLevelIds.BEGINNER,
                    SequenceLevelIds.NOVICE,
                    SequenceLevelIds.NOVICE,
                    SequenceLevelIds.STUDENT,
                    SequenceLevelIds.ADEPT,
                    SequenceLevelIds.SENSEI,
                    SequenceLevelIds.PROFESSOR,
                    SequenceLevelIds.PROFESSOR,
                    SequenceLevelIds.MASTER
                )
            )
        )
    }

    /**
     * Calculation and true order use the same rank sequence here, 1,1,2,2,3,5,6,7,7,8, which skips
     * TRAINED (4). Memory eclipse starts at STUDENT (3), pairs SENSEI, PROFESSOR and MASTER, and
     * closes with two GRANDMASTER (9) ids. It is the only memory eclipse list in the schedule with
     * no id below 3.
     */
    private fun buildDay4AlternativeGameList(): List<ChallengeConfig.Game> {
        return listOf(
            ChallengeConfig.Game(
                GameType.MEMORY_ECLIPSE,
                listOf(
                    MemoryEclipseLevelIds.STUDENT,
                    MemoryEclipseLevelIds.ADEPT,
                    MemoryEclipseLevelIds.SENSEI,
                    MemoryEclipseLevelIds.SENSEI,
                    MemoryEclipseLevelIds.PROFESSOR,
                    MemoryEclipseLevelIds.PROFESSOR,
                    MemoryEclipseLevelIds.MASTER,
                    MemoryEclipseLevelIds.MASTER,
                    MemoryEclipseLevelIds.GRANDMASTER,
                    MemoryEclipseLevelIds.GRANDMASTER
                )
            ),
            ChallengeConfig.Game(
                GameType.CALCULATION,
                listOf(
                    CalculationLevelIds.BEGINNER,
                    CalculationLevelIds.BEGINNER,
                    CalculationLevelIds.NOVICE,
                    CalculationLevelIds.NOVICE,
                    CalculationLevelIds.STUDENT,
                    CalculationLevelIds.ADEPT,
                    CalculationLevelIds.SENSEI,
                    CalculationLevelIds.PROFESSOR,
                    CalculationLevelIds.PROFESSOR,
                    CalculationLevelIds.MASTER
                )
            ),
            ChallengeConfig.Game(
                GameType.TRUE_ORDER,
                listOf(
                    TrueOrderLevelIds.BEGINNER,
                    TrueOrderLevelIds.BEGINNER,
                    TrueOrderLevelIds.NOVICE,
                    TrueOrderLevelIds.NOVICE,
                    TrueOrderLevelIds.STUDENT,
                    TrueOrderLevelIds.ADEPT,
                    TrueOrderLevelIds.SENSEI,
                    TrueOrderLevelIds.PROFESSOR,
                    TrueOrderLevelIds.PROFESSOR,
                    TrueOrderLevelIds.MASTER
                )
            )
        )
    }

    /**
     * Fake face starts at STUDENT (3) and ends on GRANDMASTER (9). True order matches its day 4
     * list except at positions two and four, which move up one rank each: 1,2,2,3,3,5,6,7,7,8.
     * Paint puzzle's list differs from day 3's only by trading one BEGINNER for an extra STUDENT.
     */
    private fun buildDay5RegularGameList(): List<ChallengeConfig.Game> {
        return listOf(
            ChallengeConfig.Game(
                GameType.FAKE_FACE,
                listOf(
                    FakeFaceLevelIds.STUDENT,
                    FakeFaceLevelIds.TRAINED,
                    FakeFaceLevelIds.TRAINED,
                    FakeFaceLevelIds.ADEPT,
                    FakeFaceLevelIds.SENSEI,
                    FakeFaceLevelIds.SENSEI,
                    FakeFaceLevelIds.PROFESSOR,
                    FakeFaceLevelIds.PROFESSOR,
                    FakeFaceLevelIds.MASTER,
                    FakeFaceLevelIds.GRANDMASTER
                )
            ),
            ChallengeConfig.Game(
                GameType.PAINT_PUZZLE,
                listOf(
                    PaintPuzzleLevelIds.BEGINNER,
                    PaintPuzzleLevelIds.NOVICE,
                    PaintPuzzleLevelIds.NOVICE,
                    PaintPuzzleLevelIds.STUDENT,
                    PaintPuzzleLevelIds.STUDENT,
                    PaintPuzzleLevelIds.TRAINED,
                    PaintPuzzleLevelIds.ADEPT,
                    PaintPuzzleLevelIds.SENSEI,
                    PaintPuzzleLevelIds.PROFESSOR,
                    PaintPuzzleLevelIds.PROFESSOR
                )
            ),
            ChallengeConfig.Game(
                GameType.TRUE_ORDER,
                listOf(
                    TrueOrderLevelIds.BEGINNER,
                    TrueOrderLevelIds.NOVICE,
                    TrueOrderLevelIds.NOVICE,
                    TrueOrderLevelIds.STUDENT,
                    TrueOrderLevelIds.STUDENT,
                    TrueOrderLevelIds.ADEPT,
                    TrueOrderLevelIds.SENSEI,
                    TrueOrderLevelIds.PROFESSOR,
                    TrueOrderLevelIds.PROFESSOR,
                    TrueOrderLevelIds.MASTER
                )
            )
        )
    }

    private fun buildDay5AlternativeGameList(): List<ChallengeConfig.Game> {
        return listOf(
            ChallengeConfig.Game(
                GameType.RINGS,
                listOf(
                    RingsLevelIds.NOVICE,
                    RingsLevelIds.NOVICE,
                    RingsLevelIds.NOVICE,
                    RingsLevelIds.STUDENT,
                    RingsLevelIds.STUDENT,
                    RingsLevelIds.STUDENT,
                    RingsLevelIds.TRAINED,
                    RingsLevelIds.TRAINED,
                    RingsLevelIds.TRAINED,
                    RingsLevelIds.ADEPT
                )
            ),
            ChallengeConfig.Game(
                GameType.LINES_2,
                listOf(
                    Lines2LevelIds.NOVICE,
                    Lines2LevelIds.STUDENT,
                    Lines2LevelIds.STUDENT,
                    Lines2LevelIds.TRAINED,
                    Lines2LevelIds.TRAINED,
                    Lines2LevelIds.ADEPT,
                    Lines2LevelIds.ADEPT,
                    Lines2LevelIds.SENSEI,
                    Lines2LevelIds.PROFESSOR,
                    Lines2LevelIds.PROFESSOR
                )
            ),
            ChallengeConfig.Game(
                GameType.EQUIVALENT,
                listOf(
                    EquivalentLevelIds.STUDENT,
                    EquivalentLevelIds.TRAINED,
                    EquivalentLevelIds.ADEPT,
                    EquivalentLevelIds.SENSEI,
                    EquivalentLevelIds.SENSEI,
                    EquivalentLevelIds.PROFESSOR,
                    EquivalentLevelIds.PROFESSOR,
                    EquivalentLevelIds.MASTER,
                    EquivalentLevelIds.MASTER,
                    EquivalentLevelIds.GRANDMASTER
                )
            )
        )
    }

    /**
     * The keys are 1 through 10, matching the ten level ids in every game list, and the values
     * never decrease as the keys rise. The keys are Int, while level ids are Long, so a level id
     * cannot be passed as a key without conversion.
     */
    private fun buildPointCountAtDifficultyLevelMap(): Map<Int, Int> {
        // Keys 7 and 8 share the value 450, so moving from 7 to 8 adds nothing. The steps between
        // values are 50, 100, 100, 50, 50, 50, 0, 50 and 50. Summing all ten values gives 3350. A
        // lookup with a key outside 1..10, such as 0 or 11, finds no entry, and the index operator
        // returns null for it.
        return mapOf(
            1 to 50,
            2 to 100,
            3 to 200,
            4 to 300,
            5 to 350,
            6 to 400,
            7 to 450,
            8 to 450,
            9 to 500,
            10 to 550
        )
    }

    /**
     * Ids are Long and numbered within each object, starting from TUTORIAL at 0. This object stops
     * at ADEPT (5), so the schedule can name no save dude rank above that. The same numbers recur
     * in every object, so an id alone does not identify its game; each Game entry pairs its list
     * with a GameType.
     */
    private object SaveDudeLevelIds {
        const val TUTORIAL = 0L
        const val BEGINNER = 1L
        const val NOVICE = 2L
        const val STUDENT = 3L
        const val TRAINED = 4L
        const val ADEPT = 5L
    }

    /**
     * Because these are const val, each value is inlined at its use site at compile time, and the
     * objects hold no runtime state. Like most objects here, calculation runs from TUTORIAL (0)
     * through GODLIKE (10) in steps of one.
     */
    private object CalculationLevelIds {
        const val TUTORIAL = 0L
        const val BEGINNER = 1L
        const val NOVICE = 2L
        const val STUDENT = 3L
        const val TRAINED = 4L
        const val ADEPT = 5L
        const val SENSEI = 6L
        const val PROFESSOR = 7L
        const val MASTER = 8L
        const val GRANDMASTER = 9L
        const val GODLIKE = 10L
    }

    /**
     * Same eleven ranks and values as the calculation object, 0 through 10. The true order lists
     * in this file use ranks 1 to 8.
     */
    private object TrueOrderLevelIds {
        const val TUTORIAL = 0L
        const val BEGINNER = 1L
        const val NOVICE = 2L
        const val STUDENT = 3L
        const val TRAINED = 4L
        const val ADEPT = 5L
        const val SENSEI = 6L
        const val PROFESSOR = 7L
        const val MASTER = 8L
        const val GRANDMASTER = 9L
        const val GODLIKE = 10L
    }

    /**
     * Numbering runs 0 to 10. The fake face lists in the schedule range from BEGINNER (1) up to
     * GRANDMASTER (9).
     */
    private object FakeFaceLevelIds {
        const val TUTORIAL = 0L
        const val BEGINNER = 1L
        const val NOVICE = 2L
        const val STUDENT = 3L
        const val TRAINED = 4L
        const val ADEPT = 5L
        const val SENSEI = 6L
        const val PROFESSOR = 7L
        const val MASTER = 8L
        const val GRANDMASTER = 9L
        const val GODLIKE = 10L
    }

    /**
     * Numbering runs 0 to 10. Memory eclipse lists in the schedule start as low as BEGINNER (1)
     * and end as high as GRANDMASTER (9).
     */
    private object MemoryEclipseLevelIds {
        const val TUTORIAL = 0L
        const val BEGINNER = 1L
        const val NOVICE = 2L
        const val STUDENT = 3L
        const val TRAINED = 4L
        const val ADEPT = 5L
        const val SENSEI = 6L
        const val PROFESSOR = 7L
        const val MASTER = 8L
        const val GRANDMASTER = 9L
        const val GODLIKE = 10L
    }

    /**
     * Numbering runs 0 to 10. Both maze man lists in the schedule top out at PROFESSOR (7).
     */
    private object MazeManLevelIds {
        const val TUTORIAL = 0L
        const val BEGINNER = 1L
        const val NOVICE = 2L
        const val STUDENT = 3L
        const val TRAINED = 4L
        const val ADEPT = 5L
        const val SENSEI = 6L
        const val PROFESSOR = 7L
        const val MASTER = 8L
        const val GRANDMASTER = 9L
        const val GODLIKE = 10L
    }

    /**
     * This is the only object with a twelfth rank, PSYCHOPATH at 11. Its ranks 0 to 10 use the
     * same numbering as the other objects.
     */
    private object Lines1LevelIds {
        const val TUTORIAL = 0L
        const val BEGINNER = 1L
        const val NOVICE = 2L
        const val STUDENT = 3L
        const val TRAINED = 4L
        const val ADEPT = 5L
        const val SENSEI = 6L
        const val PROFESSOR = 7L
        const val MASTER = 8L
        const val GRANDMASTER = 9L
        const val GODLIKE = 10L
        const val PSYCHOPATH = 11L
    }

    private object Lines2LevelIds {
        const val TUTORIAL = 0L
        const val BEGINNER = 1L
        const val NOVICE = 2L
        const val STUDENT = 3L
        const val TRAINED = 4L
        const val ADEPT = 5L
        const val SENSEI = 6L
        const val PROFESSOR = 7L
        const val MASTER = 8L
        const val GRANDMASTER = 9L
        const val GODLIKE = 10L
    }

    private object Lines3LevelIds {
        const val TUTORIAL = 0L
        const val BEGINNER = 1L
        const val NOVICE = 2L
        const val STUDENT = 3L
        const val TRAINED = 4L
        const val ADEPT = 5L
        const val SENSEI = 6L
        const val PROFESSOR = 7L
        const val MASTER = 8L
        const val GRANDMASTER = 9L
        const val GODLIKE = 10L
    }

    /**
     * Numbering runs 0 to 10. The odd one out lists in the schedule span BEGINNER (1) to SENSEI
     * (6).
     */
    private object OddOneOutLevelIds {
        const val TUTORIAL = 0L
        const val BEGINNER = 1L
        const val NOVICE = 2L
        const val STUDENT = 3L
        const val TRAINED = 4L
        const val ADEPT = 5L
        const val SENSEI = 6L
        const val PROFESSOR = 7L
        const val MASTER = 8L
        const val GRANDMASTER = 9L
        const val GODLIKE = 10L
    }

    /**
     * Numbering runs 0 to 10. Both paint puzzle lists start at BEGINNER (1) and end on two
     * PROFESSOR (7) ids.
     */
    private object PaintPuzzleLevelIds {
        const val TUTORIAL = 0L
        const val BEGINNER = 1L
        const val NOVICE = 2L
        const val STUDENT = 3L
        const val TRAINED = 4L
        const val ADEPT = 5L
        const val SENSEI = 6L
        const val PROFESSOR = 7L
        const val MASTER = 8L
        const val GRANDMASTER = 9L
        const val GODLIKE = 10L
    }

    /**
     * Rings has nine ranks. Its rank 8 is named LORD rather than MASTER, and it has no 9 or 10, so
     * a list built here from another object's rank names would need different names above
     * PROFESSOR.
     */
    private object RingsLevelIds {
        const val TUTORIAL = 0L
        const val BEGINNER = 1L
        const val NOVICE = 2L
        const val STUDENT = 3L
        const val TRAINED = 4L
        const val ADEPT = 5L
        const val SENSEI = 6L
        const val PROFESSOR = 7L
        const val LORD = 8L
    }

    /**
     * Numbering runs 0 to 10. The single equivalent list uses ranks 3 through 9.
     */
    private object EquivalentLevelIds {
        const val TUTORIAL = 0L
        const val BEGINNER = 1L
        const val NOVICE = 2L
        const val STUDENT = 3L
        const val TRAINED = 4L
        const val ADEPT = 5L
        const val SENSEI = 6L
        const val PROFESSOR = 7L
        const val MASTER = 8L
        const val GRANDMASTER = 9L
        const val GODLIKE = 10L
    }

    /**
     * Numbering runs 0 to 10. The single sequence list uses ranks 1 through 8.
     */
    private object SequenceLevelIds {
        const val TUTORIAL = 0L
        const val BEGINNER = 1L
        const val NOVICE = 2L
        const val STUDENT = 3L
        const val TRAINED = 4L
        const val ADEPT = 5L
        const val SENSEI = 6L
        const val PROFESSOR = 7L
        const val MASTER = 8L
        const val GRANDMASTER = 9L
        const val GODLIKE = 10L
    }

    private object DrawingCalculationLevelIds {
        const val TUTORIAL = 0L
        const val BEGINNER = 1L
        const val NOVICE = 2L
        const val STUDENT = 3L
        const val TRAINED = 4L
        const val ADEPT = 5L
        const val SENSEI = 6L
        const val PROFESSOR = 7L
        const val MASTER = 8L
        const val GRANDMASTER = 9L
        const val GODLIKE = 10L
    }
}
