/*
 * Builds MazeManGameplayFragmentViewModel instances for Dagger, giving each the
 * MazeManPuzzleEngine that the stored provider returns at the moment get is called.
 */
package com.oblatro.lines.game.mazeman;

import com.oblatro.lines.game.mazeman.engine.MazeManPuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MazeManGameplayFragmentViewModel_Factory implements Factory<MazeManGameplayFragmentViewModel> {
  private final Provider<MazeManPuzzleEngine> puzzleEngineProvider;

  public MazeManGameplayFragmentViewModel_Factory(
      Provider<MazeManPuzzleEngine> puzzleEngineProvider) {
    this.puzzleEngineProvider = puzzleEngineProvider;
  }

  @Override
  public MazeManGameplayFragmentViewModel get() {
    // Every call constructs a new view model and makes a new request to the engine provider.
    return newInstance(puzzleEngineProvider.get());
  }

  public static MazeManGameplayFragmentViewModel_Factory create(
      Provider<MazeManPuzzleEngine> puzzleEngineProvider) {
    return new MazeManGameplayFragmentViewModel_Factory(puzzleEngineProvider);
  }

  public static MazeManGameplayFragmentViewModel newInstance(
      MazeManPuzzleEngine puzzleEngine) {
    return new MazeManGameplayFragmentViewModel(puzzleEngine);
  }
}
