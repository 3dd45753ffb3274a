/*
 * Builds GeneralIqTestReportGenerator instances for Dagger from three providers: one for the
 * questionnaire description provider, one for the BrainTestDao and one for Gson. The constructor
 * only stores the providers. Each call to get() pulls one value from each provider and passes them
 * to newInstance, which runs the generator's constructor.
 */
package com.oblatro.lines.braintest.generaliq;

import com.google.gson.Gson;
import com.oblatro.lines.braintest.base.BrainTestDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GeneralIqTestReportGenerator_Factory implements Factory<GeneralIqTestReportGenerator> {
  /**
   * Each provider is kept unresolved and read only inside get(), so creating the factory builds
   * none of the dependencies.
   */
  private final Provider<GeneralIqTestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider;

  private final Provider<BrainTestDao> brainTestDaoProvider;

  private final Provider<Gson> gsonProvider;

  public GeneralIqTestReportGenerator_Factory(
      Provider<GeneralIqTestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider,
      Provider<BrainTestDao> brainTestDaoProvider, Provider<Gson> gsonProvider) {
    this.questionnaireDescriptionProvider = questionnaireDescriptionProvider;
    this.brainTestDaoProvider = brainTestDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GeneralIqTestReportGenerator get() {
    // Each call asks all three providers again and builds a new generator, so the factory keeps no
    // generator between calls. Whether the arguments are shared between generators depends on the
    // providers.
    return newInstance(questionnaireDescriptionProvider.get(), brainTestDaoProvider.get(), gsonProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider, so
   * both create paths end at the same constructor.
   */
  public static GeneralIqTestReportGenerator_Factory create(javax.inject.Provider<GeneralIqTestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider, javax.inject.Provider<BrainTestDao> brainTestDaoProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new GeneralIqTestReportGenerator_Factory(Providers.asDaggerProvider(questionnaireDescriptionProvider), Providers.asDaggerProvider(brainTestDaoProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static GeneralIqTestReportGenerator_Factory create(Provider<GeneralIqTestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider, Provider<BrainTestDao> brainTestDaoProvider, Provider<Gson> gsonProvider) {
    return new GeneralIqTestReportGenerator_Factory(questionnaireDescriptionProvider, brainTestDaoProvider, gsonProvider);
  }

  /**
   * Builds the generator directly from dependencies already in hand; get() also uses this path.
   */
  public static GeneralIqTestReportGenerator newInstance(GeneralIqTestQuestionnaireDescriptionProvider questionnaireDescriptionProvider, BrainTestDao brainTestDao, Gson gson) {
    return new GeneralIqTestReportGenerator(questionnaireDescriptionProvider, brainTestDao, gson);
  }
}
