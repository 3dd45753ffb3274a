/*
 * Exposes the GameDescription from CalculationDaggerModule as a Provider that needs no inputs.
 * create returns one shared factory, while each get calls the module again.
 */
package com.oblatro.lines.game.calculation;

import com.oblatro.lines.game.base.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalculationDaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {
  @Override
  public GameDescription get() {
    return provideGameDescription();
  }

  public static CalculationDaggerModule_ProvideGameDescriptionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameDescription provideGameDescription() {
    return Preconditions.checkNotNullFromProvides(CalculationDaggerModule.INSTANCE.provideGameDescription());
  }

  /**
   * The holder class defers building the shared factory until create first touches it. JVM class
   * initialization then builds it exactly once.
   */
  private static final class InstanceHolder {
    private static final CalculationDaggerModule_ProvideGameDescriptionFactory INSTANCE = new CalculationDaggerModule_ProvideGameDescriptionFactory();
  }
}
