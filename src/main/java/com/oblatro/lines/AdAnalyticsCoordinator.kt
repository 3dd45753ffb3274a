/*
 * Sends ad events to analytics and keeps watch counters for interstitial and rewarded ads. Callers
 * set the shared placement, game, level, sublevel and id fields, then call a log method. That
 * method builds its property list from those fields at that moment. A shown event also raises a
 * lifetime and a session counter, pushes both as user properties, and saves the lifetime count in
 * the configuration table so init can restore it later. init should finish before the first shown
 * event, because its asynchronous load overwrites the lifetime counters.
 */
package com.oblatro.lines

import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdAnalyticsCoordinator @Inject constructor(
    private val analytics: Analytics,
    private val localDatabase: LocalDatabase
) {

    /**
     * Every log call reads these shared values. The initial "default" matches none of the
     * placements that add extra properties.
     */
    val placement = AtomicReference("default")
    val game = AtomicReference(GameType.CLASSIC_LINES)
    /**
     * Level and id start at 0 and sublevel at 1 until a caller sets them. They are sent only for
     * the placements checked in the two builders.
     */
    val level = AtomicLong()
    val sublevel = AtomicInteger(1)
    val id = AtomicLong()

    /**
     * Lifetime counters are restored from the configuration table and saved back to it. Session
     * counters start at 0 with this instance and are never stored.
     */
    private val interstitialCountLifetime = AtomicInteger()
    private val interstitialCountSession = AtomicInteger()

    private val rewardedCountLifetime = AtomicInteger()
    private val rewardedCountSession = AtomicInteger()

    /**
     * Checked and set inside the synchronized init, so concurrent callers subscribe at most once.
     */
    private var initCalled = false

    private val initCompositeDisposable = CompositeDisposable()
    private val updateCompositeDisposable = CompositeDisposable()

    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }

        initCalled = true

        // Reads the stored lifetime count once on the IO scheduler, then pushes it as user
        // properties and writes it back.
        initCompositeDisposable.add(
            localDatabase.configurationDao()
                .getConfigurationEntryObservable(CONFIG_ENTRY_KEY_INTERSTITIAL_WATCHED_LIFETIME)
                .take(1)
                .subscribeOn(Schedulers.io())
                .subscribe {
                    // let has no safe call, so it runs even when nothing is stored, and a missing
                    // entry or value becomes 0. For example, a stored "12" sets the counter to 12.
                    it.orNull()?.value?.toInt().let { configValue ->
                        interstitialCountLifetime.set(configValue ?: 0)
                        refreshInterstitialCount()
                    }
                }
        )

        initCompositeDisposable.add(
            localDatabase.configurationDao()
                .getConfigurationEntryObservable(CONFIG_ENTRY_KEY_REWARDED_WATCHED_LIFETIME)
                .take(1)
                .subscribeOn(Schedulers.io())
                .subscribe {
                    it.orNull()?.value?.toInt().let { configValue ->
                        rewardedCountLifetime.set(configValue ?: 0)
                        refreshRewardedCount()
                    }
                }
        )
    }

    /**
     * Logs first and then raises each counter by one. For example, lifetime 12 and session 0
     * become 13 and 1.
     */
    fun logInterstitialShown() {
        analytics.log(
            "view_interstitial_ad",
            buildInterstitialPropertyList()
        )

        interstitialCountLifetime.incrementAndGet()
        interstitialCountSession.incrementAndGet()

        refreshInterstitialCount()
    }

    fun logInterstitialFailedToLoad() {
        analytics.log(
            "on_interstitial_failed_to_load",
            buildInterstitialPropertyList()
        )
    }

    fun logInterstitialShowFailed() {
        analytics.log(
            "on_interstitial_show_failed",
            buildInterstitialPropertyList()
        )
    }

    fun logInterstitialClicked() {
        analytics.log(
            "on_interstitial_clicked",
            buildInterstitialPropertyList()
        )
    }

    /**
     * Placement and game are always sent. The sublevel-success placement also adds level, sublevel
     * and id, so level 3, sublevel 2 and id 17 give five pairs.
     */
    private fun buildInterstitialPropertyList(): MutableList<Pair<String, Any>> {
        // Reading the reference once keeps the comparison and the sent value equal even if another
        // thread changes it.
        val placement = placement.get()
        val propertyList = mutableListOf<Pair<String, Any>>(
            "placement" to placement,
            "game" to getAnalyticsGameName(game.get())
        )

        if (AdPlacements.INTERSTITIAL_AFTER_SUBLEVELS_SUCCESS == placement) {
            propertyList.add("level" to level.get())
            propertyList.add("sublevel" to sublevel.get())
            propertyList.add("id" to id.get())
        }

        return propertyList
    }

    fun logRewardedVideoShown() {
        analytics.log(
            "view_rewarded_ad",
            buildRewardedPropertyList()
        )

        rewardedCountLifetime.incrementAndGet()
        rewardedCountSession.incrementAndGet()

        refreshRewardedCount()
    }

    fun logRewardedVideoFailedToLoad() {
        analytics.log(
            "on_rewarded_video_failed_to_load",
            buildRewardedPropertyList()
        )
    }

    fun logRewardedVideoShowFailed() {
        analytics.log(
            "on_rewarded_video_show_failed",
            buildRewardedPropertyList()
        )
    }

    fun logRewardedVideoClicked() {
        analytics.log(
            "on_rewarded_video_clicked",
            buildRewardedPropertyList()
        )
    }

    fun logRewardedVideoFinished() {
        analytics.log(
            "on_rewarded_video_finished",
            buildRewardedPropertyList()
        )
    }

    /**
     * Only the three in-sublevel rewarded placements add game, level, sublevel and id. Every other
     * placement sends placement alone.
     */
    private fun buildRewardedPropertyList(): MutableList<Pair<String, Any>> {
        val placement = placement.get()
        val propertyList = mutableListOf<Pair<String, Any>>("placement" to placement)

        when (placement) {
            AdPlacements.REWARDED_CLUE_IN_GAME_SUBLEVEL,
            AdPlacements.REWARDED_SKIP_SUBLEVEL,
            AdPlacements.REWARDED_ADCOIN_SUBLEVEL -> {
                propertyList.add("game" to getAnalyticsGameName(game.get()))
                propertyList.add("level" to level.get())
                propertyList.add("sublevel" to sublevel.get())
                propertyList.add("id" to id.get())
            }
            else -> {
            }
        }

        return propertyList
    }

    /**
     * Pushes both counters as user properties, then saves the lifetime count as text on the IO
     * scheduler. The result of the write is not observed.
     */
    private fun refreshInterstitialCount() {
        analytics.setUserProperty(
            "interstitialWatchedLifetime",
            interstitialCountLifetime.get()
        )

        analytics.setUserProperty(
            "interstitialWatchedSession",
            interstitialCountSession.get()
        )

        updateCompositeDisposable.add(
            localDatabase
                .configurationDao()
                .insertConfigurationEntryCompletable(
                    ConfigurationEntryEntity(
                        CONFIG_ENTRY_KEY_INTERSTITIAL_WATCHED_LIFETIME,
                        interstitialCountLifetime.get().toString()
                    )
                )
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
    }

    /**
     * Same steps as the interstitial refresh, using the rewarded counters and key.
     */
    private fun refreshRewardedCount() {
        analytics.setUserProperty(
            "rewardedWatchedLifetime",
            rewardedCountLifetime.get()
        )

        analytics.setUserProperty(
            "rewardedWatchedSession",
            rewardedCountSession.get()
        )

        updateCompositeDisposable.add(
            localDatabase
                .configurationDao()
                .insertConfigurationEntryCompletable(
                    ConfigurationEntryEntity(
                        CONFIG_ENTRY_KEY_REWARDED_WATCHED_LIFETIME,
                        rewardedCountLifetime.get().toString()
                    )
                )
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
    }

    /**
     * Keys under which the lifetime counts are stored as text.
     */
    companion object {
        private const val CONFIG_ENTRY_KEY_INTERSTITIAL_WATCHED_LIFETIME = "interstitial_watched_lifetime"

        private const val CONFIG_ENTRY_KEY_REWARDED_WATCHED_LIFETIME = "rewarded_watched_lifetime"
    }
}
