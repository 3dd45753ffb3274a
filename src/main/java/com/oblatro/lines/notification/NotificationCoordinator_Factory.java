/*
 * Creates NotificationCoordinator objects from a Context and a LocalDatabase. Each comes from a
 * provider that get resolves on every call before it constructs a new coordinator through
 * newInstance.
 */
package com.oblatro.lines.notification;

import android.content.Context;

import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotificationCoordinator_Factory implements Factory<NotificationCoordinator> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  public NotificationCoordinator_Factory(Provider<Context> contextProvider,
      Provider<LocalDatabase> localDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public NotificationCoordinator get() {
    // The context is requested before the database, and an exception from either provider stops
    // construction.
    return newInstance(contextProvider.get(), localDatabaseProvider.get());
  }

  public static NotificationCoordinator_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LocalDatabase> localDatabaseProvider) {
    // Adapts javax.inject providers with Providers.asDaggerProvider. The overload below takes
    // Dagger providers and stores them unchanged.
    return new NotificationCoordinator_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(localDatabaseProvider));
  }

  public static NotificationCoordinator_Factory create(Provider<Context> contextProvider,
      Provider<LocalDatabase> localDatabaseProvider) {
    return new NotificationCoordinator_Factory(contextProvider, localDatabaseProvider);
  }

  public static NotificationCoordinator newInstance(Context context,
      LocalDatabase localDatabase) {
    // Constructs the coordinator directly for callers that already hold both objects, bypassing
    // the providers.
    return new NotificationCoordinator(context, localDatabase);
  }
}
