package com.oblatro.lines.game.lines3;

import com.oblatro.lines.game.base.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Lines3DaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {
  @Override
  public GameDescription get() {
    return provideGameDescription();
  }

  public static Lines3DaggerModule_ProvideGameDescriptionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameDescription provideGameDescription() {
    // Each call asks the module again and rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(Lines3DaggerModule.INSTANCE.provideGameDescription());
  }

  private static final class InstanceHolder {
    private static final Lines3DaggerModule_ProvideGameDescriptionFactory INSTANCE = new Lines3DaggerModule_ProvideGameDescriptionFactory();
  }
}
