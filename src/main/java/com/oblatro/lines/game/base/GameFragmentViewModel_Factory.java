/*
 * Builds GameFragmentViewModel objects for Dagger from an AdCoordinator, a GameCoordinatorProvider
 * and a GameDescriptionProvider. The constructor and create() only store those three Providers.
 * Each time get() runs, it calls them in that order and passes the results to newInstance, which
 * calls the ViewModel constructor, so each get() returns a new ViewModel.
 */
package com.oblatro.lines.game.base;

import com.oblatro.lines.ads.AdCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameFragmentViewModel_Factory implements Factory<GameFragmentViewModel> {
  private final Provider<AdCoordinator> adCoordinatorProvider;

  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  public GameFragmentViewModel_Factory(Provider<AdCoordinator> adCoordinatorProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    this.adCoordinatorProvider = adCoordinatorProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
  }

  @Override
  public GameFragmentViewModel get() {
    return newInstance(adCoordinatorProvider.get(), gameCoordinatorProvider.get(), gameDescriptionProvider.get());
  }

  public static GameFragmentViewModel_Factory create(
      Provider<AdCoordinator> adCoordinatorProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    return new GameFragmentViewModel_Factory(adCoordinatorProvider, gameCoordinatorProvider, gameDescriptionProvider);
  }

  /**
   * Can be called directly with ready dependencies, skipping the Providers. Its parameter order
   * must stay aligned with get() and with the GameFragmentViewModel constructor.
   */
  public static GameFragmentViewModel newInstance(AdCoordinator adCoordinator,
      GameCoordinatorProvider gameCoordinatorProvider,
      GameDescriptionProvider gameDescriptionProvider) {
    return new GameFragmentViewModel(adCoordinator, gameCoordinatorProvider, gameDescriptionProvider);
  }
}
