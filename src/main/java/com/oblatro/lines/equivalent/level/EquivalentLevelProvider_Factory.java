/*
 * Dagger factory for EquivalentLevelProvider, combining an Android Context, a Gson instance and
 * the EquivalentDatabase. create() only wraps the three providers and resolves nothing. get()
 * resolves them in that order and forwards them to newInstance, which calls the constructor.
 */
package com.oblatro.lines.equivalent.level;

import android.content.Context;

import com.google.gson.Gson;
import com.oblatro.lines.equivalent.database.EquivalentDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquivalentLevelProvider_Factory implements Factory<EquivalentLevelProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<EquivalentDatabase> equivalentDatabaseProvider;

  public EquivalentLevelProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<EquivalentDatabase> equivalentDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.equivalentDatabaseProvider = equivalentDatabaseProvider;
  }

  @Override
  public EquivalentLevelProvider get() {
    // Provider order here must match the constructor's parameters (context, gson, database),
    // because newInstance passes them by position.
    return newInstance(contextProvider.get(), gsonProvider.get(), equivalentDatabaseProvider.get());
  }

  public static EquivalentLevelProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<EquivalentDatabase> equivalentDatabaseProvider) {
    return new EquivalentLevelProvider_Factory(contextProvider, gsonProvider, equivalentDatabaseProvider);
  }

  public static EquivalentLevelProvider newInstance(Context context, Gson gson,
      EquivalentDatabase equivalentDatabase) {
    return new EquivalentLevelProvider(context, gson, equivalentDatabase);
  }
}
