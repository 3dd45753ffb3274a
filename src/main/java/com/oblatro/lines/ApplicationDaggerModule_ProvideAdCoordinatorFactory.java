/*
 * Supplies AdCoordinator objects by taking an AdCoordinatorImplementation from an upstream
 * provider and passing it through ApplicationDaggerModule.provideAdCoordinator.
 */
package com.oblatro.lines;

import com.oblatro.lines.ads.AdCoordinator;
import com.oblatro.lines.ads.implementation.AdCoordinatorImplementation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationDaggerModule_ProvideAdCoordinatorFactory implements Factory<AdCoordinator> {
  /**
   * This source is asked again on every get(), and this class keeps no instance of its own.
   */
  private final Provider<AdCoordinatorImplementation> adCoordinatorProvider;

  public ApplicationDaggerModule_ProvideAdCoordinatorFactory(
      Provider<AdCoordinatorImplementation> adCoordinatorProvider) {
    this.adCoordinatorProvider = adCoordinatorProvider;
  }

  @Override
  public AdCoordinator get() {
    return provideAdCoordinator(adCoordinatorProvider.get());
  }

  /**
   * Overload for plain javax.inject providers. Providers.asDaggerProvider wraps them so that both
   * create paths store the same provider type.
   */
  public static ApplicationDaggerModule_ProvideAdCoordinatorFactory create(
      javax.inject.Provider<AdCoordinatorImplementation> adCoordinatorProvider) {
    return new ApplicationDaggerModule_ProvideAdCoordinatorFactory(Providers.asDaggerProvider(adCoordinatorProvider));
  }

  public static ApplicationDaggerModule_ProvideAdCoordinatorFactory create(
      Provider<AdCoordinatorImplementation> adCoordinatorProvider) {
    return new ApplicationDaggerModule_ProvideAdCoordinatorFactory(adCoordinatorProvider);
  }

  public static AdCoordinator provideAdCoordinator(AdCoordinatorImplementation adCoordinator) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null coordinator.
    return Preconditions.checkNotNullFromProvides(ApplicationDaggerModule.INSTANCE.provideAdCoordinator(adCoordinator));
  }
}
