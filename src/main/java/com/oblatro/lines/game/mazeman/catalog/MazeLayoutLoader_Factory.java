/*
 * Supplies MazeLayoutLoader instances for injection: get() pulls a Context and a Gson from the two
 * stored providers and passes them to newInstance, which calls the constructor. Each call
 * therefore builds a new loader from whatever the providers return at that moment.
 */
package com.oblatro.lines.game.mazeman.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MazeLayoutLoader_Factory implements Factory<MazeLayoutLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public MazeLayoutLoader_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MazeLayoutLoader get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static MazeLayoutLoader_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new MazeLayoutLoader_Factory(contextProvider, gsonProvider);
  }

  /**
   * Static so that callers already holding both dependencies can build a loader without a factory
   * instance.
   */
  public static MazeLayoutLoader newInstance(Context context, Gson gson) {
    return new MazeLayoutLoader(context, gson);
  }
}
