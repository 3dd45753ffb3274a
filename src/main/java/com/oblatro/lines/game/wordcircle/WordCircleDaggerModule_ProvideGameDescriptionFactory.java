/*
 * Returns the word circle GameDescription built by WordCircleDaggerModule, through one shared
 * factory instance that needs no dependencies.
 */
package com.oblatro.lines.game.wordcircle;

import com.oblatro.lines.ui.games.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WordCircleDaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {
  @Override
  public GameDescription get() {
    return provideGameDescription();
  }

  public static WordCircleDaggerModule_ProvideGameDescriptionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameDescription provideGameDescription() {
    // If the module returns null, this throws a NullPointerException instead of passing a null
    // description on.
    return Preconditions.checkNotNullFromProvides(WordCircleDaggerModule.INSTANCE.provideGameDescription());
  }

  private static final class InstanceHolder {
    static final WordCircleDaggerModule_ProvideGameDescriptionFactory INSTANCE = new WordCircleDaggerModule_ProvideGameDescriptionFactory();
  }
}
