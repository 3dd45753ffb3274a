/*
 * Builds an OddOneOutGameplayFragmentViewModel around an OddOneOutPuzzleEngine resolved lazily
 * from its provider. Every get() resolves the engine and returns a new view model.
 */
package com.oblatro.lines.game.oddoneout;

import com.oblatro.lines.game.oddoneout.engine.OddOneOutPuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OddOneOutGameplayFragmentViewModel_Factory implements Factory<OddOneOutGameplayFragmentViewModel> {
  private final Provider<OddOneOutPuzzleEngine> puzzleEngineProvider;

  public OddOneOutGameplayFragmentViewModel_Factory(
      Provider<OddOneOutPuzzleEngine> puzzleEngineProvider) {
    this.puzzleEngineProvider = puzzleEngineProvider;
  }

  @Override
  public OddOneOutGameplayFragmentViewModel get() {
    return newInstance(puzzleEngineProvider.get());
  }

  public static OddOneOutGameplayFragmentViewModel_Factory create(
      Provider<OddOneOutPuzzleEngine> puzzleEngineProvider) {
    return new OddOneOutGameplayFragmentViewModel_Factory(puzzleEngineProvider);
  }

  public static OddOneOutGameplayFragmentViewModel newInstance(
      OddOneOutPuzzleEngine puzzleEngine) {
    // Used by get() and available directly when the engine is already at hand.
    return new OddOneOutGameplayFragmentViewModel(puzzleEngine);
  }
}
