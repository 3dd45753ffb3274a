/*
 * Builds a SettingsFragmentViewModel for Dagger from a WebToWebCoordinator provider. get() queries
 * the provider and constructs a new view model on every call.
 */
package com.oblatro.lines;

import com.oblatro.lines.purchase.coordinator.WebToWebCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFragmentViewModel_Factory implements Factory<SettingsFragmentViewModel> {
  private final Provider<WebToWebCoordinator> webToWebCoordinatorProvider;

  public SettingsFragmentViewModel_Factory(
      Provider<WebToWebCoordinator> webToWebCoordinatorProvider) {
    this.webToWebCoordinatorProvider = webToWebCoordinatorProvider;
  }

  @Override
  public SettingsFragmentViewModel get() {
    return newInstance(webToWebCoordinatorProvider.get());
  }

  public static SettingsFragmentViewModel_Factory create(
      Provider<WebToWebCoordinator> webToWebCoordinatorProvider) {
    return new SettingsFragmentViewModel_Factory(webToWebCoordinatorProvider);
  }

  /**
   * Constructs straight from a given coordinator, bypassing the provider; get() also ends up here.
   */
  public static SettingsFragmentViewModel newInstance(WebToWebCoordinator webToWebCoordinator) {
    return new SettingsFragmentViewModel(webToWebCoordinator);
  }
}
