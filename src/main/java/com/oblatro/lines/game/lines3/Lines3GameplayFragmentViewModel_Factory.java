/*
 * Builds Lines3GameplayFragmentViewModel objects with a PuzzleEngine taken from the graph. Each
 * get call fetches an engine and constructs a new view model, and create wraps a provider in a new
 * factory.
 */
package com.oblatro.lines.game.lines3;

import com.oblatro.lines.game.lines3.engine.PuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Lines3GameplayFragmentViewModel_Factory implements Factory<Lines3GameplayFragmentViewModel> {
  private final Provider<PuzzleEngine> puzzleEngineProvider;

  public Lines3GameplayFragmentViewModel_Factory(Provider<PuzzleEngine> puzzleEngineProvider) {
    this.puzzleEngineProvider = puzzleEngineProvider;
  }

  @Override
  public Lines3GameplayFragmentViewModel get() {
    // A new view model is created on each call. Keeping one view model per screen is left to the
    // view model store that asks for it.
    return newInstance(puzzleEngineProvider.get());
  }

  public static Lines3GameplayFragmentViewModel_Factory create(
      Provider<PuzzleEngine> puzzleEngineProvider) {
    return new Lines3GameplayFragmentViewModel_Factory(puzzleEngineProvider);
  }

  public static Lines3GameplayFragmentViewModel newInstance(PuzzleEngine puzzleEngine) {
    return new Lines3GameplayFragmentViewModel(puzzleEngine);
  }
}
