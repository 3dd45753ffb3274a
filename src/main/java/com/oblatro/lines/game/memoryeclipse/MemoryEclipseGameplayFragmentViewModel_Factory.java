/*
 * Builds MemoryEclipseGameplayFragmentViewModel from a MemoryEclipsePuzzleEngine. get() obtains
 * the engine from its provider and hands it to the constructor through newInstance, producing a
 * new ViewModel per call.
 */
package com.oblatro.lines.game.memoryeclipse;

import com.oblatro.lines.game.memoryeclipse.engine.MemoryEclipsePuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryEclipseGameplayFragmentViewModel_Factory implements Factory<MemoryEclipseGameplayFragmentViewModel> {
  private final Provider<MemoryEclipsePuzzleEngine> puzzleEngineProvider;

  public MemoryEclipseGameplayFragmentViewModel_Factory(
      Provider<MemoryEclipsePuzzleEngine> puzzleEngineProvider) {
    // The provider is held, not the engine, so the engine is resolved only when a ViewModel is
    // actually requested.
    this.puzzleEngineProvider = puzzleEngineProvider;
  }

  @Override
  public MemoryEclipseGameplayFragmentViewModel get() {
    return newInstance(puzzleEngineProvider.get());
  }

  public static MemoryEclipseGameplayFragmentViewModel_Factory create(
      Provider<MemoryEclipsePuzzleEngine> puzzleEngineProvider) {
    return new MemoryEclipseGameplayFragmentViewModel_Factory(puzzleEngineProvider);
  }

  public static MemoryEclipseGameplayFragmentViewModel newInstance(
      MemoryEclipsePuzzleEngine puzzleEngine) {
    return new MemoryEclipseGameplayFragmentViewModel(puzzleEngine);
  }
}
