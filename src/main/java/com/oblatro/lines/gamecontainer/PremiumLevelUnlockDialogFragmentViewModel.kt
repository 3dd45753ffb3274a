/*
 * Drives the premium level unlock dialog: callers pass a game type, level id and puzzle id to
 * init, then forward onStart and onStop. A puzzle unlocks when the rewarded video that close
 * requests is granted, or when unlock-all is reported enabled. Both paths reach openPuzzle, which
 * marks the level and puzzle unlocked in the game DAO on the io scheduler, waits until started,
 * then on the main thread emits close, asks the game coordinator to open the level and emits
 * open-puzzle.
 */
package com.oblatro.lines.gamecontainer

import androidx.lifecycle.ViewModel
import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.AdReward
import com.oblatro.lines.ads.RewardedVideoRequest
import com.oblatro.lines.ads.RewardedVideoResponse
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.gamedao.GameDaoProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class PremiumLevelUnlockDialogFragmentViewModel @Inject constructor(
    private val adCoordinator: AdCoordinator,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
    private val gameCoordinatorProvider: GameCoordinatorProvider,
    private val gameDaoProvider: GameDaoProvider
) : ViewModel() {

    /**
     * Set by init and read by openPuzzle to pick the game DAO and coordinator, so init must run
     * before any unlock path fires.
     */
    private var gameType: String = ""

    private var levelId = -1L
    private var puzzleId = -1L

    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onCloseObservable: Observable<Unit> get() = onCloseSubject

    private val onOpenLevelListSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onOpenLevelListObservable: Observable<Unit> get() = onOpenLevelListSubject

    private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onOpenPuzzleObservable: Observable<Unit> get() = onOpenPuzzleSubject

    private val onOpenPaywallSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onOpenPaywallObservable: Observable<Unit> get() = onOpenPaywallSubject

    private val compositeDisposable = CompositeDisposable()

    /**
     * Because this is a BehaviorSubject that starts at false, a new subscriber gets the current
     * value at once, so a wait filtered on true passes immediately when already started.
     */
    private val startedSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()

    fun init(gameType: String, levelId: Long, puzzleId: Long) {
        this.gameType = gameType
        this.levelId = levelId
        this.puzzleId = puzzleId

        // take(1) sits before the started wait, so only the first UNLOCK_PREMIUM_LEVEL response is
        // handled, even one with rewardGranted false. Its delivery is held until onStart.
        compositeDisposable.add(
            adCoordinator.onRewardedVideoResponseObservable
                .filter { it.reward.type.name == "UNLOCK_PREMIUM_LEVEL" }
                .take(1)
                .flatMap { rewardedVideoResponse -> startedSubject.filter { it }.take(1).map { rewardedVideoResponse } }
                .subscribe(::onRewardedVideoResponse)
        )

        // Calls openPuzzle once, the first time unlock-all reports true.
        compositeDisposable.add(
            featureAccessCoordinator.getUnlockAllEnabledObservable()
                .filter { it }
                .take(1)
                .subscribe { onUnlockAllEnabled() }
        )
    }

    override fun onCleared() {
        super.onCleared()

        compositeDisposable.dispose()
    }

    fun onStart() {
        startedSubject.onNext(true)
    }

    fun onStop() {
        startedSubject.onNext(false)
    }

    /**
     * Requests a rewarded video. The result arrives through the response subscription set up in
     * init.
     */
    fun close() {
        adCoordinator.requestRewardedVideo(
            RewardedVideoRequest(
                AdReward("UNLOCK_PREMIUM_LEVEL"),
                "rewarded_unlock_premium_level"
            )
        )
    }

    fun unlock() {
        onOpenPaywallSubject.onNext(Unit)
    }

    fun backToLevels() {
        onCloseSubject.onNext(Unit)
        onOpenLevelListSubject.onNext(Unit)
    }

    private fun onRewardedVideoResponse(response: RewardedVideoResponse) {
        if (response.rewardGranted) {
            openPuzzle()
        }
    }

    private fun onUnlockAllEnabled() {
        openPuzzle()
    }

    private fun openPuzzle() {
        val doRequest = Completable
            .fromRunnable {
                val gameDao = gameDaoProvider.get(gameType)

                gameDao.markLevelUnlocked(levelId)
                gameDao.markPuzzleUnlocked(puzzleId)
            }
            .subscribeOn(Schedulers.io())

        // onErrorComplete turns a DAO failure into completion, so the navigation steps below still
        // run once the started state is true.
        compositeDisposable.add(
            doRequest
                .andThen(
                    startedSubject
                        .filter { it }
                        .take(1)
                        .ignoreElements()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe {
                    onCloseSubject.onNext(Unit)
                    gameCoordinatorProvider.get(gameType).openNextLevel(levelId, puzzleId, true)
                    onOpenPuzzleSubject.onNext(Unit)
                }
        )
    }
}
