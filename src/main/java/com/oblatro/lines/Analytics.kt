/*
 * Wraps the Amplitude client so the app can record analytics events and user properties, and
 * defines the string constants it sends as event names, keys and values. Each public method first
 * writes a debug log line when DebugConfiguration.ANALYTICS_DEBUG_LOGGING_ENABLED is set. It then
 * converts its Kotlin values into types Amplitude accepts and hands them to
 * Amplitude.getInstance(). User-property calls build an Identify, using private extension helpers
 * that pick a setter by runtime type; event calls flatten a list of pairs into a JSONObject. The
 * class holds no state, so its methods may be called in any order, and the GameType extensions at
 * the end map each game to its analytics name.
 */
package com.oblatro.lines

import android.util.Log
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray
import org.json.JSONObject

/**
 * One injected instance with no fields; each method reaches Amplitude through its static default
 * instance, so any other instance would send to the same client.
 */
@Singleton
class Analytics @Inject constructor() {

    /**
     * Overwrites one user property. castAndSet chooses the setter by runtime type, so true stays a
     * boolean and 7 stays a number, while 7L or 1.5 arrive as the strings "7" and "1.5".
     */
    fun setUserProperty(key: String, value: Any) {
        if (DebugConfiguration.ANALYTICS_DEBUG_LOGGING_ENABLED) {
            Log.d(TAG, "setUserProperty: $key=$value")
        }
        Amplitude.getInstance().identify(Identify().castAndSet(key, value))
    }

    /**
     * Adds to a user property through Identify.add rather than replacing it. Only Int takes the
     * numeric path; any other value, Long included, is passed as its toString text, so 3L is sent
     * as "3".
     */
    fun addUserProperty(key: String, value: Any) {
        if (DebugConfiguration.ANALYTICS_DEBUG_LOGGING_ENABLED) {
            Log.d(TAG, "addUserProperty: $key=$value")
        }
        Amplitude.getInstance().identify(Identify().castAndAdd(key, value))
    }

    /**
     * Sends all entries in one Identify and one identify call, so they travel together rather than
     * as separate updates. Map keys are unique, so no property is set twice within that Identify,
     * and each entry follows the same type rules as setUserProperty.
     */
    fun setUserPropertyMap(propertyMap: Map<String, Any>) {
        if (DebugConfiguration.ANALYTICS_DEBUG_LOGGING_ENABLED) {
            Log.d(TAG, "setUserPropertyMap: $propertyMap")
        }
        Amplitude.getInstance().identify(Identify().apply {
            propertyMap.forEach { entry -> castAndSet(entry.key, entry.value) }
        })
    }

    /**
     * Uses setOnce, which in Amplitude writes the property only if the user does not have it yet,
     * so a later call with a new value leaves the first one in place. Its type switch has no Array
     * case, so an array here is sent as its toString text rather than as a JSON array.
     */
    fun setUserPropertyOnce(key: String, value: Any) {
        if (DebugConfiguration.ANALYTICS_DEBUG_LOGGING_ENABLED) {
            Log.d(TAG, "setUserPropertyOnce: $key=$value")
        }
        Amplitude.getInstance().identify(Identify().apply {
            when (value) {
                is Boolean -> setOnce(key, value)
                is Int -> setOnce(key, value)
                else -> setOnce(key, value.toString())
            }
        })
    }

    // Picks the typed Identify setter; unknown types are sent as strings
    private fun Identify.castAndSet(key: String, value: Any) = when (value) {
        is Boolean -> set(key, value)
        is Int -> set(key, value)
        is Array<*> -> set(key, JSONArray(value))
        else -> set(key, value.toString())
    }

    /**
     * Only Int is added as a number; every other type goes to the String overload, e.g. 2.5
     * becomes "2.5".
     */
    private fun Identify.castAndAdd(key: String, value: Any) = when (value) {
        is Int -> add(key, value)
        else -> add(key, value.toString())
    }

    /**
     * Copies the pairs into a list and defers to the list overload, so log("x") with no pairs ends
     * up sending the event with no property object at all.
     */
    fun log(event: String, vararg properties: Pair<String, Any>) {
        log(event, properties.toMutableList())
    }

    /**
     * All event logging funnels through here; the debug line prints the pairs as given, before any
     * JSON conversion.
     */
    fun log(event: String, propertyList: List<Pair<String, Any>>) {
        if (DebugConfiguration.ANALYTICS_DEBUG_LOGGING_ENABLED) {
            Log.d(TAG, "log: $event; properties=$propertyList")
        }
        logAmplitudeEvent(event, propertyList)
    }

    /**
     * Builds the event payload. put runs in list order, so a repeated key keeps the last value:
     * ("count", 1) then ("count", 2) sends {"count": 2}.
     */
    private fun logAmplitudeEvent(type: String, properties: List<Pair<String, Any>>) {
        // An empty list yields null, so Amplitude gets the event type alone instead of an empty
        // object.
        val json: JSONObject? = if (properties.isEmpty()) null
        else JSONObject().apply {
            // put takes the raw value; a Double NaN or infinity makes JSONObject throw
            // JSONException, which escapes log to its caller.
            properties.forEach { pair ->
                put(pair.first, pair.second)
            }
        }
        // Goes through the same default Amplitude instance as the identify calls, so events and
        // user properties reach one client.
        Amplitude.getInstance().logEvent(type, json)
    }

    /**
     * Keys for user properties, meant for the key argument of the set, add and setOnce methods
     * above; changing one of these strings sends data under a different property name.
     */
    object UserProperties {
        const val VOLUME = "volume"
        /**
         * Spelled coinsAmount, while the event key Properties.COINS_AMOUNT is coins_amount; the
         * two are separate names.
         */
        const val COINS_AMOUNT = "coinsAmount"
        const val SUBSCRIBED = "subscribed"
        const val UNLOCKED_GAMES = "unlockedGames"
        const val FINISHED_DEMO_GAMES = "finishedDemoGames"
        const val TRIED_DEMO_GAMES = "triedDemoGames"
        const val FIRST_GAME = "firstGame"
        const val ALL_FIGURES_COMPLETED = "allFiguresCompleted"
        const val ALL_MEMORY_COMPLETED = "allMemoryCompleted"
        const val ALL_PUZZLES_COMPLETED = "allPuzzlesCompleted"
        const val ALL_DUDE_COMPLETED = "allDudeCompleted"
        const val ALL_DRAWING_CALCULATION_COMPLETED = "allDrawingCalculationCompleted"
        const val CHALLENGE_COMPLETED = "challengeCompleted"
        const val TRIED_AT_LEAST_ONE_DEMO = "triedAtLeastOneDemo"
        const val FINISHED_AT_LEAST_ONE_DEMO = "finishedAtLeastOneDemo"
        const val REWARDED_WATCHED_LIFETIME = "rewardedWatchedLifetime"
        const val REWARDED_WATCHED_SESSION = "rewardedWatchedSession"
        const val INTERSTITIAL_WATCHED_LIFETIME = "interstitialWatchedLifetime"
        const val INTERSTITIAL_WATCHED_SESSION = "interstitialWatchedSession"
        const val COUNT_REWARDS_CLAIM = "countRewardsClaim"
        const val COUNT_REWARDS_X2 = "countRewardsX2"
    }

    /**
     * Value strings; Params.HINT and Properties.HINT share the text "hint", so a payload alone
     * cannot show which constant produced it.
     */
    object Params {
        const val HOME = "home"
        const val SKIP_LEVEL = "skip_level"
        const val HINT = "hint"
        const val SALE_BOTTOM_SHEET = "sale_bottom_sheet"
        const val GAME_LOCKED_POPUP = "game_locked_popup"
        const val DEMO_FINISHED_POPUP = "demo_finished_popup"
        const val DEMO_GAMES_SUBLEVELS_LIST = "demo_games_sublevels_list"
    }

    object Shop {
        const val POPUP = "popup"
        const val SCREEN = "screen"
    }

    /**
     * These values are capitalized, and strings are sent verbatim, so "Next" and "next" would
     * count as distinct values.
     */
    object SwitchModes {
        const val NEXT = "Next"
        const val PREVIOUS = "Previous"
    }

    /**
     * Analytics names for the games. The analyticsGameName mapping below produces every one of
     * them except CHALLENGE, which no GameType case there returns.
     */
    object GameNames {
        const val LINES_1 = "lines 1"
        const val LINES_2 = "lines 2"
        const val LINES_3 = "lines 3"
        const val EQUIVALENT = "equivalent"
        const val SEQUENCE = "sequence"
        const val MEMORY_ECLIPSE = "memory eclipse"
        const val CALCULATION = "calculation"
        const val SAVE_DUDE = "dude"
        const val CHALLENGE = "challenge"
        const val DRAWING_CALCULATION = "drawing calculation"
    }

    /**
     * Keys for event payloads, used as the first element of the pairs given to log; the JSON keys
     * are these strings exactly.
     */
    object Properties {
        const val CHOICE = "choice"
        const val GAME = "game"
        const val COUNT = "count"
        const val FROM = "from"
        const val FEEDBACK = "feedback"
        const val STATUS = "status"
        const val PROGRESS = "progress"
        const val WIN = "win"
        const val INTERACTED = "interacted"
        const val SELECTED_GAME = "selected_game"
        const val SUBLEVEL = "sublevel"
        const val LOCKED = "locked"
        const val LEVEL = "level"
        const val HINT = "hint"
        const val SWITCH = "switch"
        const val AD = "ad"
        const val DOT = "dot"
        const val AVAILABLE = "available"
        const val PLACEMENT = "placement"
        const val COINS_AMOUNT = "coins_amount"
        const val CHOICES = "choices"
        const val DAY = "day"
        const val SHOP = "shop"
        const val ID = "id"
        const val INDEX = "index"
    }

    /**
     * Event type strings passed as the event argument of log; Amplitude tells events apart by this
     * exact text, so two constants with the same text would be counted as one event.
     */
    object Events {
        const val START_DRAWING_LINES_3_DEMO = "start_drawing_lines_3_demo"
        const val CONNECT_DOTS_TUTORIAL_LINES_2 = "connect_dots_tutorial_lines_2"
        const val FAIL_TUTORIAL_LINES_3 = "fail_tutorial_lines_3"
        const val TAP_NEXT_TUTORIAL_LINES_3 = "tap_next_tutorial_lines_3"
        const val START_DRAWING = "start_drawing"
        const val TAP_BACK_LEVELS = "tap_back_levels"
        const val TAP_GET_COINS_HOME = "tap_get_coins_home"
        const val SUCCESSFUL_PURCHASE_SHOP = "successful_purchase_shop"
        const val VIEW_DOTS_ANIMATION_DEMO = "view_dots_animation_demo"
        const val VIEW_DOTS_ANIMATION = "view_dots_animation"
        const val TAP_DEMO_SUBLEVEL = "tap_demo_sublevel"
        const val VIEW_GAME = "view_game"
        const val VIEW_DEMO_GAME = "view_demo_game"
        const val VIEW_PATH_ANIMATION_DEMO = "view_path_animation_demo"
        const val VIEW_DEMO_FINISHED_POPUP = "view_demo_finished_popup"
        const val GAME_FEEDBACK = "game_feedback"
        const val DEMO_GAME_FEEDBACK = "demo_game_feedback"
        const val TAP_GET_COINS_DEMO_FINISHED_POPUP = "tap_get_coins_demo_finished_popup"
        const val TAP_TRY_DEMO_GAME_LOCKED_POPUP = "tap_try_demo_game_locked_popup"
        const val TAP_BUY_GAME_DEMO_FINISHED_POPUP = "tap_buy_game_demo_finished_popup"
        const val TAP_CLOSE_DEMO_FINISHED_POPUP = "tap_close_demo_finished_popup"
        const val TAP_UNDO_DRAWING_CALCULATION = "tap_undo_drawing_calculation"
        const val TAP_NEXT_TUTORIAL_LINES_3_DEMO = "tap_next_tutorial_lines_3_demo"
        const val TAP_CHECK_DRAWING_CALCULATION = "tap_check_drawing_calculation"
        const val CONNECT_DOTS_TUTORIAL_LINES_2_DEMO = "connect_dots_tutorial_lines_2_demo"
        const val FAIL_TUTORIAL_LINES_3_DEMO = "fail_tutorial_lines_3_demo"
        const val TAP_LEVEL = "tap_level"
        const val VIEW_PATH_ANIMATION = "view_path_animation"
        const val VIEW_TUTORIAL = "view_tutorial"
        const val TAP_GAME_HOME = "tap_game_home"
        const val VIEW_HOME = "view_home"
        const val VIEW_COINS_POPUP = "view_coins_popup"
        const val TAP_RATE_US = "tap_rate_us"
        const val CLOSE_DAILY_REWARD_POPUP = "close_daily_reward_popup"
        const val VIEW_LEVELS = "view_levels"
        const val VIEW_FAST_TUTORIAL = "view_fast_tutorial"
        const val TAP_PRODUCT_SHOP = "tap_product_shop"
        const val ON_INTERSTITIAL_CLICKED = "on_interstitial_clicked"
        const val ON_INTERSTITIAL_FAILED_TO_LOAD = "on_interstitial_failed_to_load"
        const val ON_INTERSTITIAL_SHOW_FAILED = "on_interstitial_show_failed"
        const val VIEW_INTERSTITIAL_AD = "view_interstitial_ad"
        const val ON_REWARDED_VIDEO_CLICKED = "on_rewarded_video_clicked"
        const val ON_REWARDED_VIDEO_FAILED_TO_LOAD = "on_rewarded_video_failed_to_load"
        const val ON_REWARDED_VIDEO_SHOW_FAILED = "on_rewarded_video_show_failed"
        const val ON_REWARDED_VIDEO_FINISHED = "on_rewarded_video_finished"
        const val VIEW_REWARDED_AD = "view_rewarded_ad"
        const val TAP_FAST_TUTORIAL_DONE = "tap_fast_tutorial_done"
        const val TAP_SETTINGS = "tap_settings"
        const val TAP_REPLAY_RESULT = "tap_replay_result"
        const val TAP_GET_COINS_GAME_LOCKED_POPUP = "tap_get_coins_game_locked_popup"
        const val TAP_CLOSE_GAME_LOCKED_POPUP = "tap_close_game_locked_popup"
        const val BUY_GAME = "buy_game"
        const val TAP_CHALLENGE_ALERT = "tap_challenge_alert"
        const val TAP_PREVIOUS_SUBLEVEL = "tap_previous_sublevel"
        const val TAP_UNDO_DRAWING_CALCULATION_DEMO = "tap_undo_drawing_calculation_demo"
        const val VIEW_SHOP = "view_shop"
        const val VIEW_SHOP_POPUP = "view_shop_popup"
        const val VIEW_SUBLEVELS = "view_sublevels"
        const val GAME_ONE_LINE_FAIL = "game_one_line_fail"
        const val VIEW_DEMO_SUBLEVELS = "view_demo_sublevels"
        const val VIEW_DAILY_REWARD_POPUP = "view_daily_reward_popup"
        const val TAP_PLAY_OTHER_GAMES = "tap_play_other_games"
        const val TAP_GET_COINS_SHOP_SCREEN = "tap_get_coins_shop_screen"
        const val TAP_GET_COINS_SHOP_POPUP = "tap_get_coins_shop_popup"
        const val CLOSE_GAME_SUGGESTION_BS = "close_game_suggestion_bs"
        const val PASS_TUTORIAL = "pass_tutorial"
        const val CLOSE_GAME_DISCOUNT_BS = "close_game_discount_bs"
        const val TAP_CHECK_DRAWING_CALCULATION_DEMO = "tap_check_drawing_calculation_demo"
        const val VIEW_TUTORIAL_DEMO = "view_tutorial_demo"
        const val TAP_SUBSCRIBE = "tap_subscribe"
        const val TAP_NEXT_RESULT = "tap_next_result"
        const val PASS_TUTORIAL_DEMO = "pass_tutorial_demo"
        const val VIEW_GAME_LOCKED_POPUP = "view_game_locked_popup"
        const val TAP_GET_COINS_POPUP = "tap_get_coins_popup"
        const val VIEW_CHALLENGE_ALERT = "view_challenge_alert"
        const val TAP_VIEW_AD_SUBLEVEL = "tap_view_ad_sublevel"
        const val TAP_PLAY_DEMO_GAME_LOCKED_POPUP = "tap_play_demo_game_locked_popup"
        const val VIEW_CHALLENGE_INFO = "view_challenge_info"
        const val TAP_CLOSE_COINS_POPUP = "tap_close_coins_popup"
        const val TAP_CLOSE_SHOP_POPUP = "tap_close_shop_popup"
        const val TAP_NEXT_DEMO_SUBLEVEL = "tap_next_demo_sublevel"
        const val SEND_NEW_CHALLENGE_NOTIFICATION = "send_new_challenge_notification"
        const val OPEN_APP_NEW_CHALLENGE_NOTIFICATION = "open_app_new_challenge_notification"
        const val TAP_COIN_COUNTER_HOME = "tap_coin_counter_home"
        const val TAP_GO_HOME = "tap_go_home"
        const val TAP_PREVIOUS_DEMO_SUBLEVEL = "tap_previous_demo_sublevel"
        const val TAP_BACK_DEMO_GAME = "tap_back_demo_game"
        const val HIDE_DUDE_TUTORIAL_ANIMATION = "hide_dude_tutorial_animation"
        const val TAP_BACK_SUBLEVELS = "tap_back_sublevels"
        const val TAP_SKIP_CHALLENGE = "tap_skip_challenge"
        const val TAP_VIEW_AD_DEMO_SUBLEVEL = "tap_view_ad_demo_sublevel"
        const val TAP_NEXT_SUBLEVEL = "tap_next_sublevel"
        const val TAP_BUY_GAME_LOCKED_POPUP = "tap_buy_game_locked_popup"
        const val TAP_UNLOCK_FULL_GAME_DEMO_SUBLEVELS = "tap_unlock_full_game_demo_sublevels"
        const val TAP_VIEW_HINT_DEMO_SUBLEVEL = "tap_view_hint_demo_sublevel"
        const val TAP_SUBLEVEL = "tap_sublevel"
        const val TAP_BACK_GAME = "tap_back_game"
        const val VIEW_RATE_US = "view_rate_us"
        const val TAP_VIEW_HINT_SUBLEVEL = "tap_view_hint_sublevel"
        const val VIEW_RESULT = "view_result"
    }

    /**
     * Outcome values; like the choice objects below, these are plain strings placed as values in
     * payload properties.
     */
    object GameFeedbacks {
        const val FAIL = "fail"
        const val SUCCESS = "success"
        const val TIMEOUT = "timeout"
    }

    object GameSuggestionChoices {
        const val START = "start"
        const val CLOSE = "close"
        const val TRY_DEMO = "try_demo"
    }

    object GameDiscountChoices {
        const val BUY = "buy"
        const val CLOSE = "close"
    }

    /**
     * Claim and Close are capitalized while x2 is not, and the other choice sets use lowercase
     * close; values go out exactly as written.
     */
    object DailyRewardChoices {
        const val CLAIM = "Claim"
        const val X2 = "x2"
        const val CLOSE = "Close"
    }

    object RateAppChoices {
        const val REVIEW = "review"
        const val CLOSE = "close"
    }

    /**
     * continue is a Kotlin keyword, so the constant name carries a trailing underscore; the value
     * sent is plain continue.
     */
    object ChallengeQuitChoices {
        const val CONTINUE_ = "continue"
        const val QUIT = "quit"
    }

    /**
     * LOCKED here and Properties.LOCKED share the text locked, one used as a value and the other
     * as a key.
     */
    object PuzzleStatus {
        const val OPEN = "open"
        const val LOCKED = "locked"
        const val PASSED = "passed"
    }

    companion object {
        /**
         * Logcat tag for every debug line this class writes.
         */
        private const val TAG = "ida_lns_anltcs"
    }
}

val GameType.analyticsGameName: String
    get() = when (this) {
        GameType.CLASSIC_LINES -> Analytics.GameNames.LINES_1
        GameType.LINES_2 -> Analytics.GameNames.LINES_2
        GameType.LINES_3 -> Analytics.GameNames.LINES_3
        GameType.MEMORY_ECLIPSE -> Analytics.GameNames.MEMORY_ECLIPSE
        GameType.SEQUENCE -> Analytics.GameNames.SEQUENCE
        GameType.EQUIVALENT -> Analytics.GameNames.EQUIVALENT
        GameType.CALCULATION -> Analytics.GameNames.CALCULATION
        GameType.SAVE_DUDE -> Analytics.GameNames.SAVE_DUDE
        GameType.DRAWING_CALCULATION -> Analytics.GameNames.DRAWING_CALCULATION
    }

// The same name in the function forms that callers also use.
@JvmName("analyticsGameNameOf")
fun getAnalyticsGameName(gameType: GameType): String = gameType.analyticsGameName

/**
 * This function, the one above and the property getter would all compile to a static
 * getAnalyticsGameName(GameType) on the JVM, so each function gets its own JvmName to avoid the
 * signature clash; from Kotlin all three return the same string.
 */
@JvmName("toAnalyticsGameName")
fun GameType.getAnalyticsGameName(): String = analyticsGameName
