/*
 * Builds a GameCoordinator for one game type. Three constructor inputs are chosen by the type: the
 * tips flag from the game description, the DAO and the catalog provider. Every other service is
 * the same injected singleton, handed through unchanged, so coordinators built for different games
 * share those services.
 */
package com.oblatro.lines.gamecontainer

import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.game.base.GameCatalogProviderProvider
import com.oblatro.lines.game.base.GameDescriptionProvider
import com.oblatro.lines.gamedao.GameDaoProvider
import com.oblatro.lines.game.base.PuzzleFeedbackCoordinator
import com.oblatro.lines.rateapp.RateAppRequestCoordinator
import com.oblatro.lines.shop.CoinShopDialogRequestCoordinator
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameCoordinatorFactory @Inject constructor(
    private val gameDaoProvider: GameDaoProvider,
    private val gameCatalogProviderProvider: GameCatalogProviderProvider,
    private val analytics: Analytics,
    private val adCoordinator: AdCoordinator,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
    private val puzzleFeedbackCoordinator: PuzzleFeedbackCoordinator,
    private val coinsCoordinator: CoinsCoordinator,
    private val gameDiscountDialogRequester: GameDiscountDialogRequester,
    private val gameSuggestionDialogRequester: GameSuggestionDialogRequester,
    private val openCoinShopDialogRequestCoordinator: CoinShopDialogRequestCoordinator,
    private val purchaseGameDialogRequester: PurchaseGameDialogRequester,
    private val rateAppRequestCoordinator: RateAppRequestCoordinator,
    private val gameDescriptionProvider: GameDescriptionProvider,
    private val remoteConfig: RemoteConfig
) {

    /**
     * No cache is kept: each call constructs a new coordinator, so two calls with the same
     * gameType give two separate instances. Arguments are passed by position, so their order has
     * to follow the GameCoordinator constructor.
     */
    fun get(gameType: String): GameCoordinator =
        GameCoordinator(
            gameType,
            gameDescriptionProvider.get(gameType).tipsSupported,
            gameDaoProvider.get(gameType),
            gameCatalogProviderProvider.get(gameType),
            analytics,
            adCoordinator,
            featureAccessCoordinator,
            puzzleFeedbackCoordinator,
            coinsCoordinator,
            gameDiscountDialogRequester,
            gameSuggestionDialogRequester,
            openCoinShopDialogRequestCoordinator,
            purchaseGameDialogRequester,
            rateAppRequestCoordinator,
            gameDescriptionProvider,
            remoteConfig
        )
}
