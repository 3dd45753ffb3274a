/*
 * Creates AppsFlyerInitializer objects from a Context and a WebToWebCoordinator, both held as
 * providers. get resolves both on each call and builds a new initializer through newInstance, and
 * the two create methods differ only in the provider type they accept.
 */
package com.oblatro.lines.init;

import android.content.Context;

import com.oblatro.lines.webtoweb.WebToWebCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppsFlyerInitializer_Factory implements Factory<AppsFlyerInitializer> {
  private final Provider<Context> contextProvider;

  private final Provider<WebToWebCoordinator> webToWebCoordinatorProvider;

  public AppsFlyerInitializer_Factory(Provider<Context> contextProvider,
      Provider<WebToWebCoordinator> webToWebCoordinatorProvider) {
    this.contextProvider = contextProvider;
    this.webToWebCoordinatorProvider = webToWebCoordinatorProvider;
  }

  @Override
  public AppsFlyerInitializer get() {
    // The context is resolved first, then the web-to-web coordinator. A provider that throws stops
    // construction before the initializer is made.
    return newInstance(contextProvider.get(), webToWebCoordinatorProvider.get());
  }

  public static AppsFlyerInitializer_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<WebToWebCoordinator> webToWebCoordinatorProvider) {
    // Wraps each javax.inject provider so the fields can hold Dagger Provider values.
    return new AppsFlyerInitializer_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(webToWebCoordinatorProvider));
  }

  public static AppsFlyerInitializer_Factory create(Provider<Context> contextProvider,
      Provider<WebToWebCoordinator> webToWebCoordinatorProvider) {
    return new AppsFlyerInitializer_Factory(contextProvider, webToWebCoordinatorProvider);
  }

  public static AppsFlyerInitializer newInstance(Context context,
      WebToWebCoordinator webToWebCoordinator) {
    return new AppsFlyerInitializer(context, webToWebCoordinator);
  }
}
