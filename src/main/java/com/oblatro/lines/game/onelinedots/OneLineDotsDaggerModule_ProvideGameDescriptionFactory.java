/*
 * Supplies the one-line-dots GameDescription. It needs no inputs, so one shared factory instance
 * serves every caller, and get() simply forwards to the module.
 */
package com.oblatro.lines.game.onelinedots;

import com.oblatro.lines.game.base.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneLineDotsDaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {
  @Override
  public GameDescription get() {
    return provideGameDescription();
  }

  public static OneLineDotsDaggerModule_ProvideGameDescriptionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameDescription provideGameDescription() {
    return Preconditions.checkNotNullFromProvides(OneLineDotsDaggerModule.INSTANCE.provideGameDescription());
  }

  /**
   * Class initialization runs only once, so every create() call returns this same object, built
   * the first time it is touched.
   */
  private static final class InstanceHolder {
    private static final OneLineDotsDaggerModule_ProvideGameDescriptionFactory INSTANCE = new OneLineDotsDaggerModule_ProvideGameDescriptionFactory();
  }
}
