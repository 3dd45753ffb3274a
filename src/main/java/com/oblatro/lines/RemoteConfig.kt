/*
 * Wraps Firebase Remote Config in one injected instance. init sets a one-hour minimum fetch
 * interval, registers defaults for every key in Entries, then starts fetchAndActivate. When that
 * task finishes, a replaying subject emits true. The getters read Firebase directly, so before
 * activation, or for keys the server omits, they return these defaults. The nested objects hold
 * key names and the value tokens stored under them, and Games converts between game tokens and
 * GameType.
 */
package com.oblatro.lines

import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteConfig @Inject constructor() {
    
    /**
     * Starts at false, so a subscriber sees false until the fetch task completes. toSerialized
     * serializes onNext calls that come from different threads.
     */
    private val fetchAndActivateCompleteSubject: Subject<Boolean> =
            BehaviorSubject.createDefault(false).toSerialized()
    
    private var fetchAndActivateTask: Task<Boolean>? = null
    
    /**
     * Returned as a plain Observable so callers can only subscribe. Because the subject is a
     * BehaviorSubject, a subscriber that arrives after the fetch finished still gets true
     * immediately.
     */
    fun getFetchAndActivateCompleteObservable(): Observable<Boolean> =
            fetchAndActivateCompleteSubject
    
    @Synchronized
    fun init() {
        
        if (initCalled) return
        else initCalled = true
        
        // With 3600 seconds, a fetch made within an hour of the last successful one is answered
        // from the cached values instead of the network.
        Firebase.remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600L
        })
        
        // Lists are joined with ", " (comma plus space), so LOGIC_GAMES_ORDER defaults to
        // "classic_lines, lines_2, save_dude". SALES_LEVELS and DISCOVER_GAMES_INFO use bare
        // commas instead. SALES_INFO is a semicolon-separated run of "[game,number]" pairs whose
        // game tokens match the Games constants. BANNER_CHALLENGE defaults to a Long, so it is
        // read with getLong.
        Firebase.remoteConfig.setDefaultsAsync(mapOf(
                Entries.MEMORY_ECLIPSE_ICON to MemoryEclipseIcon.COIN,
                Entries.ONBOARDING_TYPE to OnboardingTypes.STATIC,
                Entries.HOME_CATEGORIES_ORDER to listOf(
                        HomeCategories.COINS_BALANCE,
                        HomeCategories.CHALLENGE,
                        HomeCategories.LOGIC,
                        HomeCategories.MEMORY,
                        HomeCategories.MULTI_TASKING,
                        HomeCategories.MATH,
                ).joinToString(", "),
                Entries.LOGIC_GAMES_ORDER to listOf(
                        Games.CLASSIC_LINES,
                        Games.LINES_2,
                        Games.SAVE_DUDE,
                ).joinToString(", "),
                Entries.MEMORY_GAMES_ORDER to listOf(
                        Games.MEMORY_ECLIPSE,
                        Games.SEQUENCE,
                ).joinToString(", "),
                Entries.MULTI_TASKING_GAMES_ORDER to listOf(
                        Games.LINES_3,
                ).joinToString(", "),
                Entries.MATH_GAMES_ORDER to listOf(
                        Games.DRAWING_CALCULATION,
                        Games.EQUIVALENT,
                        Games.CALCULATION,
                ).joinToString(", "),
                Entries.LINES_1_TUTORIAL_ENABLED to true,
                Entries.LINES_2_TUTORIAL_ENABLED to true,
                Entries.LINES_3_TUTORIAL_ENABLED to true,
                Entries.LINES_1_HARD_FIGURES_ENABLED to true,
                Entries.BANNER_CHALLENGE to BannerChallengeTypes.VARIANT_1,
                Entries.SALES_LEVELS to "4,7",
                Entries.SALES_INFO to "[classic_lines,41];[lines_2,43];[lines_3,45];" +
                                      "[memory_eclipse,47];[sequence,49];[equivalent,51];" +
                                      "[calculation,53];[save_dude,55];[drawing_calculation,57]",
                Entries.DISCOVER_GAMES_LEVELS to "4,7",
                Entries.DISCOVER_GAMES_INFO to "classic_lines,lines_2,save_dude,memory_eclipse," +
                                               "sequence,lines_3," +
                                               "drawing_calculation,equivalent," +
                                               "calculation",
        ))
        
        // The complete listener fires on success and on failure alike. An emitted true therefore
        // means the attempt ended, not that new server values were activated.
        fetchAndActivateTask = Firebase.remoteConfig.fetchAndActivate().apply {
            addOnCompleteListener {
                fetchAndActivateCompleteSubject.onNext(true)
            }
        }
    }
    
    /**
     * If a key has neither a fetched nor a default value, Firebase returns its static default:
     * false, an empty string, or 0.
     */
    fun getBoolean(key: String): Boolean = Firebase.remoteConfig.getBoolean(key)
    
    fun getString(key: String): String = Firebase.remoteConfig.getString(key)
    
    fun getLong(key: String): Long = Firebase.remoteConfig.getLong(key)
    
    /**
     * Each value, including non-string defaults such as the banner variant 1L, is turned into its
     * string form, so that entry appears as "1".
     */
    fun getAll(): Map<String, String> = Firebase.remoteConfig
            .all.asSequence().map { it.key to it.value.asString() }.toMap()
    
    /**
     * Read and written only inside the synchronized init, which is what keeps the body single-run.
     */
    private var initCalled = false
    
    /**
     * Key names shared by the defaults map and the getters. A typo here silently falls back to
     * Firebase's static defaults.
     */
    object Entries {
        const val MEMORY_ECLIPSE_ICON = "memory_eclipse_icon"
        const val ONBOARDING_TYPE = "onboarding_type"
        const val HOME_CATEGORIES_ORDER = "home_categories_order"
        const val LOGIC_GAMES_ORDER = "logic_games_order"
        const val MEMORY_GAMES_ORDER = "memory_games_order"
        const val MULTI_TASKING_GAMES_ORDER = "multi_tasking_games_order"
        const val MATH_GAMES_ORDER = "math_games_order"
        const val LINES_1_TUTORIAL_ENABLED = "lines_1_tutorial_enabled"
        const val LINES_2_TUTORIAL_ENABLED = "lines_2_tutorial_enabled"
        const val LINES_3_TUTORIAL_ENABLED = "lines_3_tutorial_enabled"
        const val LINES_1_HARD_FIGURES_ENABLED = "lines_1_hard_figures_enabled"
        const val BANNER_CHALLENGE = "banner_challenge"
        const val SALES_LEVELS = "sales_levels"
        const val SALES_INFO = "sales_info"
        const val DISCOVER_GAMES_LEVELS = "discover_games_levels"
        const val DISCOVER_GAMES_INFO = "discover_games_info"
    }
    
    /**
     * Tokens that make up the HOME_CATEGORIES_ORDER string.
     */
    object HomeCategories {
        const val COINS_BALANCE = "coins_balance"
        const val CHALLENGE = "challenge"
        const val LOGIC = "logic"
        const val MEMORY = "memory"
        const val MULTI_TASKING = "multi_tasking"
        const val MATH = "math"
    }
    
    object Games {
        const val CLASSIC_LINES = "classic_lines"
        const val LINES_2 = "lines_2"
        const val LINES_3 = "lines_3"
        const val SAVE_DUDE = "save_dude"
        const val MEMORY_ECLIPSE = "memory_eclipse"
        const val SEQUENCE = "sequence"
        const val DRAWING_CALCULATION = "drawing_calculation"
        const val EQUIVALENT = "equivalent"
        const val CALCULATION = "calculation"
        
        /**
         * Maps a token to its GameType. A string that matches no constant, such as "lines_4",
         * yields null.
         */
        fun getGameTypeFromGame(game: String): GameType? = when (game) {
            CLASSIC_LINES -> GameType.CLASSIC_LINES
            LINES_2 -> GameType.LINES_2
            LINES_3 -> GameType.LINES_3
            MEMORY_ECLIPSE -> GameType.MEMORY_ECLIPSE
            SEQUENCE -> GameType.SEQUENCE
            DRAWING_CALCULATION -> GameType.DRAWING_CALCULATION
            EQUIVALENT -> GameType.EQUIVALENT
            CALCULATION -> GameType.CALCULATION
            SAVE_DUDE -> GameType.SAVE_DUDE
            else -> null
        }
        
        /**
         * Inverse of getGameTypeFromGame. A null argument, or a GameType not listed here, yields
         * null.
         */
        fun getGameFromGameType(gameType: GameType?): String? = when (gameType) {
            GameType.CLASSIC_LINES -> CLASSIC_LINES
            GameType.LINES_2 -> LINES_2
            GameType.LINES_3 -> LINES_3
            GameType.MEMORY_ECLIPSE -> MEMORY_ECLIPSE
            GameType.SEQUENCE -> SEQUENCE
            GameType.DRAWING_CALCULATION -> DRAWING_CALCULATION
            GameType.EQUIVALENT -> EQUIVALENT
            GameType.CALCULATION -> CALCULATION
            GameType.SAVE_DUDE -> SAVE_DUDE
            else -> null
        }
    }
    
    /**
     * Values are Long to match the numeric BANNER_CHALLENGE default read through getLong.
     */
    object BannerChallengeTypes {
        const val VARIANT_1 = 1L
        const val VARIANT_2 = 2L
        const val VARIANT_3 = 3L
    }
    
    /**
     * Tokens stored under MEMORY_ECLIPSE_ICON, which defaults to COIN.
     */
    object MemoryEclipseIcon {
        const val COIN = "coin"
        const val DIAMOND = "diamond"
    }
    
    /**
     * Tokens stored under ONBOARDING_TYPE, which defaults to STATIC.
     */
    object OnboardingTypes {
        const val STATIC = "static"
        const val DYNAMIC_LINES_1 = "dynamic_lines_1"
        const val CLEVER_1 = "clever_1"
    }
}
