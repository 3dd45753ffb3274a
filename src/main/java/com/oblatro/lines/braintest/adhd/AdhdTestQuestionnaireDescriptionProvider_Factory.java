/*
 * Constructs AdhdTestQuestionnaireDescriptionProvider objects from a Context and a Gson instance.
 * Both arrive as providers that are stored at construction. get() resolves them only when called
 * and hands them to newInstance, so neither Context nor Gson is touched before the first request.
 */
package com.oblatro.lines.braintest.adhd;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdhdTestQuestionnaireDescriptionProvider_Factory implements Factory<AdhdTestQuestionnaireDescriptionProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AdhdTestQuestionnaireDescriptionProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AdhdTestQuestionnaireDescriptionProvider get() {
    // Each call builds a new object, since this factory caches nothing.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  /**
   * Takes javax.inject providers and adapts each with Providers.asDaggerProvider; after that it
   * behaves exactly like the other create.
   */
  public static AdhdTestQuestionnaireDescriptionProvider_Factory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new AdhdTestQuestionnaireDescriptionProvider_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static AdhdTestQuestionnaireDescriptionProvider_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AdhdTestQuestionnaireDescriptionProvider_Factory(contextProvider, gsonProvider);
  }

  public static AdhdTestQuestionnaireDescriptionProvider newInstance(Context context, Gson gson) {
    return new AdhdTestQuestionnaireDescriptionProvider(context, gson);
  }
}
