/*
 * Tracks a daily coin-reward streak. The claimed count and the date the reward dialog was last
 * shown are read from configuration entries in the local database, mirrored into BehaviorSubjects,
 * and turned into a list of DailyReward items for observers. requestRewardDialog asks for the
 * dialog at most once per calendar day while unclaimed days remain. claimReward pays the current
 * day's coins through CoinsCoordinator, doubled if multiplyReward was called first, then raises
 * and stores the count. init must run first so the subjects follow the stored values; database
 * writes run on the io scheduler, while the in-memory subjects change at once.
 */
package com.oblatro.lines.dailyreward

import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.AdReward
import com.oblatro.lines.ads.RewardedVideoRequest
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.utils.Initializable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

@Singleton
class DailyRewardCoordinator @Inject constructor(private val localDatabase: LocalDatabase,
                                                 private val coinsCoordinator: CoinsCoordinator,
                                                 private val adCoordinator: AdCoordinator) : Initializable {

    companion object {
        /**
         * Day n pays the entry at index n-1, and the list size sets the number of days in the
         * streak.
         */
        internal val rewardAmountList = listOf(50, 100, 200, 300, 400, 500, 1000)
        internal val lastDayNumber = rewardAmountList.size
    }

    @Volatile private var currentReward: DailyReward? = null
    private val isoDateFormatter = ISODateTimeFormat.date()

    private val scheduleDailyRewardNotificationSubject = PublishSubject.create<Boolean>().toSerialized()
    private val dailyRewardClaimedCountSubject = BehaviorSubject.createDefault(0).toSerialized()
    /**
     * The zero-millis date lies far in the past, so isBefore(today) holds until a real shown date
     * is stored.
     */
    private val dailyRewardDialogShownDateSubject = BehaviorSubject.createDefault(LocalDate(0L)).toSerialized()

    private val dailyRewardListSubject = BehaviorSubject.createDefault<List<DailyReward>>(listOf()).toSerialized()
    private val onShowRewardDialogSubject = PublishSubject.create<Unit>().toSerialized()

    private val monitorCompositeDisposable = CompositeDisposable()
    private val updatedCompositeDisposable = CompositeDisposable()

    /**
     * Set to 2 by multiplyReward and reset to 1 after each claim.
     */
    private var rewardMultiplier = 1

    override val initializedObservable: Observable<Boolean>
        get() = super.initializedObservable

    override fun init() {
        // A missing entry maps to 0 claimed rewards.
        localDatabase.configurationDao()
                .getConfigurationEntryObservable("daily_reward_claimed_count")
                .subscribeOn(Schedulers.io())
                .map { it.orNull()?.value?.toInt() ?: 0 }
                .subscribe(dailyRewardClaimedCountSubject::onNext)
                .let { monitorCompositeDisposable.add(it) }

        localDatabase.configurationDao()
                .getConfigurationEntryObservable("daily_reward_dialog_shown_date")
                .subscribeOn(Schedulers.io())
                .map { (it.orNull()?.value?.let { value -> isoDateFormatter.parseLocalDate(value) } ?: LocalDate(0L)) }
                .subscribe(dailyRewardDialogShownDateSubject::onNext)
                .let { monitorCompositeDisposable.add(it) }

        dailyRewardClaimedCountSubject
                .map { claimedRewardCount ->
                    rewardAmountList.asSequence().mapIndexed { index, coinsReward ->
                        val dayNumber = index + 1
                        // Branch order matters: the last day is always FINAL, even once claimed.
                        // With a count of 2, days 1–2 are GRANTED, day 3 is HIGHLIGHTED, days 4–6
                        // are REGULAR and day 7 is FINAL.
                        val type = when {
                            dayNumber == lastDayNumber -> DailyReward.Type.FINAL
                            dayNumber <= claimedRewardCount -> DailyReward.Type.GRANTED
                            dayNumber == claimedRewardCount + 1 -> DailyReward.Type.HIGHLIGHTED
                            else -> DailyReward.Type.REGULAR
                        }
                        // Marks the single entry for day count+1 as current. With a count of 6
                        // that is the FINAL day 7. At 7 no entry matches, so currentReward becomes
                        // null and claimReward returns early.
                        DailyReward(type, dayNumber, coinsReward, dayNumber == claimedRewardCount + 1)
                    }.toList()
                }
                .subscribe { dailyRewardList ->
                    currentReward = dailyRewardList.find { it.currentReward }
                    dailyRewardListSubject.onNext(dailyRewardList)
                }
                .let { monitorCompositeDisposable.add(it) }
    }

    val currentRewardDayNumber: Int get() {
        // blockingFirst returns the BehaviorSubject's latest value without waiting.
        return dailyRewardClaimedCountSubject.blockingFirst() + 1
    }

    val dailyRewardListObservable: Observable<List<DailyReward>> get() {
        return dailyRewardListSubject
    }

    val onShowDailyRewardDialogObservable: Observable<Unit> get() {
        return onShowRewardDialogSubject
    }

    val onScheduleDailyRewardNotificationObservable: Observable<Boolean> get() {
        return scheduleDailyRewardNotificationSubject
    }

    fun requestRewardDialog() {
        val dailyRewardClaimedCount = dailyRewardClaimedCountSubject.blockingFirst()
        // No dialog once every day has been claimed.
        if (dailyRewardClaimedCount >= lastDayNumber) {
            return
        }

        val lastDailyRewardDialogShownDate = dailyRewardDialogShownDateSubject.blockingFirst()
        val today = LocalDate.now()
        if (lastDailyRewardDialogShownDate.isBefore(today)) {
            // Updating memory before the asynchronous write means a second call on the same day
            // already sees today and returns.
            dailyRewardDialogShownDateSubject.onNext(today)
            Completable
                    .fromRunnable {
                        localDatabase.configurationDao()
                                .insertConfigurationEntry(ConfigurationEntryEntity("daily_reward_dialog_shown_date",
                                        isoDateFormatter.print(today)))
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe()
                    .let { updatedCompositeDisposable.add(it) }

            onShowRewardDialogSubject.onNext(Unit)
        }
    }

    fun multiplyReward() {
        // The doubled amount applies to the next claimReward call, which then resets it.
        rewardMultiplier = 2
        adCoordinator.requestRewardedVideo(RewardedVideoRequest(AdReward(AdReward.Type.DAILY_REWARD), "daily_reward"))
    }

    fun claimReward() {
        val currentReward = currentReward ?: return

        coinsCoordinator.addCoins(currentReward.coinsAmount * rewardMultiplier)
        rewardMultiplier = 1

        // True for days 1–6 and false on day 7, so observers are told not to schedule a
        // notification after the last reward.
        val scheduleDailyRewardNotification = currentReward.dayNumber < rewardAmountList.size
        scheduleDailyRewardNotificationSubject.onNext(scheduleDailyRewardNotification)

        incrementClaimedCount()
    }

    private fun incrementClaimedCount() {
        // The new count goes to the subject, which rebuilds the reward list through the chain set
        // up in init. It is then written under the same key that init observes.
        val gamePassedCount = dailyRewardClaimedCountSubject.blockingFirst() + 1
        dailyRewardClaimedCountSubject.onNext(gamePassedCount)

        Completable.fromRunnable {
            localDatabase.configurationDao()
                    .insertConfigurationEntry(ConfigurationEntryEntity("daily_reward_claimed_count", gamePassedCount.toString()))
        }
                .subscribeOn(Schedulers.io())
                .subscribe()
                .let { updatedCompositeDisposable.add(it) }
    }
}
