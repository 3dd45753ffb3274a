/*
 * Builds Lines2PuzzleEngine objects for the Dagger graph from providers of a BoardLayoutLoader and
 * a Lines2SymbolsProvider. The get method fetches the layout loader first, then the symbols
 * provider, and passes both to the engine constructor through newInstance. The static create
 * method wraps a pair of providers in a new factory.
 */
package com.oblatro.lines.game.lines2.engine;

import com.oblatro.lines.game.lines2.catalog.BoardLayoutLoader;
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
    // Each call builds a new engine; whether its two dependencies are shared across engines is
    // decided by the providers' scopes.
    return newInstance(boardLayoutLoaderProvider.get(), symbolsProvider.get());
  }

  public static Lines2PuzzleEngine_Factory create(
      Provider<BoardLayoutLoader> boardLayoutLoaderProvider,
      Provider<Lines2SymbolsProvider> symbolsProvider) {
    return new Lines2PuzzleEngine_Factory(boardLayoutLoaderProvider, symbolsProvider);
  }

  public static Lines2PuzzleEngine newInstance(BoardLayoutLoader boardLayoutLoader,
      Lines2SymbolsProvider symbolsProvider) {
    return new Lines2PuzzleEngine(boardLayoutLoader, symbolsProvider);
  }
}
