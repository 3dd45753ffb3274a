/*
 * Produces the lines-2 GameCoordinator by resolving a GameCoordinatorFactory and handing it to
 * Lines2DaggerModule.INSTANCE.provideGameCoordinator. create builds this factory, and each get()
 * runs one resolution.
 */
package com.oblatro.lines.game.lines2;

import com.oblatro.lines.game.base.GameCoordinator;
import com.oblatro.lines.game.base.GameCoordinatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Lines2DaggerModule_ProvideGameCoordinatorFactory implements Factory<GameCoordinator> {
  private final Provider<GameCoordinatorFactory> factoryProvider;

  public Lines2DaggerModule_ProvideGameCoordinatorFactory(
      Provider<GameCoordinatorFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameCoordinator get() {
    return provideGameCoordinator(factoryProvider.get());
  }

  public static Lines2DaggerModule_ProvideGameCoordinatorFactory create(
      Provider<GameCoordinatorFactory> factoryProvider) {
    return new Lines2DaggerModule_ProvideGameCoordinatorFactory(factoryProvider);
  }

  public static GameCoordinator provideGameCoordinator(GameCoordinatorFactory factory) {
    // How the GameCoordinatorFactory is used is decided by the module. The result is null-checked,
    // so a null return fails here with NullPointerException and goes no further.
    return Preconditions.checkNotNullFromProvides(Lines2DaggerModule.INSTANCE.provideGameCoordinator(factory));
  }
}
