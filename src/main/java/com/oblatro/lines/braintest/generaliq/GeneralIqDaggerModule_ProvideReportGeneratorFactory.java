/*
 * Produces the pair of a String key and a BrainTestReportGenerator provider by handing
 * GeneralIqDaggerModule a provider of GeneralIqTestReportGenerator. Unlike the other module
 * factories in this package, it holds one dependency. It passes that provider itself rather than a
 * resolved instance, so this factory never builds a generator on its own.
 */
package com.oblatro.lines.braintest.generaliq;

import com.oblatro.lines.braintest.base.BrainTestReportGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Providers;

import javax.inject.Provider;

import kotlin.Pair;

public final class GeneralIqDaggerModule_ProvideReportGeneratorFactory implements Factory<Pair<String, Provider<BrainTestReportGenerator>>> {
  private final dagger.internal.Provider<GeneralIqTestReportGenerator> providerProvider;

  public GeneralIqDaggerModule_ProvideReportGeneratorFactory(
      dagger.internal.Provider<GeneralIqTestReportGenerator> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public Pair<String, Provider<BrainTestReportGenerator>> get() {
    // Forwards the stored provider as is, without calling get on it.
    return provideReportGenerator(providerProvider);
  }

  public static GeneralIqDaggerModule_ProvideReportGeneratorFactory create(
      javax.inject.Provider<GeneralIqTestReportGenerator> providerProvider) {
    // Converts the javax.inject provider to Dagger's provider type before storing it; the other
    // overload stores its argument directly.
    return new GeneralIqDaggerModule_ProvideReportGeneratorFactory(Providers.asDaggerProvider(providerProvider));
  }

  public static GeneralIqDaggerModule_ProvideReportGeneratorFactory create(
      dagger.internal.Provider<GeneralIqTestReportGenerator> providerProvider) {
    return new GeneralIqDaggerModule_ProvideReportGeneratorFactory(providerProvider);
  }

  public static Pair<String, Provider<BrainTestReportGenerator>> provideReportGenerator(
      Provider<GeneralIqTestReportGenerator> provider) {
    // Throws if the module returns null, so consumers never receive a null pair.
    return Preconditions.checkNotNullFromProvides(GeneralIqDaggerModule.INSTANCE.provideReportGenerator(provider));
  }
}
