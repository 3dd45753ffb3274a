/*
 * Creates SequencePuzzleEngine objects for Dagger from four injected providers: a Context, a
 * SequencePuzzleLoader, a SequenceLevelProvider and a RuneDrawableProvider. The providers are
 * stored when the factory is built and are only resolved when get() runs, so creating the factory
 * creates none of the dependencies.
 */
package com.oblatro.lines.sequence.engine;

import android.content.Context;

import com.oblatro.lines.sequence.level.SequenceLevelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SequencePuzzleEngine_Factory implements Factory<SequencePuzzleEngine> {
  private final Provider<Context> contextProvider;

  private final Provider<SequencePuzzleLoader> puzzleLoaderProvider;

  private final Provider<SequenceLevelProvider> levelsProvider;

  private final Provider<RuneDrawableProvider> runeDrawableProvider;

  public SequencePuzzleEngine_Factory(Provider<Context> contextProvider,
      Provider<SequencePuzzleLoader> puzzleLoaderProvider,
      Provider<SequenceLevelProvider> levelsProvider,
      Provider<RuneDrawableProvider> runeDrawableProvider) {
    this.contextProvider = contextProvider;
    this.puzzleLoaderProvider = puzzleLoaderProvider;
    this.levelsProvider = levelsProvider;
    this.runeDrawableProvider = runeDrawableProvider;
  }

  @Override
  public SequencePuzzleEngine get() {
    // Resolves the providers left to right in constructor order on every call, so each get()
    // builds a fresh engine. Whether the dependencies themselves are shared depends on the
    // providers passed in.
    return newInstance(contextProvider.get(), puzzleLoaderProvider.get(), levelsProvider.get(), runeDrawableProvider.get());
  }

  public static SequencePuzzleEngine_Factory create(Provider<Context> contextProvider,
      Provider<SequencePuzzleLoader> puzzleLoaderProvider,
      Provider<SequenceLevelProvider> levelsProvider,
      Provider<RuneDrawableProvider> runeDrawableProvider) {
    return new SequencePuzzleEngine_Factory(contextProvider, puzzleLoaderProvider, levelsProvider, runeDrawableProvider);
  }

  /**
   * Skips the providers so callers that already hold the four objects can build an engine
   * directly.
   */
  public static SequencePuzzleEngine newInstance(Context context, SequencePuzzleLoader puzzleLoader,
      SequenceLevelProvider levels, RuneDrawableProvider runeDrawableProvider) {
    return new SequencePuzzleEngine(context, puzzleLoader, levels, runeDrawableProvider);
  }
}
