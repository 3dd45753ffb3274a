/*
 * Sends analytics to Amplitude, Firebase Analytics and AppsFlyer from one injected singleton.
 * Plain set and map calls for user properties go to Amplitude and Firebase. The add and set-once
 * calls go to Amplitude alone. Events always reach Amplitude and Firebase, and reach AppsFlyer
 * only when the caller includes the SEND_TO_APPS_FLYER marker key, which is removed before
 * anything is sent. Ad revenue fans out to all three services and then records ten user
 * properties. The nested objects hold the string constants that callers pass as event names,
 * property keys and values.
 */
package com.oblatro.lines.analytics

import android.content.Context
import android.util.Log
import androidx.core.os.bundleOf
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray
import org.json.JSONObject

/**
 * The suppression covers the spread of the property array into bundleOf inside logFirebaseEvent.
 */
@Suppress("SpreadOperator")
@Singleton
class Analytics @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * Fetched once from the application context when the singleton is built, then shared by every
     * Firebase call in this class.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    /**
     * AppsFlyer's process-wide instance, used for both ad revenue and opted-in events.
     */
    private val appsFlyerLib = AppsFlyerLib.getInstance()

    companion object {
        // Log tag for the debug lines below, which are written only when the flag under it is
        // true.
        private const val TAG = "ida_lns_anltcs"

        // Compile-time false, so every Log.d guarded by it is skipped. Setting it to true logs
        // each call's event name, keys and values.
        private const val ANALYTICS_DEBUG_LOGGING_ENABLED = false
    }

    /**
     * Writes the same key to both services. Amplitude keeps Boolean, Int and Array types through
     * castAndSet, while Firebase always gets value.toString(). For example, true becomes "true"
     * and 3.5 becomes "3.5" in Firebase.
     */
    fun setUserProperty(key: String, value: Any) {
        if (ANALYTICS_DEBUG_LOGGING_ENABLED) Log.d(TAG, "setUserProperty: $key=$value")

        setAmplitudeUserProperty(key, value)
        setFirebaseUserProperty(key, value)
    }

    private fun setAmplitudeUserProperty(key: String, value: Any) {
        // Each call builds and sends its own Identify, so setting several keys this way makes
        // several identify calls. setUserPropertyMap batches them into one.
        Amplitude.getInstance().identify(Identify().castAndSet(key, value))
    }

    private fun setFirebaseUserProperty(key: String, value: Any) {
        // Firebase user property values are strings here, so any non-string value is stringified
        // first.
        firebaseAnalytics.setUserProperty(key, value.toString())
    }

    /**
     * Amplitude-only add operation with no Firebase counterpart, so Firebase never sees these
     * values. An Int is passed as a number and anything else as its string form.
     */
    fun addUserProperty(key: String, value: Any) {
        if (ANALYTICS_DEBUG_LOGGING_ENABLED) Log.d(TAG, "addUserProperty: $key=$value")

        addAmplitudeUserProperty(key, value)
    }


    private fun addAmplitudeUserProperty(key: String, value: Any) {
        Amplitude.getInstance().identify(Identify().castAndAdd(key, value))
    }

    /**
     * Batch version of setUserProperty. Amplitude gets all keys in a single Identify, while
     * Firebase gets one setUserProperty call per entry. An empty map still sends one Identify that
     * has no operations.
     */
    fun setUserPropertyMap(propertyMap: Map<String, Any>) {
        if (ANALYTICS_DEBUG_LOGGING_ENABLED) Log.d(TAG, "setUserPropertyMap: $propertyMap")

        setAmplitudeUserPropertyMap(propertyMap)
        setFirebaseUserPropertyMap(propertyMap)
    }

    private fun setAmplitudeUserPropertyMap(propertyMap: Map<String, Any>) {
        Amplitude.getInstance()
            .identify(
                Identify().apply {
                    // Operations are added in the map's iteration order. The map cannot hold
                    // duplicate keys, so each key gets exactly one set.
                    for ((key, value) in propertyMap) {
                        castAndSet(key, value)
                    }
                }
            )
    }

    private fun setFirebaseUserPropertyMap(propertyMap: Map<String, Any>) {
        for ((key, value) in propertyMap) {
            firebaseAnalytics.setUserProperty(key, value.toString())
        }
    }

    /**
     * Sent to Amplitude only and not mirrored to Firebase.
     */
    @Suppress("unused")
    fun setUserPropertyOnce(key: String, value: Any) {
        if (ANALYTICS_DEBUG_LOGGING_ENABLED) Log.d(TAG, "setUserPropertyOnce: $key=$value")

        setAmplitudeUserPropertyOnce(key, value)
    }

    private fun setAmplitudeUserPropertyOnce(key: String, value: Any) {
        Amplitude.getInstance()
            .identify(
                Identify().apply {
                    // Boolean and Int keep their types. Unlike castAndSet, an Array is not
                    // converted to a JSONArray and goes through toString.
                    when (value) {
                        is Boolean -> setOnce(key, value)
                        is Int -> setOnce(key, value)
                        else -> setOnce(key, value.toString())
                    }
                }
            )
    }

    /**
     * Picks the typed Identify.set overload. Boolean and Int stay typed, and an Array<*> becomes a
     * JSONArray of its elements. Every other type, including Long, Double, Float and List, is
     * stringified. For example, revenue 0.0012 is stored as "0.0012".
     */
    private fun Identify.castAndSet(key: String, value: Any): Identify {
        return when (value) {
            is Boolean -> set(key, value)
            is Int -> set(key, value)
            is Array<*> -> set(key, JSONArray(value))
            else -> set(key, value.toString())
        }
    }

    /**
     * Int values use the numeric add overload. Every other value, including Double or Long, is
     * passed as a string.
     */
    private fun Identify.castAndAdd(key: String, value: Any): Identify {
        return when (value) {
            is Int -> add(key, value)
            else -> add(key, value.toString())
        }
    }

    /**
     * Order of fan-out: an AppsFlyer ad revenue record with the mediation network fixed to
     * APPODEAL, then a Firebase ad_impression event, then GET_APPODEAL_REVENUE through log, and
     * finally ten user properties. demandSource and revenuePrecision reach only the user
     * properties.
     */
    @Suppress("LongParameterList")
    fun logAdRevenue(
        networkName: String,
        demandSource: String,
        adUnitName: String,
        placement: String,
        placementId: Int,
        revenue: Double,
        revenuePrecision: String,
        adType: Int,
        adTypeString: String,
        payload: Map<String, String>,
        platform: String,
        currency: String,
    ) {
        // AppsFlyer
        val data =
            AFAdRevenueData(networkName, MediationNetwork.APPODEAL, currency, revenue)
        // Extra AppsFlyer parameters sent alongside the revenue record. Placement here is the
        // string form, not placementId.
        val additionalParameters =
            mapOf(
                "ad_unit" to adUnitName,
                "ad_type" to adTypeString,
                "placement" to placement
            )
        // The only AppsFlyer call in this method. The log call below does not reach AppsFlyer.
        appsFlyerLib.logAdRevenue(data, additionalParameters)

        // Firebase
        firebaseAnalytics.logEvent(
            "ad_impression",
            bundleOf(
                "ad_platform" to platform,
                "source" to networkName,
                "ad_format" to adTypeString,
                "ad_unit_name" to adUnitName,
                "currency" to currency,
                "value" to revenue
            )
        )

        // No SEND_TO_APPS_FLYER pair is included, so this event goes to Amplitude and Firebase
        // only.
        log(
            Events.GET_APPODEAL_REVENUE,
            Properties.REVENUE to revenue,
            Properties.PLACEMENT to placement,
            Properties.AD_TYPE_STRING to adTypeString,
            Properties.AD_TYPE to adType,
            Properties.PLATFORM to platform
        )

        // Each line is a separate Amplitude identify plus a Firebase set, so one impression makes
        // ten of each.
        setUserProperty(UserProperties.APPODEAL_NETWORK_NAME, networkName)
        setUserProperty(UserProperties.APPODEAL_DEMAND_SOURCE, demandSource)
        setUserProperty(UserProperties.APPODEAL_AD_UNIT_NAME, adUnitName)
        setUserProperty(UserProperties.APPODEAL_PLACEMENT, placement)
        // Revenue is a Double, so castAndSet stores it as a string in Amplitude as well as in
        // Firebase.
        setUserProperty(UserProperties.APPODEAL_REVENUE, revenue)
        // adType is an Int, so Amplitude keeps it numeric while Firebase gets its string form.
        setUserProperty(UserProperties.APPODEAL_AD_TYPE, adType)
        setUserProperty(UserProperties.APPODEAL_AD_TYPE_STRING, adTypeString)
        setUserProperty(UserProperties.APPODEAL_PLATFORM, platform)
        setUserProperty(UserProperties.APPODEAL_CURRENCY, currency)
        setUserProperty(UserProperties.APPODEAL_REVENUE_PRECISION, revenuePrecision)
    }

    /**
     * Vararg convenience overload that only converts the pairs to a list and delegates.
     */
    fun log(event: String, vararg properties: Pair<String, Any?>) {
        log(event, properties.toList())
    }

    /**
     * Works on a copy so the caller's list is never mutated.
     */
    fun log(event: String, propertyList: List<Pair<String, Any?>>) {
        val mutablePropertyList = propertyList.toMutableList()
        // removeAll drops every pair whose key is the marker and returns true if at least one was
        // removed. Only the key is checked, not the paired value. For example, log("buy_game",
        // GAME to "rings", SEND_TO_APPS_FLYER to true) sends {game=rings} to all three services,
        // and the marker itself reaches none of them.
        val sendToAppsFlyer =
            mutablePropertyList.removeAll { pair -> pair.first == Properties.Utils.SEND_TO_APPS_FLYER }

        if (ANALYTICS_DEBUG_LOGGING_ENABLED) Log.d(TAG, "log: $event; properties=$mutablePropertyList")

        // Amplitude and Firebase always receive the event, after the marker has been stripped.
        logAmplitudeEvent(event, mutablePropertyList)
        logFirebaseEvent(event, mutablePropertyList)
        if (sendToAppsFlyer) logAppsFlyerEvent(event, mutablePropertyList)
    }

    /**
     * An empty list sends null properties instead of an empty JSONObject. With org.json, putting a
     * null value removes that key, so null-valued pairs do not appear in the Amplitude payload.
     */
    private fun logAmplitudeEvent(type: String, properties: List<Pair<String, Any?>>) {
        Amplitude.getInstance().logEvent(
            type,
            if (properties.isEmpty()) null
            else JSONObject().apply {
                properties.forEach { (key, value) -> put(key, value) }
            }
        )
    }

    private fun logFirebaseEvent(type: String, properties: List<Pair<String, Any?>>) {
        // bundleOf picks the Bundle type for each value. A type it does not support throws
        // IllegalArgumentException, which would abort this call before AppsFlyer is reached.
        firebaseAnalytics.logEvent(type, bundleOf(*properties.toTypedArray()))
    }

    private fun logAppsFlyerEvent(type: String, properties: List<Pair<String, Any?>>) {
        // toMap keeps the last value when keys repeat. Values are passed through unconverted,
        // nulls included.
        appsFlyerLib.logEvent(context, type, properties.toMap())
    }

    /**
     * Event names passed as the first argument of log. They are sent unchanged to every service
     * that receives the event.
     */
    object Events {
        const val VIEW_HOME = "view_home"
        const val TAP_SETTINGS = "tap_settings"
        const val BUY_GAME = "buy_game"
        const val TAP_CHECK_DRAWING_CALCULATION = "tap_check_drawing_calculation"
        const val TAP_UNDO_DRAWING_CALCULATION = "tap_undo_drawing_calculation"
        const val VIEW_GAMES = "view_games"
        const val TAP_PLAY_OTHER_GAMES = "tap_play_other_games"
        const val TAP_GO_HOME = "tap_go_home"
        const val TAP_PRODUCT_SHOP = "tap_product_shop"
        const val TAP_GAME_HOME = "tap_game_home"
        const val COMPLETE_LEVEL_5 = "complete_level_5"
        const val VIEW_RESULT = "view_result"
        const val TAP_REPLAY_RESULT = "tap_replay_result"
        const val TAP_NEXT_RESULT = "tap_next_result"
        const val TAP_LEVEL = "tap_level"
        const val VIEW_LEVELS = "view_levels"
        const val TAP_GAME_CHALLENGE = "tap_game_challenge"
        const val TAP_BACK_LEVELS = "tap_back_levels"
        const val TAP_SUBLEVEL = "tap_sublevel"
        const val TAP_BACK_SUBLEVELS = "tap_back_sublevels"
        const val VIEW_SUBLEVELS = "view_sublevels"
        const val TAP_BACK_GAME = "tap_back_game"
        const val TAP_NEXT_SUBLEVEL = "tap_next_sublevel"
        const val TAP_PREVIOUS_SUBLEVEL = "tap_previous_sublevel"
        const val HIDE_DUDE_TUTORIAL_ANIMATION = "hide_dude_tutorial_animation"
        const val VIEW_GAME = "view_game"
        const val TAP_VIEW_HINT_SUBLEVEL = "tap_view_hint_sublevel"
        const val TAP_VIEW_AD_SUBLEVEL = "tap_view_ad_sublevel"
        const val TAP_VIEW_HINT_CHALLENGE = "tap_view_hint_challenge"
        const val VIEW_CHALLENGE_HOME = "view_challenge_home"
        const val TAP_START_CHALLENGE = "tap_start_challenge"
        const val TAP_CLOSE_CHALLENGE = "tap_close_challenge"
        const val VIEW_GAME_CHALLENGE = "view_game_challenge"
        const val TAP_STOP_TIMER_CHALLENGE = "tap_stop_timer_challenge"
        const val TAP_SHUFFLE_GAMES_CHALLENGE = "tap_shuffle_games_challenge"
        const val CHALLENGE_LEVEL_DONE = "challenge_level_done"
        const val TAP_NEXT_LEVEL_CHALLENGE = "tap_next_level_challenge"
        const val VIEW_SCORE_CHALLENGE = "view_score_challenge"
        const val TAP_CLOSE_SCORE_CHALLENGE = "tap_close_score_challenge"
        const val TAP_COMPARE_TO_OTHERS_ICON = "tap_compare_to_others_icon"
        const val TAP_START_GAME_CHALLENGE_INFO = "tap_start_game_challenge_info"
        const val VIEW_GAME_CHALLENGE_INFO = "view_game_challenge_info"
        const val TAP_CLOSE_GAME_CHALLENGE_INFO = "tap_close_game_challenge_info"
        const val TAP_SHUFFLE_GAME_CHALLENGE_INFO = "tap_shuffle_game_challenge_info"
        const val TAP_CHALLENGE_ALERT = "tap_challenge_alert"
        const val VIEW_CHALLENGE_ALERT = "view_challenge_alert"
        const val TAP_NEXT_GAME_CHALLENGE = "tap_next_game_challenge"
        const val TAP_FINISH_GAME_CHALLENGE = "tap_finish_game_challenge"
        const val TAP_CLOSE_CHALLENGE_POPUP = "tap_close_challenge_popup"
        const val RESTORE_INTERNET_CONNECTION = "restore_internet_connection"
        const val LOST_INTERNET_CONNECTION = "lost_internet_connection"
        const val VIEW_SHOP = "view_shop"
        const val TAP_RATE_US = "tap_rate_us"
        const val VIEW_RATE_US = "view_rate_us"
        const val VIEW_DAILY_REWARD_POPUP = "view_daily_reward_popup"
        const val CLOSE_DAILY_REWARD_POPUP = "close_daily_reward_popup"
        const val ON_INTERSTITIAL_CLICKED = "on_interstitial_clicked"
        const val ON_REWARDED_VIDEO_FINISHED = "on_rewarded_video_finished"
        const val ON_REWARDED_VIDEO_CLICKED = "on_rewarded_video_clicked"
        const val OPEN_APP_NEW_CHALLENGE_NOTIFICATION = "open_app_new_challenge_notification"
        const val OPEN_APP_REWARD_NOTIFICATION = "open_app_reward_notification"
        const val SEND_NEW_CHALLENGE_NOTIFICATION = "send_new_challenge_notification"
        const val SEND_REWARD_NOTIFICATION = "send_reward_notification"
        const val TAP_CLOSE_GAME_ONB_RESULT = "tap_close_game_onb_result"
        const val TAP_START_GAME_ONB_RESULT = "tap_start_game_onb_result"
        const val TAP_FEEDBACK_GAME_ONB_RESULT = "tap_feedback_game_onb_result"
        const val TAP_START_GAME_ONB_INFO = "tap_start_game_onb_info"
        const val VIEW_GAME_ONB_INFO = "view_game_onb_info"
        const val VIEW_GAME_ONB_RESULT = "view_game_onb_result"
        const val TAP_CLOSE_GAME_ONB_INFO = "tap_close_game_onb_info"
        const val TAP_SHUFFLE_GAME_ONB_INFO = "tap_shuffle_game_onb_info"
        const val TAP_START_GAME_ONB = "tap_start_game_onb"
        const val VIEW_GAME_ONB = "view_game_onb"
        const val VIEW_GAME_ONB_GAMEPLAY = "view_game_onb_gameplay"
        const val TAP_REPLAY_GAME_CHALLENGE = "tap_replay_game_challenge"
        const val TAP_BUY_GAME_LOCKED_POPUP = "tap_buy_game_locked_popup"
        const val CLOSE_GAME_DISCOUNT_BS = "close_game_discount_bs"
        const val CLOSE_GAME_SUGGESTION_BS = "close_game_suggestion_bs"
        const val GAME_FEEDBACK_GAME_ONG = "game_feedback_game_ong"
        const val VIEW_GAME_LOCKED_POPUP = "view_game_locked_popup"
        const val TAP_CLOSE_GAME_LOCKED_POPUP = "tap_close_game_locked_popup"
        const val TAP_RESTART_ONE_LINE_DOTS = "tap_restart_one_line_dots"
        const val TAP_UNDO_ONE_LINE_DOTS = "tap_undo_one_line_dots"
        const val TAP_RESTART_PAINT_PUZZLE = "tap_restart_paint_puzzle"
        const val GAME_FEEDBACK = "game_feedback"
        const val VIEW_AD_FORMAT = "view_ad_format"
        const val VIEW_BANNER_AD = "view_banner_ad"
        const val VIEW_INTERSTITIAL_AD = "view_interstitial_ad"
        const val VIEW_REWARDED_AD = "view_rewarded_ad"
        const val GET_APPODEAL_REVENUE = "get_appodeal_revenue"
        const val ON_INTERSTITIAL_FAILED_TO_LOAD = "on_interstitial_failed_to_load"
        const val ON_INTERSTITIAL_SHOW_FAILED = "on_interstitial_show_failed"
        const val ON_REWARDED_VIDEO_FAILED_TO_LOAD = "on_rewarded_video_failed_to_load"
        const val ON_REWARDED_VIDEO_SHOW_FAILED = "on_rewarded_video_show_failed"
        const val SUCCESSFUL_PURCHASE_SHOP = "successful_purchase_shop"
        const val TAP_GET_COINS_GAME_LOCKED_POPUP = "tap_get_coins_game_locked_popup"
        const val TAP_COIN_COUNTER_HOME = "tap_coin_counter_home"
        const val TAP_GET_COINS_SHOP_SCREEN = "tap_get_coins_shop_screen"
        const val VIEW_SHOP_POPUP = "view_shop_popup"
        const val TAP_CLOSE_SHOP_POPUP = "tap_close_shop_popup"
        const val TAP_GET_COINS_SHOP_POPUP = "tap_get_coins_shop_popup"
        const val VIEW_DEMO_FINISHED_POPUP = "view_demo_finished_popup"
        const val TAP_BUY_GAME_DEMO_FINISHED_POPUP = "tap_buy_game_demo_finished_popup"
        const val TAP_CLOSE_DEMO_FINISHED_POPUP = "tap_close_demo_finished_popup"
        const val TAP_GET_COINS_DEMO_FINISHED_POPUP = "tap_get_coins_demo_finished_popup"
    }

    /**
     * Keys for the property pairs passed to log. The same key string becomes the Amplitude JSON
     * key, the Bundle key and the AppsFlyer map key.
     */
    object Properties {
        const val GAME = "game"
        const val WIN = "win"
        const val HINT = "hint"
        const val STATUS = "status"
        const val AVAILABLE = "available"
        const val INTERACTED = "interacted"
        const val COINS_AMOUNT = "coins_amount"
        const val DAY = "day"
        const val COUNT = "count"
        const val SHOP = "shop"
        const val INDEX = "index"
        const val PLACEMENT = "placement"
        /**
         * Also used by logAdRevenue for the GET_APPODEAL_REVENUE event, together with PLACEMENT,
         * PLATFORM, AD_TYPE and AD_TYPE_STRING.
         */
        const val REVENUE = "revenue"
        const val PLATFORM = "platform"
        const val AD_TYPE = "ad_type"
        const val AD_TYPE_STRING = "ad_type_string"
        const val ID = "id"
        const val FROM = "from"
        const val LEVEL = "level"
        const val RESULT = "result"
        const val REPLAY = "replay"
        const val SUBLEVEL = "sublevel"
        const val GAME_PASSED = "game_passed"
        const val LOCKED = "locked"
        const val TIME = "time"
        const val REASON = "reason"
        const val SUCCESS_LEVELS = "success_levels"
        const val PROGRESS = "progress"
        const val STATE = "state"
        const val CHOICE = "choice"
        const val SWITCH = "switch"
        const val FEEDBACK = "feedback"
        const val AD = "ad"
        const val SCORE = "score"
        const val SELECTED_GAME = "selected_game"
        const val DOT = "dot"
        const val ICON = "icon"
        const val CHOICES = "choices"

        /**
         * Window size keys, kept separate from the gameplay keys above.
         */
        const val WINDOW_HEIGHT_DP = "window_height_dp"
        const val WINDOW_WIDTH_DP = "window_width_dp"
        const val WINDOW_RESOLUTION_DP = "window_resolution_dp"

        /**
         * Control keys that log consumes and never forwards to any service.
         */
        object Utils {
            const val SEND_TO_APPS_FLYER = "send_to_apps_flyer"
        }
    }

    /**
     * Plain string constants. Several share text with Properties (HINT is "hint" in both), so the
     * object used does not change what is sent.
     */
    object Params {
        const val HINT = "hint"
        const val SKIP_LEVEL = "skip_level"
        const val HOME = "home"
        const val SUGGESTION_BOTTOM_SHEET = "suggestion_bottom_sheet"
        const val SALE_BOTTOM_SHEET = "sale_bottom_sheet"
        const val GAME_LOCKED_POPUP = "game_locked_popup"
    }

    /**
     * Values contain spaces rather than underscores. SAVE_DUDE is sent as "dude", not as its
     * constant name.
     */
    object GameNames {
        const val CALCULATION = "calculation"
        const val TRUE_ORDER = "true order"
        const val ODD_ONE_OUT = "odd one out"
        const val SEQUENCE = "sequence"
        const val RINGS = "rings"
        const val MAZE_MAN = "maze man"
        const val MEMORY_ECLIPSE = "memory eclipse"
        const val ONE_LINE_DOTS = "one line dots"
        const val DRAWING_CALCULATION = "drawing calculation"
        const val PAINT_PUZZLE = "paint puzzle"
        const val FAKE_FACE = "fake face"
        const val SAVE_DUDE = "dude"
        const val LINES_1 = "lines 1"
        const val LINES_2 = "lines 2"
        const val LINES_3 = "lines 3"
        const val EQUIVALENT = "equivalent"
        const val CHALLENGE = "challenge"
    }

    /**
     * Status strings; LOCKED matches the text of Properties.LOCKED.
     */
    object PuzzleStatus {
        const val PASSED = "passed"
        const val LOCKED = "locked"
        const val OPEN = "open"
    }

    /**
     * These two values are capitalized, unlike most other values here.
     */
    object SwitchModes {
        const val NEXT = "Next"
        const val PREVIOUS = "Previous"
    }

    /**
     * Lowercase value strings. Compare them exactly, since other groups use different casing.
     */
    object RateAppChoices {
        const val REVIEW = "review"
        const val CLOSE = "close"
    }

    /**
     * Lowercase value strings.
     */
    object OnboardingGameFeedbacks {
        const val SUPER = "super"
        const val GOOD = "good"
        const val BAD = "bad"
    }

    /**
     * CLAIM_PRIZE contains a space, unlike the snake_case values in other groups.
     */
    object OnboardingGamePassedReasons {
        const val SUCCESS = "success"
        const val TIMEOUT = "timeout"
        const val CLAIM_PRIZE = "claim prize"
    }

    /**
     * CLOSE has the same text as RateAppChoices.CLOSE and GameDiscountChoices.CLOSE, so the value
     * alone does not say which group sent it.
     */
    object GameSuggestionChoices {
        const val CLOSE = "close"
        const val START = "start"
    }

    object GameDiscountChoices {
        const val CLOSE = "close"
        const val BUY = "buy"
    }

    /**
     * Snake_case value strings.
     */
    object CloseChallengeChoices {
        const val LEAVE_CHALLENGE = "leave_challenge"
        const val CONTINUE_PLAYING = "continue_playing"
        const val RESTART_THE_GAME = "restart_the_game"
    }

    /**
     * Lowercase, while ChallengeLevelResults uses capitalized forms of similar words.
     */
    object GameFeedbacks {
        const val SUCCESS = "success"
        const val FAIL = "fail"
        const val TIMEOUT = "timeout"
    }

    /**
     * Snake_case value strings.
     */
    object PaintPuzzleState {
        const val RESTART = "restart"
        const val NO_MOVES_LEFT = "no_moves_left"
    }

    /**
     * Mixed casing: "Claim" and "Close" are capitalized while "x2" is not. Anything matching these
     * on the analytics side must use the exact strings.
     */
    object DailyRewardChoices {
        const val CLAIM = "Claim"
        const val X2 = "x2"
        const val CLOSE = "Close"
    }

    /**
     * User property keys are camelCase, unlike the snake_case event and property names above. The
     * APPODEAL_* keys are written by logAdRevenue through setUserProperty.
     */
    object UserProperties {
        const val ALL_PUZZLES_COMPLETED = "allPuzzlesCompleted"
        const val VOLUME = "volume"
        const val APPODEAL_NETWORK_NAME = "appodealNetworkName"
        const val APPODEAL_DEMAND_SOURCE = "appodealDemandSource"
        const val APPODEAL_AD_UNIT_NAME = "appodealAdUnitName"
        const val APPODEAL_PLACEMENT = "appodealPlacement"
        const val APPODEAL_REVENUE = "appodealRevenue"
        const val APPODEAL_REVENUE_PRECISION = "appodealRevenuePrecision"
        const val APPODEAL_CURRENCY = "appodealCurrency"
        const val APPODEAL_AD_TYPE = "appodealAdType"
        const val APPODEAL_AD_TYPE_STRING = "appodealAdTypeString"
        const val APPODEAL_PLATFORM = "appodealPlatform"

        /**
         * Not written by logAdRevenue, which records currency under APPODEAL_CURRENCY instead.
         */
        const val APPODEAL_REVENUE_CURRENCY = "appodealRevenueCurrency"

        /**
         * Session and lifetime counters are separate keys, so each one is set independently.
         */
        const val REWARDED_WATCHED_SESSION = "rewardedWatchedSession"
        const val REWARDED_WATCHED_LIFETIME = "rewardedWatchedLifetime"
        const val INTERSTITIAL_WATCHED_SESSION = "interstitialWatchedSession"
        const val INTERSTITIAL_WATCHED_LIFETIME = "interstitialWatchedLifetime"
        const val UNLOCKED_GAMES = "unlockedGames"
        const val COUNT_REWARDS_X2 = "countRewardsX2"
        const val COINS_AMOUNT = "coinsAmount"
        const val COUNT_REWARDS_CLAIM = "countRewardsClaim"
        const val LOCALE = "locale"
        const val FIRST_GAME = "firstGame"
    }

    /**
     * Snake_case value strings; TIMEOUT matches the text used in other groups.
     */
    object ChallengeGameEndReasons {
        const val ALL_LEVELS_COMPLETED = "all_levels_completed"
        const val TIMEOUT = "timeout"
    }

    /**
     * Capitalized values, so "Timeout" here differs from the lowercase "timeout" in GameFeedbacks
     * and ChallengeGameEndReasons.
     */
    object ChallengeLevelResults {
        const val SUCCESS = "Success"
        const val FAIL = "Fail"
        const val TIMEOUT = "Timeout"
    }

    /**
     * The sent values are "continue" and "quit".
     */
    object ChallengeQuitChoices {
        const val CONTINUE_ = "continue"
        const val QUIT = "quit"
    }

    /**
     * Snake_case value strings.
     */
    object ChallengeUserTypes {
        const val ZOMBIE = "zombie"
        const val CHILD = "child"
        const val STUDENT = "student"
        const val COMPUTER_MAN = "computer_man"
        const val SCIENTIST = "scientist"
        const val YOUR_RECORD = "your_record"
    }

    /**
     * Range labels are fixed strings. The score bucketing itself happens in the calling code, not
     * here.
     */
    object ChallengeScoreRanges {
        const val UNDER_800 = "under_800"
        const val RANGE_800_1500 = "800_1500"
        const val OVER_1500 = "over_1500"
    }

    /**
     * Lowercase value strings.
     */
    object Shop {
        const val SCREEN = "screen"
        const val POPUP = "popup"
    }
}
