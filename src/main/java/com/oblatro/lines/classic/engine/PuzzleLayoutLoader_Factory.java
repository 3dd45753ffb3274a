/*
 * Builds PuzzleLayoutLoader instances from a Context and a RemoteConfig. get() fetches both from
 * their providers, in that order, and hands them to newInstance. Callers that already hold the
 * values can call newInstance directly.
 */
package com.oblatro.lines.classic.engine;

import android.content.Context;

import com.oblatro.lines.RemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleLayoutLoader_Factory implements Factory<PuzzleLayoutLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public PuzzleLayoutLoader_Factory(Provider<Context> contextProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public PuzzleLayoutLoader get() {
    // Each call asks both providers again, so this factory caches neither a loader nor its
    // dependencies.
    return newInstance(contextProvider.get(), remoteConfigProvider.get());
  }

  public static PuzzleLayoutLoader_Factory create(Provider<Context> contextProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new PuzzleLayoutLoader_Factory(contextProvider, remoteConfigProvider);
  }

  public static PuzzleLayoutLoader newInstance(Context context, RemoteConfig remoteConfig) {
    return new PuzzleLayoutLoader(context, remoteConfig);
  }
}
