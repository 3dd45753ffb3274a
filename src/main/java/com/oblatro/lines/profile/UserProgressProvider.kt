/*
 * Builds a live UserProgress stream from the stored streak start date and from each game's
 * solved-puzzle count against its catalog size, and advances the stored streak dates on request.
 * Until init() runs, subscribers see only the default snapshot; init merges the streak stream with
 * a per-game progress stream and pushes each combined result into a subject that replays the
 * latest value. The per-game stream is rebuilt whenever the initialized game set changes. A
 * category's progress sums the counts of the games named in a comma-separated remote config
 * string. refreshStreak writes the start date that the streak stream reads.
 */
package com.oblatro.lines.profile

import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.game.base.GameCatalogProviderProvider
import com.oblatro.lines.game.base.GameDescriptionProvider
import com.oblatro.lines.gamedao.GameDaoProvider
import com.oblatro.lines.utils.Initializable
import com.oblatro.lines.utils.InitializedGameSetProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

@Singleton
internal class UserProgressProvider @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val gameDaoProvider: GameDaoProvider,
    private val gameCatalogProviderProvider: GameCatalogProviderProvider,
    private val localDatabase: LocalDatabase,
    private val initializedGameSetProviderProvider: Provider<InitializedGameSetProvider>,
    private val gameDescriptionProvider: GameDescriptionProvider
) : Initializable {

    /**
     * Stops a second init call from opening a second subscription; it is only touched inside the
     * synchronized init.
     */
    private var initCalled = false
    private var monitorUserProgressDisposable: Disposable? = null
    /**
     * Starts with the default snapshot so new subscribers get a value at once; toSerialized
     * serializes onNext calls arriving from different threads.
     */
    private val userProgressSubject: Subject<UserProgress> =
        BehaviorSubject.createDefault(UserProgress()).toSerialized()

    /**
     * The same full ISO date-time format is used to print and to parse the stored dates, so
     * written values parse back.
     */
    private val isoDateTimeFormatter: DateTimeFormatter = ISODateTimeFormat.dateTime()

    val userProgressObservable: Observable<UserProgress>
        get() = userProgressSubject

    @Synchronized
    override fun init() {
        if (initCalled) {
            return
        }
        initCalled = true
        val streakDaysCountObservable = getStreakDaysCountObservable()
        val gamesProgressObservable = getGamesProgressObservable()
        // combineLatest emits nothing until both the streak and the games stream have emitted
        // once, then emits one snapshot each time either changes.
        monitorUserProgressDisposable = Observable.combineLatest(
            streakDaysCountObservable,
            gamesProgressObservable,
            BiFunction { streakDaysCount: Int, gamesProgress: GamesProgress ->

                val totalProgressInfo =
                    ProgressInfo(gamesProgress.currentCount, gamesProgress.totalCount)

                // Total progress pools counts rather than averaging fractions: games at 5/10 and
                // 0/90 give 5/100 = 0.05, not 0.25.
                UserProgress(
                    streakDaysCount,
                    totalProgressInfo.progress,
                    getProgressForKey("multi_tasking_games_order", gamesProgress),
                    getProgressForKey("logic_games_order", gamesProgress),
                    getProgressForKey("memory_games_order", gamesProgress),
                    getProgressForKey("math_games_order", gamesProgress)
                )
            }
        )
            .observeOn(Schedulers.computation())
            .subscribe { userProgress -> userProgressSubject.onNext(userProgress) }
    }

    /**
     * switchMap drops the per-game streams of the previous game set when a new set arrives. With
     * an empty set the inner combineLatest completes without emitting, so no games value comes
     * until the set changes.
     */
    private fun getGamesProgressObservable(): Observable<GamesProgress> =
        initializedGameSetProviderProvider.get().initializedGameSetObservable.switchMap { initializedGameSet ->
            Observable.combineLatest(
                initializedGameSet.asSequence()
                    .map(::getGameProgressObservable)
                    .asIterable(),
                Function { array: Array<Any> ->
                    GamesProgress(array.map { it as ProgressInfo })
                }
            )
        }
    
    /**
     * Duplicate names are dropped, as are names matching no game description and games absent from
     * the current set. The rest are summed: "a, b, a" with a at 3/10 and b at 2/10 gives 5/20 =
     * 0.25. A missing or empty list folds to 0/0, which reads as 0f.
     */
    private fun getProgressForKey(key: String, gamesProgress: GamesProgress): Float =
        remoteConfig.getString(key)
            .splitToSequence(',')
            .map(String::trim)
            .distinct()
            .mapNotNull { name -> gameDescriptionProvider.all.firstOrNull { it.remoteConfigGameName == name }?.gameType }
            .mapNotNull { gamesProgress.getGameProgressInfo(it) }
            .fold(ProgressInfo(0, 0)) { p1, p2 ->
                ProgressInfo(
                    p1.currentCount + p2.currentCount,
                    p1.totalCount + p2.totalCount
                )
            }
            .progress

    /**
     * The streak is one plus the whole calendar days from the stored start date to today, and 1
     * when no date is stored. A start two days ago gives 3.
     */
    private fun getStreakDaysCountObservable(): Observable<Int> {
            return localDatabase.configurationDao()
                .getConfigurationEntryObservable("streak_start_time")
                .map { optional ->
                    val lastStartTime = optional.orNull()?.value
                        ?.let(isoDateTimeFormatter::parseDateTime)
                    if (lastStartTime == null) {
                        1
                    } else {
                        val now = DateTime.now().withTimeAtStartOfDay()
                        1 + Days.daysBetween(lastStartTime.toLocalDate(), now.toLocalDate()).days
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
    }

    /**
     * Pairs the size of a game's solved-ID list with the number of puzzle-ID entries across all
     * its catalog levels. Nothing is emitted until the catalog first reports loaded.
     */
    private fun getGameProgressObservable(gameType: String): Observable<ProgressInfo> {
        val gameCatalogProvider = gameCatalogProviderProvider.get(gameType)
        return Observable.combineLatest(
            gameDaoProvider.get(gameType)
                .getSolvedPuzzleIdListObservable()
                .map { it.size }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation()),
            gameCatalogProvider
                .getGameCatalogLoadedObservable()
                .filter { loaded -> loaded == true }
                .take(1)
                .map {
                    gameCatalogProvider.gameCatalog
                        .levels
                        .asSequence()
                        .flatMap { it.puzzleIdList.asSequence() }
                        .count()
                },
            BiFunction { solved: Int, total: Int ->
                ProgressInfo(solved, total, gameType)
            }
        )
    }

    // A day passed without refreshing restarts the streak; otherwise the refresh deadline moves one day on.
    fun refreshStreak() {
        // The work runs on the IO scheduler, and the call returns before the dates are written.
        Schedulers.io()
            .scheduleDirect {
                val lastStartTime = localDatabase.configurationDao()
                    .getConfigurationEntry("streak_start_time").orNull()?.value
                    ?.let(isoDateTimeFormatter::parseDateTime)
                val lastRefreshStartTime = localDatabase.configurationDao()
                    .getConfigurationEntry("streak_refresh_time").orNull()?.value
                    ?.let(isoDateTimeFormatter::parseDateTime)
                val now = DateTime.now().withTimeAtStartOfDay()

                // The streak restarts when either date is missing or today falls before the stored
                // start: start becomes today and the deadline tomorrow.
                if (lastStartTime == null
                    || lastRefreshStartTime == null
                    || now.isBefore(lastStartTime)
                ) {
                    // Both dates are written in one transaction, so a reader never sees only one
                    // of them updated.
                    localDatabase.runInTransaction {
                        localDatabase.configurationDao()
                            .insertConfigurationEntry(
                                ConfigurationEntryEntity(
                                    "streak_start_time",
                                    isoDateTimeFormatter.print(now)
                                )
                            )
                        localDatabase.configurationDao()
                            .insertConfigurationEntry(
                                ConfigurationEntryEntity(
                                    "streak_refresh_time",
                                    isoDateTimeFormatter.print(now.plusDays(1))
                                )
                            )
                    }
                } else if (!now.isBefore(lastRefreshStartTime)) {
                    localDatabase.runInTransaction {
                        val daysSinceStart = Days.daysBetween(lastRefreshStartTime.toLocalDate(), now.toLocalDate()).days
                        // With the deadline on day 5, a refresh on day 5 gives 0 and keeps the
                        // streak. A refresh on day 6 or later gives a positive count, and the
                        // streak restarts.
                        if (daysSinceStart > 0) {
                            localDatabase.configurationDao()
                                .insertConfigurationEntry(
                                    ConfigurationEntryEntity(
                                        "streak_start_time",
                                        isoDateTimeFormatter.print(now)
                                    )
                                )
                            localDatabase.configurationDao()
                                .insertConfigurationEntry(
                                    ConfigurationEntryEntity(
                                        "streak_refresh_time",
                                        isoDateTimeFormatter.print(now.plusDays(1))
                                    )
                                )
                        } else {
                            // Here today equals the deadline day, so the old deadline plus one is
                            // also tomorrow.
                            localDatabase.configurationDao()
                                .insertConfigurationEntry(
                                    ConfigurationEntryEntity(
                                        "streak_refresh_time",
                                        isoDateTimeFormatter.print(lastRefreshStartTime.plusDays(1))
                                    )
                                )
                        }
                    }
                }
        }
    }

    /**
     * Solved and total counts for one game, or for a sum of games when gameType is null. A zero
     * total reads as 0f rather than NaN.
     */
    private class ProgressInfo(
        val currentCount: Int,
        val totalCount: Int,
        val gameType: String? = null
    ) {

        val progress: Float
            get() = if (totalCount == 0) 0f else currentCount.toFloat() / totalCount
    }

    private class GamesProgress(
        val progress: List<ProgressInfo>
    ) {

        /**
         * Returns null for a game that is not in the current set, and getProgressForKey then skips
         * it.
         */
        fun getGameProgressInfo(gameType: String): ProgressInfo? =
            progress.firstOrNull { it.gameType == gameType }

        /**
         * Sums over every game in the set, and an empty set gives 0.
         */
        val currentCount: Int
            get() = progress.fold(0) { total, next -> total + next.currentCount }

        val totalCount: Int
            get() = progress.fold(0) { total, next -> total + next.totalCount }
    }
}
