/*
 * Dagger factory for GameplayPauseDialogFragmentViewModel, whose only dependency is an
 * AdCoordinator. get resolves the stored Provider and passes the result to newInstance, which
 * calls the constructor, so every get returns a new view model; create wraps the given Provider in
 * a new factory.
 */
package com.oblatro.lines.challenge;

import com.oblatro.lines.ads.AdCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameplayPauseDialogFragmentViewModel_Factory implements Factory<GameplayPauseDialogFragmentViewModel> {
  private final Provider<AdCoordinator> adCoordinatorProvider;

  public GameplayPauseDialogFragmentViewModel_Factory(
      Provider<AdCoordinator> adCoordinatorProvider) {
    this.adCoordinatorProvider = adCoordinatorProvider;
  }

  @Override
  public GameplayPauseDialogFragmentViewModel get() {
    return newInstance(adCoordinatorProvider.get());
  }

  public static GameplayPauseDialogFragmentViewModel_Factory create(
      Provider<AdCoordinator> adCoordinatorProvider) {
    return new GameplayPauseDialogFragmentViewModel_Factory(adCoordinatorProvider);
  }

  public static GameplayPauseDialogFragmentViewModel newInstance(AdCoordinator adCoordinator) {
    return new GameplayPauseDialogFragmentViewModel(adCoordinator);
  }
}
