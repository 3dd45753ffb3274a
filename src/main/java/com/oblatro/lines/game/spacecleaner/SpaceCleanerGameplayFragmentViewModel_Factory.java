/*
 * Builds the Space Cleaner gameplay view model from a SpaceGridLayoutLoader and a
 * SpaceCleanerPuzzleEngine, each read from its own provider. get() pulls both and passes them to
 * newInstance, so each call yields a new view model.
 * SpaceCleanerGameplayFragmentViewModel_HiltModules binds this same type into the view model map.
 */
package com.oblatro.lines.game.spacecleaner;

import com.oblatro.lines.game.spacecleaner.engine.SpaceCleanerPuzzleEngine;
import com.oblatro.lines.game.spacecleaner.engine.SpaceGridLayoutLoader;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SpaceCleanerGameplayFragmentViewModel_Factory implements Factory<SpaceCleanerGameplayFragmentViewModel> {
  private final Provider<SpaceGridLayoutLoader> spaceGridLayoutLoaderProvider;

  private final Provider<SpaceCleanerPuzzleEngine> puzzleEngineProvider;

  public SpaceCleanerGameplayFragmentViewModel_Factory(
      Provider<SpaceGridLayoutLoader> spaceGridLayoutLoaderProvider,
      Provider<SpaceCleanerPuzzleEngine> puzzleEngineProvider) {
    this.spaceGridLayoutLoaderProvider = spaceGridLayoutLoaderProvider;
    this.puzzleEngineProvider = puzzleEngineProvider;
  }

  /**
   * Both dependencies are fetched at call time, so whether the loader and engine are shared
   * between view models depends on the providers given to create.
   */
  @Override
  public SpaceCleanerGameplayFragmentViewModel get() {
    return newInstance(spaceGridLayoutLoaderProvider.get(), puzzleEngineProvider.get());
  }

  /**
   * The javax.inject overload wraps each argument with Providers.asDaggerProvider. Argument order
   * is loader first and engine second, matching the view model constructor.
   */
  public static SpaceCleanerGameplayFragmentViewModel_Factory create(
      javax.inject.Provider<SpaceGridLayoutLoader> spaceGridLayoutLoaderProvider,
      javax.inject.Provider<SpaceCleanerPuzzleEngine> puzzleEngineProvider) {
    return new SpaceCleanerGameplayFragmentViewModel_Factory(Providers.asDaggerProvider(spaceGridLayoutLoaderProvider), Providers.asDaggerProvider(puzzleEngineProvider));
  }

  public static SpaceCleanerGameplayFragmentViewModel_Factory create(
      Provider<SpaceGridLayoutLoader> spaceGridLayoutLoaderProvider,
      Provider<SpaceCleanerPuzzleEngine> puzzleEngineProvider) {
    return new SpaceCleanerGameplayFragmentViewModel_Factory(spaceGridLayoutLoaderProvider, puzzleEngineProvider);
  }

  /**
   * Swapping the two arguments would not compile, since their types differ.
   */
  public static SpaceCleanerGameplayFragmentViewModel newInstance(
      SpaceGridLayoutLoader spaceGridLayoutLoader, SpaceCleanerPuzzleEngine puzzleEngine) {
    return new SpaceCleanerGameplayFragmentViewModel(spaceGridLayoutLoader, puzzleEngine);
  }
}
