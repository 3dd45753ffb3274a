/*
 * Builds an EquivalentPuzzleEngine from three dependencies: a Context, the catalog provider and a
 * BoardDescriptionGenerator. Each comes from its own Provider, and all three are read in that
 * order on every get().
 */
package com.oblatro.lines.game.equivalent.engine;

import android.content.Context;

import com.oblatro.lines.game.equivalent.catalog.EquivalentGameCatalogProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquivalentPuzzleEngine_Factory implements Factory<EquivalentPuzzleEngine> {
  private final Provider<Context> contextProvider;

  private final Provider<EquivalentGameCatalogProvider> gameCatalogProvider;

  /**
   * Supplies the BoardDescriptionGenerator that the engine receives as its puzzleLoader argument.
   */
  private final Provider<BoardDescriptionGenerator> puzzleLoaderProvider;

  public EquivalentPuzzleEngine_Factory(Provider<Context> contextProvider,
      Provider<EquivalentGameCatalogProvider> gameCatalogProvider,
      Provider<BoardDescriptionGenerator> puzzleLoaderProvider) {
    this.contextProvider = contextProvider;
    this.gameCatalogProvider = gameCatalogProvider;
    this.puzzleLoaderProvider = puzzleLoaderProvider;
  }

  @Override
  public EquivalentPuzzleEngine get() {
    // Reads the context, then the catalog, then the generator. Each call builds a fresh engine and
    // resolves the dependencies anew.
    return newInstance(contextProvider.get(), gameCatalogProvider.get(), puzzleLoaderProvider.get());
  }

  public static EquivalentPuzzleEngine_Factory create(Provider<Context> contextProvider,
      Provider<EquivalentGameCatalogProvider> gameCatalogProvider,
      Provider<BoardDescriptionGenerator> puzzleLoaderProvider) {
    return new EquivalentPuzzleEngine_Factory(contextProvider, gameCatalogProvider, puzzleLoaderProvider);
  }

  /**
   * The constructor's argument order must match this order: context, catalog provider, generator.
   */
  public static EquivalentPuzzleEngine newInstance(Context context,
      EquivalentGameCatalogProvider gameCatalogProvider,
      BoardDescriptionGenerator puzzleLoader) {
    return new EquivalentPuzzleEngine(context, gameCatalogProvider, puzzleLoader);
  }
}
