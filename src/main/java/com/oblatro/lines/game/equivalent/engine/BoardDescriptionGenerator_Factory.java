/*
 * Builds a BoardDescriptionGenerator from a Context, and it reads the context provider only when
 * get() is called.
 */
package com.oblatro.lines.game.equivalent.engine;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardDescriptionGenerator_Factory implements Factory<BoardDescriptionGenerator> {
  private final Provider<Context> contextProvider;

  public BoardDescriptionGenerator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BoardDescriptionGenerator get() {
    // Each call reads the provider again and returns a new generator, so repeated calls do not
    // share an instance here.
    return newInstance(contextProvider.get());
  }

  public static BoardDescriptionGenerator_Factory create(Provider<Context> contextProvider) {
    return new BoardDescriptionGenerator_Factory(contextProvider);
  }

  public static BoardDescriptionGenerator newInstance(Context context) {
    return new BoardDescriptionGenerator(context);
  }
}
