/*
 * Builds RingsGameplayFragmentViewModel instances for Dagger, each from a RingsPuzzleEngine drawn
 * from the injected Provider.
 */
package com.oblatro.lines.game.rings;

import com.oblatro.lines.game.rings.engine.RingsPuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RingsGameplayFragmentViewModel_Factory implements Factory<RingsGameplayFragmentViewModel> {
  private final Provider<RingsPuzzleEngine> puzzleEngineProvider;

  public RingsGameplayFragmentViewModel_Factory(Provider<RingsPuzzleEngine> puzzleEngineProvider) {
    this.puzzleEngineProvider = puzzleEngineProvider;
  }

  @Override
  public RingsGameplayFragmentViewModel get() {
    // Each call yields a new view model; whether the engine is shared depends on the Provider.
    return newInstance(puzzleEngineProvider.get());
  }

  public static RingsGameplayFragmentViewModel_Factory create(
      Provider<RingsPuzzleEngine> puzzleEngineProvider) {
    return new RingsGameplayFragmentViewModel_Factory(puzzleEngineProvider);
  }

  /**
   * Calls the constructor directly, with no null check on the engine or the result.
   */
  public static RingsGameplayFragmentViewModel newInstance(RingsPuzzleEngine puzzleEngine) {
    return new RingsGameplayFragmentViewModel(puzzleEngine);
  }
}
