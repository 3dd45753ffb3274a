/*
 * Constructs Lines2GameplayFragmentViewModel from a Lines2PuzzleEngine provider. Each get()
 * resolves the engine and builds a new view model through newInstance.
 */
package com.oblatro.lines.game.lines2;

import com.oblatro.lines.game.lines2.engine.Lines2PuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Lines2GameplayFragmentViewModel_Factory implements Factory<Lines2GameplayFragmentViewModel> {
  private final Provider<Lines2PuzzleEngine> puzzleEngineProvider;

  public Lines2GameplayFragmentViewModel_Factory(Provider<Lines2PuzzleEngine> puzzleEngineProvider) {
    this.puzzleEngineProvider = puzzleEngineProvider;
  }

  @Override
  public Lines2GameplayFragmentViewModel get() {
    return newInstance(puzzleEngineProvider.get());
  }

  public static Lines2GameplayFragmentViewModel_Factory create(
      Provider<Lines2PuzzleEngine> puzzleEngineProvider) {
    return new Lines2GameplayFragmentViewModel_Factory(puzzleEngineProvider);
  }

  /**
   * Plain constructor call, and the engine passed in is the only dependency the view model
   * receives here.
   */
  public static Lines2GameplayFragmentViewModel newInstance(Lines2PuzzleEngine puzzleEngine) {
    return new Lines2GameplayFragmentViewModel(puzzleEngine);
  }
}
