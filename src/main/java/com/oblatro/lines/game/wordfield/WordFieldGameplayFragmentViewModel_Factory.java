/*
 * Creates WordFieldGameplayFragmentViewModel for Dagger by pulling a PuzzleEngine and a
 * PuzzleDescriptionLoader from their providers and passing them to the constructor in newInstance.
 * The factory holds only the two providers. Each get() resolves both anew and builds a new view
 * model, so whether the engine and loader are shared depends on how those providers are bound.
 */
package com.oblatro.lines.game.wordfield;

import com.oblatro.lines.game.wordfield.engine.PuzzleDescriptionLoader;
import com.oblatro.lines.game.wordfield.engine.PuzzleEngine;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WordFieldGameplayFragmentViewModel_Factory implements Factory<WordFieldGameplayFragmentViewModel> {
  private final Provider<PuzzleEngine> puzzleEngineProvider;

  private final Provider<PuzzleDescriptionLoader> puzzleDescriptionLoaderProvider;

  public WordFieldGameplayFragmentViewModel_Factory(Provider<PuzzleEngine> puzzleEngineProvider,
      Provider<PuzzleDescriptionLoader> puzzleDescriptionLoaderProvider) {
    this.puzzleEngineProvider = puzzleEngineProvider;
    this.puzzleDescriptionLoaderProvider = puzzleDescriptionLoaderProvider;
  }

  @Override
  public WordFieldGameplayFragmentViewModel get() {
    // The engine is resolved first, then the loader. If either provider throws, the exception
    // leaves get() before any view model is built.
    return newInstance(puzzleEngineProvider.get(), puzzleDescriptionLoaderProvider.get());
  }

  public static WordFieldGameplayFragmentViewModel_Factory create(
      javax.inject.Provider<PuzzleEngine> puzzleEngineProvider,
      javax.inject.Provider<PuzzleDescriptionLoader> puzzleDescriptionLoaderProvider) {
    // Adapts both javax.inject providers to Dagger's Provider so the stored field types stay the
    // same across overloads.
    return new WordFieldGameplayFragmentViewModel_Factory(Providers.asDaggerProvider(puzzleEngineProvider), Providers.asDaggerProvider(puzzleDescriptionLoaderProvider));
  }

  public static WordFieldGameplayFragmentViewModel_Factory create(
      Provider<PuzzleEngine> puzzleEngineProvider,
      Provider<PuzzleDescriptionLoader> puzzleDescriptionLoaderProvider) {
    return new WordFieldGameplayFragmentViewModel_Factory(puzzleEngineProvider, puzzleDescriptionLoaderProvider);
  }

  public static WordFieldGameplayFragmentViewModel newInstance(PuzzleEngine puzzleEngine,
      PuzzleDescriptionLoader puzzleDescriptionLoader) {
    return new WordFieldGameplayFragmentViewModel(puzzleEngine, puzzleDescriptionLoader);
  }
}
