/*
 * Turns the module's coins-adapter binding into a Factory that looks up a CoinsCoordinator on each
 * get() and returns it as a CoinsCoordinatorAdapter. The stored provider is Dagger's internal
 * Provider type, so callers holding a javax.inject one go through the wrapping create overload.
 */
package com.oblatro.lines;

import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.featureaccess.CoinsCoordinatorAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Exposes the CoinsCoordinator binding as CoinsCoordinatorAdapter through the module.
 */
public final class ApplicationDaggerModule_ProvideCoinsCoordinatorAdapterFactory implements Factory<CoinsCoordinatorAdapter> {
  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  public ApplicationDaggerModule_ProvideCoinsCoordinatorAdapterFactory(
      Provider<CoinsCoordinator> coinsCoordinatorProvider) {
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
  }

  @Override
  public CoinsCoordinatorAdapter get() {
    return provideCoinsCoordinatorAdapter(coinsCoordinatorProvider.get());
  }

  /**
   * Takes a javax.inject.Provider; an argument already of the dagger.internal type picks the
   * overload below instead, because Java prefers the more specific parameter type, and so skips
   * the wrapping.
   */
  public static ApplicationDaggerModule_ProvideCoinsCoordinatorAdapterFactory create(
      javax.inject.Provider<CoinsCoordinator> coinsCoordinatorProvider) {
    return new ApplicationDaggerModule_ProvideCoinsCoordinatorAdapterFactory(Providers.asDaggerProvider(coinsCoordinatorProvider));
  }

  public static ApplicationDaggerModule_ProvideCoinsCoordinatorAdapterFactory create(
      Provider<CoinsCoordinator> coinsCoordinatorProvider) {
    return new ApplicationDaggerModule_ProvideCoinsCoordinatorAdapterFactory(coinsCoordinatorProvider);
  }

  public static CoinsCoordinatorAdapter provideCoinsCoordinatorAdapter(CoinsCoordinator coinsCoordinator) {
    // The Kotlin function's non-null return type already rules out null here, so the check never
    // fires for this binding.
    return Preconditions.checkNotNullFromProvides(ApplicationDaggerModule.INSTANCE.provideCoinsCoordinatorAdapter(coinsCoordinator));
  }
}
