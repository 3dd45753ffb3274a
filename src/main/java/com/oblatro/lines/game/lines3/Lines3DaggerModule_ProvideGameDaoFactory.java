package com.oblatro.lines.game.lines3;

import com.oblatro.lines.game.base.GameDao;
import com.oblatro.lines.game.base.LocalDatabaseGameDaoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Lines3DaggerModule_ProvideGameDaoFactory implements Factory<GameDao> {
  private final Provider<LocalDatabaseGameDaoFactory> factoryProvider;

  public Lines3DaggerModule_ProvideGameDaoFactory(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameDao get() {
    return provideGameDao(factoryProvider.get());
  }

  public static Lines3DaggerModule_ProvideGameDaoFactory create(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    return new Lines3DaggerModule_ProvideGameDaoFactory(factoryProvider);
  }

  public static GameDao provideGameDao(LocalDatabaseGameDaoFactory factory) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing DAO fails when it is provided, not when it is first used.
    return Preconditions.checkNotNullFromProvides(Lines3DaggerModule.INSTANCE.provideGameDao(factory));
  }
}
