/*
 * Supplies the GameDescription returned by the Calculation2DaggerModule singleton and checks that
 * it is not null. The factory needs no inputs, so one shared factory instance serves every caller.
 */
package com.oblatro.lines.game.calculation2;

import com.oblatro.lines.ui.games.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Calculation2DaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {
  @Override
  public GameDescription get() {
    return provideGameDescription();
  }

  public static Calculation2DaggerModule_ProvideGameDescriptionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameDescription provideGameDescription() {
    return Preconditions.checkNotNullFromProvides(Calculation2DaggerModule.INSTANCE.provideGameDescription());
  }

  /**
   * Holds the single factory instance, which is created when create first touches this class.
   */
  private static final class InstanceHolder {
    static final Calculation2DaggerModule_ProvideGameDescriptionFactory INSTANCE = new Calculation2DaggerModule_ProvideGameDescriptionFactory();
  }
}
