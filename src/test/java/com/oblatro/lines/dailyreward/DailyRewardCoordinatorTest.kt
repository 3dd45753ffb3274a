/*
 * Tests DailyRewardCoordinator directly on a real LocalDatabase, with the coins and ad
 * coordinators it needs built by hand from shared dependencies. The coins coordinator must be
 * started and its count stored before the daily reward coordinator starts, because claims credit
 * through it. A second coordinator is then started on the same database, showing that the claimed
 * count and the dialog-shown date persist across restarts within one day.
 */
package com.oblatro.lines.dailyreward

import android.app.Application
import com.google.gson.Gson
import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.awaitUntil
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.offMainThread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The daily-reward dialog is offered once a day, and claiming credits that day's coins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DailyRewardCoordinatorTest {

    /**
     * Every coordinator below shares this one database, so what one writes, the others and a
     * restarted coordinator can read.
     */
    private val application = RuntimeEnvironment.getApplication()
    private val localDatabase = LocalDatabaseModule.provideLocalDatabase(application)
    private val analytics = Analytics(application)
    private val featureAccessCoordinator = FeatureAccessCoordinator(localDatabase)
    private val remoteConfig = RemoteConfig().apply { init() }
    private val coinsCoordinator = CoinsCoordinator(localDatabase, analytics, remoteConfig, Gson(), featureAccessCoordinator)
    private val adCoordinator = AdCoordinator(analytics, localDatabase, featureAccessCoordinator, remoteConfig)

    private fun storedEntry(id: String) =
        offMainThread { localDatabase.configurationDao().getConfigurationEntry(id).orNull()?.value }

    private fun startDailyRewardCoordinator() =
        DailyRewardCoordinator(localDatabase, coinsCoordinator, adCoordinator).apply { init() }

    @Test
    fun offeredOnceADayAndCreditsTheDaysReward() {
        coinsCoordinator.init()
        // The coin count entry must exist before any reward is credited.
        awaitUntil { storedEntry("coin_count") != null }
        val dailyRewardCoordinator = startDailyRewardCoordinator()
        // The reward list loads asynchronously, and its first emission may be empty.
        awaitUntil { dailyRewardCoordinator.dailyRewardListObservable.blockingFirst().isNotEmpty() }

        // Subscribed before the requests, so every emission is recorded.
        val shown = dailyRewardCoordinator.onShowDailyRewardDialogObservable.test()
        dailyRewardCoordinator.requestRewardDialog()
        dailyRewardCoordinator.requestRewardDialog()
        // Two requests on the same day yield only one dialog.
        shown.assertValueCount(1)

        dailyRewardCoordinator.claimReward()
        // Day 1's reward is 50.
        assertEquals(50, coinsCoordinator.getCoinCount())
        // The count read from the database at start may land after the claim; the claim's write follows it.
        awaitUntil { dailyRewardCoordinator.currentRewardDayNumber == 2 }

        // After a restart on the same day the dialog is not offered again; the next claim pays day 2.
        awaitUntil { storedEntry("daily_reward_claimed_count") == "1" && storedEntry("daily_reward_dialog_shown_date") != null }
        val restarted = startDailyRewardCoordinator()
        awaitUntil { restarted.currentRewardDayNumber == 2 }
        // Gives the restarted coordinator's other startup reads time to finish before the dialog
        // is requested.
        Thread.sleep(200)
        val shownAfterRestart = restarted.onShowDailyRewardDialogObservable.test()
        restarted.requestRewardDialog()
        // The stored shown date keeps the dialog from being offered again that day.
        shownAfterRestart.assertNoValues()
        restarted.claimReward()
        // Day 2 adds 100, taking the balance from 50 to 150.
        assertEquals(150, coinsCoordinator.getCoinCount())
        awaitUntil { storedEntry("daily_reward_claimed_count") == "2" && storedEntry("coin_count") == "150" }
        // Closed only after both writes are confirmed in the database.
        localDatabase.close()
    }
}
