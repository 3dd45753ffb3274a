/*
 * Dagger factory for GameContainerFragmentViewModel that holds three providers and calls them only
 * when get() is invoked. The factory keeps no instances of its own, so the ad, game coordinator
 * and description dependencies are resolved again on each get(). Whether they are shared objects
 * depends on how each provider is bound.
 */
package com.oblatro.lines.gamecontainer;

import com.oblatro.lines.ads.AdCoordinator;
import com.oblatro.lines.game.base.GameDescriptionProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GameContainerFragmentViewModel_Factory implements Factory<GameContainerFragmentViewModel> {
  private final Provider<AdCoordinator> adCoordinatorProvider;

  /**
   * Supplies the GameCoordinatorProvider object itself, so the view model receives that object
   * rather than any GameCoordinator.
   */
  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  public GameContainerFragmentViewModel_Factory(Provider<AdCoordinator> adCoordinatorProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    this.adCoordinatorProvider = adCoordinatorProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
  }

  @Override
  public GameContainerFragmentViewModel get() {
    // Arguments are evaluated left to right, so the ad provider runs before the other two. The
    // order here must match the newInstance parameter list.
    return newInstance(adCoordinatorProvider.get(), gameCoordinatorProvider.get(), gameDescriptionProvider.get());
  }

  /**
   * javax.inject overload: wraps each provider with Providers.asDaggerProvider and then uses the
   * same constructor as the other overload.
   */
  public static GameContainerFragmentViewModel_Factory create(
      javax.inject.Provider<AdCoordinator> adCoordinatorProvider,
      javax.inject.Provider<GameCoordinatorProvider> gameCoordinatorProvider,
      javax.inject.Provider<GameDescriptionProvider> gameDescriptionProvider) {
    return new GameContainerFragmentViewModel_Factory(Providers.asDaggerProvider(adCoordinatorProvider), Providers.asDaggerProvider(gameCoordinatorProvider), Providers.asDaggerProvider(gameDescriptionProvider));
  }

  public static GameContainerFragmentViewModel_Factory create(
      Provider<AdCoordinator> adCoordinatorProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    return new GameContainerFragmentViewModel_Factory(adCoordinatorProvider, gameCoordinatorProvider, gameDescriptionProvider);
  }

  public static GameContainerFragmentViewModel newInstance(AdCoordinator adCoordinator,
      GameCoordinatorProvider gameCoordinatorProvider,
      GameDescriptionProvider gameDescriptionProvider) {
    return new GameContainerFragmentViewModel(adCoordinator, gameCoordinatorProvider, gameDescriptionProvider);
  }
}
