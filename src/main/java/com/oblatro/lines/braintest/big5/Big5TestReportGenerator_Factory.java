/*
 * Creates Big5TestReportGenerator instances from the questionnaire description provider, the brain
 * test DAO and a Gson instance. The factory stores three providers at construction. Each call to
 * get resolves all of them, in constructor order, and then calls newInstance. This factory caches
 * nothing, so each get builds a new generator. The create overloads only decide whether the
 * incoming providers need wrapping into Dagger's type first.
 */
package com.oblatro.lines.braintest.big5;

import com.google.gson.Gson;
import com.oblatro.lines.braintest.base.BrainTestDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Big5TestReportGenerator_Factory implements Factory<Big5TestReportGenerator> {
  /**
   * Despite the name, this field holds a provider of the description provider, not the description
   * provider itself.
   */
  private final Provider<Big5TestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider;

  private final Provider<BrainTestDao> brainTestDaoProvider;

  private final Provider<Gson> gsonProvider;

  public Big5TestReportGenerator_Factory(
      Provider<Big5TestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider,
      Provider<BrainTestDao> brainTestDaoProvider, Provider<Gson> gsonProvider) {
    this.questionnaireDescriptionProvider = questionnaireDescriptionProvider;
    this.brainTestDaoProvider = brainTestDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Big5TestReportGenerator get() {
    // All three dependencies are fetched before the constructor runs. If any provider fails,
    // creation stops and no generator is built.
    return newInstance(questionnaireDescriptionProvider.get(), brainTestDaoProvider.get(), gsonProvider.get());
  }

  public static Big5TestReportGenerator_Factory create(
      javax.inject.Provider<Big5TestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider,
      javax.inject.Provider<BrainTestDao> brainTestDaoProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    // This overload is for javax providers. Each one is wrapped with Providers.asDaggerProvider,
    // so all stored fields share one type.
    return new Big5TestReportGenerator_Factory(Providers.asDaggerProvider(questionnaireDescriptionProvider), Providers.asDaggerProvider(brainTestDaoProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static Big5TestReportGenerator_Factory create(
      Provider<Big5TestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider,
      Provider<BrainTestDao> brainTestDaoProvider, Provider<Gson> gsonProvider) {
    return new Big5TestReportGenerator_Factory(questionnaireDescriptionProvider, brainTestDaoProvider, gsonProvider);
  }

  public static Big5TestReportGenerator newInstance(
      Big5TestQuestionnaireDescriptionProvider questionnaireDescriptionProvider,
      BrainTestDao brainTestDao, Gson gson) {
    // The arguments must follow the constructor's order: description provider, DAO, Gson.
    return new Big5TestReportGenerator(questionnaireDescriptionProvider, brainTestDao, gson);
  }
}
