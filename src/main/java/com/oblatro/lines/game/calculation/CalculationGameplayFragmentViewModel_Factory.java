/*
 * Creates CalculationGameplayFragmentViewModel instances for injection from a
 * CalculationPuzzleEngine and a PuzzleFeedbackCoordinator. get resolves both from the stored
 * providers on every call, so each call builds a new view model. Whether the engine and
 * coordinator objects are shared between view models depends on how those providers are bound.
 */
package com.oblatro.lines.game.calculation;

import com.oblatro.lines.game.base.PuzzleFeedbackCoordinator;
import com.oblatro.lines.game.calculation.engine.CalculationPuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculationGameplayFragmentViewModel_Factory implements Factory<CalculationGameplayFragmentViewModel> {
  private final Provider<CalculationPuzzleEngine> puzzleEngineProvider;

  private final Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider;

  public CalculationGameplayFragmentViewModel_Factory(
      Provider<CalculationPuzzleEngine> puzzleEngineProvider,
      Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider) {
    this.puzzleEngineProvider = puzzleEngineProvider;
    this.puzzleFeedbackCoordinatorProvider = puzzleFeedbackCoordinatorProvider;
  }

  @Override
  public CalculationGameplayFragmentViewModel get() {
    // The engine is resolved before the feedback coordinator, matching the constructor's parameter
    // order.
    return newInstance(puzzleEngineProvider.get(), puzzleFeedbackCoordinatorProvider.get());
  }

  public static CalculationGameplayFragmentViewModel_Factory create(
      Provider<CalculationPuzzleEngine> puzzleEngineProvider,
      Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider) {
    return new CalculationGameplayFragmentViewModel_Factory(puzzleEngineProvider, puzzleFeedbackCoordinatorProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies, bypassing the stored
   * providers.
   */
  public static CalculationGameplayFragmentViewModel newInstance(CalculationPuzzleEngine puzzleEngine,
      PuzzleFeedbackCoordinator puzzleFeedbackCoordinator) {
    return new CalculationGameplayFragmentViewModel(puzzleEngine, puzzleFeedbackCoordinator);
  }
}
