/*
 * Dagger factory for this module's GameDao. It resolves a LocalDatabaseGameDaoFactory on each
 * get() and passes it to provideGameDao on the SaveDudeDaggerModule singleton, then null-checks
 * the result.
 */
package com.oblatro.lines.game.savedude;

import com.oblatro.lines.game.base.GameDao;
import com.oblatro.lines.game.base.LocalDatabaseGameDaoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveDudeDaggerModule_ProvideGameDaoFactory implements Factory<GameDao> {
  private final Provider<LocalDatabaseGameDaoFactory> factoryProvider;

  public SaveDudeDaggerModule_ProvideGameDaoFactory(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameDao get() {
    return provideGameDao(factoryProvider.get());
  }

  public static SaveDudeDaggerModule_ProvideGameDaoFactory create(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    return new SaveDudeDaggerModule_ProvideGameDaoFactory(factoryProvider);
  }

  public static GameDao provideGameDao(LocalDatabaseGameDaoFactory factory) {
    // A null from the module method becomes a NullPointerException here rather than a null GameDao
    // handed to callers.
    return Preconditions.checkNotNullFromProvides(SaveDudeDaggerModule.INSTANCE.provideGameDao(factory));
  }
}
