/*
 * Dagger factory that constructs an EquivalentGameplayFragmentViewModel around an
 * EquivalentPuzzleEngine. Each get pulls an engine from the held provider and passes it to
 * newInstance, which runs the ViewModel constructor, so a new ViewModel is created per call.
 */
package com.oblatro.lines.game.equivalent;

import com.oblatro.lines.game.equivalent.engine.EquivalentPuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EquivalentGameplayFragmentViewModel_Factory implements Factory<EquivalentGameplayFragmentViewModel> {
  private final Provider<EquivalentPuzzleEngine> puzzleEngineProvider;

  public EquivalentGameplayFragmentViewModel_Factory(
      Provider<EquivalentPuzzleEngine> puzzleEngineProvider) {
    this.puzzleEngineProvider = puzzleEngineProvider;
  }

  @Override
  public EquivalentGameplayFragmentViewModel get() {
    return newInstance(puzzleEngineProvider.get());
  }

  public static EquivalentGameplayFragmentViewModel_Factory create(
      Provider<EquivalentPuzzleEngine> puzzleEngineProvider) {
    return new EquivalentGameplayFragmentViewModel_Factory(puzzleEngineProvider);
  }

  // Builds the ViewModel directly from an engine the caller already holds, with no provider
  // involved.
  public static EquivalentGameplayFragmentViewModel newInstance(
      EquivalentPuzzleEngine puzzleEngine) {
    return new EquivalentGameplayFragmentViewModel(puzzleEngine);
  }
}
