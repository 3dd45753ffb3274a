/*
 * Builds WebToWebCoordinator objects for Dagger from four providers: an Android Context, a Gson, a
 * LocalDatabase and a FeatureAccessCoordinator. Each get call asks every provider for a value and
 * forwards the results to newInstance, which calls the constructor; create only wraps the
 * providers and resolves nothing. The factory keeps no instance of its own, so any caching or
 * singleton behaviour comes from the providers passed in.
 */
package com.oblatro.lines.purchase.coordinator;

import android.content.Context;

import com.google.gson.Gson;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebToWebCoordinator_Factory implements Factory<WebToWebCoordinator> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public WebToWebCoordinator_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<LocalDatabase> localDatabaseProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public WebToWebCoordinator get() {
    // Arguments go positionally as context, gson, database, then feature access, matching
    // newInstance and the constructor; Java evaluates them in that order, so a failure in a later
    // provider happens after the earlier ones have already produced values.
    return newInstance(contextProvider.get(), gsonProvider.get(), localDatabaseProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static WebToWebCoordinator_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<LocalDatabase> localDatabaseProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new WebToWebCoordinator_Factory(contextProvider, gsonProvider, localDatabaseProvider, featureAccessCoordinatorProvider);
  }

  public static WebToWebCoordinator newInstance(Context context, Gson gson,
      LocalDatabase localDatabase, FeatureAccessCoordinator featureAccessCoordinator) {
    return new WebToWebCoordinator(context, gson, localDatabase, featureAccessCoordinator);
  }
}
