/*
 * Provides the lines-2 GameDescription. It needs no inputs, so one shared factory instance serves
 * every request.
 */
package com.oblatro.lines.game.lines2;

import com.oblatro.lines.game.base.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Lines2DaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {
  @Override
  public GameDescription get() {
    return provideGameDescription();
  }

  public static Lines2DaggerModule_ProvideGameDescriptionFactory create() {
    // InstanceHolder is initialised on first use, which creates the singleton lazily without
    // explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static GameDescription provideGameDescription() {
    // The module is asked again on each call, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(Lines2DaggerModule.INSTANCE.provideGameDescription());
  }

  private static final class InstanceHolder {
    private static final Lines2DaggerModule_ProvideGameDescriptionFactory INSTANCE = new Lines2DaggerModule_ProvideGameDescriptionFactory();
  }
}
