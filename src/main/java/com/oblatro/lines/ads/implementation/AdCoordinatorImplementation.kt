/*
 * Filters ad requests and relays ad lifecycle events between game code and whatever shows the ads.
 * Requests pass checks, which differ by kind, and are then emitted on serialized subjects for a
 * display layer to observe. The display layer reports back through the on* callbacks, which log to
 * AdStat and emit shown or response events. Shared state is lastInterstitialShownTime, set only by
 * updateInterstitialShownTime, and puzzlesSolvedCount, raised by incrementPuzzleSolvedCount and
 * reset when a post-puzzle interstitial passes. init loads AdStat's stored counters, and the
 * setCurrentGame* methods fill the context AdStat attaches to rewarded analytics.
 */
package com.oblatro.lines.ads.implementation

import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.AdReward
import com.oblatro.lines.ads.InterstitialRequest
import com.oblatro.lines.ads.RewardedVideoRequest
import com.oblatro.lines.ads.RewardedVideoResponse
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class AdCoordinatorImplementation @Inject constructor(
    private val adStat: AdStat,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
    private val remoteConfig: RemoteConfig
) : AdCoordinator {
    companion object {
        /**
         * Minimum gap in milliseconds between interstitials, compared against
         * lastInterstitialShownTime in requestInterstitial.
         */
        private const val INTER_SHOW_DELAY = 10000L
    }

    /**
     * Read and written only inside the synchronized init, so repeat calls never run adStat.init
     * again.
     */
    private var initCalled = false

    /**
     * toSerialized lets onNext be called from several threads without overlapping emissions; a
     * PublishSubject only delivers to current subscribers, so a request emitted with none
     * subscribed is dropped.
     */
    private val onInterstitialRequestSubject: Subject<InterstitialRequest> =
        PublishSubject.create<InterstitialRequest>().toSerialized()
    private val onInterstitialShownSubject: Subject<Unit> =
        PublishSubject.create<Unit>().toSerialized()
    private val onRewardedVideoRequestSubject: Subject<RewardedVideoRequest> =
        PublishSubject.create<RewardedVideoRequest>().toSerialized()
    private val onRewardedVideoResponseSubject: Subject<RewardedVideoResponse> =
        PublishSubject.create<RewardedVideoResponse>().toSerialized()
    private val onRewardedVideoShownSubject: Subject<Unit> =
        PublishSubject.create<Unit>().toSerialized()

    /**
     * Stays 0 until updateInterstitialShownTime runs, so the first request is never held back by
     * the delay; requestInterstitial and onInterstitialShown do not set it.
     */
    @Volatile
    private var lastInterstitialShownTime: Long = 0L

    /**
     * Counts puzzles solved since the last post-puzzle interstitial request was let through.
     */
    @Volatile
    private var puzzlesSolvedCount = 0

    @Synchronized
    override fun init() {
        if (initCalled) return
        initCalled = true

        adStat.init()
    }

    override fun getOnInterstitialRequestObservable(): Observable<InterstitialRequest> {
        return onInterstitialRequestSubject
    }

    override fun getOnInterstitialShownObservable(): Observable<Unit> {
        return onInterstitialShownSubject
    }

    override fun getOnRewardedVideoRequestObservable(): Observable<RewardedVideoRequest> {
        return onRewardedVideoRequestSubject
    }

    override fun getOnRewardedVideoResponseObservable(): Observable<RewardedVideoResponse> {
        return onRewardedVideoResponseSubject
    }

    override fun getOnRewardedVideoShownObservable(): Observable<Unit> {
        return onRewardedVideoShownSubject
    }

    override fun requestInterstitial(request: InterstitialRequest) {
        // blockingFirst waits on the calling thread for the first value of the ads-disabled
        // observable.
        if (featureAccessCoordinator.getAdsDisabledObservable().blockingFirst()) return
        // Example: shown at 100000 ms and requested at 105000 ms gives 5000 < 10000, so the
        // request is dropped.
        if (System.currentTimeMillis() - lastInterstitialShownTime < INTER_SHOW_DELAY) return

        if (InterstitialRequest.Type.POST_PUZZLE_SOLVED == request.type) {
            // No post-puzzle interstitial in level position 0, and in level 1 only from puzzle
            // position 2 onward.
            if (request.levelPosition == 0) return
            if (request.levelPosition == 1 && request.puzzleInLevelPosition < 2) return

            // Example: with a trigger of 3, requests return early at counts 0 to 2; the one at
            // count 3 passes and the count restarts at 0.
            val puzzlesPlayedTrigger =
                remoteConfig.getLong("puzzle_solved_interstitial_trigger_count")
            if (puzzlesSolvedCount < puzzlesPlayedTrigger) return

            puzzlesSolvedCount = 0
        }

        // Set before emitting, so when the shown callback reaches AdStat its rewarded property
        // list reads this request's placement.
        adStat.placement.set(request.placement)

        onInterstitialRequestSubject.onNext(request)
    }

    /**
     * Rewarded requests skip the ads-disabled and delay checks and are always emitted.
     */
    override fun requestRewardedVideo(request: RewardedVideoRequest) {
        adStat.placement.set(request.placement)
        onRewardedVideoRequestSubject.onNext(request)
    }

    override fun onRewardedVideoClosed(adReward: AdReward, rewardGranted: Boolean) {
        onRewardedVideoResponseSubject.onNext(RewardedVideoResponse(adReward, rewardGranted))
    }

    override fun incrementPuzzleSolvedCount() {
        ++puzzlesSolvedCount
    }

    /**
     * Called separately by the showing side; it is the only writer of the time the delay check
     * uses.
     */
    override fun updateInterstitialShownTime() {
        lastInterstitialShownTime = System.currentTimeMillis()
    }

    override fun onBannerShown() {
        adStat.logBannerShown()
    }

    override fun onInterstitialShown() {
        adStat.logInterstitialShown()
        // Emitted after AdStat has counted the view.
        onInterstitialShownSubject.onNext(Unit)
    }

    override fun onInterstitialFailedToLoad() {
        adStat.logInterstitialFailedToLoad()
    }

    override fun onInterstitialShowFailed() {
        adStat.logInterstitialShowFailed()
    }

    override fun onInterstitialClicked() {
        adStat.logInterstitialClicked()
    }

    override fun onRewardedVideoShown() {
        adStat.logRewardedVideoShown()
        onRewardedVideoShownSubject.onNext(Unit)
    }

    override fun onRewardedVideoFailedToLoad() {
        adStat.logRewardedVideoFailedToLoad()
    }

    override fun onRewardedVideoShowFailed() {
        adStat.logRewardedVideoShowFailed()
    }

    override fun onRewardedVideoClicked() {
        adStat.logRewardedVideoClicked()
    }

    override fun onRewardedVideoFinished() {
        adStat.logRewardedVideoFinished()
    }

    /**
     * These setters fill AdStat context fields, which reach analytics only for the rewarded
     * placements listed in buildRewardedPropertyList.
     */
    override fun setCurrentAnalyticsGameName(analyticsGameName: String) {
        adStat.analyticsGameName.set(analyticsGameName)
    }

    override fun setCurrentGameLevel(level: Long) {
        adStat.level.set(level)
    }

    override fun setCurrentGameSublevel(sublevel: Int) {
        adStat.sublevel.set(sublevel)
    }

    override fun setCurrentGamePuzzleId(puzzleId: Long) {
        adStat.id.set(puzzleId)
    }
}
