/*
 * Builds Clever1OnboardingFragmentViewModel instances for Dagger. Each get() call pulls a
 * LocalDatabase from the stored provider and passes it to newInstance, so every call returns a new
 * view model.
 */
package com.oblatro.lines.onboarding.clever1;

import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Clever1OnboardingFragmentViewModel_Factory implements Factory<Clever1OnboardingFragmentViewModel> {
  /**
   * Read on each get() call rather than at construction, so the database is resolved only when a
   * view model is built.
   */
  private final Provider<LocalDatabase> localDatabaseProvider;

  public Clever1OnboardingFragmentViewModel_Factory(Provider<LocalDatabase> localDatabaseProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public Clever1OnboardingFragmentViewModel get() {
    return newInstance(localDatabaseProvider.get());
  }

  public static Clever1OnboardingFragmentViewModel_Factory create(
      Provider<LocalDatabase> localDatabaseProvider) {
    return new Clever1OnboardingFragmentViewModel_Factory(localDatabaseProvider);
  }

  /**
   * Static so a caller that already holds a LocalDatabase can build the view model without a
   * provider.
   */
  public static Clever1OnboardingFragmentViewModel newInstance(LocalDatabase localDatabase) {
    return new Clever1OnboardingFragmentViewModel(localDatabase);
  }
}
