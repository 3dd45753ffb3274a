/*
 * Creates AmplitudeInitializer objects from a Context and an Application, each held as a provider
 * and resolved again on every get call, so each call yields a new instance.
 */
package com.oblatro.lines.init;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AmplitudeInitializer_Factory implements Factory<AmplitudeInitializer> {
  private final Provider<Context> contextProvider;

  private final Provider<Application> applicationProvider;

  public AmplitudeInitializer_Factory(Provider<Context> contextProvider,
      Provider<Application> applicationProvider) {
    this.contextProvider = contextProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AmplitudeInitializer get() {
    // The context provider is resolved before the application provider.
    return newInstance(contextProvider.get(), applicationProvider.get());
  }

  public static AmplitudeInitializer_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // This javax.inject overload wraps both providers with Providers.asDaggerProvider, while the
    // other create passes them through unchanged.
    return new AmplitudeInitializer_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static AmplitudeInitializer_Factory create(Provider<Context> contextProvider,
      Provider<Application> applicationProvider) {
    return new AmplitudeInitializer_Factory(contextProvider, applicationProvider);
  }

  /**
   * Builds an instance straight from ready objects without going through providers.
   */
  public static AmplitudeInitializer newInstance(Context context, Application application) {
    return new AmplitudeInitializer(context, application);
  }
}
