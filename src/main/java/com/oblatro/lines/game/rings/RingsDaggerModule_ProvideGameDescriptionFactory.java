package com.oblatro.lines.game.rings;

import com.oblatro.lines.game.base.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the GameDescription binding by calling
 * RingsDaggerModule.INSTANCE.provideGameDescription, which takes no arguments.
 */
public final class RingsDaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {
  @Override
  public GameDescription get() {
    return provideGameDescription();
  }

  public static RingsDaggerModule_ProvideGameDescriptionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameDescription provideGameDescription() {
    return Preconditions.checkNotNullFromProvides(RingsDaggerModule.INSTANCE.provideGameDescription());
  }

  /**
   * The factory has no dependencies, so one shared instance is created by JVM class initialization
   * the first time create runs.
   */
  private static final class InstanceHolder {
    private static final RingsDaggerModule_ProvideGameDescriptionFactory INSTANCE = new RingsDaggerModule_ProvideGameDescriptionFactory();
  }
}
