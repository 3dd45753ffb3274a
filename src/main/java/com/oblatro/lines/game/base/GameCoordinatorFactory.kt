/*
 * Builds a GameCoordinator for one game type by combining that game's DAO, catalog provider and
 * tips flag with collaborators shared by every game. The per-game parts are looked up by type on
 * each call, while the shared ones are the same injected objects handed to every coordinator this
 * factory creates. The factory keeps no other state.
 */
package com.oblatro.lines.game.base

import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider
import com.oblatro.lines.purchase.CoinShopDialogRequestCoordinator
import com.oblatro.lines.rateapp.RateAppRequestCoordinator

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
    private val gameDescriptionProvider: GameDescriptionProvider
) {

    /**
     * Returns a new coordinator on every call rather than a cached one. tipsSupported comes from
     * the GameType-keyed GameDescription, and both that lookup and gameDaoProvider.get use
     * Map.getValue, so an unbound type throws NoSuchElementException before any coordinator is
     * built.
     */
    operator fun get(gameType: GameType): GameCoordinator {
        return GameCoordinator(
            gameType = gameType,
            tipsSupported = gameDescriptionProvider.get(gameType).tipsSupported,
            gameDao = gameDaoProvider.get(gameType),
            gameCatalogProvider = gameCatalogProviderProvider.get(gameType),
            analytics = analytics,
            adCoordinator = adCoordinator,
            featureAccessCoordinator = featureAccessCoordinator,
            puzzleFeedbackCoordinator = puzzleFeedbackCoordinator,
            coinsCoordinator = coinsCoordinator,
            gameDiscountDialogRequester = gameDiscountDialogRequester,
            gameSuggestionDialogRequester = gameSuggestionDialogRequester,
            openCoinShopDialogRequestCoordinator = openCoinShopDialogRequestCoordinator,
            purchaseGameDialogRequester = purchaseGameDialogRequester,
            rateAppRequestCoordinator = rateAppRequestCoordinator
        )
    }
}
