/*
 * Tracks a five-day challenge: the current day, its game list, per-game and per-day scores, the
 * unlock time after finishing a day, and pause and tip bonus counts. Every value lives in a
 * serialized BehaviorSubject, so it can be read at once with blockingFirst or observed. init()
 * starts database monitors that copy stored configuration entries into those subjects. UI calls
 * such as startChallenge, completeGame, openNextGame, shuffleGames and the bonus spenders change
 * the subjects, persist values on the io scheduler, and fire navigation events. A date-time
 * monitor moves to the next day once the refresh time passes and no challenge is open.
 */
package com.oblatro.lines.challenge

import com.google.common.base.Optional
import com.google.common.base.Optional.absent
import com.google.common.base.Optional.of
import com.oblatro.lines.challenge.ChallengeConfig.Game
import com.oblatro.lines.coins.AddCoinsRequest
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.base.GameDescription
import com.oblatro.lines.game.base.GameDescriptionProvider
import com.oblatro.lines.utils.Initializable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observable.combineLatest
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.Schedulers.io
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.format.ISODateTimeFormat

@Singleton
class ChallengeCoordinator @Inject constructor(
  private val localDatabase: LocalDatabase,
  private val gameDescriptionProvider: GameDescriptionProvider,
  private val challengeConfigProvider: ChallengeConfigProvider,
  private val coinsCoordinator: CoinsCoordinator,
  private val userStatisticProvider: UserStatisticProvider
) : Initializable {

  companion object {
    /**
     * Days run from DAY_NUMBER_FIRST to DAY_NUMBER_LAST. Moving past the last day wraps back to
     * the first and starts a new cycle.
     */
    private const val DAY_NUMBER_FIRST = 1
    private const val DAY_NUMBER_LAST = 5

    /**
     * Each reward below is multiplied by the number of consecutive games that scored at least
     * GAME_REWARD_POINT_COUNT_THRESHOLD points.
     */
    const val GAME_REWARD_COIN_COUNT = 100
    const val GAME_REWARD_PAUSE_GAME_COUNT = 1
    const val GAME_REWARD_TIP_COUNT = 1
    const val GAME_REWARD_POINT_COUNT_THRESHOLD = 1500
    const val RESTART_HIGHLIGHT_GAME_POINT_COUNT_THRESHOLD = 800

    // Configuration entry ids and prefixes
    private const val CHALLENGE_DAY_NUMBER_ENTRY_ID = "challenge_day_number"
    private const val CHALLENGE_GAME_LIST_ALTERED_ENTRY_ID = "challenge_game_list_altered"
    private const val CHALLENGE_DAY_COMPLETE_DATE_TIME_ENTRY_ID = "challenge_day_complete_date_time"
    private const val CHALLENGE_DAY_REFRESH_DATE_TIME_ENTRY_ID = "challenge_day_refresh_date_time"
    /**
     * The day number is appended to this prefix. Scores are sorted by id as strings, which matches
     * numeric order only while day numbers have one digit, as they do for days 1 to 5.
     */
    private const val CHALLENGE_SCORE_AT_DAY_ENTRY_ID_PREFIX = "challenge_score_at_day_"
    private const val PREV_CHALLENGE_SCORE_AT_DAY_ENTRY_ID_PREFIX = "prev_challenge_score_at_day_"
    /**
     * The game position is appended to this prefix. The day point count is the sum of all entries
     * that carry it.
     */
    private const val CHALLENGE_GAME_SCORE_AT_POSITION_ENTRY_ID_PREFIX = "challenge_game_score_at_position_"
    private const val CHALLENGE_PAUSE_GAME_COUNT_ENTRY_ID = "challenge_pause_game_count"
    private const val CHALLENGE_TIP_COUNT_ENTRY_ID = "challenge_tip_count"

    /**
     * Time left until the next start of day, when a day completed today unlocks the next one.
     */
    fun getNextChallengeUnlockPeriod(): Period {
      // Example: at 22:30 the result is a period of 1 hour 30 minutes, the time up to the next
      // midnight.
      val now = DateTime.now()
      return Period(now, now.plusDays(1).withTimeAtStartOfDay())
    }
  }

  /**
   * True while refreshChallengeState holds an unlock time, which means the current day was
   * completed on today's date.
   */
  private val isDayComplete: Boolean get() = unlockDateTimeSubject.blockingFirst().isPresent
  val isShuffleInProgress: Boolean get() = shufflingSubject.blockingFirst()

  /**
   * The same formatter prints and parses the stored date-time strings, so values written by
   * completeDay and startNextDay read back unchanged.
   */
  private val isoDateTimeFormatter = ISODateTimeFormat.dateTime()

  // Day related state
  private val challengeInProgressSubject = BehaviorSubject.createDefault(false).toSerialized()
  /**
   * Stays at day 1 until the day-number monitor emits the stored value.
   */
  private val dayNumberSubject = BehaviorSubject.createDefault(DAY_NUMBER_FIRST).toSerialized()
  /**
   * Present only from the moment a day is completed until refreshChallengeState moves to the next
   * day.
   */
  private val unlockDateTimeSubject =
    BehaviorSubject.createDefault(absent<DateTime>()).toSerialized()
  /**
   * These subjects have no default value. blockingFirst on them waits until the matching monitor
   * started by init() has emitted.
   */
  private val scoreListSubject = BehaviorSubject.create<List<Int>>().toSerialized()
  private val prevScoreListSubject = BehaviorSubject.create<List<Int>>().toSerialized()
  private val gameListSubject = BehaviorSubject.create<List<Game>>().toSerialized()
  private val gameListAlteredSubject = BehaviorSubject.createDefault(false).toSerialized()
  /**
   * Game positions finished in the current session. The set is held only in memory and is read by
   * openNextGame to find the next game and to detect a completed day.
   */
  private val completedGamePositionSet = mutableSetOf<Int>()

  // Shuffle related state
  internal val shufflingSubject = BehaviorSubject.createDefault(false).toSerialized()
  /**
   * Holds the candidate list shown during the shuffle animation. While shufflingSubject is true,
   * this list takes the place of the game list.
   */
  internal val shuffledGameListSubject =
    BehaviorSubject.createDefault(listOf<Game>()).toSerialized()

  // Game related state
  private val currentGamePositionSubject = BehaviorSubject.createDefault(0).toSerialized()
  private val pauseGameCountSubject = BehaviorSubject.createDefault(0).toSerialized()
  private val tipCountSubject = BehaviorSubject.createDefault(0).toSerialized()
  private val gameResultInfoSubject = BehaviorSubject.create<GameResultInfo>().toSerialized()
  /**
   * Counts consecutive games at or above the reward threshold. It resets when a challenge starts
   * and when a game scores below the threshold.
   */
  private var rewardGrantedSequentiallyCount: Int = 0
  private val dayPointCountSubject = BehaviorSubject.createDefault(0).toSerialized()

  // Subjects for Event Observables
  private val onOpenHomeSubject = PublishSubject.create<Unit>().toSerialized()
  private val onOpenGameDescriptionSubject = PublishSubject.create<Unit>().toSerialized()
  private val onOpenGameSubject = PublishSubject.create<Unit>().toSerialized()
  private val onOpenGameResultSubject = PublishSubject.create<Unit>().toSerialized()

  // Disposables
  private var monitorChallengeDateTimeDisposable: Disposable? = null
  /**
   * The 500 ms polling timer started by refreshChallengeState while a completed day waits for its
   * refresh time.
   */
  private var refreshChallengeStateDelayedDisposable: Disposable? = null
  private var monitorDayNumberDisposable: Disposable? = null
  private var monitorGameListAlteredDisposable: Disposable? = null
  private var monitorGameListDisposable: Disposable? = null
  private var monitorScoreListDisposable: Disposable? = null
  private var monitorPrevScoreListDisposable: Disposable? = null
  private var monitorDayPointCountDisposable: Disposable? = null
  private var monitorPauseGameCountDisposable: Disposable? = null
  private var monitorTipCountDisposable: Disposable? = null
  private var completeDayDisposable: Disposable? = null
  private var shuffleDisposable: Disposable? = null

  // Init
  private var initCalled = false

  /**
   * Synchronized together with the flag, so repeated or concurrent calls start each monitor only
   * once. init() must run before startChallenge, because startChallenge waits on gameListSubject.
   */
  @Synchronized override fun init() {
    if (initCalled) return else initCalled = true

    startMonitoringChallengeDateTime()
    startMonitoringDayNumber()
    startMonitoringGameListAltered()
    startMonitoringGameList()
    startMonitoringScoreList()
    startMonitoringPrevScoreList()
    startMonitoringDayPointCount()
    startMonitoringPauseGameCount()
    startMonitoringTipCount()
  }

  /**
   * combineLatest emits only after all three sources have emitted, and then again whenever any of
   * them changes. Closing a challenge therefore re-runs the check with isInProgress set to false.
   */
  private fun startMonitoringChallengeDateTime() {
    // Restore complete and refresh DateTime, remove DAY complete and refresh DateTime when reach refresh DateTime
    monitorChallengeDateTimeDisposable = combineLatest(
      challengeInProgressSubject.observeOn(io()),
      getCompleteDateTimeObservable(),
      getRefreshDateTimeObservable()
    ) { isInProgress, completeDateTimeOptional, refreshDateTimeOptional ->

      val completeDateTimeOrNull = completeDateTimeOptional.orNull()
      val refreshDateTimeOrNull = refreshDateTimeOptional.orNull()
      // Both dates are present only after completeDay or startNextDay has written them. When the
      // day advances they are deleted, and nothing runs until new dates arrive.
      if (completeDateTimeOrNull != null && refreshDateTimeOrNull != null) {
        // The pending poll holds the old arguments, so it is cancelled before the check runs again
        // with the new values.
        refreshChallengeStateDelayedDisposable?.dispose()
        refreshChallengeState(isInProgress, completeDateTimeOrNull, refreshDateTimeOrNull)
      }

    }.subscribe()
  }

  /**
   * This function must be called on the io() scheduler.
   */
  @Synchronized
  private fun refreshChallengeState(isInProgress: Boolean, completeDateTime: DateTime, refreshDateTime: DateTime) {
    // Both sides are start-of-day instants. Example: a day completed at 15:00 is stored as today's
    // midnight, so this is equal until midnight passes.
    val todayDateTime = DateTime.now().withTimeAtStartOfDay()
    if (todayDateTime.isEqual(completeDateTime)) {
      // Day was completed today: publish the unlock time and keep checking until the refresh time
      if (!unlockDateTimeSubject.blockingFirst().isPresent) {
        unlockDateTimeSubject.onNext(of(refreshDateTime))
      }
      // The check is true when no timer exists or the old one was disposed, so only one poll runs
      // at a time. The poll fires immediately, then every 500 ms, and re-runs this check until the
      // date moves on.
      if (refreshChallengeStateDelayedDisposable?.isDisposed != false) {
        val delay = Observable.interval(0L, 500L, TimeUnit.MILLISECONDS).observeOn(io())
        refreshChallengeStateDelayedDisposable = delay.subscribe {
          refreshChallengeState(isInProgress, completeDateTime, refreshDateTime)
        }
      }
    } else if (!todayDateTime.isBefore(refreshDateTime) && !isInProgress) {
      refreshChallengeStateDelayedDisposable?.dispose()
      // Refresh at refresh DateTime if challenge is not in progress
      val oldDayNumber = localDatabase.configurationDao()
        .getConfigurationEntry(CHALLENGE_DAY_NUMBER_ENTRY_ID)
        .orNull()?.value?.toIntOrNull() ?: DAY_NUMBER_FIRST
      // Example: day 3 becomes day 4, and day 5 wraps to day 1.
      val newDayNumber = if (DAY_NUMBER_LAST != oldDayNumber) oldDayNumber + 1 else DAY_NUMBER_FIRST
      // Update local subjects
      unlockDateTimeSubject.onNext(absent())
      gameListAlteredSubject.onNext(false)
      // Update local database
      localDatabase.runInTransaction {
        // After the last day, move the day scores to the previous challenge scores
        if (DAY_NUMBER_LAST == oldDayNumber) {
          // Example: id challenge_score_at_day_3 is copied as prev_challenge_score_at_day_3. The
          // day suffix is kept, so the previous list sorts the same way.
          val dayScoreEntities = localDatabase.configurationDao()
            .getConfigurationEntryListByPrefix(CHALLENGE_SCORE_AT_DAY_ENTRY_ID_PREFIX)
            .map {
              it.copy(id = it.id.replace(
                CHALLENGE_SCORE_AT_DAY_ENTRY_ID_PREFIX,
                PREV_CHALLENGE_SCORE_AT_DAY_ENTRY_ID_PREFIX
              ))
            }
          dayScoreEntities.forEach { localDatabase.configurationDao().insertConfigurationEntry(it) }
          // Removing the originals empties scoreList, so the new cycle starts with no day scores.
          localDatabase.configurationDao()
            .deleteEntriesByPrefix(CHALLENGE_SCORE_AT_DAY_ENTRY_ID_PREFIX)
        }
        localDatabase.configurationDao().insertConfigurationEntry(
          ConfigurationEntryEntity(CHALLENGE_DAY_NUMBER_ENTRY_ID, newDayNumber.toString())
        )
        localDatabase.configurationDao().insertConfigurationEntry(
          ConfigurationEntryEntity(CHALLENGE_GAME_LIST_ALTERED_ENTRY_ID, false.toString())
        )
        // Deleting both dates makes the date observables emit absent, which stops further refresh
        // checks. Deleting the per-game scores resets the day point count to 0.
        localDatabase.configurationDao().deleteEntry(CHALLENGE_DAY_COMPLETE_DATE_TIME_ENTRY_ID)
        localDatabase.configurationDao().deleteEntry(CHALLENGE_DAY_REFRESH_DATE_TIME_ENTRY_ID)
        localDatabase.configurationDao().deleteEntriesByPrefix(CHALLENGE_GAME_SCORE_AT_POSITION_ENTRY_ID_PREFIX)
      }
    }
  }

  /**
   * A missing entry or an empty value maps to absent. distinctUntilChanged stops repeated
   * emissions of the same date from starting the refresh check again.
   */
  private fun getCompleteDateTimeObservable(): Observable<Optional<DateTime>> {
    return localDatabase.configurationDao()
      .getConfigurationEntryObservable(CHALLENGE_DAY_COMPLETE_DATE_TIME_ENTRY_ID)
      .subscribeOn(io())
      .map {
        val stringDateTime = it.orNull()?.value
        if (stringDateTime.isNullOrEmpty()) absent<DateTime>()
        else of(isoDateTimeFormatter.parseDateTime(stringDateTime))
      }
      .distinctUntilChanged()
  }

  /**
   * Same mapping as the complete date, applied to the refresh date entry.
   */
  private fun getRefreshDateTimeObservable(): Observable<Optional<DateTime>> {
    return localDatabase.configurationDao()
      .getConfigurationEntryObservable(CHALLENGE_DAY_REFRESH_DATE_TIME_ENTRY_ID)
      .subscribeOn(io())
      .map {
        val stringDateTime = it.orNull()?.value
        if (stringDateTime.isNullOrEmpty()) absent<DateTime>()
        else of(isoDateTimeFormatter.parseDateTime(stringDateTime))
      }
      .distinctUntilChanged()
  }

  /**
   * A missing or non-numeric entry counts as day 1.
   */
  private fun startMonitoringDayNumber() {
    // Restore day number
    val observable =
      localDatabase.configurationDao().getConfigurationEntryObservable(CHALLENGE_DAY_NUMBER_ENTRY_ID)
        .map { it.orNull()?.value?.toIntOrNull() ?: DAY_NUMBER_FIRST }
        .distinctUntilChanged()
        .subscribeOn(io())

    monitorDayNumberDisposable = observable
      .subscribe { dayNumberSubject.onNext(it) }
  }

  /**
   * toBoolean is true only for the text "true", ignoring case. A missing entry reads as false.
   */
  private fun startMonitoringGameListAltered() {
    // Restore altered game list flag
    val observable = localDatabase.configurationDao()
      .getConfigurationEntryObservable(CHALLENGE_GAME_LIST_ALTERED_ENTRY_ID)
      .map { it.orNull()?.value?.toBoolean() ?: false }
      .distinctUntilChanged()
      .subscribeOn(io())

    monitorGameListAlteredDisposable = observable.subscribe { gameListAlteredSubject.onNext(it) }
  }

  /**
   * Chooses the list in this order: the shuffled candidate while shuffling, then the day's
   * alternative list once the list was altered, then the regular list. This has no subscribeOn, so
   * it runs on whichever thread last emitted.
   */
  private fun startMonitoringGameList() {
    val observable = combineLatest(
      dayNumberSubject,
      gameListAlteredSubject,
      shufflingSubject,
      shuffledGameListSubject
    ) { dayNumber, isAltered, isShuffling, shuffledGameList ->
      val dayConfig = challengeConfigProvider.challengeConfig.getDayConfig(dayNumber)
      if (isShuffling) shuffledGameList
      else if (isAltered) dayConfig.alternativeGameList
      else dayConfig.regularGameList
    }
    monitorGameListDisposable = observable.subscribe { gameListSubject.onNext(it) }
  }

  /**
   * Every stored value must be a number. A null or non-numeric value throws inside the map.
   */
  private fun startMonitoringScoreList() {
    // Restore score list
    val observable = localDatabase.configurationDao().getConfigurationEntryListByPrefixObservable(
      CHALLENGE_SCORE_AT_DAY_ENTRY_ID_PREFIX
    ).map { it.sortedBy { it.id }.map { it.value!!.toInt() } }
      .distinctUntilChanged()
      .subscribeOn(io())

    monitorScoreListDisposable = observable.subscribe { scoreListSubject.onNext(it) }
  }

  private fun startMonitoringPrevScoreList() {
    // Restore prev score list
    val observable = localDatabase.configurationDao().getConfigurationEntryListByPrefixObservable(
      PREV_CHALLENGE_SCORE_AT_DAY_ENTRY_ID_PREFIX
    ).map { it.sortedBy { it.id }.map { it.value!!.toInt() } }
      .distinctUntilChanged()
      .subscribeOn(io())

    monitorPrevScoreListDisposable = observable.subscribe { prevScoreListSubject.onNext(it) }
  }

  /**
   * Sums the scores of all games played today. With no entries the sum is 0.
   */
  private fun startMonitoringDayPointCount() {
    // Restore points of today's games
    val observable = localDatabase.configurationDao().getConfigurationEntryListByPrefixObservable(
      CHALLENGE_GAME_SCORE_AT_POSITION_ENTRY_ID_PREFIX
    ).map { it.sumOf { entity -> entity.value!!.toInt() } }
      .distinctUntilChanged()
      .subscribeOn(io())

    monitorDayPointCountDisposable = observable.subscribe { dayPointCountSubject.onNext(it) }
  }

  /**
   * A missing or non-numeric count reads as 0. The same rule applies to the tip count below.
   */
  private fun startMonitoringPauseGameCount() {
    // Restore pause game count bonus
    val observable = localDatabase.configurationDao()
      .getConfigurationEntryObservable(CHALLENGE_PAUSE_GAME_COUNT_ENTRY_ID)
      .map { it.orNull()?.value?.toIntOrNull() ?: 0 }
      .distinctUntilChanged()
      .subscribeOn(io())

    monitorPauseGameCountDisposable = observable.subscribe { pauseGameCountSubject.onNext(it) }
  }

  private fun startMonitoringTipCount() {
    // Restore tip count bonus
    val observable = localDatabase.configurationDao()
      .getConfigurationEntryObservable(CHALLENGE_TIP_COUNT_ENTRY_ID)
      .map { it.orNull()?.value?.toIntOrNull() ?: 0 }
      .distinctUntilChanged()
      .subscribeOn(io())

    monitorTipCountDisposable = observable.subscribe { tipCountSubject.onNext(it) }
  }

  /**
   * The following properties expose the subjects as read-only streams. BehaviorSubject-backed
   * streams replay their latest value to each new subscriber.
   */
  val dayNumberObservable: Observable<Int> = dayNumberSubject

  val unlockDateTimeObservable: Observable<Optional<org.joda.time.DateTime>> =
    unlockDateTimeSubject

  val scoreListObservable: Observable<List<Int>> = scoreListSubject

  val prevScoreListObservable: Observable<List<Int>> = prevScoreListSubject

  val pauseGameCountObservable: Observable<Int> = pauseGameCountSubject

  val tipCountObservable: Observable<Int> = tipCountSubject

  /**
   * Emits again whenever the position or the list changes, so the current game also follows the
   * list during a shuffle.
   */
  val currentGameConfigObservable: Observable<Game> = combineLatest(
    currentGamePositionSubject,
    gameListSubject
  ) { position, gameList -> gameList[position] }

  val currentGameDescriptionObservable: Observable<GameDescription> =
    currentGameConfigObservable.map { gameDescriptionProvider.get(it.gameType) }

  val gameListObservable: Observable<List<GameType>> =
    gameListSubject.map { it.map { it.gameType } }

  val gameListAlteredObservable: Observable<Boolean> = gameListAlteredSubject

  /**
   * The stored dayScore is replaced with the live day point count. completeGame saves the score
   * asynchronously, so the first value it reads may not include the game just played; this stream
   * updates once the write lands.
   */
  val gameResultInfoObservable: Observable<GameResultInfo> = combineLatest(
    gameResultInfoSubject,
    dayPointCountSubject
  ) { gameResultInfo, dayPointCount -> gameResultInfo.copy(dayScore = dayPointCount) }

  val onOpenHomeObservable: Observable<Unit> = onOpenHomeSubject

  val onOpenGameDescriptionObservable: Observable<Unit> = onOpenGameDescriptionSubject

  val onOpenGameObservable: Observable<Unit> = onOpenGameSubject

  val onOpenGameResultObservable: Observable<Unit> = onOpenGameResultSubject

  fun startChallengeAtFirstGame() {
    startChallenge()
  }

  fun startChallengeAtSelectedGame(gameType: GameType) {
    startChallenge(gameType)
  }

  /**
   * Starts at position 0, or at the first game of the selected type. On a day already completed,
   * every other position is marked done, so finishing this one game completes the day again and
   * leads back home.
   */
  private fun startChallenge(gameType: GameType? = null) {
    rewardGrantedSequentiallyCount = 0
    var position = 0
    val gameList = gameListSubject.blockingFirst()
    if (gameType != null) {
      position = gameList.indexOfFirst { it.gameType == gameType }
    }
    if (isDayComplete) {
      completedGamePositionSet.addAll(gameList.indices)
      completedGamePositionSet.remove(position)
    } else {
      completedGamePositionSet.clear()
    }
    currentGamePositionSubject.onNext(position)
    onOpenGameDescriptionSubject.onNext(Unit)
    // Set last. Re-emitting this value holds back any day change in the date-time monitor until
    // onChallengeClosed.
    challengeInProgressSubject.onNext(true)
  }

  fun startCurrentGame() {
    onOpenGameSubject.onNext(Unit)
  }

  /**
   * The score is stored under the game's position, so replaying a position overwrites its earlier
   * score.
   */
  fun completeGame(gamePointCount: Int, gameEndReason: GameEndReason) {
    // Save game score
    val gamePosition = currentGamePositionSubject.blockingFirst()
    completedGamePositionSet.add(gamePosition)
    Schedulers.io().scheduleDirect {
      localDatabase.configurationDao().insertConfigurationEntry(
        ConfigurationEntryEntity(
          CHALLENGE_GAME_SCORE_AT_POSITION_ENTRY_ID_PREFIX + gamePosition,
          gamePointCount.toString()
        )
      )
    }

    // Grant reward for high point count
    val rewardCoinCount: Int
    val rewardPauseGameCount: Int
    val rewardTipCount: Int
    // Example: three consecutive games of 1500 or more points grant 100, 200 and 300 coins, plus
    // 1, 2 and 3 pause and tip bonuses.
    if (gamePointCount >= GAME_REWARD_POINT_COUNT_THRESHOLD) {
      rewardGrantedSequentiallyCount++
      val pauseGameCount = pauseGameCountSubject.blockingFirst()
      val tipCount = tipCountSubject.blockingFirst()
      rewardCoinCount = GAME_REWARD_COIN_COUNT * rewardGrantedSequentiallyCount
      rewardPauseGameCount = GAME_REWARD_PAUSE_GAME_COUNT * rewardGrantedSequentiallyCount
      rewardTipCount = GAME_REWARD_TIP_COUNT * rewardGrantedSequentiallyCount
      coinsCoordinator.addCoins(AddCoinsRequest(rewardCoinCount, false))
      Schedulers.io().scheduleDirect {
        localDatabase.configurationDao().insertConfigurationEntryList(
          listOf(
            ConfigurationEntryEntity(
              CHALLENGE_PAUSE_GAME_COUNT_ENTRY_ID,
              (pauseGameCount + rewardPauseGameCount).toString()
            ),
            ConfigurationEntryEntity(CHALLENGE_TIP_COUNT_ENTRY_ID, (tipCount + rewardTipCount).toString())
          )
        )
      }
    } else {
      rewardCoinCount = 0
      rewardPauseGameCount = 0
      rewardTipCount = 0
      rewardGrantedSequentiallyCount = 0
    }

    // Calculate game and day score and show game result
    val dayPointCount = dayPointCountSubject.blockingFirst()
    // Local flag based on the session's completed positions, not on the stored unlock time.
    val isDayComplete = completedGamePositionSet.size == gameListSubject.blockingFirst().size

    val surpassPercent =
      userStatisticProvider.getSurpassedPercent(
        gamePointCount,
        dayNumberSubject.blockingFirst(),
        gamePosition
      )

    gameResultInfoSubject.onNext(
      GameResultInfo(
        gamePointCount,
        dayPointCount,
        isDayComplete,
        surpassPercent,
        rewardCoinCount,
        rewardPauseGameCount,
        rewardTipCount,
        gameEndReason
      )
    )

    // Sent after the result info, so a result screen that subscribes when this event arrives gets
    // the new info replayed.
    onOpenGameResultSubject.onNext(Unit)
  }

  /**
   * The next game is the lowest position not yet completed. Example: with {0, 2} done, position 1
   * opens.
   */
  fun openNextGame() {
    val isDayComplete = completedGamePositionSet.size == gameListSubject.blockingFirst().size
    if (isDayComplete) {
      // The day is saved before the home event, and the writes run on io.
      completeDay()
      onOpenHomeSubject.onNext(Unit)
    } else {
      var nextGamePosition = 0
      while (completedGamePositionSet.contains(nextGamePosition)) nextGamePosition++
      currentGamePositionSubject.onNext(nextGamePosition)
      onOpenGameDescriptionSubject.onNext(Unit)
    }
  }

  /**
   * The day score is always saved. The complete and refresh dates are written only on the first
   * completion, so replaying a completed day does not move its unlock time.
   */
  private fun completeDay() {
    completeDayDisposable = Completable
      .fromRunnable {
        val isChallengeCompleteDateTimeAbsent = localDatabase.configurationDao()
          .getConfigurationEntry(CHALLENGE_DAY_COMPLETE_DATE_TIME_ENTRY_ID)
          .orNull()?.value?.let { isoDateTimeFormatter.parseDateTime(it) } == null
        val dayNumber = dayNumberSubject.blockingFirst()
        val todayDateTime = DateTime.now().withTimeAtStartOfDay()

        // This reads the live sum of per-game scores, which can still lag the last game's write.
        val dayPointCount = dayPointCountSubject.blockingFirst()

        localDatabase.runInTransaction {

          // Save the day point count
          localDatabase.configurationDao().insertConfigurationEntry(
            ConfigurationEntryEntity(
              CHALLENGE_SCORE_AT_DAY_ENTRY_ID_PREFIX + dayNumber,
              dayPointCount.toString()
            )
          )

          // If complete date time has not been set yet, set complete and refresh date time
          if (isChallengeCompleteDateTimeAbsent) {
            localDatabase.configurationDao().insertConfigurationEntry(
              ConfigurationEntryEntity(
                CHALLENGE_DAY_COMPLETE_DATE_TIME_ENTRY_ID,
                isoDateTimeFormatter.print(todayDateTime)
              )
            )
            // The refresh time is the next midnight. Once both dates are stored, the date-time
            // monitor publishes it as the unlock time.
            localDatabase.configurationDao().insertConfigurationEntry(
              ConfigurationEntryEntity(
                CHALLENGE_DAY_REFRESH_DATE_TIME_ENTRY_ID,
                isoDateTimeFormatter.print(todayDateTime.plusDays(1).withTimeAtStartOfDay())
              )
            )
          }
        }
      }
      .subscribeOn(io())
      .subscribe()
  }

  /**
   * Dates the day as completed yesterday with today as refresh time, so the date-time monitor
   * moves on to the next day once no challenge is in progress.
   */
  fun startNextDay() {
    io().scheduleDirect {
      val todayDateTime = DateTime.now().withTimeAtStartOfDay()
      // Overwrites any stored dates, so the next refresh check takes the day-change branch.
      localDatabase.runInTransaction {
        localDatabase.configurationDao().insertConfigurationEntry(
          ConfigurationEntryEntity(CHALLENGE_DAY_COMPLETE_DATE_TIME_ENTRY_ID, isoDateTimeFormatter.print(todayDateTime.minusDays(1)))
        )
        localDatabase.configurationDao().insertConfigurationEntry(
          ConfigurationEntryEntity(CHALLENGE_DAY_REFRESH_DATE_TIME_ENTRY_ID, isoDateTimeFormatter.print(todayDateTime))
        )
      }
    }
  }

  /**
   * The position is removed from the completed set, so the replay must be finished again. Its
   * stored score is replaced when completeGame runs.
   */
  fun restartGame() {
    val gamePosition = currentGamePositionSubject.blockingFirst()
    completedGamePositionSet.remove(gamePosition)
    onOpenGameSubject.onNext(Unit)
  }

  /**
   * Returns false without changes at zero. The subject is lowered at once so a second call sees
   * the new count, and the stored value follows on io.
   */
  fun spendPauseGameBonus() : Boolean {
    val pauseCount = pauseGameCountSubject.blockingFirst()
    if (pauseCount == 0) return false

    pauseGameCountSubject.onNext(pauseCount - 1)
    Schedulers.io().scheduleDirect {
      localDatabase.configurationDao().insertConfigurationEntry(
        ConfigurationEntryEntity(CHALLENGE_PAUSE_GAME_COUNT_ENTRY_ID, (pauseCount - 1).toString())
      )
    }
    return true
  }

  /**
   * Same rules as spendPauseGameBonus, applied to tips.
   */
  fun spendTipBonus() : Boolean {
    val tipCount = tipCountSubject.blockingFirst()
    if (tipCount == 0) return false

    tipCountSubject.onNext(tipCount - 1)
    Schedulers.io().scheduleDirect {
      localDatabase.configurationDao().insertConfigurationEntry(
        ConfigurationEntryEntity(CHALLENGE_TIP_COUNT_ENTRY_ID, (tipCount - 1).toString())
      )
    }
    return true
  }

  /**
   * The candidates are the regular and alternative lists of every day except the entry at
   * dayNumber − 1. Example: with 5 days, that gives 8 lists.
   */
  fun shuffleGames() {
    val dayNumber = dayNumberSubject.blockingFirst()
    val games = challengeConfigProvider.challengeConfig.dayList
      .filterIndexed { index, _ -> index != dayNumber - 1 } // skip the current day
      .flatMap { listOf(it.regularGameList, it.alternativeGameList) }
      .shuffled()

    // Ticks start after 300 ms. Ticks 0 to size − 1 show one candidate each, and the extra tick
    // ends the shuffle. Example: 8 lists take 9 ticks, about 2.7 seconds.
    val shuffleAnimationInterval = 300L
    val shuffleAnimationObservable = Observable
      .interval(shuffleAnimationInterval, shuffleAnimationInterval, TimeUnit.MILLISECONDS)
      .take(games.size + 1L)
    shuffleDisposable = shuffleAnimationObservable.subscribe {
      if (it.toInt() < games.size) {
        // The candidate is pushed before the flag, so the game list already holds it when
        // shuffling turns on.
        shuffledGameListSubject.onNext(games[it.toInt()])
        shufflingSubject.onNext(true)
      }
      if (it == games.size.toLong()) {
        // Once shuffling ends, the game list falls back to the current day's alternative list,
        // because the altered flag is set below.
        shufflingSubject.onNext(false)
      }
    }

    // Set in the subject right away and persisted on io, so the choice outlives the animation.
    gameListAlteredSubject.onNext(true)
    Schedulers.io().scheduleDirect {
      localDatabase.configurationDao()
        .insertConfigurationEntry(
          ConfigurationEntryEntity(CHALLENGE_GAME_LIST_ALTERED_ENTRY_ID, true.toString())
        )
    }
  }

  /**
   * With no challenge in progress, the date-time monitor may move to the next day.
   */
  fun onChallengeClosed() {
    challengeInProgressSubject.onNext(false)
  }

}
