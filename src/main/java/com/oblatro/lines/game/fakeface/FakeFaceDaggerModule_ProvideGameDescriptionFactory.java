/*
 * Supplies the fake-face GameDescription from FakeFaceDaggerModule.INSTANCE, which takes no
 * dependencies.
 */
package com.oblatro.lines.game.fakeface;

import com.oblatro.lines.game.base.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FakeFaceDaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {
  @Override
  public GameDescription get() {
    return provideGameDescription();
  }

  public static FakeFaceDaggerModule_ProvideGameDescriptionFactory create() {
    // Returns one shared factory. The holder class is initialized on first access, and JVM class
    // initialization makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static GameDescription provideGameDescription() {
    // Asks the module each time, and throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(FakeFaceDaggerModule.INSTANCE.provideGameDescription());
  }

  private static final class InstanceHolder {
    private static final FakeFaceDaggerModule_ProvideGameDescriptionFactory INSTANCE = new FakeFaceDaggerModule_ProvideGameDescriptionFactory();
  }
}
