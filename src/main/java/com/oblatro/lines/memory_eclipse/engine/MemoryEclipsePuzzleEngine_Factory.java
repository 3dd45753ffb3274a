/*
 * Builds a MemoryEclipsePuzzleEngine from four dependencies held as Provider objects, so each
 * get() call asks every provider for a value at that moment rather than when the factory is built.
 * The static create method wraps a set of providers in a new factory. newInstance is the single
 * place that calls the engine constructor, and both get() and outside callers can use it.
 */
package com.oblatro.lines.memory_eclipse.engine;

import android.content.Context;

import com.oblatro.lines.RemoteConfig;
import com.oblatro.lines.memory_eclipse.level.MemoryEclipseLevelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryEclipsePuzzleEngine_Factory implements Factory<MemoryEclipsePuzzleEngine> {
  private final Provider<Context> contextProvider;

  private final Provider<MemoryEclipsePuzzleLoader> puzzleLoaderProvider;

  private final Provider<MemoryEclipseLevelProvider> levelsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public MemoryEclipsePuzzleEngine_Factory(Provider<Context> contextProvider,
      Provider<MemoryEclipsePuzzleLoader> puzzleLoaderProvider,
      Provider<MemoryEclipseLevelProvider> levelsProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.contextProvider = contextProvider;
    this.puzzleLoaderProvider = puzzleLoaderProvider;
    this.levelsProvider = levelsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public MemoryEclipsePuzzleEngine get() {
    // Providers are read in constructor-argument order, and each call builds a new engine; whether
    // the dependencies inside are shared or fresh depends on the providers passed in, not on this
    // class.
    return newInstance(contextProvider.get(), puzzleLoaderProvider.get(), levelsProvider.get(), remoteConfigProvider.get());
  }

  public static MemoryEclipsePuzzleEngine_Factory create(Provider<Context> contextProvider,
      Provider<MemoryEclipsePuzzleLoader> puzzleLoaderProvider,
      Provider<MemoryEclipseLevelProvider> levelsProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new MemoryEclipsePuzzleEngine_Factory(contextProvider, puzzleLoaderProvider, levelsProvider, remoteConfigProvider);
  }

  /**
   * Takes already-resolved values, so it skips the providers entirely.
   */
  public static MemoryEclipsePuzzleEngine newInstance(Context context,
      MemoryEclipsePuzzleLoader puzzleLoader, MemoryEclipseLevelProvider levels,
      RemoteConfig remoteConfig) {
    return new MemoryEclipsePuzzleEngine(context, puzzleLoader, levels, remoteConfig);
  }
}
