/*
 * Builds TrueOrderGameplayFragmentViewModel instances, each from a TrueOrderPuzzleEngine fetched
 * from the engine provider when get() is called. newInstance calls the constructor directly, so it
 * works without a provider, and create only wraps the given provider.
 */
package com.oblatro.lines.game.trueorder;

import com.oblatro.lines.game.trueorder.engine.TrueOrderPuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrueOrderGameplayFragmentViewModel_Factory implements Factory<TrueOrderGameplayFragmentViewModel> {
  private final Provider<TrueOrderPuzzleEngine> puzzleEngineProvider;

  public TrueOrderGameplayFragmentViewModel_Factory(
      Provider<TrueOrderPuzzleEngine> puzzleEngineProvider) {
    this.puzzleEngineProvider = puzzleEngineProvider;
  }

  @Override
  public TrueOrderGameplayFragmentViewModel get() {
    // A new view model is built on every call; whether view models share an engine depends on the
    // engine provider's scope.
    return newInstance(puzzleEngineProvider.get());
  }

  public static TrueOrderGameplayFragmentViewModel_Factory create(
      Provider<TrueOrderPuzzleEngine> puzzleEngineProvider) {
    return new TrueOrderGameplayFragmentViewModel_Factory(puzzleEngineProvider);
  }

  public static TrueOrderGameplayFragmentViewModel newInstance(TrueOrderPuzzleEngine puzzleEngine) {
    return new TrueOrderGameplayFragmentViewModel(puzzleEngine);
  }
}
