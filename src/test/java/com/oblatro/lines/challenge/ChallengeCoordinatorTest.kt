/*
 * Runs ChallengeCoordinator over a Room database with a real CoinsCoordinator. Each test reaches
 * its state either by playing games through the coordinator or by storing configuration entries
 * before init. It then polls the coordinator's observables with awaitUntil, since their values
 * change after the calls return. Time comes from Joda's clock, which one test fixes and then
 * restores, and every test closes the database at its end.
 */
package com.oblatro.lines.challenge

import android.app.Application
import com.google.gson.Gson
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.awaitUntil
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.game.base.GameDescriptionProvider
import com.oblatro.lines.offMainThread
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.format.ISODateTimeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The daily challenge: five days in a cycle, each unlocked the day after the previous one was completed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChallengeCoordinatorTest {

    private val application = RuntimeEnvironment.getApplication()
    private val localDatabase = LocalDatabaseModule.provideLocalDatabase(application)
    private val featureAccessCoordinator = FeatureAccessCoordinator(localDatabase)
    private val coinsCoordinator = CoinsCoordinator(
        localDatabase, Analytics(application), RemoteConfig().apply { init() }, Gson(), featureAccessCoordinator
    )
    /**
     * This is the start of today by Joda's current clock; the dates below are compared with it.
     */
    private val today = DateTime.now().withTimeAtStartOfDay()

    /**
     * init() is called before the coordinator is returned, so tests store their entries before
     * calling this.
     */
    private fun startChallengeCoordinator() = ChallengeCoordinator(
        localDatabase, GameDescriptionProvider(emptyMap(), emptySet()), ChallengeConfigProvider(),
        coinsCoordinator, UserStatisticProvider()
    ).apply { init() }

    private fun store(vararg entries: Pair<String, String>) = offMainThread {
        localDatabase.configurationDao().insertConfigurationEntryList(entries.map { ConfigurationEntryEntity(it.first, it.second) })
    }

    @Test
    fun completedDayScoresItsGamesAndUnlocksTheNextDayTomorrow() {
        coinsCoordinator.init()
        // Waits until the coins coordinator has stored coin_count before the challenge starts.
        awaitUntil { offMainThread { localDatabase.configurationDao().getConfigurationEntry("coin_count").isPresent } }
        val challengeCoordinator = startChallengeCoordinator()
        awaitUntil { challengeCoordinator.gameListObservable.blockingFirst().size == 3 }
        // test() records every later emission, so the results of all three games can be read at
        // once.
        val results = challengeCoordinator.gameResultInfoObservable.test()

        challengeCoordinator.startChallengeAtFirstGame()
        // Games at or above the threshold earn coins growing with the streak; a game below it ends the streak.
        for (points in listOf(1600, 1700, 900)) {
            challengeCoordinator.completeGame(points, GameEndReason.TIMEOUT)
            // The 900 game is the day's last, so no next game is opened after it.
            if (points != 900) challengeCoordinator.openNextGame()
        }
        // The distinct bonuses in order: 100, then 200 as the streak grows, then 0 for the game
        // below the threshold.
        assertEquals(listOf(100, 200, 0), results.values().map { it.bonusCoinCount }.distinct())
        // 100 + 200 + 0 = 300 coins.
        assertEquals(300, coinsCoordinator.getCoinCount())
        assertTrue(results.values().last().lastGame)
        // The day score 4200 is 1600 + 1700 + 900.
        awaitUntil { challengeCoordinator.gameResultInfoObservable.blockingFirst().dayScore == 4200 }

        // Opening the next game after the last one closes the day: its score is listed, the unlock
        // time is tomorrow's midnight and the day number stays 1.
        challengeCoordinator.openNextGame()
        awaitUntil { challengeCoordinator.scoreListObservable.blockingFirst() == listOf(4200) }
        awaitUntil { challengeCoordinator.unlockDateTimeObservable.blockingFirst().isPresent }
        assertEquals(today.plusDays(1), challengeCoordinator.unlockDateTimeObservable.blockingFirst().get())
        assertEquals(1, challengeCoordinator.dayNumberObservable.blockingFirst())
        localDatabase.close()
    }

    @Test
    fun afterTheLastDayTheCycleStartsAgainAtDayOneKeepingThePreviousScores() {
        val isoDateTimeFormatter = ISODateTimeFormat.dateTime()
        // Day 5 was completed yesterday with a refresh time of today, so the coordinator starts on
        // day 1 of a new cycle.
        store(
            "challenge_day_number" to "5",
            "challenge_day_complete_date_time" to isoDateTimeFormatter.print(today.minusDays(1)),
            "challenge_day_refresh_date_time" to isoDateTimeFormatter.print(today),
            "challenge_score_at_day_1" to "3000",
            "challenge_score_at_day_5" to "4000"
        )
        val challengeCoordinator = startChallengeCoordinator()
        // The earlier cycle's scores move to the previous list in day order.
        awaitUntil { challengeCoordinator.prevScoreListObservable.blockingFirst() == listOf(3000, 4000) }
        awaitUntil { challengeCoordinator.dayNumberObservable.blockingFirst() == 1 }
        assertEquals(emptyList<Int>(), challengeCoordinator.scoreListObservable.blockingFirst())
        assertFalse(challengeCoordinator.unlockDateTimeObservable.blockingFirst().isPresent)
        localDatabase.close()
    }

    @Test
    fun aCompletedDayPlayedAgainStillUnlocksTheNextDayAtMidnight() {
        val isoDateTimeFormatter = ISODateTimeFormat.dateTime()
        // Day 2 was completed today, and its refresh is due at tomorrow's midnight.
        store(
            "challenge_day_number" to "2",
            "challenge_day_complete_date_time" to isoDateTimeFormatter.print(today),
            "challenge_day_refresh_date_time" to isoDateTimeFormatter.print(today.plusDays(1))
        )
        val challengeCoordinator = startChallengeCoordinator()
        awaitUntil { challengeCoordinator.unlockDateTimeObservable.blockingFirst().isPresent }
        awaitUntil { challengeCoordinator.gameListObservable.blockingFirst().size == 3 }

        // A game of the finished day is played again and the challenge is closed, still today.
        challengeCoordinator.startChallengeAtFirstGame()
        challengeCoordinator.onChallengeClosed()
        // The pause gives the close time to take effect before the clock is moved.
        Thread.sleep(1000)

        // Joda's clock is fixed one minute past tomorrow's midnight. finally restores the system
        // clock even if the wait fails, so later code sees real time.
        DateTimeUtils.setCurrentMillisFixed(today.plusDays(1).plusMinutes(1).millis)
        try {
            awaitUntil { challengeCoordinator.dayNumberObservable.blockingFirst() == 3 }
        } finally {
            DateTimeUtils.setCurrentMillisSystem()
        }
        // With day 3 open, no unlock time is pending.
        assertFalse(challengeCoordinator.unlockDateTimeObservable.blockingFirst().isPresent)
        localDatabase.close()
    }
}
