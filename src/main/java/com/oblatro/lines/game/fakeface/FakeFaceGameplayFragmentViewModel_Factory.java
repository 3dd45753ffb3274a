/*
 * Builds a FakeFaceGameplayFragmentViewModel around a FakeFacePuzzleEngine. It reads the engine
 * from its provider on each get().
 */
package com.oblatro.lines.game.fakeface;

import com.oblatro.lines.game.fakeface.engine.FakeFacePuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FakeFaceGameplayFragmentViewModel_Factory implements Factory<FakeFaceGameplayFragmentViewModel> {
  private final Provider<FakeFacePuzzleEngine> puzzleEngineProvider;

  public FakeFaceGameplayFragmentViewModel_Factory(
      Provider<FakeFacePuzzleEngine> puzzleEngineProvider) {
    this.puzzleEngineProvider = puzzleEngineProvider;
  }

  @Override
  public FakeFaceGameplayFragmentViewModel get() {
    // Each call creates a new view model, and the engine's lifetime depends on the engine
    // provider's binding.
    return newInstance(puzzleEngineProvider.get());
  }

  public static FakeFaceGameplayFragmentViewModel_Factory create(
      Provider<FakeFacePuzzleEngine> puzzleEngineProvider) {
    return new FakeFaceGameplayFragmentViewModel_Factory(puzzleEngineProvider);
  }

  public static FakeFaceGameplayFragmentViewModel newInstance(FakeFacePuzzleEngine puzzleEngine) {
    return new FakeFaceGameplayFragmentViewModel(puzzleEngine);
  }
}
