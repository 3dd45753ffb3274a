/*
 * Coordinates ad requests and ad analytics. Callers invoke requestInterstitial or
 * requestRewardedVideo, which record the placement and emit the request on a subject that
 * ad-showing code observes. That code reports outcomes back through the on-callbacks, which log
 * events built from the shared placement, game, level, sublevel and id values. Lifetime show
 * counts are loaded once from the configuration table in init, then incremented per show,
 * published as user properties and written back. Interstitial requests pass only when ads are
 * enabled, at least ten seconds have passed since updateInterstitialShownTime, and enough puzzles
 * were counted through incrementPuzzleSolvedCount.
 */
package com.oblatro.lines.ads

import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.getAnalyticsGameName
import com.oblatro.lines.utils.Initializable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdCoordinator @Inject constructor(
        private val analytics: Analytics,
        private val localDatabase: LocalDatabase,
        private val featureAccessCoordinator: FeatureAccessCoordinator,
        private val remoteConfig: RemoteConfig
) : Initializable {

    /**
     * Guards init so later calls return at once; because init is synchronized, the check and the
     * set cannot interleave between threads.
     */
    private var initCalled = false

    private val initCompositeDisposable = CompositeDisposable()

    /**
     * Gets one entry for each database write made by the two refresh methods, so it grows with
     * every show.
     */
    private val updateCompositeDisposable = CompositeDisposable()

    /**
     * Serialized so onNext calls from different threads are delivered one at a time; as a
     * PublishSubject it drops requests emitted while nobody is subscribed.
     */
    private val onRequestInterstitialSubject: Subject<InterstitialRequest> = PublishSubject.create<InterstitialRequest>().toSerialized()

    private val onInterstitialShownSubject = PublishSubject.create<Unit>().toSerialized()

    private val onRewardedVideoRequestSubject: Subject<RewardedVideoRequest> = PublishSubject.create<RewardedVideoRequest>().toSerialized()

    private val onRewardedVideoShownSubject = PublishSubject.create<Unit>().toSerialized()

    private val onRewardedVideoResponseSubject: Subject<RewardedVideoResponse> = PublishSubject.create<RewardedVideoResponse>().toSerialized()

    /**
     * Volatile so a time written by updateInterstitialShownTime is seen by requestInterstitial on
     * another thread; starting at 0 means the first request always clears the delay check.
     */
    @Volatile
    private var lastInterstitialShownTime = 0L
    /**
     * Counts puzzles solved since the last post-puzzle interstitial request that passed;
     * requestInterstitial resets it to 0 only at that point.
     */
    @Volatile
    private var puzzlesSolvedCount = 0

    /**
     * Set by both request methods and read by the property builders, so each logged ad event
     * carries the placement of the most recent request.
     */
    val placement = AtomicReference<String>("default")
    val game = AtomicReference<String>(GameType.CLASSIC_LINES.getAnalyticsGameName())
    val level = AtomicLong(0)
    val sublevel = AtomicInteger(1)
    val id = AtomicLong(0)

    /**
     * Lifetime counts are restored from the database in init, while session counts start at 0 in
     * every process.
     */
    private val interstitialCountLifetime = AtomicInteger(0)
    private val interstitialCountSession = AtomicInteger(0)
    private val rewardedCountLifetime = AtomicInteger(0)
    private val rewardedCountSession = AtomicInteger(0)


    @Synchronized
    override fun init() {
        if (initCalled)
            return

        initCalled = true

        // take(1) reads the stored count once on the io scheduler; a missing entry gives 0, and a
        // stored value that is not an integer makes parseInt throw inside the subscriber.
        localDatabase.configurationDao()
                .getConfigurationEntryObservable("interstitial_watched_lifetime")
                .take(1)
                .subscribeOn(Schedulers.io())
                .subscribe { configuration ->
                    val interstitialLifetime = configuration.orNull()?.value?.let {
                        Integer.parseInt(it)
                    } ?: 0
                    interstitialCountLifetime.set(interstitialLifetime)
                    // Republishes the user properties and writes the loaded value back under the
                    // same key.
                    refreshInterstitialCount()
                }.also { initCompositeDisposable.add(it) }

        localDatabase.configurationDao()
                .getConfigurationEntryObservable("rewarded_watched_lifetime")
                .take(1)
                .subscribeOn(Schedulers.io())
                .subscribe { configuration ->
                    val rewardedLifetime = configuration.orNull()?.value?.let {
                        Integer.parseInt(it)
                    } ?: 0
                    rewardedCountLifetime.set(rewardedLifetime)
                    refreshRewardedCount()
                }.also { initCompositeDisposable.add(it) }
    }

    val onInterstitialRequestObservable: Observable<InterstitialRequest>
        get() = onRequestInterstitialSubject

    val onInterstitialShownObservable: Observable<Unit>
        get() = onInterstitialShownSubject

    val onRewardedVideoRequestObservable: Observable<RewardedVideoRequest>
        get() = onRewardedVideoRequestSubject

    val onRewardedVideoShownObservable: Observable<Unit>
        get() = onRewardedVideoShownSubject

    val onRewardedVideoResponseObservable: Observable<RewardedVideoResponse>
        get() = onRewardedVideoResponseSubject

    fun onBannerShown() {
        analytics.log("view_banner_ad")
    }

    fun onInterstitialShown() {
        analytics.log("view_interstitial_ad", buildInterstitialPropertyList())

        onInterstitialShownSubject.onNext(Unit)

        val interstitialCountLifetime = interstitialCountLifetime.incrementAndGet()
        // With a trigger of 10, the 10th, 20th, 30th lifetime interstitial and so on each log an
        // extra view_ad_format event.
        if (interstitialCountLifetime > 0 && interstitialCountLifetime % INTERSTITIAL_COUNT_TRIGGER == 0)
            analytics.log("view_ad_format", "send_to_apps_flyer" to true)

        interstitialCountSession.incrementAndGet()
        refreshInterstitialCount()
    }

    fun onInterstitialFailedToLoad() {
        analytics.log("on_interstitial_failed_to_load", buildInterstitialPropertyList())
    }

    fun onInterstitialShowFailed() {
        analytics.log("on_interstitial_show_failed", buildInterstitialPropertyList())
    }

    fun onInterstitialClicked() {
        analytics.log("on_interstitial_clicked", buildInterstitialPropertyList())
    }

    private fun buildInterstitialPropertyList(): List<Pair<String, Any?>> {
        val currentPlacement = placement.get()
        val propertyPairs = mutableListOf<Pair<String, Any?>>(
                "placement" to currentPlacement,
                "game" to game.get()
        )

        // Only the sublevel-success placement adds level, sublevel and id; game is logged for
        // every interstitial placement.
        when (currentPlacement) {
            "inter_after_sublevels_success" -> {
                propertyPairs.add("level" to level.get())
                propertyPairs.add("sublevel" to sublevel.get())
                propertyPairs.add("id" to id.get())
            }
        }

        return propertyPairs
    }

    fun onRewardedVideoShown() {
        analytics.log("view_rewarded_ad", buildRewardedPropertyList())

        onRewardedVideoShownSubject.onNext(Unit)

        val rewardedCountLifetime = rewardedCountLifetime.incrementAndGet()
        // With a trigger of 2, every second lifetime rewarded video logs view_ad_format, e.g.
        // counts 2, 4 and 6.
        if (rewardedCountLifetime > 0 && rewardedCountLifetime % REWARDED_COUNT_TRIGGER == 0)
            analytics.log("view_ad_format", "send_to_apps_flyer" to true)

        rewardedCountSession.incrementAndGet()
        refreshRewardedCount()
    }

    fun onRewardedVideoFailedToLoad() {
        analytics.log("on_rewarded_video_failed_to_load", buildRewardedPropertyList())
    }

    fun onRewardedVideoShowFailed() {
        analytics.log("on_rewarded_video_show_failed", buildRewardedPropertyList())
    }

    fun onRewardedVideoClicked() {
        analytics.log("on_rewarded_video_clicked", buildRewardedPropertyList())
    }

    fun onRewardedVideoFinished() {
        analytics.log("on_rewarded_video_finished", buildRewardedPropertyList())
    }

    /**
     * Emits the result for subscribers of onRewardedVideoResponseObservable, without logging
     * analytics or changing any count.
     */
    fun onRewardedVideoClosed(adReward: AdReward, rewardGranted: Boolean) {
        onRewardedVideoResponseSubject.onNext(RewardedVideoResponse(adReward, rewardGranted))
    }

    private fun buildRewardedPropertyList(): List<Pair<String, Any?>> {
        val currentPlacement = placement.get()
        val propertyPairs = mutableListOf<Pair<String, Any?>>(
                "placement" to currentPlacement
        )

        // These three placements add game, level, sublevel and id; any other rewarded placement
        // logs placement alone.
        when (currentPlacement) {
            "rewarded_clue_in_game_sublevel",
            "rewarded_skip_sublevel",
            "rewarded_adcoin_sublevel" -> {
                propertyPairs.add("game" to game.get())
                propertyPairs.add("level" to level.get())
                propertyPairs.add("sublevel" to sublevel.get())
                propertyPairs.add("id" to id.get())
            }
        }

        return propertyPairs
    }

    private fun refreshInterstitialCount() {
        // Both lifetime and session counts are sent each time a count changes.
        analytics.setUserProperty("interstitialWatchedLifetime", interstitialCountLifetime.get())
        analytics.setUserProperty("interstitialWatchedSession", interstitialCountSession.get())

        // Stores the lifetime count as a string under the same key that init reads, so the next
        // launch resumes from it.
        localDatabase.configurationDao()
                .insertConfigurationEntryCompletable(
                        ConfigurationEntryEntity(
                                "interstitial_watched_lifetime",
                                interstitialCountLifetime.get().toString()
                        )
                )
                .subscribeOn(Schedulers.io())
                .subscribe()
                .also { updateCompositeDisposable.add(it) }
    }

    private fun refreshRewardedCount() {
        analytics.setUserProperty("rewardedWatchedLifetime", rewardedCountLifetime.get())
        analytics.setUserProperty("rewardedWatchedSession", rewardedCountSession.get())

        localDatabase.configurationDao()
                .insertConfigurationEntryCompletable(
                        ConfigurationEntryEntity(
                                "rewarded_watched_lifetime",
                                rewardedCountLifetime.get().toString()
                        )
                )
                .subscribeOn(Schedulers.io())
                .subscribe()
                .also { updateCompositeDisposable.add(it) }
    }

    // Skips the request while ads are disabled, too soon after the last interstitial,
    // or before enough puzzles have been solved
    fun requestInterstitial(request: InterstitialRequest) {
        // blockingFirst blocks the calling thread until the ads-disabled observable emits its
        // first value.
        if (featureAccessCoordinator.getAdsDisabledObservable().blockingFirst()) {
            return
        }
        // For example, a show recorded at 100000 ms and a request at 105000 ms differ by 5000,
        // which is under 10000, so the request is dropped.
        if (System.currentTimeMillis() - lastInterstitialShownTime < INTER_SHOW_DELAY) {
            return
        }

        // Only post-puzzle requests face the level and puzzle-count checks; other types go
        // straight to emission.
        if (InterstitialRequest.Type.POST_PUZZLE_SOLVED == request.type) {
            // Position 0 never gets a post-puzzle interstitial, and position 1 gets none for
            // puzzle positions 0 and 1.
            if (request.levelPosition == 0)
                return

            if (request.levelPosition == 1 && request.puzzleInLevelPosition < 2)
                return

            // With a remote value of 3, a count of 2 drops the request, while a count of 3 passes
            // and resets the counter to 0.
            val requiredCount = remoteConfig.getLong("puzzle_solved_interstitial_trigger_count")
            if (puzzlesSolvedCount < requiredCount) {
                return
            }

            puzzlesSolvedCount = 0
        }

        // The placement is set before emission so callbacks raised by subscribers log this
        // request's placement.
        placement.set(request.placement)
        onRequestInterstitialSubject.onNext(request)
    }

    /**
     * The only writer of lastInterstitialShownTime; onInterstitialShown does not update it, so the
     * ten-second gap counts from this call.
     */
    fun updateInterstitialShownTime() {
        lastInterstitialShownTime = System.currentTimeMillis()
    }

    /**
     * Rewarded requests have no gating: the placement is recorded and the request is emitted every
     * time.
     */
    fun requestRewardedVideo(request: RewardedVideoRequest) {
        placement.set(request.placement)
        onRewardedVideoRequestSubject.onNext(request)
    }

    /**
     * Raises the counter that post-puzzle interstitial requests compare against the remote-config
     * trigger count.
     */
    fun incrementPuzzleSolvedCount() {
        puzzlesSolvedCount++
    }

    companion object {
        private const val INTERSTITIAL_COUNT_TRIGGER = 10
        private const val REWARDED_COUNT_TRIGGER = 2
        private const val INTER_SHOW_DELAY = 1000L * 10
    }
}
