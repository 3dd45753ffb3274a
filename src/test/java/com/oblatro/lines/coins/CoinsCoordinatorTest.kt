/*
 * Tests CoinsCoordinator against a real LocalDatabase under Robolectric. It checks that spending
 * never takes more than the balance, and that coins added while the stored balance is still
 * loading are added to it. Each test builds its coordinator through startCoinsCoordinator, which
 * calls init first. The persisted balance is read through offMainThread, because Room refuses
 * queries on the main thread. The second test holds io work on a TestScheduler so that both adds
 * are made before the load runs, and it checks the new and the legacy coordinator side by side.
 */
package com.oblatro.lines.coins

import android.app.Application
import com.google.gson.Gson
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.awaitUntil
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.offMainThread
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Hints, skips and unlocks spend coins through CoinsCoordinator, which keeps the balance in LocalDatabase. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoinsCoordinatorTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own database
     * handle and RemoteConfig.
     */
    private val application = RuntimeEnvironment.getApplication()
    private val localDatabase = LocalDatabaseModule.provideLocalDatabase(application)
    private val remoteConfig = RemoteConfig().apply { init() }

    private fun startCoinsCoordinator() = CoinsCoordinator(
        localDatabase, Analytics(application), remoteConfig, Gson(), FeatureAccessCoordinator(localDatabase)
    ).apply { init() }

    /**
     * Returns the stored "coin_count" text, or null while no entry exists. awaitUntil polls it
     * because the coordinator writes the count asynchronously.
     */
    private fun storedCoinCount() =
        offMainThread { localDatabase.configurationDao().getConfigurationEntry("coin_count").orNull()?.value }

    @Test
    fun spendsNoMoreThanTheBalance() {
        val coinsCoordinator = startCoinsCoordinator()
        // The first run credits the initial coins once.
        awaitUntil { storedCoinCount() == Coins.INITIAL.toString() }

        coinsCoordinator.addCoins(150)
        awaitUntil { storedCoinCount() == "150" }
        // Spending Coins.TIP from 150 must leave 50, as the next line asserts. A second TIP is
        // then more than 50 and is refused.
        assertTrue(coinsCoordinator.spendCoins(Coins.TIP))
        assertEquals(50, coinsCoordinator.getCoinCount())
        // A hint costing more than the balance is refused and takes nothing.
        assertFalse(coinsCoordinator.spendCoins(Coins.TIP))
        assertEquals(50, coinsCoordinator.getCoinCount())
        // Spending exactly the whole balance is allowed and leaves 0, so only amounts above the
        // balance are refused.
        assertTrue(coinsCoordinator.spendCoins(50))
        assertEquals(0, coinsCoordinator.getCoinCount())
        localDatabase.close()
    }

    @Test
    fun coinsAddedWhileTheStoredBalanceLoadsAddToIt() {
        // Seeds the database so that init finds the initial coins already credited and a stored
        // balance of 40.
        offMainThread {
            localDatabase.configurationDao().insertConfigurationEntry(ConfigurationEntryEntity("initial_coins_added", "true"))
            localDatabase.configurationDao().insertConfigurationEntry(ConfigurationEntryEntity("coin_count", "40"))
        }
        // The stored balance loads on an io scheduler held until the coins have been added.
        val io = TestScheduler()
        // Every io scheduling goes to the TestScheduler, so no io-scheduled load runs until
        // triggerActions is called.
        RxJavaPlugins.setIoSchedulerHandler { io }
        try {
            val coinsCoordinator = startCoinsCoordinator()
            // The original screens' coordinator, which keeps the same stored balance.
            val legacyCoinsCoordinator = com.oblatro.lines.CoinsCoordinator(localDatabase, com.oblatro.lines.Analytics()).apply { init() }
            // The adds run on their own threads so that the test thread stays free to trigger the
            // io work, even if an add waits for the load. join(300) gives each thread up to 300 ms
            // before the load is released.
            val adding = listOf(Thread { coinsCoordinator.addCoins(10) }, Thread { legacyCoinsCoordinator.addCoins(10) })
            adding.forEach { it.start() }
            adding.forEach { it.join(300) }
            // Runs the held io actions on an executor thread, because they may touch Room, which
            // refuses the main thread.
            offMainThread { io.triggerActions() }
            adding.forEach { it.join() }
            // Each coordinator ends at 50: the 40 it loaded plus its own add of 10. The other
            // coordinator's add does not count toward it.
            assertEquals(50, coinsCoordinator.getCoinCount())
            assertEquals(50, legacyCoinsCoordinator.getCoinCount())
        } finally {
            // Restores the real io scheduler in finally, even when an assertion above fails.
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
        localDatabase.close()
    }
}
