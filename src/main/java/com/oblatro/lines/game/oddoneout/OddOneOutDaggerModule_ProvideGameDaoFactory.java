/*
 * Supplies the GameDao binding for the OddOneOut game by giving a LocalDatabaseGameDaoFactory to
 * the module's provideGameDao. get() fetches the factory from its provider each time and delegates
 * to the static method.
 */
package com.oblatro.lines.game.oddoneout;

import com.oblatro.lines.game.base.GameDao;
import com.oblatro.lines.game.base.LocalDatabaseGameDaoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OddOneOutDaggerModule_ProvideGameDaoFactory implements Factory<GameDao> {
  private final Provider<LocalDatabaseGameDaoFactory> factoryProvider;

  public OddOneOutDaggerModule_ProvideGameDaoFactory(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameDao get() {
    return provideGameDao(factoryProvider.get());
  }

  public static OddOneOutDaggerModule_ProvideGameDaoFactory create(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    return new OddOneOutDaggerModule_ProvideGameDaoFactory(factoryProvider);
  }

  public static GameDao provideGameDao(LocalDatabaseGameDaoFactory factory) {
    // Rejects a null GameDao from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(OddOneOutDaggerModule.INSTANCE.provideGameDao(factory));
  }
}
