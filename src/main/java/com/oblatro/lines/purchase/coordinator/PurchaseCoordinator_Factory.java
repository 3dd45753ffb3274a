/*
 * Supplies PurchaseCoordinator instances to Dagger by pulling a CoinsCoordinator, a
 * FeatureAccessCoordinator and a Gson from their providers and passing them to the constructor.
 * get resolves all three providers on every call, so whether instances are shared depends on how
 * those providers are scoped, not on this class. create only wraps providers into a factory, while
 * newInstance skips providers and builds from objects the caller already has.
 */
package com.oblatro.lines.purchase.coordinator;

import com.google.gson.Gson;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseCoordinator_Factory implements Factory<PurchaseCoordinator> {
  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<Gson> gsonProvider;

  public PurchaseCoordinator_Factory(Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<Gson> gsonProvider) {
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PurchaseCoordinator get() {
    // The providers are resolved left to right, so if a later one throws, the earlier ones have
    // already been asked for their values.
    return newInstance(coinsCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), gsonProvider.get());
  }

  public static PurchaseCoordinator_Factory create(
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<Gson> gsonProvider) {
    return new PurchaseCoordinator_Factory(coinsCoordinatorProvider, featureAccessCoordinatorProvider, gsonProvider);
  }

  public static PurchaseCoordinator newInstance(CoinsCoordinator coinsCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator, Gson gson) {
    return new PurchaseCoordinator(coinsCoordinator, featureAccessCoordinator, gson);
  }
}
