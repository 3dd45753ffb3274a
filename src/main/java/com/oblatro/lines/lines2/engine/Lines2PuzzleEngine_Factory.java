/*
 * Builds Lines2PuzzleEngine instances from a BoardLayoutLoader and a Lines2SymbolsProvider. On
 * each get() it asks the loader provider first and the symbols provider second, then passes both
 * to a new engine. Whether those providers return shared or fresh objects is decided by them, not
 * here. create only stores the two providers.
 */
package com.oblatro.lines.lines2.engine;

import com.oblatro.lines.game.lines2.catalog.Lines2SymbolsProvider;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class Lines2PuzzleEngine_Factory implements Factory<Lines2PuzzleEngine> {
  private final Provider<BoardLayoutLoader> boardLayoutLoaderProvider;

  private final Provider<Lines2SymbolsProvider> symbolsProvider;

  public Lines2PuzzleEngine_Factory(Provider<BoardLayoutLoader> boardLayoutLoaderProvider,
      Provider<Lines2SymbolsProvider> symbolsProvider) {
    this.boardLayoutLoaderProvider = boardLayoutLoaderProvider;
    this.symbolsProvider = symbolsProvider;
  }

  @Override
  public Lines2PuzzleEngine get() {
    return newInstance(boardLayoutLoaderProvider.get(), symbolsProvider.get());
  }

  public static Lines2PuzzleEngine_Factory create(
      Provider<BoardLayoutLoader> boardLayoutLoaderProvider,
      Provider<Lines2SymbolsProvider> symbolsProvider) {
    return new Lines2PuzzleEngine_Factory(boardLayoutLoaderProvider, symbolsProvider);
  }

  /**
   * Calls the engine constructor directly, with arguments in the same order it takes them.
   */
  public static Lines2PuzzleEngine newInstance(BoardLayoutLoader boardLayoutLoader,
      Lines2SymbolsProvider symbolsProvider) {
    return new Lines2PuzzleEngine(boardLayoutLoader, symbolsProvider);
  }
}
