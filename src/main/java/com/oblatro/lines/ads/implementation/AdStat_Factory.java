/*
 * Supplies AdStat instances to Dagger by pairing an Analytics provider with a LocalDatabase
 * provider. get() resolves both on each call and passes them to newInstance, the one place here
 * that calls the AdStat constructor.
 */
package com.oblatro.lines.ads.implementation;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdStat_Factory implements Factory<AdStat> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  public AdStat_Factory(Provider<Analytics> analyticsProvider,
      Provider<LocalDatabase> localDatabaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public AdStat get() {
    // Analytics is resolved before LocalDatabase, matching the constructor's parameter order.
    return newInstance(analyticsProvider.get(), localDatabaseProvider.get());
  }

  /**
   * Overload for javax.inject providers; each is adapted with Providers.asDaggerProvider before it
   * is stored, so both overloads end in the same constructor.
   */
  public static AdStat_Factory create(javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<LocalDatabase> localDatabaseProvider) {
    return new AdStat_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(localDatabaseProvider));
  }

  public static AdStat_Factory create(Provider<Analytics> analyticsProvider,
      Provider<LocalDatabase> localDatabaseProvider) {
    return new AdStat_Factory(analyticsProvider, localDatabaseProvider);
  }

  public static AdStat newInstance(Analytics analytics, LocalDatabase localDatabase) {
    return new AdStat(analytics, localDatabase);
  }
}
