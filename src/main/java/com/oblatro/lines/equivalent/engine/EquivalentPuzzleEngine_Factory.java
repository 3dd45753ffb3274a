/*
 * Builds EquivalentPuzzleEngine instances for Dagger. The factory holds three providers, and on
 * each get() it pulls a Context, a puzzle loader and a level provider from them and passes them to
 * the engine constructor through newInstance.
 */
package com.oblatro.lines.equivalent.engine;

import android.content.Context;

import com.oblatro.lines.equivalent.level.EquivalentLevelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquivalentPuzzleEngine_Factory implements Factory<EquivalentPuzzleEngine> {
  private final Provider<Context> contextProvider;

  private final Provider<EquivalentPuzzleLoader> puzzleLoaderProvider;

  private final Provider<EquivalentLevelProvider> levelsProvider;

  public EquivalentPuzzleEngine_Factory(Provider<Context> contextProvider,
      Provider<EquivalentPuzzleLoader> puzzleLoaderProvider,
      Provider<EquivalentLevelProvider> levelsProvider) {
    this.contextProvider = contextProvider;
    this.puzzleLoaderProvider = puzzleLoaderProvider;
    this.levelsProvider = levelsProvider;
  }

  @Override
  public EquivalentPuzzleEngine get() {
    // Each call asks all three providers again, so whether engines share a loader or level
    // provider depends on what those providers return. The argument order must match the engine
    // constructor.
    return newInstance(contextProvider.get(), puzzleLoaderProvider.get(), levelsProvider.get());
  }

  public static EquivalentPuzzleEngine_Factory create(Provider<Context> contextProvider,
      Provider<EquivalentPuzzleLoader> puzzleLoaderProvider,
      Provider<EquivalentLevelProvider> levelsProvider) {
    return new EquivalentPuzzleEngine_Factory(contextProvider, puzzleLoaderProvider, levelsProvider);
  }

  public static EquivalentPuzzleEngine newInstance(Context context,
      EquivalentPuzzleLoader puzzleLoader, EquivalentLevelProvider levelsProvider) {
    return new EquivalentPuzzleEngine(context, puzzleLoader, levelsProvider);
  }
}
