/*
 * Creates AdaptyInitializer objects from three dependencies: a Context, a PurchaseCoordinator and
 * a SupportMailTemplateBuilder, each held as a provider. get resolves every provider at call time
 * and passes the results to newInstance, so each get call builds a new AdaptyInitializer. The
 * create overloads differ only in whether they accept javax.inject providers, which they wrap, or
 * Dagger providers, which they use as they are.
 */
package com.oblatro.lines.init;

import android.content.Context;

import com.oblatro.lines.SupportMailTemplateBuilder;
import com.oblatro.lines.purchase.PurchaseCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdaptyInitializer_Factory implements Factory<AdaptyInitializer> {
  private final Provider<Context> contextProvider;

  private final Provider<PurchaseCoordinator> purchaseCoordinatorProvider;

  private final Provider<SupportMailTemplateBuilder> supportMailTemplateBuilderProvider;

  public AdaptyInitializer_Factory(Provider<Context> contextProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<SupportMailTemplateBuilder> supportMailTemplateBuilderProvider) {
    this.contextProvider = contextProvider;
    this.purchaseCoordinatorProvider = purchaseCoordinatorProvider;
    this.supportMailTemplateBuilderProvider = supportMailTemplateBuilderProvider;
  }

  @Override
  public AdaptyInitializer get() {
    // Providers are resolved in constructor order: context, then purchase coordinator, then mail
    // template builder.
    return newInstance(contextProvider.get(), purchaseCoordinatorProvider.get(), supportMailTemplateBuilderProvider.get());
  }

  public static AdaptyInitializer_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      javax.inject.Provider<SupportMailTemplateBuilder> supportMailTemplateBuilderProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider to the Dagger Provider type
    // that the constructor takes.
    return new AdaptyInitializer_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(purchaseCoordinatorProvider), Providers.asDaggerProvider(supportMailTemplateBuilderProvider));
  }

  public static AdaptyInitializer_Factory create(Provider<Context> contextProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<SupportMailTemplateBuilder> supportMailTemplateBuilderProvider) {
    return new AdaptyInitializer_Factory(contextProvider, purchaseCoordinatorProvider, supportMailTemplateBuilderProvider);
  }

  public static AdaptyInitializer newInstance(Context context,
      PurchaseCoordinator purchaseCoordinator,
      SupportMailTemplateBuilder supportMailTemplateBuilder) {
    // Calls the constructor directly without any providers, so callers that already hold the three
    // objects can skip the factory.
    return new AdaptyInitializer(context, purchaseCoordinator, supportMailTemplateBuilder);
  }
}
