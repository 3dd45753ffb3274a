/*
 * Creates PuzzleFeedbackDialogFragmentViewModel instances. On each get it pulls the single
 * PuzzleFeedbackCoordinator dependency from the stored provider and hands it to the constructor
 * through newInstance. The two create overloads differ only in the provider type they accept, and
 * the javax.inject form is adapted to a Dagger provider first.
 */
package com.oblatro.lines.puzzlefeedback;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PuzzleFeedbackDialogFragmentViewModel_Factory implements Factory<PuzzleFeedbackDialogFragmentViewModel> {
  private final Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider;

  public PuzzleFeedbackDialogFragmentViewModel_Factory(
      Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider) {
    this.puzzleFeedbackCoordinatorProvider = puzzleFeedbackCoordinatorProvider;
  }

  @Override
  public PuzzleFeedbackDialogFragmentViewModel get() {
    // A new view model is built on every call, while the provider decides whether the coordinator
    // is shared or new.
    return newInstance(puzzleFeedbackCoordinatorProvider.get());
  }

  public static PuzzleFeedbackDialogFragmentViewModel_Factory create(
      javax.inject.Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider) {
    return new PuzzleFeedbackDialogFragmentViewModel_Factory(Providers.asDaggerProvider(puzzleFeedbackCoordinatorProvider));
  }

  public static PuzzleFeedbackDialogFragmentViewModel_Factory create(
      Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider) {
    return new PuzzleFeedbackDialogFragmentViewModel_Factory(puzzleFeedbackCoordinatorProvider);
  }

  public static PuzzleFeedbackDialogFragmentViewModel newInstance(
      PuzzleFeedbackCoordinator puzzleFeedbackCoordinator) {
    return new PuzzleFeedbackDialogFragmentViewModel(puzzleFeedbackCoordinator);
  }
}
