package com.oblatro.lines.game.lines3;

import com.oblatro.lines.game.base.GameCoordinator;
import com.oblatro.lines.game.base.GameCoordinatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Lines3DaggerModule_ProvideGameCoordinatorFactory implements Factory<GameCoordinator> {
  private final Provider<GameCoordinatorFactory> factoryProvider;

  public Lines3DaggerModule_ProvideGameCoordinatorFactory(
      Provider<GameCoordinatorFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameCoordinator get() {
    return provideGameCoordinator(factoryProvider.get());
  }

  public static Lines3DaggerModule_ProvideGameCoordinatorFactory create(
      Provider<GameCoordinatorFactory> factoryProvider) {
    return new Lines3DaggerModule_ProvideGameCoordinatorFactory(factoryProvider);
  }

  public static GameCoordinator provideGameCoordinator(GameCoordinatorFactory factory) {
    // A null result from the module method ends in NullPointerException here rather than being
    // passed on to injected code.
    return Preconditions.checkNotNullFromProvides(Lines3DaggerModule.INSTANCE.provideGameCoordinator(factory));
  }
}
