/*
 * Tests game purchases with coins on a real database with coin, analytics, feature-access and
 * remote-config objects. A second GameAccessCoordinator on the same database stands for a restart,
 * so persistence is checked through the stored unlocked_games_list entry. The first test checks
 * that a purchase needs enough coins, takes the price and persists. The second checks that a
 * purchase made before the coordinator has loaded its stored list still keeps the games that list
 * held. Database reads go through offMainThread, and awaitUntil polls each asynchronous write
 * until it lands.
 */
package com.oblatro.lines.featureaccess

import android.app.Application
import com.google.gson.Gson
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.awaitUntil
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.game.GameType
import com.oblatro.lines.offMainThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A locked game is bought with coins at the price CoinsCoordinator gives it, and stays unlocked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameAccessCoordinatorTest {

    /**
     * The fields are built per test instance, so each test gets its own coordinators on a database
     * the module opens.
     */
    private val application = RuntimeEnvironment.getApplication()
    private val localDatabase = LocalDatabaseModule.provideLocalDatabase(application)
    private val analytics = Analytics(application)
    private val featureAccessCoordinator = FeatureAccessCoordinator(localDatabase)
    private val remoteConfig = RemoteConfig().apply { init() }

    /**
     * Reads the current set of unlocked games.
     */
    private fun unlockedGames(gameAccessCoordinator: GameAccessCoordinator) =
        gameAccessCoordinator.getUnlockedGamesObservable().blockingFirst()

    @Test
    fun buyingAGameTakesItsPriceOnlyWhenTheCoinsSuffice() {
        val coinsCoordinator = CoinsCoordinator(localDatabase, analytics, remoteConfig, Gson(), featureAccessCoordinator)
            .apply { init() }
        // Waits until the coins coordinator has stored a coin count, read off the main thread,
        // before anything adds or spends coins.
        awaitUntil { offMainThread { localDatabase.configurationDao().getConfigurationEntry("coin_count").isPresent } }
        val gameAccessCoordinator = GameAccessCoordinator(localDatabase, coinsCoordinator, analytics, featureAccessCoordinator)
            .apply { init() }
        // Once the prices are read, the games priced 0 are unlocked and the priced ones are not.
        awaitUntil { GameType.LINES_2 in unlockedGames(gameAccessCoordinator) }
        val price = coinsCoordinator.getGamePrice(GameType.CLASSIC_LINES)
        // CLASSIC_LINES is expected to cost 500.
        assertEquals(500, price)
        assertFalse(GameType.CLASSIC_LINES in unlockedGames(gameAccessCoordinator))

        // 499 coins, one short: the purchase must refuse and leave the count untouched.
        coinsCoordinator.addCoins(price - 1)
        assertEquals(PurchaseGameResult.NOT_ENOUGH_COINS, gameAccessCoordinator.purchaseGame(GameType.CLASSIC_LINES, BuyGameSource.GAME_LOCKED_POPUP))
        assertEquals(price - 1, coinsCoordinator.getCoinCount())
        assertFalse(GameType.CLASSIC_LINES in unlockedGames(gameAccessCoordinator))

        // 499 + 101 = 600, and buying at 500 leaves 100.
        coinsCoordinator.addCoins(101)
        assertEquals(PurchaseGameResult.BOUGHT, gameAccessCoordinator.purchaseGame(GameType.CLASSIC_LINES, BuyGameSource.GAME_LOCKED_POPUP))
        assertEquals(100, coinsCoordinator.getCoinCount())
        assertTrue(GameType.CLASSIC_LINES in unlockedGames(gameAccessCoordinator))

        // After a restart the bought game is still unlocked.
        awaitUntil {
            // A missing entry becomes an empty string, so contains stays false and polling goes on
            // until the list is written.
            offMainThread { localDatabase.configurationDao().getConfigurationEntry("unlocked_games_list").orNull()?.value }
                .orEmpty().contains("CLASSIC_LINES")
        }
        // The same coins coordinator is reused, so only the game-access state is rebuilt from the
        // stored list.
        val restarted = GameAccessCoordinator(localDatabase, coinsCoordinator, analytics, featureAccessCoordinator)
            .apply { init() }
        awaitUntil { GameType.CLASSIC_LINES in unlockedGames(restarted) }
        // Only free and bought games come back, so SEQUENCE stays locked.
        assertFalse(GameType.SEQUENCE in unlockedGames(restarted))
        localDatabase.close()
    }

    @Test
    fun aGameBoughtBeforeTheStoredListLoadsKeepsTheGamesUnlockedBefore() {
        val coinsCoordinator = CoinsCoordinator(localDatabase, analytics, remoteConfig, Gson(), featureAccessCoordinator)
            .apply { init() }
        awaitUntil { offMainThread { localDatabase.configurationDao().getConfigurationEntry("coin_count").isPresent } }
        // Waits for the game prices, so the purchase below has a price to charge.
        awaitUntil { coinsCoordinator.getGamePricesConfigFetchedObservable().blockingFirst() }
        offMainThread {
            // Writes a stored list holding SEQUENCE, as an earlier session would have.
            localDatabase.configurationDao().insertConfigurationEntry(ConfigurationEntryEntity("unlocked_games_list", "SEQUENCE"))
        }
        // The purchase comes before the stored list is loaded.
        val gameAccessCoordinator = GameAccessCoordinator(localDatabase, coinsCoordinator, analytics, featureAccessCoordinator)
        // Exactly the price, so the purchase succeeds with 0 left.
        coinsCoordinator.addCoins(500)
        assertEquals(PurchaseGameResult.BOUGHT, gameAccessCoordinator.purchaseGame(GameType.CLASSIC_LINES, BuyGameSource.GAME_LOCKED_POPUP))

        // After a restart both the bought game and the one unlocked before are unlocked.
        awaitUntil {
            offMainThread { localDatabase.configurationDao().getConfigurationEntry("unlocked_games_list").orNull()?.value }
                .orEmpty().contains("CLASSIC_LINES")
        }
        val restarted = GameAccessCoordinator(localDatabase, coinsCoordinator, analytics, featureAccessCoordinator)
            .apply { init() }
        awaitUntil { GameType.CLASSIC_LINES in unlockedGames(restarted) }
        // The stored SEQUENCE must survive the write, so the saved list has to hold both games
        // rather than only the new purchase.
        assertTrue(GameType.SEQUENCE in unlockedGames(restarted))
        localDatabase.close()
    }
}
