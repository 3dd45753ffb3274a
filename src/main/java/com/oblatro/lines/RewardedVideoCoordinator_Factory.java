/*
 * Builds RewardedVideoCoordinator objects by fetching an AdCoordinator from an upstream provider
 * and passing it to the constructor.
 */
package com.oblatro.lines;

import com.oblatro.lines.ads.AdCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RewardedVideoCoordinator_Factory implements Factory<RewardedVideoCoordinator> {
  private final Provider<AdCoordinator> adCoordinatorProvider;

  public RewardedVideoCoordinator_Factory(Provider<AdCoordinator> adCoordinatorProvider) {
    this.adCoordinatorProvider = adCoordinatorProvider;
  }

  @Override
  public RewardedVideoCoordinator get() {
    // Each call constructs a new coordinator and asks the provider for its AdCoordinator again.
    return newInstance(adCoordinatorProvider.get());
  }

  public static RewardedVideoCoordinator_Factory create(
      javax.inject.Provider<AdCoordinator> adCoordinatorProvider) {
    return new RewardedVideoCoordinator_Factory(Providers.asDaggerProvider(adCoordinatorProvider));
  }

  public static RewardedVideoCoordinator_Factory create(
      Provider<AdCoordinator> adCoordinatorProvider) {
    return new RewardedVideoCoordinator_Factory(adCoordinatorProvider);
  }

  public static RewardedVideoCoordinator newInstance(AdCoordinator adCoordinator) {
    // Calls the constructor directly, with no module method or null check in between.
    return new RewardedVideoCoordinator(adCoordinator);
  }
}
