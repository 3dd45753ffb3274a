/*
 * Builds a Big5TestQuestionnaireDescriptionProvider from a Context and a Gson instance. The
 * factory keeps the two providers it is created with and asks each for a value on every get, so
 * each get yields a new description provider. Whether the Context and Gson are shared between
 * instances depends on those providers.
 */
package com.oblatro.lines.braintest.big5;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Big5TestQuestionnaireDescriptionProvider_Factory implements Factory<Big5TestQuestionnaireDescriptionProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public Big5TestQuestionnaireDescriptionProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Big5TestQuestionnaireDescriptionProvider get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  /**
   * This overload wraps javax providers with Providers.asDaggerProvider. The next overload accepts
   * Dagger providers directly, and both end in the same constructor.
   */
  public static Big5TestQuestionnaireDescriptionProvider_Factory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new Big5TestQuestionnaireDescriptionProvider_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static Big5TestQuestionnaireDescriptionProvider_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new Big5TestQuestionnaireDescriptionProvider_Factory(contextProvider, gsonProvider);
  }

  /**
   * Lets code that already holds a Context and Gson build the object without going through
   * providers.
   */
  public static Big5TestQuestionnaireDescriptionProvider newInstance(Context context, Gson gson) {
    return new Big5TestQuestionnaireDescriptionProvider(context, gson);
  }
}
