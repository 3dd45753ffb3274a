/*
 * Produces PuzzleFeedbackDialogFragmentViewModel objects for Dagger by fetching a
 * PuzzleFeedbackCoordinator from its provider and handing it to the view model constructor.
 * Whether several view models share one coordinator depends on how that provider is scoped, not on
 * this class.
 */
package com.oblatro.lines.game.base;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleFeedbackDialogFragmentViewModel_Factory implements Factory<PuzzleFeedbackDialogFragmentViewModel> {
  private final Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider;

  public PuzzleFeedbackDialogFragmentViewModel_Factory(
      Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider) {
    this.puzzleFeedbackCoordinatorProvider = puzzleFeedbackCoordinatorProvider;
  }

  @Override
  public PuzzleFeedbackDialogFragmentViewModel get() {
    // Each call fetches the coordinator again and returns a new view model.
    return newInstance(puzzleFeedbackCoordinatorProvider.get());
  }

  public static PuzzleFeedbackDialogFragmentViewModel_Factory create(
      Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider) {
    return new PuzzleFeedbackDialogFragmentViewModel_Factory(puzzleFeedbackCoordinatorProvider);
  }

  /**
   * Static path that skips the provider and forwards the coordinator unchanged to the constructor.
   */
  public static PuzzleFeedbackDialogFragmentViewModel newInstance(
      PuzzleFeedbackCoordinator puzzleFeedbackCoordinator) {
    return new PuzzleFeedbackDialogFragmentViewModel(puzzleFeedbackCoordinator);
  }
}
