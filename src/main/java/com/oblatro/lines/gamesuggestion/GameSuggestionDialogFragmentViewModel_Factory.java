/*
 * Constructs GameSuggestionDialogFragmentViewModel from four providers: the suggestion
 * coordinator, analytics, game access and coin-shop request coordination. get() resolves all four
 * at the moment it is called and passes them to newInstance, so every call yields a new view
 * model. create only stores the providers, and newInstance is the direct constructor call.
 */
package com.oblatro.lines.gamesuggestion;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.featureaccess.GameAccessCoordinator;
import com.oblatro.lines.purchase.CoinShopDialogRequestCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSuggestionDialogFragmentViewModel_Factory implements Factory<GameSuggestionDialogFragmentViewModel> {
  private final Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  /**
   * The field is named for opening the coin shop, but it holds a CoinShopDialogRequestCoordinator
   * provider and is passed unchanged as the fourth constructor argument.
   */
  private final Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider;

  public GameSuggestionDialogFragmentViewModel_Factory(
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider) {
    this.gameSuggestionCoordinatorProvider = gameSuggestionCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
    this.openCoinShopDialogRequestCoordinatorProvider = openCoinShopDialogRequestCoordinatorProvider;
  }

  @Override
  public GameSuggestionDialogFragmentViewModel get() {
    // No instance is cached here; repeated calls build separate view models, and sharing of the
    // dependencies depends only on their providers' scopes.
    return newInstance(gameSuggestionCoordinatorProvider.get(), analyticsProvider.get(), gameAccessCoordinatorProvider.get(), openCoinShopDialogRequestCoordinatorProvider.get());
  }

  public static GameSuggestionDialogFragmentViewModel_Factory create(
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider) {
    return new GameSuggestionDialogFragmentViewModel_Factory(gameSuggestionCoordinatorProvider, analyticsProvider, gameAccessCoordinatorProvider, openCoinShopDialogRequestCoordinatorProvider);
  }

  public static GameSuggestionDialogFragmentViewModel newInstance(
      GameSuggestionCoordinator gameSuggestionCoordinator, Analytics analytics,
      GameAccessCoordinator gameAccessCoordinator,
      CoinShopDialogRequestCoordinator openCoinShopDialogRequestCoordinator) {
    return new GameSuggestionDialogFragmentViewModel(gameSuggestionCoordinator, analytics, gameAccessCoordinator, openCoinShopDialogRequestCoordinator);
  }
}
