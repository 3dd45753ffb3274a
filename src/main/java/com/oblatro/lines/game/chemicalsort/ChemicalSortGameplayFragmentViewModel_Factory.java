/*
 * Builds ChemicalSortGameplayFragmentViewModel from a PuzzleDescriptionLoader and a
 * ChemicalSortPuzzleEngine. The two providers are stored at construction and queried on every get.
 * Their results go to newInstance, which calls the view model's constructor directly. Callers
 * reach the factory through a create overload that accepts either javax.inject or Dagger
 * providers.
 */
package com.oblatro.lines.game.chemicalsort;

import com.oblatro.lines.game.chemicalsort.engine.ChemicalSortPuzzleEngine;
import com.oblatro.lines.game.chemicalsort.engine.PuzzleDescriptionLoader;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChemicalSortGameplayFragmentViewModel_Factory implements Factory<ChemicalSortGameplayFragmentViewModel> {
  private final Provider<PuzzleDescriptionLoader> puzzleDescriptionLoaderProvider;

  private final Provider<ChemicalSortPuzzleEngine> puzzleEngineProvider;

  public ChemicalSortGameplayFragmentViewModel_Factory(
      Provider<PuzzleDescriptionLoader> puzzleDescriptionLoaderProvider,
      Provider<ChemicalSortPuzzleEngine> puzzleEngineProvider) {
    this.puzzleDescriptionLoaderProvider = puzzleDescriptionLoaderProvider;
    this.puzzleEngineProvider = puzzleEngineProvider;
  }

  @Override
  public ChemicalSortGameplayFragmentViewModel get() {
    // Builds a new view model on every call. Whether two view models share a loader or engine
    // depends on how those providers are bound.
    return newInstance(puzzleDescriptionLoaderProvider.get(), puzzleEngineProvider.get());
  }

  public static ChemicalSortGameplayFragmentViewModel_Factory create(
      javax.inject.Provider<PuzzleDescriptionLoader> puzzleDescriptionLoaderProvider,
      javax.inject.Provider<ChemicalSortPuzzleEngine> puzzleEngineProvider) {
    return new ChemicalSortGameplayFragmentViewModel_Factory(Providers.asDaggerProvider(puzzleDescriptionLoaderProvider), Providers.asDaggerProvider(puzzleEngineProvider));
  }

  public static ChemicalSortGameplayFragmentViewModel_Factory create(
      Provider<PuzzleDescriptionLoader> puzzleDescriptionLoaderProvider,
      Provider<ChemicalSortPuzzleEngine> puzzleEngineProvider) {
    return new ChemicalSortGameplayFragmentViewModel_Factory(puzzleDescriptionLoaderProvider, puzzleEngineProvider);
  }

  /**
   * Lets the view model be built without providers when both dependencies are already in hand. The
   * loader must come before the engine.
   */
  public static ChemicalSortGameplayFragmentViewModel newInstance(
      PuzzleDescriptionLoader puzzleDescriptionLoader, ChemicalSortPuzzleEngine puzzleEngine) {
    return new ChemicalSortGameplayFragmentViewModel(puzzleDescriptionLoader, puzzleEngine);
  }
}
