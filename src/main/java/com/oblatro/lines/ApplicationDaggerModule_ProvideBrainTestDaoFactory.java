/*
 * Supplies BrainTestDao objects by fetching a BrainTestDaoDatabase from an upstream provider and
 * handing it to ApplicationDaggerModule.provideBrainTestDao, which decides the object returned.
 */
package com.oblatro.lines;

import com.oblatro.lines.braintest.base.BrainTestDao;
import com.oblatro.lines.braintest.dao.database.BrainTestDaoDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationDaggerModule_ProvideBrainTestDaoFactory implements Factory<BrainTestDao> {
  private final Provider<BrainTestDaoDatabase> daoProvider;

  public ApplicationDaggerModule_ProvideBrainTestDaoFactory(
      Provider<BrainTestDaoDatabase> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public BrainTestDao get() {
    // Each call fetches the database DAO from the provider again and reruns the module method.
    return provideBrainTestDao(daoProvider.get());
  }

  public static ApplicationDaggerModule_ProvideBrainTestDaoFactory create(
      javax.inject.Provider<BrainTestDaoDatabase> daoProvider) {
    // Wraps the javax.inject provider so that it matches the dagger.internal.Provider field.
    return new ApplicationDaggerModule_ProvideBrainTestDaoFactory(Providers.asDaggerProvider(daoProvider));
  }

  public static ApplicationDaggerModule_ProvideBrainTestDaoFactory create(
      Provider<BrainTestDaoDatabase> daoProvider) {
    return new ApplicationDaggerModule_ProvideBrainTestDaoFactory(daoProvider);
  }

  public static BrainTestDao provideBrainTestDao(BrainTestDaoDatabase dao) {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing the
    // null on.
    return Preconditions.checkNotNullFromProvides(ApplicationDaggerModule.INSTANCE.provideBrainTestDao(dao));
  }
}
