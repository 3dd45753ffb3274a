/*
 * Wraps the module's AppsFlyer init-entry function as a Factory. get() asks the stored provider
 * for an AppsFlyerInitializer on every call and passes it to the static provideAppsFlyerInitEntry,
 * which callers that already hold an instance can also call directly.
 */
package com.oblatro.lines;

import com.oblatro.lines.init.AppsFlyerInitializer;
import com.oblatro.lines.utils.InitEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the init entry of AppsFlyerInitializer through ApplicationDaggerModule.
 */
public final class ApplicationDaggerModule_ProvideAppsFlyerInitEntryFactory implements Factory<InitEntry> {
  private final Provider<AppsFlyerInitializer> appsFlyerInitializerProvider;

  public ApplicationDaggerModule_ProvideAppsFlyerInitEntryFactory(
      Provider<AppsFlyerInitializer> appsFlyerInitializerProvider) {
    this.appsFlyerInitializerProvider = appsFlyerInitializerProvider;
  }

  @Override
  public InitEntry get() {
    return provideAppsFlyerInitEntry(appsFlyerInitializerProvider.get());
  }

  public static ApplicationDaggerModule_ProvideAppsFlyerInitEntryFactory create(
      Provider<AppsFlyerInitializer> appsFlyerInitializerProvider) {
    return new ApplicationDaggerModule_ProvideAppsFlyerInitEntryFactory(appsFlyerInitializerProvider);
  }

  public static InitEntry provideAppsFlyerInitEntry(AppsFlyerInitializer appsFlyerInitializer) {
    // INSTANCE is how Java reaches the Kotlin object; the check throws NullPointerException on a
    // null result.
    return Preconditions.checkNotNullFromProvides(ApplicationDaggerModule.INSTANCE.provideAppsFlyerInitEntry(appsFlyerInitializer));
  }
}
