/*
 * Supplies a map from string keys to BrainTestReportGenerator providers. On get() it takes the set
 * of (key, provider) pairs from its upstream provider and passes the set to
 * ApplicationDaggerModule.provideBrainTestReportGeneratorProviderMap, which builds the map. No
 * generator is constructed here. The map holds javax.inject.Provider values, and a generator
 * appears only when a caller invokes get() on one of them.
 */
package com.oblatro.lines;

import com.oblatro.lines.braintest.base.BrainTestReportGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Providers;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Pair;

public final class ApplicationDaggerModule_ProvideBrainTestReportGeneratorProviderMapFactory implements Factory<Map<String, Provider<BrainTestReportGenerator>>> {
  /**
   * The pair set is read from this source once per get() call and is never stored.
   */
  private final dagger.internal.Provider<Set<Pair<String, Provider<BrainTestReportGenerator>>>> generatorProviderPairSetProvider;

  public ApplicationDaggerModule_ProvideBrainTestReportGeneratorProviderMapFactory(
      dagger.internal.Provider<Set<Pair<String, Provider<BrainTestReportGenerator>>>> generatorProviderPairSetProvider) {
    this.generatorProviderPairSetProvider = generatorProviderPairSetProvider;
  }

  @Override
  public Map<String, Provider<BrainTestReportGenerator>> get() {
    return provideBrainTestReportGeneratorProviderMap(generatorProviderPairSetProvider.get());
  }

  public static ApplicationDaggerModule_ProvideBrainTestReportGeneratorProviderMapFactory create(
      javax.inject.Provider<Set<Pair<String, Provider<BrainTestReportGenerator>>>> generatorProviderPairSetProvider) {
    return new ApplicationDaggerModule_ProvideBrainTestReportGeneratorProviderMapFactory(Providers.asDaggerProvider(generatorProviderPairSetProvider));
  }

  /**
   * Overload for a provider already of the dagger.internal type. It is stored as is, without
   * wrapping.
   */
  public static ApplicationDaggerModule_ProvideBrainTestReportGeneratorProviderMapFactory create(
      dagger.internal.Provider<Set<Pair<String, Provider<BrainTestReportGenerator>>>> generatorProviderPairSetProvider) {
    return new ApplicationDaggerModule_ProvideBrainTestReportGeneratorProviderMapFactory(generatorProviderPairSetProvider);
  }

  public static Map<String, Provider<BrainTestReportGenerator>> provideBrainTestReportGeneratorProviderMap(
      Set<Pair<String, Provider<BrainTestReportGenerator>>> generatorProviderPairSet) {
    // checkNotNullFromProvides turns a null result from the module method into an exception, so
    // the map handed out is never null.
    return Preconditions.checkNotNullFromProvides(ApplicationDaggerModule.INSTANCE.provideBrainTestReportGeneratorProviderMap(generatorProviderPairSet));
  }
}
