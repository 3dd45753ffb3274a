/*
 * Counts interstitial and rewarded ad views for analytics. Lifetime counts are read once from the
 * configuration table in init; each later refresh writes them back and publishes them as user
 * properties together with per-session counts. The session counts start at 0 with every new
 * instance and are never stored. Each INTERSTITIAL_COUNT_TRIGGER-th interstitial and
 * REWARDED_COUNT_TRIGGER-th rewarded view also logs a view_ad_format event. The placement and game
 * fields are written by the coordinator and read only when a rewarded view is logged.
 */
package com.oblatro.lines.ads.implementation

import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

class AdStat @Inject constructor(
    private val analytics: Analytics,
    private val localDatabase: LocalDatabase
) {
    companion object {
        /**
         * Lifetime multiple at which a view_ad_format event is logged, so the 10th and 20th
         * interstitials log one and the 11th does not.
         */
        private const val INTERSTITIAL_COUNT_TRIGGER = 10
        private const val REWARDED_COUNT_TRIGGER = 2
    }

    /**
     * Atomic holders let the coordinator write these and the logging path read them from any
     * thread; they keep these defaults until set.
     */
    val placement = AtomicReference("default")
    val analyticsGameName = AtomicReference("default")
    val level = AtomicLong(0L)
    val sublevel = AtomicInteger(1)
    val id = AtomicLong(0L)

    private val interstitialCountLifetime = AtomicInteger(0)
    private val interstitialCountSession = AtomicInteger(0)
    private val rewardedCountLifetime = AtomicInteger(0)
    private val rewardedCountSession = AtomicInteger(0)

    /**
     * initCompositeDisposable holds the two startup reads; updateCompositeDisposable gains one
     * disposable for each database write.
     */
    private val initCompositeDisposable = CompositeDisposable()
    private val updateCompositeDisposable = CompositeDisposable()

    fun init() {
        // take(1L) reads only the value stored at startup, so the writes made by
        // refreshInterstitialCount do not trigger this block again.
        localDatabase.configurationDao()
            .getConfigurationEntryObservable("interstitial_watched_lifetime")
            .take(1L)
            .subscribeOn(Schedulers.io())
            .subscribe { optionalConfigurationEntryEntity ->
                val configurationEntryEntity = optionalConfigurationEntryEntity.orNull()
                val rawValue = configurationEntryEntity?.value
                // A missing entry or a null value starts the lifetime count at 0.
                val interstitialCountLifetime =
                    if (rawValue != null) Integer.parseInt(rawValue) else 0

                this.interstitialCountLifetime.set(interstitialCountLifetime)
                // Writes the loaded value straight back and publishes both counts, with the
                // session count still 0.
                refreshInterstitialCount()
            }
            .apply { initCompositeDisposable.add(this) }

        localDatabase.configurationDao()
            .getConfigurationEntryObservable("rewarded_watched_lifetime")
            .take(1L)
            .subscribeOn(Schedulers.io())
            .subscribe { optionalConfigurationEntryEntity ->
                val configurationEntryEntity = optionalConfigurationEntryEntity.orNull()
                val rawValue = configurationEntryEntity?.value
                val rewardedCountLifetime = if (rawValue != null) Integer.parseInt(rawValue) else 0

                this.rewardedCountLifetime.set(rewardedCountLifetime)
                refreshRewardedCount()
            }
            .apply { initCompositeDisposable.add(this) }
    }

    fun logBannerShown() {
    }

    fun logInterstitialShown() {
        val count = interstitialCountLifetime.incrementAndGet()
        // Compares the count after incrementing: going from 9 to 10 gives 10 % 10 == 0 and logs;
        // 11 does not.
        if (count > 0 && count % INTERSTITIAL_COUNT_TRIGGER == 0) {
            analytics.log("view_ad_format",
                "send_to_apps_flyer" to true)
        }
        // The session count only grows here and in no other place, and it is not persisted.
        interstitialCountSession.incrementAndGet()

        refreshInterstitialCount()
    }

    fun logInterstitialFailedToLoad() {
    }

    fun logInterstitialShowFailed() {
    }

    fun logInterstitialClicked() {
    }

    fun logRewardedVideoShown() {
        // Logged before the count rises, with properties taken from the current placement.
        analytics.log("view_rewarded_ad", buildRewardedPropertyList())

        val count = rewardedCountLifetime.incrementAndGet()
        // With a trigger of 2, every even lifetime count logs, such as 2 and 4.
        if (count > 0 && count % REWARDED_COUNT_TRIGGER == 0) {
            analytics.log("view_ad_format",
                "send_to_apps_flyer" to true)
        }
        rewardedCountSession.incrementAndGet()

        refreshRewardedCount()
    }

    fun logRewardedVideoFailedToLoad() {
    }

    fun logRewardedVideoShowFailed() {
    }

    fun logRewardedVideoFinished() {
    }

    fun logRewardedVideoClicked() {
    }

    private fun refreshInterstitialCount() {
        analytics.setUserProperty("interstitialWatchedLifetime", interstitialCountLifetime.get())
        analytics.setUserProperty("interstitialWatchedSession", interstitialCountSession.get())

        // Stores the count as a string under the key init reads, on the io scheduler, without
        // waiting for completion.
        localDatabase.configurationDao().insertConfigurationEntryCompletable(
            ConfigurationEntryEntity("interstitial_watched_lifetime",
                interstitialCountLifetime.get().toString())
        )
            .subscribeOn(Schedulers.io())
            .subscribe()
            .apply { updateCompositeDisposable.add(this) }
    }

    /**
     * Same as refreshInterstitialCount, for the rewarded counts and key.
     */
    private fun refreshRewardedCount() {
        analytics.setUserProperty("rewardedWatchedLifetime", rewardedCountLifetime.get())
        analytics.setUserProperty("rewardedWatchedSession", rewardedCountSession.get())

        localDatabase.configurationDao().insertConfigurationEntryCompletable(
            ConfigurationEntryEntity("rewarded_watched_lifetime",
                rewardedCountLifetime.get().toString())
        )
            .subscribeOn(Schedulers.io())
            .subscribe()
            .apply { updateCompositeDisposable.add(this) }
    }

    private fun buildRewardedPropertyList(): MutableList<Pair<String, Any?>> {
        // Local extension that appends the current game context fields to the list.
        fun MutableList<Pair<String, Any?>>.addGameProperties() {
            add("game" to analyticsGameName.get())
            add("level" to level.get())
            add("sublevel" to sublevel.get())
            add("id" to id.get())
        }

        // Placement is read once, so the list entry and the when check below always use the same
        // value.
        val currentPlacement = placement.get()

        val propertyList = mutableListOf<Pair<String, Any?>>(
            "placement" to currentPlacement
        )

        // Only these three placements add game fields; a placement such as "default" yields a list
        // holding the placement alone.
        when (currentPlacement) {
            "rewarded_skip_sublevel",
            "rewarded_adcoin_sublevel",
            "rewarded_clue_in_game_sublevel" -> {
                propertyList.addGameProperties()
            }
            else -> {
            }
        }

        return propertyList
    }
}
