/*
 * Creates SettingsFragmentViewModel instances by pulling its three dependencies from providers
 * each time get is called. The providers are stored unresolved, so nothing is fetched at
 * construction. get resolves them and passes the results to newInstance, which calls the
 * constructor. The two create overloads differ only in provider type; the javax.inject one is
 * first adapted with Providers.asDaggerProvider.
 */
package com.oblatro.lines.settings;

import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;
import com.oblatro.lines.webtoweb.WebToWebCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragmentViewModel_Factory implements Factory<SettingsFragmentViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<WebToWebCoordinator> webToWebCoordinatorProvider;

  public SettingsFragmentViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<WebToWebCoordinator> webToWebCoordinatorProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.webToWebCoordinatorProvider = webToWebCoordinatorProvider;
  }

  // No instance is cached here, so each call builds a new ViewModel. The providers are queried
  // left to right: remoteConfigProvider, featureAccessCoordinatorProvider, then
  // webToWebCoordinatorProvider.
  @Override
  public SettingsFragmentViewModel get() {
    return newInstance(remoteConfigProvider.get(), featureAccessCoordinatorProvider.get(), webToWebCoordinatorProvider.get());
  }

  // Wraps each javax.inject.Provider so the stored fields share the Dagger Provider type.
  public static SettingsFragmentViewModel_Factory create(
      javax.inject.Provider<RemoteConfig> remoteConfigProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      javax.inject.Provider<WebToWebCoordinator> webToWebCoordinatorProvider) {
    return new SettingsFragmentViewModel_Factory(Providers.asDaggerProvider(remoteConfigProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider), Providers.asDaggerProvider(webToWebCoordinatorProvider));
  }

  public static SettingsFragmentViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<WebToWebCoordinator> webToWebCoordinatorProvider) {
    return new SettingsFragmentViewModel_Factory(remoteConfigProvider, featureAccessCoordinatorProvider, webToWebCoordinatorProvider);
  }

  // Constructs directly from the given values, skipping the providers.
  public static SettingsFragmentViewModel newInstance(RemoteConfig remoteConfig,
      FeatureAccessCoordinator featureAccessCoordinator,
      WebToWebCoordinator webToWebCoordinator) {
    return new SettingsFragmentViewModel(remoteConfig, featureAccessCoordinator, webToWebCoordinator);
  }
}
