/*
 * Wraps Firebase Remote Config as an injectable singleton. `init` sets a one-hour minimum fetch
 * interval, registers in-app defaults and then starts fetch-and-activate. When that task finishes,
 * whether it succeeded or failed, a BehaviorSubject moves from false to true, so callers can wait
 * on the observable or the Completable before reading values. The typed getters and `all` read
 * whatever is active at call time, which is the registered default until a fetched value has been
 * activated. The nested objects supply the parameter keys and the tab, category and game ids from
 * which the list-type defaults are built.
 */
package com.oblatro.lines.config.remote

import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.oblatro.lines.utils.Initializable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so injections from one component share one `initCalled` flag and one
 * completion subject.
 */
@Singleton
class RemoteConfig @Inject constructor() : Initializable {

    /**
     * Keys with no entry in the defaults map in `init`, such as GAME_PRICES_CONFIG or
     * GAME_ONBOARDING_CONFIG, fall back to Firebase's static defaults until a fetched value is
     * active.
     */
    object Entries {
        const val ONBOARDING_ENABLED = "onboarding"

        const val HOME_CATEGORIES_ORDER = "home_categories_order"
        const val MOST_POPULAR_ORDER = "most_popular_order"
        const val ALL_GAMES_ORDER = "all_games_order"
        const val LOGIC_GAMES_ORDER = "logic_games_order"
        const val MEMORY_GAMES_ORDER = "memory_games_order"
        const val MATH_GAMES_ORDER = "math_games_order"
        const val MULTI_TASKING_GAMES_ORDER = "multi_tasking_games_order"
        const val EXPERIMENT_NAME_PREFIX = "experiment_name"

        const val SALES_LEVELS = "sales_levels"
        const val SALES_INFO = "sales_info"

        const val DISCOVER_GAMES_LEVELS = "discover_games_levels"
        const val DISCOVER_GAMES_INFO = "discover_games_info"

        const val GAME_ONBOARDING_CONFIG = "game_onboarding_config_2"
        const val GAME_PRICES_CONFIG = "game_prices_config"

        const val SUPER_OFFER_BOOST_CONFIG = "super_offer_boost_config"

        const val RATE_US_POPUP_ENABLED = "rate_us_popup_enabled"
        const val RATE_US_SHOW_AFTER_LEVEL = "rate_us_show_after_level"

        const val PUZZLE_SOLVED_INTERSTITIAL_TRIGGER_COUNT =
            "puzzle_solved_interstitial_trigger_count"

        const val HOME_TABS_ORDER = "home_tabs_order"
    }

    /**
     * These ids are joined with "," to form the default HOME_TABS_ORDER string.
     */
    object HomeTabs {
        const val CHALLENGE = "challenge"
        const val GAMES = "games"
        const val SHOP = "shop"
        const val PROFILE = "profile"
    }

    /**
     * Ids used in HOME_CATEGORIES_ORDER; COINS_BALANCE and CHALLENGE are not game groups, while
     * the other six each have their own order key.
     */
    object HomeCategories {
        const val COINS_BALANCE = "coins_balance"
        const val CHALLENGE = "challenge"
        const val MOST_POPULAR = "most_popular"
        const val ALL_GAMES = "all_games"

        const val LOGIC = "logic"
        const val MEMORY = "memory"
        const val MATH = "math"
        const val MULTI_TASKING = "multi_tasking"

        /**
         * Maps a category to the Entries key that holds its game order; for example, LOGIC gives
         * "logic_games_order". COINS_BALANCE, CHALLENGE and any unknown string give null.
         */
        fun getCategoryOrderConfigKey(category: String): String? {
            return when (category) {
                MOST_POPULAR -> Entries.MOST_POPULAR_ORDER
                ALL_GAMES -> Entries.ALL_GAMES_ORDER
                LOGIC -> Entries.LOGIC_GAMES_ORDER
                MEMORY -> Entries.MEMORY_GAMES_ORDER
                MATH -> Entries.MATH_GAMES_ORDER
                MULTI_TASKING -> Entries.MULTI_TASKING_GAMES_ORDER
                else -> null
            }
        }

        /**
         * Returns true for exactly the six categories that getCategoryOrderConfigKey maps to a
         * key, so a true result means that function returns non-null; the two lists must be
         * changed together.
         */
        fun isGameGroupCategory(category: String): Boolean {
            return when (category) {
                MOST_POPULAR, ALL_GAMES,
                LOGIC, MEMORY, MATH, MULTI_TASKING -> {
                    true
                }

                else -> {
                    false
                }
            }
        }
    }

    /**
     * Game ids placed in the order lists, the sales info and the discover info defaults below.
     */
    object Games {
        const val RINGS = "rings"
        const val TRUE_ORDER = "true_order"
        const val PAINT_PUZZLE = "paint_puzzle"
        const val CLASSIC_LINES = "classic_lines"
        const val LINES_2 = "lines_2"
        const val LINES_3 = "lines_3"
        const val SAVE_DUDE = "save_dude"
        const val ODD_ONE_OUT = "odd_one_out"
        const val MEMORY_ECLIPSE = "memory_eclipse"
        const val MAZE_MAN = "maze_man"
        const val FAKE_FACE = "fake_face"
        const val SEQUENCE = "sequence"
        const val CALCULATION = "calculation"
        const val DRAWING_CALCULATION = "drawing_calculation"
        const val EQUIVALENT = "equivalent"
        const val ONE_LINE_DOTS = "one_line_dots"
    }

    /**
     * Read and written only inside the synchronized `init`, so the check-then-set cannot race.
     */
    private var initCalled = false
    private var fetchAndActivateTask: Task<Boolean>? = null

    /**
     * Starts at false, so new subscribers immediately receive false and then true after the fetch
     * finishes; subscribers arriving later receive true at once. `toSerialized` lets `onNext` be
     * called from the task listener's thread without interleaving with other emissions.
     */
    private val fetchAndActivateCompleteSubject: Subject<Boolean> =
        BehaviorSubject.createDefault<Boolean>(false).toSerialized()
    /**
     * Exposed as a plain Observable so callers can observe the completion state but cannot push
     * values into it.
     */
    val fetchAndActivateCompleteObservable: Observable<Boolean>
        get() = fetchAndActivateCompleteSubject

    /**
     * Completes once the first fetch-and-activate attempt has finished, whatever its outcome.
     */
    fun getFetchAndActivateCompleteCompletable(): Completable =
        fetchAndActivateCompleteSubject.filter { it }.firstOrError().ignoreElement()

    /**
     * Repeated or concurrent calls perform the setup only once. The flag is set before any
     * Firebase call, so even if one of those calls throws, later calls still return early.
     */
    @Synchronized
    override fun init() {
        if (initCalled) {
            return
        }
        initCalled = true

        Firebase.remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // Within one hour of the last successful fetch, fetchAndActivate serves cached values
            // instead of contacting the server.
            minimumFetchIntervalInSeconds = 3600
        })
        // List defaults use `joinToString()`, whose separator is ", ", giving for example
        // "coins_balance, challenge, most_popular, all_games". HOME_TABS_ORDER uses "," with no
        // space, giving "challenge,games,shop,profile", so parsers must tolerate both forms.
        // SALES_INFO packs bracketed pairs separated by ";", as in
        // "[classic_lines,41];[lines_2,43];…". Numeric defaults are Longs (2L) so that getLong
        // reads them directly.
        Firebase.remoteConfig.setDefaultsAsync(mapOf(
            Entries.ONBOARDING_ENABLED to false,

            Entries.HOME_CATEGORIES_ORDER to listOf(
                HomeCategories.COINS_BALANCE,
                HomeCategories.CHALLENGE,
                HomeCategories.MOST_POPULAR,
                HomeCategories.ALL_GAMES
            ).joinToString(),

            Entries.MOST_POPULAR_ORDER to
                    listOf(
                        Games.SAVE_DUDE,
                        Games.LINES_2,
                        Games.MEMORY_ECLIPSE,
                        Games.CLASSIC_LINES
                    ).joinToString(),
            Entries.ALL_GAMES_ORDER to
                    listOf(
                        Games.RINGS,
                        Games.TRUE_ORDER,
                        Games.PAINT_PUZZLE,
                        Games.ODD_ONE_OUT,
                        Games.MAZE_MAN,
                        Games.FAKE_FACE,
                        Games.SEQUENCE,
                        Games.LINES_3,
                        Games.CALCULATION,
                        Games.DRAWING_CALCULATION,
                        Games.EQUIVALENT,
                    ).joinToString(),

            Entries.LOGIC_GAMES_ORDER to
                    listOf(
                        Games.RINGS,
                        Games.PAINT_PUZZLE,
                        Games.CLASSIC_LINES,
                        Games.LINES_2,
                        Games.SAVE_DUDE,
                        Games.ODD_ONE_OUT,
                        Games.MAZE_MAN,
                        Games.FAKE_FACE,
                    ).joinToString(),

            Entries.MEMORY_GAMES_ORDER to
                    listOf(
                        Games.MEMORY_ECLIPSE,
                        Games.SEQUENCE
                    ).joinToString(),

            Entries.MULTI_TASKING_GAMES_ORDER to
                    listOf(
                        Games.LINES_3
                    ).joinToString(),

            Entries.MATH_GAMES_ORDER to
                    listOf(
                        Games.TRUE_ORDER,
                        Games.DRAWING_CALCULATION,
                        Games.EQUIVALENT,
                        Games.CALCULATION
                    ).joinToString(),

            Entries.SALES_LEVELS to "4,7",
            Entries.SALES_INFO to "[${Games.CLASSIC_LINES},41];" +
                    "[${Games.LINES_2},43];" +
                    "[${Games.LINES_3},45];" +
                    "[${Games.MEMORY_ECLIPSE},47];" +
                    "[${Games.SEQUENCE},49];" +
                    "[${Games.EQUIVALENT},51];" +
                    "[${Games.CALCULATION},53];" +
                    "[${Games.SAVE_DUDE},55];" +
                    "[${Games.DRAWING_CALCULATION},57]",
            Entries.DISCOVER_GAMES_LEVELS to "4,7",
            Entries.DISCOVER_GAMES_INFO to "${Games.CLASSIC_LINES}," +
                    "${Games.LINES_2}," +
                    "${Games.SAVE_DUDE}," +
                    "${Games.MEMORY_ECLIPSE}," +
                    "${Games.SEQUENCE}," +
                    "${Games.LINES_3}," +
                    "${Games.DRAWING_CALCULATION}," +
                    "${Games.EQUIVALENT}," +
                    "${Games.CALCULATION}",

            Entries.SUPER_OFFER_BOOST_CONFIG to "",

            Entries.RATE_US_POPUP_ENABLED to true,

            Entries.RATE_US_SHOW_AFTER_LEVEL to 2L,
            
            Entries.PUZZLE_SOLVED_INTERSTITIAL_TRIGGER_COUNT to 2L,

            Entries.HOME_TABS_ORDER to listOf(
                HomeTabs.CHALLENGE,
                HomeTabs.GAMES,
                HomeTabs.SHOP,
                HomeTabs.PROFILE
            ).joinToString(separator = ","),

        ))

        // The completion listener runs on success and failure alike, so the subject becomes true
        // even when the fetch fails and only defaults remain. As a result, the Completable never
        // errors because of a failed fetch.
        val task = Firebase.remoteConfig.fetchAndActivate()
        // A listener added without an executor runs on the main thread.
        task.addOnCompleteListener() {
            fetchAndActivateCompleteSubject.onNext(true)
        }
        fetchAndActivateTask = task
    }

    /**
     * Each getter reads the value active at call time: a fetched value once it has been activated,
     * otherwise the default registered in `init`.
     */
    fun getBoolean(key: String) = Firebase.remoteConfig.getBoolean(key)
    fun getString(key: String): String = Firebase.remoteConfig.getString(key)
    fun getLong(key: String) = Firebase.remoteConfig.getLong(key)
    /**
     * Rebuilds a new map on each access, turning every known key, default or fetched, into its
     * string form; for example, the Long 2 becomes "2" and true becomes "true".
     */
    val all: Map<String, Any> get() = Firebase.remoteConfig.all.asSequence()
        .map { (key, value) -> (key to value.asString()) }
        .toMap()
}
