/*
 * Builds ManageSubscriptionDialogFragmentViewModel from a single WebToWebCoordinator provider.
 * create stores the provider; get resolves it afresh on each call and passes it to newInstance,
 * which invokes the constructor. newInstance also serves callers already holding a coordinator.
 */
package com.oblatro.lines;

import com.oblatro.lines.purchase.coordinator.WebToWebCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManageSubscriptionDialogFragmentViewModel_Factory implements Factory<ManageSubscriptionDialogFragmentViewModel> {
  private final Provider<WebToWebCoordinator> webToWebCoordinatorProvider;

  public ManageSubscriptionDialogFragmentViewModel_Factory(
      Provider<WebToWebCoordinator> webToWebCoordinatorProvider) {
    this.webToWebCoordinatorProvider = webToWebCoordinatorProvider;
  }

  @Override
  public ManageSubscriptionDialogFragmentViewModel get() {
    // Every call builds a new view model; whether the coordinator is shared depends on how its
    // provider is scoped.
    return newInstance(webToWebCoordinatorProvider.get());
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
