/*
 * Builds a MemoryEclipsePuzzleEngine from three dependencies: a Context, a PuzzleDescriptionLoader
 * and a MemoryEclipseGameCatalogProvider. The factory keeps a Provider for each one and resolves
 * all three only when get() is called, so wiring the graph does no construction work. Each get()
 * yields a new engine. Whether the loader and catalog provider are shared between engines depends
 * on how their providers are scoped.
 */
package com.oblatro.lines.game.memoryeclipse.engine;

import android.content.Context;

import com.oblatro.lines.game.memoryeclipse.catalog.MemoryEclipseGameCatalogProvider;
import com.oblatro.lines.game.memoryeclipse.catalog.PuzzleDescriptionLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryEclipsePuzzleEngine_Factory implements Factory<MemoryEclipsePuzzleEngine> {
  private final Provider<Context> contextProvider;

  private final Provider<PuzzleDescriptionLoader> puzzleLoaderProvider;

  private final Provider<MemoryEclipseGameCatalogProvider> gameCatalogProvider;

  public MemoryEclipsePuzzleEngine_Factory(Provider<Context> contextProvider,
      Provider<PuzzleDescriptionLoader> puzzleLoaderProvider,
      Provider<MemoryEclipseGameCatalogProvider> gameCatalogProvider) {
    this.contextProvider = contextProvider;
    this.puzzleLoaderProvider = puzzleLoaderProvider;
    this.gameCatalogProvider = gameCatalogProvider;
  }

  @Override
  public MemoryEclipsePuzzleEngine get() {
    // Resolves the providers in constructor order: context, then puzzle loader, then catalog
    // provider. A change to the engine's constructor signature must be reflected both here and in
    // newInstance.
    return newInstance(contextProvider.get(), puzzleLoaderProvider.get(), gameCatalogProvider.get());
  }

  public static MemoryEclipsePuzzleEngine_Factory create(Provider<Context> contextProvider,
      Provider<PuzzleDescriptionLoader> puzzleLoaderProvider,
      Provider<MemoryEclipseGameCatalogProvider> gameCatalogProvider) {
    return new MemoryEclipsePuzzleEngine_Factory(contextProvider, puzzleLoaderProvider, gameCatalogProvider);
  }

  public static MemoryEclipsePuzzleEngine newInstance(Context context,
      PuzzleDescriptionLoader puzzleLoader, MemoryEclipseGameCatalogProvider gameCatalogProvider) {
    return new MemoryEclipsePuzzleEngine(context, puzzleLoader, gameCatalogProvider);
  }
}
