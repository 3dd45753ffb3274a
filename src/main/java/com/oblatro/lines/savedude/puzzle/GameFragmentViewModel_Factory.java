/*
 * Builds GameFragmentViewModel for Dagger from a SaveDudeCoordinator provider and an Analytics
 * provider. get() resolves both, in that order, and passes them to newInstance, which alone calls
 * the view model constructor.
 */
package com.oblatro.lines.savedude.puzzle;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.savedude.SaveDudeCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameFragmentViewModel_Factory implements Factory<GameFragmentViewModel> {
  private final Provider<SaveDudeCoordinator> saveDudeCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GameFragmentViewModel_Factory(Provider<SaveDudeCoordinator> saveDudeCoordinatorProvider,
      Provider<Analytics> analyticsProvider) {
    this.saveDudeCoordinatorProvider = saveDudeCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GameFragmentViewModel get() {
    return newInstance(saveDudeCoordinatorProvider.get(), analyticsProvider.get());
  }

  public static GameFragmentViewModel_Factory create(
      Provider<SaveDudeCoordinator> saveDudeCoordinatorProvider,
      Provider<Analytics> analyticsProvider) {
    return new GameFragmentViewModel_Factory(saveDudeCoordinatorProvider, analyticsProvider);
  }

  /**
   * Can be called directly with ready values. Its argument order must match the view model
   * constructor, so a new constructor parameter means updating get() and create() too.
   */
  public static GameFragmentViewModel newInstance(SaveDudeCoordinator saveDudeCoordinator,
      Analytics analytics) {
    return new GameFragmentViewModel(saveDudeCoordinator, analytics);
  }
}
