/*
 * Creates WordCircleGameplayFragmentViewModel objects from three dependencies: a
 * PuzzleDescriptionLoader, a WordCatalogLoader and a PuzzleEngine. Their providers are stored once
 * and asked again on each get call in that order. The results go straight to the view model
 * constructor through newInstance. Whether a view model gets new or shared dependencies depends
 * only on what the providers return.
 */
package com.oblatro.lines.game.wordcircle;

import com.oblatro.lines.game.wordcircle.engine.PuzzleDescriptionLoader;
import com.oblatro.lines.game.wordcircle.engine.PuzzleEngine;
import com.oblatro.lines.game.wordcircle.engine.WordCatalogLoader;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WordCircleGameplayFragmentViewModel_Factory implements Factory<WordCircleGameplayFragmentViewModel> {
  private final Provider<PuzzleDescriptionLoader> puzzleDescriptionLoaderProvider;

  private final Provider<WordCatalogLoader> wordCatalogLoaderProvider;

  private final Provider<PuzzleEngine> puzzleEngineProvider;

  public WordCircleGameplayFragmentViewModel_Factory(
      Provider<PuzzleDescriptionLoader> puzzleDescriptionLoaderProvider,
      Provider<WordCatalogLoader> wordCatalogLoaderProvider,
      Provider<PuzzleEngine> puzzleEngineProvider) {
    this.puzzleDescriptionLoaderProvider = puzzleDescriptionLoaderProvider;
    this.wordCatalogLoaderProvider = wordCatalogLoaderProvider;
    this.puzzleEngineProvider = puzzleEngineProvider;
  }

  @Override
  public WordCircleGameplayFragmentViewModel get() {
    // Calls the providers in the same order as the constructor's parameters. Because the three
    // types differ, a mismatch between provider and parameter would not compile.
    return newInstance(puzzleDescriptionLoaderProvider.get(), wordCatalogLoaderProvider.get(), puzzleEngineProvider.get());
  }

  /**
   * Wraps all three javax.inject providers in Dagger's provider type. The overload below stores
   * Dagger providers as given.
   */
  public static WordCircleGameplayFragmentViewModel_Factory create(
      javax.inject.Provider<PuzzleDescriptionLoader> puzzleDescriptionLoaderProvider,
      javax.inject.Provider<WordCatalogLoader> wordCatalogLoaderProvider,
      javax.inject.Provider<PuzzleEngine> puzzleEngineProvider) {
    return new WordCircleGameplayFragmentViewModel_Factory(Providers.asDaggerProvider(puzzleDescriptionLoaderProvider), Providers.asDaggerProvider(wordCatalogLoaderProvider), Providers.asDaggerProvider(puzzleEngineProvider));
  }

  public static WordCircleGameplayFragmentViewModel_Factory create(
      Provider<PuzzleDescriptionLoader> puzzleDescriptionLoaderProvider,
      Provider<WordCatalogLoader> wordCatalogLoaderProvider,
      Provider<PuzzleEngine> puzzleEngineProvider) {
    return new WordCircleGameplayFragmentViewModel_Factory(puzzleDescriptionLoaderProvider, wordCatalogLoaderProvider, puzzleEngineProvider);
  }

  /**
   * Builds the view model from ready instances and bypasses the stored providers entirely.
   */
  public static WordCircleGameplayFragmentViewModel newInstance(
      PuzzleDescriptionLoader puzzleDescriptionLoader, WordCatalogLoader wordCatalogLoader,
      PuzzleEngine puzzleEngine) {
    return new WordCircleGameplayFragmentViewModel(puzzleDescriptionLoader, wordCatalogLoader, puzzleEngine);
  }
}
