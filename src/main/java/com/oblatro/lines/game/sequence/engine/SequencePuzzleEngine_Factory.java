/*
 * Builds SequencePuzzleEngine instances from two providers, one for the sequence game catalog
 * provider and one for the board layout generator. Each get() resolves both and hands them to the
 * engine's constructor through newInstance, so a new engine is made on every call. Whether the two
 * inputs are shared between engines depends only on how their providers are scoped.
 */
package com.oblatro.lines.game.sequence.engine;

import com.oblatro.lines.game.sequence.catalog.SequenceGameCatalogProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SequencePuzzleEngine_Factory implements Factory<SequencePuzzleEngine> {
  private final Provider<SequenceGameCatalogProvider> gameCatalogProvider;

  private final Provider<BoardLayoutGenerator> boardLayoutGeneratorProvider;

  public SequencePuzzleEngine_Factory(Provider<SequenceGameCatalogProvider> gameCatalogProvider,
      Provider<BoardLayoutGenerator> boardLayoutGeneratorProvider) {
    this.gameCatalogProvider = gameCatalogProvider;
    this.boardLayoutGeneratorProvider = boardLayoutGeneratorProvider;
  }

  @Override
  public SequencePuzzleEngine get() {
    // Java evaluates arguments left to right, so the catalog provider is resolved before the
    // layout generator; this is the order in which any work done while building them happens.
    return newInstance(gameCatalogProvider.get(), boardLayoutGeneratorProvider.get());
  }

  public static SequencePuzzleEngine_Factory create(
      Provider<SequenceGameCatalogProvider> gameCatalogProvider,
      Provider<BoardLayoutGenerator> boardLayoutGeneratorProvider) {
    return new SequencePuzzleEngine_Factory(gameCatalogProvider, boardLayoutGeneratorProvider);
  }

  public static SequencePuzzleEngine newInstance(SequenceGameCatalogProvider gameCatalogProvider,
      BoardLayoutGenerator boardLayoutGenerator) {
    return new SequencePuzzleEngine(gameCatalogProvider, boardLayoutGenerator);
  }
}
