/*
 * Builds a GeneralIqTestQuestionnaireDescriptionProvider from an Android Context and a Gson
 * instance, each fetched from its own provider. get asks both providers on every call and
 * constructs a new object, so nothing is cached here. The two create overloads differ only in the
 * provider type they accept; javax.inject providers are wrapped first.
 */
package com.oblatro.lines.braintest.generaliq;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GeneralIqTestQuestionnaireDescriptionProvider_Factory implements Factory<GeneralIqTestQuestionnaireDescriptionProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public GeneralIqTestQuestionnaireDescriptionProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GeneralIqTestQuestionnaireDescriptionProvider get() {
    // Fetches arguments in constructor order, context first and then gson, so a change to the
    // constructor's signature must be mirrored here.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static GeneralIqTestQuestionnaireDescriptionProvider_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new GeneralIqTestQuestionnaireDescriptionProvider_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static GeneralIqTestQuestionnaireDescriptionProvider_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new GeneralIqTestQuestionnaireDescriptionProvider_Factory(contextProvider, gsonProvider);
  }

  /**
   * Constructs directly from resolved values; get uses it, and so can callers that already hold
   * both dependencies.
   */
  public static GeneralIqTestQuestionnaireDescriptionProvider newInstance(Context context,
      Gson gson) {
    return new GeneralIqTestQuestionnaireDescriptionProvider(context, gson);
  }
}
