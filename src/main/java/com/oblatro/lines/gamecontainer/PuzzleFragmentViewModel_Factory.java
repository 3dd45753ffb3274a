/*
 * Builds PuzzleFragmentViewModel instances for Dagger from fifteen dependencies. The constructor
 * stores one provider per dependency without resolving any of them. get resolves all fifteen, in
 * the order the view model constructor expects, and passes them to newInstance, which calls that
 * constructor, so each get produces a new view model. Two static create overloads build the
 * factory: one takes Dagger providers as they are, and the other adapts javax.inject providers
 * first. Because every dependency type is distinct, a parameter placed out of order fails to
 * compile rather than silently swapping values.
 */
package com.oblatro.lines.gamecontainer;

import android.content.Context;

import com.oblatro.lines.ads.AdCoordinator;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;
import com.oblatro.lines.game.base.GameCatalogProviderProvider;
import com.oblatro.lines.game.base.GameDescriptionProvider;
import com.oblatro.lines.gamedao.GameDaoProvider;
import com.oblatro.lines.purchase.PurchaseCoordinator;
import com.oblatro.lines.game.base.PuzzleFeedbackCoordinator;
import com.oblatro.lines.shop.CoinShopDialogRequestCoordinator;
import com.oblatro.lines.utils.DialogFragmentWatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PuzzleFragmentViewModel_Factory implements Factory<PuzzleFragmentViewModel> {
  /**
   * Supplies the Android Context handed to the view model; which Context is bound is decided by
   * the component, not here.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the Analytics instance; like every field here, it is final and set once by the
   * constructor.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdCoordinator> adCoordinatorProvider;

  /**
   * Despite the name, this is a Provider of GameDaoProvider; get yields the GameDaoProvider object
   * itself, which the view model receives as its gameDao argument.
   */
  private final Provider<GameDaoProvider> gameDaoProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<PurchaseCoordinator> purchaseCoordinatorProvider;

  /**
   * Likewise a Provider of GameCoordinatorProvider, passed on as the gameCoordinator argument.
   */
  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  /**
   * FeatureAccessCoordinator is one of four dependency types also required by
   * PremiumLevelUnlockDialogFragmentViewModel_Factory, together with AdCoordinator,
   * GameDaoProvider and GameCoordinatorProvider.
   */
  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  /**
   * Supplies the GameSuggestionDialogRequester, a type from this package rather than an imported
   * one.
   */
  private final Provider<GameSuggestionDialogRequester> gameSuggestionDialogRequesterProvider;

  private final Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider;

  /**
   * A Provider of GameCatalogProviderProvider, passed on as gameCatalogProvider; the next field
   * follows the same pattern for GameDescriptionProvider.
   */
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  /**
   * Supplies the DialogFragmentWatcher from the utils package.
   */
  private final Provider<DialogFragmentWatcher> dialogFragmentWatcherProvider;

  /**
   * Holds a Provider of CoinShopDialogRequestCoordinator; the open prefix appears only in the
   * field and parameter names, not in the type.
   */
  private final Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider;

  /**
   * Supplies RemoteConfig, the last constructor argument.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Parameters arrive in the same order as the view model constructor's. Each is stored unchanged
   * and none is called here, so building the factory does no dependency work.
   */
  public PuzzleFragmentViewModel_Factory(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider, Provider<AdCoordinator> adCoordinatorProvider,
      Provider<GameDaoProvider> gameDaoProvider, Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameSuggestionDialogRequester> gameSuggestionDialogRequesterProvider,
      Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<DialogFragmentWatcher> dialogFragmentWatcherProvider,
      Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.adCoordinatorProvider = adCoordinatorProvider;
    this.gameDaoProvider = gameDaoProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.purchaseCoordinatorProvider = purchaseCoordinatorProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.gameSuggestionDialogRequesterProvider = gameSuggestionDialogRequesterProvider;
    this.puzzleFeedbackCoordinatorProvider = puzzleFeedbackCoordinatorProvider;
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
    this.dialogFragmentWatcherProvider = dialogFragmentWatcherProvider;
    this.openCoinShopDialogRequestCoordinatorProvider = openCoinShopDialogRequestCoordinatorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public PuzzleFragmentViewModel get() {
    // Each provider's get runs once per call, left to right in this list, and the results go
    // straight to newInstance. An exception from any provider propagates before the view model
    // constructor runs.
    return newInstance(contextProvider.get(), analyticsProvider.get(), adCoordinatorProvider.get(), gameDaoProvider.get(), coinsCoordinatorProvider.get(), purchaseCoordinatorProvider.get(), gameCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), gameSuggestionDialogRequesterProvider.get(), puzzleFeedbackCoordinatorProvider.get(), gameCatalogProviderProvider.get(), gameDescriptionProvider.get(), dialogFragmentWatcherProvider.get(), openCoinShopDialogRequestCoordinatorProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Adapts every javax.inject provider with Providers.asDaggerProvider, then delegates to the
   * constructor; the argument order must stay aligned with the constructor's.
   */
  public static PuzzleFragmentViewModel_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<AdCoordinator> adCoordinatorProvider,
      javax.inject.Provider<GameDaoProvider> gameDaoProvider,
      javax.inject.Provider<CoinsCoordinator> coinsCoordinatorProvider,
      javax.inject.Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      javax.inject.Provider<GameCoordinatorProvider> gameCoordinatorProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      javax.inject.Provider<GameSuggestionDialogRequester> gameSuggestionDialogRequesterProvider,
      javax.inject.Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider,
      javax.inject.Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      javax.inject.Provider<GameDescriptionProvider> gameDescriptionProvider,
      javax.inject.Provider<DialogFragmentWatcher> dialogFragmentWatcherProvider,
      javax.inject.Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    return new PuzzleFragmentViewModel_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(adCoordinatorProvider), Providers.asDaggerProvider(gameDaoProvider), Providers.asDaggerProvider(coinsCoordinatorProvider), Providers.asDaggerProvider(purchaseCoordinatorProvider), Providers.asDaggerProvider(gameCoordinatorProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider), Providers.asDaggerProvider(gameSuggestionDialogRequesterProvider), Providers.asDaggerProvider(puzzleFeedbackCoordinatorProvider), Providers.asDaggerProvider(gameCatalogProviderProvider), Providers.asDaggerProvider(gameDescriptionProvider), Providers.asDaggerProvider(dialogFragmentWatcherProvider), Providers.asDaggerProvider(openCoinShopDialogRequestCoordinatorProvider), Providers.asDaggerProvider(remoteConfigProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; passes them through unchanged.
   */
  public static PuzzleFragmentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider, Provider<AdCoordinator> adCoordinatorProvider,
      Provider<GameDaoProvider> gameDaoProvider, Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameSuggestionDialogRequester> gameSuggestionDialogRequesterProvider,
      Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<DialogFragmentWatcher> dialogFragmentWatcherProvider,
      Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new PuzzleFragmentViewModel_Factory(contextProvider, analyticsProvider, adCoordinatorProvider, gameDaoProvider, coinsCoordinatorProvider, purchaseCoordinatorProvider, gameCoordinatorProvider, featureAccessCoordinatorProvider, gameSuggestionDialogRequesterProvider, puzzleFeedbackCoordinatorProvider, gameCatalogProviderProvider, gameDescriptionProvider, dialogFragmentWatcherProvider, openCoinShopDialogRequestCoordinatorProvider, remoteConfigProvider);
  }

  /**
   * Creates the view model directly from resolved dependencies, skipping providers. get relies on
   * this method, and callers may use it to build a PuzzleFragmentViewModel with dependencies of
   * their own choosing.
   */
  public static PuzzleFragmentViewModel newInstance(Context context, Analytics analytics,
      AdCoordinator adCoordinator, GameDaoProvider gameDao, CoinsCoordinator coinsCoordinator,
      PurchaseCoordinator purchaseCoordinator, GameCoordinatorProvider gameCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator,
      GameSuggestionDialogRequester gameSuggestionDialogRequester,
      PuzzleFeedbackCoordinator puzzleFeedbackCoordinator,
      GameCatalogProviderProvider gameCatalogProvider, GameDescriptionProvider gameDescription,
      DialogFragmentWatcher dialogFragmentWatcher,
      CoinShopDialogRequestCoordinator openCoinShopDialogRequestCoordinator,
      RemoteConfig remoteConfig) {
    // Passes the arguments unchanged in constructor order. No null checks are made here, so a null
    // dependency reaches the view model as it is.
    return new PuzzleFragmentViewModel(context, analytics, adCoordinator, gameDao, coinsCoordinator, purchaseCoordinator, gameCoordinator, featureAccessCoordinator, gameSuggestionDialogRequester, puzzleFeedbackCoordinator, gameCatalogProvider, gameDescription, dialogFragmentWatcher, openCoinShopDialogRequestCoordinator, remoteConfig);
  }
}
