/*
 * Builds AdhdTestReportGenerator instances for Dagger. The factory keeps three providers, and each
 * get pulls a questionnaire description provider, a BrainTestDao and a Gson from them and passes
 * them to the constructor through newInstance. The two create overloads accept either javax.inject
 * or Dagger providers. The javax.inject ones are wrapped with Providers.asDaggerProvider, so the
 * stored fields always hold Dagger providers.
 */
package com.oblatro.lines.braintest.adhd;

import com.google.gson.Gson;
import com.oblatro.lines.braintest.base.BrainTestDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdhdTestReportGenerator_Factory implements Factory<AdhdTestReportGenerator> {
  private final Provider<AdhdTestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider;

  private final Provider<BrainTestDao> brainTestDaoProvider;

  private final Provider<Gson> gsonProvider;

  public AdhdTestReportGenerator_Factory(
      Provider<AdhdTestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider,
      Provider<BrainTestDao> brainTestDaoProvider, Provider<Gson> gsonProvider) {
    this.questionnaireDescriptionProvider = questionnaireDescriptionProvider;
    this.brainTestDaoProvider = brainTestDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AdhdTestReportGenerator get() {
    // Every call asks all three providers again and keeps nothing. Whether a generator or its
    // dependencies are shared therefore depends on how those providers are scoped, not on this
    // factory.
    return newInstance(questionnaireDescriptionProvider.get(), brainTestDaoProvider.get(), gsonProvider.get());
  }

  public static AdhdTestReportGenerator_Factory create(
      javax.inject.Provider<AdhdTestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider,
      javax.inject.Provider<BrainTestDao> brainTestDaoProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new AdhdTestReportGenerator_Factory(Providers.asDaggerProvider(questionnaireDescriptionProvider), Providers.asDaggerProvider(brainTestDaoProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static AdhdTestReportGenerator_Factory create(
      Provider<AdhdTestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider,
      Provider<BrainTestDao> brainTestDaoProvider, Provider<Gson> gsonProvider) {
    return new AdhdTestReportGenerator_Factory(questionnaireDescriptionProvider, brainTestDaoProvider, gsonProvider);
  }

  /**
   * newInstance is static, so callers that already hold the three dependencies can build a
   * generator without creating a factory.
   */
  public static AdhdTestReportGenerator newInstance(
      AdhdTestQuestionnaireDescriptionProvider questionnaireDescriptionProvider,
      BrainTestDao brainTestDao, Gson gson) {
    return new AdhdTestReportGenerator(questionnaireDescriptionProvider, brainTestDao, gson);
  }
}
