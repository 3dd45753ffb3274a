/*
 * Builds one continuously updated UserProgress from two sources: a daily streak worked out from a
 * start time stored in the local database, and solved and total puzzle counts for each initialized
 * game. init joins the two with combineLatest and pushes each result into a replaying subject,
 * which userProgressObservable exposes; until init runs, subscribers see only the default
 * UserProgress. Category figures regroup the per-game counts by comma-separated game names read
 * from remote config. refreshStreak separately rewrites the stored streak start and refresh times,
 * and the streak stream reads that start time.
 */
package com.oblatro.lines

import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.InitializedGameSetProvider
import com.oblatro.lines.game.remoteConfigGameNameAsGameType
import com.oblatro.lines.game.base.GameDaoProvider
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider
import com.oblatro.lines.utils.Initializable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Duration
import org.joda.time.format.ISODateTimeFormat

/**
 * Provides a perpetual observable for tracking user's progress as a [UserProgress]
 *
 * @see UserProgress
 */
@Singleton
class UserProgressProvider @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val gameDaoProvider: GameDaoProvider,
    private val gameCatalogProviderProvider: GameCatalogProviderProvider,
    private val localDatabase: LocalDatabase,
    private val initializedGameSetProvider: InitializedGameSetProvider
) : Initializable {

    /**
     * Starts with a default UserProgress so every new subscriber gets a value at once;
     * toSerialized serializes onNext calls that may come from different scheduler threads.
     */
    private val userProgressSubject = BehaviorSubject.createDefault(UserProgress()).toSerialized()
    private val isoDateTimeFormatter = ISODateTimeFormat.dateTime()

    private var monitorUserProgressDisposable: Disposable? = null

    private var initCalled = false

    /**
     * The lock plus initCalled mean repeat calls return early instead of building a second
     * subscription, so the disposable is set only once.
     */
    @Synchronized
    override fun init() {
        if(initCalled) {
            return
        }

        initCalled = true

        val streakDaysCountObservable = getStreakDaysCountObservable()
        val gamesProgressObservable = getGamesProgressObservable()

        // combineLatest emits only after both the streak and the games stream have emitted once,
        // then recomputes on any later emission. Overall progress pools every initialized game, so
        // 30 solved of 120 puzzles gives 0.25.
        monitorUserProgressDisposable =
            Observable.combineLatest(
                streakDaysCountObservable,
                gamesProgressObservable,
                BiFunction { streakDaysCount: Int, gamesProgress: GamesProgress ->
                    val overallProgress = ProgressInfo(
                        gamesProgress.getCurrentCount(),
                        gamesProgress.getTotalCount()
                    ).progress

                    UserProgress(
                        streakDaysCount = streakDaysCount,
                        totalProgress = overallProgress,
                        multiTaskingProgress = getProgressForKey(
                            "multi_tasking_games_order",
                            gamesProgress
                        ),
                        logicProgress = getProgressForKey("logic_games_order", gamesProgress),
                        memoryProgress = getProgressForKey(
                            "memory_games_order",
                            gamesProgress
                        ),
                        mathProgress = getProgressForKey("math_games_order", gamesProgress)
                    )
                }
            ).observeOn(Schedulers.computation()).subscribe { userProgress ->
                userProgressSubject.onNext(userProgress)
            }
    }

    private fun getGamesProgressObservable(): Observable<GamesProgress> {
        // switchMap drops the previous per-game subscriptions whenever the initialized set
        // changes. combineLatest over an empty source list completes without emitting, so an empty
        // set yields no GamesProgress.
        return initializedGameSetProvider.getInitializedGameSetObservable().switchMap { initializedGameSet ->
            Observable.combineLatest(
                GameType.values().asSequence()
                    .filter { gameType -> initializedGameSet.contains(gameType) }
                    .map { gameType -> getGameProgressObservable(gameType) }
                    .asIterable()
            ) { progressArray ->
                GamesProgress(progressArray.map { each -> each as ProgressInfo })
            }
        }
    }

    /**
     * Trims and dedupes the configured names, drops names that map to no GameType and games absent
     * from gamesProgress, then sums counts. For example, 3 of 10 and 5 of 10 give 8 of 20, which
     * is 0.4. If nothing matches, the fold stays at 0 of 0, which gives 0.
     */
    private fun getProgressForKey(key: String, gamesProgress: GamesProgress): Float {
        return remoteConfig.getString(key)
            .splitToSequence(',')
            .map { shortKey -> normalizeGameKey(shortKey) }
            .distinct()
            .mapNotNull { normalizedKey -> findGameType(normalizedKey) }
            .mapNotNull { gameType -> gamesProgress.getGameProgressInfo(gameType) }
            .fold(ProgressInfo(0, 0)) { acu, gameProgressInfo ->
                ProgressInfo(
                    currentCount = gameProgressInfo.currentCount + acu.currentCount,
                    totalCount = gameProgressInfo.totalCount + acu.totalCount
                )
            }.progress
    }

    private fun normalizeGameKey(key: String) = key.trim()

    private fun findGameType(key: String) = key.remoteConfigGameNameAsGameType

    /**
     * Day count is 1 plus the whole days from the stored start to today's midnight, so a start
     * three midnights ago gives 4. A missing entry counts as day 1.
     */
    private fun getStreakDaysCountObservable(): Observable<Int> {
        return localDatabase.configurationDao().getConfigurationEntryObservable(
            "streak_start_time"
        ).map { entryOptional ->
            val startTime =
                entryOptional.orNull()?.value?.let { isoDateTimeFormatter.parseDateTime(it) }
            if (startTime != null) {
                1 + Days.daysBetween(startTime, DateTime.now().withTimeAtStartOfDay()).days
            } else {
                1
            }
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
    }

    /**
     * Solved count is the size of the DAO's solved id list. Total is the number of puzzle ids
     * across all catalog levels. No ProgressInfo is emitted until the catalog has loaded and the
     * DAO has emitted.
     */
    internal fun getGameProgressObservable(gameType: GameType): Observable<ProgressInfo> {
        val gameCatalogProvider = gameCatalogProviderProvider.get(gameType)
        val solvedPuzzleCountObservable =
            gameDaoProvider.get(gameType).getSolvedPuzzleIdListObservable()
                .map { puzzleIdList -> puzzleIdList.size }
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())

        val totalPuzzleCountObservable =
            gameCatalogProvider.gameCatalogLoadedObservable.filter { ready -> ready }.take(1)
                .map {
                    gameCatalogProvider.gameCatalog.levels.asSequence()
                        .flatMap { level -> level.puzzleIdList.asSequence() }.count()
                }

        return Observable.combineLatest(
            solvedPuzzleCountObservable,
            totalPuzzleCountObservable,
            BiFunction { solvedPuzzleCount: Int, totalPuzzleCount: Int ->
                ProgressInfo(solvedPuzzleCount, totalPuzzleCount, gameType)
            }
        )
    }

    /**
     * Typed as Observable so callers see a stream to subscribe to, while updates come only from
     * init's subscription.
     */
    val userProgressObservable: Observable<UserProgress> get() = userProgressSubject

    /**
     * Schedules the work on the io scheduler and returns at once. The refresh time is the day the
     * streak advances next. Reaching that day moves it one day on, missing it by a day or more
     * restarts the streak, and days before it change nothing.
     */
    fun refreshStreak() {
        val ioScheduler = Schedulers.io()
        ioScheduler.scheduleDirect {
            // Obtain streak related entities
            val streakStartTime =
                localDatabase.configurationDao().getConfigurationEntry("streak_start_time")
                    .orNull()?.value?.let { isoDateTimeFormatter.parseDateTime(it) }
            val streakRefreshTime =
                localDatabase.configurationDao()
                    .getConfigurationEntry("streak_refresh_time").orNull()?.value?.let {
                        isoDateTimeFormatter.parseDateTime(
                            it
                        )
                    }

            // Times are compared at midnight in the default zone, so calls within one day behave
            // the same.
            val currentTime = DateTime.now().withTimeAtStartOfDay()

            // Restarts when either entry is missing or today falls before the stored start,
            // setting start to today and refresh to tomorrow.
            if (streakStartTime == null || streakRefreshTime == null || currentTime.isBefore(
                    streakStartTime
                )
            ) {
                // Reset streak info
                localDatabase.runInTransaction {
                    // Both writes sit in one transaction, so the start and refresh entries change
                    // together.
                    localDatabase.configurationDao()
                        .insertConfigurationEntry(
                            ConfigurationEntryEntity(
                                "streak_start_time",
                                isoDateTimeFormatter.print(currentTime)
                            )
                        )

                    localDatabase.configurationDao()
                        .insertConfigurationEntry(
                            ConfigurationEntryEntity(
                                "streak_refresh_time",
                                isoDateTimeFormatter.print(currentTime.plusDays(1))
                            )
                        )
                }
            } else if (!currentTime.isBefore(streakRefreshTime)) {
                // Reached only when today is on or after the refresh day.
                localDatabase.runInTransaction {
                    // With refresh on Wednesday, a call on Wednesday gives 0 and moves refresh to
                    // Thursday, while a call on Thursday gives 1 and restarts the streak.
                    val streakDaysCount =
                        Days.daysBetween(streakRefreshTime, currentTime).days

                    if (streakDaysCount > 0) {
                        // Streak interrupted, start over from today
                        localDatabase.configurationDao()
                            .insertConfigurationEntry(
                                ConfigurationEntryEntity(
                                    "streak_start_time",
                                    isoDateTimeFormatter.print(currentTime)
                                )
                            )

                        localDatabase.configurationDao()
                            .insertConfigurationEntry(
                                ConfigurationEntryEntity(
                                    "streak_refresh_time",
                                    isoDateTimeFormatter.print(currentTime.plusDays(1))
                                )
                            )
                    } else {
                        // Adjust streak time
                        localDatabase.configurationDao()
                            .insertConfigurationEntry(
                                ConfigurationEntryEntity(
                                    "streak_refresh_time",
                                    isoDateTimeFormatter.print(streakRefreshTime.plusDays(1))
                                )
                            )
                    }
                }
            }
        }
    }

    /**
     * getGameProgressInfo returns the first entry with that game type, or null if there is none;
     * the counts are plain sums over all entries.
     */
    internal class GamesProgress(val progress: List<ProgressInfo>) {
        fun getGameProgressInfo(gameType: GameType) = progress.find { it.gameType == gameType }
        fun getCurrentCount() = progress.sumBy { p -> p.currentCount }
        fun getTotalCount() = progress.sumBy { p -> p.totalCount }
    }

    internal class ProgressInfo(
        val currentCount: Int,
        val totalCount: Int,
        val gameType: GameType? = null
    ) {
        /**
         * A zero total reports 0 instead of dividing by zero; otherwise 3 of 4 gives 0.75.
         */
        val progress
            get() = if (totalCount == 0) {
                0.0f
            } else {
                currentCount.toFloat() / totalCount
            }
    }
}
