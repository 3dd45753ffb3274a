/*
 * Builds IntroFragmentViewModel instances for Dagger from four providers: Analytics, RemoteConfig,
 * FeatureAccessCoordinator and WebToWebCoordinator. The constructor only stores the providers, and
 * get() resolves all four at call time before passing them to newInstance in constructor order.
 * The static create overloads build a factory from either Dagger or javax.inject providers, and
 * the latter are each wrapped through Providers.asDaggerProvider.
 */
package com.oblatro.lines.onboarding.questionnaire;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;
import com.oblatro.lines.webtoweb.WebToWebCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class IntroFragmentViewModel_Factory implements Factory<IntroFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<WebToWebCoordinator> webToWebCoordinatorProvider;

  public IntroFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<WebToWebCoordinator> webToWebCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.webToWebCoordinatorProvider = webToWebCoordinatorProvider;
  }

  @Override
  public IntroFragmentViewModel get() {
    // The providers are resolved in argument order on every call and nothing is cached here, so
    // each get() returns a new IntroFragmentViewModel.
    return newInstance(analyticsProvider.get(), remoteConfigProvider.get(), featureAccessCoordinatorProvider.get(), webToWebCoordinatorProvider.get());
  }

  public static IntroFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      javax.inject.Provider<WebToWebCoordinator> webToWebCoordinatorProvider) {
    // Each javax.inject provider is adapted on its own, so the resulting factory behaves like one
    // built by the overload below from Dagger providers.
    return new IntroFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(remoteConfigProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider), Providers.asDaggerProvider(webToWebCoordinatorProvider));
  }

  public static IntroFragmentViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<WebToWebCoordinator> webToWebCoordinatorProvider) {
    return new IntroFragmentViewModel_Factory(analyticsProvider, remoteConfigProvider, featureAccessCoordinatorProvider, webToWebCoordinatorProvider);
  }

  public static IntroFragmentViewModel newInstance(Analytics analytics,
      RemoteConfig remoteConfig, FeatureAccessCoordinator featureAccessCoordinator,
      WebToWebCoordinator webToWebCoordinator) {
    // Bypasses the providers entirely, so a caller that already holds the four dependencies can
    // build the view model directly in this parameter order.
    return new IntroFragmentViewModel(analytics, remoteConfig, featureAccessCoordinator, webToWebCoordinator);
  }
}
