/*
 * Builds a NotificationCoordinator from a Context and the LocalDatabase. get resolves both
 * providers on each call, context first, and newInstance constructs a new coordinator from them.
 * create only wraps the providers in a new factory without resolving anything.
 */
package com.oblatro.lines;

import android.content.Context;

import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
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
    // Each call yields a separate NotificationCoordinator; any sharing must come from the scope of
    // the binding that uses this factory.
    return newInstance(contextProvider.get(), localDatabaseProvider.get());
  }

  public static NotificationCoordinator_Factory create(Provider<Context> contextProvider,
      Provider<LocalDatabase> localDatabaseProvider) {
    return new NotificationCoordinator_Factory(contextProvider, localDatabaseProvider);
  }

  public static NotificationCoordinator newInstance(Context context, LocalDatabase localDatabase) {
    return new NotificationCoordinator(context, localDatabase);
  }
}
