/*
 * Supplies the word field GameDescription by delegating to
 * WordFieldDaggerModule.INSTANCE.provideGameDescription with a non-null check. The factory has no
 * inputs, so create() returns one shared instance.
 */
package com.oblatro.lines.game.wordfield;

import com.oblatro.lines.ui.games.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WordFieldDaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {
  @Override
  public GameDescription get() {
    return provideGameDescription();
  }

  public static WordFieldDaggerModule_ProvideGameDescriptionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameDescription provideGameDescription() {
    return Preconditions.checkNotNullFromProvides(WordFieldDaggerModule.INSTANCE.provideGameDescription());
  }

  /**
   * Holder idiom: the shared factory is built on first access through create(), and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final WordFieldDaggerModule_ProvideGameDescriptionFactory INSTANCE = new WordFieldDaggerModule_ProvideGameDescriptionFactory();
  }
}
