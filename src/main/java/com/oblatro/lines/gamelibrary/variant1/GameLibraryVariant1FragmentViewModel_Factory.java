/*
 * Builds GameLibraryVariant1FragmentViewModel instances for Dagger. The factory holds one provider
 * for each constructor dependency. On each get() it pulls a value from every provider and passes
 * them to newInstance. The two create overloads differ only in the provider type they accept:
 * javax.inject providers are wrapped by Providers.asDaggerProvider, so the fields always hold the
 * dagger.internal type.
 */
package com.oblatro.lines.gamelibrary.variant1;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.gamelibrary.GameLibraryItemListProvider;
import com.oblatro.lines.shop.CoinShopDialogRequestCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GameLibraryVariant1FragmentViewModel_Factory implements Factory<GameLibraryVariant1FragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<GameLibraryItemListProvider> gameLibraryItemListProvider;

  private final Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider;

  public GameLibraryVariant1FragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<GameLibraryItemListProvider> gameLibraryItemListProvider,
      Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.gameLibraryItemListProvider = gameLibraryItemListProvider;
    this.openCoinShopDialogRequestCoordinatorProvider = openCoinShopDialogRequestCoordinatorProvider;
  }

  @Override
  public GameLibraryVariant1FragmentViewModel get() {
    // The argument order is analytics, then the item list provider, then the coin shop
    // coordinator, matching the view model constructor. Every get() builds a new view model and
    // queries all three providers again, so the providers' scopes decide whether dependencies are
    // shared between instances.
    return newInstance(analyticsProvider.get(), gameLibraryItemListProvider.get(), openCoinShopDialogRequestCoordinatorProvider.get());
  }

  public static GameLibraryVariant1FragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<GameLibraryItemListProvider> gameLibraryItemListProvider,
      javax.inject.Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider) {
    return new GameLibraryVariant1FragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(gameLibraryItemListProvider), Providers.asDaggerProvider(openCoinShopDialogRequestCoordinatorProvider));
  }

  public static GameLibraryVariant1FragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<GameLibraryItemListProvider> gameLibraryItemListProvider,
      Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider) {
    return new GameLibraryVariant1FragmentViewModel_Factory(analyticsProvider, gameLibraryItemListProvider, openCoinShopDialogRequestCoordinatorProvider);
  }

  /**
   * Constructs the view model directly, with no providers involved, for callers that already hold
   * the three dependencies.
   */
  public static GameLibraryVariant1FragmentViewModel newInstance(Analytics analytics,
      GameLibraryItemListProvider gameLibraryItemListProvider,
      CoinShopDialogRequestCoordinator openCoinShopDialogRequestCoordinator) {
    return new GameLibraryVariant1FragmentViewModel(analytics, gameLibraryItemListProvider, openCoinShopDialogRequestCoordinator);
  }
}
