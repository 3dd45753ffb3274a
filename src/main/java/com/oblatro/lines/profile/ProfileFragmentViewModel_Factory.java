/*
 * Builds ProfileFragmentViewModel instances for the Dagger graph from two providers, one for
 * Analytics and one for UserProgressProvider. Each get() call asks both providers again and passes
 * the results to newInstance. The view model therefore shares whatever scoping those two providers
 * apply.
 */
package com.oblatro.lines.profile;

import com.oblatro.lines.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProfileFragmentViewModel_Factory implements Factory<ProfileFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserProgressProvider> userProgressProvider;

  public ProfileFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<UserProgressProvider> userProgressProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userProgressProvider = userProgressProvider;
  }

  @Override
  public ProfileFragmentViewModel get() {
    // Analytics is fetched before UserProgressProvider, so a provider that throws stops
    // construction before any view model exists.
    return newInstance(analyticsProvider.get(), userProgressProvider.get());
  }

  /**
   * This overload takes javax.inject providers and wraps each one as a Dagger provider, then
   * stores them the same way the other overload does.
   */
  public static ProfileFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<UserProgressProvider> userProgressProvider) {
    return new ProfileFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(userProgressProvider));
  }

  public static ProfileFragmentViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<UserProgressProvider> userProgressProvider) {
    return new ProfileFragmentViewModel_Factory(analyticsProvider, userProgressProvider);
  }

  public static ProfileFragmentViewModel newInstance(Analytics analytics,
      UserProgressProvider userProgressProvider) {
    return new ProfileFragmentViewModel(analytics, userProgressProvider);
  }
}
