/*
 * Supplies MemoryEclipsePuzzleLoader instances from a Context provider and a Gson provider. It
 * resolves both on every get() call and hands them to newInstance, which performs the one
 * constructor call.
 */
package com.oblatro.lines.memory_eclipse.engine;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryEclipsePuzzleLoader_Factory implements Factory<MemoryEclipsePuzzleLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public MemoryEclipsePuzzleLoader_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MemoryEclipsePuzzleLoader get() {
    // Context is fetched before Gson, matching the constructor's parameter order, and each call
    // results in a new loader.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static MemoryEclipsePuzzleLoader_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new MemoryEclipsePuzzleLoader_Factory(contextProvider, gsonProvider);
  }

  public static MemoryEclipsePuzzleLoader newInstance(Context context, Gson gson) {
    return new MemoryEclipsePuzzleLoader(context, gson);
  }
}
