/*
 * Builds LibraryFragmentViewModel for dependency injection from seven providers kept in final
 * fields. Each get() resolves every provider and hands the results to newInstance, which calls the
 * constructor with the same argument order. The order is analytics, remote config, coins, game
 * access, coin shop dialog, initialized game set and game description. create() wraps a set of
 * providers in a new factory, and newInstance lets callers that already hold the dependencies
 * build the view model directly.
 */
package com.oblatro.lines.home;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.featureaccess.GameAccessCoordinator;
import com.oblatro.lines.game.InitializedGameSetProvider;
import com.oblatro.lines.game.base.GameDescriptionProvider;
import com.oblatro.lines.purchase.CoinShopDialogRequestCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryFragmentViewModel_Factory implements Factory<LibraryFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  /**
   * Supplies the CoinShopDialogRequestCoordinator that becomes the fifth constructor argument.
   */
  private final Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider;

  /**
   * A Provider of InitializedGameSetProvider, so calling get() on it yields that provider object
   * itself, which the view model receives as its sixth argument.
   */
  private final Provider<InitializedGameSetProvider> initializedGameSetProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  /**
   * Stores the seven providers without calling them, so building the factory creates none of the
   * dependencies.
   */
  public LibraryFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<InitializedGameSetProvider> initializedGameSetProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
    this.openCoinShopDialogRequestCoordinatorProvider = openCoinShopDialogRequestCoordinatorProvider;
    this.initializedGameSetProvider = initializedGameSetProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
  }

  @Override
  public LibraryFragmentViewModel get() {
    // Resolves all seven providers on each call, left to right, then builds a new view model. If
    // one provider throws, the providers after it are never queried.
    return newInstance(analyticsProvider.get(), remoteConfigProvider.get(), coinsCoordinatorProvider.get(), gameAccessCoordinatorProvider.get(), openCoinShopDialogRequestCoordinatorProvider.get(), initializedGameSetProvider.get(), gameDescriptionProvider.get());
  }

  /**
   * Returns a new factory on every call; no instance is shared here, because each factory holds
   * its own providers.
   */
  public static LibraryFragmentViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<InitializedGameSetProvider> initializedGameSetProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    return new LibraryFragmentViewModel_Factory(analyticsProvider, remoteConfigProvider, coinsCoordinatorProvider, gameAccessCoordinatorProvider, openCoinShopDialogRequestCoordinatorProvider, initializedGameSetProvider, gameDescriptionProvider);
  }

  /**
   * Static and free of checks: it passes its arguments to the constructor in the same order it
   * receives them, nulls included.
   */
  public static LibraryFragmentViewModel newInstance(Analytics analytics, RemoteConfig remoteConfig,
      CoinsCoordinator coinsCoordinator, GameAccessCoordinator gameAccessCoordinator,
      CoinShopDialogRequestCoordinator openCoinShopDialogRequestCoordinator,
      InitializedGameSetProvider initializedGameSetProvider,
      GameDescriptionProvider gameDescriptionProvider) {
    return new LibraryFragmentViewModel(analytics, remoteConfig, coinsCoordinator, gameAccessCoordinator, openCoinShopDialogRequestCoordinator, initializedGameSetProvider, gameDescriptionProvider);
  }
}
