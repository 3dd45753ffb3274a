/*
 * Supplies the true-order GameDescription, which needs no inputs: get and provideGameDescription
 * both call TrueOrderDaggerModule.INSTANCE.provideGameDescription and reject a null result. create
 * always returns the same factory, held in a nested class that the JVM initializes on first use.
 */
package com.oblatro.lines.game.trueorder;

import com.oblatro.lines.game.base.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrueOrderDaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {
  @Override
  public GameDescription get() {
    return provideGameDescription();
  }

  public static TrueOrderDaggerModule_ProvideGameDescriptionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameDescription provideGameDescription() {
    return Preconditions.checkNotNullFromProvides(TrueOrderDaggerModule.INSTANCE.provideGameDescription());
  }

  private static final class InstanceHolder {
    private static final TrueOrderDaggerModule_ProvideGameDescriptionFactory INSTANCE = new TrueOrderDaggerModule_ProvideGameDescriptionFactory();
  }
}
