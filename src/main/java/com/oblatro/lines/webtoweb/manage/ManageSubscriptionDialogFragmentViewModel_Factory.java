/*
 * Builds ManageSubscriptionDialogFragmentViewModel objects for Dagger, each needing a
 * WebToWebCoordinator. The factory keeps a provider rather than a coordinator and queries it on
 * every get, so each new view model receives whatever instance that provider yields at that
 * moment. newInstance skips the provider for callers that already hold a coordinator.
 */
package com.oblatro.lines.webtoweb.manage;

import com.oblatro.lines.webtoweb.WebToWebCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ManageSubscriptionDialogFragmentViewModel_Factory implements Factory<ManageSubscriptionDialogFragmentViewModel> {
  private final Provider<WebToWebCoordinator> webToWebCoordinatorProvider;

  public ManageSubscriptionDialogFragmentViewModel_Factory(
      Provider<WebToWebCoordinator> webToWebCoordinatorProvider) {
    this.webToWebCoordinatorProvider = webToWebCoordinatorProvider;
  }

  @Override
  public ManageSubscriptionDialogFragmentViewModel get() {
    // The provider is asked again on each call; whether repeated calls share one coordinator
    // depends on how that provider is scoped.
    return newInstance(webToWebCoordinatorProvider.get());
  }

  public static ManageSubscriptionDialogFragmentViewModel_Factory create(
      javax.inject.Provider<WebToWebCoordinator> webToWebCoordinatorProvider) {
    // Wraps a javax.inject Provider as a Dagger Provider, so the factory can be built from either
    // provider type.
    return new ManageSubscriptionDialogFragmentViewModel_Factory(Providers.asDaggerProvider(webToWebCoordinatorProvider));
  }

  public static ManageSubscriptionDialogFragmentViewModel_Factory create(
      Provider<WebToWebCoordinator> webToWebCoordinatorProvider) {
    return new ManageSubscriptionDialogFragmentViewModel_Factory(webToWebCoordinatorProvider);
  }

  public static ManageSubscriptionDialogFragmentViewModel newInstance(
      WebToWebCoordinator webToWebCoordinator) {
    return new ManageSubscriptionDialogFragmentViewModel(webToWebCoordinator);
  }
}
